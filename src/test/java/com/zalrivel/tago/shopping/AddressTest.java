/*
 * Covers the delivery address list and its add/edit form. Save checks the fields in a fixed order:
 * name, mobile, mobile format, region, address. The region picker chains three taps, and after a
 * successful save the list screen, still open, holds the new entry. The second test starts from
 * two addresses, edits one, makes it the default and deletes the other after a confirm.
 * RecyclerViews are measured and laid out by hand so their rows exist to be tapped.
 */
package com.zalrivel.tago.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.AddDeliveryAddressActivity;
import com.zalrivel.tago.activity.DeliveryAddressActivity;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.viewmodel.DeliveryAddressItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Delivery addresses and the form's checks. */
public class AddressTest extends ShopTest {

    /**
     * idle lets the list finish loading the user's addresses before the screen is returned.
     */
    private static DeliveryAddressActivity list() {
        DeliveryAddressActivity a = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * The form is built from the intent the list screen started, so its extras decide between add
     * and edit mode.
     */
    private static AddDeliveryAddressActivity form(Intent intent) {
        AddDeliveryAddressActivity a = Robolectric.buildActivity(AddDeliveryAddressActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /**
     * The entered text goes into the LabelEditView's value view; no idle is needed before the next
     * save reads it.
     */
    private static void type(AddDeliveryAddressActivity a, int id, String text) {
        ((LabelEditView) a.findViewById(id)).getValueView().setText(text);
    }

    /** Taps the row of the picker's list that shows region. */
    private static void pick(Dialog picker, String region) {
        // Without a measure and layout the list has no rows to tap, so it is given an exact
        // 1080×1920 size first.
        RecyclerView regions = picker.findViewById(R.id.recycler);
        regions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        regions.layout(0, 0, 1080, 1920);
        click(regions, region);
    }

    /** Taps the text of an address row. */
    private static void tapRow(DeliveryAddressActivity a, int row, String text) {
        // The address list is taken as child 1 of the binding's root, which depends on the
        // layout's child order.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) a.binding.getRoot()).getChildAt(1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which
        // would make this call throw.
        click(rows.findViewHolderForAdapterPosition(row).itemView, text);
    }

    /**
     * If save shows no new toast, the text of an earlier toast is returned.
     */
    private static String toastAfterSave(AddDeliveryAddressActivity a) {
        click(a, "保存");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addAddressWithItsChecks() throws IOException {
        login("13900000031");
        DeliveryAddressActivity addresses = list();
        // A fresh phone number means the list starts empty and shows its empty-state text.
        assertEquals(0, addresses.getViewModel().getAddressItems().size());
        assertEquals("您暂时还没有收货地址", addresses.binding.emptyLayout.tvEmpty.getText().toString());
        click(addresses, "新增收货地址");
        Intent add = started();
        assertEquals(AddDeliveryAddressActivity.class.getName(), add.getComponent().getClassName());

        AddDeliveryAddressActivity a = form(add);
        assertEquals("请输入姓名", toastAfterSave(a));
        type(a, R.id.leb_receiver, "李四");
        assertEquals("请输入手机号", toastAfterSave(a));
        type(a, R.id.leb_mobile, "12345");
        // The five-digit 12345 fails the format check, so the toast text comes from the
        // phone_wrong_number resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_wrong_number), toastAfterSave(a));
        type(a, R.id.leb_mobile, "13800000001");
        assertEquals("请选择省/市/区", toastAfterSave(a));
        // the region tap loads the regions and opens the picker: 北京市 北京市 朝阳区
        click(a, "所在地区");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        pick(picker, "北京市");
        pick(picker, "北京市");
        pick(picker, "朝阳区");
        // The field shows the three names joined with no separator.
        assertEquals("北京市北京市朝阳区", ((LabelEditView) a.findViewById(R.id.leb_region)).getValue());
        assertEquals("请输入地址", toastAfterSave(a));
        a.binding.etAddress.setText("建国路1号");
        // Once every check passes, save finishes the form.
        click(a, "保存");
        assertTrue(a.isFinishing());
        // the list reloads
        List<DeliveryAddressItem> items = addresses.getViewModel().getAddressItems();
        // The list screen was never rebuilt, so its view model reloaded the addresses itself after
        // the save.
        assertEquals(1, items.size());
        assertEquals("李四", items.get(0).getEntity().getReceiverName());
        assertEquals("朝阳区", items.get(0).getEntity().getReceiverDistrict());
    }

    @Test
    public void editSetDefaultAndDelete() throws IOException {
        LoginInfo user = login("13900000032");
        // The two orders leave this user with two addresses, as the next assertion expects, and
        // the first is selected as default.
        order(user, 101);
        order(user, 102);
        DeliveryAddressActivity addresses = list();
        // This same list object is asserted after each action, so the screen must update it in
        // place.
        List<DeliveryAddressItem> items = addresses.getViewModel().getAddressItems();
        assertEquals(2, items.size());
        assertTrue(items.get(0).getEntity().isSelect());
        // edit: the form opens filled, in modify mode
        tapRow(addresses, 1, "编辑");
        Intent edit = started();
        AddDeliveryAddressActivity a = form(edit);
        assertEquals("修改收货地址", ((android.widget.TextView) a.findViewById(R.id.tv_title)).getText().toString());
        type(a, R.id.leb_receiver, "王五");
        click(a, "保存");
        assertEquals("王五", items.get(1).getEntity().getReceiverName());
        // set default
        tapRow(addresses, 1, "默认地址");
        // Making row 1 the default clears the flag on the old default, so only one entry stays
        // selected.
        assertFalse(items.get(0).getEntity().isSelect());
        assertTrue(items.get(1).getEntity().isSelect());
        // delete asks first
        tapRow(addresses, 0, "删除");
        // Deleting needs this confirm. Afterwards the edited address is the only one left and
        // moves to index 0.
        click(ShadowDialog.getLatestDialog(), "确定");
        assertEquals(1, items.size());
        assertEquals("王五", items.get(0).getEntity().getReceiverName());
    }
}
