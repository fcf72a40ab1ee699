/*
 * Binds a logistics layout to a LogisticsViewModel by loading the picture path of the
 * LogisticsEntity held in the view model's LiveData into ivPic. dirtyFlags bit 1 marks a LiveData
 * change, bit 2 a new view model and bit 4 a full invalidate. Any of them (mask 7) re-reads the
 * LiveData and reloads the image. The text views are only mapped here and receive no values from
 * this binding.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalrivel.lib.binding.adapter.image.ImageBindingUtils;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.LogisticsEntity;
import com.zalrivel.tago.viewmodel.LogisticsViewModel;

public class LogisticsBindingImpl extends LogisticsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * tv_company, tv_numb and tv_label are found by id in slots 2, 3 and 4; slots 0 and 1 are the
     * tagged container and picture.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tv_company, 2);
        viewsWithIds.put(R.id.tv_numb, 3);
        viewsWithIds.put(R.id.tv_label, 4);
    }

    public LogisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the five-slot array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((LogisticsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        LiveData liveData;
        String str = null;

        // Taking and clearing the bits together under the lock lets a change made during the
        // rebind survive to the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LogisticsViewModel logisticsViewModel = this.viewModel;
        if ((flags & 7) != 0) {
            if (logisticsViewModel != null) {
                liveData = logisticsViewModel.getLogistics();
            } else {
                liveData = null;
            }
            // Re-registering slot 0 lets later value changes of this LiveData reach onFieldChange;
            // with no view model the registration is dropped.
            updateLiveDataRegistration(0, liveData);
            LogisticsEntity entity;
            if (liveData != null) {
                entity = (LogisticsEntity) liveData.getValue();
            } else {
                entity = null;
            }
            // With no view model or no value yet, str stays null, and that null is what load
            // receives.
            if (entity != null) {
                str = entity.getPicPath();
            }
        }
        if ((flags & 7) != 0) {
            ImageBindingUtils.load(this.ivPic, str, 0);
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
            // 4 alone passes the mask-7 check, so a full invalidate reloads the picture.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private LogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (tv_label) goes to tvLabel and slot 3 (tv_numb) goes to tvNumb, matching
        // viewsWithIds. The 1 is the single observable slot, used by the LiveData.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Only the container and the picture are tagged views, since the text views are found by
        // id; their tags are cleared after mapping.
        this.container.setTag(null);
        this.ivPic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 makes the next rebind fetch and re-register the LiveData of the new model.
     */
    public void setViewModel(LogisticsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    /**
     * Only fieldId 0 marks bit 1; returning true lets the base class schedule the rebind.
     */
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<LogisticsEntity> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
