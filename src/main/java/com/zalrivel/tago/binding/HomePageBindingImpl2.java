/*
 * Binds a HomePageViewModel to a root LinearLayout that holds a SmartRefreshLayout and an included
 * search-view binding; the RecyclerView is located by id. No fields are observed, so rebinds come
 * only from setModel, which sets 0x1, and from invalidateAll, which sets 0x2. executeBindings
 * hands the model to the included binding and wires the model's refresh command to the refresh
 * layout. It then runs the included binding's own pending work.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.HomePageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageBindingImpl2 extends HomePageBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root includes tangram_search_view into slot 2, the view with
        // id recyclerView fills slot 3, and slot 1 is the refresh layout.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"tangram_search_view"}, new int[]{2}, new int[]{R.layout.tangram_search_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final AbstractHomePageBinding mboundView1;

    private long dirtyFlags = -1L;
    public HomePageBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomePageBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[1]
        );
        this.mboundView1 = (AbstractHomePageBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and replaces any earlier flags; the included binding is
            // invalidated too, so both rebind together.
            this.dirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 sets the model; other ids return false.
        if (2 == variableId) {
            setModel((HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(HomePageViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        final HomePageViewModel mModel = this.viewModel;
        final ObservableValue refreshCommand;
        // 0x3 covers both bits, so a new model or a full refresh takes this path; a null model
        // yields a null refresh command.
        if ((dirtyFlags & 0x3L) != 0) {

            // read Model.refreshCommand
            if (mModel != null) {refreshCommand = mModel.getRefreshCommand();}
            else refreshCommand = null;

        }
        else {
            refreshCommand = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The included binding receives the same model, which may be null, and the refresh
            // command is bound with null as the last argument.
            this.mboundView1.setViewModel((HomePageViewModel) mModel);
            RefreshBinding.bindCommands(this.refreshLayout, refreshCommand, null);
        }
        // Runs the included binding's pending bindings on every pass, after it has been given the
        // model.
        executeBindingsOn(mboundView1);
    }
}
