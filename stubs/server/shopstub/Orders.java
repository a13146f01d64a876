// Stand-in for the shop's backend server, used by the tests: the order acts (api.md 4.8, status machine §6).
package shopstub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Orders {
    private Orders() {}

    /** The status text of api.md §6. */
    static String statusName(int status) {
        switch (status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "已发货";
            case 4: return "交易关闭";
            case 5: return "交易成功";
            default: return "";
        }
    }

    /** order_details: the order with its lines (total = the line's amount), buyer and address snapshot. */
    static Map<String, Object> orderDetails(Store db, Req r) {
        Store.Order o = db.order(r.i("order_id"));
        if (o == null) return Req.fail("订单不存在");
        List<Object> lines = new ArrayList<>();
        int count = 0;
        for (Store.Line l : o.lines) {
            count += l.number;
            String amount = new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            lines.add(Json.obj("id", l.pid, "logo", l.logo, "title", l.title, "number", String.valueOf(l.number), "total", amount));
        }
        Store.User buyer = db.user(o.user_id);
        Store.Shop buyerShop = db.shop(o.user_id);
        Map<String, Object> out = Req.ok("");
        out.put("order_sn", o.order_sn);
        out.put("posttime", o.posttime);
        out.put("order_status", String.valueOf(o.status));
        out.put("order_status_name", statusName(o.status));
        out.put("totalmoney", o.total);
        out.put("count", String.valueOf(count));
        out.put("details_list", lines);
        out.put("buyer_info", Json.obj("user_name", buyer == null ? "" : buyer.username,
                "shop_name", buyerShop == null ? "" : buyerShop.shopname, "mobile", buyer == null ? "" : buyer.mobile));
        out.put("address_info", Json.obj("consignee", o.consignee, "mobile", o.mobile, "address", o.address));
        return out;
    }

    /** wuliu: the order's shipment (waybill number, courier code and name) once it has been shipped (status 2, then 5). */
    static Map<String, Object> wuliu(Store db, Req r) {
        Store.Order o = db.order(r.i("order_id"));
        if (o == null || (o.status != 2 && o.status != 5)) return Req.fail("暂无物流信息");
        Map<String, Object> out = Req.ok("");
        out.put("order_id", String.valueOf(o.order_id));
        out.put("num", o.wuliu_code);
        out.put("emscode", o.wuliu);
        out.put("emsname", o.wuliucode);
        return out;
    }
}
