// Stand-in for the app's backend: the in-memory state of the stub server, seeded from stub-data.json
// (users, cars, sessions, orders, reports, records, cities …) plus what requests add (tokens, codes,
// bids, follows, browse history, entrusts, uploads, evaluations).
package com.talralor.lemoncar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    static final String DATA = "stub-data.json";
    /** Car status codes as the app reads them (Constant.Car_*). */
    static final int UPCOMING = 6, BIDDING = 7, SOLD = 8, TO_CONFIRM = 9, UNSOLD = 19;

    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();      // token -> userId
    final Map<String, String[]> codes = new HashMap<>();     // mobile -> {code, type, expiry ms}
    final Map<String, Upload> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Integer> pictures = new java.util.concurrent.ConcurrentHashMap<>();   // img/… served -> its colour
    private long seq = 1000;

    static final class Upload {
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    Store() {
        db = new JsonParser().parse(readData()).getAsJsonObject();
        resolveTimes(db, System.currentTimeMillis());
        for (JsonObject u : all("users")) {
            if (u.has("password")) u.addProperty("pwd", md5(u.remove("password").getAsString()));
        }
        for (JsonObject sg : all("signs")) {   // the seeded signatures' contracts, where their contractUrl points
            uploads.put("contract-" + s(sg, "userId"), new Upload("contract.pdf", "application/pdf", UserRoutes.pdf("Platform contract signed by " + s(sg, "userId"))));
        }
    }

    private static String readData() {
        try (InputStream in = Store.class.getResourceAsStream("/" + DATA)) {
            if (in != null) return new String(StubServer.readAll(in), StandardCharsets.UTF_8);
            String file = System.getProperty("lemoncar.stub.data", "stubs/server/data/" + DATA);
            return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub data: " + e.getMessage(), e);
        }
    }

    /** The data file writes times as "now", "now+2h", "now-3d", "now+30m": they become epoch milliseconds. */
    private static void resolveTimes(JsonElement e, long now) {
        Pattern p = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                Matcher m = v.isJsonPrimitive() ? p.matcher(v.getAsString()) : null;
                if (m != null && v.getAsJsonPrimitive().isString() && m.matches()) {
                    long unit = m.group(2) == null ? 0 : "d".equals(m.group(2)) ? 86400000L : "h".equals(m.group(2)) ? 3600000L : 60000L;
                    en.setValue(new JsonPrimitive(now + (unit == 0 ? 0 : Long.parseLong(m.group(1)) * unit)));
                } else {
                    resolveTimes(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolveTimes(x, now);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : all(name)) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    JsonObject get(String name, String key, String value, String what) throws StubServer.Fail {
        JsonObject o = find(name, key, value);
        if (o == null) throw new StubServer.Fail(what + "不存在");
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : new java.math.BigDecimal(v).longValue();
    }

    /** {count, list} page of a list, pages 1-based (the shape of XsjpInfo, OrderInfo, BidCarInfo, ListResult …). */
    static JsonObject page(List<? extends JsonElement> items, long page, long count) {
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        JsonArray list = new JsonArray();
        long from = Math.max(page, 1) * count - count;
        for (long i = from; i < items.size() && i < from + count; i++) list.add(items.get((int) i));
        o.add("list", list);
        return o;
    }

    static JsonArray json(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----

    /** "authorization: <userId>_<token>" → userId, when the token is one this server issued to that user. */
    String userOf(String auth) {
        if (auth == null || auth.indexOf('_') < 0) return null;
        String id = auth.substring(0, auth.indexOf('_'));
        return id.equals(tokens.get(auth.substring(auth.indexOf('_') + 1))) ? id : null;
    }

    JsonObject user(String id) throws StubServer.Fail {
        JsonObject u = find("users", "userId", id);
        if (u == null) throw new StubServer.Fail(StubServer.RELOGIN, "登录已失效，请重新登录");
        return u;
    }

    // ---- cars and bids ----

    List<JsonObject> bids(String carId) {
        List<JsonObject> l = where("bids", b -> carId.equals(s(b, "carId")));
        l.sort(Comparator.comparingLong(b -> -n(b, "bidPrice")));
        return l;
    }

    /** The current price: the highest bid, or the starting price before any bid. */
    long price(JsonObject car) {
        List<JsonObject> b = bids(s(car, "id"));
        return b.isEmpty() ? n(car, "startingPrice") : n(b.get(0), "bidPrice");
    }

    /** Status by the clock: upcoming, bidding, then sold (reserve met), to confirm (bids below it) or unsold. */
    int status(JsonObject car) {
        int st = (int) n(car, "status");
        if (st != 0 && st != UPCOMING && st != BIDDING) return st;
        long now = System.currentTimeMillis();
        if (now < n(car, "auctionStartTime")) return UPCOMING;
        if (now < n(car, "auctionEndTime")) return BIDDING;
        List<JsonObject> b = bids(s(car, "id"));
        return b.isEmpty() ? UNSOLD : price(car) >= n(car, "reservePrice") ? SOLD : TO_CONFIRM;
    }

    static String statusText(int st) {
        switch (st) {
            case UPCOMING: return "即将开始";
            case BIDDING: return "正在竞拍";
            case SOLD: return "已成交";
            case TO_CONFIRM: return "待确认";
            case UNSOLD: return "已流拍";
            default: return "已结束";
        }
    }

    JsonObject car(String id) throws StubServer.Fail {
        return get("cars", "id", id, "车辆");
    }

    /** A car as the app sees it: live status and price, the caller's follow flag, no reserve price. */
    JsonObject carView(JsonObject car, String userId) {
        JsonObject v = car.deepCopy();
        for (String k : new String[]{"reservePrice", "report", "photos", "procedure"}) v.remove(k);
        int st = status(car);
        v.addProperty("status", st);
        v.addProperty("maxPrice", price(car));
        boolean own = userId != null && userId.equals(s(car, "ownerId"));
        boolean follows = userId != null && !where("follows", f -> userId.equals(s(f, "userId")) && s(car, "id").equals(s(f, "carId"))).isEmpty();
        v.addProperty("isFollow", own ? "0" : follows ? "1" : "2");
        return v;
    }

    List<JsonElement> carViews(List<JsonObject> cars, String userId) {
        return cars.stream().map(c -> {
            JsonObject v = carView(c, userId);
            v.remove("configs");
            return v;
        }).collect(Collectors.toList());
    }
}
