/*
 * Binds the lend-request result screen to a RequestLendResultViewModel. The constructor maps
 * eleven view slots into the base class and schedules a first pass. setViewModel stores the model
 * and marks it dirty. executeBindings then reads and clears the flags and wires the model's load
 * and retry commands to the primary and secondary buttons through BindingUtils.bindClickCommand.
 * Only those two buttons receive bindings; the other views are just exposed through the base
 * class.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.RequestLendResultViewModel;

/**
 * Dirty bits: 1 means the view model changed, 2 means invalidateAll. Mask 3 covers both, so either
 * one rebinds both buttons.
 */
public class RequestLendResultBindingImpl extends RequestLendResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 10 are found by id and slots 0 to 2 are tagged views, so mapBindings is sized
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
        sViewsWithIds.put(R.id.gridlayout, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.tv_periods, 9);
        sViewsWithIds.put(R.id.tv_per_month, 10);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public RequestLendResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array in which the tagged views take
        // slots 0 to 2 and the id-mapped views take the slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RequestLendResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each slot's view type. Slot 0 is the content layout, and slots 1
        // and 2 are the two buttons; these are the same three views whose tags are cleared below.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (LinearLayout) bindings[0],
                (GridLayout) bindings[7], (View) bindings[5], (TitleLayout) bindings[3],
                (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[4],
                (TextView) bindings[8]);
        // Clears the tags used to locate these views, after mapBindings has read them.
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (2 == variableId) {
            setViewModel((RequestLendResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without observing it, sets bit 1, notifies listeners of property id 2 and
     * requests a rebind. The buttons are rewired in the next executeBindings pass, not here.
     */
    public void setViewModel(RequestLendResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because nothing is observed; only setViewModel and
        // invalidateAll lead to a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. Nothing is lost,
            // because both bits lead to the same work under mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change arriving mid-bind sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Copied to a local so that the whole pass uses one reference, even if setViewModel runs
        // meanwhile.
        RequestLendResultViewModel viewModel = this.viewModel;
        ObservableValue<Action> loadCommand = null;
        ObservableValue<Action> retryCommand = null;

        // Example: after setViewModel the flags are 1, and 1 & 3 = 1, so the commands are fetched.
        // A pass with flags 0 skips both blocks and leaves the buttons as they were.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                loadCommand = viewModel.getLoadCommand();
                retryCommand = viewModel.getRetryCommand();
            }
        }

        // With a null view model both commands stay null and are passed on as null.
        if ((dirtyFlags & 3) != 0) {
            BindingUtils.bindClickCommand(this.btnPrimary, loadCommand, false);
            BindingUtils.bindClickCommand(this.btnSecondary, retryCommand, false);
        }
    }
}
