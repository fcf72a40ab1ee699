/*
 * Builds the web page binding. mapBindings finds the five views by id, and the constructor passes
 * them to the base class in its parameter order, clears the root's tag and schedules a first pass.
 * There are no variables and no observed fields, so the dirty flag only marks a pending pass, and
 * executeBindings just clears it.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;
import com.zalrivel.tago.web.X5WebView;

/**
 * Binding of activity_web_x5: slot 0 is the root, slots 1 to 5 are found by id. No variables, so a
 * pass writes nothing.
 */
public class WebBrowserBindingImpl extends WebBrowserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the array that mapBindings returns. For example,
        // browser_web lands in bindings[5], which the constructor passes on as browserWeb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content1, 1);
        sViewsWithIds.put(R.id.btn_left1, 2);
        sViewsWithIds.put(R.id.tv_title1, 3);
        sViewsWithIds.put(R.id.browser_progress, 4);
        sViewsWithIds.put(R.id.browser_web, 5);
    }
    private long mDirtyFlags = -1L;

    public WebBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 and the id-mapped views at 1 to 5; the size must exceed the
        // largest index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to fit the base constructor: bindings[2] (btn_left1)
        // becomes backButton, and bindings[1] (rl_content1) becomes titleBar.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (X5WebView) bindings[5]
            , (ProgressBar) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
                // Assigning 1 and ORing in 1 give the same result here, since only one bit is
                // used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so a field change never triggers a pass.
        return false;
    }
}
