// Stand-in for the shop's backend server, used by the tests: the region acts.
package shopstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Regions {
    private Regions() {}

    /** province: every province (type=1, the address form's call, gets the same list). */
    static Map<String, Object> province(Store db, Req r) {
        return list(db.provinces);
    }

    /** city: the cities of province_id; none for an id that is no province. */
    static Map<String, Object> city(Store db, Req r) {
        return list(children(db, r.i("province_id"), 1));
    }

    /** area: the districts of city_id; none for an id that is no city. */
    static Map<String, Object> area(Store db, Req r) {
        return list(children(db, r.i("city_id"), 2));
    }

    /** The region's children when it is at level (1 province, 2 city, 3 district), else none. */
    static List<Store.Region> children(Store db, int id, int level) {
        Store.Region region = db.regions.get(id);
        return region != null && level(db, region) == level ? region.list : List.of();
    }

    static int level(Store db, Store.Region region) {
        return region.pid == 0 ? 1 : 1 + level(db, db.regions.get(region.pid));
    }

    private static Map<String, Object> list(List<Store.Region> regions) {
        List<Object> rows = new ArrayList<>();
        for (Store.Region g : regions) rows.add(Json.obj("id", g.id, "name", g.name));
        Map<String, Object> m = Req.ok("");
        m.put("list", rows);
        return m;
    }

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
