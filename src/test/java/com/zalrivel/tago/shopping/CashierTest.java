/*
 * Opens the cashier for an order created on the server and drives three payment flows. The first
 * is cash by another way, through the web pay page and a confirm dialog. The second is instalment
 * with an SMS code, leading to the order list and later the plan link. The third checks the rule
 * that the receiver must be the credit holder. Orders come from order(user, n), and grant gives
 * the user credit before any instalment.
 */
package com.zalrivel.tago.shopping;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.CashierConsoleActivity;
import com.zalrivel.tago.activity.MyOrderActivity;
import com.zalrivel.tago.activity.OrderDetailActivity;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for an order at the cashier, its checks, the receiver change, the instalment plan. */
public class CashierTest extends ShopTest {

    /**
     * Passes the orderId extra the screen reads, then runs the main looper for 1500 ms so its
     * delayed loading completes before any assertion.
     */
    private static CashierConsoleActivity cashier(long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierConsoleActivity.class).putExtra("orderId", orderId);
        CashierConsoleActivity a = Robolectric.buildActivity(CashierConsoleActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return a;
    }

    /**
     * Idles first, so a toast posted after the tap is shown before it is read.
     */
    private static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void payInCash() throws IOException {
        LoginInfo user = login("13900000041");
        long id = order(user, 105);
        CashierConsoleActivity a = cashier(id);
        assertEquals("￥129.00", text(a.binding.tvAmount));
        // Without a chosen payment way, paying is refused with a toast.
        click(a, "立即支付");
        assertEquals("请选择支付方式", toast());
        // other way: cash by WeChat
        click(a, "其他支付方式");
        // Expanding the other-way section chooses it, so the second pay tap goes on to the pay
        // page.
        idle();
        assertTrue(a.binding.elOtherWay.isExpanded());
        click(a, "立即支付");
        idle();
        // The web screen gets the pay page URL for this orderId, and a confirm dialog shows at the
        // same time.
        String url = started().getStringExtra("url");
        assertTrue(url, url.contains("stub/page/pay?orderId=" + id));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定支付完成？", text(confirm.findViewById(R.id.tv_dialog_content)));
        // Confirming opens the detail of the same order and finishes the cashier.
        click(confirm, "确定");
        Intent detail = started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getLongExtra("orderId", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void instalmentAmountBounds() throws IOException {
        LoginInfo user = login("13900000042");
        grant(user);
        CashierConsoleActivity a = cashier(order(user, 103));
        // combined payment with less than 99, then more than the order amount
        a.binding.etLimit.setText("50");
        // An instalment part of 50, below 99, is rewritten to 99 with a toast. 9999, above the
        // order total, is refused.
        click(a, "明细");
        assertEquals("分期金额不应小于99", toast());
        assertEquals("99", text(a.binding.etLimit));
        // A new cashier for the same order is built after each failed check, so each case starts
        // from a fresh screen.
        a = cashier(a.getViewModel().getOrderId());
        a.binding.etLimit.setText("9999");
        click(a, "明细");
        assertEquals("分期金额不能大于订单金额", toast());
        a = cashier(a.getViewModel().getOrderId());
        a.binding.etLimit.setText("2000");
        click(a, "明细");
        idle();
        // With 2000 on instalment the rest is paid in cash. The order total is 5999, so 5999 −
        // 2000 = 3999.
        assertEquals("还需现金￥3,999.00", text(a.binding.textView12));
    }

    @Test
    public void payByInstalmentThenSeeThePlan() throws IOException {
        LoginInfo user = login("13900000043");
        grant(user);
        long id = order(user, 103);
        CashierConsoleActivity a = cashier(id);
        click(a, "分期支付");
        idle();
        assertTrue(a.binding.elAllInstalment.isExpanded());
        // The option shows the per-term amount: 5999 over 6 terms is 999.83, with no fee.
        click(a, "￥999.83×6期(免手续费)");
        assertTrue(text(a.binding.textView12).contains("6期"));
        click(a, "立即支付");
        idle();
        // This is the SMS code dialog. Confirming it empty gives a toast and keeps it open; the
        // code is then read back from the server by mobile and the order scene.
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(text(code.findViewById(R.id.tv_dialog_content)).startsWith("发送至借款人手机号"));
        click(code, "确定");
        assertEquals("请输入验证码", toast());
        ((EditText) code.findViewById(R.id.et_phone_code)).setText(stub("/stub/last-sms?phone=" + user.getMobile() + "&scene=order"));
        click(code, "确定");
        // After a valid code the order list opens.
        assertEquals(MyOrderActivity.class.getName(), started().getComponent().getClassName());
        // shipped, its detail links the instalment plan
        stub("/stub/ship?orderId=" + id);
        // After the order is marked shipped on the server, its detail shows the instalment row
        // that links the plan.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", id)).setup().get();
        idle();
        assertEquals("查看分期详情", detail.binding.lsvLoanDetail.getValueText());
        click(detail, "查看分期详情");
        String plan = started().getStringExtra("url");
        // The plan URL carries a loanNo and the Instalment business type, where MyLoanTest expects
        // Cash.
        assertTrue(plan, plan.contains("statics/loan/repaymentPlanList?loanNo=") && plan.endsWith("&businessType=Instalment"));
    }

    @Test
    public void receiverMustBeTheCreditHolder() throws IOException {
        LoginInfo user = login("13900000044");
        grant(user);
        // The order's receiver is given a name other than the one on the credit application.
        CashierConsoleActivity a = cashier(order(user, 103, "李四"));
        // the cashier is the task's top screen, which is where the server's 4007 is answered
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // setTasks makes ActivityManager report a single task whose top activity is this cashier.
        top.topActivity = a.getComponentName();
        shadowOf(a.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        click(a, "分期支付");
        click(a, "立即支付");
        idle();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_phone_code)).setText(stub("/stub/last-sms?phone=" + user.getMobile() + "&scene=order"));
        click(code, "确定");
        // The server refuses the payment and a dialog asks to change the receiver. Its button
        // opens the pre-order page for the same 103 that was passed to order, and finishes the
        // cashier.
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("订单的收货人姓名需与授信人姓名保持一致", text(change.findViewById(R.id.tv_dialog_content)));
        click(change, "修改收货人重新下单");
        String url = started().getStringExtra("url");
        assertTrue(url, url.endsWith("statics/order/preOrder/103"));
        assertTrue(a.isFinishing());
    }
}
