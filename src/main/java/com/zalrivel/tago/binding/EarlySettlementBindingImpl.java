/*
 * Binds the early-settlement screen. It shows the view model's settlement total as formatted text
 * and wires the button's click to the view model's items list command. Setters and LiveData
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The settlement
 * LiveData is registered as local field 0, so its changes come back through onFieldChange as bit
 * 0x1, and the constructor ends with invalidateAll so the first pass binds everything.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.zalrivel.tago.model.EarlySettlementEntity;
import com.zalrivel.tago.utils.MoneyFormatter;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.EarlySettlementViewModel;

public class EarlySettlementBindingImpl extends EarlySettlementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title, textView5 and glContainer are located by id, at slots 3 to 5; slots 0 to 2
        // hold the root, amountText and button and are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.gl_container, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public EarlySettlementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 2 for the root and the bound views, 3 to 5 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EarlySettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable, the settlement LiveData, is
        // tracked at index 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TitleLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // Resets the tag of each view taken from slots 0 to 2 now that it has been mapped.
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which falls inside both the 0x7 and 0x6 masks, so the first
        // executeBindings fills the amount text and the button.
        invalidateAll();
    }

    /**
     * ORs in 0x2 instead of replacing the flags, so a data change already pending is kept;
     * notifyPropertyChanged uses the same id 2 that setVariable accepts.
     */
    public void setViewModel(EarlySettlementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout has; any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setViewModel((EarlySettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the settlement LiveData registered in executeBindings; no other index is
        // used, so anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<EarlySettlementEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableLiveData<EarlySettlementEntity> ViewModelData, int fieldId) {
        // Field id 0 means the whole value changed. It marks bit 0x1, which reruns the LiveData
        // read and the amount text but not the button, and returns true so a rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set while the views are being
        // updated wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double defaultTotalAmount = 0.0;
        EarlySettlementViewModel viewModel = this.viewModel;
        // Bits 0x1, 0x2 and 0x4 all affect the amount text: a data change, a new view model, or
        // invalidateAll.
        long dataDirtyFlags = dirtyFlags & 0x7L;
        ObservableValue<Action> viewModelItemsList = null;
        String amountTextValue;

        if (dataDirtyFlags != 0) {
            LiveData<EarlySettlementEntity> viewModelData = null;
            if (viewModel != null) {
                // read viewModel.settlementInfo
                viewModelData = viewModel.getSettlementInfo();
            }
            // Runs on every data pass, so a replaced LiveData or a null view model drops the old
            // observer and listens to the current one.
            updateLiveDataRegistration(0, viewModelData);

            // With no view model, no LiveData or no value yet, the entity stays null and the total
            // falls back to defaultTotalAmount, so 0.0 is formatted rather than the text being
            // left unset.
            EarlySettlementEntity viewModelDataValue = null;
            if (viewModelData != null) {
                // read viewModel.data.getValue()
                viewModelDataValue = viewModelData.getValue();
            }

            // read MoneyFormatter.formatTwoDecimals(viewModel.data.getValue().getTotalAmount())
            amountTextValue = MoneyFormatter.formatTwoDecimals(
                viewModelDataValue != null ? viewModelDataValue.getTotalAmount() : defaultTotalAmount);

            // On a pure data change (bit 0x1 alone) the items list is not read and stays null,
            // which does no harm because the button is not rebound on that pass.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.itemsList
                viewModelItemsList = viewModel.getItemsList();
            }
        } else {
            // Never shown: the setText below runs only when dataDirtyFlags is non-zero.
            amountTextValue = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for bits 0x2 or 0x4; with a null view model the button receives a null
            // command.
            BindingUtils.bindClickCommand(this.button, viewModelItemsList, false);
        }
        if (dataDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, discarding earlier bits, which is harmless because 0x4
            // alone reaches every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
