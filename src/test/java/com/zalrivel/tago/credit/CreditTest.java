/*
 * Shared helpers for the credit tests, built on AppTest. Server-side shortcuts perform application
 * and card-binding steps by direct calls, and they build on one another (submitted calls
 * basicInfo). Screen helpers build activities with Robolectric and check which screen the app
 * started next. Tests follow the shortcuts with syncCredit so that the app's cached credit info
 * holds the new state before a screen opens.
 */
package com.zalrivel.tago.credit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.utils.SyncManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Credit tests: a user registered on the stand-in server and stored as the app stores a login;
 * steps done on other screens are asked of the server directly.
 */
abstract class CreditTest extends AppTest {

    /** The credit info the app caches (as the main screen syncs it). */
    static void syncCredit() {
        SyncManager.Companion.get().subscribe2();
        // idle lets the sync's callbacks run, so the cache is filled before the caller opens a
        // screen.
        idle();
    }

    /** The user's application with its basic information given (idCard decides the outcome). */
    static int basicInfo(String idCard) throws IOException {
        // The first call creates the application and returns its applyId; the second fills in a
        // fixed name and contact, with the name and the JSON encoded for the query string.
        int applyId = call("POST", P + "credit/v1/apply", false).get("applyId").getAsInt();
        call("POST", P + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=" + enc("张三") + "&idCard=" + idCard
                + "&creditData=" + enc("{\"contactMobile\":\"13900000000\",\"contactName\":\"李四\"}"), false);
        return applyId;
    }

    /** An application submitted after the face check, still being checked. */
    static int submitted(LoginInfo info, String idCard) throws IOException {
        int applyId = basicInfo(idCard);
        // A verification token is requested for this user and application before the submit.
        call("GET", P + "verify/v1/token?userId=" + info.getUserId() + "&applyId=" + applyId, false);
        call("POST", P + "credit/v1/apply/submit?applyId=" + applyId, false);
        return applyId;
    }

    /** Binds a card of the business type (Cash or Instalment) with a reserved mobile. */
    static void bindCard(String type, String number, String mobile) throws IOException {
        call("POST", P + "card/v1/send/sms?businessType=" + type + "&bankNo=ICBC&bankCardNo=" + number
                + "&bankReservedMobile=" + mobile, false);
        // The code the server issued for this mobile in the card scene is read back and used to
        // complete the binding.
        String code = stub("/stub/last-sms?phone=" + mobile + "&scene=card");
        call("POST", P + "card/v1/bind?businessType=" + type + "&mobileCode=" + code, false);
    }

    /** Opens a screen as its route does. */
    static <A extends Activity> A open(Class<A> cls, Intent extras) {
        // The extras are copied onto an explicit intent for cls, built from the application
        // instance.
        return create(cls, new Intent(Gota.Companion.getInstance(), cls).putExtras(extras));
    }

    static <A extends Activity> A create(Class<A> cls, Intent intent) {
        // setup drives the activity through create, start and resume; idle then runs whatever
        // those steps posted to the main looper.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The next screen the app started (waited for in real time, as a routed one may be late). */
    static Intent started(Class<? extends Activity> cls) {
        Intent intent = started();
        // The check compares class names, and a mismatch fails with the intent that was started
        // instead.
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started: " + intent);
        }
        return intent;
    }

    /** The next screen the app started, created from its intent. */
    static <A extends Activity> A next(Class<A> cls) {
        return create(cls, started(cls));
    }

    static void assertToast(String text) {
        // Only the latest toast counts, so an earlier toast cannot satisfy the check once a newer
        // one shows.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Confirms the first option of the picker the screen shows. */
    static void pickFirst() {
        // 确定 is tapped in the latest dialog without moving the picker, so whatever the picker
        // shows first is chosen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** root and the views under it, depth first. */
    static List<View> all(View root) {
        // The order is pre-order, each view before its children: a root with children A (holding
        // A1) and B gives root, A, A1, B. A view that is not a group gives just itself.
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }
}
