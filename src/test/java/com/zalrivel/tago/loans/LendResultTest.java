/*
 * Checks the disbursal result screen for a loan that is granted, has a cash card and an open
 * depository account, and has been previewed and signed directly on the server. The test then
 * builds RequstLendResutlActivity with the preview and loan number, as the signing screen passes
 * them, and checks its texts and where its primary button leads.
 */
package com.zalrivel.tago.loans;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.RequstLendResutlActivity;
import com.zalrivel.tago.model.PreviewEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The disbursal result of a signed loan; one above 80% of the credit line fails. */
public class LendResultTest extends LoanTest {

    private static RequstLendResutlActivity open(int amount) throws Exception {
        // The phone number is derived from the amount so each amount gets its own user: 3000 gives
        // 1003 and 13700001003, and 17000 gives 13700001017.
        granted("1370000" + (1000 + amount / 1000));
        bindCashCard();
        // The depository account is opened for that same number before the loan is applied for.
        stub("/stub/depository?phone=1370000" + (1000 + amount / 1000));
        String loanNo = applyLoan(amount);
        // The preview response is parsed into a PreviewEntity, which the screen receives as an
        // extra.
        PreviewEntity preview = new Gson().fromJson(call("POST", P + "loan/v1/preview?businessType=Cash&loanNo=" + loanNo, false),
                PreviewEntity.class);
        call("POST", P + "loan/v1/sign?loanNo=" + loanNo, false);
        Intent intent = new Intent(Gota.Companion.getInstance(), RequstLendResutlActivity.class)
                .putExtra("previewEntity", preview).putExtra("loanNo", loanNo);
        RequstLendResutlActivity a = Robolectric.buildActivity(RequstLendResutlActivity.class, intent).setup().get();
        // idle lets the screen's start-up requests finish before its texts are read.
        idle();
        return a;
    }

    @Test
    public void disbursed() throws Exception {
        RequstLendResutlActivity a = open(3000);
        assertEquals("积木盒子审核通过", a.binding.tvState.getText().toString());
        assertEquals("积木盒子将为您提供融资服务", a.binding.tvCompany.getText().toString());
        // The total shows the 3000 amount with a grouping comma and two decimals.
        assertEquals("3,000.00", a.binding.tvTotal.getText().toString());
        assertEquals("3期", a.binding.tvPeriods.getText().toString());
        assertEquals("完成", a.binding.btnPrimary.getText().toString());
        // 完成 goes to the 借钱 tab
        click(a, "完成");
        // The index extra names the tab by its radio button id.
        assertEquals(R.id.rb_loan, started().getIntExtra("index", 0));
    }

    @Test
    public void refused() throws Exception {
        // 17000 is the refused amount, so the result reads as a failure and offers 去逛逛.
        RequstLendResutlActivity a = open(17000);
        assertEquals("积木盒子审核失败", a.binding.tvState.getText().toString());
        assertEquals("去逛逛", a.binding.btnPrimary.getText().toString());
        // 去逛逛 goes home
        click(a, "去逛逛");
        assertEquals(R.id.rb_home, started().getIntExtra("index", 0));
    }
}
