// Stand-in for the shop's backend server, used by the tests: the region acts (api.md 4.2).
package shopstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Regions {
    private Regions() {}

    /** province_city: provinces with their cities, after a first "全部地区" group whose one child (id 0) means all. */
    static Map<String, Object> provinceCity(Store db, Req r) {
        List<Object> groups = new ArrayList<>();
        groups.add(Json.obj("id", 0, "name", "全部地区", "list", List.of(Json.obj("id", 0, "name", "全部地区"))));
        for (Store.Region p : db.provinces) {
            List<Object> cities = new ArrayList<>();
            for (Store.Region c : p.list) cities.add(Json.obj("id", c.id, "name", c.name));
            groups.add(Json.obj("id", p.id, "name", p.name, "list", cities));
        }
        Map<String, Object> m = Req.ok("");
        m.put("list", groups);
        return m;
    }
}
