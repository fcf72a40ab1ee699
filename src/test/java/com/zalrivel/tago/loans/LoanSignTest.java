/*
 * Drives LoanSignActivity for a loan that was applied for on the server. Confirming first needs
 * the depository account, then shows the contracts, and accepting them signs the loan and starts
 * its result screen. Backing out asks for confirmation and returns to the loan tab of the main
 * screen. The screen is built from an ApplyCreditEntity that carries the loan number, after
 * loadCreditInfo has cached the user's credit information.
 */
package com.zalrivel.tago.loans;

import android.app.Dialog;
import android.content.Intent;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.LoanSignActivity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.RequstLendResutlActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.model.ApplyCreditEntity;
import com.zalrivel.tago.model.PreviewEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The loan contract is signed (after the depository account is opened), or given up. */
public class LoanSignTest extends LoanTest {

    private static LoanSignActivity open(String loanNo) {
        loadCreditInfo();
        Intent intent = new Intent(Gota.Companion.getInstance(), LoanSignActivity.class)
                .putExtra("applyCreditEntity", new ApplyCreditEntity(0, "Init", loanNo, 19, "3期", "旅游", 3, 1000.0));
        LoanSignActivity a = Robolectric.buildActivity(LoanSignActivity.class, intent).setup().get();
        // idle lets the screen's start-up requests return before any field is read.
        idle();
        return a;
    }

    private static Intent nextIntent() throws InterruptedException {
        return started();
    }

    @Test
    public void signContract() throws Exception {
        granted("13700000045");
        bindCashCard();
        LoanSignActivity a = open(applyLoan(1000));
        // the trial: 3 terms of 1000 at 0.5% a month, the last one: interest 5
        assertEquals("（含服务费5.00元）", a.binding.tvServiceFee.getText().toString());
        // Only the currency sign of the monthly amount is checked, not its value.
        assertTrue(a.binding.tvPerMonthValue.getText().toString().startsWith("￥"));
        // withdrawal not authorised: the depository page opens, nothing is signed
        click(a, "确认借款");
        Intent web = nextIntent();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page opened is the stub/page/depository page, and the loan stays unsigned.
        assertTrue(web.getStringExtra("url").contains("stub/page/depository"));
        // With the account now open for this phone, the same button goes on to the contracts.
        stub("/stub/depository?phone=13700000045");
        // now the contracts show; agreeing signs the loan and opens its result
        click(a, "确认借款");
        Dialog contracts = ShadowDialog.getLatestDialog();
        click(contracts, "同意并继续");
        Intent result = nextIntent();
        assertEquals(RequstLendResutlActivity.class.getName(), result.getComponent().getClassName());
        // The result intent carries the screen's own loan number and the preview, whose first
        // detail has term 3.
        assertEquals(a.viewModel.getLoan().getLoanNo(), result.getStringExtra("loanNo"));
        assertEquals(3, ((PreviewEntity) result.getSerializableExtra("previewEntity")).getDetail().get(0).getTerm());
    }

    @Test
    public void giveUp() throws Exception {
        granted("13700000046");
        LoanSignActivity a = open(applyLoan(1000));
        // Back press does not leave at once; it shows an abandon dialog, identified here by its
        // cancel button's text.
        a.onBackPressed();
        idle();
        Dialog abandon = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((android.widget.Button) abandon.findViewById(R.id.btn_dialog_cancel)).getText().toString());
        // 确认 gives up the loan: MainActivity starts on the loan tab and the sign screen finishes.
        click(abandon, "确认");
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(R.id.rb_loan, main.getIntExtra("index", 0));
        assertTrue(a.isFinishing());
    }
}
