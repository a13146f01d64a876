// Stand-in for the shop's backend server, used by the tests: one API request's parameters and the reply envelopes.
package shopstub;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import static java.nio.charset.StandardCharsets.UTF_8;

/** The query and form-body parameters merged (body wins), decoded as UTF-8. */
public final class Req {
    public static final int PAGE_SIZE = 10;
    final Map<String, String> params = new HashMap<>();

    Req(String query, String body) {
        parse(query);
        parse(body);
    }

    private void parse(String s) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
    }

    /** The parameter, trimmed; "" when absent. */
    public String s(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The parameter as an integer; 0 when absent or not a number. */
    public int i(String name) {
        try { return Integer.parseInt(s(name)); } catch (NumberFormatException e) { return 0; }
    }

    /** The 1-based page: `page`, or `eachpage` when `page` is absent. */
    public int page() {
        return Math.max(1, i(s("page").isEmpty() ? "eachpage" : "page"));
    }

    public static Map<String, Object> ok(String msg) { return Json.obj("errorid", 0, "msg", msg); }

    public static Map<String, Object> fail(String msg) { return Json.obj("errorid", 1, "msg", msg); }

    /** A paged list reply: `count` = all rows, `list` = this request's page of 10. */
    public Map<String, Object> paged(List<?> rows) {
        int from = (int) Math.min((page() - 1L) * PAGE_SIZE, rows.size());
        Map<String, Object> m = ok("");
        m.put("count", rows.size());
        m.put("list", new ArrayList<>(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))));
        return m;
    }
}
