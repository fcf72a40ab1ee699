/*
 * Stand-in of the app's server for local runs and tests.
 *
 * A small working replacement of the app's own HTTP API (the Retrofit interfaces in
 * com.zalrivel.tago.api): a JDK HttpServer bound to 127.0.0.1 that keeps its state in memory
 * (Store) and computes each answer from the request. It answers whatever the Host header is and
 * dispatches on the path only (absolute request URIs, as a client sends them to a proxy, work
 * too), so the app reaches it as its HTTP proxy: the QA environment (baseUrlType 3, plain http)
 * plus the JVM properties http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
 *
 * Envelopes, as HeaderInterceptor and ResponseInterceptor read them: the five calls tagged
 * zalrivel:1 get {"statusCode":200,"data":...} or {"statusCode":code,"errorMessage":...}; the
 * others {"statusCode":200,"data":{"resultCode":2000,"content":...}} or
 * {"statusCode":200,"data":{"resultCode":code,"errMsg":...}}. A missing or unknown
 * jm-authorization on an endpoint that needs a user answers resultCode 4003 (relogin).
 *
 * SMS codes and captcha texts are printed to stdout and can be read back:
 *   GET /stub/last-sms?phone=P[&scene=S]  (scenes: 1 register, 6 login, order, card, rebind, repay)
 *   GET /stub/last-captcha
 * Hooks that play the parts done in web pages or by people (the app calls none of them); a user
 * is named by phone=P or userId=N:
 *   /stub/reset                             forget everything but the catalogue
 *   /stub/order?phone=P&goodsId=G           place an order (default address as receiver)
 *   /stub/pay?orderId=O                     pay the cash part of an order (the pay pages link here)
 *   /stub/ship?orderId=O                    ship an order
 *   /stub/depository?phone=P                open the depository account, authorise withhold/withdraw
 *   /stub/idcard?phone=P                    ID card captured
 *   /stub/staff?phone=P                     the user is a staff member (interest-free, 员工专享)
 *   /stub/switch-card?card=NUMBER_OR_MD5    the card's pay channel switched (next repay re-verifies)
 *   /stub/overdue?loanNo=L                  the first unpaid term of a loan falls due yesterday
 *   /stub/version?code=N[&forced=1][&message=M]  publish an app version
 *   /stub/expire?phone=P                    drop the user's access keys (next call asks to relogin)
 * Rules it decides by: a credit application is refused when the ID number ends in 0000, else
 * granted (cash 20000, instalment 30000); a cash loan fails disbursal when it is more than 80% of
 * the cash credit line; loans and instalments bear 0.5% a month (interest-free goods none).
 *
 * Start: java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (or -Dstub.port=; default 8089)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Kinds of endpoint: tagged (no user), untagged without user, untagged with user, raw bytes. */
    static final int TAG = 0, OPEN = 1, USER = 2, RAW = 3;
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final int kind;
        final Handler handler;

        Route(int kind, Handler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    /** A refused request: the code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(4000, msg);
        }
    }

    /** A raw answer: content type and bytes, no envelope. */
    static final class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            return new Reply("application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String s) {
            return new Reply("text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String title, String body) {
            return new Reply("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: path without leading slash, parameters from query, form or JSON body. */
    static final class Req {
        final String method, path, host;
        final Map<String, String> p = new HashMap<>();
        final HttpExchange ex;
        String id;
        Store.User user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            path = uri.getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : uri.getHost() != null ? uri.getAuthority() : "127.0.0.1:" + getPort();
            form(uri.getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0) return;
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.contains("json")) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                        if (en.getValue().isJsonNull()) continue;
                        p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
                    }
                }
            } else {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The value, or null when absent or empty. */
        String opt(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String s(String k) {
            String v = opt(k);
            if (v == null) throw new Fail("缺少参数" + k);
            return v.trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误" + k);
            }
        }

        int i(String k) {
            return (int) d(k);
        }

        /** http://host/ as the client named it, for the URLs handed out. */
        String base() {
            return "http://" + host + "/";
        }
    }

    static {
        LoginHandlers.register();
        LoanHandlers.register();
        OrderHandlers.register();
        CatalogHandlers.register();
        AddressHandlers.register();
        Store.reset();
    }

    static void on(String method, String path, int kind, Handler h) {
        ROUTES.put(method + " " + path, new Route(kind, h));
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    /** The bound port (useful after start(0)), or -1 when stopped. */
    public static synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        start(port);
        System.out.println("[stub] listening on 127.0.0.1:" + getPort());
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (Store.class) {
                reply = dispatch(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(o("statusCode", 500, "errorMessage", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(200, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private static Reply dispatch(Req r) {
        System.out.println("[stub] " + r.method + " /" + r.path + " " + r.p);
        if (r.path.startsWith("stub/")) return hook(r);
        if (r.path.startsWith("statics/") || r.path.startsWith("api/v1/contract/")) return Pages.page(r);
        Route route = ROUTES.get(r.method + " " + r.path);
        int slash = r.path.lastIndexOf('/');
        if (route == null && r.path.substring(slash + 1).matches("\\d+")) {
            r.id = r.path.substring(slash + 1);
            route = ROUTES.get(r.method + " " + r.path.substring(0, slash + 1) + "{}");
        }
        if (route == null) return Reply.json(o("statusCode", 404, "errorMessage", "no such endpoint " + r.method + " /" + r.path));
        try {
            if (route.kind == USER && (r.user = Store.keys.get(String.valueOf(r.header("jm-authorization")))) == null) {
                throw new Fail(4003, "登录已失效请重新登录");
            }
            Object v = route.handler.handle(r);
            if (v instanceof Reply) return (Reply) v;
            JsonElement data = v == null ? new JsonObject() : GSON.toJsonTree(v);
            return Reply.json(route.kind == TAG ? o("statusCode", 200, "data", data)
                    : o("statusCode", 200, "data", o("resultCode", 2000, "content", data)));
        } catch (Fail f) {
            System.out.println("[stub]   refused " + f.code + " " + f.getMessage());
            return Reply.json(route.kind == TAG ? o("statusCode", f.code, "errorMessage", f.getMessage())
                    : o("statusCode", 200, "data", o("resultCode", f.code, "errMsg", f.getMessage())));
        }
    }

    /** The /stub/ endpoints named in the top comment. */
    private static Reply hook(Req r) {
        String what = r.path.substring(5);
        try {
            if (what.startsWith("img/")) return new Reply("image/png", Pages.solid(what));
            if (what.startsWith("apk/")) return new Reply("application/vnd.android.package-archive", Pages.apk(what));
            if (what.startsWith("page/")) return Pages.page(r);
            switch (what) {
                case "last-sms": {
                    String code = r.opt("scene") == null ? Store.lastCode.get(r.s("phone"))
                            : Store.codes.get(r.s("phone") + "|" + r.s("scene"));
                    return code == null ? Reply.text("") : Reply.text(code);
                }
                case "last-captcha":
                    return Reply.text(Store.captcha == null ? "" : Store.captcha);
                case "reset":
                    Store.reset();
                    return Reply.text("ok");
                case "order":
                    return Reply.json(o("orderId", OrderHandlers.place(hookUser(r), r.i("goodsId")).id));
                case "pay":
                    OrderHandlers.payCash(OrderHandlers.order(null, Long.parseLong(r.s("orderId"))));
                    return Reply.html("支付成功", "<p>订单已支付</p>");
                case "ship":
                    OrderHandlers.ship(OrderHandlers.order(null, Long.parseLong(r.s("orderId"))));
                    return Reply.text("ok");
                case "depository": {
                    Store.User u = hookUser(r);
                    u.cmbc = 1;
                    u.cmbcAt = Store.now();
                    u.withdrawAuth = true;
                    u.withholdAuth = true;
                    return Reply.html("开户成功", "<p>存管账户已开通</p>");
                }
                case "idcard":
                    hookUser(r).idCardVerify = true;
                    return Reply.text("ok");
                case "staff":
                    hookUser(r).employee = true;
                    return Reply.text("ok");
                case "switch-card":
                    for (Store.User u : Store.users) {
                        for (Store.Card c : u.cards) {
                            if (c.number.equals(r.s("card")) || c.md5.equals(r.s("card"))) c.switched = true;
                        }
                    }
                    return Reply.text("ok");
                case "overdue":
                    for (Store.Loan l : Store.loans) {
                        if (l.loanNo.equals(r.s("loanNo"))) {
                            for (Store.Term t : l.terms) {
                                if (!t.paid) {
                                    t.due = Store.today().minusDays(1);
                                    return Reply.text("ok");
                                }
                            }
                        }
                    }
                    throw new Fail("no unpaid term");
                case "version":
                    Store.version = r.i("code");
                    Store.forced = "1".equals(r.opt("forced")) || "true".equals(r.opt("forced"));
                    Store.updateMessage = r.opt("message") != null ? r.opt("message") : "新版本" + Store.version + "已发布";
                    return Reply.text("ok");
                case "expire": {
                    Store.User u = hookUser(r);
                    Store.keys.values().removeIf(k -> k == u);
                    return Reply.text("ok");
                }
                default:
                    return Reply.json(o("statusCode", 404, "errorMessage", "no such hook " + what));
            }
        } catch (Fail f) {
            return Reply.json(o("statusCode", f.code, "errorMessage", f.getMessage()));
        }
    }

    private static Store.User hookUser(Req r) {
        for (Store.User u : Store.users) {
            if (u.mobile.equals(r.opt("phone")) || String.valueOf(u.id).equals(r.opt("userId"))) return u;
        }
        throw new Fail("no such user");
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** An RGB PNG of w x h pixels (rgb holds 0xRRGGBB per pixel, row by row). */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16 & 255);
                        z.write(c >> 8 & 255);
                        z.write(c & 255);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
