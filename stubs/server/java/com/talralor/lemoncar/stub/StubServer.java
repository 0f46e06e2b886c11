// Stand-in for the app's backend (the real server cannot be had): a small HTTP server answering every
// path of model/user/UserService and model/ApiService in the BaseResponse envelope
// {"resultCode","resultMsg","data","success"}, with in-memory state seeded from stub-data.json.
package com.talralor.lemoncar.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    /** Success code; any code BaseResponse.checkResponse() does not list keeps the "success" flag sent. */
    static final String OK = "200", FAIL = "201", RELOGIN = "205";

    interface Api {
        Object call(Req r) throws Fail;
    }

    /** A refused request: its message reaches the user as is (ApiException). */
    static final class Fail extends Exception {
        final String code;

        Fail(String msg) {
            this(FAIL, msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static StubServer running;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();
    private Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        reload();
        http.start();
    }

    /** Starts the stand-in once per JVM on the port of the system property lemoncar.base.url. */
    public static synchronized StubServer ensureStarted() {
        if (running == null) {
            URI uri = URI.create(System.getProperty("lemoncar.base.url", "http://127.0.0.1:18080/"));
            try {
                running = new StubServer(uri.getPort() < 0 ? 80 : uri.getPort());
            } catch (IOException e) {
                throw new IllegalStateException("stub server: " + e.getMessage(), e);
            }
        }
        return running;
    }

    /** Drops all state (users, tokens, bids, follows, uploads …) and seeds it again from the data file. */
    public static synchronized void reset() {
        ensureStarted().reload();
    }

    public static void main(String[] args) {
        ensureStarted();
        System.out.println("stub server on " + running.http.getAddress());
    }

    private synchronized void reload() {
        Store s = new Store();
        Map<String, Api> m = new HashMap<>();
        UserRoutes.add(m, s);
        CarRoutes.add(m, s);
        CommonRoutes.add(m, s);
        EsignRoutes.add(m, s);
        store = s;
        routes.clear();
        routes.putAll(m);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("img/")) {   // pictures the data file names
                store.pictures.put(path, colour(path));
                send(ex, 200, "image/png", picture(path));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                Store.Upload up = store.uploads.get(path.split("/")[1]);
                if (up == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.type, up.bytes);
                }
                return;
            }
            JsonObject env = new JsonObject();
            Api api = routes.get(path);
            try {
                if (api == null) throw new Fail("404", "接口不存在：" + path);
                Object data;
                synchronized (store) {
                    data = api.call(new Req(ex, store));
                }
                if (data instanceof Store.Upload) {   // a page (e.g. a CBS report), sent as is
                    send(ex, 200, ((Store.Upload) data).type, ((Store.Upload) data).bytes);
                    return;
                }
                env.addProperty("resultCode", OK);
                env.addProperty("resultMsg", "成功");
                env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                env.addProperty("success", true);
            } catch (Fail f) {
                env.addProperty("resultCode", f.code);
                env.addProperty("resultMsg", f.getMessage());
                env.addProperty("success", false);
            }
            // the data file writes this server's own address as {host}
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).replace("{host}", host(ex)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    static int colour(String name) {
        return 0x808080 | name.hashCode() & 0x7f7f7f;
    }

    /** A plain 320x240 picture in a colour of its own name. */
    private static byte[] picture(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(colour(name)));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: its fields (query, form, JSON body, multipart text parts), files and caller. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Store.Upload> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        final String host, auth;
        private final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            Headers h = ex.getRequestHeaders();
            host = host(ex);
            auth = h.getFirst("authorization");
            String type = h.getFirst("Content-Type") == null ? "" : h.getFirst("Content-Type").toLowerCase();
            byte[] body = readAll(ex.getRequestBody());
            form(ex.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) {
                multipart(body, h.getFirst("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") || text.trim().startsWith("{")) {
                JsonElement e = text.trim().isEmpty() ? null : new JsonParser().parse(text);
                if (e != null && e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                        JsonElement v = en.getValue();
                        if (!v.isJsonNull()) p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2, next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String type = head.matches("(?s).*Content-Type: *([^\\r\\n]+).*")
                            ? head.replaceAll("(?s).*Content-Type: *([^\\r\\n]+).*", "$1") : "application/octet-stream";
                    files.put(name, new Store.Upload(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), type, content));
                } else {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        /** A field, or null when absent, empty or the text "null". */
        String str(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String need(String k, String what) throws Fail {
            String v = str(k);
            if (v == null) throw new Fail("请输入" + what);
            return v;
        }

        long num(String k, long def) {
            try {
                return str(k) == null ? def : new java.math.BigDecimal(str(k)).longValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller's user id from "authorization: userId_token", or null when not logged in. */
        String userId() {
            return store.userOf(auth);
        }

        JsonObject user() throws Fail {
            String id = userId();
            if (id == null) throw new Fail(RELOGIN, "登录已失效，请重新登录");
            return store.user(id);
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
