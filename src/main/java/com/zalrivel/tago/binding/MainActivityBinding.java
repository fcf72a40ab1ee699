/*
 * Finds the bottom-navigation views of the main screen and hands them to BottomNavBinding. The
 * layout binds no expressions, so mDirtyFlags only tracks whether a pass is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.tago.R;

public class MainActivityBinding extends BottomNavBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are found by id; slot 0, the root LinearLayout, comes from its layout tag,
        // so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.fl_contain, 1);
        sViewsWithIds.put(R.id.rg_tab, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_category, 4);
        sViewsWithIds.put(R.id.rb_loan, 5);
        sViewsWithIds.put(R.id.rb_myself, 6);
    }

    // views
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: rbCategory is slot 4
        // and rbHome is slot 3.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the view model variable; other ids return false and leave the binding unchanged.
        if (3 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the layout has no bound expressions
    }

    /**
     * Only stores the view model: nothing is bound to it, so no dirty bit is set and no rebind is
     * requested.
     */
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
