/*
 * Repays terms of a three-term cash loan of 3000 from end to end. A test starts from the bill
 * detail or the 30-day bill list, then goes through the plan dialog, the confirm page and the SMS
 * code dialog to the result page. SMS codes are read back from the stub server for the card's
 * reserved mobile; the stub is also told to mark a loan overdue or to switch a card's channel.
 * Screens come through next(), so each step waits for the screen the last click started. After
 * paying, the result is checked both in the server's plan and in the reloaded screens.
 */
package com.zalrivel.tago.bills;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.BorrowingBillctivity;
import com.zalrivel.tago.fragment.ExpenseBillFragment;
import com.zalrivel.tago.viewmodel.MySelfViewModel;
import com.zalrivel.tago.activity.AddBankCardActivity;
import com.zalrivel.tago.activity.ExpenseBillDetailActivity;
import com.zalrivel.tago.activity.RepaymentConfirmActivity;
import com.zalrivel.tago.activity.RepaymentResultActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repaying a bill's term through the plan dialog, the confirm page, the SMS code and the result. */
public class RepayTest extends BillTest {

    /** The first term's 立即还款 on the bill detail and the plan dialog's: the confirm page. */
    static RepaymentConfirmActivity confirm(ExpenseBillDetailActivity detail) throws Exception {
        // Row 1 is the first term, row 0 being the header; its button opens the plan dialog, whose
        // own 立即还款 leads on.
        click(row(detail, 1), "立即还款");
        click(dialog(), "立即还款");
        return next(RepaymentConfirmActivity.class);
    }

    /** Types code in the SMS code dialog and confirms it. */
    static void enterCode(String code) {
        ((EditText) dialog().findViewById(R.id.et_phone_code)).setText(code);
        click(dialog(), "确定");
    }

