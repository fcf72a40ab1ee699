/*
 * Binds the three sort text views of the level-3 categories layout to the view model's sort click
 * handler, and watches the view model's sort-changed LiveData. setViewModel and invalidateAll set
 * dirty bits and request a rebind. executeBindings later reads and clears those bits and,
 * depending on which were set, reattaches the click listener and refreshes the LiveData
 * registration.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.tago.viewmodel.Level3CategoriesViewModel;

public class Level3CategoriesBinding3 extends Level3CategoriesBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: mapBindings locates the root and the three text views by their binding tags,
     * filling slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout clRoot;
    private Level3CategoriesClickListener clickHandler;
    /**
     * Dirty bits: 1 means the sort-changed LiveData fired, 2 means a new view model, and 4 means
     * invalidateAll; the initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public Level3CategoriesBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Level3CategoriesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: tvNew 1, tvSales 3, tvPrice 2.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvNew.setTag(null);
        this.tvSales.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((Level3CategoriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(Level3CategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 1, so that executeBindings refreshes the registration; any other
     * field id reports no change.
     */
    private boolean onFlagChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Level3CategoriesClickListener clickHandlerSortClickBinding = null;
        Level3CategoriesViewModel viewModel = this.viewModel;

        MutableLiveData<Boolean> flag = null;

        // Mask 7 covers any pending bit, while mask 6 limits listener work to a new view model or
        // invalidateAll. Example: flags 1 (a LiveData change only) gives 1 & 6 = 0, so the
        // listeners stay as they are.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    // One listener instance is created lazily and reused across rebinds; bind only
                    // swaps its view model reference.
                    if (clickHandler == null) {
                        clickHandler = new Level3CategoriesClickListener();
                    }
                    clickHandlerSortClickBinding = clickHandler.bind(viewModel);
                }
            }

            if (viewModel != null) {
                flag = viewModel.getSortChanged();
            }
            // Observes flag in local field slot 0, whose changes arrive in onFieldChange with
            // localFieldId 0; a null flag drops any earlier registration.
            updateLiveDataRegistration(0, flag);

            if (flag != null) {
                Boolean flagValue = flag.getValue();
            }

            if ((dirtyFlags & 6) != 0) {
                // With no view model the handler stays null, so these calls remove any earlier
                // click listener from the three views.
                this.tvNew.setOnClickListener(clickHandlerSortClickBinding);
                this.tvSales.setOnClickListener(clickHandlerSortClickBinding);
                this.tvPrice.setOnClickListener(clickHandlerSortClickBinding);
            }
        }
    }

    /**
     * Shared by all three sort views; onClick forwards the clicked view to the bound view model's
     * onSortClick.
     */
    public static class Level3CategoriesClickListener implements View.OnClickListener {
        private Level3CategoriesViewModel viewModel;

        public Level3CategoriesClickListener bind(Level3CategoriesViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onSortClick(view);
        }
    }
}
