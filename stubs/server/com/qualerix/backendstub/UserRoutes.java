// Stand-in for the app's backend server (see BackendStub): the signed-in user's calls of
// APIServiceTTWZ apart from coupons: profile, messages, followed shops, applications, phone and
// password, sharing, feedback, and the wallet (account, bank card, withdrawals, referred members
// and their settlement).
package com.qualerix.backendstub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.qualerix.backendstub.State.obj;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Map<String, BackendStub.Route> r) {
        r.put("/client/user/getinfo", c -> {
            State.User u = c.user();
            return obj("nickName", u.nickName, "headImg", c.state.abs(u.headImg), "phone", u.phone == null ? "" : u.phone,
                    "balance", State.money(u.balance), "qualification", c.state.halfCoupons(u).size(), "notify", u.notify,
                    "msgunreaded", c.state.unread(u), "lastLoginDate", u.lastLoginDate, "isWelcome", u.isWelcome,
                    "sharetype", u.sharetype, "distribution", u.distribution, "subscribeCount", u.subscribed.size());
        });

        r.put("/client/user/clickwelcome", c -> {
            c.user().isWelcome = "1";
            return null;
        });

        r.put("/client/sys/opennotify", c -> {
            State.User u = c.user();
            u.notify = flag(c.p("status"));
            return null;
        });

        r.put("/client/user/updatesharetype", c -> {
            State.User u = c.user();
            int type = c.i("sharetype", 0);
            if (type < 1 || type > 3) {
                throw BackendStub.Refusal.of("分享类型错误");
            }
            u.sharetype = type;
            return null;
        });

        r.put("/client/user/msglist", c -> {
            State.User u = c.user();
            List<State.Msg> mine = new ArrayList<>();
            for (State.Msg m : c.state.msgs) {
                if (m.uid.equals(u.uid)) {
                    mine.add(m);
                }
            }
            Collections.reverse(mine);
            List<Object> list = new ArrayList<>();
            for (State.Msg m : c.page(mine)) {
                list.add(obj("id", m.id, "title", m.title, "type", m.type, "createDate", m.createDate, "readed", m.read ? "1" : "0"));
            }
            return obj("total", mine.size(), "list", list);
        });

        // del=1 deletes message id, or all when id is empty; otherwise id (or all, isall=1) is marked read.
        r.put("/client/user/readmsg", c -> {
            State.User u = c.user();
            boolean del = "1".equals(c.p("del"));
            boolean all = c.p("id").isEmpty() && (del || "1".equals(c.p("isall")));
            boolean found = false;
            for (Iterator<State.Msg> it = c.state.msgs.iterator(); it.hasNext(); ) {
                State.Msg m = it.next();
                if (m.uid.equals(u.uid) && (all || m.id.equals(c.p("id")))) {
                    found = true;
                    if (del) {
                        it.remove();
                    } else {
                        m.read = true;
                    }
                }
            }
            if (!found && !all) {
                throw BackendStub.Refusal.of("消息不存在");
            }
            return null;
        });

        r.put("/client/user/suscribemch", c -> follow(c, c.user().subscribed));
        r.put("/client/user/notifymch", c -> follow(c, c.user().notified));
        r.put("/client/user/subscribelist", c -> followed(c, c.user().subscribed));
        r.put("/client/user/notifylist", c -> followed(c, c.user().notified));

        r.put("/client/sys/feedback", c -> {
            State.User u = c.user();
            if (c.p("content").isEmpty()) {
                throw BackendStub.Refusal.of("反馈内容不能为空");
            }
            c.state.feedback.add(stringMap("uid", u.uid, "title", c.p("title"), "phone", c.p("phone"),
                    "content", c.p("content"), "date", State.ts(State.now())));
            return null;
        });

        // type 1 merchant settlement, 2 agent; applydistribution is type 3, regimental commander.
        r.put("/client/sys/applymch", c -> {
            State.User u = c.user();
            int type = c.i("type", 0);
            if (type != 1 && type != 2) {
                throw BackendStub.Refusal.of("申请类型错误");
            }
            require(c, "province", "请选择所在地区");
            require(c, "city", "请选择所在地区");
            // The street address is optional: the form does not ask for it again on a resubmit.
            if (type == 1) {
                require(c, "mchname", "请填写商家名称");
            }
            require(c, "contactperson", "请填写联系人");
            // An agent may give a landline, as the agent form allows.
            String phone = type == 2 && c.p("phone").matches("(0\\d{2,3}-?)?\\d{7,8}") ? c.p("phone") : CommonRoutes.phone(c);
            State.Apply a = apply(c, u, type, phone, c.p("contactperson"));
            a.mchName = c.p("mchname");
            a.province = c.p("province");
            a.city = c.p("city");
            a.district = c.p("district");
            a.address = c.p("address");
            return obj("applyId", a.applyId);
        });

        r.put("/client/user/applydistribution", c -> {
            State.User u = c.user();
            require(c, "contactperson", "请填写姓名");
            State.Apply a = apply(c, u, 3, CommonRoutes.phone(c), c.p("contactperson"));
            return obj("applyId", a.applyId);
        });

        r.put("/client/sys/getmchapplylist", c -> {
            State.User u = c.user();
            List<Object> list = new ArrayList<>();
            for (State.Apply a : c.state.applies.values()) {
                if (a.uid.equals(u.uid)) {
                    list.add(0, obj("applyId", a.applyId, "type", a.type, "reviewed", a.reviewed, "reviewContent", a.reviewContent,
                            "mchName", a.mchName, "province", a.province, "city", a.city, "district", a.district,
                            "contactPerson", a.contactPerson, "contactPhone", a.contactPhone));
                }
            }
            return obj("list", list);
        });

        r.put("/client/sys/cancelapply", c -> {
            State.User u = c.user();
            State.Apply a = c.state.applies.get(c.p("applyid"));
            if (a == null || !a.uid.equals(u.uid)) {
                throw BackendStub.Refusal.of("申请不存在");
            }
            if (a.reviewed == 1) {
                throw BackendStub.Refusal.of("申请已通过，无法取消");
            }
            c.state.applies.remove(a.applyId);
            return null;
        });

        r.put("/client/user/bindphone", c -> {
            State.User u = c.user();
            String phone = CommonRoutes.phone(c);
            State.User owner = c.state.byPhone(phone);
            if (owner != null && owner != u) {
                throw BackendStub.Refusal.of("该手机号已被其他账号绑定");
            }
            String pwd = CommonRoutes.password(c, "pwd");
            c.state.checkSms(phone, c.p("code"), State.SMS_REGISTER_OR_BIND);
            u.phone = phone;
            u.pwd = pwd;
            return null;
        });

        r.put("/client/user/changepwd", c -> {
            State.User u = boundPhone(c);
            String pwd = CommonRoutes.password(c, "newpwd");
            c.state.checkSms(u.phone, c.p("code"), State.SMS_PASSWORD);
            u.pwd = pwd;
            return null;
        });

        // The scene names the sharer; registering or signing in through it makes the new user a
        // member referred by the sharer (see State.newUser). A new share for a 5折券 (type 6) earns it.
        r.put("/client/user/share", c -> {
            State.User u = c.user();
            String type = c.p("type");
            if (!type.matches("[1-6]")) {
                throw BackendStub.Refusal.of("分享类型错误");
            }
            State.Share share = null;
            for (State.Share each : c.state.shares.values()) {
                if (each.uid.equals(u.uid) && each.type.equals(type) && each.branchId.equals(c.p("branchid"))
                        && each.couponId.equals(c.p("couponid"))) {
                    share = each;
                }
            }
            if (share == null) {
                share = new State.Share();
                share.scene = c.state.next("sc");
                share.uid = u.uid;
                share.type = type;
                share.branchId = c.p("branchid");
                share.couponId = c.p("couponid");
                c.state.shares.put(share.scene, share);
                if ("6".equals(type)) {
                    c.state.giveShareReward(u, "分享成功，您获得一张5折券");
                }
            }
            return obj("scene", share.scene, "qrcode", c.state.abs("share/qr/" + share.scene + ".png"));
        });

        r.put("/client/user/getaccountinfo", c -> {
            State.User u = c.user();
            return obj("balance", State.money(u.balance), "consume", State.money(u.consume), "commission", State.money(u.commission),
                    "bankCard", u.bankCard, "bankType", u.bankType);
        });

        r.put("/client/user/setbankaccount", c -> {
            State.User u = boundPhone(c);
            require(c, "bankType", "请选择开户银行");
            require(c, "accountName", "请填写持卡人姓名");
            if (!c.p("bankCard").matches("\\d{12,19}")) {
                throw BackendStub.Refusal.of("银行卡号格式不正确");
            }
            c.state.checkSms(u.phone, c.p("code"), State.SMS_BANK);
            u.bankType = c.p("bankType");
            u.accountName = c.p("accountName");
            u.bankCard = c.p("bankCard");
            u.bankProvince = c.p("province");
            u.bankCity = c.p("city");
            u.openBank = c.p("openBank");
            return null;
        });

        r.put("/client/user/applywithdraw", c -> {
            State.User u = boundPhone(c);
            double amount;
            try {
                amount = State.round2(Double.parseDouble(c.p("amount")));
            } catch (NumberFormatException e) {
                throw BackendStub.Refusal.of("请输入正确的提现金额");
            }
            if (u.bankCard.isEmpty()) {
                throw BackendStub.Refusal.of("请先绑定银行卡");
            }
            double limit = c.state.doubleParam("withdrawLimit");
            if (amount <= 0 || amount < limit) {
                throw BackendStub.Refusal.of("提现金额不能低于¥" + State.money(limit));
            }
            if (amount > u.balance + 1e-9) {
                throw BackendStub.Refusal.of("提现金额超过可提现余额");
            }
            c.state.checkSms(u.phone, c.p("code"), State.SMS_WITHDRAW);
            State.Withdrawal w = new State.Withdrawal();
            w.id = c.state.next("w");
            w.uid = u.uid;
            w.amount = amount;
            w.createDate = State.ts(State.now());
            c.state.withdrawals.add(w);
            u.balance = State.round2(u.balance - amount);
            c.state.addTxn(u, 2, amount, "");
            c.state.msg(u, "提现申请已提交，金额¥" + State.money(amount), "1");
            return obj("id", w.id);
        });

        r.put("/client/user/getwithdraworderlist", c -> {
            State.User u = c.user();
            List<Object> all = new ArrayList<>();
            for (State.Withdrawal w : c.state.withdrawals) {
                if (w.uid.equals(u.uid)) {
                    all.add(0, obj("status", w.status, "amount", w.amount, "createDate", w.createDate,
                            "reviewDate", w.reviewDate, "failure", w.failure));
                }
            }
            return c.page(all);
        });

        r.put("/client/user/getcashorderlist", c -> {
            State.User u = c.user();
            List<Object> all = new ArrayList<>();
            for (State.Txn t : c.state.txns) {
                if (t.uid.equals(u.uid)) {
                    all.add(0, obj("type", t.type, "amount", t.amount, "orderDate", t.orderDate, "inviter", t.inviter));
                }
            }
            return c.page(all);
        });

        r.put("/client/user/getspreaduserlist", c -> {
            List<State.User> members = unsettled(c.state, c.user());
            List<Object> list = new ArrayList<>();
            for (State.User m : c.page(members)) {
                list.add(obj("uid", m.uid, "headimg", c.state.abs(m.headImg), "nickname", m.nickName,
                        "phone", m.phone == null ? "" : mask(m.phone),
                        "consumedate", m.consumeDate));
            }
            return obj("total", members.size(), "list", list);
        });

        r.put("/client/user/getwithdrawrule", c -> {
            int person = unsettled(c.state, c.user()).size();
            return obj("person", person, "amount", settleAmount(c.state, person), "desc", c.state.ruleDesc,
                    "rule", obj("thirty", obj("min", c.state.ruleThirtyMin, "price", c.state.ruleThirtyPrice)));
        });

        r.put("/client/user/settlespreaduser", c -> {
            State.User u = c.user();
            List<State.User> members = unsettled(c.state, u);
            if (members.isEmpty()) {
                throw BackendStub.Refusal.of("暂无可结算的会员");
            }
            double amount = settleAmount(c.state, members.size());
            for (State.User m : members) {
                m.spreadSettled = true;
            }
            u.commission = State.round2(u.commission + amount);
            u.balance = State.round2(u.balance + amount);
            c.state.addTxn(u, 10, amount, "");
            c.state.msg(u, "佣金结算成功，¥" + State.money(amount) + "已计入余额", "1");
            return obj("amount", amount);
        });
    }

    /** The operator's review of an application; an approved regimental commander becomes a distributor. */
    static void review(State s, String applyId, boolean approved, String content) {
        State.Apply a = s.applies.get(applyId);
        if (a == null) {
            throw new IllegalArgumentException("no application " + applyId);
        }
        a.reviewed = approved ? 1 : -1;
        a.reviewContent = content == null ? "" : content;
        State.User u = s.users.get(a.uid);
        if (approved && a.type == 3) {
            u.distribution = 1;
        }
        s.msg(u, approved ? "您的申请已通过审核" : "您的申请未通过审核：" + a.reviewContent, "1");
    }

    private static State.Apply apply(BackendStub.Call c, State.User u, int type, String phone, String person) {
        for (State.Apply a : c.state.applies.values()) {
            if (a.uid.equals(u.uid) && a.type == type && a.reviewed == 0) {
                throw BackendStub.Refusal.of("您已提交过申请，请等待审核");
            }
        }
        State.Apply a = new State.Apply();
        a.applyId = c.state.next("a");
        a.uid = u.uid;
        a.type = type;
        a.contactPhone = phone;
        a.contactPerson = person;
        c.state.applies.put(a.applyId, a);
        return a;
    }

    /** branchid is one id or several joined by commas (the shops checked on the list page). */
    private static Object follow(BackendStub.Call c, Set<String> branchIds) {
        int status = flag(c.p("status"));
        List<State.Branch> chosen = new ArrayList<>();
        for (String id : c.p("branchid").split(",")) {
            chosen.add(ShopRoutes.branch(c.state, id.trim()));
        }
        for (State.Branch b : chosen) {
            if (status == 1) {
                branchIds.add(b.branchID);
            } else {
                branchIds.remove(b.branchID);
            }
        }
        return null;
    }

    private static Object followed(BackendStub.Call c, Set<String> branchIds) {
        List<String> ids = new ArrayList<>(branchIds);
        Collections.reverse(ids);
        List<Object> list = new ArrayList<>();
        for (String id : c.page(ids)) {
            State.Branch b = c.state.branches.get(id);
            list.add(obj("branchID", b.branchID, "branchName", b.branchName, "tag", b.mch.tag,
                    "logoImg", c.state.abs(b.mch.logoImg), "perPrice", b.mch.perPrice));
        }
        return obj("total", ids.size(), "list", list);
    }

    private static int flag(String status) {
        if (!status.equals("0") && !status.equals("1")) {
            throw BackendStub.Refusal.of("参数错误");
        }
        return Integer.parseInt(status);
    }

    private static State.User boundPhone(BackendStub.Call c) {
        State.User u = c.user();
        if (u.phone == null || u.phone.isEmpty()) {
            throw BackendStub.Refusal.of("请先绑定手机号");
        }
        return u;
    }

    private static void require(BackendStub.Call c, String field, String msg) {
        if (c.p(field).isEmpty()) {
            throw BackendStub.Refusal.of(msg);
        }
    }

    /** Members the user referred who have not been settled yet. */
    private static List<State.User> unsettled(State s, State.User u) {
        List<State.User> list = new ArrayList<>();
        for (State.User m : s.users.values()) {
            if (u.uid.equals(m.referrer) && !m.spreadSettled) {
                list.add(m);
            }
        }
        return list;
    }

    private static double settleAmount(State s, int person) {
        return State.round2(person * (person >= s.ruleThirtyMin ? s.ruleThirtyPrice : s.rulePrice));
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static Map<String, String> stringMap(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
