/*
 * Holds helpers the shopping tests share on top of AppTest: placing orders, paying and shipping
 * them, granting credit, and tapping a field by its hint. The helpers use call() for the app's API
 * paths and stub() for the /stub paths that place, pay, ship or read back a code. The order of
 * calls matters: an address is added before each order, the application steps run in sequence on
 * one applyId, and the card SMS is sent before its code is read for binding.
 */
package com.zalrivel.tago.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.model.LoginInfo;

import java.io.IOException;

/** Shopping tests: a user registered on the stand-in server and stored as the app stores a login. */
abstract class ShopTest extends AppTest {

    /** Places an order of goodsId for the user, with a default address first; returns its id. */
    static long order(LoginInfo user, int goodsId) throws IOException {
        // Delegates with a fixed receiver name.
        return order(user, goodsId, "张三");
    }

    static long order(LoginInfo user, int goodsId, String receiver) throws IOException {
        // Every order first adds an address, so ordering never lacks one; the Chinese values are
        // URL-encoded through enc.
        call("POST", "gouta/api/v1/addr/loan/add?receiverName=" + enc(receiver) + "&receiverMobile=13800000000&receiverProvince="
                + enc("广东省") + "&receiverCity=" + enc("深圳市") + "&receiverDistrict=" + enc("南山区")
                + "&receiverAddress=" + enc("科技园1号"), false);
        String answer = stub("/stub/order?phone=" + user.getMobile() + "&goodsId=" + goodsId);
        // The id comes from the answer's orderId field; if that field is missing, get returns null
        // and getAsLong throws.
        return JsonParser.parseString(answer).getAsJsonObject().get("orderId").getAsLong();
    }

    /** Pays an order in cash as its pay page would, and ships it. */
    static void payAndShip(LoginInfo user, long orderId) throws IOException {
        // The app's submitPay call goes first, as the pay page's would, then the pay stub, then
        // the ship stub, since shipping follows payment.
        call("POST", "gouta/api/v1/order/loan/submitPay?payType=2&cashPaymentType=1&orderId=" + orderId, false);
        stub("/stub/pay?orderId=" + orderId);
        stub("/stub/ship?orderId=" + orderId);
    }

    /** The user's credit granted (张三, instalment 30000), ID card checked, instalment card bound, depository opened. */
    static void grant(LoginInfo user) throws IOException {
        // Every later step needs the applyId from this first answer; ids pairs it with the user id
        // for the token and status queries.
        int applyId = call("POST", P + "credit/v1/apply", false).get("applyId").getAsInt();
        String ids = "userId=" + user.getUserId() + "&applyId=" + applyId;
        // creditData is a JSON text passed as one encoded query parameter.
        call("POST", P + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=" + enc("张三") + "&idCard=110101199001011234"
                + "&creditData=" + enc("{\"contactMobile\":\"13900000000\",\"contactName\":\"李四\"}"), false);
        call("GET", P + "verify/v1/token?" + ids, false);
        call("POST", P + "credit/v1/apply/submit?applyId=" + applyId, false);
        call("GET", P + "credit/v1/apply/status?" + ids, false);
        stub("/stub/idcard?phone=" + user.getMobile());
        call("POST", P + "card/v1/send/sms?businessType=Instalment&bankNo=ICBC&bankCardNo=6222020200001234567"
                + "&bankReservedMobile=13800000001", false);
        // The code is read by stub for the reserved mobile sent to just above and fed straight in
        // as mobileCode, so the send must come first.
        call("POST", P + "card/v1/bind?businessType=Instalment&mobileCode=" + stub("/stub/last-sms?phone=13800000001&scene=card"), false);
        stub("/stub/depository?phone=" + user.getMobile());
    }

    /** Taps the empty box under root that shows hint (as a search field shows its grey text), or the parent that takes taps. */
    static void clickHint(View root, String hint) {
        View box = hinted(root, hint);
        // Climbs to the first box with a listener or marked clickable, stopping at the tree's
        // root, whose parent is not a View.
        while (box != null && !box.hasOnClickListeners() && !box.isClickable() && box.getParent() instanceof View) {
            box = (View) box.getParent();
        }
        // Fails when no field matched or when the climb ended on a box that takes no taps.
        if (box == null || !box.isClickable()) {
            throw new AssertionError("no box to tap shows " + hint);
        }
        box.performClick();
        idle();
    }

    private static View hinted(View root, String hint) {
        // A view matches only while shown, empty and with exactly this hint; String.valueOf turns
        // a null hint into "null".
        View found = root instanceof TextView && root.isShown() && ((TextView) root).length() == 0
                && hint.equals(String.valueOf(((TextView) root).getHint())) ? root : null;
        // All children are scanned and a later match replaces an earlier one, so the last match in
        // depth-first order wins and a child beats its parent.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = hinted(((ViewGroup) root).getChildAt(i), hint);
            found = v != null ? v : found;
        }
        return found;
    }
}
