/*
 * Binds the bank card layout to a SetBankCardViewModel by attaching its getConfirmAction command
 * to confirmButton. No observables are tracked, so executeBindings has work only after
 * setViewModel (bit 0x1) or invalidateAll (bit 0x2).
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.SetBankCardViewModel;

public class SetBankCardBinding extends SetBankCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is found by id. Slot 0 is the root, and slot 1, confirmButton, is found through
        // its tag.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public SetBankCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SetBankCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        // With 0 observables, the command is read once per bind. A different value from
        // getConfirmAction is therefore not picked up until the next setViewModel or
        // invalidateAll.
        super(bindingComponent, root, 0
                , (Button) objs[1]
                , (RecyclerView) objs[2]
        );
        // initialize
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SetBankCardViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        // Notify
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // This binding uses variable id 2 for its view model, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are swapped out under the lock, so a call made during the bind schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        SetBankCardViewModel viewModel = this.viewModel;
        ObservableValue<Action> viewModelConfirmAction = null;

        // 0x3 covers both a new view model and a full invalidate. For example, after setViewModel
        // the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getConfirmAction()
                viewModelConfirmAction = viewModel.getConfirmAction();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes null when no view model is set.
            BindingUtils.bindClickCommand(this.confirmButton, viewModelConfirmAction, false);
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
            // Bit 0x2 alone passes the 0x3 check, so the constructor's call binds the button even
            // before a view model exists.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SetBankCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
