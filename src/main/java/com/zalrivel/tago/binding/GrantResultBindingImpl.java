/*
 * Wires the two buttons of the grant result screen to view model actions. The constructor builds
 * two PositionClickListener objects, and executeBindings attaches them once. onItemClick then
 * reads the current view model at click time and calls navigateNext for position 1 or
 * refreshStatus for position 2. Because the view model is looked up on click, setViewModel only
 * records it and no listener is reattached.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.viewmodel.GrantResultViewModel;

public class GrantResultBindingImpl extends GrantResultBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_state and tv_service_fee have no bindings and are found by id at slots 3 and 4; slots
        // 0 to 2 are buttonLayout and the two buttons.
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.tv_service_fee, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public GrantResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots; buttonLayout at slot 0 is also the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GrantResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(GrantResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 requests a pass, but executeBindings does nothing for it, since the
            // listeners read the view model on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((GrantResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GrantResultViewModel viewModel = this.viewModel;

        // Only the invalidateAll bit attaches the listeners, so they are set once rather than on
        // each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPrimary.setOnClickListener(mCallback2);
            this.btnSecondary.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Read on each click, so the latest setViewModel wins; a null view model or any position
        // other than 1 or 2 makes the click a no-op.
        GrantResultViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(position) {
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateNext();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.refreshStatus();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 0x2 so the next pass attaches both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
