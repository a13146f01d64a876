// Stand-in for the shop's backend server, used by the tests: the product acts.
package shopstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Products {
    private Products() {}

    /**
     * product_list: filters sid (one shop), pid (a category child or group), city_id (the shop's
     * city) and keyword (in the title) when given and not 0; orderby 2 or 5 most sold first, 3
     * cheapest first, 4 dearest first, else newest first. Ten a page.
     */
    static Map<String, Object> productList(Store db, Req r) {
        String keyword = r.s("keyword").toLowerCase(Locale.ROOT);
        List<Store.Product> found = new ArrayList<>();
        for (Store.Product p : db.products) {
            Store.Shop shop = db.shop(p.sid);
            if (r.i("sid") != 0 && p.sid != r.i("sid")) continue;
            if (r.i("pid") != 0 && !Categories.contains(db, r.i("pid"), p.cate)) continue;
            if (r.i("city_id") != 0 && (shop == null || shop.city_id != r.i("city_id"))) continue;
            if (p.title.toLowerCase(Locale.ROOT).contains(keyword)) found.add(p);
        }
        Comparator<Store.Product> newest = Comparator.comparing((Store.Product p) -> p.add_time).reversed();
        switch (r.s("orderby")) {
            case "2": case "5": found.sort(Comparator.comparingInt((Store.Product p) -> p.sell).reversed()); break;
            case "3": found.sort(Comparator.comparingDouble(p -> Double.parseDouble(p.price))); break;
            case "4": found.sort(Comparator.comparingDouble((Store.Product p) -> Double.parseDouble(p.price)).reversed()); break;
            default: found.sort(newest);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Product p : found) {
            Store.Shop shop = db.shop(p.sid);
            rows.add(Json.obj("id", p.id, "title", p.title, "logo", p.logo, "price", p.price, "sell", p.sell,
                    "sid", p.sid, "shop_name", shop == null ? "" : shop.shopname, "pid", p.cate, "add_time", p.add_time));
        }
        return r.paged(rows);
    }

    /** item_details: the product with its shop's name, address and phone, and its gallery (never empty). */
    static Map<String, Object> itemDetails(Store db, Req r) {
        Store.Product p = db.product(r.i("id"));
        if (p == null) return Req.fail("商品不存在");
        Store.Shop shop = db.shop(p.sid);
        if (shop == null) shop = Store.blank(new Store.Shop());
        Map<String, Object> m = Req.ok("");
        m.putAll(Json.obj("id", p.id, "sid", p.sid, "title", p.title, "shop_name", shop.shopname, "price", p.price,
                "address", shop.address, "mobile", shop.mobile, "logo", p.images.isEmpty() ? List.of(p.logo) : p.images));
        return m;
    }

    /** pCollect: adds the product to the user's collection, once. */
    static Map<String, Object> collect(Store db, Req r) {
        if (db.user(r.i("user_id")) == null) return Req.fail("请先登录");
        if (db.product(r.i("pid")) == null) return Req.fail("商品不存在");
        return Shops.addCollect(db.productCollects, r.i("user_id"), r.i("pid"), "您已收藏过该商品");
    }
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
