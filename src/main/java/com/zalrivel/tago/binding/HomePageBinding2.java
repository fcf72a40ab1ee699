/*
 * Binds a home page header to a HomePageViewModel. The title text shows the value of the view
 * model's headerTitle LiveData, and both the title and amount texts get the view model's load-more
 * command as their click command. Three dirty bits drive this: 0x1 for a headerTitle value change
 * reported through onFieldChange, 0x2 for setViewModel and 0x4 for invalidateAll. executeBindings
 * uses masks so that it redoes only the parts whose inputs changed.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.HomePageViewModel;

public class HomePageBinding2 extends AbstractHomePageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_search, 3);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    /**
     * amountText is held here rather than in the base class, and its only binding is the click
     * command.
     */
    private final TextView amountText;

    public HomePageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HomePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePageViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeaderTitleValue = null;
        LiveData<java.lang.String> viewModelHeaderTitle = null;
        ObservableValue<Action> viewModelLoadMoreCommand = null;

        // Mask 0x7 covers all three bits, because the title text depends both on the view model
        // and on the LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getHeaderTitle();
                }
                // Moves the slot 0 observer to the current headerTitle, or drops it if headerTitle
                // is null, so that later value changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelHeaderTitle);


                if (viewModelHeaderTitle != null) {
                    // read viewModel.headerTitle.getValue()
                    viewModelHeaderTitleValue = viewModelHeaderTitle.getValue();
                }

                // The command depends only on the view model, so a change to headerTitle alone
                // (flags 0x1, where 0x1 & 0x6 == 0) skips reading it.
                if (((dirtyFlags & 0x6L) != 0)) {
                     if (viewModel != null) {
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    }
                }
        }
        // Example: after setViewModel the flags are 0x2, which passes both masks, so the clicks
        // are rebound and the text is reset; a headerTitle change updates only the text.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtils.bindClickCommand(this.amountText, viewModelLoadMoreCommand, false);
            BindingUtils.bindClickCommand(this.titleText, viewModelLoadMoreCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelHeaderTitleValue);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private HomePageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the headerTitle observer; the search
        // ImageView comes from slot 3 by id, and the title TextView from slot 1.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        amountText = (TextView) bindings[2];
        amountText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(HomePageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0 is ever registered, so any other slot id is rejected.
        return onChangeHeaderTitle((MutableLiveData<java.lang.String>) object, fieldId);
    }

    private boolean onChangeHeaderTitle(MutableLiveData<java.lang.String> headerTitle, int fieldId) {
        // Field id 0 is a change to the whole value; returning true after setting 0x1 marks the
        // binding dirty so that a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
