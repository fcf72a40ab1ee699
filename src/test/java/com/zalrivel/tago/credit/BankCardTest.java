/*
 * Tests the repayment card screens against the server. AddBankCardActivity is filled in through
 * its binding and its buttons are clicked, and the outcome is judged by reading the user's cards
 * back with cards(type). Each test logs in its own phone number, and cardChecks ends by expecting
 * that user to have no Cash cards. Cards needed before a screen opens are bound directly through
 * CreditTest.bindCard, and SMS codes are read back through stub calls.
 */
package com.zalrivel.tago.credit;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrivel.tago.activity.AddBankCardActivity;
import com.zalrivel.tago.activity.SetDefaultBankCardActivity;
import com.zalrivel.tago.binding.AddBankCardBinding;
import com.zalrivel.tago.model.PayChangeEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repayment cards: the default card, binding a card, re-verifying one. */
public class BankCardTest extends CreditTest {

    private static JsonArray cards(String type) throws Exception {
        // The array keeps the order the server returns; the tests index into it, so they depend on
        // that order.
        return call("GET", P + "card/v1/withhold/card?businessType=" + type, false).getAsJsonArray("repayCardInfos");
    }

    private static AddBankCardActivity addCard(int type) {
        // The type extra is 1 in every test here, and each test then reads the Cash cards.
        return open(AddBankCardActivity.class, new Intent().putExtra("type", type));
    }

    /** Picks the first bank from the bank row's picker. */
    private static void pickBank(AddBankCardActivity a) {
        // Tapping the bank row opens a picker dialog that pickFirst confirms; bindCard expects
        // that first bank to be 工商银行, stored as bankNo ICBC.
        click(a, "所属银行");
        pickFirst();
    }

    /** Bank, card number and reserved mobile, the SMS code, the agreement, bound. */
    @Test
    public void bindCard() throws Exception {
        login("13720000001");
        AddBankCardActivity a = addCard(1);
        AddBankCardBinding b = a.binding;
        // The agreement text is checked before any input, so it must be present as soon as the
        // screen opens.
        assertTrue(b.shortcutPayTxt.getText().toString().contains("《银行卡绑定协议》"));
        pickBank(a);
        assertEquals("工商银行", b.levBankName.getValueText());
        b.levBankNumb.getValueView().setText("6222020200001111");
        b.levPhone.getValueView().setText("13820000001");
        click(a, "获取验证码");
        // A counting-down button shows that the code request went through; without a bank, a valid
        // card number and a valid mobile it toasts instead, as cardChecks shows.
        assertTrue(b.sendCodeButton.isCountingDown());
        // The code the server issued for this mobile in the card scene is read back and typed into
        // cardNoEdit, the field whose emptiness makes submit toast 请输入短信验证码.
        b.cardNoEdit.setText(stub("/stub/last-sms?phone=13820000001&scene=card"));
        click(a, "提交");
        JsonObject card = cards("Cash").get(0).getAsJsonObject();
        assertEquals("ICBC", card.get("bankNo").getAsString());
        // The server masks the number and keeps its first four and last four digits:
        // 6222020200001111 becomes 6222********1111.
        assertEquals("6222********1111", card.get("cardNo").getAsString());
    }

    /** The checks of the card form: the code button checks bank, card and mobile; submit the code and agreement too. */
    @Test
    public void cardChecks() throws Exception {
        login("13720000002");
        AddBankCardActivity a = addCard(1);
        AddBankCardBinding b = a.binding;
        // Each click fails on the first check that is still unmet, so each input below satisfies
        // one check and the next message appears.
        click(a, "获取验证码");
        assertToast("请选择开户行");
        pickBank(a);
        click(a, "获取验证码");
        assertToast("请填写银行卡");
        // A 17-digit number is rejected here; the 19-digit number in the next step passes the card
        // check.
        b.levBankNumb.getValueView().setText("62220202000011112");
        click(a, "获取验证码");
        assertToast("请填写正确的银行卡");
        b.levBankNumb.getValueView().setText("6222020200001111222");
        click(a, "获取验证码");
        assertToast("请填写预留手机号");
        // Eleven digits starting with 2 fail the mobile check, while 13820000002 passes it.
        b.levPhone.getValueView().setText("23820000002");
        click(a, "获取验证码");
        assertToast("请填写正确的预留手机号");
        b.levPhone.getValueView().setText("13820000002");
        click(a, "提交");
        assertToast("请输入短信验证码");
        b.cardNoEdit.setText("123456");
        // After this click, submit still reports the agreement as not confirmed, so this click
        // leaves it unticked.
        b.agreeCheckBox.performClick();
        click(a, "提交");
        assertToast("请您确认已阅读并签署协议");
        // None of the failed submits bound a card: the user still has no Cash cards.
        assertEquals(0, cards("Cash").size());
    }

