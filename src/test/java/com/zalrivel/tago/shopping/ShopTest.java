package com.zalrivel.tago.shopping;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.LoginInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Shopping tests: a user registered on the stand-in server and stored as the app stores a login. */
abstract class ShopTest extends AppTest {

    /** Registers phone, logs in with its password and keeps the login as LoginViewModel does. */
    static LoginInfo login(String phone) throws IOException {
        post("sms/send?type=1&mobile=" + phone);
        String code = stub("/stub/last-sms?phone=" + phone);
        post("register/smsVerify/v2?password=abc12345&mobile=" + phone + "&mobileCode=" + code);
        JsonObject data = post("login?password=abc12345&username=" + phone);
        LoginInfo info = new Gson().fromJson(data, LoginInfo.class);
        Gota app = Gota.Companion.getInstance();
        ConfigStore.getInstance(app).put("access_key", info.getAccess_key());
        ConfigStore.getInstance(app).put("loginInfo", info);
        app.setUserInfo(info);
        return info;
    }

    /** The next screen the app started (ARouter may start it from another thread). */
    static android.content.Intent started() {
        for (int i = 0; i < 100; i++) {
            idle();
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(Gota.Companion.getInstance()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            android.os.SystemClock.sleep(20);
        }
        throw new AssertionError("no screen started");
    }

    /** Places an order of goodsId for the user, with a default address first; returns its id. */
    static long order(LoginInfo user, int goodsId) throws IOException {
        post("gouta/api/v1/addr/loan/add?receiverName=" + enc("张三") + "&receiverMobile=13800000000&receiverProvince="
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

    static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static JsonObject post(String pathAndQuery) throws IOException {
        return post(pathAndQuery, null);
    }

    /** A POST to the stand-in server, as user when given; returns the "data" of its answer. */
    static JsonObject post(String pathAndQuery, LoginInfo user) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stubserver.StubServer.getPort()
                + "/" + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        if (user != null) {
            c.setRequestProperty("jm-authorization", user.getAccess_key());
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return o.get("data").getAsJsonObject();
        }
    }
}