    @Test
    public void repayTerm() throws Exception {
        String loanNo = cashLoan("13780000021", 3000, true);
        ExpenseBillDetailActivity detail = bill();
        // Copied now because confirm() and later next() calls replace last; it is needed to hand
        // the return intent to this same detail screen.
        ActivityController<?> detailScreen = last;
        RepaymentConfirmActivity confirm = confirm(detail);
        assertEquals("1,015.00", text(confirm, R.id.tv_pre_month));
        // the withholding card comes chosen
        RecyclerView cards = confirm.findViewById(R.id.recyclerView);
        // Child 1 of the card list is the withholding card bound by cashLoan, already ticked.
        assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.checkBox).getVisibility());
        click(confirm.getWindow().getDecorView(), "确认还款");
        // The dialog names the card by its last four digits and the term's amount, 1015.
        assertTrue(find(dialog(), "您正在使用工商银行储蓄卡(4567)支付1015元") != null);
        enterCode(stub("/stub/last-sms?phone=13800000001&scene=repay"));
        RepaymentResultActivity result = next(RepaymentResultActivity.class);
        assertEquals("还款成功", text(result, R.id.tv_state));
        assertEquals("您已通过工商银行储蓄卡(4567)\n成功还款1,015.00元", text(result, R.id.tv_company));
        // The server's plan now gives the first term status 1.
        assertEquals(1, call("POST", P + "loan/v1/repaymentPlan?businessType=Cash&loanNo=" + loanNo, false)
                .getAsJsonArray("planList").get(0).getAsJsonObject().get("status").getAsInt());
        // back to the bill detail, which reloads
        result.findViewById(R.id.btn_left).performClick();
        // The intent started by btn_left goes to the existing detail as a new intent, not to a
        // second screen, which makes the detail reload.
        detailScreen.newIntent(started());
        idleFor(1000);
        assertEquals("已还清", ((TextView) row(detail, 1).findViewById(R.id.btn_action)).getText().toString());
        // this period is repaid: no early settlement
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).scrollToPosition(4);
        idle();
        assertFalse(find(detail.getWindow().getDecorView(), "提前结清").isClickable());
    }

    /** From a bill row of the 30-day list; back to the list, which reloads. */
    @Test
    public void repayFromBillRow() throws Exception {
        String loanNo = cashLoan("13780000025", 3000, true);
        stub("/stub/overdue?loanNo=" + loanNo);
        // The about command opens the list of bills due within 30 days, which holds three rows
        // here.
        new MySelfViewModel(Gota.Companion.getInstance()).getAboutCommand().execute();
        BorrowingBillctivity bills = next(BorrowingBillctivity.class);
        List<ExpenseBillFragment> tabs = BillListTest.tabs(bills);
        RecyclerView cash = tabs.get(1).getView().findViewById(R.id.list);
        assertEquals(3, cash.getAdapter().getItemCount());
        click(cash.getChildAt(0), "立即还款");
        click(dialog(), "立即还款");
        RepaymentConfirmActivity confirm = next(RepaymentConfirmActivity.class);
        // With the loan overdue, the first row's amount is 1,025.15 rather than the 1,015.00 of
        // repayTerm.
        assertEquals("1,025.15", text(confirm, R.id.tv_pre_month));
        click(confirm.getWindow().getDecorView(), "确认还款");
        enterCode(stub("/stub/last-sms?phone=13800000001&scene=repay"));
        RepaymentResultActivity result = next(RepaymentResultActivity.class);
        assertEquals("还款成功", text(result, R.id.tv_state));
        click(result.getWindow().getDecorView(), "返回待还款列表");
        next(BorrowingBillctivity.class);
        // nothing is due within 30 days any more
        Thread.sleep(1500);
        idleFor(1000);
        // tabs still refers to the fragments of the first bills screen, so it is that screen's
        // reloaded list being checked.
        assertEquals(0, ExpenseBillFragment.getAdapter(tabs.get(1)).getData().size());
    }

    @Test
    public void wrongCode() throws Exception {
        cashLoan("13780000022", 3000, true);
        RepaymentConfirmActivity confirm = confirm(bill());
        click(confirm.getWindow().getDecorView(), "确认还款");
        // An empty code only shows a toast; the dialog stays open for another try.
        enterCode("");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A code that cannot match: 111111 if the real one is 000000, otherwise 000000, so the
        // repayment always fails.
        enterCode("000000".equals(stub("/stub/last-sms?phone=13800000001&scene=repay")) ? "111111" : "000000");
        RepaymentResultActivity result = next(RepaymentResultActivity.class);
        assertEquals("还款失败，请重试", text(result, R.id.tv_state));
    }

    @Test
    public void noCard() throws Exception {
        // false means no card is bound, so the confirm page has none to pay from.
        cashLoan("13780000023", 3000, false);
        RepaymentConfirmActivity confirm = confirm(bill());
        click(confirm.getWindow().getDecorView(), "确认还款");
        assertEquals("请选择一张银行卡", ShadowToast.getTextOfLatestToast());
        // the empty list offers to bind one
        click(confirm.getWindow().getDecorView(), "+ 添加银行卡");
        next(AddBankCardActivity.class);
    }

    /** Another card ticked pays instead of the withholding one. */
    @Test
    public void chooseCard() throws Exception {
        cashLoan("13780000026", 3000, true);
        // A second card, ending 6543, bound with its own reserved mobile and SMS code.
        call("POST", P + "card/v1/send/sms?businessType=Cash&bankNo=ICBC&bankCardNo=6222020200009876543&bankReservedMobile=13800000002", false);
        call("POST", P + "card/v1/bind?businessType=Cash&mobileCode=" + stub("/stub/last-sms?phone=13800000002&scene=card"), false);
        RepaymentConfirmActivity confirm = confirm(bill());
        RecyclerView cards = confirm.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition works by adapter position, unlike row(); scrolling
        // first gets position 2 laid out.
        cards.scrollToPosition(2);
        idle();
        cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox).performClick();
        idle();
        click(confirm.getWindow().getDecorView(), "确认还款");
        // The dialog names the ticked card, not the withholding one.
        assertTrue(find(dialog(), "您正在使用工商银行储蓄卡(6543)支付1015元") != null);
    }

    @Test
    public void channelSwitched() throws Exception {
        cashLoan("13780000024", 3000, true);
        // The stub switches the bound card's channel, so confirming asks for the card to be
        // verified again and opens the add-card screen.
        stub("/stub/switch-card?card=" + CARD);
        RepaymentConfirmActivity confirm = confirm(bill());
        click(confirm.getWindow().getDecorView(), "确认还款");
        assertEquals("由于支付通道切换，请重新验证您的银行卡。", ShadowToast.getTextOfLatestToast());
        next(AddBankCardActivity.class);
    }
}
