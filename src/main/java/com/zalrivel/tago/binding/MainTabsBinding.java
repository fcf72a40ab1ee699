/*
 * Binds a layout that holds a title, tabs and a view pager, and has no binding expressions of its
 * own. mapBindings finds the four views, and the constructor passes the three that have ids to the
 * super constructor. The bind cycle then only clears the dirty flags. A view model can be set
 * through setVariable with id 3, but nothing here reads it.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.tago.R;

public class MainTabsBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root and has no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public MainTabsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) objs[2]
                , (com.zalrivel.tago.view.TitleLayout) objs[1]
                , (androidx.viewpager.widget.ViewPager) objs[3]
        );
        // initialize
        this.rootLayout = (android.widget.LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the view model without marking anything dirty or requesting a rebind, because no view
     * in this binding reads from it.
     */
    public void setViewModel(BaseViewModel mainViewModel) {
        this.viewModel = mainViewModel;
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
            this.dirtyFlags = 0;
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
            // Bit 0x2 only records that a full rebind is pending. executeBindings clears it
            // without testing it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
