/*
 * Helpers shared by the account tests built on AppTest. They register users on the server without
 * the app, open the login screen and find fragments. They read toasts, started intents and dialog
 * text, and draw on the lock screen's pattern view with synthetic touch events. Users are created
 * by direct POSTs, so each test starts from a known account and only the screen under test goes
 * through the UI.
 */
package com.zalrivel.tago.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.LoginV2Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Account tests: the login screen, the lock screen and the users they need on the stand-in server. */
abstract class AccountTest extends AppTest {
    /**
     * The same password AppTest.login uses, so either helper can log the user in.
     */
    static final String PASSWORD = "abc12345";

    /** A user registered on the server directly (the register screen has its own test). */
    static void registered(String phone) throws IOException {
        post("sms/send?type=1&mobile=" + phone);
        // The code is read from the server's last-sms hook for scene 1 and passed straight into
        // the register call.
        post("register/smsVerify/v2?password=" + PASSWORD + "&mobile=" + phone + "&mobileCode="
                + stub("/stub/last-sms?phone=" + phone + "&scene=1"));
    }

    private static void post(String pathAndQuery) throws IOException {
        // Tagged and sent without an access key; NO_PROXY bypasses the app's proxy setting.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stubserver.StubServer.getPort() + "/" + pathAndQuery)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setRequestProperty("zalrivel", "1");
        // The body is read and dropped; an HTTP error status makes getInputStream throw, which
        // fails the test.
        try (InputStream in = c.getInputStream()) {
            new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static LoginV2Activity loginScreen() {
        LoginV2Activity activity = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped, so the one on screen is returned when several of the
            // type are attached.
            if (type.isInstance(f) && !f.isHidden()) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String toast() {
        // String.valueOf gives "null" when no toast was shown, so comparisons fail instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static Intent next(Activity activity) {
        // Takes one intent that the activity itself started, removing it from the queue;
        // nextFromApp does the same for intents started through the application context.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent nextFromApp() {
        return shadowOf(com.zalrivel.tago.Gota.Companion.getInstance()).getNextStartedActivity();
    }

    /** Taps the control of the latest dialog that shows the text. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog, text);
    }

    static String dialogText() {
        StringBuilder text = new StringBuilder();
        // Collects every TextView's text, hidden or not, each followed by '|', so a test matches
        // with contains.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The lock screen's pattern view (the library puts it third in the content panel). */
    static View patternView(Activity lock) {
        return ((ViewGroup) lock.findViewById(R.id.contentPanel)).getChildAt(2);
    }

    /** Draws through the dots (0 to 8, row by row) as a finger does. */
    static void draw(View view, int... dots) {
        // Each dot's cell is a third of the width and height inside the padding.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot d sits in column d % 3 and row d / 3, at the centre of its cell. For example, in
            // a 300 by 300 view without padding, dot 5 is at x 250, y 150.
            float x = view.getPaddingLeft() + (dots[i] % 3 + 0.5f) * w;
            float y = view.getPaddingTop() + (dots[i] / 3 + 0.5f) * h;
            // The first dot presses and the rest move, with the last one also lifting; a single
            // dot gives a press and a lift on the same spot. All events share the time t.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }
}
