/*
 * Binds the search layout to a SearchViewModel. Both action views share one SearchClickListener
 * that forwards clicks to onSortClick, and the empty hint is shown or hidden from the value of
 * getEmptyLiveData. dirtyFlags bit 1 marks a change in that LiveData (slot 0), bit 2 a change in
 * getLoadingLiveData (slot 1), bit 4 a new view model and bit 8 a full invalidate. Each rebind
 * consumes the bits it took under the object lock.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalrivel.tago.viewmodel.SearchViewModel;

public class SearchBindingImpl extends SearchBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every mapped view is found through its binding tag rather than by id.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Created on the first rebind that has a view model and reused afterwards; only its view-model
     * reference changes.
     */
    private SearchClickListener clickListener;
    private long dirtyFlags = -1;
    private final ConstraintLayout root;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root2) {
        // Four slots: 0 root, 1 left action, 2 right action, 3 empty hint.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 4, includes, viewsWithIds));
    }

    /**
     * Slot-0 callback for the LiveData from getEmptyLiveData; fieldId 0 marks bit 1.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot-1 callback for the LiveData from getLoadingLiveData; fieldId 0 marks bit 2.
     */
    private boolean onChangeHasResult(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 2; another type passed under that id fails the cast.
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.viewModel;
        int visibility = 0;
        LiveData hasResult = null;
        SearchClickListener bindFromField;
        if ((15 & flags) != 0) {
            // The listener is retargeted only on a new view model or a full invalidate (mask 12).
            if ((12 & flags) != 0 && searchViewModel != null) {
                SearchClickListener searchClickListener = this.clickListener;
                if (searchClickListener == null) {
                    searchClickListener = new SearchClickListener();
                    this.clickListener = searchClickListener;
                }
                // setViewModel returns null for a null model; with no model this branch is skipped
                // and bindFromField is null, so both actions lose their listener.
                bindFromField = searchClickListener.setViewModel(searchViewModel);
            } else {
                bindFromField = null;
            }
            long loadingFlags = flags & 13;
            if (loadingFlags != 0) {
                LiveData loading;
                if (searchViewModel != null) {
                    loading = searchViewModel.getEmptyLiveData();
                } else {
                    loading = null;
                }
                // Re-registering slot 0 points observation at the current model's LiveData, or
                // removes it when there is none.
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (loadingFlags != 0) {
                    flags |= isLoading ? 32 : 16;
                }
                // the hint is GONE unless loading is true
                if (!isLoading) {
                    visibility = 8;
                }
            }
            if ((14 & flags) != 0) {
                if (searchViewModel != null) {
                    hasResult = searchViewModel.getLoadingLiveData();
                }
                // Registering slot 1 lets changes of this LiveData reach onChangeHasResult.
                updateLiveDataRegistration(1, hasResult);
                if (hasResult != null) {
                    Boolean value = (Boolean) hasResult.getValue();
                }
            }
        } else {
            bindFromField = null;
        }
        // Both actions get the same listener instance; its onClick hands the clicked view to
        // onSortClick.
        if ((12 & flags) != 0) {
            this.leftAction.setOnClickListener(bindFromField);
            this.rightAction.setOnClickListener(bindFromField);
        }
        // Example: flags 1 from a LiveData change pass the 13 mask but not 12, so only the hint
        // visibility is applied again.
        if ((flags & 13) != 0) {
            this.emptyHint.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes masks 15, 12, 13 and 14, so a full invalidate re-reads everything.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // Passes slot 1 as left action, slot 3 as empty hint and slot 2 as right action, in the
        // order SearchBinding2 expects, with 2 observable slots.
        super(bindingComponent, root2, 2, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // The tags of all four mapped views are cleared after mapping.
        this.root.setTag(null);
        this.leftAction.setTag(null);
        this.emptyHint.setTag(null);
        this.rightAction.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    /**
     * Bit 4 refreshes the listener and both LiveData registrations on the next rebind; id 2 is the
     * same id that setVariable accepts.
     */
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 for getEmptyLiveData, 1 for
        // getLoadingLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeHasResult((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Holds only the view model, so the same instance can be retargeted on each rebind.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private SearchViewModel viewModel;

        public SearchClickListener setViewModel(SearchViewModel searchViewModel) {
            this.viewModel = searchViewModel;
            return searchViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // viewModel is non-null whenever this listener is attached, because executeBindings
            // attaches it only after setViewModel with a non-null model.
            this.viewModel.onSortClick(view);
        }
    }
}
