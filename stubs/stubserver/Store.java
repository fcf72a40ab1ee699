/*
 * Stand-in of the app's server for local runs and tests: its in-memory state (accounts, codes,
 * credit, cards, loans, addresses, orders) and the seed catalogue (categories, brands, goods,
 * banks, contracts, dictionaries).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final double RATE = 0.005;
    static final SecureRandom RND = new SecureRandom();

    static final class User {
        final int id;
        final String mobile, userName, token;
        String password, realName = "", idCard = "", cmbcAt = "";
        int failed, cmbc;
        JsonObject contact;
        boolean employee, canCreditApply = true, idCardVerify, faceLiveVerify, withdrawAuth, withholdAuth;
        final Credit cash = new Credit(), inst = new Credit();
        App app;
        Card pendingCard, pendingRebind;
        final List<Card> cards = new ArrayList<>();
        final List<Address> addrs = new ArrayList<>();

        User(String mobile, String password) {
            id = next();
            this.mobile = mobile;
            this.userName = mobile;
            this.password = password;
            token = hex(16);
        }

        Credit credit(String businessType) {
            return "Instalment".equals(businessType) ? inst : cash;
        }
    }

    static final class Credit {
        double credit, freeze, available;
        int status, leftDays;
        String timeout = "";
        LocalDate refusedOn;
    }

    static final class App {
        final int id = next();
        int status = 1, step = 11;
        String token = "";
    }

    static final class Card {
        int id;
        String type, bankNo, bankName, number, mobile, md5, loanNo;
        boolean withhold, switched;
    }

    static final class Term {
        int n;
        LocalDate due;
        double p, i, paidOd;
        boolean paid;
        String paidAt = "";
    }

    static final class Loan {
        final int id = next();
        final String loanNo = "LN" + id;
        String type, purpose = "", status = "Init", name, cardMd5, time = "";
        User user;
        double amount;
        int term, vendor;
        final List<Term> terms = new ArrayList<>();
    }

    static final class Address {
        int id;
        String name, mobile, province, city, district, detail;
        boolean def;
    }

    static final class Order {
        final long id = next();
        final String no = "GO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id;
        User user;
        Goods g;
        Address to;
        double amount, alreadyInstall, cashDue;
        int status, payType, cashType, alreadyPayType, alreadyTerm, fqStatus;
        String time, shipName = "", nu = "";
        Loan loan;
        final List<String[]> traces = new ArrayList<>();
    }

    static final class Goods {
        final int id, brand, cat, sales;
        final String title, model;
        final double price;
        final boolean free;

        Goods(int id, String title, String model, int brand, int cat, double price, int sales, boolean free) {
            this.id = id;
            this.title = title;
            this.model = model;
            this.brand = brand;
            this.cat = cat;
            this.price = price;
            this.sales = sales;
            this.free = free;
        }
    }

    /** Categories: id, parent id (0 for level one), title. */
    static final String[][] CATS = {
            {"1", "0", "手机数码"}, {"11", "1", "手机通讯"}, {"111", "11", "手机"}, {"112", "11", "对讲机"},
            {"12", "1", "数码配件"}, {"121", "12", "耳机"}, {"122", "12", "充电宝"},
            {"2", "0", "电脑办公"}, {"21", "2", "电脑整机"}, {"211", "21", "笔记本"}, {"212", "21", "平板电脑"},
            {"22", "2", "电脑外设"}, {"221", "22", "键盘"}, {"222", "22", "鼠标"},
            {"3", "0", "家用电器"}, {"31", "3", "大家电"}, {"311", "31", "空调"}, {"312", "31", "冰箱"},
            {"32", "3", "厨卫电器"}, {"321", "32", "电饭煲"}, {"322", "32", "微波炉"}};
    /** Brands: id, name, English name, summary. */
    static final String[][] BRANDS = {
            {"1", "华为", "HUAWEI", "华为手机与智能设备"}, {"2", "小米", "XIAOMI", "小米手机与生态链产品"},
            {"3", "苹果", "APPLE", "苹果手机与电脑"}, {"4", "联想", "LENOVO", "联想电脑"},
            {"5", "美的", "MIDEA", "美的家用电器"}};
    static final List<Goods> GOODS = Arrays.asList(
            new Goods(101, "华为 Mate 20 手机", "6GB+128GB", 1, 111, 3999, 520, true),
            new Goods(102, "小米 8 手机", "6GB+64GB", 2, 111, 2699, 860, false),
            new Goods(103, "苹果 iPhone XR 手机", "64GB", 3, 111, 5999, 430, true),
            new Goods(104, "华为 FreeBuds 无线耳机", "白色", 1, 121, 799, 310, false),
            new Goods(105, "小米 移动电源 10000mAh", "银色", 2, 122, 129, 1500, false),
            new Goods(106, "联想 小新 笔记本电脑", "i5 8GB 512GB", 4, 211, 4999, 260, true),
            new Goods(107, "苹果 iPad 平板电脑", "32GB WLAN", 3, 212, 2588, 380, false),
            new Goods(108, "美的 变频空调 1.5匹", "挂机", 5, 311, 2799, 190, false),
            new Goods(109, "美的 电饭煲 4L", "4L", 5, 321, 299, 700, false),
            new Goods(110, "小米 无线鼠标", "黑色", 2, 222, 99, 900, false));
    /** Banks: code, name; the last one only for instalments (the depository bank). */
    static final String[][] BANKS = {{"ICBC", "工商银行"}, {"CCB", "建设银行"}, {"ABC", "农业银行"},
            {"BOC", "中国银行"}, {"CMB", "招商银行"}, {"CMBC", "民生银行"}};
    static final Map<String, String> CONTRACTS = new LinkedHashMap<>();

    static {
        CONTRACTS.put("1", "个人征信查询授权书");
        CONTRACTS.put("2", "授信服务协议");
        CONTRACTS.put("3", "借款协议");
        CONTRACTS.put("4", "用户注册协议");
        CONTRACTS.put("5", "隐私政策");
        CONTRACTS.put("6", "委托扣款授权书");
        CONTRACTS.put("7", "分期付款协议");
        CONTRACTS.put("8", "银行卡绑定协议");
    }

    static final List<User> users = new ArrayList<>();
    static final Map<String, User> keys = new HashMap<>();
    /** SMS codes by "mobile|scene", and the last code sent to each mobile. */
    static final Map<String, String> codes = new HashMap<>(), lastCode = new HashMap<>();
    static final List<Loan> loans = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    /** Searched words and how often. */
    static final Map<String, Integer> searches = new HashMap<>();
    static String captcha, updateMessage;
    static int version;
    static boolean forced;
    private static int seq;

    static void reset() {
        users.clear();
        keys.clear();
        codes.clear();
        lastCode.clear();
        loans.clear();
        orders.clear();
        searches.clear();
        captcha = null;
        version = 0;
        forced = false;
        updateMessage = "";
        seq = 10000;
    }

    static int next() {
        return ++seq;
    }

    static User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile) || u.userName.equals(mobile)) return u;
        }
        return null;
    }

    static String sendCode(String mobile, String scene) {
        String code = digits(6);
        codes.put(mobile + "|" + scene, code);
        lastCode.put(mobile, code);
        // No SMS is sent: the code is only printed and kept in codes and lastCode for
        // /stub/last-sms to read back, whereas a code meant for the phone would reach it by text
        // message.
        System.out.println("[stub] SMS to " + mobile + " (scene " + scene + "): " + code);
        return code;
    }

    static void checkCode(String mobile, String scene, String code) {
        if (code == null || !code.equals(codes.get(mobile + "|" + scene))) throw new StubServer.Fail("短信验证码错误");
        codes.remove(mobile + "|" + scene);
    }

    /** Checks and uses up the current captcha. */
    static boolean captchaOk(String text) {
        boolean ok = captcha != null && captcha.equalsIgnoreCase(text == null ? "" : text.trim());
        captcha = null;
        return ok;
    }

    static String login(User u) {
        String key = hex(16);
        keys.put(key, u);
        return key;
    }

    static Loan newLoan(User u, String type, double amount, int term, double rate, int vendor, String name) {
        Loan l = new Loan();
        l.user = u;
        l.type = type;
        l.amount = amount;
        l.term = term;
        l.vendor = vendor;
        l.name = name;
        double each = r2(amount / term);
        for (int n = 1; n <= term; n++) {
            Term t = new Term();
            t.n = n;
            t.p = n < term ? each : r2(amount - each * (term - 1));
            t.i = r2(amount * rate);
            t.due = today().plusMonths(n);
            l.terms.add(t);
        }
        loans.add(l);
        return l;
    }

    /** Starts repayment: due dates count from today. */
    static void disburse(Loan l) {
        l.status = "Repaying";
        l.time = now();
        for (Term t : l.terms) t.due = today().plusMonths(t.n);
    }

    static boolean overdue(Term t) {
        return !t.paid && t.due.isBefore(today());
    }

    /** Penalty of an overdue term: 1% of its amount. */
    static double od(Term t) {
        return t.paid ? t.paidOd : overdue(t) ? r2((t.p + t.i) * 0.01) : 0;
    }

    static double rest(Term t) {
        return t.paid ? 0 : r2(t.p + t.i + od(t));
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String mask(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String[] cat(int id) {
        for (String[] c : CATS) {
            if (c[0].equals(String.valueOf(id))) return c;
        }
        return null;
    }

    static String[] brand(int id) {
        for (String[] b : BRANDS) {
            if (b[0].equals(String.valueOf(id))) return b;
        }
        return null;
    }

    static Goods goods(int id) {
        for (Goods g : GOODS) {
            if (g.id == id) return g;
        }
        throw new StubServer.Fail("商品不存在");
    }

    /** Monthly instalment of an amount over n months. */
    static double monthly(double amount, int n, boolean free) {
        return r2(amount * (1 + (free ? 0 : RATE) * n) / n);
    }
}
