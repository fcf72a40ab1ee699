/*
 * Binds a fingerprint dialog layout rooted in a LinearLayout, finding its icon and two text views
 * by id and handing them to the abstract fingerprint binding. It declares no variables or
 * expressions, so a binding pass only sets mDirtyFlags back to zero under the object's lock.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;

public class FingerprintDialogBinding extends AbstractFingerprintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fingerprinter, 1);
        sViewsWithIds.put(R.id.tv_fingerprinter, 2);
        // Slot 0 is the root, so these ids take slots 1 to 3 and mapBindings is given a size of 4.
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRoot;

    public FingerprintDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FingerprintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tv_cancel) is passed before slot 2 (tv_fingerprinter) because the base
        // constructor takes the cancel text before the fingerprint text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then records this
        // binding on the root view.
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
        // Any id is reported as set although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, an invalidateAll that runs during
            // this pass leaves its flag set for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
