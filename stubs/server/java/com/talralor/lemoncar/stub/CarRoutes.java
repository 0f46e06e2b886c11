// Stand-in for the app's backend: the car/* and filter/* paths of model/ApiService (car lists with
// filters and paging, sessions, detail, reports, photos, follows, browse history, my bids, stores,
// bidding with entrust (proxy) prices, share info, filter dictionaries).
package com.talralor.lemoncar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talralor.lemoncar.stub.StubServer.Api;
import com.talralor.lemoncar.stub.StubServer.Fail;
import com.talralor.lemoncar.stub.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.talralor.lemoncar.stub.Store.n;
import static com.talralor.lemoncar.stub.Store.s;

final class CarRoutes {
    private static final long YEAR = 365L * 86400000L;

    private CarRoutes() {
    }

    static void add(Map<String, Api> m, Store st) {
        m.put("car/getXsCarList", r -> list(st, r, c -> "1".equals(s(c, "auctionType")) && st.status(c) <= Store.BIDDING));
        m.put("car/getXcCarList", r -> list(st, r, c -> "2".equals(s(c, "auctionType"))));
        m.put("car/getStoreCarList", r -> list(st, r, c -> true));
        m.put("car/getXcFieldList", r -> {
            List<String> regions = ids(r.str("regionIds"));
            Map<String, JsonArray> days = new LinkedHashMap<>();
            SimpleDateFormat day = new SimpleDateFormat("M月d日"), hm = new SimpleDateFormat("HH:mm");
            List<JsonObject> sessions = st.where("sessions", f -> regions.isEmpty() || regions.contains(s(f, "regionId")));
            sessions.sort(Comparator.comparingLong(f -> n(f, "startTime")));
            for (JsonObject f : sessions) {
                JsonObject v = f.deepCopy();
                long now = System.currentTimeMillis();
                // 0 announced only, then 2 waiting to open, 3 bidding, 4 over
                v.addProperty("status", n(f, "status") == 0 && f.has("status") ? 0
                        : now < n(f, "startTime") ? 2 : now < n(f, "endTime") ? 3 : 4);
                v.addProperty("carNum", st.where("cars", c -> s(f, "id").equals(s(c, "auctionId"))).size());
                v.addProperty("localStartTime", hm.format(new Date(n(f, "startTime"))));
                days.computeIfAbsent(day.format(new Date(n(f, "startTime"))), k -> new JsonArray()).add(v);
            }
            JsonArray list = new JsonArray();
            days.forEach((title, data) -> {
                JsonObject d = new JsonObject();
                d.addProperty("title", title);
                d.add("dataList", data);
                list.add(d);
            });
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        m.put("car/getCarDetailInfo", r -> {
            JsonObject car = st.car(r.need("carId", "车辆")), v = st.carView(car, r.userId());
            JsonArray photos = new JsonArray();
            for (JsonObject p : photos(car, "auto_photo")) {
                JsonObject cp = new JsonObject();
                cp.addProperty("photoUrl", s(p, "url"));
                photos.add(cp);
            }
            v.add("photoList", photos);
            JsonObject store = st.find("stores", "serviceNetworkId", s(car, "serviceNetworkId"));
            v.addProperty("serviceNetworkName", s(store, "name"));
            if (r.userId() != null) {
                String uid = r.userId();
                st.arr("browses").remove(first(st.where("browses", b -> uid.equals(s(b, "userId")) && s(car, "id").equals(s(b, "carId")))));
                JsonObject b = new JsonObject();
                b.addProperty("userId", uid);
                b.addProperty("carId", s(car, "id"));
                b.addProperty("time", System.currentTimeMillis());
                st.arr("browses").add(b);
            }
            return v;
        });
        m.put("car/getCarServicePriceList", r -> {
            st.car(r.need("carId", "车辆"));
            return st.db.get("servicePrices");
        });
        m.put("car/getCarBaseInfo", r -> st.carView(st.car(r.need("carId", "车辆")), r.userId()));
        m.put("car/getProcedureInfo", r -> part(st.car(r.need("carId", "车辆")), "procedure", "手续信息"));
        m.put("car/getQcReportInfo", r -> part(st.car(r.need("autoId", "车辆")), "report", "检测报告"));
        m.put("car/getCarPhotoByType", r -> Store.json(photos(st.car(r.need("carId", "车辆")), r.str("type"))));
        m.put("car/getFollowList", r -> mine(st, r, "follows"));
        m.put("car/getFollowList2", r -> mine(st, r, "follows"));
        m.put("car/getBrowseList", r -> mine(st, r, "browses"));
        m.put("car/getXsBidCarList", r -> {
            String uid = s(r.user(), "userId"), type = r.str("auctionType");
            long status = r.num("status", 0);
            List<JsonElement> rows = bidCars(st, uid).stream()
                    .filter(c -> (type == null || type.equals(s(c, "auctionType"))) && (status <= 0 || st.status(c) == status))
                    .map(c -> {
                        JsonObject v = st.carView(c, uid);
                        v.remove("configs");
                        List<JsonObject> mine = st.where("bids", b -> uid.equals(s(b, "userId")) && s(c, "id").equals(s(b, "carId")));
                        v.addProperty("autoStatus", st.status(c));
                        v.addProperty("autoStatusCn", Store.statusText(st.status(c)));
                        v.addProperty("bidFee", mine.stream().mapToLong(b -> n(b, "bidPrice")).max().orElse(0));
                        v.addProperty("addFee", n(mine.get(mine.size() - 1), "addPrice"));
                        v.addProperty("maxPrice", String.valueOf(st.price(c)));
                        return v;
                    }).collect(Collectors.toList());
            return Store.page(rows, r.num("page", 1), r.num("count", 20));
        });
        m.put("car/getStoreInfo", r -> st.get("stores", "serviceNetworkId", r.str("serviceNetworkId"), "门店"));
        m.put("car/getEntrustInfo", r -> {
            JsonObject e = entrust(st, s(r.user(), "userId"), r.need("carId", "车辆"));
            if (e != null) return e;
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            return none;
        });
        m.put("car/saveEntrustPrice", r -> saveEntrust(st, r, false));
        m.put("car/updateEntrustPrice", r -> saveEntrust(st, r, true));
        m.put("car/updateEntrustPriceStatus", r -> {
            JsonObject e = entrust(st, s(r.user(), "userId"), r.need("carId", "车辆"));
            if (e == null) throw new Fail("未设置委托价");
            e.addProperty("status", (int) r.num("status", 0));
            settle(st, st.car(s(e, "carId")));
            return e;
        });
        m.put("car/deleteEntrustPrice", r -> {
            JsonObject e = entrust(st, s(r.user(), "userId"), r.need("carId", "车辆"));
            if (e == null) throw new Fail("未设置委托价");
            st.arr("entrusts").remove(e);
            e.addProperty("status", 0);
            return e;
        });
        m.put("car/getBidPrice", r -> st.db.get("bidSteps"));
        m.put("car/saveBidPrice", r -> {
            JsonObject u = r.user(), car = st.car(r.need("carId", "车辆"));
            mayBid(st, u, car, false);
            long price = r.num("bidPrice", 0), current = st.price(car);
            if (price <= current) throw new Fail("出价金额须高于当前最高价" + current + "元");
            bid(st, car, s(u, "userId"), price, price - current);
            settle(st, car);
            JsonObject o = new JsonObject();
            o.addProperty("maxPrice", st.price(car));
            return o;
        });
        m.put("car/getMaxPrice", r -> {
            JsonObject car = st.car(r.need("carId", "车辆"));
            String uid = r.userId();
            long max = st.price(car);
            JsonObject o = new JsonObject();
            o.addProperty("maxPrice", max);
            o.addProperty("myPrice", uid == null ? 0 : st.bids(s(car, "id")).stream()
                    .filter(b -> uid.equals(s(b, "userId"))).mapToLong(b -> n(b, "bidPrice")).max().orElse(0));
            o.addProperty("reservePrice", n(car, "reservePrice"));
            o.addProperty("status", String.valueOf(st.status(car)));
            JsonObject e = uid == null ? null : entrust(st, uid, s(car, "id"));
            // 0/1 below/over the reserve price; with an entrust price: 2/3 below/over my highest
            o.addProperty("outReserve", e != null ? (max > n(e, "entrustPrice") ? "3" : "2") : max >= n(car, "reservePrice") ? "1" : "0");
            o.addProperty("auctionEndTime", n(car, "auctionEndTime"));
            return o;
        });
        m.put("car/getLevelInfo", r -> st.db.get("gradeRules"));
        m.put("car/getShareInfo", r -> {
            JsonObject car = st.car(r.need("autoId", "车辆"));
            return share(s(car, "autoInfoName"), s(car, "vehicleAttributionCity") + " | 起拍价" + n(car, "startingPrice") + "元",
                    s(car, "mainPhoto"), r.host + "/car/getCarDetailInfo?carId=" + s(car, "id"));
        });
        m.put("car/getFieldShareInfo", r -> {
            JsonObject f = st.get("sessions", "id", r.str("auctionId"), "场次");
            return share(s(f, "title"), new SimpleDateFormat("M月d日 HH:mm开拍").format(new Date(n(f, "startTime"))),
                    s(f, "poster"), r.host + "/car/getXcCarList?auctionId=" + s(f, "id"));
        });
        m.put("filter/getBrandList", r -> st.db.get("brands"));
        for (String p : new String[]{"filter/getStatusList", "filter/getGradeList", "filter/getAgeList", "filter/getSoftList"}) {
            m.put(p, r -> {
                JsonElement d = st.db.getAsJsonObject("dicts").get(r.need("code", "字典编码"));
                if (d == null) throw new Fail("字典不存在");
                return d;
            });
        }
    }

    private static <T> T first(List<T> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    static List<String> ids(String csv) {
        return csv == null ? java.util.Collections.emptyList() : Arrays.stream(csv.split(",")).map(String::trim)
                .filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    /** The filters the list screens send: cityIds, brandId, carAge ("a-b" years), grade, status, carName, auctionId, serviceNetworkId. */
    static Predicate<JsonObject> filter(Store st, Req r) {
        List<String> cities = ids(r.str("cityIds"));
        String brand = r.str("brandId"), age = r.str("carAge"), grade = r.str("grade"), name = r.str("carName");
        long status = r.num("status", 0), now = System.currentTimeMillis();
        return c -> {
            if (!cities.isEmpty() && !cities.contains(s(c, "cityId"))) return false;
            if (brand != null && !"all".equals(brand) && !"全部".equals(brand) && !brand.equals(s(c, "brandId"))) return false;
            if (age != null) {
                String[] ab = age.split("-", -1);
                double years = (now - n(c, "beginRegisterDate")) / (double) YEAR;
                if (years < Double.parseDouble(ab[0]) || ab.length > 1 && !ab[1].isEmpty() && years >= Double.parseDouble(ab[1])) return false;
            }
            if (grade != null && (s(c, "reportColligationRanks") == null || !s(c, "reportColligationRanks").startsWith(grade))) return false;
            if (status > 0 && st.status(c) != status) return false;
            if (name != null && !(s(c, "autoInfoName") + s(c, "brandName") + s(c, "carAutoNo")).contains(name)) return false;
            for (String k : new String[]{"auctionId", "serviceNetworkId"}) {
                if (r.str(k) != null && !r.str(k).equals(s(c, k))) return false;
            }
            return true;
        };
    }

    /** sort: 1 price up, 2 price down, 3 newest registration, 4 least mileage; default bidding first, then by end time. */
    static Comparator<JsonObject> order(Store st, String sort) {
        if ("1".equals(sort)) return Comparator.comparingLong(st::price);
        if ("2".equals(sort)) return Comparator.comparingLong(c -> -st.price(c));
        if ("3".equals(sort)) return Comparator.comparingLong(c -> -n(c, "beginRegisterDate"));
        if ("4".equals(sort)) return Comparator.comparingLong(c -> n(c, "mileage"));
        return Comparator.<JsonObject>comparingInt(c -> st.status(c) == Store.BIDDING ? 0 : 1).thenComparingLong(c -> n(c, "auctionEndTime"));
    }

    private static JsonObject list(Store st, Req r, Predicate<JsonObject> base) {
        List<JsonObject> cars = st.where("cars", base.and(filter(st, r)));
        cars.sort(order(st, r.str("sort")));
        return Store.page(st.carViews(cars, r.userId()), r.num("page", 1), r.num("count", 20));
    }

    /** The user's followed or browsed cars (latest first), by auctionType and the list filters. */
    private static JsonObject mine(Store st, Req r, String what) throws Fail {
        String uid = s(r.user(), "userId"), type = r.str("auctionType");
        List<JsonObject> marks = st.where(what, f -> uid.equals(s(f, "userId")));
        marks.sort(Comparator.comparingLong(f -> -n(f, "time")));
        Predicate<JsonObject> keep = filter(st, r);
        List<JsonObject> cars = marks.stream().map(f -> st.find("cars", "id", s(f, "carId")))
                .filter(c -> c != null && (type == null || type.equals(s(c, "auctionType"))) && keep.test(c)).collect(Collectors.toList());
        return Store.page(st.carViews(cars, uid), r.num("page", 1), r.num("count", 20));
    }

    /** Cars the user has bid on, latest bid first. */
    static List<JsonObject> bidCars(Store st, String uid) {
        List<JsonObject> mine = st.where("bids", b -> uid.equals(s(b, "userId")));
        mine.sort(Comparator.comparingLong(b -> -n(b, "bidTime")));
        return mine.stream().map(b -> s(b, "carId")).distinct().map(id -> st.find("cars", "id", id))
                .filter(c -> c != null).collect(Collectors.toList());
    }

    private static List<JsonObject> photos(JsonObject car, String type) {
        List<JsonObject> l = new java.util.ArrayList<>();
        if (car.has("photos")) for (JsonElement e : car.getAsJsonArray("photos")) {
            if (type == null || type.equals(s(e.getAsJsonObject(), "type"))) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static JsonElement part(JsonObject car, String key, String what) throws Fail {
        if (!car.has(key)) throw new Fail("暂无" + what);
        return car.get(key);
    }

    private static JsonObject share(String title, String sub, String photo, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("shareTitle", title);
        o.addProperty("subtitle", sub);
        o.addProperty("sharePhoto", photo);
        o.addProperty("shareUrl", url);
        return o;
    }

    /** Only a user who is authenticated, signed and paid up bids, on a car that is being auctioned and not his own. */
    private static void mayBid(Store st, JsonObject u, JsonObject car, boolean upcomingToo) throws Fail {
        long us = n(u, "status");
        if (us < UserRoutes.AUTHED) throw new Fail("请先完成实名认证");
        if (us != UserRoutes.NO_DEPOSIT && us != UserRoutes.READY) throw new Fail("请先签约平台协议");
        if (us != UserRoutes.READY || !UserRoutes.paid(st, u)) throw new Fail("请先缴纳保证金");
        if (s(u, "userId").equals(s(car, "ownerId"))) throw new Fail("不能竞拍自己的车源");
        int cs = st.status(car);
        if (cs != Store.BIDDING && !(upcomingToo && cs == Store.UPCOMING)) throw new Fail(cs == Store.UPCOMING ? "竞拍尚未开始" : "竞拍已结束");
    }

    private static void bid(Store st, JsonObject car, String uid, long price, long add) {
        JsonObject b = new JsonObject();
        b.addProperty("id", st.nextId());
        b.addProperty("carId", s(car, "id"));
        b.addProperty("userId", uid);
        b.addProperty("bidPrice", price);
        b.addProperty("addPrice", add);
        b.addProperty("bidTime", System.currentTimeMillis());
        st.arr("bids").add(b);
    }

    static JsonObject entrust(Store st, String uid, String carId) {
        return first(st.where("entrusts", e -> uid.equals(s(e, "userId")) && carId.equals(s(e, "carId"))));
    }

    private static JsonObject saveEntrust(Store st, Req r, boolean update) throws Fail {
        JsonObject u = r.user(), car = st.car(r.need("carId", "车辆"));
        String uid = s(u, "userId");
        JsonObject e = entrust(st, uid, s(car, "id"));
        if (update && e == null) throw new Fail("未设置委托价");
        if (!update && e != null) throw new Fail("已设置委托价");
        mayBid(st, u, car, true);
        long price = r.num("entrustPrice", 0);
        if (price < n(car, "startingPrice")) throw new Fail("委托价不能低于起拍价");
        if (price <= st.price(car)) throw new Fail("委托价须高于当前最高价");
        if (e == null) {
            e = new JsonObject();
            e.addProperty("userId", uid);
            e.addProperty("carId", s(car, "id"));
            e.addProperty("time", System.currentTimeMillis());
            st.arr("entrusts").add(e);
        }
        e.addProperty("entrustPrice", String.valueOf(price));
        e.addProperty("status", 1);
        settle(st, car);
        return e;
    }

    /** Entrust (proxy) prices bid for their owners, one step (the smallest increment) above the leader, up to the entrusted price. */
    static void settle(Store st, JsonObject car) {
        if (st.status(car) != Store.BIDDING) return;
        long step = st.all("bidSteps").stream().mapToLong(b -> n(b, "farePrice")).min().orElse(100);
        while (true) {
            List<JsonObject> bids = st.bids(s(car, "id"));
            String leader = bids.isEmpty() ? null : s(bids.get(0), "userId");
            long current = st.price(car), floor = current + step;
            JsonObject e = st.where("entrusts", x -> s(car, "id").equals(s(x, "carId")) && n(x, "status") == 1
                    && !s(x, "userId").equals(leader) && n(x, "entrustPrice") >= floor)
                    .stream().max(Comparator.comparingLong((JsonObject x) -> n(x, "entrustPrice")).thenComparingLong(x -> -n(x, "time"))).orElse(null);
            if (e == null) return;
            bid(st, car, s(e, "userId"), floor, step);
        }
    }
}
