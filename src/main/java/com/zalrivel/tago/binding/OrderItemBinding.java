/*
 * Binds one order list item to a MyOrderItem view model: the order number label, the first
 * button's command, the second button's text and command, and a click command on the whole row.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings then takes
 * and clears those bits under the lock and, when the view model bit or the invalidate bit is set,
 * reads the order entity and the commands and writes them to the views. The order status picks
 * which of two view model commands and which of two strings the second button gets.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.OrderEntity;
import com.zalrivel.tago.databinding.ItemMyOrderBinding;
import com.zalrivel.tago.viewmodel.MyOrderItem;

public class OrderItemBinding extends ItemMyOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 4 to 12. Slots 1 to 3 hold the tagged views that carry expressions,
        // and slot 0 holds the root, for 13 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
        sViewsWithIds.put(R.id.tv_product_name, 7);
        sViewsWithIds.put(R.id.tv_product_des, 8);
        sViewsWithIds.put(R.id.tv_product_price, 9);
        sViewsWithIds.put(R.id.tv_price_original, 10);
        sViewsWithIds.put(R.id.tv_product_count, 11);
        sViewsWithIds.put(R.id.line2, 12);
    }
    // dirty bits: 0x1 viewModel, 0x2 invalidate all,
    // 0x4/0x8/0x10/0x20 which command the second button gets
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mRoot;

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (ImageView) bindings[6]
            , (View) bindings[5]
            , (View) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // These three views and the root are the ones written in executeBindings; their layout
        // tags are cleared once mapping is done.
        this.btnCheckLogistics.setTag(null);
        this.btnRecieve.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.labelOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable; any other id returns false, so the caller knows it was
        // not taken.
        if (3 == variableId) {
            setViewModel((MyOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyOrderItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told property 3 changed, and only a rebind is requested; the views update
        // on the next executeBindings pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrderItem viewModel = this.viewModel;
        // Bit 0x1 or 0x2 means the item changed or everything was invalidated. The initial -1L has
        // both bits, so the first pass always writes the views.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        boolean isToPay = false;
        String orderIdText = null;
        String secondButtonText = null;
        ObservableValue<Action> viewModelItemClickCommand = null;
        ObservableValue<Action> viewModelFirstButtonCommand = null;

        if (viewModelDirtyFlags != 0) {
            OrderEntity viewModelOrder = null;
            // With a null view model, every command stays null, status stays 0 and orderNo stays
            // null. The row then shows the pay text, and the label is formatted with null, which
            // String.format writes as "null".
            if (viewModel != null) {
                // read viewModel.getReceiveCommand()
                viewModelItemClickCommand = viewModel.getReceiveCommand();
                // read viewModel.getEntity()
                viewModelOrder = viewModel.getEntity();
                // read viewModel.getLogisticsCommand()
                viewModelFirstButtonCommand = viewModel.getLogisticsCommand();
            }
            int orderStatus = 0;
            String orderNo = null;
            if (viewModelOrder != null) {
                orderStatus = viewModelOrder.getStatus();
                orderNo = viewModelOrder.getOrderNo();
            }
            // status 0 shows the pay action, any other the confirm receipt action
            isToPay = orderStatus == 0;
            orderIdText = labelOne.getResources().getString(R.string.order_Id, orderNo);
            if (isToPay) {
                // These bits decide which command is read just below. For example, status 2 sets
                // 0x4 and 0x10, so only getCancelCommand is read and the button shows the confirm
                // receipt text.
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            secondButtonText = isToPay
                    ? btnRecieve.getResources().getString(R.string.to_pay)
                    : btnRecieve.getResources().getString(R.string.to_confirm_receipt);
        }
        // read viewModel.getCallCommand()
        ObservableValue<Action> viewModelPayCommand = (dirtyFlags & 0x20L) != 0 && viewModel != null
                ? viewModel.getCallCommand() : null;
        // read viewModel.getCancelCommand()
        ObservableValue<Action> viewModelConfirmReceiptCommand = (dirtyFlags & 0x10L) != 0 && viewModel != null
                ? viewModel.getCancelCommand() : null;
        ObservableValue<Action> secondButtonCommand = null;
        if (viewModelDirtyFlags != 0) {
            secondButtonCommand = isToPay ? viewModelPayCommand : viewModelConfirmReceiptCommand;
        }

        if (viewModelDirtyFlags != 0) {
            // All five writes sit under one check, so a pass without the view model or invalidate
            // bit leaves every view untouched.
            BindingUtils.bindClickCommand(this.btnCheckLogistics, viewModelFirstButtonCommand, false);
            TextViewBindingAdapter.setText(this.btnRecieve, secondButtonText);
            BindingUtils.bindClickCommand(this.btnRecieve, secondButtonCommand, false);
            BindingUtils.bindClickCommand(this.mRoot, viewModelItemClickCommand, false);
            TextViewBindingAdapter.setText(this.labelOne, orderIdText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
