// Stand-in for the app's backend server (see BackendStub): the common calls of APIServiceTTWZ:
// version check, open cities, ads, shop types, system parameters, SMS codes, login, register and
// password recovery.
package com.qualerix.backendstub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.qualerix.backendstub.State.obj;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(Map<String, BackendStub.Route> r) {
        r.put("/client/common/checkversion", c -> {
            State s = c.state;
            boolean older = State.compareVersions(c.p("version"), s.newVersion) < 0;
            return obj("needupdate", older ? 1 : 0, "force", older ? s.forceUpdate : 0,
                    "newverison", s.newVersion, "updateurl", s.abs(BackendStub.APK_PATH), "size", s.apkSize());
        });

        r.put("/client/sys/getopencitylist", c -> c.state.openCities);

        r.put("/client/sys/adlist", c -> {
            List<Object> list = new ArrayList<>();
            for (State.Ad a : c.state.ads) {
                if ((c.p("type").isEmpty() || c.p("type").equals(a.type))
                        && (a.city == null || a.city.isEmpty() || ShopRoutes.sameArea(a.city, c.p("city")))) {
                    list.add(obj("id", a.id, "campaignID", a.campaignID, "clickType", a.clickType, "content", a.content,
                            "contentUrl", a.contentUrl, "mchID", a.mchID, "mchName", a.mchName, "branchID", a.branchID,
                            "title", a.title, "summary", a.summary, "tag", a.tag, "imgUrl", c.state.abs(a.imgUrl)));
                }
            }
            return list;
        });

        r.put("/client/mch/taglist", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : c.state.shopTypes) {
                list.add(obj("tag", e.getAsJsonObject().get("tag").getAsString(),
                        "logo", c.state.abs(e.getAsJsonObject().get("logo").getAsString())));
            }
            return list;
        });

        // Each entry carries its name and value twice: SystemParam reads fieldName/fieldValue,
        // while two presenters read the same array as name/value.
        r.put("/client/sys/getparams", c -> {
            List<Object> list = new ArrayList<>();
            for (String key : c.p("key").split(",")) {
                String value = c.state.params.get(key.trim());
                if (value != null) {
                    list.add(obj("fieldName", key.trim(), "fieldValue", value, "name", key.trim(), "value", value));
                }
            }
            return list;
        });

        r.put("/client/common/sendsms", c -> {
            String phone = phone(c);
            int type = c.i("type", 0);
            if (type < State.SMS_REGISTER_OR_BIND || type > State.SMS_PASSWORD) {
                throw BackendStub.Refusal.of("短信类型错误");
            }
            c.state.issueSms(phone, type);
            return null;
        });

        r.put("/client/login/phonelogin", c -> {
            State.User u = c.state.byPhone(c.p("phone"));
            if (u == null) {
                throw BackendStub.Refusal.of("该手机号未注册");
            }
            if (u.pwd == null || !u.pwd.equals(c.p("pwd"))) {
                throw BackendStub.Refusal.of("密码错误");
            }
            return c.state.login(u);
        });

        r.put("/client/login/phonereg", c -> {
            String phone = phone(c);
            if (c.state.byPhone(phone) != null) {
                throw BackendStub.Refusal.of("该手机号已注册");
            }
            String pwd = password(c, "pwd");
            c.state.checkSms(phone, c.p("code"), State.SMS_REGISTER_OR_BIND);
            State.User u = c.state.newUser(phone, pwd, null, c.p("scene"));
            return obj("uid", u.uid);
        });

        r.put("/client/user/findpwd", c -> {
            State.User u = c.state.byPhone(c.p("phone"));
            if (u == null) {
                throw BackendStub.Refusal.of("该手机号未注册");
            }
            String pwd = password(c, "newpwd");
            c.state.checkSms(u.phone, c.p("code"), State.SMS_PASSWORD);
            u.pwd = pwd;
            return null;
        });

        r.put("/client/login/thirdlogin", c -> {
            String code = c.p("code");
            if (!code.startsWith("wx-") || code.length() <= 3) {
                throw BackendStub.Refusal.of("微信授权失败，请重试");
            }
            String openid = code.substring(3);
            State.User u = null;
            for (State.User each : c.state.users.values()) {
                if (openid.equals(each.openid)) {
                    u = each;
                }
            }
            if (u == null) {
                u = c.state.newUser(null, null, openid, c.p("scene"));
                u.nickName = "微信用户" + u.uid;
                u.headImg = "img/head-" + u.uid + ".png";
            }
            return c.state.login(u);
        });
    }

    static String phone(BackendStub.Call c) {
        String phone = c.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw BackendStub.Refusal.of("手机号码格式不正确");
        }
        return phone;
    }

    static String password(BackendStub.Call c, String field) {
        String pwd = c.p(field);
        if (pwd.length() < 6) {
            throw BackendStub.Refusal.of("密码不能少于6位");
        }
        return pwd;
    }
}
