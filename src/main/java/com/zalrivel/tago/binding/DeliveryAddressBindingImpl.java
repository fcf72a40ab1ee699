/*
 * Binds a DeliveryAddressViewModel to a screen that has a RecyclerView of address items, a submit
 * button, a title and an included empty-state layout. Setters and observable callbacks only OR
 * bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views that the set bits touch. The model's address list is
 * observed as local field 0 and the included empty layout as local field 1. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all forwarded to the included layout.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.adapter.recyclerview.Dividers;
import com.zalrivel.lib.binding.adapter.recyclerview.RecyclerViewBindings;
import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.adapter.DeliveryAddressItemBinder;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.DeliveryAddressItem;
import com.zalrivel.tago.viewmodel.DeliveryAddressViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class DeliveryAddressBindingImpl extends DeliveryAddressBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: the root at slot 0 includes layout_empty into slot 3, and
        // the view with id title goes into slot 4. Slots 1 and 2 are the RecyclerView and the
        // submit button that the constructor casts.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_empty"}, new int[]{3}, new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;

    private long dirtyFlags = -1L;
    public DeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, which matches the two cases in onFieldChange.
        // Slots 2, 3 and 4 of the mapped array go to the base class as the button, the included
        // empty layout and the title.
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (AbstractSingleTextBinding) bindings[3]
                , (TitleLayout) bindings[4]
        );
        // Clears the tags that the layout put on these views once mapBindings has located them.
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit. It replaces the flags rather than ORing into them, and
            // it is the only bit that makes executeBindings set up the layout manager and divider.
            this.dirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 sets the model; any other id changes nothing and returns false.
        if (3 == variableId) {
            setModel((DeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(DeliveryAddressViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // 0x4 marks a new model, which makes executeBindings re-read every value taken from
            // the model; with a null model those values become null.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the address list and 1 is the included empty layout; unknown ids
        // return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelList((androidx.databinding.ObservableList<DeliveryAddressItem>) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((AbstractSingleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelList(androidx.databinding.ObservableList<DeliveryAddressItem> ModelList, int fieldId) {
        // Only fieldId 0 sets 0x1, and returning true tells the base class that this change needs
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(AbstractSingleTextBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 is recorded but not tested in executeBindings; the included layout is
                // rebound by executeBindingsOn at the end either way.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive during
            // binding set new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DeliveryAddressViewModel mModel = this.viewModel;
        final DeliveryAddressItemBinder addressCache;
        final androidx.databinding.ObservableList<DeliveryAddressItem> ModelList;
        ObservableValue<Action> itemsList = null;
        final ItemBinding<DeliveryAddressItem> itemBinding;

        // 0xd is 0x1 | 0x4 | 0x8: a list change, a new model or a full refresh. A list change
        // alone gives 0x1, which passes this test and rebinds the adapter. It fails the 0xc and
        // 0x8 tests, so the submit command and the layout manager stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if (mModel != null) {
                    // read Model.addressCache
                    addressCache = mModel.getAddressCache();
                    // read Model.addressItems
                    ModelList = mModel.getAddressItems();
                    // read Model.itemBinding
                    itemBinding = mModel.getItemBinding();
                }
                else {
                    addressCache = null;
                    ModelList = null;
                    itemBinding = null;
                }
                // Registering again on each pass moves the observer to the current list; a null
                // list clears the registration for local field 0.
                updateRegistration(0, ModelList);

            // itemsList is re-read only for a new model or a full refresh, because a list change
            // alone does not affect it.
            if ((dirtyFlags & 0xcL) != 0) {

                        // read Model.itemsList
                        if (mModel != null) {itemsList = mModel.getItemsList();}

            }
        }
        else {
            addressCache = null;
            ModelList = null;
            itemBinding = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Binds the model's itemsList command to the submit button; the command is null when
            // the model is null.
            BindingUtils.bindClickCommand(this.submitButton, itemsList, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The layout manager and a divider built from 10 and the bg1 color do not depend on
            // the model, so they are set only on a full refresh.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            RecyclerView view = this.recyclerView;
            RecyclerViewBindings.setDivider(view, Dividers.of(10, getColorFromResource(view, R.color.bg1)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the item binding, the list and addressCache; all three are null
            // when the model is null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, ModelList, addressCache, null, null);
        }
        // Runs the included empty layout's pending bindings on every pass, even when this
        // binding's own flags were zero.
        executeBindingsOn(emptyLayout);
    }
}
