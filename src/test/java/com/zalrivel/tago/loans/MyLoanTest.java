/*
 * Sets up, through server calls, a user with granted credit, a bound cash card and a signed 2000
 * loan. It then opens My Loans by its ARouter path and checks its two tabs. The first tab lists
 * the loan, and tapping it opens the repayment plan in the web screen. The second tab is empty and
 * shows the empty-state text.
 */
package com.zalrivel.tago.loans;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.MyLoanActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.fragment.MyLoanFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My loans, disbursed and not, from the 借钱 tab's link. */
public class MyLoanTest extends LoanTest {

    @Test
    public void viewMyLoans() throws Exception {
        granted("13700000047");
        bindCashCard();
        stub("/stub/depository?phone=13700000047");
        String paid = applyLoan(2000);
        // After signing and the status request, the loan appears in the first tab, and the second
        // tab holds nothing.
        call("POST", P + "loan/v1/sign?loanNo=" + paid, false);
        call("POST", P + "loan/v1/apply/status?businessType=Cash&loanNo=" + paid, false);
        // The route is started as the app would start it. next reads the resulting intent and
        // builds the screen from it.
        ARouter.getInstance().build("/activity/MyLoanActivity").navigation();
        MyLoanActivity a = next(MyLoanActivity.class);
        idleFor(1500);
        List<MyLoanFragment> tabs = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyLoanFragment) {
                tabs.add((MyLoanFragment) f);
            }
        }
        // Index 0 is taken as the disbursed list and index 1 as the pending one, which relies on
        // the order in which getFragments returns them.
        MyLoanFragment loaned = tabs.get(0);
        assertEquals(1, loaned.getAdapter().getData().size());
        // a tap opens its repayment plan
        click(loaned.getView(), "￥2,000.00");
        // The row was found by its amount text, 2000 shown with ￥, a separator and two decimals.
        Intent web = started();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the URL is checked, so any host prefix passes, but the loanNo and the
        // Cash business type must match.
        assertTrue(web.getStringExtra("url").endsWith("statics/loan/repaymentPlanList?loanNo=" + paid + "&businessType=Cash"));
        // nothing waits for disbursal
        MyLoanFragment pending = tabs.get(1);
        assertEquals(0, pending.getAdapter().getData().size());
        assertEquals("您暂时没有借款记录", ((TextView) pending.getView().findViewById(R.id.tv_empty)).getText().toString());
    }
}
