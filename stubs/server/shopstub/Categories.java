// Stand-in for the shop's backend server, used by the tests: the category tree acts.
package shopstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Categories {
    private Categories() {}

    /** products_cate: every group with its children; the seed's first group is "全部分类" with child 0. */
    static Map<String, Object> productsCate(Store db, Req r) {
        List<Object> groups = new ArrayList<>();
        for (Store.Group g : db.categories) {
            List<Object> children = new ArrayList<>();
            for (Store.Cat c : g.list) children.add(Json.obj("id", c.id, "title", c.title));
            groups.add(Json.obj("pid", g.pid, "title", g.title, "list", children));
        }
        Map<String, Object> m = Req.ok("");
        m.put("list", groups);
        return m;
    }

    /** Whether category child cate is id, or lies in the group id. */
    static boolean contains(Store db, int id, int cate) {
        Store.Cat c = db.cats.get(cate);
        return cate == id || c != null && c.pid == id;
    }
}
