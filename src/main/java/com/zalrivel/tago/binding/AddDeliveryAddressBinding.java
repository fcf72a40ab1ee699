/*
 * Binds the add-delivery-address screen to an AddDeliveryAddressViewModel in both directions.
 * executeBindings pushes the view model's region and delivery Address into the label views, the
 * address field and the default switch, and wires the region click command and the checked-change
 * value. Four InverseBindingListener objects write edits back into the view model. dirtyFlags
 * selects the work: bit 1 is a region change, bit 2 a delivery-address change, bit 4 a new view
 * model and bit 8 a full invalidate. Each bit is set under the object lock and consumed by one
 * rebind, and the save button reaches the view model through onItemClick.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kyleduo.switchbutton.SwitchButton;
import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.Address;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;
import com.zalrivel.tago.view.binding.ListBindingAdapter;
import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel;

public class AddDeliveryAddressBinding extends AddDeliveryAddressBaseBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 7 to 12 of the array that
     * mapBindings returns; slots 0 to 6 hold the bound views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickCallbackListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8 before the
     * first rebind.
     */
    private long dirtyFlags = -1;
    /**
     * Each inverse listener reads one widget and writes into the current view model; they are
     * attached only when bit 8 is set.
     */
    private InverseBindingListener receiverAddressListener = new ReceiverAddressListener(this);
    private InverseBindingListener regionListener = new RegionListener(this);
    private InverseBindingListener receiverNameListener = new ReceiverNameListener(this);
    private InverseBindingListener receiverMobileListener = new ReceiverMobileListener(this);
    private final RelativeLayout root;

    static {
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.rl_detail_address, 8);
        viewsWithIds.put(R.id.tv_lab, 9);
        viewsWithIds.put(R.id.constraintLayout, 10);
        viewsWithIds.put(R.id.textView7, 11);
        viewsWithIds.put(R.id.textView6, 12);
    }

    public AddDeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array from the root view, using viewsWithIds for the views
        // found by id, and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Slot-0 callback: only fieldId 0 marks bit 1, and returning true lets the base class schedule
     * a rebind; other ids are ignored.
     */
    private boolean onChangeRegion(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; passing another type under that id fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((AddDeliveryAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The bits are copied and cleared together, so a change arriving during the rebind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AddDeliveryAddressViewModel addDeliveryAddressViewModel = this.viewModel;
        boolean checked;
        ObservableValue<Action> regionClick;
        String region;
        String receiverMobile;
        ObservableValue<Boolean> defaultCheckedChange;
        String receiverName;
        String receiverAddress;
        if ((15 & flags) != 0) {
            // 12 means a new view model or a full invalidate; only then are the click command and
            // the checked-change value re-read.
            if ((12 & flags) != 0 && addDeliveryAddressViewModel != null) {
                defaultCheckedChange = addDeliveryAddressViewModel.getDefaultCheckedChange();
                regionClick = addDeliveryAddressViewModel.getRegionClick();
            } else {
                defaultCheckedChange = null;
                regionClick = null;
            }
            // Example: a region change alone gives flags 1; 13 & 1 is non-zero while 12 & 1 and 14
            // & 1 are zero, so only lebName is updated below.
            if ((13 & flags) != 0) {
                ObservableField<String> regionField;
                if (addDeliveryAddressViewModel != null) {
                    regionField = addDeliveryAddressViewModel.getRegion();
                } else {
                    regionField = null;
                }
                // Re-registering slot 0 moves observation to the current view model's field, or
                // drops it when there is none, so later set calls reach onChangeRegion.
                updateRegistration(0, regionField);
                if (regionField != null) {
                    region = regionField.get();
                } else {
                    region = null;
                }
            } else {
                region = null;
            }
            // Slot 1 observes the ObservableField that holds the Address, so replacing the Address
            // sets bit 2 and re-runs this block.
            if ((14 & flags) != 0) {
                ObservableField<Address> addressField;
                if (addDeliveryAddressViewModel != null) {
                    addressField = addDeliveryAddressViewModel.getDeliveryAddress();
                } else {
                    addressField = null;
                }
                updateRegistration(1, addressField);
                Address entity;
                if (addressField != null) {
                    entity = addressField.get();
                } else {
                    entity = null;
                }
                Boolean select;
                if (entity != null) {
                    select = entity.isSelect();
                    receiverMobile = entity.getReceiverMobile();
                    receiverAddress = entity.getReceiverAddress();
                    receiverName = entity.getReceiverName();
                } else {
                    receiverName = null;
                    select = null;
                    receiverMobile = null;
                    receiverAddress = null;
                }
                // safeUnbox maps a null select to false, so a missing Address leaves the switch
                // unchecked.
                checked = ViewDataBinding.safeUnbox(select);
            } else {
                receiverAddress = null;
                receiverMobile = null;
                checked = false;
                receiverName = null;
            }
        } else {
            receiverAddress = null;
            receiverName = null;
            receiverMobile = null;
            defaultCheckedChange = null;
            regionClick = null;
            region = null;
            checked = false;
        }
        // Watchers and the save listener are attached only on a full invalidate, which the
        // constructor triggers once; a later view-model change does not attach them again.
        if ((8 & flags) != 0) {
            this.btnSave.setOnClickListener(this.clickCallbackListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddress, null, null, null, this.receiverAddressListener);
            // The view that shows region feeds regionListener, lebPhone feeds receiverNameListener
            // and lebDetail feeds receiverMobileListener, matching the setValue calls below.
            LabelEditBindingAdapter.addValueWatcher(this.lebName, this.regionListener);
            LabelEditBindingAdapter.addValueWatcher(this.lebPhone, this.receiverNameListener);
            LabelEditBindingAdapter.addValueWatcher(this.lebDetail, this.receiverMobileListener);
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(this.etAddress, receiverAddress);
            CompoundButtonBindingAdapter.setChecked(this.swDefault, checked);
            LabelEditBindingAdapter.setValue(this.lebPhone, receiverName);
            LabelEditBindingAdapter.setValue(this.lebDetail, receiverMobile);
        }
        if ((12 & flags) != 0) {
            ListBindingAdapter.bindState(this.swDefault, defaultCheckedChange);
            BindingUtils.bindClickCommand(this.lebName, regionClick, false);
        }
        if ((flags & 13) != 0) {
            LabelEditBindingAdapter.setValue(this.lebName, region);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, including the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone makes every mask below non-zero, because 15,
            // 12, 13 and 14 all include 8.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    private AddDeliveryAddressBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // Passes 2 as the number of observable slots, 0 for the region field and 1 for the
        // delivery-address field; indexes 7 to 12 follow viewsWithIds.
        super(bindingComponent, root2, 2, (Button) bindings[6], (ConstraintLayout) bindings[10], (EditText) bindings[4], (RelativeLayout) bindings[8], (SwitchButton) bindings[5], (TextView) bindings[12], (TextView) bindings[11], (TitleLayout) bindings[7], (LabelEditView) bindings[3], (TextView) bindings[9], (LabelEditView) bindings[1], (LabelEditView) bindings[2]);
        // Slots 0 to 6 are the views that are not listed in viewsWithIds; each has its tag reset
        // to null once mapped.
        this.btnSave.setTag(null);
        this.etAddress.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.swDefault.setTag(null);
        this.lebName.setTag(null);
        this.lebPhone.setTag(null);
        this.lebDetail.setTag(null);
        setRootTag(root2);
        // Built before invalidateAll so that the first rebind can attach it to btnSave.
        this.clickCallbackListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 4 re-reads every value taken from the model but leaves the watchers and the save
     * listener in place.
     */
    public void setViewModel(AddDeliveryAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Uses id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for region, 1 for
        // the delivery address.
        switch (localFieldId) {
            case 0:
                return onChangeRegion((ObservableField) object, fieldId);
            case 1:
                return onChangeDeliveryAddress((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot-1 callback: fieldId 0 marks bit 2, so the next rebind reloads etAddress, the switch,
     * lebPhone and lebDetail.
     */
    private boolean onChangeDeliveryAddress(ObservableField<Address> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        AddDeliveryAddressViewModel addDeliveryAddressViewModel = this.viewModel;
        if (addDeliveryAddressViewModel != null) {
            addDeliveryAddressViewModel.saveAddress();
        }
    }
}
