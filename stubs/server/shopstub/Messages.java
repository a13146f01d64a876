// Stand-in for the shop's backend server, used by the tests: the news, letter and message acts (api.md 4.6).
package shopstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Messages {
    private Messages() {}

    /** leave_message: stores an online enquiry; mobile and content are required. */
    static Map<String, Object> leaveMessage(Store db, Req r) {
        if (r.s("content").isEmpty() || r.s("mobile").isEmpty()) return Req.fail("请填写手机号码和留言内容");
        Store.Message m = new Store.Message();
        m.id = db.nextId("message");
        m.username = r.s("username");
        m.hangye = r.s("hangye");
        m.mobile = r.s("mobile");
        m.email = r.s("email");
        m.content = r.s("content");
        m.add_time = Store.now();
        db.messages.add(m);
        return Req.ok("留言成功，我们会尽快与您联系");
    }

    /** xin_list: the user's letters, newest first (no paging, no count). */
    static Map<String, Object> xinList(Store db, Req r) {
        List<Store.Letter> mine = new ArrayList<>();
        for (Store.Letter l : db.letters) if (l.user_id == r.i("user_id")) mine.add(l);
        mine.sort(Comparator.comparing((Store.Letter l) -> l.add_time).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Letter l : mine) list.add(Json.obj("id", l.id, "title", l.title, "add_time", l.add_time, "content", l.content));
        Map<String, Object> out = Req.ok("");
        out.put("list", list);
        return out;
    }
}
