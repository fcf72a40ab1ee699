package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.TestKotlinViewModel;

/**
 * Views are found by id; the switch button applies the chosen environment through the view model.
 */
public class ActivityTestKotlinBindingImpl extends ActivityTestKotlinBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.radioGroup, 1);
        viewsWithIds.put(R.id.first_spinner, 2);
        viewsWithIds.put(R.id.second_spinner, 3);
        viewsWithIds.put(R.id.btn_switch, 4);
    }

    public ActivityTestKotlinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ActivityTestKotlinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (Spinner) bindings[2], (Spinner) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.applyBaseUrl();
            }
        });
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            viewModel = (TestKotlinViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
