/*
 * Binds the search layout: the view model's keyword fills the search box, its query command
 * follows text changes, its search command handles icon clicks, and the cancel text triggers a
 * product reload. Calls to setViewModel or invalidateAll set dirty bits and request a rebind, and
 * executeBindings applies whatever those bits select. The binding also serves as the click
 * callback behind the cancel text.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.adapter.edittext.TextAdapter;
import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.lib.widget.AdaptiveLinearLayout;
import com.zalrivel.tago.R;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.viewmodel.SearchViewModel;

public class SearchBinding extends SearchBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four views without binding tags are mapped by id, into slots 4 to 7. The search
     * icon, search box and cancel text fill slots 1 to 3 through their tags, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_hot_search, 6);
        sViewsWithIds.put(R.id.adaptiveLayout, 7);
    }

    private final RelativeLayout rootLayout;
    private final View.OnClickListener searchClickListener;
    /**
     * Dirty bits: 1 means a new view model and 2 means invalidateAll; the initial -1 leaves
     * bindings pending before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AdaptiveLinearLayout) bindings[7], (EditText) bindings[2],
                (ImageView) bindings[1], (LinearLayout) bindings[6], (RecyclerView) bindings[5],
                (RelativeLayout) bindings[4], (TextView) bindings[3]);
        this.etSearch.setTag(null);
        this.ivSearchIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // source id 1 identifies the cancel button in onItemClick
        this.searchClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Assigns bit 2 alone, which is the only bit that reattaches the cancel listener.
            mDirtyFlags = 2L;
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

        SearchViewModel viewModel = this.viewModel;
        // keyword is read as a plain value, not observed, so a later change reaches etSearch only
        // on the next setViewModel or invalidateAll.
        String keyword = null;
        ObservableValue<String> queryCommand = null;
        ObservableValue<Action> searchCommand = null;

        // With no view model, keyword and both commands stay null and are passed on as null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                keyword = viewModel.getKeyword();
                queryCommand = viewModel.getQueryCommand();
                searchCommand = viewModel.getSearchCommand();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, keyword);
            TextAdapter.bindTextChangedCommand(this.etSearch, queryCommand);
            BindingUtils.bindClickCommand(this.ivSearchIcon, searchCommand, false);
        }

        // The cancel listener never changes, so it is set only on a full invalidate. Example:
        // setViewModel after the first rebind has run leaves flags at 1; 1 & 3 refreshes text and
        // commands, while 1 & 2 = 0 skips tvCancel.
        if ((dirtyFlags & 2) != 0) {
            this.tvCancel.setOnClickListener(searchClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadProducts(false);
        }
    }
}
