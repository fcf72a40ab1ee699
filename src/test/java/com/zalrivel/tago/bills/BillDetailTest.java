/*
 * Opens the detail of a newly paid-out three-term cash loan through bill(). Checks its amounts,
 * its list of terms and one term's plan dialog. Also checks that an overdue term blocks repaying a
 * later one.
 */
package com.zalrivel.tago.bills;

import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.ExpenseBillDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A bill's detail, its terms and the plan dialog. */
public class BillDetailTest extends BillTest {

    @Test
    public void viewBillDetail() throws Exception {
        cashLoan("13780000011", 3000, true);
        ExpenseBillDetailActivity detail = bill();
        assertEquals("借款金额（元）", text(detail, R.id.tv_lab));
        // A loan of 3000 over 3 terms: each term is 1,015.00 (1,000.00 plus 15.00, as the dialog
        // shows), and 3 × 1,015.00 = 3,045.00 is unpaid.
        assertEquals("1,015.00", text(detail, R.id.tv_pre_month));
        assertEquals("3,045.00", text(detail, R.id.tv_unpay_amount));
        assertEquals(3, ExpenseBillDetailActivity.Companion.getAdapter(detail).getData().size());
        // an amount shows the term's plan
        click(row(detail, 1), "￥1,015.00");
        assertNotNull(find(dialog(), "我知道了"));
        assertNotNull(find(dialog(), "1,000.00元"));
        assertNotNull(find(dialog(), "15.00元"));
    }

    /** An overdue term must be repaid before a later one. */
    @Test
    public void overdueTermFirst() throws Exception {
        String loanNo = cashLoan("13780000012", 3000, true);
        stub("/stub/overdue?loanNo=" + loanNo);
        ExpenseBillDetailActivity detail = bill();
        // Row 2 is the second term; with the loan marked overdue, its repay button only shows a
        // toast.
        click(row(detail, 2), "立即还款");
        assertEquals("请先还清逾期账单", ShadowToast.getTextOfLatestToast());
    }
}
