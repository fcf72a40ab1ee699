/*
 * Binds a loan record and a view model to a fixed layout. Each setter sets one bit in dirtyFlags
 * and requests a rebind; executeBindings later reads and clears the bits and updates only the
 * views those bits cover. Loan period and purpose fill two LabelShowViews, and the view model's
 * submit and resign commands become click handlers.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.ApplyCreditEntity;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.view.binding.LabelShowBindingAdapter;
import com.zalrivel.tago.viewmodel.LoanSignViewModel;

public class LoanSignBinding extends LoanSignBaseBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    private final static SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views located by id take slots 7 to 10 of the bindings array, after the tagged views in
        // slots 0 to 6.
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.tv_lab, 8);
        viewsWithIds.put(R.id.tv_per_month_value, 9);
        viewsWithIds.put(R.id.tv_service_fee, 10);
    }

    /**
     * Bit 0x1 marks loanInfo changed, 0x2 the view model, 0x4 a full refresh; the constructor's
     * invalidateAll overwrites this initial value with 0x4.
     */
    private long dirtyFlags = -1L;

    public LoanSignBinding(DataBindingComponent component, View view) {
        // 11 covers slots 0 through 10.
        this(component, view, mapBindings(component, view, 11, includes, viewsWithIds));
    }

    private LoanSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[6], (LinearLayout) bindings[0]
                , (ImageView) bindings[5], (LabelShowView) bindings[1], (LabelShowView) bindings[2]
                , (TitleLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4]
                , (TextView) bindings[9], (TextView) bindings[10]);

        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.periodView.setTag(null);
        this.purposeView.setTag(null);
        this.agreementView.setTag(null);
        this.nextView.setTag(null);

        setRootTag(root);

        // invalidate
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Ids 5 and 2 go to their typed setters; any other id returns false so the caller knows it
        // was not accepted.
        switch (variableId) {
            case 5: {
                setLoanInfo((ApplyCreditEntity) object);
                return true;
            }
            case 2: {
                setViewModel((LoanSignViewModel) object);
                return true;
            }
        }
        return false;
    }

    public void setLoanInfo(ApplyCreditEntity loanInfo) {
        this.loanInfo = loanInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(LoanSignViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    // region interface
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ApplyCreditEntity loanInfo = this.loanInfo;
        LoanSignViewModel viewModel = this.viewModel;

        // Mask 0x5 is loanInfo (0x1) or a full refresh (0x4); for example, after only setViewModel
        // the flags are 0x2, so 0x2 & 0x5 is 0 and the loan labels are not touched.
        long loanInfoDirtyFlags = dirtyFlags & 0x5L;
        String loanInfoPurpose = null;
        String loanInfoPeriod = null;
        if (loanInfoDirtyFlags != 0) {
            if (loanInfo != null) {
                loanInfoPeriod = loanInfo.getPeriod();
                loanInfoPurpose = loanInfo.getPurpose();
            }
        }

        long viewModelDirtyFlags = dirtyFlags & 0x6L;
        ObservableValue<Action> viewModelSubmitCommand = null;
        ObservableValue<Action> viewModelResignCommand = null;
        if (viewModelDirtyFlags != 0) {
            // A null view model leaves both commands null, and null is still passed to
            // bindClickCommand for all four views.
            if (viewModel != null) {
                viewModelSubmitCommand = viewModel.getSubmitCommand();
                viewModelResignCommand = viewModel.getResignCommand();
            }
        }

        // Uses the same 0x6 mask as above; a view model change or a full refresh rebinds all four
        // click targets together.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.bindClickCommand(this.submitButton, viewModelSubmitCommand, false);
            BindingUtils.bindClickCommand(this.iconView, viewModelResignCommand, false);
            BindingUtils.bindClickCommand(this.agreementView, viewModelResignCommand, false);
            BindingUtils.bindClickCommand(this.nextView, viewModelResignCommand, false);
        }

        if (loanInfoDirtyFlags != 0) {
            LabelShowBindingAdapter.setValue(this.periodView, loanInfoPeriod);
            LabelShowBindingAdapter.setValue(this.purposeView, loanInfoPurpose);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 0x4, which matches both the 0x5 and 0x6
            // masks, so the next pass refreshes every binding.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // endregion interface
}
