package com.zalrivel.tago.loans;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.api.LoanApi;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Loan tests: a user registered on the stand-in server and stored as the app stores a login; the
 * steps done elsewhere (credit granted, card bound) are asked of the server directly.
 */
abstract class LoanTest extends AppTest {
    static final String P = "gouta_instalment/app/";
    static String key = "";


    /** Registers phone, logs in with its password and keeps the login as the login screen does. */
    static LoginInfo login(String phone) throws IOException {
        call("POST", "sms/send?type=1&mobile=" + phone, true);
        String code = stub("/stub/last-sms?phone=" + phone);
        call("POST", "register/smsVerify/v2?password=abc12345&mobile=" + phone + "&mobileCode=" + code, true);
        LoginInfo info = new Gson().fromJson(call("POST", "login?password=abc12345&username=" + phone, true), LoginInfo.class);
        key = info.getAccess_key();
        Gota app = Gota.Companion.getInstance();
        ConfigStore.getInstance(app).put("access_key", key);
        ConfigStore.getInstance(app).put("loginInfo", info);
        app.setUserInfo(info);
        return info;
    }

    /** A logged-in user whose credit application was granted (cash 20000). */
    static LoginInfo granted(String phone) throws IOException {
        return grant(login(phone));
    }

    /** The user's credit application, asked for and granted. */
    static LoginInfo grant(LoginInfo info) throws IOException {
        int applyId = call("POST", P + "credit/v1/apply", false).get("applyId").getAsInt();
        String ids = "userId=" + info.getUserId() + "&applyId=" + applyId;
        call("POST", P + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=" + enc("张三")
                + "&idCard=110101199001011234&creditData=" + enc("{\"contactMobile\":\"13900000000\",\"contactName\":\"李四\"}"), false);
        call("GET", P + "verify/v1/token?" + ids, false);
        call("POST", P + "credit/v1/apply/submit?applyId=" + applyId, false);
        call("GET", P + "credit/v1/apply/status?" + ids, false);
        return info;
    }

    /** Binds a cash repayment card. */
    static void bindCashCard() throws IOException {
        call("POST", P + "card/v1/send/sms?businessType=Cash&bankNo=ICBC&bankCardNo=6222020200001234567&bankReservedMobile=13800000001", false);
        String code = stub("/stub/last-sms?phone=13800000001&scene=card");
        call("POST", P + "card/v1/bind?businessType=Cash&mobileCode=" + code, false);
    }

    /** The app's cached credit info, fetched as the loan tab fetches it. */
    static void loadCreditInfo() {
        Gota.Companion.getInstance().setCreditUserInfo(ApiClient.create(LoanApi.class).getQuotaInfo().blockingFirst());
    }

    /** A cash loan of amount over 3 terms, as the loan request creates it; returns its loanNo. */
    static String applyLoan(int amount) throws IOException {
        return call("POST", P + "loan/v1/apply?amount=" + amount + "&term=3&purpose=" + enc("旅游"), false)
                .get("loanNo").getAsString();
    }

    /** A call to the stand-in server as the user; returns the payload of its answer. */
    static JsonObject call(String method, String pathAndQuery, boolean tagged) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stubserver.StubServer.getPort()
                + "/" + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        c.setRequestProperty("jm-authorization", key);
        if (tagged) {
            c.setRequestProperty("zalrivel", "1");
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            return tagged ? data : data.getAsJsonObject("content");
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Runs the main thread for the given time (delayed refreshes, animations). */
    static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    /** The next screen the app started, created from its intent. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Class<A> cls) throws InterruptedException {
        Intent intent = started();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started: " + intent);
        }
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }
}
