/*
 * Drives the loan tab of the main screen for a logged-in user whose credit is granted only after
 * the tab has loaded. Before the grant the tab shows the three-step label. After the grant a
 * pulled-down refresh asks the server again and shows the cash amount. Because of that order, only
 * the refresh can show the amount, so login, opening the tab, granting and refreshing must keep
 * their sequence.
 */
package com.zalrivel.tago.loans;

import androidx.fragment.app.Fragment;

import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.fragment.LoanFragment;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The 借钱 tab shows the cash credit; pulling down asks again. */
public class LoanTabTest extends LoanTest {

    /**
     * Builds the main screen, taps the tab labelled 借钱 and allows 1500 ms for its request to
     * finish. It returns the first LoanFragment among the attached fragments and throws
     * AssertionError if none is attached.
     */
    private static LoanFragment openTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, "借钱");
        idleFor(1500);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoanFragment) {
                return (LoanFragment) f;
            }
        }
        throw new AssertionError("no loan tab");
    }

    @Test
    public void checkCashCredit() throws Exception {
        LoginInfo info = login("13700000041");
        LoanFragment f = openTab();
        // not granted yet: the three steps
        assertEquals("轻松三步 安全便捷", f.binding.tvLable.getText().toString());
        // granted elsewhere; pull down to refresh
        grant(info);
        // autoRefresh(0) starts the pull-down refresh with no delay. The 1500 ms idle that follows
        // lets its request finish before the label and amount are read.
        f.binding.refreshLayout.autoRefresh(0);
        idleFor(1500);
        assertEquals("可借金额(元)", f.binding.tvLable.getText().toString());
        // The granted 20000 is shown with a thousands separator and two decimals.
        assertEquals("20,000.00", f.binding.tvAmount.getText().toString());
    }
}
