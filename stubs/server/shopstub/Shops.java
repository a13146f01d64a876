// Stand-in for the shop's backend server, used by the tests: the shop acts.
package shopstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Shops {
    private Shops() {}

    /**
     * shop_list: filters city_id (the shop's city), pid (its industry, a category child or group)
     * and keyword (in its name, description or scope) when given and not 0; orderby 2 most
     * collected (then most sold) first, else newest first. Ten a page.
     */
    static Map<String, Object> shopList(Store db, Req r) {
        String keyword = r.s("keyword").toLowerCase(Locale.ROOT);
        List<Store.Shop> found = new ArrayList<>();
        for (Store.Shop s : db.shops) {
            if (r.i("city_id") != 0 && s.city_id != r.i("city_id")) continue;
            if (r.i("pid") != 0 && !Categories.contains(db, r.i("pid"), s.hangye_id)) continue;
            if ((s.shopname + "\n" + s.desc + "\n" + s.fanwei).toLowerCase(Locale.ROOT).contains(keyword)) found.add(s);
        }
        if (r.s("orderby").equals("2")) {
            found.sort(Comparator.comparingInt((Store.Shop s) -> popularity(db, s)).thenComparingInt(s -> sales(db, s)).reversed());
        } else {
            found.sort(Comparator.comparing((Store.Shop s) -> s.add_time).reversed());
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Shop s : found) {
            rows.add(Json.obj("sid", s.sid, "title", s.shopname, "desc", s.desc, "mobile", s.mobile, "logo", s.logo,
                    "address", s.address, "lat", number(s.lat), "lng", number(s.lng)));
        }
        return r.paged(rows);
    }

    /** shop_details: the shop with its industry, region names, owner and popularity. */
    static Map<String, Object> shopDetails(Store db, Req r) {
        Store.Shop s = db.shop(r.i("sid"));
        if (s == null) return Req.fail("商铺不存在");
        Store.Cat industry = db.cats.get(s.hangye_id);
        Store.User owner = db.user(s.sid);
        Map<String, Object> m = Req.ok("");
        m.putAll(Json.obj("sid", s.sid, "shopname", s.shopname, "title", s.shopname, "logo", s.logo, "desc", s.desc,
                "description", s.desc, "fanwei", s.fanwei, "address", s.address, "mobile", s.mobile,
                "lat", number(s.lat), "lng", number(s.lng), "hangye_id", s.hangye_id, "hangye", industry == null ? "" : industry.title,
                "province_id", s.province_id, "city_id", s.city_id, "area_id", s.area_id,
                "province_name", regionName(db, s.province_id), "city_name", regionName(db, s.city_id),
                "area_name", regionName(db, s.area_id), "username", owner == null ? "" : owner.username,
                "renqi", popularity(db, s)));
        return m;
    }

    /** sCollect: adds the shop to the user's collection, once. */
    static Map<String, Object> collect(Store db, Req r) {
        if (db.user(r.i("user_id")) == null) return Req.fail("请先登录");
        if (db.shop(r.i("sid")) == null) return Req.fail("商铺不存在");
        return addCollect(db.shopCollects, r.i("user_id"), r.i("sid"), "您已收藏过该商铺");
    }

    /** shop_edit: updates the fields the request carries; the others stay. */
    static Map<String, Object> shopEdit(Store db, Req r) {
        Store.Shop s = db.shop(r.i("sid"));
        if (s == null) return Req.fail("商铺不存在");
        if (r.params.containsKey("shopname")) s.shopname = r.s("shopname");
        if (r.params.containsKey("fanwei")) s.fanwei = r.s("fanwei");
        if (r.params.containsKey("address")) s.address = r.s("address");
        if (r.params.containsKey("description")) s.desc = r.s("description");
        if (r.params.containsKey("province_id")) s.province_id = r.i("province_id");
        if (r.params.containsKey("city_id")) s.city_id = r.i("city_id");
        if (r.params.containsKey("area_id")) s.area_id = r.i("area_id");
        if (r.params.containsKey("hangye_id")) s.hangye_id = r.i("hangye_id");
        return Req.ok("修改成功");
    }

    /** Adds (user, id) to a collection unless it is there already. */
    static Map<String, Object> addCollect(List<Store.Collect> collects, int userId, int id, String already) {
        if (Store.find(collects, c -> c.user_id == userId && c.id == id) != null) return Req.fail(already);
        Store.Collect c = new Store.Collect();
        c.user_id = userId;
        c.id = id;
        c.add_time = Store.now();
        collects.add(c);
        return Req.ok("收藏成功");
    }

    static int popularity(Store db, Store.Shop s) {
        return (int) db.shopCollects.stream().filter(c -> c.id == s.sid).count();
    }

    static int sales(Store db, Store.Shop s) {
        return db.products.stream().filter(p -> p.sid == s.sid).mapToInt(p -> p.sell).sum();
    }

    private static String regionName(Store db, int id) {
        Store.Region region = db.regions.get(id);
        return region == null ? "" : region.name;
    }

    /** The app parses lat and lng as numbers, so an unset one goes out as 0. */
    private static String number(String s) {
        return s.isEmpty() ? "0" : s;
    }
    /** sCollect_list: the user's collected shops, newest first; username = the owner, renqi (text) = how many users collected the shop. */
    static Map<String, Object> sCollectList(Store db, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Collect c : db.shopCollects) {
            Store.Shop s = c.user_id == r.i("user_id") ? db.shop(c.id) : null;
            if (s == null) continue;
            Store.User owner = db.user(s.sid);
            long renqi = db.shopCollects.stream().filter(x -> x.id == s.sid).count();
            rows.add(0, Json.obj("sid", s.sid, "title", s.shopname, "logo", s.logo, "username", owner == null ? "" : owner.username,
                    "renqi", String.valueOf(renqi), "desc", s.desc, "address", s.address, "mobile", s.mobile, "lat", s.lat, "lng", s.lng));
        }
        return r.paged(rows);
    }
}
