/*
 * Binds the order detail layout to an OrderDetailViewModel. The constructor maps 38 views and
 * passes most of them to the base class. setViewModel and invalidateAll mark dirty bits and
 * request a rebind. executeBindings then sets rlTip's visibility and attaches click commands to
 * five views. The only observable is the getEmptyVisible flag, registered as local field 0. The
 * dirty bits are 0x1 for that flag, 0x2 for a new view model and 0x4 for a full invalidate.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.OrderDetailViewModel;

public class OrderDetailBinding extends OrderDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 37 are views found by id. Slots 0 to 6 hold the root and the views this binding
     * writes to, which mapBindings finds through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalrivel.tago.R.id.title, 7);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_close_order, 8);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_state, 9);
        sViewsWithIds.put(com.zalrivel.tago.R.id.iv_send, 10);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_logistics_state, 11);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_logistics_time, 12);
        sViewsWithIds.put(com.zalrivel.tago.R.id.iv_logistics_arrow, 13);
        sViewsWithIds.put(com.zalrivel.tago.R.id.iv_gps, 14);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_name, 15);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_address_detail, 16);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_phone, 17);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_order_id, 18);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_order_time, 19);
        sViewsWithIds.put(com.zalrivel.tago.R.id.line1, 20);
        sViewsWithIds.put(com.zalrivel.tago.R.id.iv_thumb, 21);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_product_name, 22);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_product_des, 23);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_product_price, 24);
        sViewsWithIds.put(com.zalrivel.tago.R.id.tv_product_count, 25);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_order_number, 26);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_pay_type, 27);
        sViewsWithIds.put(com.zalrivel.tago.R.id.line4, 28);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_freight_charge, 29);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_order_amount, 30);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_coupon, 31);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_real_amount, 32);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_cash_amount, 33);
        sViewsWithIds.put(com.zalrivel.tago.R.id.lsv_loan_amount, 34);
        sViewsWithIds.put(com.zalrivel.tago.R.id.line5, 35);
        sViewsWithIds.put(com.zalrivel.tago.R.id.rl_bottom, 36);
        sViewsWithIds.put(com.zalrivel.tago.R.id.btn_recieve, 37);
    }
    // views

    private final android.widget.RelativeLayout rootLayout;
    /**
     * tvLabel has no public field in the base class; it is kept here only so the pay command can
     * be attached to it.
     */
    private final TextView tvLabel;
    // dirty flag
    private long dirtyFlags = -1;

    public OrderDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // 38 is the array size: one slot for the root, each tagged view and each id listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        // The 1 means only getEmptyVisible is observed. The arguments follow
        // OrderDetailBaseBinding's constructor order; for example, objs[6] becomes
        // btnCheckLogistics and objs[37] becomes btnRecieve.
        super(bindingComponent, root, 1
                , (Button) objs[6]
                , (Button) objs[37]
                , (ImageView) objs[2]
                , (ImageView) objs[14]
                , (ImageView) objs[13]
                , (ImageView) objs[10]
                , (ImageView) objs[21]
                , (ConstraintLayout) objs[3]
                , (View) objs[20]
                , (View) objs[28]
                , (View) objs[35]
                , (LabelShowView) objs[33]
                , (LabelShowView) objs[31]
                , (LabelShowView) objs[29]
                , (LabelShowView) objs[34]
                , (LabelShowView) objs[4]
                , (LabelShowView) objs[30]
                , (LabelShowView) objs[26]
                , (TextView) objs[27]
                , (LabelShowView) objs[32]
                , (ConstraintLayout) objs[36]
                , (RelativeLayout) objs[1]
                , (TitleLayout) objs[7]
                , (TextView) objs[16]
                , (TextView) objs[8]
                , (TextView) objs[11]
                , (TextView) objs[12]
                , (TextView) objs[15]
                , (TextView) objs[18]
                , (TextView) objs[19]
                , (TextView) objs[17]
                , (TextView) objs[25]
                , (TextView) objs[23]
                , (TextView) objs[22]
                , (TextView) objs[24]
                , (TextView) objs[9]
        );
        // initialize
        this.btnCheckLogistics.setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then attaches this binding to the root view.
        this.ivLeftIcon.setTag(null);
        this.layoutLogistics.setTag(null);
        this.lsvLoanDetail.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        this.tvLabel = (TextView) objs[5];
        this.tvLabel.setTag(null);
        this.rlTip.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first bind sets every view whether or not a view model has
        // been set yet.
        invalidateAll();
    }

    public void setViewModel(OrderDetailViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        // Notify
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings re-read everything from the new view model:
            // the visibility and all click commands.
            dirtyFlags |= 0x2;
        }
        // 3 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the getEmptyVisible flag registered in executeBindings.
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed, which is what ObservableBoolean.set
            // reports. Returning true tells the base class a rebind is needed.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // bind sets new bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnableViewModelEnabled = false;
        int viewModelEnabled1 = 0;
        ObservableValue<Action> viewModelLeftIconAction = null;
        ObservableValue<Action> viewModelExtraAction = null;
        ObservableValue<Action> viewModelLabelAction = null;
        ObservableValue<Action> viewModelButtonAction = null;

        // 0x7 covers the flag bit, a new view model and a full invalidate; any of these can change
        // the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            // getEmptyVisible is re-read on each pass. updateRegistration then moves the listener
            // to this flag, or drops it when the view model or the flag is null.
            if (viewModel != null) {
                // read viewModel.getEmptyVisible()
                viewModelEnabled = viewModel.getEmptyVisible();
            }
            // observable field notification
            updateRegistration(0, viewModelEnabled);

            // With no flag, the value stays false. Further down, true maps to 0 (View.VISIBLE) and
            // false maps to 8 (View.GONE), which hides rlTip.
            if (viewModelEnabled != null) {
                // read viewModel.getEmptyVisible().get()
                viewModelEnableViewModelEnabled = viewModelEnabled.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelEnableViewModelEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.getEmptyVisible().get() ? 0 : 8
            viewModelEnabled1 = ((viewModelEnableViewModelEnabled) ? (0) : (8));
        }
        // The commands depend only on which view model is set, so a flag change alone skips this
        // block: 0x1 & 0x6 is 0.
        if (((dirtyFlags & 0x6L) != 0) && viewModel != null) {
            // read viewModel.getConfirmCommand()
            viewModelLeftIconAction = viewModel.getConfirmCommand();
            // read viewModel.getCancelCommand()
            viewModelExtraAction = viewModel.getCancelCommand();
            // read viewModel.getPayCommand()
            viewModelLabelAction = viewModel.getPayCommand();
            // read viewModel.getBackCommand()
            viewModelButtonAction = viewModel.getBackCommand();
        }
        // These calls still run when the view model is null, passing null for each command.
        // btnCheckLogistics and layoutLogistics both get getBackCommand.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtils.bindClickCommand(this.btnCheckLogistics, viewModelButtonAction, false);
            BindingUtils.bindClickCommand(this.ivLeftIcon, viewModelLeftIconAction, false);
            BindingUtils.bindClickCommand(this.layoutLogistics, viewModelButtonAction, false);
            BindingUtils.bindClickCommand(this.lsvLoanDetail, viewModelExtraAction, false);
            BindingUtils.bindClickCommand(this.tvLabel, viewModelLabelAction, false);
        }
        // Example: setting the flag true sets bit 0x1. Since 0x1 & 0x7 is nonzero, only the flag
        // read and this visibility line run, and rlTip becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rlTip.setVisibility(viewModelEnabled1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing it is enough, because 0x4 alone passes both the 0x7
            // and the 0x6 checks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
