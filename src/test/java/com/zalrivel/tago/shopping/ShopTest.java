package com.zalrivel.tago.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.model.LoginInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Shopping tests: a user registered on the stand-in server and stored as the app stores a login. */
abstract class ShopTest extends AppTest {

    /** Places an order of goodsId for the user, with a default address first; returns its id. */
    static long order(LoginInfo user, int goodsId) throws IOException {
        return order(user, goodsId, "张三");
    }

    static long order(LoginInfo user, int goodsId, String receiver) throws IOException {
        post("gouta/api/v1/addr/loan/add?receiverName=" + enc(receiver) + "&receiverMobile=13800000000&receiverProvince="
                + enc("广东省") + "&receiverCity=" + enc("深圳市") + "&receiverDistrict=" + enc("南山区")
                + "&receiverAddress=" + enc("科技园1号"), user);
        String answer = stub("/stub/order?phone=" + user.getMobile() + "&goodsId=" + goodsId);
        return JsonParser.parseString(answer).getAsJsonObject().get("orderId").getAsLong();
    }

    /** Pays an order in cash as its pay page would, and ships it. */
    static void payAndShip(LoginInfo user, long orderId) throws IOException {
        post("gouta/api/v1/order/loan/submitPay?payType=2&cashPaymentType=1&orderId=" + orderId, user);
        stub("/stub/pay?orderId=" + orderId);
        stub("/stub/ship?orderId=" + orderId);
    }

    /** The user's credit granted (张三, instalment 30000), ID card checked, instalment card bound, depository opened. */
    static void grant(LoginInfo user) throws IOException {
        String p = "gouta_instalment/app/";
        int applyId = post(p + "credit/v1/apply", user).getAsJsonObject("content").get("applyId").getAsInt();
        String ids = "userId=" + user.getUserId() + "&applyId=" + applyId;
        post(p + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=" + enc("张三") + "&idCard=110101199001011234"
                + "&creditData=" + enc("{\"contactMobile\":\"13900000000\",\"contactName\":\"李四\"}"), user);
        get(p + "verify/v1/token?" + ids, user);
        post(p + "credit/v1/apply/submit?applyId=" + applyId, user);
        get(p + "credit/v1/apply/status?" + ids, user);
        stub("/stub/idcard?phone=" + user.getMobile());
        post(p + "card/v1/send/sms?businessType=Instalment&bankNo=ICBC&bankCardNo=6222020200001234567"
                + "&bankReservedMobile=13800000001", user);
        post(p + "card/v1/bind?businessType=Instalment&mobileCode=" + stub("/stub/last-sms?phone=13800000001&scene=card"), user);
        stub("/stub/depository?phone=" + user.getMobile());
    }

    /** Taps the empty box under root that shows hint (as a search field shows its grey text), or the parent that takes taps. */
    static void clickHint(View root, String hint) {
        View box = hinted(root, hint);
        while (box != null && !box.hasOnClickListeners() && !box.isClickable() && box.getParent() instanceof View) {
            box = (View) box.getParent();
        }
        if (box == null || !box.isClickable()) {
            throw new AssertionError("no box to tap shows " + hint);
        }
        box.performClick();
        idle();
    }

    private static View hinted(View root, String hint) {
        View found = root instanceof TextView && root.isShown() && ((TextView) root).length() == 0
                && hint.equals(String.valueOf(((TextView) root).getHint())) ? root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = hinted(((ViewGroup) root).getChildAt(i), hint);
            found = v != null ? v : found;
        }
        return found;
    }

    static JsonObject post(String pathAndQuery) throws IOException {
        return post(pathAndQuery, null);
    }

    /** A POST to the stand-in server, as user when given; returns the "data" of its answer. */
    static JsonObject post(String pathAndQuery, LoginInfo user) throws IOException {
        return call("POST", pathAndQuery, user);
    }

    static JsonObject get(String pathAndQuery, LoginInfo user) throws IOException {
        return call("GET", pathAndQuery, user);
    }

    private static JsonObject call(String method, String pathAndQuery, LoginInfo user) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stubserver.StubServer.getPort()
                + "/" + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        if (user != null) {
            c.setRequestProperty("jm-authorization", user.getAccess_key());
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return o.get("data").getAsJsonObject();
        }
    }
}
