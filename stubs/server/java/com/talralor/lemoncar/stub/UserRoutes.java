// Stand-in for the app's backend: the paths of model/user/UserService (accounts, validation codes,
// real-name auth, signing, deposit, follows, my counts, ID-card OCR).
package com.talralor.lemoncar.stub;

import com.google.gson.JsonObject;
import com.talralor.lemoncar.stub.StubServer.Api;
import com.talralor.lemoncar.stub.StubServer.Fail;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talralor.lemoncar.stub.Store.n;
import static com.talralor.lemoncar.stub.Store.s;

final class UserRoutes {
    /** User status as the app reads it (Util.checkAuth): 1 no auth, 3 authenticated but unsigned, 4 no deposit, 7 ready to bid. */
    static final int NO_AUTH = 1, AUTHED = 3, NO_DEPOSIT = 4, READY = 7;
    private static final long CODE_LIFE = 5 * 60_000L;
    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    static void add(Map<String, Api> m, Store st) {
        m.put("user/check_mobile", r -> {
            String mobile = mobile(r.str("mobile"));
            if (r.str("validateCode") != null) checkCode(st, mobile, r.str("validateCode"), "1", false);
            JsonObject u = st.find("users", "mobile", mobile), o = new JsonObject();
            if (u != null) o.addProperty("mobile", mobile);
            return o;
        });
        m.put("user/get_validate_code", r -> {
            String mobile = mobile(r.str("mobile")), type = r.str("type") == null ? "1" : r.str("type");
            if ("2".equals(type) && st.find("users", "mobile", mobile) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            st.codes.put(mobile, new String[]{code, type, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
            // No SMS gateway here: the reply (toasted by the app) carries the code.
            return "验证码已发送至" + mobile + "，验证码：" + code;
        });
        m.put("user/login_password", r -> {
            JsonObject u = registered(st, r.str("username"));
            String pwd = r.need("password", "密码");
            if (!pwd.equalsIgnoreCase(s(u, "pwd"))) throw new Fail("账号或密码错误");
            return login(st, u);
        });
        m.put("user/login_validate", r -> {
            JsonObject u = registered(st, r.str("username"));
            checkCode(st, s(u, "mobile"), r.str("code"), "1", true);
            return login(st, u);
        });
        m.put("user/regist", r -> {
            String mobile = mobile(r.str("username"));
            if (st.find("users", "mobile", mobile) != null) throw new Fail("该账号已注册");
            String name = r.need("name", "姓名"), pwd = r.need("password", "密码");
            checkCode(st, mobile, r.str("code"), "1", true);
            JsonObject u = new JsonObject();
            u.addProperty("userId", st.nextId());
            u.addProperty("mobile", mobile);
            u.addProperty("name", name);
            u.addProperty("pwd", pwd.toLowerCase());
            u.addProperty("levelId", s(st.all("levels").get(0), "id"));
            u.addProperty("depositAmount", 0.0);
            u.addProperty("status", NO_AUTH);
            st.arr("users").add(u);
            return login(st, u);
        });
        m.put("user/update_password", r -> {
            JsonObject u = registered(st, r.str("username"));
            String pwd = r.need("password", "新密码");
            checkCode(st, s(u, "mobile"), r.str("code"), "2", true);
            u.addProperty("pwd", pwd.toLowerCase());
            st.tokens.values().removeIf(s(u, "userId")::equals);
            return login(st, u);
        });
        m.put("user/logout", r -> {
            String id = r.userId();
            if (id != null) st.tokens.values().removeIf(id::equals);
            return "退出成功";
        });
        m.put("user/getUserInfoDetail", r -> view(st, r.user()));
        m.put("user/update_user", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"name", "headImg"}) if (r.str(k) != null) u.addProperty(k, r.str(k));
            return view(st, u);
        });
        m.put("user/update_heaimg", r -> {
            JsonObject u = r.user();
            u.addProperty("headImg", r.need("headImg", "头像"));
            return view(st, u);
        });
        m.put("followBidScan/selectFollowBidScan", r -> numbers(st, s(r.user(), "userId")));
        m.put("auth/getAuthInfoByUserId", r -> {
            JsonObject a = st.find("auths", "userId", s(r.user(), "userId"));
            return a != null ? a : new JsonObject();
        });
        m.put("auth/saveAuthInfo", r -> {
            JsonObject u = r.user();
            String idNo = r.need("idNo", "身份证号码");
            r.need("name", "姓名");
            if (r.str("idCardFront") == null || r.str("idCardBack") == null) throw new Fail("请上传身份证正反面照片");
            if (!idValid(idNo)) throw new Fail("身份证号码有误");
            JsonObject a = r.json.deepCopy();
            st.arr("auths").remove(st.find("auths", "userId", s(u, "userId")));
            a.addProperty("userId", s(u, "userId"));
            // The stand-in's review: a well-formed ID number (check digit) is approved at once.
            a.addProperty("authStatus", 2);
            a.addProperty("authMsg", "认证通过");
            st.arr("auths").add(a);
            u.addProperty("idNo", idNo);
            if (n(u, "status") < AUTHED) u.addProperty("status", AUTHED);
            return new JsonObject();
        });
        m.put("carCustomerFollowAuto/insertCustomerCollection", r -> {
            String uid = s(r.user(), "userId");
            JsonObject car = st.car(r.need("autoId", "车辆"));
            if (uid.equals(s(car, "ownerId"))) throw new Fail("不能关注自己的车源");
            if (follow(st, uid, s(car, "id")) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", uid);
                f.addProperty("carId", s(car, "id"));
                f.addProperty("time", System.currentTimeMillis());
                st.arr("follows").add(f);
            }
            return new JsonObject();
        });
        m.put("carCustomerFollowAuto/deleteCustomerCollection", r -> {
            JsonObject f = follow(st, s(r.user(), "userId"), r.need("autoId", "车辆"));
            if (f == null) throw new Fail("未关注该车辆");
            st.arr("follows").remove(f);
            return new JsonObject();
        });
        m.put("carCustomerDeposit/getDepositAmount", r -> deposit(st, r.user(), null));
        m.put("carCustomerDeposit/getDepositAmountByCustomerLevelId", r -> deposit(st, r.user(), r.str("customerLevelId")));
        m.put("sign/getByCustomerId", r -> {
            JsonObject sg = st.find("signs", "userId", s(r.user(), "userId"));
            return sg != null ? sg : new JsonObject();
        });
        m.put("sign/saveSignature", r -> {
            JsonObject u = r.user();
            String img = r.need("signatureImg", "签名");
            if (n(u, "status") < AUTHED) throw new Fail("请先完成实名认证");
            String uid = s(u, "userId");
            st.arr("signs").remove(st.find("signs", "userId", uid));
            JsonObject sg = new JsonObject();
            sg.addProperty("userId", uid);
            sg.addProperty("signatureImg", img);
            String id = st.nextId();
            st.uploads.put(id, new Store.Upload("contract.pdf", "application/pdf",
                    pdf("Platform contract signed by " + s(u, "mobile") + " at " + new java.util.Date())));
            sg.addProperty("contractUrl", r.host + "/files/" + id + "/contract.pdf");
            st.arr("signs").add(sg);
            if (n(u, "status") < READY) u.addProperty("status", paid(st, u) ? READY : NO_DEPOSIT);
            return sg;
        });
        m.put("OCR/parseIdCardFace", r -> {
            String text = CommonRoutes.uploadText(st, r.need("url", "图片"));
            JsonObject o = new JsonObject();
            Matcher id = Pattern.compile("(?<![0-9])[1-9][0-9]{16}[0-9Xx](?![0-9])").matcher(text);
            if (id.find()) o.addProperty("num", id.group().toUpperCase());
            Matcher name = Pattern.compile("姓名[:：\\s]*([\\p{IsHan}·]{2,8})").matcher(text);
            if (name.find()) o.addProperty("name", name.group(1));
            Matcher addr = Pattern.compile("住址[:：\\s]*([^\\s]+)").matcher(text);
            if (addr.find()) o.addProperty("address", addr.group(1));
            return o;
        });
    }

