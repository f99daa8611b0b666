// Stand-in for the app's backend server (see BackendStub): the shop calls of APIServiceTTWZ:
// shop lists, shop details, branches, a shop's coupons and 5折 places, area statistics and the
// merchant template.
package com.qualerix.backendstub;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.qualerix.backendstub.State.obj;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Map<String, BackendStub.Route> r) {
        r.put("/client/mch/list", c -> {
            List<State.Branch> found = new ArrayList<>();
            for (State.Branch b : c.state.branches.values()) {
                if (inArea(b, c) && (c.p("tag").isEmpty() || c.p("tag").equals(b.mch.tag)) && matches(b, c.p("search"))) {
                    found.add(b);
                }
            }
            byDistance(found, c);
            List<Object> list = new ArrayList<>();
            for (State.Branch b : c.page(found)) {
                list.add(obj("branchID", b.branchID, "branchName", b.branchName, "tag", b.mch.tag, "summary", b.mch.summary,
                        "logoImg", c.state.abs(b.mch.logoImg), "perPrice", b.mch.perPrice, "latitude", b.latitude,
                        "longitude", b.longitude, "viewCount", b.viewCount, "wzGetAmount", wzAmounts(c.state, b)[1]));
            }
            return obj("list", list);
        });

        r.put("/client/mch/info", c -> {
            State.Branch b = branch(c.state, c.p("branchid"));
            b.viewCount++;
            State.User viewer = c.viewer();
            double lat = c.coord("lat"), lng = c.coord("lng");
            String distance = Double.isNaN(lat) || Double.isNaN(lng) ? "-1" : State.money(km(b, lat, lng));
            int[] wz = wzAmounts(c.state, b);
            return obj("mchID", b.mch.mchID, "branchName", b.branchName, "tag", b.mch.tag, "logoImg", c.state.abs(b.mch.logoImg),
                    "summary", b.mch.summary, "perPrice", b.mch.perPrice, "openHours", b.openHours, "contactPhone", b.contactPhone,
                    "city", b.city, "district", b.district, "address", b.address, "latitude", b.latitude, "longitude", b.longitude,
                    "distance", distance, "subscribe", viewer != null && viewer.subscribed.contains(b.branchID) ? 1 : 0,
                    "notify", viewer != null && viewer.notified.contains(b.branchID) ? 1 : 0, "wzExAmount", wz[0] - wz[1],
                    "shopImg", images(c.state, b.shopImg), "productImg", images(c.state, b.productImg));
        });

        r.put("/client/mch/couponlist", c -> {
            State.Mch m = mch(c.state, c.p("mchid"));
            State.Branch b = branch(c.state, c.p("branchid"));
            if (b.mch != m) {
                throw BackendStub.Refusal.of("门店不存在");
            }
            String type = c.p("type");
            LocalDate today = State.today();
            List<Object> simple = new ArrayList<>();
            List<Object> wz = new ArrayList<>();
            if (!type.equals("wz")) {
                for (State.Coupon k : m.coupons) {
                    if (k.branches.contains(b.branchID) && !k.validTo.isBefore(today)) {
                        simple.add(obj("id", k.id, "branchId", b.branchID, "mchName", m.mchName, "type", k.type, "money", k.money,
                                "discount", k.discount, "useCondition", k.useCondition, "validFromDate", State.day(k.validFrom),
                                "validToDate", State.day(k.validTo), "limitDesc", k.limitDesc, "ruleDesc", k.ruleDesc,
                                "sendAmount", k.sendAmount, "getAmount", k.getAmount));
                    }
                }
            }
            if (!type.equals("simple")) {
                for (State.WzCoupon w : m.wzCoupons) {
                    if (w.branch == b && !w.validDate.isBefore(today)) {
                        wz.add(obj("id", w.id, "validDate", State.day(w.validDate), "tag", w.tag, "rangeFrom", w.rangeFrom,
                                "rangeTo", w.rangeTo, "setAmount", w.setAmount, "getAmount", w.getAmount));
                    }
                }
            }
            return obj("simple", simple, "wz", wz);
        });

        r.put("/client/mch/branchlist", c -> {
            State.Mch m = mch(c.state, c.p("mchid"));
            List<State.Branch> found = new ArrayList<>(m.branches);
            byDistance(found, c);
            List<Object> list = new ArrayList<>();
            for (State.Branch b : found) {
                list.add(obj("branchID", b.branchID, "branchName", b.branchName, "contactPhone", b.contactPhone,
                        "latitude", b.latitude, "longitude", b.longitude));
            }
            return obj("total", list.size(), "list", list);
        });

        r.put("/client/mch/couponmch", c -> {
            List<State.Branch> found = new ArrayList<>();
            State.Coupon k = c.state.coupons.get(c.p("couponid"));
            State.WzCoupon w = c.state.wzCoupons.get(c.p("couponid"));
            if (k != null) {
                for (String id : k.branches) {
                    found.add(c.state.branches.get(id));
                }
            } else if (w != null) {
                found.add(w.branch);
            } else {
                throw BackendStub.Refusal.of("优惠券不存在");
            }
            List<Object> list = new ArrayList<>();
            for (State.Branch b : found) {
                list.add(obj("branchId", b.branchID, "branchName", b.branchName, "contactPhone", b.contactPhone,
                        "latitude", String.valueOf(b.latitude), "longitude", String.valueOf(b.longitude)));
            }
            return obj("list", list);
        });

        r.put("/client/coupon/getwzrule", c -> {
            State.Branch b = branch(c.state, c.p("branchid"));
            return b.mch.wzRule == null ? new JsonObject() : b.mch.wzRule;
        });

        r.put("/client/mch/getwzstat", c -> wzStat(c, true));
        r.put("/client/coupon/getwzcount", c -> wzStat(c, false));

        // The latest winners of 5折 places in the area.
        r.put("/client/sys/getpubuserlist", c -> {
            List<State.UserCoupon> won = new ArrayList<>();
            for (State.UserCoupon uc : c.state.userCoupons.values()) {
                if (uc.wz != null && inArea(uc.wz.branch, c)) {
                    won.add(uc);
                }
            }
            Collections.reverse(won);
            List<Object> list = new ArrayList<>();
            for (State.UserCoupon uc : won.subList(0, Math.min(10, won.size()))) {
                State.User u = c.state.users.get(uc.uid);
                list.add(obj("name", u.displayName(), "headImg", c.state.abs(u.headImg)));
            }
            return list;
        });

        r.put("/tmpl/clientmch/tmpl", c -> {
            State.Mch m = mch(c.state, c.p("mchid"));
            if (m.template == null) {
                throw BackendStub.Refusal.of("该商户暂无模板");
            }
            return m.template;
        });
    }

    private static Object wzStat(BackendStub.Call c, boolean filtered) {
        int set = 0, got = 0;
        for (State.Branch b : c.state.branches.values()) {
            if (inArea(b, c) && (!filtered || ((c.p("tag").isEmpty() || c.p("tag").equals(b.mch.tag)) && matches(b, c.p("search"))))) {
                int[] wz = wzAmounts(c.state, b);
                set += wz[0];
                got += wz[1];
            }
        }
        return obj("wzSetAmount", set, "wzGetAmount", got);
    }

    /** Places set and taken at the branch, over the days still to come. */
    static int[] wzAmounts(State s, State.Branch b) {
        int[] sum = new int[2];
        for (State.WzCoupon w : s.wzCoupons.values()) {
            if (w.branch == b && !w.validDate.isBefore(State.today())) {
                sum[0] += w.setAmount;
                sum[1] += w.getAmount;
            }
        }
        return sum;
    }

    static void openBranches(State s, String mchId, int count) {
        State.Mch m = mch(s, mchId);
        State.Branch first = m.branches.get(0);
        for (int i = 0; i < count; i++) {
            State.Branch b = new State.Branch();
            int n = m.branches.size() + 1;
            b.branchID = m.mchID + "-" + n;
            b.branchName = m.mchName + "(" + n + "号店)";
            b.contactPhone = first.contactPhone;
            b.openHours = first.openHours;
            b.province = first.province;
            b.city = first.city;
            b.district = first.district;
            b.address = first.address;
            b.latitude = first.latitude + 0.001 * n;
            b.longitude = first.longitude;
            b.mch = m;
            m.branches.add(b);
            s.branches.put(b.branchID, b);
        }
    }

    static State.Mch mch(State s, String id) {
        State.Mch m = s.mchById.get(id);
        if (m == null) {
            throw BackendStub.Refusal.of("商户不存在");
        }
        return m;
    }

    static State.Branch branch(State s, String id) {
        State.Branch b = s.branches.get(id);
        if (b == null) {
            throw BackendStub.Refusal.of("门店不存在");
        }
        return b;
    }

    private static List<Object> images(State s, List<State.Img> imgs) {
        List<Object> list = new ArrayList<>();
        for (State.Img i : imgs) {
            list.add(obj("name", i.name, "url", s.abs(i.url)));
        }
        return list;
    }

    private static boolean inArea(State.Branch b, BackendStub.Call c) {
        return sameArea(b.province, c.p("province")) && sameArea(b.city, c.p("city")) && sameArea(b.district, c.p("district"));
    }

    /** An empty filter takes every place; "深圳" and "深圳市" name the same city. */
    static boolean sameArea(String value, String filter) {
        return filter.isEmpty() || areaName(value).equals(areaName(filter));
    }

    private static String areaName(String name) {
        String n = name == null ? "" : name.trim();
        return n.endsWith("省") || n.endsWith("市") ? n.substring(0, n.length() - 1) : n;
    }

    private static boolean matches(State.Branch b, String search) {
        return search.isEmpty() || b.branchName.contains(search) || b.mch.mchName.contains(search)
                || b.mch.tag.contains(search) || b.mch.summary.contains(search);
    }

    private static void byDistance(List<State.Branch> list, BackendStub.Call c) {
        double lat = c.coord("lat"), lng = c.coord("lng");
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            list.sort(Comparator.comparingDouble(b -> km(b, lat, lng)));
        }
    }

    static double km(State.Branch b, double lat, double lng) {
        double dLat = Math.toRadians(b.latitude - lat), dLng = Math.toRadians(b.longitude - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
