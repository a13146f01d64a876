// Stand-in for the shop's backend server, used by the tests: HTTP entry point, act dispatch and image serving.
package shopstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Usage: ShopServer [port=8080] [data dir=stubs/server]. Answers proxy-style (absolute URI) and plain requests alike. */
public final class ShopServer {
    public static final String API_PATH = "/platform/webservices/v1.0/ios_index_1000.php";

    /** One act: computes its reply from the store and the request. */
    public interface Act { Map<String, Object> run(Store db, Req r); }

    /** Every act, by its wire name; each area class holds its own acts. */
    static final Map<String, Act> ACTS = new HashMap<>();
    static {
        ACTS.put("leave_message", Messages::leaveMessage);
        ACTS.put("xin_list", Messages::xinList);
        ACTS.put("order_details", Orders::orderDetails);
        ACTS.put("wuliu", Orders::wuliu);
        ACTS.put("province", Regions::province);
        ACTS.put("city", Regions::city);
        ACTS.put("area", Regions::area);
        ACTS.put("address_in", Addresses::addressIn);
        ACTS.put("address_info", Addresses::addressInfo);
        ACTS.put("add_address", Addresses::addAddress);
        ACTS.put("edit_address", Addresses::editAddress);
        ACTS.put("del_address", Addresses::delAddress);
        ACTS.put("news", Messages::news);
        ACTS.put("news_cate", Messages::newsCate);
        ACTS.put("products_cate", Categories::productsCate);
        ACTS.put("province_city", Regions::provinceCity);
        ACTS.put("product_list", Products::productList);
        ACTS.put("item_details", Products::itemDetails);
        ACTS.put("pCollect", Products::collect);
        ACTS.put("shop_list", Shops::shopList);
        ACTS.put("shop_details", Shops::shopDetails);
        ACTS.put("sCollect", Shops::collect);
        ACTS.put("shop_edit", Shops::shopEdit);
        ACTS.put("login", Accounts::login);
        ACTS.put("mobyz", Accounts::mobyz);
        ACTS.put("reg", Accounts::reg);
        ACTS.put("forget_pwd", Accounts::forgetPwd);
        ACTS.put("upload_img", Accounts::uploadImg);
        ACTS.put("pCollect_list", Products::pCollectList);
        ACTS.put("sCollect_list", Shops::sCollectList);
        ACTS.put("xiadan", Orders::xiadan);
        ACTS.put("pay", Orders::pay);
        ACTS.put("order_list", Orders::orderList);
        ACTS.put("order_close", Orders::orderClose);
        ACTS.put("order_transport", Orders::orderTransport);
        ACTS.put("order_success", Orders::orderSuccess);
    }

    static Store db;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        db = Store.load(Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ShopServer::handle);
        http.start();
        System.out.println("shop stub listening on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] img = path.startsWith("/img/") ? db.images.get(path.substring(5)) : null;
            if (img != null) {
                send(ex, 200, Store.imageType(path), img);
            } else if (API_PATH.equals(path)) {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                send(ex, 200, "application/json; charset=utf-8", Json.write(answer(ex.getRequestURI().getRawQuery(), body)).getBytes(UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    static synchronized Map<String, Object> answer(String query, String body) {
        String act = "?";
        Map<String, Object> out;
        try {
            Req r = new Req(query, body);
            act = r.s("act");
            Act a = ACTS.get(act);
            out = a == null ? Req.fail("未知接口") : a.run(db, r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = Req.fail("服务器内部错误");
        }
        System.out.println(act + " -> " + out.get("errorid") + " " + out.get("msg"));
        return out;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
