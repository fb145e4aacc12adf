/*
 * Stand-in for the app server's routes: every route of the app's APIService, answered from State
 * with the app's envelope {message, code, data} (success 200, not logged in 401 "请先登录",
 * other failures 400 with the text the screens show). Pages are {total, data}, page from 1.
 */
package com.eltaria.massage.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.eltaria.massage.server.State.Account;
import com.eltaria.massage.server.State.BankCard;
import com.eltaria.massage.server.State.Capital;
import com.eltaria.massage.server.State.Follow;
import com.eltaria.massage.server.State.Kind;
import com.eltaria.massage.server.State.Notice;
import com.eltaria.massage.server.State.Order;
import com.eltaria.massage.server.State.Service;
import com.eltaria.massage.server.State.Teacher;
import com.eltaria.massage.server.State.Withdrawal;

final class Api {

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        Map<String, String> q;
        JsonObject b;
        Account me;
    }

    interface Handler {
        Object run(Req r);
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private static final String[] SMS_NAMES = {"REGISTER", "LOGIN", "MODIFYPASS", "MODIFYPHONE", "WITHDRAW", "BIND"};

    private final State s;
    private final String baseUrl;
    private final Consumer<String> log;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();

    Api(State s, String baseUrl, Consumer<String> log) {
        this.s = s;
        this.baseUrl = baseUrl;
        this.log = log;
        route("POST", "/api/public/smscode/send", false, this::sendCode);
        route("POST", "/api/store/regist", false, this::register);
        route("POST", "/api/store/login", false, this::login);
        route("POST", "/api/basic/password/set", true, this::setPassword);
        route("POST", "/api/basic/oauth/bind", false, this::oauthBind);
        route("POST", "/api/basic/oauth/code2token", false, this::code2token);
        route("POST", "/api/basic/openid/bind", true, this::openidBind);
        route("POST", "/api/basic/openid/unbind", true, this::openidUnbind);
        route("POST", "/api/basic/password/reset", false, this::resetPassword);
        route("POST", "/api/basic/password/modify", true, this::changePassword);
        route("POST", "/api/basic/phone/modify", true, this::changePhone);
        route("GET", "/api/store/info", true, r -> business(r.me));
        route("POST", "/api/store/modify", true, this::modifyStore);
        route("POST", "/api/public/qiniu/uptoken-batch", false, this::uptokens);
        route("GET", "/api/public/bank/query", false, r -> {
            List<Object> out = new ArrayList<>();
            for (String name : s.banks) out.add(map("name", name));
            return page(r, out);
        });
        route("GET", "/api/store/statis", true, this::statis);
        route("GET", "/api/basic/bankcard/query", true, r -> {
            List<Object> out = new ArrayList<>();
            for (BankCard b : s.bankcardsOf(r.me.id)) out.add(bankBean(b));
            return page(r, out);
        });
        route("POST", "/api/basic/bankcard/modify", true, this::saveBankcard);
        route("POST", "/api/basic/bankcard/remove", true, this::removeBankcard);
        route("GET", "/api/basic/notification/query", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Notice n : s.notificationsOf(r.me.id)) {
                out.add(map("id", n.id, "content", n.content, "title", n.title, "time", n.time));
            }
            return page(r, out);
        });
        route("GET", "/api/basic/capital/query", true, r -> {
            long[] range = range(r);
            List<Object> out = new ArrayList<>();
            for (Capital c : s.capitalOf(r.me.id)) {
                if (c.createTime < range[0] || c.createTime > range[1]) continue;
                out.add(map("amount", c.amount, "balance", money(c.balance), "remark", c.remark,
                        "title", c.title, "createTime", c.createTime));
            }
            return page(r, out);
        });
        route("GET", "/api/basic/widthdraw/query", true, r -> {
            long[] range = range(r);
            List<Object> out = new ArrayList<>();
            for (Withdrawal w : s.withdrawalsOf(r.me.id)) {
                if (w.createTime < range[0] || w.createTime > range[1]) continue;
                out.add(map("account", w.account, "amount", money(w.amount), "id", w.id, "memo", w.memo,
                        "method", w.method, "createTime", w.createTime,
                        "bankcard", w.bankcard == null ? null : bankBean(w.bankcard)));
            }
            return page(r, out);
        });
        route("GET", "/api/public/item/query", false, r -> kinds(r, s.items));
        route("GET", "/api/public/category/query", false, r -> kinds(r, s.categories));
        route("POST", "/api/store/service/modify", true, this::modifyService);
        route("POST", "/api/store/teacher-service/modify", true, this::teacherService);
        route("GET", "/api/store/service/query", true, this::services);
        route("GET", "/api/store/service/detail", true, r -> serviceDetail(myService(r, r.q.get("id"))));
        route("POST", "/api/store/service/delete", true, this::deleteService);
        route("GET", "/api/store/order/query", true, this::orders);
        route("GET", "/api/basic/teacher/query", true, this::searchTeachers);
        route("POST", "/api/store/teacher/modify", true, this::modifyTeacher);
        route("GET", "/api/store/teacher/query", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Teacher t : s.teachersOf(r.me.id)) out.add(teacherBean(t));
            return page(r, out);
        });
        route("GET", "/api/store/teacher/detail", true, r -> teacherDetail(myTeacher(r, r.q.get("id"))));
        route("POST", "/api/store/teacher/invite", true, this::invite);
        route("POST", "/api/store/teacher/unbind", true, r -> {
            Teacher t = myTeacher(r, str(r.b, "id"));
            t.storeId = null;
            t.serviceIds.clear();
            return "解绑成功";
        });
        route("POST", "/api/store/teacher/invite-confirm", true, this::inviteConfirm);
        route("POST", "/api/basic/user/set", true, this::userSet);
        route("POST", "/api/basic/withdraw", true, this::withdraw);
    }

    private void route(String method, String path, boolean login, Handler h) {
        routes.put(method + " " + path, new Route(login, h));
    }

    Map<String, Object> call(String method, String path, Map<String, String> query, String token, JsonObject body) {
        synchronized (s) {
            Route route = routes.get(method + " " + path);
            if (route == null) {
                boolean other = routes.containsKey(("GET".equals(method) ? "POST " : "GET ") + path);
                return envelope(other ? 405 : 404, other ? "请求方式错误" : "接口不存在", null);
            }
            Req r = new Req();
            r.q = query;
            r.b = body;
            r.me = s.accountByToken(token);
            if (route.login && r.me == null) return envelope(401, "请先登录", null);
            try {
                return envelope(200, "操作成功", route.handler.run(r));
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), null);
            }
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return map("message", message, "code", code, "data", data);
    }

    // ---- accounts ----

    private Object sendCode(Req r) {
        String phone = str(r.b, "phone");
        String type = str(r.b, "bizType");
        String name = smsName(type);
        if (name == null) throw fail("验证码类型错误");
        checkPhone(phone);
        boolean known = s.account(phone) != null;
        if (("1".equals(type) || "4".equals(type)) && known) throw fail("该手机号已注册");
        if (("2".equals(type) || "3".equals(type) || "5".equals(type)) && !known) throw fail("该手机号未注册");
        String code = s.newCode();
        s.codes.put(phone + "#" + type, code);
        s.sentCodes.put(phone + "#" + type, code);
        s.lastCodes.put(phone, code);
        // The code only goes to the log callback, with its purpose name; in this stub no text
        // message is sent to the phone, unlike the app server's send-code route, which delivers
        // the code by SMS.
        log.accept("SMS to " + phone + ": " + code + " (" + name + ")");
        return "验证码已发送";
    }

    private Object register(Req r) {
        String phone = str(r.b, "phone");
        String password = str(r.b, "password");
        checkPhone(phone);
        if (s.account(phone) != null) throw fail("该手机号已注册");
        checkPassword(password, "请输入密码");
        checkCode(phone, "1", str(r.b, "smscode"));
        Account a = newAccount(phone);
        a.password = password;
        return s.newToken(a);
    }

    private Object login(Req r) {
        String phone = str(r.b, "phone");
        String type = str(r.b, "loginType");
        String secret = str(r.b, "secret");
        checkPhone(phone);
        Account a = s.account(phone);
        if (a == null) throw fail("该手机号未注册");
        if ("1".equals(type)) {
            if (empty(secret)) throw fail("请输入密码");
            if (a.password == null) throw fail("该账号未设置密码，请使用验证码登录");
            if (!a.password.equals(secret)) throw fail("密码错误");
        } else if ("2".equals(type)) {
            checkCode(phone, "2", secret);
        } else {
            throw fail("登录方式错误");
        }
        return s.newToken(a);
    }

    private Object setPassword(Req r) {
        String password = str(r.b, "password");
        checkPassword(password, "请输入新密码");
        if (!password.equals(str(r.b, "repassword"))) throw fail("两次密码输入不一致");
        r.me.password = password;
        return "设置成功";
    }

    private Object resetPassword(Req r) {
        String phone = str(r.b, "phone");
        String password = str(r.b, "newPassword");
        checkPhone(phone);
        Account a = s.account(phone);
        if (a == null) throw fail("该手机号未注册");
        checkPassword(password, "请输入新密码");
        if (!password.equals(str(r.b, "renewPassword"))) throw fail("两次密码输入不一致");
        checkCode(phone, "3", str(r.b, "smscode"));
        a.password = password;
        return "重置成功";
    }

    private Object changePassword(Req r) {
        String old = str(r.b, "oldPassword");
        String password = str(r.b, "newPassword");
        if (empty(old)) throw fail("请输入旧密码");
        if (r.me.password == null || !r.me.password.equals(old)) throw fail("旧密码错误");
        checkPassword(password, "请输入新密码");
        if (!password.equals(str(r.b, "renewPassword"))) throw fail("两次密码输入不一致");
        r.me.password = password;
        return "修改成功";
    }

    private Object changePhone(Req r) {
        String phone = str(r.b, "phone");
        String password = str(r.b, "password");
        checkPhone(phone);
        if (s.account(phone) != null) throw fail("该手机号已注册");
        if (empty(password)) throw fail("请输入密码");
        if (r.me.password == null || !r.me.password.equals(password)) throw fail("密码错误");
        checkCode(phone, "4", str(r.b, "smscode"));
        r.me.phone = phone;
        return "修改成功";
    }

    private Object oauthBind(Req r) {
        String phone = str(r.b, "phone");
        String openid = str(r.b, "openid");
        int provider = intOr(r.b, "provider", 0);
        checkPhone(phone);
        String what = providerName(provider);
        if (empty(openid)) throw fail("授权信息无效");
        Account a = s.account(phone);
        Account other = s.accountByOpenid(provider, openid);
        if (other != null && other != a) throw fail("该" + what + "已绑定其他账号");
        checkCode(phone, "6", str(r.b, "smscode"));
        if (a == null) a = newAccount(phone);
        setOpenid(a, provider, openid);
        return map("token", s.newToken(a), "hasPassword", a.password != null);
    }

    private Object code2token(Req r) {
        int provider = intOr(r.b, "provider", 0);
        String code = str(r.b, "code");
        String openid = str(r.b, "openid");
        providerName(provider);
        // In this stub the openid is built from the code itself ("alipay-" or "wechat-" plus the
        // code), and a WeChat openid sent by the client is taken as it stands. Nothing asks Alipay
        // or WeChat. In a real OAuth exchange, the provider turns the code into the user's id.
        if (provider == 1) {
            if (empty(code)) throw fail("支付宝授权失败");
            openid = "alipay-" + code;
        } else if (empty(openid)) {
            if (empty(code)) throw fail("微信授权失败");
            openid = "wechat-" + code;
        }
        Account a = s.accountByOpenid(provider, openid);
        return map("appid", str(r.b, "appid"), "code", code, "openid", openid,
                "token", a == null ? null : s.newToken(a), "provider", provider);
    }

    private Object openidBind(Req r) {
        int provider = intOr(r.b, "provider", 0);
        String openid = str(r.b, "openid");
        String what = providerName(provider);
        if (empty(openid)) throw fail("授权信息无效");
        Account other = s.accountByOpenid(provider, openid);
        if (other != null && other != r.me) throw fail("该" + what + "已绑定其他账号");
        setOpenid(r.me, provider, openid);
        return "绑定成功";
    }

    private Object openidUnbind(Req r) {
        int provider = intOr(r.b, "provider", 0);
        String what = providerName(provider);
        if (empty(provider == 2 ? r.me.wechatOpenid : r.me.alipayUserid)) throw fail("尚未绑定" + what);
        setOpenid(r.me, provider, null);
        return "解绑成功";
    }

    private Account newAccount(String phone) {
        Account a = new Account();
        a.id = s.newId("s");
        a.phone = phone;
        a.withdrawMethod = 1;
        s.accounts.add(a);
        return a;
    }

    private static void setOpenid(Account a, int provider, String openid) {
        if (provider == 2) a.wechatOpenid = openid;
        else a.alipayUserid = openid;
    }

    private static String providerName(int provider) {
        if (provider == 2) return "微信";
        if (provider == 1) return "支付宝";
        throw fail("不支持的登录方式");
    }

    private void checkCode(String phone, String type, String code) {
        if (empty(code)) throw fail("请输入验证码");
        String key = phone + "#" + type;
        if (!code.equals(s.codes.get(key))) throw fail("验证码错误");
        s.codes.remove(key);
    }

    private static void checkPhone(String phone) {
        if (empty(phone)) throw fail("请输入电话号码");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    }

    private static void checkPassword(String password, String emptyMessage) {
        if (empty(password)) throw fail(emptyMessage);
        if (password.length() < 6 || password.length() > 20) throw fail("密码长度为6-20位");
    }

    // ---- store ----

    private Map<String, Object> business(Account a) {
        Map<String, Object> statis = map("unsettlement", money(a.wallet.unsettlement), "withdraw", money(a.wallet.withdrawn));
        Map<String, Object> wallet = map("available", money(a.wallet.available),
                "balance", money(a.wallet.available + a.wallet.frozen), "credit", money(a.wallet.credit),
                "debit", money(a.wallet.debit), "frozen", money(a.wallet.frozen), "statis", statis);
        String account = null, accountName = null;
        if (a.withdrawMethod != null && a.withdrawMethod == 2) {
            account = a.alipayAccount;
            accountName = "支付宝";
        } else {
            BankCard card = a.bankcardId == null ? null : s.bankcard(a.bankcardId);
            if (card != null && a.id.equals(card.ownerId)) {
                account = card.card;
                accountName = card.name;
            }
        }
        Map<String, Object> userSet = map("account", account, "accountName", accountName,
                "alipayUserid", a.alipayUserid, "wechatOpenid", a.wechatOpenid,
                "bankcardId", a.bankcardId, "withdrawMethod", a.withdrawMethod);
        return map("phone", a.phone, "avatar", a.avatar, "businessLicense", a.businessLicense,
                "contactName", a.contactName, "name", a.name, "brand", a.brand, "alipayAccount", a.alipayAccount,
                "address", a.address, "otherLicense", a.otherLicense, "userSet", userSet, "wallet", wallet);
    }

    private Object modifyStore(Req r) {
        if (empty(str(r.b, "name"))) throw fail("请输入店铺名称");
        Account a = r.me;
        if (r.b.has("avatar")) a.avatar = str(r.b, "avatar");
        if (r.b.has("businessLicense")) a.businessLicense = str(r.b, "businessLicense");
        if (r.b.has("contactName")) a.contactName = str(r.b, "contactName");
        a.name = str(r.b, "name");
        if (r.b.has("brand")) a.brand = str(r.b, "brand");
        if (r.b.has("alipayAccount")) a.alipayAccount = str(r.b, "alipayAccount");
        if (r.b.has("address")) a.address = address(r.b);
        if (r.b.has("otherLicense")) a.otherLicense = strings(r.b, "otherLicense");
        return "修改成功";
    }

    private Object statis(Req r) {
        long[] range = range(r);
        int count = 0, complete = 0, rated = 0, perfect = 0, follows = 0;
        double amount = 0;
        for (Order o : s.ordersOf(r.me.id)) {
            if (o.createTime < range[0] || o.createTime > range[1]) continue;
            count++;
            if (o.state == 5) {
                complete++;
                amount += number(o.servicePrice);
            }
            if (o.score != null) {
                rated++;
                if (o.score == 5) perfect++;
            }
        }
        for (Follow f : s.follows) {
            if (r.me.id.equals(f.storeId) && f.time >= range[0] && f.time <= range[1]) follows++;
        }
        return map("follow", map("count", String.valueOf(follows)),
                "order", map("complete", complete, "completeAmount", money(amount), "count", String.valueOf(count)),
                "score", map("count", String.valueOf(rated), "perfect", String.valueOf(perfect)));
    }

    // ---- money ----

    private static Map<String, Object> bankBean(BankCard b) {
        return map("branch", b.branch, "card", b.card, "holder", b.holder, "identity", b.identity,
                "name", b.name, "id", b.id, "address", b.address);
    }

    private Object saveBankcard(Req r) {
        String id = str(r.b, "id");
        String name = str(r.b, "name");
        String card = str(r.b, "card");
        String identity = str(r.b, "identity");
        if (name == null || !s.banks.contains(name)) throw fail("请选择开户银行");
        if (address(r.b) == null) throw fail("请选择开户行所在地");
        if (empty(str(r.b, "branch"))) throw fail("请输入支行名称");
        if (card == null || !card.matches("\\d{12,19}")) throw fail("请输入正确的银行卡账号");
        if (empty(str(r.b, "holder"))) throw fail("请输入持卡人姓名");
        if (identity == null || !identity.matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("请输入正确的身份证号码");
        BankCard b;
        if (empty(id)) {
            b = new BankCard();
            b.id = s.newId("b");
            b.ownerId = r.me.id;
        } else {
            b = s.bankcard(id);
            if (b == null || !r.me.id.equals(b.ownerId)) throw fail("银行卡不存在");
        }
        for (BankCard other : s.bankcardsOf(r.me.id)) {
            if (other != b && other.card.equals(card)) throw fail("该银行卡已绑定");
        }
        b.name = name;
        b.card = card;
        b.identity = identity;
        b.branch = str(r.b, "branch");
        b.holder = str(r.b, "holder");
        b.address = address(r.b);
        if (!s.bankcards.contains(b)) s.bankcards.add(b);
        return "保存成功";
    }

    private Object removeBankcard(Req r) {
        BankCard b = s.bankcard(String.valueOf(str(r.b, "id")));
        if (b == null || !r.me.id.equals(b.ownerId)) throw fail("银行卡不存在");
        s.bankcards.remove(b);
        if (b.id.equals(r.me.bankcardId)) r.me.bankcardId = null;
        return "解绑成功";
    }

    private Object userSet(Req r) {
        Integer method = r.b.has("withdrawMethod") && !r.b.get("withdrawMethod").isJsonNull() ? intOr(r.b, "withdrawMethod", 0) : null;
        String cardId = str(r.b, "bankcardId");
        if (method != null && method != 1 && method != 2) throw fail("请选择提现方式");
        if (!empty(cardId)) {
            BankCard b = s.bankcard(cardId);
            if (b == null || !r.me.id.equals(b.ownerId)) throw fail("银行卡不存在");
            r.me.bankcardId = cardId;
        }
        if (method != null) r.me.withdrawMethod = method;
        return "设置成功";
    }

    private Object withdraw(Req r) {
        Account me = r.me;
        int method = intOr(r.b, "method", 0);
        String account = str(r.b, "account");
        String amountText = str(r.b, "amount");
        if (method != 1 && method != 2) throw fail("请选择提现方式");
        if (empty(account)) throw fail(method == 1 ? "请选择提现银行卡" : "请输入支付宝账号");
        BankCard card = null;
        if (method == 1) {
            for (BankCard b : s.bankcardsOf(me.id)) if (b.card.equals(account)) card = b;
            if (card == null) throw fail("银行卡不存在");
        }
        if (empty(amountText)) throw fail("请输入提现金额");
        double amount;
        try {
            amount = Math.round(Double.parseDouble(amountText) * 100) / 100.0;
        } catch (NumberFormatException e) {
            throw fail("请输入正确的提现金额");
        }
        if (amount < 100) throw fail("提现金额必须100元以上");
        if (amount > me.wallet.available + 1e-9) throw fail("余额不足");
        checkCode(me.phone, "5", str(r.b, "smscode"));
        me.wallet.available = Math.round((me.wallet.available - amount) * 100) / 100.0;
        me.wallet.withdrawn += amount;
        me.wallet.debit += amount;
        long now = System.currentTimeMillis();
        Withdrawal w = new Withdrawal();
        w.id = s.newId("w");
        w.ownerId = me.id;
        w.account = account;
        w.amount = amount;
        w.method = method;
        w.memo = "审核中";
        w.bankcardId = card == null ? null : card.id;
        w.bankcard = card == null ? null : gson.fromJson(gson.toJson(card), BankCard.class);
        w.createTime = now;
        s.withdrawals.add(w);
        Capital c = new Capital();
        c.ownerId = me.id;
        c.amount = -amount;
        c.balance = me.wallet.available;
        c.title = "提现";
        c.remark = method == 1 ? "提现至" + card.name + "(尾号" + account.substring(account.length() - 4) + ")" : "提现至支付宝" + account;
        c.createTime = now;
        s.capital.add(c);
        return "提现申请已提交";
    }

    // ---- services ----

    private static Object kinds(Req r, List<Kind> list) {
        List<Object> out = new ArrayList<>();
        for (Kind k : list) out.add(map("id", k.id, "description", k.description, "icon", k.icon, "title", k.title));
        return page(r, out);
    }

    private static Kind kind(List<Kind> list, String id) {
        for (Kind k : list) if (k.id.equals(id)) return k;
        return null;
    }

    private Service myService(Req r, String id) {
        Service sv = id == null ? null : s.service(id);
        if (sv == null || !r.me.id.equals(sv.storeId)) throw fail("服务不存在");
        return sv;
    }

    private Teacher myTeacher(Req r, String id) {
        Teacher t = id == null ? null : s.teacher(id);
        if (t == null || !r.me.id.equals(t.storeId)) throw fail("技师不存在");
        return t;
    }

    private Object services(Req r) {
        String teacherId = r.q.get("teacherId");
        Teacher t = empty(teacherId) ? null : myTeacher(r, teacherId);
        List<Object> out = new ArrayList<>();
        for (Service sv : s.servicesOf(r.me.id)) {
            out.add(map("id", sv.id, "image", sv.image, "name", sv.name, "price", sv.price, "state", sv.state,
                    "teacherEnable", t != null && t.serviceIds.contains(sv.id), "time", sv.time));
        }
        return page(r, out);
    }

    private Object serviceDetail(Service sv) {
        Kind category = kind(s.categories, sv.categoryId);
        Kind item = kind(s.items, sv.itemId);
        return map("id", sv.id, "categoryId", sv.categoryId, "categoryName", category == null ? "" : category.title,
                "image", sv.image, "intro", sv.intro, "itemId", sv.itemId, "itemName", item == null ? "" : item.title,
                "notice", sv.notice, "part", sv.part, "prompt", sv.prompt, "images", sv.images,
                "name", sv.name, "price", sv.price, "time", sv.time);
    }

    private Object modifyService(Req r) {
        String id = str(r.b, "id");
        String price = str(r.b, "price");
        String time = str(r.b, "time");
        if (empty(str(r.b, "name"))) throw fail("请输入服务名称");
        if (kind(s.categories, String.valueOf(str(r.b, "categoryId"))) == null) throw fail("请选择服务类别");
        if (kind(s.items, String.valueOf(str(r.b, "itemId"))) == null) throw fail("请选择服务项目");
        if (empty(price) || !(number(price) > 0)) throw fail("请输入正确的价格");
        if (empty(time) || !time.matches("\\d+")) throw fail("请输入正确的时长");
        if (empty(str(r.b, "image"))) throw fail("请选择封面图");
        Service sv;
        if (empty(id)) {
            sv = new Service();
            sv.id = s.newId("sv");
            sv.storeId = r.me.id;
            sv.createTime = System.currentTimeMillis();
            s.services.add(sv);
        } else {
            sv = myService(r, id);
        }
        sv.name = str(r.b, "name");
        sv.categoryId = str(r.b, "categoryId");
        sv.itemId = str(r.b, "itemId");
        sv.price = price;
        sv.time = time;
        sv.part = str(r.b, "part");
        sv.intro = str(r.b, "intro");
        sv.prompt = str(r.b, "prompt");
        sv.notice = str(r.b, "notice");
        sv.image = str(r.b, "image");
        List<String> images = strings(r.b, "images");
        sv.images = images == null ? new ArrayList<>() : images;
        return empty(id) ? "提交成功" : "修改成功";
    }

    private Object deleteService(Req r) {
        Service sv = myService(r, str(r.b, "id"));
        s.services.remove(sv);
        for (Teacher t : s.teachers) t.serviceIds.remove(sv.id);
        return "删除成功";
    }

    private Object teacherService(Req r) {
        Teacher t = myTeacher(r, str(r.b, "id"));
        Service sv = myService(r, str(r.b, "serviceId"));
        boolean enable = "true".equals(str(r.b, "enable"));
        t.serviceIds.remove(sv.id);
        if (enable) t.serviceIds.add(sv.id);
        return enable ? "已添加" : "已取消";
    }

    // ---- orders ----

    private Object orders(Req r) {
        long[] range = range(r);
        String state = r.q.get("state");
        int wanted;
        try {
            wanted = empty(state) ? 0 : Integer.parseInt(state);
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
        List<Object> out = new ArrayList<>();
        for (Order o : s.ordersOf(r.me.id)) {
            if (wanted != 0 && o.state != wanted) continue;
            if (o.createTime < range[0] || o.createTime > range[1]) continue;
            Teacher t = o.teacherId == null ? null : s.teacher(o.teacherId);
            out.add(map("createTime", o.createTime, "customerPhone", o.customerPhone, "id", o.id, "orderNo", o.orderNo,
                    "serviceImage", o.serviceImage, "serviceName", o.serviceName, "servicePrice", o.servicePrice,
                    "state", o.state, "teacherNickName", t == null ? "" : t.nickname,
                    "teacherPhone", t == null ? "" : t.phone, "address", o.address));
        }
        return page(r, out);
    }

    // ---- technicians ----

    private Map<String, Object> orderStatis(Teacher t) {
        int count = 0, complete = 0;
        double amount = 0;
        for (Order o : s.orders) {
            if (!t.id.equals(o.teacherId)) continue;
            count++;
            if (o.state == 5) {
                complete++;
                amount += number(o.servicePrice);
            }
        }
        return map("complete", complete, "completeAmount", money(amount), "count", String.valueOf(count));
    }

    private Map<String, Object> followStatis(Teacher t) {
        int count = 0;
        for (Follow f : s.follows) if (t.id.equals(f.teacherId)) count++;
        return map("count", String.valueOf(count));
    }

    private Map<String, Object> teacherBean(Teacher t) {
        return map("id", t.id, "nickname", t.nickname, "phone", t.phone, "photo", t.photo, "photoCert", t.photoCert,
                "realnameCert", t.realnameCert, "serviceState", t.serviceState, "auditState", t.auditState,
                "gender", t.gender, "credentialsCert", t.credentialsCert, "address", t.address,
                "followStatis", followStatis(t), "orderStatis", orderStatis(t));
    }

    private Object teacherDetail(Teacher t) {
        List<String> names = new ArrayList<>();
        for (String id : t.serviceIds) {
            Service sv = s.service(id);
            if (sv != null) names.add(sv.name);
        }
        return map("address", t.address, "id", t.id, "auditResult", t.auditResult == null ? "" : t.auditResult,
                "nickname", t.nickname, "phone", t.phone, "photo", t.photo, "height", t.height, "weight", t.weight,
                "auditState", t.auditState, "birthday", t.birthdayTime, "certificate", t.certificate,
                "images", t.images, "interest", t.interest, "serviceName", names,
                "followStatis", followStatis(t), "orderStatis", orderStatis(t), "gender", t.gender,
                "serviceState", t.serviceState, "credentialsCert", t.credentialsCert, "photoCert", t.photoCert,
                "realnameCert", t.realnameCert);
    }

    private Object searchTeachers(Req r) {
        String phone = r.q.get("phone");
        List<Object> out = new ArrayList<>();
        for (Teacher t : s.teachers) {
            if (t.storeId != null) continue;
            if (!empty(phone) && !t.phone.contains(phone)) continue;
            out.add(teacherBean(t));
        }
        return page(r, out);
    }

    private Object modifyTeacher(Req r) {
        Teacher t = myTeacher(r, str(r.b, "id"));
        int gender = intOr(r.b, "gender", 0);
        long birthday;
        if (empty(str(r.b, "photo"))) throw fail("请选择头像");
        if (empty(str(r.b, "nickName"))) throw fail("请输入昵称");
        if (gender != 1 && gender != 2) throw fail("请选择性别");
        try {
            birthday = parseDay(str(r.b, "birthday"));
        } catch (RuntimeException e) {
            throw fail("请选择生日");
        }
        if (empty(str(r.b, "height"))) throw fail("请输入身高");
        if (empty(str(r.b, "weight"))) throw fail("请输入体重");
        List<String> images = strings(r.b, "images");
        List<String> certificate = strings(r.b, "certificate");
        if (images == null || images.isEmpty()) throw fail("请选择照片");
        if (certificate == null || certificate.isEmpty()) throw fail("请选择证书");
        t.photo = str(r.b, "photo");
        t.nickname = str(r.b, "nickName");
        t.gender = gender;
        t.birthdayTime = birthday;
        t.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(birthday));
        t.height = str(r.b, "height");
        t.weight = str(r.b, "weight");
        t.images = images;
        t.certificate = certificate;
        List<String> interest = strings(r.b, "interest");
        if (interest != null) t.interest = interest;
        if (address(r.b) != null) t.address = address(r.b);
        return "修改成功";
    }

    private Object invite(Req r) {
        String id = str(r.b, "id");
        Teacher t = id == null ? null : s.teacher(id);
        if (t == null) throw fail("技师不存在");
        if (r.me.id.equals(t.storeId)) throw fail("该技师已是本店技师");
        if (t.storeId != null) throw fail("该技师已绑定其他门店");
        String code = s.newCode();
        s.invites.put(t.phone, new String[]{r.me.id, code});
        s.lastCodes.put(t.phone, code);
        log.accept("Invite code for " + t.phone + ": " + code);
        return "邀请已发送，请向技师索取验证码";
    }

    private Object inviteConfirm(Req r) {
        String code = str(r.b, "code");
        String phone = str(r.b, "phone");
        if (empty(code)) throw fail("请输入验证码");
        Teacher t = phone == null ? null : s.teacherByPhone(phone);
        if (t == null) throw fail("技师不存在");
        String[] invite = s.invites.get(phone);
        if (invite == null || !invite[0].equals(r.me.id)) throw fail("请先邀请技师");
        if (!invite[1].equals(code)) throw fail("验证码错误");
        if (t.storeId != null && !t.storeId.equals(r.me.id)) throw fail("该技师已绑定其他门店");
        t.storeId = r.me.id;
        s.invites.remove(phone);
        return "确认成功";
    }

    // ---- uploads ----

    private Object uptokens(Req r) {
        JsonElement data = r.b.get("data");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) throw fail("请选择上传文件");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            String filename = e.isJsonObject() ? str(e.getAsJsonObject(), "filename") : null;
            if (empty(filename)) throw fail("文件名不能为空");
            int dot = filename.lastIndexOf('.');
            String ext = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
            String key = s.newId("f") + "-" + UUID.randomUUID().toString().substring(0, 8) + (ext.isEmpty() ? "" : "." + ext);
            // In this stub the upload token is only a random "up-" string, kept in State against
            // its key, and the upload action points back at baseUrl. A real Qiniu upload token is
            // signed with the account's access key, so that Qiniu's own upload endpoint accepts
            // it.
            String token = "up-" + UUID.randomUUID().toString().replace("-", "");
            s.uploadTokens.put(token, key);
            out.add(map("accessUrl", baseUrl + "files/", "action", baseUrl + "qiniu/upload", "filename", filename,
                    "resourceKey", key, "uploadToken", token));
        }
        return out;
    }

    // ---- helpers ----

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object page(Req r, List<Object> all) {
        int page, limit;
        try {
            page = empty(r.q.get("page")) ? 1 : Integer.parseInt(r.q.get("page"));
            limit = empty(r.q.get("limit")) ? 10 : Integer.parseInt(r.q.get("limit"));
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
        if (page < 1 || limit < 1) throw fail("参数错误");
        long from = (long) (page - 1) * limit;
        List<Object> data = from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
        return map("total", all.size(), "data", data);
    }

    /** startTime/endTime query params as [from, to] in ms; a bare day as its end covers the whole day. */
    private static long[] range(Req r) {
        long from = empty(r.q.get("startTime")) ? Long.MIN_VALUE : parseTime(r.q.get("startTime"), false);
        long to = empty(r.q.get("endTime")) ? Long.MAX_VALUE : parseTime(r.q.get("endTime"), true);
        if (from > to) throw fail("开始时间不能晚于结束时间");
        return new long[]{from, to};
    }

    private static long parseTime(String text, boolean end) {
        String t = text.trim();
        if (t.matches("\\d{10,}")) return Long.parseLong(t);
        String[] withTime = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"};
        for (String f : withTime) {
            Long v = parse(t, f);
            if (v != null) return v;
        }
        try {
            long day = parseDay(t);
            return end ? day + 86400000L - 1 : day;
        } catch (RuntimeException e) {
            throw fail("时间格式错误");
        }
    }

    /** A day ("yyyy-MM-dd", "yyyy/MM/dd", "yyyy年MM月dd日" or ms) as the ms of its start. */
    static long parseDay(String text) {
        String t = text == null ? "" : text.trim();
        if (t.matches("\\d{10,}")) return Long.parseLong(t);
        for (String f : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "yyyy年MM月dd日", "yyyy.MM.dd"}) {
            Long v = parse(t, f);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("not a day: " + text);
    }

    private static Long parse(String text, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.ROOT);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(text, pos);
        return d == null || pos.getIndex() != text.length() ? null : d.getTime();
    }

    static String smsType(String purpose) {
        for (int i = 0; i < SMS_NAMES.length; i++) if (SMS_NAMES[i].equalsIgnoreCase(purpose)) return String.valueOf(i + 1);
        return purpose;
    }

    private static String smsName(String type) {
        if (type == null || !type.matches("[1-6]")) return null;
        return SMS_NAMES[Integer.parseInt(type) - 1];
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOr(JsonObject o, String name, int def) {
        try {
            String v = str(o, name);
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<String> strings(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) return null;
        List<String> out = new ArrayList<>();
        for (JsonElement x : (JsonArray) e) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    private State.Address address(JsonObject o) {
        JsonElement e = o.get("address");
        return e == null || !e.isJsonObject() ? null : gson.fromJson(e, State.Address.class);
    }
}
