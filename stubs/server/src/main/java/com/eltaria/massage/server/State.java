/*
 * Stand-in for the app server's data: everything the server holds, in memory. It is loaded from
 * seed.json (what other apps would have made) and changed by the routes in Api. Tests read it
 * through StandInServer.state().
 */
package com.eltaria.massage.server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {

    public static class Address {
        public String address, city, district, province, latitude, longitude;
    }

    public static class Wallet {
        public double available, frozen, credit, debit, unsettlement, withdrawn;
    }

    /** A store account: login, store profile, withdrawal settings and wallet. */
    public static class Account {
        public String id, phone, password;
        public String avatar, businessLicense, contactName, name, brand, alipayAccount;
        public Address address;
        public List<String> otherLicense = new ArrayList<>();
        public String wechatOpenid, alipayUserid, bankcardId;
        public Integer withdrawMethod;
        public Wallet wallet = new Wallet();
    }

    public static class BankCard {
        public String id, ownerId, branch, card, holder, identity, name;
        public Address address;
    }

    /** A service category or a service item. */
    public static class Kind {
        public String id, title, description, icon;
    }

    public static class Service {
        public String id, storeId, categoryId, itemId, name, price, time, part, intro, prompt, notice, image;
        public List<String> images = new ArrayList<>();
        public int state = 1;
        public double daysAgo;
        public long createTime;
    }

    public static class Teacher {
        public String id, storeId, nickname, phone, photo, height, weight, birthday, auditResult = "";
        public long birthdayTime;
        public int gender, auditState, serviceState;
        public boolean photoCert, realnameCert, credentialsCert;
        public Address address;
        public List<String> certificate = new ArrayList<>(), images = new ArrayList<>(), interest = new ArrayList<>();
        /** Ids of the store's services this technician offers. */
        public List<String> serviceIds = new ArrayList<>();
    }

    public static class Order {
        public String id, orderNo, storeId, teacherId, serviceId, customerPhone;
        public String serviceName, serviceImage, servicePrice;
        public Address address;
        public int state;
        /** The customer's rating 1..5, null when not rated. */
        public Integer score;
        public double daysAgo;
        public long createTime;
    }

    public static class Follow {
        public String storeId, teacherId;
        public double daysAgo;
        public long time;
    }

    public static class Notice {
        public String id, storeId, title, content;
        public double daysAgo;
        public long time;
    }

    public static class Capital {
        public String ownerId, title, remark;
        public double amount, balance, daysAgo;
        public long createTime;
    }

    public static class Withdrawal {
        public String id, ownerId, account, memo, bankcardId;
        public double amount, daysAgo;
        public int method;
        public BankCard bankcard;
        public long createTime;
    }

    public List<String> banks = new ArrayList<>();
    public List<Kind> categories = new ArrayList<>(), items = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<BankCard> bankcards = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Notice> notifications = new ArrayList<>();
    public List<Capital> capital = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();

    /** token -> account id */
    public Map<String, String> tokens = new HashMap<>();
    /** phone + "#" + SmsCode type -> code not yet used */
    public Map<String, String> codes = new HashMap<>();
    /** phone + "#" + SmsCode type -> last code sent, kept after use */
    public Map<String, String> sentCodes = new HashMap<>();
    /** phone -> last code sent to it (SMS or invite) */
    public Map<String, String> lastCodes = new HashMap<>();
    /** technician phone -> {storeId, code} of the pending invite */
    public Map<String, String[]> invites = new HashMap<>();
    /** upload token -> resource key */
    public Map<String, String> uploadTokens = new HashMap<>();
    /** resource key -> stored bytes */
    public Map<String, byte[]> files = new LinkedHashMap<>();

    private transient int nextId = 1000;
    private final transient Random random = new Random();

    /** A 1x1 grey PNG served for the pictures the seed names. */
    private static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IAAAAASUVORK5CYII=");

    /** Reads seed.json, points its "{files}" pictures at this server and computes the dates. */
    static State load(String baseUrl, long now) throws IOException {
        String text;
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        String filesUrl = baseUrl + "files/";
        State s = new Gson().fromJson(text.replace("{files}", filesUrl), State.class);
        Matcher m = Pattern.compile(Pattern.quote(filesUrl) + "([A-Za-z0-9._-]+)").matcher(text.replace("{files}", filesUrl));
        while (m.find()) s.files.put(m.group(1), SEED_PNG);
        s.init(now);
        return s;
    }

    private static long ago(long now, double days) {
        return now - Math.round(days * 86400000L);
    }

    private void init(long now) {
        for (Service sv : services) sv.createTime = ago(now, sv.daysAgo);
        for (Teacher t : teachers) t.birthdayTime = Api.parseDay(t.birthday);
        orders.sort(Comparator.comparingDouble((Order o) -> -o.daysAgo));
        for (Order o : orders) {
            o.createTime = ago(now, o.daysAgo);
            if (o.id == null) o.id = newId("o");
            o.orderNo = newOrderNo(o.createTime);
            Service sv = service(o.serviceId);
            o.serviceName = sv.name;
            o.serviceImage = sv.image;
            o.servicePrice = sv.price;
        }
        for (Follow f : follows) f.time = ago(now, f.daysAgo);
        for (Notice n : notifications) {
            n.time = ago(now, n.daysAgo);
            if (n.id == null) n.id = newId("n");
        }
        for (Withdrawal w : withdrawals) {
            w.createTime = ago(now, w.daysAgo);
            if (w.id == null) w.id = newId("w");
            if (w.method == 1) {
                w.bankcard = bankcard(w.bankcardId);
                w.account = w.bankcard.card;
            }
        }
        // Each owner's capital records end at the wallet's available sum.
        for (Account a : accounts) {
            List<Capital> own = new ArrayList<>();
            double sum = 0;
            for (Capital c : capital) {
                if (a.id.equals(c.ownerId)) {
                    c.createTime = ago(now, c.daysAgo);
                    own.add(c);
                    sum += c.amount;
                }
            }
            own.sort(Comparator.comparingLong(c -> c.createTime));
            double balance = a.wallet.available - sum;
            for (Capital c : own) {
                balance += c.amount;
                c.balance = balance;
            }
        }
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    String newOrderNo(long time) {
        return "DD" + new java.text.SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).format(new java.util.Date(time)) + (nextId++);
    }

    String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    String newToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    // ---- finders (also for tests) ----

    public synchronized Account account(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    public synchronized Account accountById(String id) {
        for (Account a : accounts) if (a.id.equals(id)) return a;
        return null;
    }

    /** The account a token belongs to, or null. */
    public synchronized Account accountByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : accountById(id);
    }

    /** provider 2 WeChat (wechatOpenid), 1 Alipay (alipayUserid). */
    public synchronized Account accountByOpenid(int provider, String openid) {
        for (Account a : accounts) {
            if (openid.equals(provider == 2 ? a.wechatOpenid : a.alipayUserid)) return a;
        }
        return null;
    }

    public synchronized Teacher teacher(String id) {
        for (Teacher t : teachers) if (t.id.equals(id)) return t;
        return null;
    }

    public synchronized Teacher teacherByPhone(String phone) {
        for (Teacher t : teachers) if (t.phone.equals(phone)) return t;
        return null;
    }

    public synchronized Service service(String id) {
        for (Service sv : services) if (sv.id.equals(id)) return sv;
        return null;
    }

    public synchronized BankCard bankcard(String id) {
        for (BankCard b : bankcards) if (b.id.equals(id)) return b;
        return null;
    }

    public synchronized List<Teacher> teachersOf(String storeId) {
        List<Teacher> out = new ArrayList<>();
        for (Teacher t : teachers) if (storeId.equals(t.storeId)) out.add(t);
        return out;
    }

    public synchronized List<Service> servicesOf(String storeId) {
        List<Service> out = new ArrayList<>();
        for (Service sv : services) if (storeId.equals(sv.storeId)) out.add(sv);
        out.sort(Comparator.comparingLong((Service sv) -> sv.createTime).reversed());
        return out;
    }

    public synchronized List<BankCard> bankcardsOf(String ownerId) {
        List<BankCard> out = new ArrayList<>();
        for (BankCard b : bankcards) if (ownerId.equals(b.ownerId)) out.add(b);
        return out;
    }

    public synchronized List<Order> ordersOf(String storeId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (storeId.equals(o.storeId)) out.add(o);
        out.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        return out;
    }

    public synchronized List<Notice> notificationsOf(String storeId) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : notifications) if (storeId.equals(n.storeId)) out.add(n);
        out.sort(Comparator.comparingLong((Notice n) -> n.time).reversed());
        return out;
    }

    public synchronized List<Capital> capitalOf(String ownerId) {
        List<Capital> out = new ArrayList<>();
        for (Capital c : capital) if (ownerId.equals(c.ownerId)) out.add(c);
        out.sort(Comparator.comparingLong((Capital c) -> c.createTime).reversed());
        return out;
    }

    public synchronized List<Withdrawal> withdrawalsOf(String ownerId) {
        List<Withdrawal> out = new ArrayList<>();
        for (Withdrawal w : withdrawals) if (ownerId.equals(w.ownerId)) out.add(w);
        out.sort(Comparator.comparingLong((Withdrawal w) -> w.createTime).reversed());
        return out;
    }

    /** The bytes stored under a resource key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }
}
