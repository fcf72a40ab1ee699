/*
 * Binds a LoginViewV2Model to a layout with login and register text views. Each view gets a
 * PositionClickListener built with this binding as its callback and a position, 1 or 2;
 * onItemClick switches on that number and passes the click to the view model's onTabClick. The
 * listeners are attached only on a full refresh, since the sole setter raises a different bit.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.viewmodel.LoginViewV2Model;

public class LoginV2Binding extends LoginV2BaseBinding implements PositionClickListener.ItemClickCallback {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    private final static SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views located by id fill slots 3 and 4 of the bindings array; slots 0 to 2 are the root
        // and the two buttons.
        viewsWithIds.put(R.id.appCompatTextView, 3);
        viewsWithIds.put(R.id.fl_contain, 4);
    }

    // views
    private final LinearLayout container;

    // listeners

    private final View.OnClickListener registerClickListener;

    private final View.OnClickListener loginClickListener;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; invalidateAll in the constructor
     * replaces this initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;

    public LoginV2Binding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, includes, viewsWithIds));
    }

    private LoginV2Binding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (FrameLayout) objects[4], (View) objects[3], (TextView) objects[1], (TextView) objects[2]);

        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);

        setRootTag(root);

        // The numbers 2 and 1 given here match the bindingId cases in onItemClick.
        registerClickListener = new PositionClickListener(this, 2);
        loginClickListener = new PositionClickListener(this, 1);

        // invalidate
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean setVariableSuccess = false;

        switch (variableId) {
            // Case 3 falls through to the default break after setting the flag, so only id 3
            // returns true.
            case 3:
                setViewModel((LoginViewV2Model) object);
                setVariableSuccess = true;
            default:
                break;
        }

        return setVariableSuccess;
    }

    public void setViewModel(LoginViewV2Model viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    // region interface
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoginViewV2Model viewModel = this.viewModel;

        // Only the 0x2 bit attaches the listeners; a later setViewModel raises 0x1 alone, which is
        // enough because each click reads this.viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(loginClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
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
            // Assigns 0x2 rather than OR-ing it, dropping any pending 0x1 bit; that bit has no
            // effect in executeBindings anyway.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion interface

    @Override
    public final void onItemClick(int bindingId, View view) {
        // Both positions end in the same onTabClick call with the clicked view; with no view model
        // set, the click is ignored.
        switch (bindingId) {
            case 1: {
                // Find reference
                LoginViewV2Model viewModel = this.viewModel;
                boolean hasNonNullReference = (viewModel != null);

                if (hasNonNullReference) {
                    viewModel.onTabClick(view);
                }
                break;
            }
            case 2: {
                // Find reference
                LoginViewV2Model viewModel = this.viewModel;
                boolean hasNonNullReference = (viewModel != null);

                if (hasNonNullReference) {
                    viewModel.onTabClick(view);
                }
                break;
            }
        }
    }
}
