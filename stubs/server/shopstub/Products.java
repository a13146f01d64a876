// Stand-in for the shop's backend server, used by the tests: the product acts (api.md 4.4).
package shopstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Products {
    private Products() {}

    /** pCollect_list: the user's collected products, newest first; renqi = how many users collected the product. */
    static Map<String, Object> pCollectList(Store db, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Collect c : db.productCollects) {
            Store.Product p = c.user_id == r.i("user_id") ? db.product(c.id) : null;
            if (p == null) continue;
            Store.Shop s = db.shop(p.sid);
            long renqi = db.productCollects.stream().filter(x -> x.id == p.id).count();
            rows.add(0, Json.obj("id", p.id, "title", p.title, "price", p.price, "logo", p.logo, "renqi", renqi,
                    "sell", p.sell, "sid", p.sid, "shop_name", s == null ? "" : s.shopname));
        }
        return r.paged(rows);
    }
}
