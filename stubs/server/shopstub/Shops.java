// Stand-in for the shop's backend server, used by the tests: the shop acts (api.md 4.5).
package shopstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Shops {
    private Shops() {}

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
