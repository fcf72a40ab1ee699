/*
 * Walks the credit application through CreditTransparentActivity, which reads the cached credit
 * info to decide where to send the user. A new application goes to basic information, a granted
 * one goes to the loan, and an unfinished one gets a dialog to resume or restart. Earlier steps
 * are done directly against the server with CreditTest helpers, and syncCredit always follows so
 * that the cache reflects them. The face check is RPSDK, whose static result the tests set to
 * pass. Decisions are read from GrantingResultActivity, created from the intent the flow started.
 */
package com.zalrivel.tago.credit;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.security.rp.RPSDK;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.BasicInfoActivity;
import com.zalrivel.tago.activity.CreditTransparentActivity;
import com.zalrivel.tago.activity.GrantingResultActivity;
import com.zalrivel.tago.activity.RequestLoanActivity;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.enums.VerifyStep;
import com.zalrivel.tago.model.CreditApplyInfo;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit application from its start to the decision. */
public class CreditApplyTest extends CreditTest {

    @After
    public void faceNotPassed() {
        // The result is static and outlives a test, so without this reset a test that expects the
        // face check to fail would pass it after fillBasicInfo or verifyFace.
        RPSDK.result = RPSDK.AUDIT.AUDIT_NOT;
    }

    private static CreditTransparentActivity start(boolean isLoan) {
        return open(CreditTransparentActivity.class, new Intent().putExtra("isLoan", isLoan));
    }

    /** A new application goes to its first step, basic information; a granted one to the loan. */
    @Test
    public void startApplication() throws Exception {
        login("13710000001");
        syncCredit();
        start(false);
        Intent basic = started(BasicInfoActivity.class);
        CreditApplyInfo apply = (CreditApplyInfo) basic.getSerializableExtra("applyInfo");
        // The new application starts at the BASE_INFO step and is of the instalment type.
        assertEquals(VerifyStep.BASE_INFO.getType(), apply.getApplyStep());
        assertEquals(LoanType.INSTALMENT.getType(), basic.getIntExtra("type", 0));

        LoginInfo other = login("13710000002");
        submitted(other, "110101199001011234");
        // The status query is made before syncCredit, so the cache is filled after it; with isLoan
        // true the screen then goes to RequestLoanActivity and finishes.
        call("GET", P + "credit/v1/apply/status?userId=" + other.getUserId() + "&applyId=0", false);
        syncCredit();
        CreditTransparentActivity a = start(true);
        started(RequestLoanActivity.class);
        assertTrue(a.isFinishing());
    }