    static String mobile(String m) throws Fail {
        if (m == null || !m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    private static JsonObject registered(Store st, String mobile) throws Fail {
        JsonObject u = st.find("users", "mobile", mobile(mobile));
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    /** The code must be the one last issued to this mobile, for this use, and not expired; used codes are spent. */
    private static void checkCode(Store st, String mobile, String code, String type, boolean spend) throws Fail {
        String[] c = st.codes.get(mobile);
        if (code == null) throw new Fail("请输入验证码");
        if (c == null || !c[0].equals(code) || !c[1].equals(type)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[2])) throw new Fail("验证码已过期，请重新获取");
        if (spend) st.codes.remove(mobile);
    }

    private static JsonObject login(Store st, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, s(u, "userId"));
        JsonObject v = view(st, u);
        v.addProperty("token", token);
        return v;
    }

    static JsonObject view(Store st, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("pwd");
        JsonObject level = st.find("levels", "id", s(u, "levelId"));
        v.addProperty("levelName", s(level, "levelName"));
        return v;
    }

    private static JsonObject follow(Store st, String uid, String carId) {
        List<JsonObject> l = st.where("follows", f -> uid.equals(s(f, "userId")) && carId.equals(s(f, "carId")));
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean paid(Store st, JsonObject u) {
        return n(u, "depositAmount") >= n(st.find("levels", "id", s(u, "levelId")), "deposit");
    }

    /** DepositInfo: what the user holds, what the level asks (a level id the caller names, else the user's own), and whether it is met. */
    static JsonObject deposit(Store st, JsonObject u, String levelId) {
        JsonObject level = st.find("levels", "id", levelId);
        if (level == null) level = st.find("levels", "id", s(u, "levelId"));
        JsonObject d = new JsonObject();
        double held = u.get("depositAmount").getAsDouble(), asked = level.get("deposit").getAsDouble();
        d.addProperty("depositAmount", held);
        d.addProperty("depositMoney", Math.max(0, asked - held));
        d.addProperty("status", held >= asked ? "1" : "0");
        return d;
    }

    /** NumInfo: follows, bid cars, browse history, cars waiting for confirmation, and order counts. */
    private static JsonObject numbers(Store st, String uid) {
        JsonObject o = new JsonObject();
        List<JsonObject> cars = CarRoutes.bidCars(st, uid);
        o.addProperty("attentionNum", st.where("follows", f -> uid.equals(s(f, "userId"))).size());
        o.addProperty("browseNum", st.where("browses", f -> uid.equals(s(f, "userId"))).size());
        o.addProperty("bidNum", cars.size());
        o.addProperty("waitNum", cars.stream().filter(c -> st.status(c) == Store.TO_CONFIRM).count());
        o.add("order", Store.json(java.util.Collections.singletonList(CommonRoutes.orderCounts(st, uid))));
        return o;
    }

    /** 18-digit resident ID: weighted check digit (GB 11643). */
    static boolean idValid(String id) {
        if (!id.matches("[1-9]\\d{16}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A one-page PDF holding one line of text. */
    static byte[] pdf(String line) {
        String content = "BT /F1 12 Tf 50 750 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer << /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
