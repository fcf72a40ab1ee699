/*
 * Reaches the all-bills screen from Mine's view model and checks its two ExpenseBillFragment tabs.
 * The instalment tab is empty; the cash tab holds the one loan that cashLoan paid out. Clicking
 * that bill's row must open its detail for the same loanNo. RepayTest also uses tabs() to reach
 * these fragments.
 */
package com.zalrivel.tago.bills;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.BorrowingBillctivity;
import com.zalrivel.tago.activity.ExpenseBillDetailActivity;
import com.zalrivel.tago.fragment.ExpenseBillFragment;
import com.zalrivel.tago.model.RepaymentPlan;
import com.zalrivel.tago.viewmodel.MySelfViewModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** My bills, instalment and cash tabs, all or due within 30 days. */
public class BillListTest extends BillTest {

    /**
     * Collects the bill tabs in the fragment manager's order, which the tests take as instalment
     * at 0 and cash at 1; other fragments are skipped.
     */
    static List<ExpenseBillFragment> tabs(BorrowingBillctivity a) {
        List<ExpenseBillFragment> tabs = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpenseBillFragment) {
                tabs.add((ExpenseBillFragment) f);
            }
        }
        return tabs;
    }

    @Test
    public void viewAllBills() throws Exception {
        String loanNo = cashLoan("13780000001", 3000, true);
        // Mine's label for all bills
        new MySelfViewModel(Gota.Companion.getInstance()).getHelpCommand().execute();
        BorrowingBillctivity a = next(BorrowingBillctivity.class);
        assertEquals("全部账单", ((TextView) find(a.getWindow().getDecorView(), "全部账单")).getText().toString());
        List<ExpenseBillFragment> tabs = tabs(a);
        ExpenseBillFragment instalment = tabs.get(0), cash = tabs.get(1);
        assertEquals(0, ExpenseBillFragment.getAdapter(instalment).getData().size());
        // No instalment loan was taken, so that tab shows its empty text.
        assertEquals("您暂时没有账单", ((TextView) instalment.getView().findViewById(R.id.tv_empty)).getText().toString());
        List<RepaymentPlan> bills = ExpenseBillFragment.getAdapter(cash).getData();
        assertEquals(1, bills.size());
        assertEquals(loanNo, bills.get(0).getLoanNo());
        // The status is compared as the raw code the server returned.
        assertEquals("NM", bills.get(0).getBillStatus());
        // a row opens its bill
        click(cash.getView(), "现金借款");
        ExpenseBillDetailActivity detail = next(ExpenseBillDetailActivity.class);
        assertEquals(loanNo, detail.loanNo);
    }
}
