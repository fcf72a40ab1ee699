/*
 * Places orders for fresh users through ShopTest's helpers, then opens the order screens and
 * checks the states and button texts as actions change them. Each test logs in with its own
 * number, so the single order it places is all its lists hold. open() builds any activity from
 * extras and advances the main looper 600 ms so delayed loading runs before the assertions. The
 * receipt test pays and ships first, so the order is in 待收货 before 确认收货 is tapped.
 */
package com.zalrivel.tago.shopping;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalrivel.tago.activity.LogisticsActivity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.adapter.LogisticsAdapter;
import com.zalrivel.tago.activity.MyOrderActivity;
import com.zalrivel.tago.activity.OrderDetailActivity;
import com.zalrivel.tago.binding.OrderDetailBaseBinding;
import com.zalrivel.tago.fragment.MyOrderFragment;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.viewmodel.MyOrderFragmentViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders, an order's detail, cancel, confirm receipt, shipment. */
public class OrderTest extends ShopTest {

    private static <A extends android.app.Activity> A open(Class<A> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling for 600 ms of looper time runs work posted with a delay, not just work already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    @Test
    public void myOrdersOpenOnTheAskedTab() throws IOException {
        LoginInfo user = login("13900000021");
        order(user, 102);
        // type 1 selects the second tab, the index the selected-tab assertion reads.
        MyOrderActivity a = open(MyOrderActivity.class, new Intent().putExtra("type", 1));
        assertEquals(1, a.binding.tabLayout.getSelectedTabPosition());
        // Each MyOrderFragment has its own view model with a state; only states 0 and 2 are
        // checked, and other tabs may hold anything.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MyOrderFragment)) continue;
            MyOrderFragmentViewModel vm = ((MyOrderFragment) f).viewModel;
            // the 待支付 list holds the new order, the 待发货 list nothing
            if (vm.getState() == 0) assertEquals(1, vm.getOrders().size());
            if (vm.getState() == 2) assertEquals(0, vm.getOrders().size());
        }
    }

    @Test
    public void cancelOrder() throws IOException {
        LoginInfo user = login("13900000022");
        long id = order(user, 102);
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
        OrderDetailBaseBinding b = a.binding;
        // A new unpaid order: the primary button offers payment before anything else happens.
        assertEquals("待支付", b.tvState.getText().toString());
        assertEquals("立即支付", b.btnRecieve.getText().toString());
        // the close-time tip closes; the home icon leads home
        click(a, "关闭");
        assertEquals(View.GONE, b.rlTip.getVisibility());
        b.ivLeftIcon.performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Cancelling updates the same binding in place, so state and button text are read again
        // from b without reopening the screen.
        click(a, "取消订单");
        assertEquals("已取消", b.tvState.getText().toString());
        assertEquals("再次购买", b.btnRecieve.getText().toString());
    }

    @Test
    public void trackAndConfirmReceipt() throws IOException {
        LoginInfo user = login("13900000023");
        long id = order(user, 105);
        // Moves the order through payment and shipment, which the logistics screen needs for its
        // carrier name and tracking rows.
        payAndShip(user, id);
        LogisticsActivity logistics = open(LogisticsActivity.class, new Intent().putExtra("orderId", id));
        assertEquals("物流公司：顺丰速运", logistics.headerBinding.tvCompany.getText().toString());
        assertEquals(2, ((LogisticsAdapter) logistics.binding.recyclerView.getAdapter()).getData().size());
        // A fresh detail screen is opened after the logistics one, and the tap on 确认收货 must change
        // the state on that same screen.
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
        assertEquals("待收货", a.binding.tvState.getText().toString());
        click(a, "确认收货");
        assertEquals("已完成", a.binding.tvState.getText().toString());
    }
}
