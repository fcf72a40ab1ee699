/*
 * Robolectric tests of RequestLoanActivity: the loan form is filled through binding.etAmount and
 * the term and purpose pickers, and 下一步 is checked by the screen it starts or the toast it shows.
 * Each test grants credit to its own phone number before opening the form. Only requestCashLoan
 * binds a repayment card, which is why submitChecks ends on card binding.
 */
package com.zalrivel.tago.loans;

import android.content.Intent;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.AddBankCardActivity;
import com.zalrivel.tago.activity.LoanSignActivity;
import com.zalrivel.tago.activity.RequestLoanActivity;
import com.zalrivel.tago.model.ApplyCreditEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A cash loan of an amount, a term and a purpose; its checks. */
public class RequestLoanTest extends LoanTest {

    private static RequestLoanActivity open() {
        // Credit info is loaded before the screen is built, so the amount hint already shows the
        // limit.
        loadCreditInfo();
        RequestLoanActivity a = Robolectric.buildActivity(RequestLoanActivity.class).setup().get();
        idle();
        return a;
    }

    /** Opens a picker from its row and confirms its first option. */
    private static void pickFirst(RequestLoanActivity a, String row) {
        click(a, row);
        // Advances the looper 500 ms so the picker is up before 确定 is clicked, and again after it
        // so the choice reaches the view model.
        idleFor(500);
        click(ShadowDialog.getLatestDialog(), "确定");
        idleFor(500);
    }

    private static void amount(RequestLoanActivity a, String text) {
        a.binding.etAmount.setText(text);
        // idle() lets the amount text reach the view model before the next click.
        idle();
    }

    @Test
    public void requestCashLoan() throws Exception {
        granted("13700000042");
        bindCashCard();
        RequestLoanActivity a = open();
        assertEquals("最高可借20000", a.binding.etAmount.getHint().toString());
        amount(a, "1000");
        pickFirst(a, "借款期限");
        pickFirst(a, "借款用途");
        // The first term option is 3, which the sign screen receives as 3期.
        assertEquals(3, a.viewModel.getTerm());
        assertEquals("日常消费", a.viewModel.getPurpose().getDesc());
        click(a, "下一步");
        Intent sign = started();
        assertEquals(LoanSignActivity.class.getName(), sign.getComponent().getClassName());
        ApplyCreditEntity loan = (ApplyCreditEntity) sign.getSerializableExtra("applyCreditEntity");
        // The delta of 0 requires exactly 1000.0.
        assertEquals(1000.0, loan.getAmount(), 0);
        assertEquals("3期", loan.getPeriod());
        assertEquals("日常消费", loan.getPurpose());
        // back on the form, the 1000 is frozen: the server's refusal is shown
        amount(a, "20000");
        click(a, "下一步");
        assertEquals("可用额度不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountChecks() throws Exception {
        granted("13700000043");
        RequestLoanActivity a = open();
        // each check rewrites the amount and leaves the picker closed
        String[][] cases = {{"300", "最低借款金额为500元", "500"}, {"30000", "最高借款金额为20000元", "20000"},
                {"1250", "请输入100的整数倍", "1200"}};
        for (String[] c : cases) {
            amount(a, c[0]);
            click(a, "借款期限");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(c[2], a.viewModel.getAmount().getValue());
            // An empty option list shows that the rejected amount kept the term picker from
            // filling.
            assertEquals(0, a.viewModel.getTermOptions().size());
        }
    }

    @Test
    public void submitChecks() throws Exception {
        granted("13700000044");
        RequestLoanActivity a = open();
        // An empty amount is checked first.
        click(a, "下一步");
        assertEquals("请输入借款金额", ShadowToast.getTextOfLatestToast());
        amount(a, "1000");
        click(a, "下一步");
        assertEquals("请选择借款用途", ShadowToast.getTextOfLatestToast());
        // all chosen, but no repayment card yet: card binding
        pickFirst(a, "借款用途");
        click(a, "下一步");
        Intent next = started();
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());
    }
}
