// Stand-in for the shop's backend server, used by the tests: the account acts.
package shopstub;

import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class Accounts {
    private Accounts() {}

    /** A code from mobyz stays good this long. */
    static final long CODE_MILLIS = 10 * 60 * 1000;

    /** The user record the login and reg replies carry. */
    static Map<String, Object> userReply(Store.User u, String msg) {
        Map<String, Object> m = Req.ok(msg);
        m.putAll(Json.obj("user_id", u.user_id, "username", u.username, "logo", u.logo, "end_time", u.end_time));
        return m;
    }

    /** login: username is the user name or the mobile. */
    static Map<String, Object> login(Store db, Req r) {
        String name = r.s("username");
        Store.User u = Store.find(db.users, x -> !name.isEmpty() && (name.equals(x.username) || name.equals(x.mobile)));
        if (u == null || !u.password.equals(r.s("password"))) return Req.fail("用户名或密码错误");
        return userReply(u, "登录成功");
    }

    /** mobyz: makes a new 6-digit code for the mobile and keeps it ("sends" it by logging); user_id is that mobile's user, 0 for none. */
    static Map<String, Object> mobyz(Store db, Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) return Req.fail("手机号码格式不正确");
        Store.Sms sms = new Store.Sms();
        sms.mobile = mobile;
        sms.code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        sms.expires = System.currentTimeMillis() + CODE_MILLIS;
        db.sms.put(mobile, sms);
        System.out.println("sms to " + mobile + ": " + sms.code);
        Store.User u = Store.find(db.users, x -> mobile.equals(x.mobile));
        Map<String, Object> m = Req.ok("验证码已发送");
        m.putAll(Json.obj("sn_code", sms.code, "user_id", u == null ? 0 : u.user_id));
        return m;
    }

    /** reg: needs a live mobyz code for the mobile (used up here), a free mobile and name, and an industry child id. */
    static Map<String, Object> reg(Store db, Req r) {
        String name = r.s("username"), mobile = r.s("mobile"), password = r.s("password");
        if (name.isEmpty() || mobile.isEmpty() || password.isEmpty()) return Req.fail("请填写用户名、手机号和密码");
        Store.Cat cat = db.cats.get(r.i("hangye"));
        if (cat == null || cat.id == 0) return Req.fail("请选择行业");
        if (Store.find(db.users, x -> mobile.equals(x.mobile)) != null) return Req.fail("该手机号已注册");
        if (Store.find(db.users, x -> name.equals(x.username)) != null) return Req.fail("该用户名已被使用");
        Store.Sms sms = db.sms.get(mobile);
        if (sms == null || sms.expires < System.currentTimeMillis()) return Req.fail("请先获取短信验证码");
        db.sms.remove(mobile);
        Store.User u = Store.blank(new Store.User());
        u.user_id = db.nextId("user");
        u.username = name;
        u.mobile = mobile;
        u.password = password;
        u.hangye = cat.id;
        u.end_time = LocalDate.now().plusYears(1).toString();
        u.add_time = Store.now();
        db.users.add(u);
        return userReply(u, "注册成功");
    }

    /** forget_pwd: sets the user's password. */
    static Map<String, Object> forgetPwd(Store db, Req r) {
        Store.User u = db.user(r.i("user_id"));
        if (u == null) return Req.fail("用户不存在");
        if (r.s("password").isEmpty()) return Req.fail("密码不能为空");
        u.password = r.s("password");
        return Req.ok("密码修改成功");
    }

    /** upload_img: stores the Base64 JPEG under a new name, makes it the user's logo and returns its URL. */
    static Map<String, Object> uploadImg(Store db, Req r) {
        Store.User u = db.user(r.i("user_id"));
        if (u == null) return Req.fail("用户不存在");
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(r.s("photo_stream").replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return Req.fail("图片数据无效");
        }
        if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xFF || (jpeg[1] & 0xff) != 0xD8) return Req.fail("图片格式不正确");
        u.logo = db.putImage("avatar_" + u.user_id + "_" + db.nextId("avatar") + ".jpg", jpeg);
        Map<String, Object> m = Req.ok("上传成功");
        m.put("logo", u.logo);
        return m;
    }
}
