/*
 * Wraps a layout whose root LinearLayout holds a TitleLayout and a RecyclerView. It finds them by
 * id through mapBindings and passes them to the Level3CategoriesBinding constructor. A view model
 * can be set by id or directly, but the binding has no bound expressions, so it only tracks a
 * pending flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.Level3CategoriesViewModel;

/**
 * Binding for a layout with a title and a recycler. It has no bound expressions, so the view model
 * is stored but never pushed to any view.
 */
public class Level3CategoriesBindingImpl extends Level3CategoriesBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The values are slots in the array that mapBindings fills. The constructor reads slot 1
        // as the TitleLayout and slot 2 as the RecyclerView; slot 0 is the root.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.recycler, 2);
    }

    // views
    private final LinearLayout container;

    /**
     * Starts at -1, so every bit is set and the binding is pending until the first pass. The
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public Level3CategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private Level3CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass takes the recycler first, so slot 2 is passed before slot 1. Swapping the
        // casts would throw ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) objects[2], (TitleLayout) objects[1]);

        this.container = (LinearLayout) objects[0];
        // Clears the binding tag that mapBindings used to find the root layout.
        this.container.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // invalidate
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean setVariableSuccess = false;

        switch (variableId) {
            case 2:
                // Id 2 is the view model. Any other id returns false, so the caller knows the
                // variable was not taken.
                setViewModel((Level3CategoriesViewModel) object);
                setVariableSuccess = true;
            // Case 2 falls through into default, which only breaks, so the result stays true.
            default:
                break;
        }

        return setVariableSuccess;
    }

    public void setViewModel(Level3CategoriesViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a model changes no view.
        this.viewModel = viewModel;
    }

    // region interface
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local observables and nothing is registered, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags. Afterwards hasPendingBindings reports false until the
        // next invalidateAll.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so the answer reflects the latest write from any thread.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending. executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        // Asks the framework to schedule executeBindings. The flag was already set under the lock,
        // so the scheduled pass sees it.
        requestRebind();
    }
    // endregion interface
}
