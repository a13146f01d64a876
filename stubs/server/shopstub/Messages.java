// Stand-in for the shop's backend server, used by the tests: the news, letter and message acts.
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

    /**
     * news: one shop's company news when sid is given, else the platform's news, of the category aid
     * when given; newest first, ten a page. add_time goes out as yy-MM-dd.
     */
    static Map<String, Object> news(Store db, Req r) {
        List<Store.News> found = new ArrayList<>();
        for (Store.News n : db.news) {
            if (n.sid == r.i("sid") && (r.i("aid") == 0 || n.nid == r.i("aid"))) found.add(n);
        }
        found.sort(Comparator.comparing((Store.News n) -> n.add_time).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.News n : found) {
            rows.add(Json.obj("id", n.id, "title", n.title, "content", n.content, "laiyuan", n.laiyuan, "number", n.number,
                    "add_time", n.add_time.length() >= 10 ? n.add_time.substring(2, 10) : n.add_time));
        }
        return r.paged(rows);
    }

    /** news_cate: the news categories. */
    static Map<String, Object> newsCate(Store db, Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.NewsCate c : db.newsCates) rows.add(Json.obj("nid", c.nid, "title", c.title));
        Map<String, Object> m = Req.ok("");
        m.put("list", rows);
        return m;
    }
}