    /** A refused account asks once; the server's refusal ends the round. */
    @Test
    public void refusedAccountAsksOnce() throws Exception {
        LoginInfo user = login("13710000007");
        submitted(user, "110101199001010000");
        call("GET", P + "credit/v1/apply/status?userId=" + user.getUserId() + "&applyId=0", false);
        syncCredit();
        // requests on their own threads, as on a device, so that a repeated request can't hold the test
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // System.out is swapped for a buffer so the requests the app logs can be counted; the
        // finally block puts it back even if the screen throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            start(false);
            // This waits about a second in all, 20 sleeps of 50 ms, with idle after each so that
            // results posted back to the main looper are handled.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                idle();
            }
        } finally {
            System.setOut(out);
        }
        // With limit -1 the split keeps empty trailing parts, so the length is always one more
        // than the number of logged application POSTs; 2 means exactly one was sent.
        String[] requests = log.toString().split("POST /" + P + "credit/v1/apply \\{", -1);
        assertEquals(2, requests.length);
        // The text after that POST must hold the refusal message, showing the server's answer
        // arrived and was not asked for again.
        assertTrue(requests[1].contains("授信申请未通过，请您在30天后再次申请"));
    }

    /** Basic information, the contracts, the face check and the decision. */
    @Test
    public void fillBasicInfo() throws Exception {
        login("13710000003");
        syncCredit();
        start(true);
        BasicInfoActivity a = next(BasicInfoActivity.class);
        a.binding.nameInput.setText("李四");
        a.binding.levContactPhone.getValueView().setText("13900000000");
        a.binding.nameField.getValueView().setText("张三");
        a.binding.idCardField.getValueView().setText("110101199001011234");
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(a, "与本人关系");
        pickFirst();
        // Confirming the first relationship in the picker stores it as "1".
        assertEquals("1", a.viewModel.getContactEntity().get().getContactRelationShip());
        // The face check will pass, so submit leads through the contracts dialog to the decision.
        RPSDK.result = RPSDK.AUDIT.AUDIT_PASS;
        click(a, "提交");
        Dialog contracts = ShadowDialog.getLatestDialog();
        assertTrue(find(contracts.getWindow().getDecorView(), "《授信服务协议》") != null);
        click(contracts, "同意并继续");
        // The decision screen is started and the form finishes; the decision screen is then
        // created from that same intent.
        Intent result = started(GrantingResultActivity.class);
        assertTrue(a.isFinishing());

        GrantingResultActivity g = create(GrantingResultActivity.class, result);
        assertEquals("授信已通过", g.binding.tvState.getText().toString());
        // A passed application shows its available line, 20000 here, and offers a loan at once.
        assertEquals("可用额度20000元", g.binding.tvServiceFee.getText().toString());
        assertEquals("立即借款", g.binding.btnPrimary.getText().toString());
        click(g, "立即借款");
        started(RequestLoanActivity.class);
    }

    /** An unfinished application is cancelled and a new one starts at basic information. */
    @Test
    public void restartApplication() throws Exception {
        login("13710000004");
        // The application has only its basic information, so starting the flow finds it unfinished
        // and shows the resume or restart dialog.
        int applyId = basicInfo("110101199001011234");
        syncCredit();
        CreditTransparentActivity a = start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(find(dialog.getWindow().getDecorView(), "您当前有一比未完成申请") != null);
        click(dialog.getWindow().getDecorView(), "重新申请");
        CreditApplyInfo apply = (CreditApplyInfo) started(BasicInfoActivity.class).getSerializableExtra("applyInfo");
        // Restarting creates a different applyId at BASE_INFO instead of reusing the unfinished
        // application.
        assertNotEquals(applyId, apply.getApplyId());
        assertEquals(VerifyStep.BASE_INFO.getType(), apply.getApplyStep());
        assertTrue(a.isFinishing());
    }

    /** Resuming at the face check; not passed says so, passed leads to the decision. */
    @Test
    public void verifyFace() throws Exception {
        login("13710000005");
        int applyId = basicInfo("110101199001010000");
        syncCredit();
        start(false);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续");
        // The face check is not set to pass yet, so 继续 only toasts 未认证 and the application stays
        // unfinished, which lets the second start show the dialog again.
        assertToast("未认证");

        RPSDK.result = RPSDK.AUDIT.AUDIT_PASS;
        start(false);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续");
        Intent result = started(GrantingResultActivity.class);
        // The decision screen receives the same applyId that the application was created with.
        assertEquals(applyId, result.getSerializableExtra("applyId"));

        // An ID number ending in 0000 is refused
        GrantingResultActivity g = create(GrantingResultActivity.class, result);
        assertEquals("授信未通过", g.binding.tvState.getText().toString());
        assertEquals("请30天后再次申请", g.binding.tvServiceFee.getText().toString());
        assertEquals("去逛逛", g.binding.btnPrimary.getText().toString());
        // A refusal offers only 去逛逛; the secondary button is hidden.
        assertEquals(View.GONE, g.binding.btnSecondary.getVisibility());
    }

    /** The checks of the basic information form, in the order the form is filled. */
    @Test
    public void basicInfoChecks() throws Exception {
        login("13710000006");
        syncCredit();
        start(false);
        BasicInfoActivity a = next(BasicInfoActivity.class);
        // Each step holds an optional "field:value" input, applied before submitting, and the
        // toast expected after it; null submits the empty form. The 17-digit ID is rejected, while
        // the 15-digit one passes and moves on to the contact name.
        String[][] steps = {
                {null, "请输入真实姓名"},
                {"name:Zhang", "请输入正确的姓名"},
                {"name:张三", "请输入身份证号"},
                {"id:11010119900101123", "请输入正确的身份证号"},
                {"id:110101900101123", "请输入联系人姓名"},
                {"contact:li", "请输入正确的联系人姓名"},
                {"contact:李四", "请输入联系人手机号"},
                {"phone:2390000000", "请输入正确的联系人手机号"},
                {"phone:13900000000", "请选择联系人关系"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // The value is the text after the first colon, and the key before that colon picks
                // the field.
                String value = step[0].substring(step[0].indexOf(':') + 1);
                switch (step[0].substring(0, step[0].indexOf(':'))) {
                    case "name": a.binding.nameField.getValueView().setText(value); break;
                    case "id": a.binding.idCardField.getValueView().setText(value); break;
                    case "contact": a.binding.nameInput.setText(value); break;
                    // Any key other than name, id or contact fills the contact phone, which is how
                    // "phone" is handled.
                    default: a.binding.levContactPhone.getValueView().setText(value);
                }
            }
            click(a, "提交");
            assertToast(step[1]);
        }
    }
}
