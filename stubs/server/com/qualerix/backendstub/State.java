// Stand-in for the app's backend server (see BackendStub): the server's state, held in memory and
// seeded from seed.json (read from the class path, next to this class). The route classes read
// and change it; every answer is computed from it.
package com.qualerix.backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class State {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int SESSION_DAYS = 30;
    static final int SMS_VALID_MINUTES = 10;

    // SMS types as the app sends them (CommonTTWZApiManager.sendSMSRequest callers).
    static final int SMS_REGISTER_OR_BIND = 1;
    static final int SMS_BANK = 2;
    static final int SMS_WITHDRAW = 3;
    static final int SMS_PASSWORD = 4;

    static final class Mch {
        String mchID, mchName, tag, logoImg, summary;
        double perPrice;
        JsonObject wzRule, template;
        List<Branch> branches = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<WzCoupon> wzCoupons = new ArrayList<>();
    }

    static final class Branch {
        String branchID, branchName, contactPhone, openHours, province, city, district, address;
        double latitude, longitude;
        int viewCount;
        List<Img> shopImg = new ArrayList<>(), productImg = new ArrayList<>();
        transient Mch mch;
    }

    static final class Img {
        String name, url;
    }

    /** A shop's simple coupon (types 1 cash, 2 object, 3 discount). */
    static final class Coupon {
        String id, limitDesc, ruleDesc;
        int type, validFromDays, validToDays, sendAmount, getAmount;
        double money, discount, useCondition;
        List<String> branches = new ArrayList<>();
        transient Mch mch;
        transient LocalDate validFrom, validTo;
    }

    /** A branch's 5折 places for one day. */
    static final class WzCoupon {
        String id, branchID, tag, rangeFrom, rangeTo;
        int validInDays, setAmount, getAmount;
        transient LocalDate validDate;
        transient Branch branch;
    }

    static final class Ad {
        String type, city, id, campaignID, content, contentUrl, mchID, mchName, branchID, title, summary, tag, imgUrl;
        int clickType;
    }

    static final class User {
        String uid, phone, pwd, nickName = "", headImg = "", openid, referrer;
        String bankCard = "", bankType = "", accountName = "", bankProvince = "", bankCity = "", openBank = "";
        double balance, commission, consume;
        int notify = 1, sharetype = 1, distribution;
        String isWelcome = "0", lastLoginDate = "", consumeDate = "";
        boolean spreadSettled;
        Set<String> subscribed = new LinkedHashSet<>(), notified = new LinkedHashSet<>();

        String displayName() {
            if (nickName != null && !nickName.isEmpty()) {
                return nickName;
            }
            return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "用户" + uid;
        }
    }

    static final class Session {
        String token, uid;
        LocalDateTime expires;
    }

    /** A coupon held by a user: a drawn simple coupon, a drawn newcomer gift or a won 5折 place. */
    static final class UserCoupon {
        String id, uid, branchId, createDate, usedDate = "";
        Coupon coupon;
        WzCoupon wz;
        boolean used;
        double fee, nodiscountFee, discountFee, mustFee;

        int type() {
            return wz != null ? 4 : coupon.type;
        }

        String couponId() {
            return wz != null ? wz.id : coupon.id;
        }

        LocalDate validTo() {
            return wz != null ? wz.validDate : coupon.validTo;
        }

        boolean expired(LocalDate today) {
            return !used && validTo().isBefore(today);
        }
    }

    /** A purchase of a 5折券 (half coupon); once paid and neither refunded nor bound it is one the user holds. */
    static final class PayOrder {
        String id, uid, method, createDate, paidDate = "";
        double amount;
        boolean paid, refunded, bound;
    }

    /** An entry of the user's order list (OrderInfo): 9 a won place, 7 a coupon used at a shop. */
    static final class Order {
        String id, uid, orderDate;
        int orderType;
        UserCoupon uc;
    }

    static final class Draw {
        static final int PENDING = 0, WON = 1, FAILED = -1, CANCELLED = 2;
        String id, uid, couponId, branchId;
        boolean wz;
        int status = PENDING, polls;
        String failedContent = "";
    }

    static final class Gift {
        String id, uid;
        Coupon coupon;
        UserCoupon uc;
    }

    static final class Msg {
        String id, uid, title, type, createDate;
        boolean read;
    }

    static final class Apply {
        String applyId, uid, reviewContent = "", mchName = "", province = "", city = "", district = "", address = "",
                contactPerson = "", contactPhone = "";
        int type, reviewed;
    }

    static final class Share {
        String scene, uid, type, branchId, couponId;
    }

    static final class Withdrawal {
        String id, uid, createDate, reviewDate = "", failure = "";
        int status;
        double amount;
    }

    static final class Txn {
        String uid, orderDate, inviter = "";
        int type;
        double amount;
    }

    static final class Sms {
        String code;
        LocalDateTime issued;
    }

    final Gson gson = new Gson();
    final Random random = new SecureRandom();
    String baseUrl = "http://127.0.0.1/";
    int seq;

    List<String> openCities = new ArrayList<>();
    String newVersion, wechatAppId;
    int forceUpdate;
    final Map<String, String> params = new LinkedHashMap<>();
    double rulePrice, ruleThirtyPrice;
    int ruleThirtyMin;
    String ruleDesc;
    JsonArray shopTypes = new JsonArray();
    List<Ad> ads = new ArrayList<>();
    List<Mch> mchs = new ArrayList<>();
    final Map<String, Mch> mchById = new LinkedHashMap<>();
    final Map<String, Branch> branches = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, WzCoupon> wzCoupons = new LinkedHashMap<>();
    final List<Coupon> newcomerGifts = new ArrayList<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, UserCoupon> userCoupons = new LinkedHashMap<>();
    final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Draw> draws = new LinkedHashMap<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Apply> applies = new LinkedHashMap<>();
    final Map<String, Share> shares = new LinkedHashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, String> couponCodes = new HashMap<>();
    String lastCouponCode, lastPayOrderId;
    private byte[] apk;
    private final Map<String, byte[]> images = new HashMap<>();

    State(JsonObject seed) {
        LocalDate today = today();
        for (JsonElement e : seed.getAsJsonArray("openCities")) {
            openCities.add(e.getAsString());
        }
        JsonObject version = seed.getAsJsonObject("version");
        newVersion = version.get("newverison").getAsString();
        forceUpdate = version.get("force").getAsInt();
        wechatAppId = seed.get("wechatAppId").getAsString();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("params").entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        JsonObject rule = seed.getAsJsonObject("withdrawRule");
        rulePrice = rule.get("basePrice").getAsDouble();
        ruleThirtyMin = rule.get("min").getAsInt();
        ruleThirtyPrice = rule.get("price").getAsDouble();
        ruleDesc = rule.get("desc").getAsString();
        shopTypes = seed.getAsJsonArray("shopTypes");
        ads = gson.fromJson(seed.get("ads"), new TypeToken<List<Ad>>() {}.getType());
        mchs = gson.fromJson(seed.get("mchs"), new TypeToken<List<Mch>>() {}.getType());
        for (Mch m : mchs) {
            mchById.put(m.mchID, m);
            for (Branch b : m.branches) {
                b.mch = m;
                branches.put(b.branchID, b);
            }
            for (Coupon c : m.coupons) {
                c.mch = m;
                c.validFrom = today.plusDays(c.validFromDays);
                c.validTo = today.plusDays(c.validToDays);
                coupons.put(c.id, c);
            }
            for (WzCoupon w : m.wzCoupons) {
                w.branch = branches.get(w.branchID);
                w.validDate = today.plusDays(w.validInDays);
                wzCoupons.put(w.id, w);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("newcomerGifts")) {
            newcomerGifts.add(coupons.get(e.getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            seedUser(e.getAsJsonObject());
        }
    }

    private void seedUser(JsonObject o) {
        User u = gson.fromJson(o, User.class);
        users.put(u.uid, u);
        giveNewcomerGifts(u);
        for (JsonElement e : array(o, "halfCoupons")) {
            JsonObject h = e.getAsJsonObject();
            PayOrder p = newPayOrder(u, h.get("fee").getAsDouble(), "wx");
            p.paid = true;
            p.paidDate = ts(now().minusMinutes(h.get("minutesAgo").getAsLong()));
            p.createDate = p.paidDate;
            if (u.consumeDate.isEmpty()) {
                u.consumeDate = p.paidDate;
            }
        }
        for (JsonElement e : array(o, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            UserCoupon uc;
            if (c.has("wz")) {
                WzCoupon w = wzCoupons.get(c.get("wz").getAsString());
                uc = newUserCoupon(u, null, w, w.branchID);
                addOrder(uc, 9);
            } else {
                Coupon coupon = coupons.get(c.get("coupon").getAsString());
                uc = newUserCoupon(u, coupon, null, coupon.branches.get(0));
            }
            if (c.has("used") && c.get("used").getAsBoolean()) {
                use(uc, c.get("fee").getAsDouble(), 0);
            }
        }
        for (JsonElement e : array(o, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            Txn txn = addTxn(u, t.get("type").getAsInt(), t.get("amount").getAsDouble(), t.get("inviter").getAsString());
            txn.orderDate = ts(now().minusDays(t.get("daysAgo").getAsLong()));
        }
        for (JsonElement e : array(o, "messages")) {
            JsonObject m = e.getAsJsonObject();
            msg(u, m.get("title").getAsString(), m.get("type").getAsString());
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    static State load() {
        try (InputStream in = State.class.getResourceAsStream("seed.json"); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(r).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ---- time, ids, formatting

    static LocalDateTime now() {
        return LocalDateTime.now();
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String ts(LocalDateTime t) {
        return TIME.format(t);
    }

    static String day(LocalDate d) {
        return DAY.format(d);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String next(String prefix) {
        return prefix + (++seq);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Seed urls without a scheme are files this server serves itself. */
    String abs(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + url;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Compares dotted version names number by number; a missing or unreadable part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("[^0-9]", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- users, sessions, SMS codes

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String phone, String pwd, String openid, String scene) {
        User u = new User();
        u.uid = next("u");
        u.phone = phone;
        u.pwd = pwd;
        u.openid = openid;
        users.put(u.uid, u);
        giveNewcomerGifts(u);
        msg(u, "欢迎使用半价券，新人礼包已发放", "1");
        Share share = shares.get(scene);
        if (share != null && !share.uid.equals(u.uid)) {
            u.referrer = share.uid;
            rewardSharer(users.get(share.uid), share);
        }
        return u;
    }

    /** A friend who joins through a help request (share type 4), or through a user who chose the 5折券 reward, earns the sharer a 5折券; a share for a 5折券 (type 6) earns it when made (UserRoutes). */
    private void rewardSharer(User sharer, Share share) {
        if (!"6".equals(share.type) && ("4".equals(share.type) || sharer.sharetype == 1)) {
            giveShareReward(sharer, "好友助力成功，您获得一张5折券");
        }
    }

    /** Gives a 5折券 earned by sharing, up to shareWZLimit. */
    void giveShareReward(User u, String message) {
        if (earnedByShare(u) < intParam("shareWZLimit")) {
            PayOrder p = newPayOrder(u, 0, "share");
            p.paid = true;
            p.paidDate = p.createDate;
            msg(u, message, "1");
        }
    }

    int earnedByShare(User u) {
        int n = 0;
        for (PayOrder p : payOrders.values()) {
            if (p.uid.equals(u.uid) && "share".equals(p.method)) {
                n++;
            }
        }
        return n;
    }

    Map<String, Object> login(User u) {
        Session s = new Session();
        s.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        s.uid = u.uid;
        s.expires = now().plusDays(SESSION_DAYS);
        sessions.put(s.token, s);
        u.lastLoginDate = ts(now());
        return obj("uid", u.uid, "token", s.token, "expireDate", ts(s.expires));
    }

    User auth(String token, String uid) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires.isBefore(now()) || !s.uid.equals(uid)) {
            throw new BackendStub.Refusal(403, "登录已失效，请重新登录");
        }
        return users.get(uid);
    }

    String issueSms(String phone, int type) {
        Sms s = new Sms();
        // The app's code dialogs take exactly four digits.
        s.code = digits(4);
        s.issued = now();
        sms.put(phone + "|" + type, s);
        lastSms.put(phone, s.code);
        return s.code;
    }

    /** A code is good once, for the phone and type it was sent for, within SMS_VALID_MINUTES. */
    void checkSms(String phone, String code, int type) {
        Sms s = sms.get(phone + "|" + type);
        if (s == null || code == null || !s.code.equals(code) || s.issued.plusMinutes(SMS_VALID_MINUTES).isBefore(now())) {
            throw BackendStub.Refusal.of("验证码错误或已失效");
        }
        sms.remove(phone + "|" + type);
    }

    int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    double doubleParam(String name) {
        try {
            return Double.parseDouble(params.get(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- coupons, orders, wallet

    private void giveNewcomerGifts(User u) {
        for (Coupon c : newcomerGifts) {
            Gift g = new Gift();
            g.id = next("g");
            g.uid = u.uid;
            g.coupon = c;
            gifts.put(g.id, g);
        }
    }

    UserCoupon newUserCoupon(User u, Coupon coupon, WzCoupon wz, String branchId) {
        return newUserCoupon(next("uc"), u, coupon, wz, branchId);
    }

    UserCoupon newUserCoupon(String id, User u, Coupon coupon, WzCoupon wz, String branchId) {
        UserCoupon uc = new UserCoupon();
        uc.id = id;
        uc.uid = u.uid;
        uc.coupon = coupon;
        uc.wz = wz;
        uc.branchId = branchId;
        uc.createDate = ts(now());
        userCoupons.put(uc.id, uc);
        return uc;
    }

    Order addOrder(UserCoupon uc, int orderType) {
        Order o = new Order();
        o.id = next("r");
        o.uid = uc.uid;
        o.uc = uc;
        o.orderType = orderType;
        o.orderDate = ts(now());
        orders.put(o.id, o);
        return o;
    }

    PayOrder newPayOrder(User u, double amount, String method) {
        PayOrder p = new PayOrder();
        p.id = next("p");
        p.uid = u.uid;
        p.amount = amount;
        p.method = method;
        p.createDate = ts(now());
        payOrders.put(p.id, p);
        return p;
    }

    /** The 5折券 a user holds: paid, not refunded, not yet used to win a place. */
    List<PayOrder> halfCoupons(User u) {
        List<PayOrder> list = new ArrayList<>();
        for (PayOrder p : payOrders.values()) {
            if (p.uid.equals(u.uid) && p.paid && !p.refunded && !p.bound) {
                list.add(p);
            }
        }
        return list;
    }

    List<UserCoupon> couponsOf(User u) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon uc : userCoupons.values()) {
            if (uc.uid.equals(u.uid)) {
                list.add(uc);
            }
        }
        return list;
    }

    /**
     * A shop redeems the coupon on a bill of fee, of which nodiscountFee takes no discount. A won
     * place's order turns from 9 into 7; other coupons get a new order 7.
     */
    void use(UserCoupon uc, double fee, double nodiscountFee) {
        double base = Math.max(0, fee - nodiscountFee);
        double off;
        switch (uc.type()) {
            case 1:
                off = base >= uc.coupon.useCondition ? Math.min(uc.coupon.money, base) : 0;
                break;
            case 2:
                off = Math.min(uc.coupon.money, base);
                break;
            case 3:
                off = base * uc.coupon.discount;
                break;
            default:
                off = base * 0.5;
                double limit = limitOf(uc.wz.branch.mch);
                if (limit > 0) {
                    off = Math.min(off, limit);
                }
        }
        uc.used = true;
        uc.usedDate = ts(now());
        uc.fee = round2(fee);
        uc.nodiscountFee = round2(nodiscountFee);
        uc.discountFee = round2(off);
        uc.mustFee = round2(fee - off);
        Order order = null;
        for (Order o : orders.values()) {
            if (o.uc == uc) {
                order = o;
            }
        }
        if (order == null) {
            addOrder(uc, 7);
        } else {
            order.orderType = 7;
            order.orderDate = uc.usedDate;
        }
        couponCodes.values().remove(uc.id);
    }

    private static double limitOf(Mch m) {
        try {
            return m.wzRule == null ? 0 : Double.parseDouble(m.wzRule.get("discountLimit").getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    Txn addTxn(User u, int type, double amount, String inviter) {
        Txn t = new Txn();
        t.uid = u.uid;
        t.type = type;
        t.amount = round2(amount);
        t.inviter = inviter;
        t.orderDate = ts(now());
        txns.add(t);
        return t;
    }

    Msg msg(User u, String title, String type) {
        Msg m = new Msg();
        m.id = next("n");
        m.uid = u.uid;
        m.title = title;
        m.type = type;
        m.createDate = ts(now());
        msgs.add(m);
        return m;
    }

    int unread(User u) {
        int n = 0;
        for (Msg m : msgs) {
            if (m.uid.equals(u.uid) && !m.read) {
                n++;
            }
        }
        return n;
    }

    // ---- files served beside the API

    synchronized void publishVersion(String name, int force) {
        newVersion = name;
        forceUpdate = force;
        apk = null;
    }

    /**
     * The update package: a zip of about 256 KB, large enough for DownloadService, which reports
     * progress one percent step at a time, to show it moving.
     */
    synchronized byte[] apk() {
        if (apk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("update.txt"));
                zip.write(("halfoff " + newVersion + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                byte[] filler = new byte[256 * 1024];
                new Random(newVersion.hashCode()).nextBytes(filler);
                zip.putNextEntry(new ZipEntry("classes.bin"));
                zip.write(filler);
                zip.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            apk = out.toByteArray();
        }
        return apk;
    }

    String apkSize() {
        return String.format(Locale.ROOT, "%.1fKB", apk().length / 1024.0);
    }

    /** A plain square PNG whose colour follows the name, for shop pictures, logos and QR codes. */
    synchronized byte[] image(String name) {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(name.hashCode()).getRGB();
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }
}
