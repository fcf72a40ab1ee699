/*
 * Helpers shared by the loan tests, built on AppTest's login and call. They move the server to a
 * granted, card-bound or loan-applied state before a screen is opened. Every request goes to the P
 * path prefix and changes only server state. The app sees those changes only when a screen, or
 * loadCreditInfo, fetches again.
 */
package com.zalrivel.tago.loans;

import android.app.Activity;
import android.content.Intent;

import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.api.LoanApi;
import com.zalrivel.tago.model.LoginInfo;

import org.robolectric.Robolectric;

import java.io.IOException;

/**
 * Loan tests: a user registered on the stand-in server and stored as the app stores a login; the
 * steps done elsewhere (credit granted, card bound) are asked of the server directly.
 */
abstract class LoanTest extends AppTest {

    /** A logged-in user whose credit application was granted (cash 20000). */
    static LoginInfo granted(String phone) throws IOException {
        // grant hands back the LoginInfo it was given, so the chain yields the logged-in user.
        return grant(login(phone));
    }

    /** The user's credit application, asked for and granted. */
    static LoginInfo grant(LoginInfo info) throws IOException {
        // The applyId created here ties the later steps together, and each later request names it.
        // They run in the application's order: basic info, verify token, submit, status.
        int applyId = call("POST", P + "credit/v1/apply", false).get("applyId").getAsInt();
        // Query fragment reused by the token and status requests, which need both the user and the
        // application.
        String ids = "userId=" + info.getUserId() + "&applyId=" + applyId;
        // The name and the JSON contact data go through enc before entering the query string,
        // unlike the plain ASCII values around them.
        call("POST", P + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=" + enc("张三")
                + "&idCard=110101199001011234&creditData=" + enc("{\"contactMobile\":\"13900000000\",\"contactName\":\"李四\"}"), false);
        // Only the apply call's reply is read, for its applyId. The replies to this and the other
        // steps are ignored.
        call("GET", P + "verify/v1/token?" + ids, false);
        call("POST", P + "credit/v1/apply/submit?applyId=" + applyId, false);
        call("GET", P + "credit/v1/apply/status?" + ids, false);
        return info;
    }

    /** Binds a cash repayment card. */
    static void bindCashCard() throws IOException {
        // The SMS request names the card and its reserved mobile. The code sent for it is then
        // read back from the server by phone and the card scene, so the bind request carries it
        // without a device.
        call("POST", P + "card/v1/send/sms?businessType=Cash&bankNo=ICBC&bankCardNo=6222020200001234567&bankReservedMobile=13800000001", false);
        String code = stub("/stub/last-sms?phone=13800000001&scene=card");
        call("POST", P + "card/v1/bind?businessType=Cash&mobileCode=" + code, false);
    }

    /** The app's cached credit info, fetched as the loan tab fetches it. */
    static void loadCreditInfo() {
        // Fetches the quota through the same LoanApi the app uses and blocks on the first
        // emission. It stores the result in the Gota singleton. RequestLoanTest calls this before
        // building its screen.
        Gota.Companion.getInstance().setCreditUserInfo(ApiClient.create(LoanApi.class).getQuotaInfo().blockingFirst());
    }

    /** A cash loan of amount over 3 terms, as the loan request creates it; returns its loanNo. */
    static String applyLoan(int amount) throws IOException {
        // The term is always 3 and the purpose is fixed. The reply must carry loanNo, which the
        // sign and status requests later use.
        return call("POST", P + "loan/v1/apply?amount=" + amount + "&term=3&purpose=" + enc("旅游"), false)
                .get("loanNo").getAsString();
    }

    /** The next screen the app started, created from its intent. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Class<A> cls) throws InterruptedException {
        // A null intent, or one started for another class, fails with the intent shown in the
        // message.
        Intent intent = started();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started: " + intent);
        }
        // The screen is built from the exact intent the app sent, so its extras reach it as in
        // real navigation. idle then runs the work posted during setup.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }
}
