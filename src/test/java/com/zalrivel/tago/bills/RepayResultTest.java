/*
 * Builds the repayment result page directly from an intent for each result code, then checks its
 * title, its buttons and the screen each button starts. A logged-in user is set up first; no loan
 * is needed, because the amount and card arrive as extras. Each click is followed by next(), which
 * checks the screen started last, so clicks and checks must alternate.
 */
package com.zalrivel.tago.bills;

import android.content.Intent;
import android.view.View;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.BorrowingBillctivity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.RepaymentResultActivity;
import com.zalrivel.tago.model.RepayCard;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The repayment result page's three outcomes and where its buttons lead. */
public class RepayResultTest extends BillTest {

    static RepaymentResultActivity result(int code) {
        Intent intent = new Intent(Gota.Companion.getInstance(), RepaymentResultActivity.class)
                .putExtra("resultCode", code).putExtra("amount", 1015.0)
                .putExtra("bankInfo", new RepayCard("ICBC", "工商银行", "6222********4567", "1", true, "m"));
        RepaymentResultActivity a = Robolectric.buildActivity(RepaymentResultActivity.class, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void outcomes() throws Exception {
        login("13780000041");
        RepaymentResultActivity paid = result(1);
        assertEquals("还款成功", text(paid, R.id.tv_state));
        assertEquals("去首页逛逛", text(paid, R.id.btn_primary));
        // A paid result offers both a way home and a way back to the bill list.
        click(paid, "去首页逛逛");
        next(MainActivity.class);
        click(paid, "返回待还款列表");
        next(BorrowingBillctivity.class);

        RepaymentResultActivity failed = result(2);
        assertEquals("还款失败，请重试", text(failed, R.id.tv_state));
        // A failed result hides the secondary button; the way back to the list is still found by
        // its label.
        assertEquals(View.GONE, failed.findViewById(R.id.btn_secondary).getVisibility());
        click(failed, "返回待还款列表");
        next(BorrowingBillctivity.class);

        RepaymentResultActivity pending = result(3);
        assertEquals("还款处理中", text(pending, R.id.tv_state));
        // While pending, the primary button itself leads back to the list.
        assertEquals("返回待还款列表", text(pending, R.id.btn_primary));
    }
}
