/*
 * Binds a grid title layout rooted in a RelativeLayout, finding the grid and the title view by id
 * and passing them to the abstract grid title binding. With no variables or expressions, rebinding
 * only sets mDirtyFlags back to zero, and hasPendingBindings reports true until that first pass.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.zalrivel.tago.R;

public class GridTitleBinding extends AbstractGridTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // gridlayout gets slot 1 and tv_title slot 2; slot 0 is the root, so mapBindings is given
        // a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridlayout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    /**
     * Starting at -1L keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mRoot;

    public GridTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The private constructor takes the mapped array so that the public one can build it inline in
     * the this(...) call, which must be its first statement.
     */
    private GridTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though there is no variable to store.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
