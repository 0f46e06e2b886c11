// Stand-in for the app's backend: the common/*, home/*, order/*, cbs/* and evaluate/* paths of
// model/ApiService (uploads and OCR, addresses, texts, home figures, messages, orders and transfer
// steps, maintenance-record (CBS) queries and reports, evaluations, payment order strings).
package com.talralor.lemoncar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talralor.lemoncar.stub.StubServer.Api;
import com.talralor.lemoncar.stub.StubServer.Fail;
import com.talralor.lemoncar.stub.StubServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.talralor.lemoncar.stub.Store.n;
import static com.talralor.lemoncar.stub.Store.s;

final class CommonRoutes {
    private static final Pattern VIN = Pattern.compile("(?<![A-HJ-NPR-Z0-9])[A-HJ-NPR-Z0-9]{17}(?![A-HJ-NPR-Z0-9])");
    /** Order list tabs (MyFragment): 1 unpaid, 2 in progress, 3 done, 4 done but not evaluated; none/0 all. */
    private static final int UNPAID = 1, DONE = 7;

    private CommonRoutes() {
    }

    static void add(Map<String, Api> m, Store st) {
        // ---- common ----
        m.put("common/getAccordByCode", r -> st.get("accords", "code", r.str("code"), "协议"));
        m.put("common/getQuestionById", r -> st.get("questions", "id", r.str("questionId"), "问题"));
        m.put("common/getQuestionByCode", r -> Store.json(st.where("questions", q -> r.p.get("code") != null && r.p.get("code").equals(s(q, "code")))));
        m.put("common/getInviteInfo", r -> {
            JsonObject o = st.db.getAsJsonObject("invite").deepCopy();
            String uid = r.userId();
            o.addProperty("shareUrl", r.host + "/common/getInviteInfo" + (uid == null ? "" : "?inviter=" + uid));
            return o;
        });
        m.put("common/getServerCurrentTime", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("currentTime", System.currentTimeMillis());
            return o;
        });
        m.put("common/getVersionInfo", r -> st.db.get("version"));
        m.put("common/checkUpdate", r -> st.db.get("update"));
        m.put("common/getAppSettingInfo", r -> st.get("settings", "code", r.str("code"), "设置"));
        m.put("common/uploadFile", r -> {
            Store.Upload up = r.files.get("file");
            if (up == null || up.bytes.length == 0) throw new Fail("请选择文件");
            String id = st.nextId();
            st.uploads.put(id, up);
            JsonObject o = new JsonObject();
            o.addProperty("url", r.host + "/files/" + id + "/" + enc(up.name));
            return o;
        });
        // The VIN is looked for only in the upload's file name, in its bytes read as UTF-8 text,
        // and in the name of a served picture whose average colour matches. No text is recognised
        // in the image itself, unlike an OCR service.
        m.put("common/ocrVin", r -> one("vin", vin(uploadText(st, r.need("url", "图片")))));
        m.put("cbs/ocrDrivingCard", r -> one("vin", vin(uploadText(st, r.need("url", "图片")))));
        m.put("common/getProvinceList", r -> strip(st.all("provinces"), "cities"));
        m.put("common/getCityListByPid", r -> {
            JsonObject p = st.get("provinces", "provinceId", r.str("provinceId"), "省份");
            return strip(items(p, "cities"), "districts");
        });
        m.put("common/getDistrictListByCid", r -> {
            for (JsonObject p : st.all("provinces")) for (JsonObject c : items(p, "cities")) {
                if (s(c, "cityId").equals(r.str("cityId"))) return c.get("districts");
            }
            throw new Fail("城市不存在");
        });
        m.put("common/getAliPayInfo", r -> {
            JsonObject u = r.user(), d = UserRoutes.deposit(st, u, null);
            if (d.get("depositMoney").getAsDouble() <= 0) throw new Fail("保证金已缴足");
            return pay(st, r.host, s(u, "userId"), d.get("depositMoney").getAsDouble(), "柠檬竞价保证金", "deposit");
        });
        m.put("alipay/notify", r -> {   // the payment stand-in's notice that a trade was paid (Alipay's notify_url)
            JsonObject p = st.get("payments", "tradeNo", r.need("out_trade_no", "交易号"), "交易");
            if (!"TRADE_SUCCESS".equals(r.str("trade_status")) || !"WAIT_BUYER_PAY".equals(s(p, "status"))) return "success";
            p.addProperty("status", "TRADE_SUCCESS");
            if ("deposit".equals(s(p, "for"))) {
                JsonObject u = st.user(s(p, "userId"));
                u.addProperty("depositAmount", u.get("depositAmount").getAsDouble() + p.get("amount").getAsDouble());
                if (n(u, "status") == UserRoutes.NO_DEPOSIT && UserRoutes.paid(st, u)) u.addProperty("status", UserRoutes.READY);
            } else {
                JsonObject q = st.get("cbsRecords", "id", s(p, "for"), "查询记录");
                List<JsonObject> known = records(st, s(q, "vin"));
                q.addProperty("responseResult", known.isEmpty() ? "2" : "1");
                if (!known.isEmpty() && known.get(0).has("items")) q.add("items", known.get(0).get("items"));
            }
            return "success";
        });