    /** Tapping 设为默认 on a card makes it the default repayment card. */
    @Test
    public void setDefaultCard() throws Exception {
        login("13720000003");
        // Two cards share one mobile; the screen shows one of them as 默认 when it opens.
        bindCard("Cash", "6222020200003331", "13820000003");
        bindCard("Cash", "6222020200003332", "13820000003");
        SetDefaultBankCardActivity a = open(SetDefaultBankCardActivity.class, new Intent().putExtra("type", 1));
        View root = a.getWindow().getDecorView();
        assertTrue(find(root, "默认") != null);
        click(root, "设为默认");
        // The server now reports index 1 as the withhold card and index 0 as not, so only one card
        // is the default at a time.
        assertTrue(cards("Cash").get(1).getAsJsonObject().get("withholdBankCard").getAsBoolean());
        assertFalse(cards("Cash").get(0).getAsJsonObject().get("withholdBankCard").getAsBoolean());
        // The adapter's own list agrees with the server at index 1.
        assertTrue(a.getAdapter().getData().get(1).getWithholdBankCard());
    }

    /** After the pay channel switched, the card is verified again with a new SMS code. */
    @Test
    public void reverifyCard() throws Exception {
        login("13720000004");
        bindCard("Cash", "6222020200004441", "13820000004");
        // The card's pay channel is switched, so the next recharge-code request reports that the
        // card needs verifying again.
        stub("/stub/switch-card?card=6222020200004441");
        // The recharge-code request names the card by the md5CardNo from the card list, not by its
        // number.
        String md5 = cards("Cash").get(0).getAsJsonObject().get("md5CardNo").getAsString();
        JsonObject change = call("POST", P + "loan/v1/repay/sendRechargeMCode?amount=100&businessType=Cash&bankNo=ICBC&bankCardNo="
                + md5, false);
        PayChangeEntity entity = new Gson().fromJson(change, PayChangeEntity.class);
        // needChange 1 is the case that sends the card back through AddBankCardActivity, with the
        // parsed entity passed along.
        assertEquals(1, entity.getNeedChange());

        // Given a payChangeEntity, the screen becomes a re-verification form: the card number row
        // shows and the agreement block is hidden.
        AddBankCardActivity a = open(AddBankCardActivity.class, new Intent()
                .putExtra("payChangeEntity", entity).putExtra("loanNo", "").putExtra("type", 1));
        AddBankCardBinding b = a.binding;
        assertEquals(View.VISIBLE, b.lsvBankNumb.getVisibility());
        assertEquals(View.GONE, b.llAgreement.getVisibility());
        click(a, "获取验证码");
        assertTrue(b.sendCodeButton.isCountingDown());
        // The code comes from the rebind scene, not the card scene that a fresh binding uses.
        b.cardNoEdit.setText(stub("/stub/last-sms?phone=13820000004&scene=rebind"));
        click(a, "提交");
        change = call("POST", P + "loan/v1/repay/sendRechargeMCode?amount=100&businessType=Cash&bankNo=ICBC&bankCardNo="
                + md5, false);
        // Asking again after the submit returns needChange 0, so the re-verification reached the
        // server.
        assertEquals(0, change.get("needChange").getAsInt());
    }
}
