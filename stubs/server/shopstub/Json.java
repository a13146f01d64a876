// Stand-in for the shop's backend server, used by the tests: a minimal JSON reader and writer.
package shopstub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Objects are LinkedHashMaps, arrays Lists, numbers Long or Double. The writer writes null as "" (text is never null). */
public final class Json {
    private Json() {}

    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return m;
    }

    public static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            char sep = '{';
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                string(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ',';
            }
            if (sep == '{') b.append('{');
            b.append('}');
        } else if (v instanceof Collection) {
            char sep = '[';
            for (Object o : (Collection<?>) v) { b.append(sep); write(b, o); sep = ','; }
            if (sep == '[') b.append('[');
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            string(b, v == null ? "" : v.toString());
        }
    }

    private static void string(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }

    public static Object parse(String text) {
        Parser p = new Parser(text);
        Object v = p.value();
        p.ws();
        if (p.at < text.length()) throw p.error();
        return v;
    }

    private static final class Parser {
        final String s;
        int at;

        Parser(String s) { this.s = s; }

        void ws() { while (at < s.length() && Character.isWhitespace(s.charAt(at))) at++; }

        boolean eat(char c) {
            ws();
            if (at < s.length() && s.charAt(at) == c) { at++; return true; }
            return false;
        }

        void expect(char c) { if (!eat(c)) throw error(); }

        RuntimeException error() { return new IllegalArgumentException("bad JSON at offset " + at); }

        Object value() {
            ws();
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do { ws(); String k = str(); expect(':'); m.put(k, value()); } while (eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (at < s.length() && s.charAt(at) == '"') return str();
            for (Object lit : new Object[] {true, false, null}) {
                String w = String.valueOf(lit);
                if (s.startsWith(w, at)) { at += w.length(); return lit; }
            }
            int start = at;
            while (at < s.length() && "+-.eE0123456789".indexOf(s.charAt(at)) >= 0) at++;
            String n = s.substring(start, at);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String str() {
            if (at >= s.length() || s.charAt(at++) != '"') throw error();
            StringBuilder b = new StringBuilder();
            while (true) {
                if (at >= s.length()) throw error();
                char c = s.charAt(at++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(at++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(at, at + 4), 16)); at += 4; break;
                    default: b.append(e);
                }
            }
        }
    }
}
