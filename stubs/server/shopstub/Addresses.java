// Stand-in for the shop's backend server, used by the tests: the address-book acts.
package shopstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Addresses {
    private Addresses() {}

    /** address_in: the user's addresses, oldest first, with the region names. */
    static Map<String, Object> addressIn(Store db, Req r) {
        if (db.user(r.i("user_id")) == null) return Req.fail("用户不存在");
        List<Object> rows = new ArrayList<>();
        for (Store.Address a : db.addresses) if (a.user_id == r.i("user_id")) rows.add(row(db, a));
        Map<String, Object> m = Req.ok("");
        m.put("list", rows);
        return m;
    }

    /** address_info: one address of any user, with its region ids and names. */
    static Map<String, Object> addressInfo(Store db, Req r) {
        Store.Address a = db.address(r.i("address_id"));
        if (a == null) return Req.fail("地址不存在");
        Map<String, Object> m = Req.ok("");
        m.putAll(row(db, a));
        m.put("user_id", a.user_id);
        return m;
    }

    /** add_address: stores a checked address for the user. */
    static Map<String, Object> addAddress(Store db, Req r) {
        if (db.user(r.i("user_id")) == null) return Req.fail("用户不存在");
        String wrong = check(db, r);
        if (wrong != null) return Req.fail(wrong);
        Store.Address a = Store.blank(new Store.Address());
        a.address_id = db.nextId("address");
        a.user_id = r.i("user_id");
        fill(a, r);
        db.addresses.add(a);
        Map<String, Object> m = Req.ok("添加成功");
        m.put("address_id", a.address_id);
        return m;
    }

    /** edit_address: replaces the fields of one of the user's addresses. */
    static Map<String, Object> editAddress(Store db, Req r) {
        Store.Address a = owned(db, r);
        if (a == null) return Req.fail("地址不存在");
        String wrong = check(db, r);
        if (wrong != null) return Req.fail(wrong);
        fill(a, r);
        return Req.ok("修改成功");
    }

    /** del_address: removes one of the user's addresses. */
    static Map<String, Object> delAddress(Store db, Req r) {
        Store.Address a = owned(db, r);
        if (a == null) return Req.fail("地址不存在");
        db.addresses.remove(a);
        return Req.ok("删除成功");
    }

    private static Store.Address owned(Store db, Req r) {
        Store.Address a = db.address(r.i("address_id"));
        return a != null && a.user_id == r.i("user_id") ? a : null;
    }

    /** What is wrong with the form, or null. The district must lie in the city, the city in the province. */
    private static String check(Store db, Req r) {
        if (r.s("consignee").isEmpty()) return "请填写收货人";
        if (!r.s("mobile").matches("1\\d{10}")) return "手机号码格式不正确";
        if (r.s("address").isEmpty()) return "请填写详细地址";
        Store.Region district = db.regions.get(r.i("district_id"));
        Store.Region city = db.regions.get(r.i("city_id"));
        if (district == null || city == null || district.pid != city.id || city.pid != r.i("province_id")
                || Regions.level(db, city) != 2) return "请选择正确的省市区";
        return null;
    }

    private static void fill(Store.Address a, Req r) {
        a.province_id = r.i("province_id");
        a.city_id = r.i("city_id");
        a.district_id = r.i("district_id");
        a.consignee = r.s("consignee");
        a.address = r.s("address");
        a.mobile = r.s("mobile");
        a.zipcode = r.s("zipcode");
    }

    private static Map<String, Object> row(Store db, Store.Address a) {
        return Json.obj("address_id", a.address_id, "consignee", a.consignee,
                "province_id", a.province_id, "province_name", db.regions.get(a.province_id).name,
                "city_id", a.city_id, "city_name", db.regions.get(a.city_id).name,
                "district_id", a.district_id, "district_name", db.regions.get(a.district_id).name,
                "address", a.address, "mobile", a.mobile, "zipcode", a.zipcode);
    }
}
