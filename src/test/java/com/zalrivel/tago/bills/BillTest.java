/*
 * Shared setup for the bill tests. cashLoan takes a user from login to a paid-out cash loan by
 * calling the stub server's API paths directly; the other helpers reach the bill screens and read
 * their views. next() is how every screen here is built: it checks the intent the app started
 * last, builds the activity from it and records its controller in last. So every screen a test
 * touches must be reached through a started intent.
 */
package com.zalrivel.tago.bills;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.BorrowingBillctivity;
import com.zalrivel.tago.activity.ExpenseBillDetailActivity;
import com.zalrivel.tago.fragment.ExpenseBillFragment;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.viewmodel.MySelfViewModel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * Bill tests: a logged-in user with a disbursed cash loan (the credit, card, depository and loan
 * steps of other screens asked of the stand-in server directly).
 */
abstract class BillTest extends AppTest {
    /**
     * The card that cashLoan binds when asked; RepayTest names it to the stub when switching its
     * channel.
     */
    static final String CARD = "6222020200001234567";
    /** The controller of the screen next() created last. */
    static ActivityController<?> last;

    /** Registers and logs in phone (stored as the login screen stores it), gets credit, a cash
     *  card (if asked) and a cash loan of amount over 3 terms paid out; returns its loanNo. */
    static String cashLoan(String phone, int amount, boolean card) throws IOException {
        // The credit steps run in the server's order: apply, basic info, token, submit, status;
        // each later call reuses the applyId from the first.
        LoginInfo info = login(phone);
        int applyId = call("POST", P + "credit/v1/apply", false).get("applyId").getAsInt();
        call("POST", P + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=" + enc("张三")
                + "&idCard=110101199001011234&creditData=" + enc("{\"contactMobile\":\"13900000000\",\"contactName\":\"李四\"}"), false);
        call("GET", P + "verify/v1/token?userId=" + info.getUserId() + "&applyId=" + applyId, false);
        call("POST", P + "credit/v1/apply/submit?applyId=" + applyId, false);
        call("GET", P + "credit/v1/apply/status?userId=" + info.getUserId() + "&applyId=" + applyId, false);
        // Without a card the user has nothing to repay from, which RepayTest.noCard relies on.
        if (card) {
            call("POST", P + "card/v1/send/sms?businessType=Cash&bankNo=ICBC&bankCardNo=" + CARD + "&bankReservedMobile=13800000001", false);
            // The bind code is the last SMS the stub recorded for the reserved mobile, read back
            // after the send above.
            call("POST", P + "card/v1/bind?businessType=Cash&mobileCode=" + stub("/stub/last-sms?phone=13800000001&scene=card"), false);
        }
        // The depository step is set on the stub for this phone before the loan is applied for.
        stub("/stub/depository?phone=" + phone);
        // The term is fixed at 3; the loan is signed and its status queried before loanNo is
        // returned.
        String loanNo = call("POST", P + "loan/v1/apply?amount=" + amount + "&term=3&purpose=" + enc("旅游"), false)
                .get("loanNo").getAsString();
        call("POST", P + "loan/v1/sign?loanNo=" + loanNo, false);
        call("POST", P + "loan/v1/apply/status?businessType=Cash&loanNo=" + loanNo, false);
        return loanNo;
    }

    /** Opens all bills from Mine's label and the cash bill's row: its detail. */
    static ExpenseBillDetailActivity bill() throws InterruptedException {
        new MySelfViewModel(Gota.Companion.getInstance()).getHelpCommand().execute();
        BorrowingBillctivity bills = next(BorrowingBillctivity.class);
        Fragment cash = null;
        // Keeps the last ExpenseBillFragment in the manager's list, which is the cash tab.
        for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
            cash = f instanceof ExpenseBillFragment ? f : cash;
        }
        click(cash.getView(), "现金借款");
        return next(ExpenseBillDetailActivity.class);
    }

    /** Row i of the bill detail's list (0 is its header). */
    static View row(ExpenseBillDetailActivity detail, int i) {
        // getChildAt counts only the child views currently attached, so i indexes what is laid
        // out, not adapter positions.
        return ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, its window's views. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The next screen the app started, created from its intent. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Class<A> cls) throws InterruptedException {
        Intent intent = started();
        // A missing intent and an intent for another screen both fail, with what was started in
        // the message.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started: " + intent);
        }
        // setup() takes the activity through create, start and resume; idleFor(1000) then runs
        // before returning, so its first loads have had time to complete.
        last = Robolectric.buildActivity(cls, intent).setup();
        A a = (A) last.get();
        idleFor(1000);
        return a;
    }
}
