/*
 * Stand-in of the app's server for local runs and tests: the LoginApi endpoints (captcha, SMS
 * codes, register, login by password, SMS and token, portal counts, home page template, version).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.StubServer.OPEN;
import static stubserver.StubServer.RAW;
import static stubserver.StubServer.TAG;
import static stubserver.StubServer.USER;
import static stubserver.StubServer.o;
import static stubserver.StubServer.on;

final class LoginHandlers {
    /** 3x5 pixel digits for the captcha image. */
    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static void register() {
        on("GET", "captcha", RAW, LoginHandlers::captcha);
        on("POST", "login", TAG, LoginHandlers::loginWithPassword);
        on("POST", "login/token", TAG, LoginHandlers::loginWithToken);
        on("POST", "login/sms", TAG, LoginHandlers::loginWithSms);
        on("POST", "sms/send", TAG, LoginHandlers::sendSms);
        on("POST", "register/smsVerify/v2", TAG, LoginHandlers::verifyRegisterSms);
        on("GET", "gouta/api/v1/portal/loan/portalIndex", USER, LoginHandlers::portalIndex);
        on("POST", "gouta/api/v1/page/getPageTemplate", OPEN, LoginHandlers::pageTemplate);
        on("POST", "gouta/api/v1/appSystem/version/info", OPEN, LoginHandlers::versionInfo);
    }

    /** A new 4-digit code drawn as a PNG; it is the current captcha until checked. */
    private static Object captcha(Req r) {
        Store.captcha = Store.digits(4);
        System.out.println("[stub] captcha: " + Store.captcha);
        int w = 100, h = 36, s = 4;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = Store.RND.nextInt(6) == 0 ? 0xb0b0b0 : 0xf4f4f4;
        for (int k = 0; k < 4; k++) {
            String f = FONT[Store.captcha.charAt(k) - '0'];
            int x0 = 10 + k * 22, y0 = 8 + Store.RND.nextInt(3);
            for (int b = 0; b < 15; b++) {
                if (f.charAt(b) != '1') continue;
                for (int dy = 0; dy < s; dy++) {
                    for (int dx = 0; dx < s; dx++) px[(y0 + b / 3 * s + dy) * w + x0 + b % 3 * s + dx] = 0x203080;
                }
            }
        }
        return new Reply("image/png", StubServer.png(w, h, px));
    }

    private static JsonObject loginInfo(Store.User u, boolean ok, String reason, boolean requireCaptcha) {
        return o("access_key", ok ? Store.login(u) : "", "isRegister", u != null, "mobile", u != null ? u.mobile : "",
                "token", ok ? u.token : "", "userId", ok ? u.id : 0, "userName", ok ? u.userName : "",
                "loginStatus", ok, "reason", reason, "requireCaptcha", requireCaptcha);
    }

    /** A captcha is asked for once a password was wrong. */
    private static Object loginWithPassword(Req r) {
        Store.User u = Store.byMobile(r.s("username"));
        if (u == null) return loginInfo(null, false, "该手机号尚未注册", false);
        if (u.failed > 0 && !Store.captchaOk(r.opt("captcha"))) return loginInfo(u, false, "图形验证码错误", true);
        if (!u.password.equals(r.p.get("password"))) {
            u.failed++;
            return loginInfo(u, false, "手机号或密码错误", true);
        }
        u.failed = 0;
        return loginInfo(u, true, "", false);
    }

    /** The token stays the same, so the app can unlock again with the one it stored. */
    private static Object loginWithToken(Req r) {
        Store.User u = Store.byMobile(r.s("username"));
        if (u == null || !u.token.equals(r.opt("token"))) throw new Fail(401, "登录已失效请重新登录");
        return loginInfo(u, true, "", false);
    }

    private static Object loginWithSms(Req r) {
        Store.User u = Store.byMobile(r.s("mobile"));
        if (u == null) throw new Fail(400, "该手机号尚未注册");
        try {
            Store.checkCode(u.mobile, "6", r.opt("smsCode"));
        } catch (Fail f) {
            throw new Fail(400, f.getMessage());
        }
        return loginInfo(u, true, "", false);
    }

    /** type 1: registering (mobile must be new); type 6: SMS login (captcha checked). */
    private static Object sendSms(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String type = r.s("type");
        if ("1".equals(type)) {
            if (Store.byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        } else if ("6".equals(type)) {
            if (!Store.captchaOk(r.opt("captcha"))) throw new Fail(400, "图形验证码错误");
            if (Store.byMobile(mobile) == null) throw new Fail(400, "该手机号尚未注册");
        } else {
            throw new Fail(400, "不支持的短信类型");
        }
        Store.sendCode(mobile, type);
        return new JsonObject();
    }

    private static Object verifyRegisterSms(Req r) {
        String mobile = r.s("mobile"), password = r.s("password");
        if (Store.byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,32}")) throw new Fail(400, "密码需为8至32位字母和数字组合");
        try {
            Store.checkCode(mobile, "1", r.opt("mobileCode"));
        } catch (Fail f) {
            throw new Fail(400, f.getMessage());
        }
        Store.User u = new Store.User(mobile, password);
        Store.users.add(u);
        return o("token", u.token, "userName", u.userName);
    }

    private static Object portalIndex(Req r) {
        Store.User u = r.user;
        int unpaid = 0, notShipped = 0, shipped = 0;
        for (Store.Order od : Store.orders) {
            if (od.user != u) continue;
            if (od.status == 0) unpaid++;
            if (od.status == 2 || od.status == 8) notShipped++;
            if (od.status == 3) shipped++;
        }
        double noPay = 0;
        boolean overdue = false;
        for (Store.Loan l : Store.loans) {
            if (l.user != u || !"Repaying".equals(l.status)) continue;
            for (Store.Term t : l.terms) {
                noPay += Store.rest(t);
                overdue |= Store.overdue(t);
            }
        }
        JsonObject dep = null;
        if (u.cmbc == 1) {
            Store.Card card = null;
            for (Store.Card c : u.cards) if (c.type.equals("Instalment")) card = c;
            dep = o("realName", u.realName, "idCard", LoanHandlers.maskId(u.idCard), "userMobile", Store.mask(u.mobile),
                    "registerAt", u.cmbcAt, "fundAccountId", "FA" + u.id, "bankName", card != null ? card.bankName : null,
                    "cardNo", card != null ? LoanHandlers.maskCard(card.number) : null);
        }
        return o("canUseAmount", u.inst.available, "noPayAmount", Store.r2(noPay), "notShippedCount", notShipped,
                "shippedCount", shipped, "creditStatus", u.inst.status, "overdue", overdue, "depStatus", u.cmbc,
                "depositoryInfo", dep, "unpaidCount", unpaid, "leftApplyDays", u.inst.leftDays,
                "isInternalEmployee", u.employee);
    }

    private static JsonObject action(String name, String link, Object... params) {
        return o("actionName", name, "link", link, "params", o(params));
    }

    private static JsonObject homeItem(JsonObject action, String image, String link, String type, String title, String color) {
        return o("action", action, "image", image, "link", link, "type", type, "title", title, "color", color, "name", title);
    }

    private static JsonObject cell(String type, JsonArray items, Object... more) {
        JsonObject c = o(more);
        c.addProperty("type", type);
        c.add("items", items);
        return c;
    }

    /** The home page from the catalogue: best sellers in the banner, newest and best goods below. */
    private static Object pageTemplate(Req r) {
        String base = r.base();
        List<Store.Goods> bySales = new ArrayList<>(Store.GOODS);
        bySales.sort(Comparator.comparingInt((Store.Goods g) -> g.sales).reversed());
        List<Store.Goods> byNew = new ArrayList<>(Store.GOODS);
        byNew.sort(Comparator.comparingInt((Store.Goods g) -> g.id).reversed());
        JsonArray banner = new JsonArray(), categories = new JsonArray(), guide = new JsonArray(),
                newGoods = new JsonArray(), hot = new JsonArray(), grid = new JsonArray();
        for (Store.Goods g : bySales.subList(0, 3)) {
            String link = base + "statics/goods/detail/" + g.id;
            banner.add(homeItem(action("goodsDetail", link), base + "stub/img/banner" + g.id + ".png", link, "banner", g.title, null));
        }
        String[] colors = {"#ff7855", "#3a8ee6", "#2fb36d", "#f0a020"};
        int k = 0;
        for (String[] c : Store.CATS) {
            if (c[0].length() != 3) continue;
            categories.add(homeItem(action("category", "", "categoryId", c[0]), base + "stub/img/c" + c[0] + ".png", "",
                    "category", c[2], colors[k++ % colors.length]));
        }
        JsonArray group = new JsonArray();
        for (String[] b : Store.BRANDS) {
            group.add(homeItem(action("brand", "", "brandId", b[0]), base + "stub/img/b" + b[0] + ".png", "", "brand", b[1], null));
        }
        guide.add(o("items", group));
        for (Store.Goods g : byNew.subList(0, 4)) newGoods.add(CatalogHandlers.goodsJson(g, base));
        for (Store.Goods g : bySales.subList(0, 6)) hot.add(CatalogHandlers.goodsJson(g, base));
        for (Store.Goods g : bySales) grid.add(CatalogHandlers.goodsJson(g, base));
        JsonArray cells = new JsonArray();
        cells.add(cell("banner", banner));
        cells.add(cell("category", categories));
        cells.add(cell("creditView", new JsonArray()));
        cells.add(cell("spaceLine", new JsonArray()));
        cells.add(cell("headerView", new JsonArray(), "title", "新品上市", "link", "", "action", action("homeCategory", "")));
        cells.add(cell("newGoods", newGoods));
        cells.add(cell("imageView", new JsonArray(), "image", base + "stub/img/brand1.png", "action", action("brand", "", "brandId", "1")));
        cells.add(cell("guide", guide));
        cells.add(cell("headerView", new JsonArray(), "title", "热卖推荐", "link", "", "action", action("homeCategory", "")));
        cells.add(cell("gridHorizontal", hot));
        cells.add(cell("gridVertical", grid));
        cells.add(cell("homeFooter", new JsonArray(), "title", "已经到底了"));
        return cells;
    }

    /** The latest version is the asking one unless /stub/version published a newer one. */
    private static Object versionInfo(Req r) {
        int asked = r.opt("version") == null ? 0 : r.i("version");
        int latest = Math.max(asked, Store.version);
        return o("newVersion", latest, "downloadUrl", r.base() + "stub/apk/gota-" + latest + ".apk",
                "updateMessage", latest > asked ? Store.updateMessage : "已是最新版本", "forcedUpdate", latest > asked && Store.forced);
    }
}
