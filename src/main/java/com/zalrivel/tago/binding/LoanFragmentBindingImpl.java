/*
 * Binds the loan fragment: a refresh command goes to the refresh layout, and four click commands
 * go to the submit button and three text views. setViewModel and invalidateAll only set dirty
 * bits. executeBindings reads all five commands from the view model together and rebinds all five
 * views whenever either bit is set. Nothing observable is registered, so replacing commands inside
 * the same view model takes effect only after setViewModel or invalidateAll.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.LoanFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoanFragmentBindingImpl extends LoanFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 18 are found by id. Slots 0 to 5 (root, refreshLayout, newbieHintText,
        // submitButton, newbieLabelText, oldHintText) are found by tag. The id tv_lable feeds
        // tvLable, and tv_amount feeds tvAmount.
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.tv_lable, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.imageView4, 14);
        sViewsWithIds.put(R.id.group_newbie, 15);
        sViewsWithIds.put(R.id.tv_amount, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.group_old, 18);
    }
    // views
    private final LinearLayout rootLayout;

    public LoanFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: 0 to 5 for the root and the bound views, 6 to 18 for the views listed by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot numbers; for example
        // the barrier from slot 17 comes first and the submit button from slot 3 second.
        super(bindingComponent, root, 0
            , (Barrier) bindings[17]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (Group) bindings[15]
            , (Group) bindings[18]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[9]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TitleLayout) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Resets the tag of each view mapped from slots 0 to 5; views found by id are left alone.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.newbieHintText.setTag(null);
        this.oldHintText.setTag(null);
        this.newbieLabelText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds all five commands, even before a view model exists.
        invalidateAll();
    }

    public void setViewModel(LoanFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone rebinds every command, since all share the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LoanFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoanFragmentViewModel viewModel = this.viewModel;
        ObservableValue<Action> viewModelMoreCommand = null;
        ObservableValue<Action> viewModelRefreshCommand = null;
        ObservableValue<Action> viewModelRepayCommand = null;
        ObservableValue<Action> viewModelQuotaCommand = null;
        ObservableValue<Action> viewModelSignCommand = null;

        // All five getters run together; with a null view model each command stays null and null
        // is bound to every view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.moreCommand
                    viewModelMoreCommand = viewModel.getMoreCommand();
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                    // read viewModel.repayCommand
                    viewModelRepayCommand = viewModel.getRepayCommand();
                    // read viewModel.quotaCommand
                    viewModelQuotaCommand = viewModel.getQuotaCommand();
                    // read viewModel.signCommand
                    viewModelSignCommand = viewModel.getSignCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairs are submitButton with moreCommand, newbieHintText with quotaCommand,
            // oldHintText with signCommand and newbieLabelText with repayCommand; the refresh
            // layout gets refreshCommand with null as its other command.
            BindingUtils.bindClickCommand(this.submitButton, viewModelMoreCommand, false);
            RefreshBinding.bindCommands(this.refreshLayout, viewModelRefreshCommand, null);
            BindingUtils.bindClickCommand(this.newbieHintText, viewModelQuotaCommand, false);
            BindingUtils.bindClickCommand(this.oldHintText, viewModelSignCommand, false);
            BindingUtils.bindClickCommand(this.newbieLabelText, viewModelRepayCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from setViewModel or invalidateAll remains.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops earlier bits, which is harmless because 0x2 alone rebinds
            // everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