        // ---- home ----
        m.put("home/getCityList", r -> st.db.get("cities"));
        m.put("home/getHomeInfo", r -> home(st, CarRoutes.ids(r.str("cityIds"))));
        m.put("home/getHomeQuestion", r -> Store.json(st.all("questions").stream().filter(q -> "1".equals(s(q, "home")))
                .limit(r.num("limit", 4)).collect(Collectors.toList())));
        m.put("home/getQuestion", r -> Store.page(st.where("questions", q -> r.str("classifyId") == null
                || r.str("classifyId").equals(s(q, "classifyId"))), r.num("page", 1), r.num("count", 20)));
        m.put("home/getRollPage", r -> Store.json(st.where("rolls", x -> r.str("type") != null && r.str("type").equals(s(x, "type"))
                && (r.str("city") == null || s(x, "city") == null || r.str("city").equals(s(x, "city"))))));
        m.put("home/getMessage", r -> Store.page(messages(st, s(r.user(), "userId")), r.num("page", 1), r.num("count", 10)));
        m.put("home/getMessageCount", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", messages(st, s(r.user(), "userId")).stream().filter(x -> !"2".equals(s(x, "isRead"))).count());
            return o;
        });
        m.put("home/getMessageDetail", r -> {
            String uid = s(r.user(), "userId");
            JsonObject msg = st.get("messages", "id", r.str("id"), "消息");
            if (s(msg, "userId") != null && !uid.equals(s(msg, "userId"))) throw new Fail("消息不存在");
            JsonObject read = new JsonObject();
            read.addProperty("userId", uid);
            read.addProperty("messageId", s(msg, "id"));
            if (!isRead(st, uid, msg)) st.arr("reads").add(read);
            return view(st, uid, msg);
        });

        // ---- orders ----
        m.put("order/getOrderList", r -> {
            String uid = s(r.user(), "userId");
            long tab = r.num("orderStatus", 0);
            List<JsonObject> l = st.where("orders", o -> uid.equals(s(o, "userId")) && inTab(o, tab));
            l.sort(Comparator.comparingLong(o -> -n(o, "orderTime")));
            return Store.page(l, r.num("page", 1), r.num("count", 20));
        });
        m.put("order/getOrderDetail", r -> order(st, r));
        m.put("order/getTransferInfo", r -> st.get("transfers", "orderId", s(order(st, r), "id"), "过户信息"));
        for (String action : new String[]{"saveDetermine", "savePlay", "saveCarAutoTransfer", "saveToStop", "saveLiftBlock"}) {
            m.put("order/transfer/" + action, r -> transferStep(st, r, action));
        }
        m.put("order/getPhone", r -> {
            JsonObject o = order(st, r), car = st.find("cars", "id", s(o, "autoId"));
            JsonObject store = st.find("stores", "serviceNetworkId", s(car, "serviceNetworkId")), p = new JsonObject();
            p.addProperty("storeMobile", s(store, "mobile"));
            if (n(o, "isAgent") == 1) p.addProperty("agentMobile", s(o, "agentMobile"));
            return p;
        });

        // ---- CBS (maintenance records by VIN) ----
        m.put("cbs/cbsCheckVin", r -> one("code", vin(r.str("vin") == null ? "" : r.str("vin").toUpperCase()) != null ? "0" : "1"));
        m.put("cbs/getCbsPaymentConf", r -> st.db.get("cbsPayment"));
        m.put("cbs/payChaBoShi", r -> {
            String uid = s(r.user(), "userId"), vin = vin(r.str("vin") == null ? "" : r.str("vin").toUpperCase());
            if (vin == null) throw new Fail("VIN码有误");
            JsonObject q = query(st, uid, vin, "3");   // waits for payment: "querying"
            q.addProperty("vehicleType", r.str("vehicleType"));
            return pay(st, r.host, uid, st.db.getAsJsonObject("cbsPayment").get("price").getAsDouble(), "维保记录查询 " + vin, s(q, "id"));
        });
        m.put("cbs/cbsSearchVin", r -> {   // the report is the user's paid query (payChaBoShi, filled by alipay/notify)
            String uid = s(r.user(), "userId"), vin = vin(r.need("logId", "VIN").toUpperCase());
            if (vin == null) throw new Fail("VIN码有误");
            if (st.where("payments", p -> uid.equals(s(p, "userId")) && "TRADE_SUCCESS".equals(s(p, "status"))
                    && vin.equals(s(st.find("cbsRecords", "id", s(p, "for")), "vin"))).isEmpty()) throw new Fail("请先支付查询费用");
            return st.db.get("cbsPayment");
        });
        m.put("cbs/getChaBoShiList", r -> {
            String uid = s(r.user(), "userId"), vin = r.str("vin");
            List<JsonObject> l = st.where("cbsRecords", x -> uid.equals(s(x, "userId")) && (vin == null || vin.equalsIgnoreCase(s(x, "vin"))));
            l.sort(Comparator.comparingLong(x -> -n(x, "createTime")));
            return Store.page(l, r.num("page", 1), r.num("limit", 20));
        });
        m.put("cbs/getChaByVin", r -> Store.page(records(st, r.need("vin", "VIN")), r.num("page", 1), r.num("limit", 10)));
        m.put("cbs/getChaboshiLog", r -> {
            JsonObject x = st.get("cbsRecords", "id", r.str("logId"), "查询记录");
            return one("appUrl", r.host + "/cbs/report?logId=" + s(x, "id"));
        });
        m.put("cbs/report", r -> {
            JsonObject x = st.get("cbsRecords", "id", r.str("logId"), "查询记录");
            StringBuilder h = new StringBuilder("<html><meta charset='utf-8'><body><h3>" + s(x, "vehicleType") + "</h3><p>VIN：" + s(x, "vin") + "</p>");
            if (x.has("items")) for (JsonElement e : x.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                h.append("<p>").append(s(i, "date")).append(" ").append(s(i, "mileage")).append("公里 ").append(s(i, "content")).append("</p>");
            } else h.append("<p>").append("1".equals(s(x, "responseResult")) ? "暂无维保记录" : "报告生成中").append("</p>");
            return new Store.Upload("report.html", "text/html;charset=UTF-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });

        // ---- evaluations ----
        m.put("evaluate/getEvaluateLevelInfo", r -> st.db.get("evaluateLevels"));
        m.put("evaluate/getEvaluateTagInfo", r -> {
            JsonElement t = st.db.getAsJsonObject("evaluateTags").get(r.need("type", "评价类型"));
            if (t == null) throw new Fail("评价类型不存在");
            return t;
        });
        m.put("evaluate/addEvaluate", r -> {
            JsonObject o = st.get("orders", "id", r.str("objId"), "订单");
            if (!s(r.user(), "userId").equals(s(o, "userId"))) throw new Fail("订单不存在");
            if (n(o, "status") != DONE) throw new Fail("交易完成后才能评价");
            if (n(o, "userEvaluate") != 0) throw new Fail("该订单已评价");
            JsonObject e = r.json.deepCopy();
            r.p.forEach(e::addProperty);
            e.addProperty("userId", s(o, "userId"));
            e.addProperty("createTime", System.currentTimeMillis());
            st.arr("evaluations").add(e);
            o.addProperty("userEvaluate", 1);
            return new JsonObject();
        });
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject one(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    private static List<JsonObject> items(JsonObject o, String k) {
        List<JsonObject> l = new java.util.ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray strip(List<JsonObject> l, String k) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            c.remove(k);
            a.add(c);
        }
        return a;
    }

    /** What OCR reads from an uploaded picture of this server: its file name and the text its bytes hold. */
    static String uploadText(Store st, String url) throws Fail {
        Matcher m = Pattern.compile("/files/([^/]+)/").matcher(url);
        Store.Upload up = m.find() ? st.uploads.get(m.group(1)) : null;
        if (up == null) throw new Fail("图片不存在，请重新上传");
        return up.name + "\n" + new String(up.bytes, StandardCharsets.UTF_8) + "\n" + servedPicture(st, up.bytes);
    }

    /** A photo of a picture this server served (img/…) reads as that picture's name: its plain colour tells which. */
    private static String servedPicture(Store st, byte[] bytes) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (img == null) return "";
            long[] sum = new long[3];
            for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) {
                for (int i = 0; i < 3; i++) sum[i] += img.getRGB(x, y) >> (16 - 8 * i) & 255;
            }
            String best = "";
            long bestDiff = 10;   // at most a few levels per channel apart (JPEG rounding)
            for (Map.Entry<String, Integer> e : st.pictures.entrySet()) {
                long diff = 0;
                for (int i = 0; i < 3; i++) diff += Math.abs((e.getValue() >> (16 - 8 * i) & 255) - sum[i] / ((long) img.getWidth() * img.getHeight()));
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = e.getKey();
                }
            }
            return best;
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private static String vin(String text) {
        Matcher m = VIN.matcher(text.toUpperCase());
        return m.find() ? m.group() : null;
    }

    /** An Alipay order string for the payment stand-in; the trade waits for payment, which alipay/notify reports. */
    private static JsonObject pay(Store st, String host, String uid, double amount, String subject, String forWhat) {
        String no = "T" + System.currentTimeMillis() + st.nextId();
        JsonObject p = new JsonObject();
        p.addProperty("tradeNo", no);
        p.addProperty("userId", uid);
        p.addProperty("amount", amount);
        p.addProperty("for", forWhat);
        p.addProperty("status", "WAIT_BUYER_PAY");
        st.arr("payments").add(p);
        String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + String.format("%.2f", amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        // This order string has no sign or sign_type field, while order strings for Alipay's app
        // payment carry a signature made with the merchant's private key.
        return one("orderString", "app_id=lemoncar&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + enc(biz)
                + "&notify_url=" + enc(host + "/alipay/notify"));
    }

    private static JsonObject home(Store st, List<String> cities) {
        JsonObject h = st.db.getAsJsonObject("home").deepCopy();
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        long month = c.getTimeInMillis();
        List<JsonObject> cars = st.where("cars", x -> cities.isEmpty() || cities.contains(s(x, "cityId")));
        List<JsonObject> sessions = st.where("sessions", f -> n(f, "startTime") >= month && (cities.isEmpty() || cities.contains(s(f, "regionId"))));
        h.addProperty("siteVal", sessions.size());
        h.addProperty("cityVal", sessions.stream().map(f -> s(f, "regionId")).distinct().count());
        h.addProperty("cityCount", cars.stream().map(x -> s(x, "cityId")).distinct().count());
        h.addProperty("auctionCount", cars.stream().filter(x -> st.status(x) <= Store.BIDDING).count());
        h.addProperty("newCarSum", cars.stream().filter(x -> now - n(x, "auctionStartTime") < 86400000L && st.status(x) <= Store.BIDDING).count());
        List<JsonObject> ended = cars.stream().filter(x -> st.status(x) > Store.BIDDING).collect(Collectors.toList());
        long sold = ended.stream().filter(x -> st.status(x) == Store.SOLD).count();
        h.addProperty("successRate", ended.isEmpty() ? "0%" : Math.round(100.0 * sold / ended.size()) + "%");
        h.addProperty("startTime", cars.stream().mapToLong(x -> n(x, "auctionStartTime")).filter(t -> t > now).min().orElse(0));
        return h;
    }

    private static boolean isRead(Store st, String uid, JsonObject msg) {
        return !st.where("reads", x -> uid.equals(s(x, "userId")) && s(msg, "id").equals(s(x, "messageId"))).isEmpty();
    }

    private static JsonObject view(Store st, String uid, JsonObject msg) {
        JsonObject v = msg.deepCopy();
        v.addProperty("isRead", isRead(st, uid, msg) ? "2" : "1");
        return v;
    }

    /** The user's messages and those sent to all, newest first, with the user's read flag ("2" read). */
    private static List<JsonObject> messages(Store st, String uid) {
        List<JsonObject> l = st.where("messages", x -> s(x, "userId") == null || uid.equals(s(x, "userId")))
                .stream().map(x -> view(st, uid, x)).collect(Collectors.toList());
        l.sort(Comparator.comparingLong(x -> -n(x, "pushTime")));
        return l;
    }

    private static boolean inTab(JsonObject o, long tab) {
        long st = n(o, "status");
        if (tab == 1) return st == UNPAID;
        if (tab == 2) return st > UNPAID && st < DONE;
        if (tab == 3) return st == DONE;
        if (tab == 4) return st == DONE && n(o, "userEvaluate") == 0;
        return tab <= 0;
    }

    /** NumInfo.OrderBean: the counts behind the order tabs. */
    static JsonObject orderCounts(Store st, String uid) {
        List<JsonObject> l = st.where("orders", o -> uid.equals(s(o, "userId")));
        JsonObject c = new JsonObject();
        c.addProperty("orderNum", l.size());
        c.addProperty("unPay", l.stream().filter(o -> inTab(o, 1)).count());
        c.addProperty("dealing", l.stream().filter(o -> inTab(o, 2)).count());
        c.addProperty("finish", l.stream().filter(o -> inTab(o, 3)).count());
        c.addProperty("totalDeal", l.stream().filter(o -> inTab(o, 3)).count());
        c.addProperty("unEvaluated", l.stream().filter(o -> inTab(o, 4)).count());
        return c;
    }

    private static JsonObject order(Store st, Req r) throws Fail {
        JsonObject o = st.get("orders", "id", r.need("orderId", "订单"), "订单");
        if (!s(r.user(), "userId").equals(s(o, "userId"))) throw new Fail("订单不存在");
        return o;
    }

    /** A transfer step: savePlay moves the planned time; the others finish the current step (a log entry). */
    private static JsonObject transferStep(Store st, Req r, String action) throws Fail {
        JsonObject t = st.get("transfers", "id", r.need("transferId", "过户信息"), "过户信息");
        JsonObject o = st.get("orders", "id", s(t, "orderId"), "订单");
        if (!s(r.user(), "userId").equals(s(o, "userId"))) throw new Fail("过户信息不存在");
        long time = r.num("handleTime", System.currentTimeMillis());
        if ("savePlay".equals(action)) {
            t.addProperty("planTime", time);
        } else {
            if (!t.has("logList")) t.add("logList", new JsonArray());
            JsonObject log = new JsonObject();
            log.addProperty("action", action);
            log.addProperty("handleTime", time);
            for (String k : new String[]{"remark", "moveToWhere", "moveAddress", "fileType"}) if (r.str(k) != null) log.addProperty(k, r.str(k));
            if (r.str("fileUrl") != null) log.addProperty("photo", r.str("fileUrl"));
            t.getAsJsonArray("logList").add(log);
            if (n(o, "status") == 2) o.addProperty("status", 3);
        }
        return new JsonObject();
    }

    /** The maintenance records held for a VIN (a user's query that found one is a copy, not counted again). */
    private static List<JsonObject> records(Store st, String vin) {
        List<JsonObject> l = st.where("cbsRecords", x -> vin.equalsIgnoreCase(s(x, "vin")) && "1".equals(s(x, "responseResult")) && !x.has("copyOf"));
        l.sort(Comparator.comparingLong(x -> -n(x, "createTime")));
        return l;
    }

    private static JsonObject query(Store st, String uid, String vin, String result) {
        JsonObject q = new JsonObject();
        q.addProperty("id", st.nextId());
        q.addProperty("userId", uid);
        q.addProperty("vin", vin);
        q.addProperty("responseResult", result);
        q.addProperty("createTime", System.currentTimeMillis());
        List<JsonObject> known = records(st, vin);
        if ("1".equals(result) && !known.isEmpty()) {
            for (String k : new String[]{"vehicleType", "photo", "items"}) if (known.get(0).has(k)) q.add(k, known.get(0).get(k));
            q.addProperty("copyOf", s(known.get(0), "id"));
        }
        st.arr("cbsRecords").add(q);
        return q;
    }
}
