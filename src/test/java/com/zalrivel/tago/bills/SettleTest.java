/*
 * Drives early settlement of a cash loan through the app's screens. A loan is created for a fresh
 * phone number, its bill detail is opened and the footer button tapped. The main path goes through
 * the settlement summary, the repayment confirmation, an SMS code and the result screen, then asks
 * the server what is left to repay. The overdue path expects a toast instead of the settlement
 * screen.
 */
package com.zalrivel.tago.bills;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.EarlySettlementActivity;
import com.zalrivel.tago.activity.ExpenseBillDetailActivity;
import com.zalrivel.tago.activity.RepaymentConfirmActivity;
import com.zalrivel.tago.activity.RepaymentResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Settling a loan early from its bill's detail. */
public class SettleTest extends BillTest {

    /** The detail's footer button. */
    static void footer(ExpenseBillDetailActivity detail) {
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).scrollToPosition(4);
        // The scroll to position 4 only takes effect once the main looper runs, so idle is needed
        // before click searches the window's views for the footer text.
        idle();
        click(detail.getWindow().getDecorView(), "提前结清");
    }

    @Test
    public void settleEarly() throws Exception {
        String loanNo = cashLoan("13780000031", 3000, true);
        ExpenseBillDetailActivity detail = bill();
        footer(detail);
        EarlySettlementActivity settle = next(EarlySettlementActivity.class);
        assertNotNull(find(settle.getWindow().getDecorView(), "还款本金(元)"));
        assertNotNull(find(settle.getWindow().getDecorView(), "3,000.00"));
        assertNotNull(find(settle.getWindow().getDecorView(), "利息(元)"));
        // 3,015.00 is the 3,000.00 principal plus 15.00 of interest, which is 0.5% of 3000.
        assertNotNull(find(settle.getWindow().getDecorView(), "3,015.00"));
        click(settle.getWindow().getDecorView(), "确认结清");
        RepaymentConfirmActivity confirm = next(RepaymentConfirmActivity.class);
        // The confirmation screen repeats the same total that the settlement screen showed.
        assertEquals("3,015.00", text(confirm, R.id.tv_pre_month));
        click(confirm.getWindow().getDecorView(), "确认还款");
        // The SMS code is read from the stub's record for 13800000001 in the repay scene and
        // entered through RepayTest's helper before the result screen can start.
        RepayTest.enterCode(stub("/stub/last-sms?phone=13800000001&scene=repay"));
        RepaymentResultActivity result = next(RepaymentResultActivity.class);
        assertEquals("还款成功", text(result, R.id.tv_state));
        // A remaining total of 0 (within 0.001) shows that the server recorded the whole loan as
        // repaid, not only that the screens moved on.
        assertEquals(0.0, call("POST", P + "loan/v1/repaymentPlan?businessType=Cash&loanNo=" + loanNo, false)
                .get("resTotalAmount").getAsDouble(), 0.001);
    }

    /** An overdue term keeps a loan from being settled early. */
    @Test
    public void overdueLoan() throws Exception {
        String loanNo = cashLoan("13780000032", 3000, true);
        // The loan is marked overdue before the bill is opened, so the detail already holds that
        // state when the footer button is tapped.
        stub("/stub/overdue?loanNo=" + loanNo);
        ExpenseBillDetailActivity detail = bill();
        footer(detail);
        // Only the latest toast is checked; no settlement screen is looked for.
        assertEquals("订单存在逾期未还,不能提前结清", ShadowToast.getTextOfLatestToast());
    }
}
