/*
 * Binds the settings layout's four LabelShowView rows and its logout button to click commands from
 * a SettingsViewModel. dirtyFlags bit 1 marks a new view model and bit 2 a full invalidate. Either
 * one (mask 3) re-reads all five commands and binds them again. Nothing is observed, so the
 * getters are called again only when the view model is replaced or everything is invalidated.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.SettingsViewModel;

public class SettingsBindingImpl extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the title is found by id (slot 6); slots 0 to 5 are tagged views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The container and the four labels are kept here; the button and the title live in
     * SettingsBinding.
     */
    private final LinearLayout container;
    private long dirtyFlags = -1;
    private final LabelShowView labelFirst;
    private final LabelShowView labelFourth;
    private final LabelShowView labelSecond;
    private final LabelShowView labelThird;

    static {
        viewsWithIds.put(R.id.title, 6);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: container, four labels, logout button and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        ObservableValue<Action> firstLabelClick;
        ObservableValue<Action> fourthLabelClick;
        ObservableValue<Action> secondLabelClick;
        ObservableValue<Action> submitClick;
        ObservableValue<Action> thirdLabelClick;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        // With no view model every command is null, and the views below are still bound, with null
        // commands.
        if ((flags & 3) == 0 || settingsViewModel == null) {
            thirdLabelClick = null;
            submitClick = null;
            secondLabelClick = null;
            fourthLabelClick = null;
            firstLabelClick = null;
        } else {
            // Row mapping: first label to the version command, second to clear-cache, third to
            // feedback, fourth to language, and the button to logout.
            thirdLabelClick = settingsViewModel.getFeedbackCommand();
            submitClick = settingsViewModel.getLogoutCommand();
            secondLabelClick = settingsViewModel.getClearCacheCommand();
            fourthLabelClick = settingsViewModel.getLanguageCommand();
            firstLabelClick = settingsViewModel.getVersionCommand();
        }
        if ((flags & 3) != 0) {
            BindingUtils.bindClickCommand(this.btnLogout, submitClick, false);
            BindingUtils.bindClickCommand(this.labelFirst, firstLabelClick, false);
            BindingUtils.bindClickCommand(this.labelSecond, secondLabelClick, false);
            BindingUtils.bindClickCommand(this.labelThird, thirdLabelClick, false);
            BindingUtils.bindClickCommand(this.labelFourth, fourthLabelClick, false);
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
            // Bit 2 alone passes the mask-3 check, so the constructor's invalidateAll binds all
            // commands once.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 0 observable slots; the button comes from slot 5 and the title from slot 6.
        super(bindingComponent, root, 0, (Button) bindings[5], (TitleLayout) bindings[6]);
        this.btnLogout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelFirst = (LabelShowView) bindings[1];
        this.labelFirst.setTag(null);
        this.labelSecond = (LabelShowView) bindings[2];
        this.labelSecond.setTag(null);
        this.labelThird = (LabelShowView) bindings[3];
        this.labelThird.setTag(null);
        this.labelFourth = (LabelShowView) bindings[4];
        this.labelFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next rebind fetch the commands from this model.
            dirtyFlags |= 1;
        }
        // Uses id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable is registered.
        return false;
    }
}
