// Stand-in for the app's backend server. The app's three hosts (Constants.HOST, TMPL_HOST and
// COUPON_DRAW_HOST) can't be reached, so this small HTTP server answers every call of
// APIServiceTTWZ on 127.0.0.1 in TTWZResponse's form ({"code":1,"msg":..,"data":..}; another code
// with a msg refuses). Answers are computed from in-memory state seeded from seed.json. The app
// is pointed at it by setting the system property "halfoff.backend" (ApiModule.BACKEND_SETTING)
// to url() before its Dagger component is built. Besides the API it serves the update package
// (APK_PATH) and the pictures the seed names (img/...) and share QR codes (share/qr/...).
//
// WeChat login: thirdlogin accepts any code "wx-<openid>" (wechatAuthCode() makes one); the same
// openid is the same WeChat account. Payment: buyqualification only creates an unpaid order;
// nothing here marks it paid except the test hook markPaid(orderId).
package com.qualerix.backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
    public static final String APK_PATH = "download/halfoff.apk";

    interface Route {
        /** Returns the data of a successful answer, or throws a Refusal. */
        Object answer(Call call);
    }

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        static Refusal of(String msg) {
            return new Refusal(0, msg);
        }
    }

    /** One request: its form fields and query parameters together. */
    static final class Call {
        final State state;
        final Map<String, String> params;

        Call(State state, Map<String, String> params) {
            this.state = state;
            this.params = params;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A coordinate the client sent, or NaN when it sent none ("", "null", 0 or Baidu's 4.9E-324). */
        double coord(String name) {
            try {
                double v = Double.parseDouble(p(name));
                return Math.abs(v) < 1e-6 ? Double.NaN : v;
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        /** The signed-in user: access_token must be a live session of uid. */
        State.User user() {
            return state.auth(params.get("access_token"), params.get("uid"));
        }

        /** The user named by uid on calls that need no sign-in, or null. */
        State.User viewer() {
            return state.users.get(p("uid"));
        }

        <T> List<T> page(List<T> all) {
            int page = Math.max(1, i("page", 1));
            int limit = i("limit", 10);
            if (limit <= 0) {
                limit = 10;
            }
            int from = Math.min(all.size(), (page - 1) * limit);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public BackendStub() {
        state = State.load();
        CommonRoutes.register(routes);
        ShopRoutes.register(routes);
        UserRoutes.register(routes);
        CouponRoutes.register(routes);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base url, "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", this::handle);
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            synchronized (state) {
                state.baseUrl = url();
            }
        }
        return url();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub();
        System.out.println(stub.start());
        System.out.println("seeded logins: 13800000001/123456, 13800000002/654321; stop with Ctrl-C");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rel = path.startsWith("/") ? path.substring(1) : path;
            if (rel.equals(APK_PATH)) {
                send(ex, 200, "application/vnd.android.package-archive", state.apk());
                return;
            }
            if (rel.startsWith("img/") || (rel.startsWith("share/qr/") && knownScene(rel))) {
                send(ex, 200, "image/png", state.image(rel));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (state) {
                    data = route.answer(new Call(state, params));
                }
                body.put("code", 1);
                body.put("msg", "成功");
                body.put("data", data);
            } catch (Refusal r) {
                body.put("code", r.code);
                body.put("msg", r.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private boolean knownScene(String rel) {
        String scene = rel.substring("share/qr/".length()).replace(".png", "");
        synchronized (state) {
            return state.shares.containsKey(scene);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- hooks for tests: what a person, a shop or a payment service would do outside the app

    /** The last SMS code sent to the phone (any type), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    /** The withdrawals applied for by the user, oldest first, each as amount, status and createDate. */
    public List<Map<String, String>> withdrawals(String uid) {
        synchronized (state) {
            List<Map<String, String>> list = new ArrayList<>();
            for (State.Withdrawal w : state.withdrawals) {
                if (w.uid.equals(uid)) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("amount", State.money(w.amount));
                    m.put("status", String.valueOf(w.status));
                    m.put("createDate", w.createDate);
                    list.add(m);
                }
            }
            return list;
        }
    }

    /**
     * A friend opens what the user shared (the scene of its card or QR code) in WeChat and signs
     * up there with the phone: the friend becomes a member referred by the sharer. Returns the
     * friend's uid.
     */
    public String friendJoins(String scene, String phone) {
        synchronized (state) {
            if (!state.shares.containsKey(scene) || state.byPhone(phone) != null) {
                throw new IllegalArgumentException("no share " + scene + " or phone taken " + phone);
            }
            return state.newUser(phone, null, null, scene).uid;
        }
    }

    /** An auth code as the WeChat side hands it to the app; thirdlogin maps it to WeChat account openid. */
    public String wechatAuthCode(String openid) {
        return "wx-" + openid;
    }

    /** The operator publishes a newer app version: checkversion offers it and the update file carries it. */
    public void publishVersion(String name, boolean force) {
        synchronized (state) {
            state.publishVersion(name, force ? 1 : 0);
        }
    }

    /** The id of the last 5折券 order created by buyqualification or commissionbuyqualification. */
    public String lastPayOrderId() {
        synchronized (state) {
            return state.lastPayOrderId;
        }
    }

    /** The payment service reports the order paid: the buyer now holds a 5折券. */
    public void markPaid(String orderId) {
        synchronized (state) {
            CouponRoutes.markPaid(state, orderId);
        }
    }

    /** Settles every pending coupon draw now instead of on its next result query. */
    public void settleDraws() {
        synchronized (state) {
            CouponRoutes.settleAll(state);
        }
    }

    /** The code last issued by getcouponcode, or null. */
    public String lastCouponCode() {
        synchronized (state) {
            return state.lastCouponCode;
        }
    }

    /** A shop redeems the coupon behind code on a bill of 100. */
    public void markUsed(String code) {
        markUsed(code, 100, 0);
    }

    /** A shop redeems the coupon behind code on a bill of fee, nodiscountFee of it taking no discount. */
    public void markUsed(String code, double fee, double nodiscountFee) {
        synchronized (state) {
            CouponRoutes.markUsed(state, code, fee, nodiscountFee);
        }
    }

    /** The operator reviews an application (merchant, agent or regimental commander). */
    public void reviewApply(String applyId, boolean approved, String content) {
        synchronized (state) {
            UserRoutes.review(state, applyId, approved, content);
        }
    }

    /** The shop opens count more branches in the area of its first one, named "<shop>(N号店)". */
    public void openBranches(String mchId, int count) {
        synchronized (state) {
            ShopRoutes.openBranches(state, mchId, count);
        }
    }

    /** The operator publishes a featured activity (an ad of type 2) of the shop in the city. */
    public void publishActivity(String mchId, String city, String title) {
        synchronized (state) {
            State.Mch m = ShopRoutes.mch(state, mchId);
            State.Ad ad = new State.Ad();
            ad.type = "2";
            ad.city = city;
            ad.id = "ad" + (state.ads.size() + 1);
            ad.campaignID = ad.id;
            ad.clickType = 2;
            ad.content = "<p>" + title + "</p>";
            ad.mchID = m.mchID;
            ad.mchName = m.mchName;
            ad.branchID = m.branches.get(0).branchID;
            ad.title = title;
            ad.summary = m.summary;
            ad.tag = m.tag;
            ad.imgUrl = "img/" + ad.id + ".png";
            state.ads.add(ad);
        }
    }

    /** Feedback received so far, each with uid, title, phone, content and date. */
    public List<Map<String, String>> feedback() {
        synchronized (state) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> f : state.feedback) {
                copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(f)));
            }
            return copy;
        }
    }
}
