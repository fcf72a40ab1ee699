/*
 * Connects CashierConsoleViewModel to the cashier screen. Three observed values feed etLimit,
 * textView12 and textView13, a command is bound to titleText, and seven click listeners route into
 * the view model. Observer slots 0 to 2 hold instalmentSpanned, the instalment value LiveData and
 * instalmentText; their changes set bits 0x1, 0x2 and 0x4, while setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears these bits, then rereads and rewrites
 * only the views whose mask matches. Edits in etLimit flow back through CashierInputListener, and
 * clicks come back to onItemClick with the id given in the constructor.
 */
package com.zalrivel.tago.binding;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.view.CheckableRelativeLayout;
import com.zalrivel.tago.view.RadioGridLayout;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.CashierConsoleViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds CashierConsoleViewModel to the cashier screen. It also receives every click on the bound
 * views through onItemClick, keyed by source id.
 */
public class CashierConsoleBindingImpl extends CashierConsoleBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views looked up by id fill slots 12 to 52. Slots 0 to 11 are tagged views. Each slot
        // number must match the index the private constructor casts.
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tv_amount_lab, 13);
        sViewsWithIds.put(R.id.tv_amount, 14);
        sViewsWithIds.put(R.id.tv_order_id, 15);
        sViewsWithIds.put(R.id.tv_cancel_reset_time, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.textView2128, 18);
        sViewsWithIds.put(R.id.iv_all_arrow, 19);
        sViewsWithIds.put(R.id.el_all_instalment, 20);
        sViewsWithIds.put(R.id.line_all, 21);
        sViewsWithIds.put(R.id.rgl_all_instalment, 22);
        sViewsWithIds.put(R.id.rl_sub_instalment, 23);
        sViewsWithIds.put(R.id.tv_edit_lab, 24);
        sViewsWithIds.put(R.id.group_show, 25);
        sViewsWithIds.put(R.id.tv_loan_limit_edit, 26);
        sViewsWithIds.put(R.id.group_edit, 27);
        sViewsWithIds.put(R.id.iv_sub_arrow, 28);
        sViewsWithIds.put(R.id.el_sub_instalment, 29);
        sViewsWithIds.put(R.id.rgl_sub_instalment, 30);
        sViewsWithIds.put(R.id.line_sub_instalment_cash, 31);
        sViewsWithIds.put(R.id.rgl_sub_instalment_cash, 32);
        sViewsWithIds.put(R.id.crl_wechat_sub, 33);
        sViewsWithIds.put(R.id.iv_wechat, 34);
        sViewsWithIds.put(R.id.rb_wechat_sub, 35);
        sViewsWithIds.put(R.id.crl_alipay_sub, 36);
        sViewsWithIds.put(R.id.iv_alipay, 37);
        sViewsWithIds.put(R.id.rb_alipay_sub, 38);
        sViewsWithIds.put(R.id.tv_name2, 39);
        sViewsWithIds.put(R.id.iv_other_way_arrow, 40);
        sViewsWithIds.put(R.id.el_other_way, 41);
        sViewsWithIds.put(R.id.rgl_other_way, 42);
        sViewsWithIds.put(R.id.crl_wechat_other, 43);
        sViewsWithIds.put(R.id.iv_wechat_other, 44);
        sViewsWithIds.put(R.id.rb_wechat_other, 45);
        sViewsWithIds.put(R.id.crl_alipay_other, 46);
        sViewsWithIds.put(R.id.iv_alipay_other, 47);
        sViewsWithIds.put(R.id.rb_alipay_other, 48);
        sViewsWithIds.put(R.id.ll_agreement, 49);
        sViewsWithIds.put(R.id.cb_agreement, 50);
        sViewsWithIds.put(R.id.shortcutPayTxt, 51);
        sViewsWithIds.put(R.id.ll_bottom, 52);
    }
    /**
     * Created once and attached to etLimit only on a full rebind (bit 0x10).
     */
    private InverseBindingListener inverseListener = new CashierInputListener(this);

    /**
     * Bits: 0x1 instalmentSpanned, 0x2 instalmentValueLiveData, 0x4 instalmentText, 0x8 view model
     * replaced, 0x10 full rebind. Starting at -1 sets every bit.
     */
    private long dirtyFlags = -1;
    /**
     * The root from slot 0, kept only to clear its tag; nothing is bound to it.
     */
    private final RelativeLayout rootLayout;
    /**
     * Source ids do not follow the field names: 4→1, 10→2, 7→3, 9→4, 8→5, 11→6, 5→7.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;

    public CashierConsoleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 53 slots, 0 to 52, matching the highest index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 observer. Only fieldId 0 marks the spanned text dirty.
     */
    private boolean onChangeInstalmentSpanned(ObservableField<SpannedString> instalmentSpanned, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The bit is set under the lock. Returning true has the framework request a
                // rebind, in which 0x19 rewrites textView13.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model. Any other id returns false.
        if (3 == variableId) {
            setViewModel((CashierConsoleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field of the same name; the rest of the pass uses only this
        // snapshot.
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during binding
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every step of the pass and each null check use the same view model.
        CashierConsoleViewModel viewModel = this.viewModel;
        // All values default to null, and each view is written only under the mask that also
        // reread its value.
        java.lang.String viewModelInstalmentValueLiveDataValue = null;
        ObservableField<android.text.SpannedString> viewModelInstalmentSpanned = null;
        ObservableValue viewModelUiRequest = null;
        android.text.SpannedString viewModelInstalmentSpannedValue = null;
        java.lang.String viewModelInstalmentTextValue = null;
        MutableLiveData<java.lang.String> viewModelInstalmentValueLiveData = null;
        ObservableField<java.lang.String> viewModelInstalmentText = null;

        // 0x1f means any of the five bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is 0x1|0x8|0x10: the field's own change, a new view model, or a full
                // rebind.
                if ((dirtyFlags & 0x19L) != 0) {
                    // With a null view model the field stays null, so slot 0 is cleared and
                    // textView13 gets null.
                    if (viewModel != null) {
                        // read vm.instalmentSpanned
                        viewModelInstalmentSpanned = viewModel.getInstalmentSpanned();
                    }
                    // Slot 0 follows the current ObservableField. A null view model leaves it
                    // observing nothing.
                    updateRegistration(0, viewModelInstalmentSpanned);


                    if (viewModelInstalmentSpanned != null) {
                        // read vm.instalmentSpanned.get()
                        viewModelInstalmentSpannedValue = viewModelInstalmentSpanned.get();
                    }
                }
                // 0x1a is 0x2|0x8|0x10.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read vm.instalmentValueLiveData
                        viewModelInstalmentValueLiveData = viewModel.getInstalmentValue();
                    }
                    // Slot 1 holds a LiveData, so it is registered through
                    // updateLiveDataRegistration; its updates reach this binding only while a
                    // lifecycle owner is set on it.
                    updateLiveDataRegistration(1, viewModelInstalmentValueLiveData);


                    // getValue is null until the LiveData has been given a value, and that null is
                    // what etLimit receives.
                    if (viewModelInstalmentValueLiveData != null) {
                        // read vm.instalmentValueLiveData.getValue()
                        viewModelInstalmentValueLiveDataValue = viewModelInstalmentValueLiveData.getValue();
                    }
                }
                // 0x18 is only a new view model or a full rebind. uiRequest is not observed, so
                // swapping it inside the view model does not rebind.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read vm.uiRequest
                        viewModelUiRequest = viewModel.getUiRequest();
                    }
                }
                // 0x1c is 0x4|0x8|0x10.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read vm.instalmentText
                        viewModelInstalmentText = viewModel.getInstalmentText();
                    }
                    // Slot 2 moves to the current instalmentText field, whose changes set 0x4.
                    updateRegistration(2, viewModelInstalmentText);


                    if (viewModelInstalmentText != null) {
                        // read vm.instalmentText.get()
                        viewModelInstalmentTextValue = viewModelInstalmentText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Rebound only on 0x18, so the command used is the one present when the view model was
            // last set or the binding was invalidated.
            BindingUtils.bindClickCommand(this.titleText, viewModelUiRequest, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText skips text that is already equal. This keeps the
            // inverse listener's write-back from looping or moving the cursor.
            TextViewBindingAdapter.setText(this.etLimit, viewModelInstalmentValueLiveDataValue);
        }
        // Listeners are attached only on a full rebind. Each click reads this.viewModel when it
        // happens, so a replaced view model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change hook is given, so every edit in etLimit calls inverseListener,
            // a CashierInputListener.
            TextViewBindingAdapter.setTextWatcher(this.etLimit, null, null, null, inverseListener);
            // setOnClickListener replaces any earlier listener, so a later full pass reattaches
            // the same listeners without stacking them.
            this.iconView1.setOnClickListener(mCallback7);
            this.iconView2.setOnClickListener(mCallback11);
            this.rlAllInstalment.setOnClickListener(mCallback4);
            this.relativeLayout2.setOnClickListener(mCallback5);
            this.textView6.setOnClickListener(mCallback8);
            this.textView9.setOnClickListener(mCallback9);
            this.dividerView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // textView12 shows instalmentText. 0x1c covers that field's own bit, a new view model
            // and a full rebind.
            TextViewBindingAdapter.setText(this.textView12, viewModelInstalmentTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A SpannedString is passed through as a CharSequence, so its spans reach textView13.
            TextViewBindingAdapter.setText(this.textView13, viewModelInstalmentSpannedValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 start before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask in executeBindings, so it rebinds everything, listeners
            // included.
            dirtyFlags = 0x10L;
        }
        // Asks the framework to schedule executeBindings.
        requestRebind();
    }

    private CashierConsoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers observer slots 0 to 2. The cast order must match the
        // parameter order of the CashierConsoleBinding constructor.
        super(bindingComponent, root, 3, (TextView) bindings[11], (CheckBox) bindings[50], (CheckableRelativeLayout) bindings[46],
                (CheckableRelativeLayout) bindings[36], (CheckableRelativeLayout) bindings[43], (CheckableRelativeLayout) bindings[33],
                (ExpandableLayout) bindings[20], (ExpandableLayout) bindings[41], (ExpandableLayout) bindings[29], (EditText) bindings[6],
                (Group) bindings[27], (Group) bindings[25], (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[37],
                (ImageView) bindings[47], (ImageView) bindings[19], (ImageView) bindings[40], (ImageView) bindings[28], (ImageView) bindings[34],
                (ImageView) bindings[44], (View) bindings[21], (View) bindings[31], (LinearLayout) bindings[49], (LinearLayout) bindings[52],
                (RadioButton) bindings[48], (RadioButton) bindings[38], (RadioButton) bindings[45], (RadioButton) bindings[35],
                (RadioGridLayout) bindings[22], (RadioGridLayout) bindings[42], (RadioGridLayout) bindings[30], (RadioGridLayout) bindings[32],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[9], (ConstraintLayout) bindings[23], (TextView) bindings[51],
                (TitleLayout) bindings[12], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[24],
                (TextView) bindings[5], (TextView) bindings[26], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[39],
                (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[18], (View) bindings[2]);
        // Twelve views are cleared here, the tagged slots 0 to 11. Views found by id carry no
        // binding tag.
        titleText.setTag(null);
        etLimit.setTag(null);
        iconView1.setTag(null);
        iconView2.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        rlAllInstalment.setTag(null);
        relativeLayout2.setTag(null);
        textView6.setTag(null);
        textView9.setTag(null);
        textView12.setTag(null);
        textView13.setTag(null);
        dividerView3.setTag(null);
        setRootTag(root);
        // The id given to each listener is the sourceId that onItemClick switches on.
        mCallback8 = new PositionClickListener(this, 5);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback11 = new PositionClickListener(this, 6);
        mCallback5 = new PositionClickListener(this, 7);
        mCallback7 = new PositionClickListener(this, 3);
        mCallback10 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 4);
        // Called last, after all seven callbacks are assigned, so the full pass it queues attaches
        // them.
        invalidateAll();
    }

    public void setViewModel(CashierConsoleViewModel viewModel) {
        // Assigned before the bit is set, so a pass triggered by the bit sees the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 re-reads every view model value but does not re-attach listeners.
            dirtyFlags |= 0x8L;
        }
        // Notifies this binding's property listeners that variable 3 changed, then a rebind is
        // queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is instalmentSpanned, slot 1 instalmentValueLiveData, slot 2 instalmentText. Any
        // other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeInstalmentText((ObservableField<java.lang.String>) object, fieldId);
            }
            return onChangeInstalmentValueLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return onChangeInstalmentSpanned((ObservableField<SpannedString>) object, fieldId);
    }

    /**
     * Slot 1 observer. Only fieldId 0 marks the input text dirty.
     */
    private boolean onChangeInstalmentValueLiveData(MutableLiveData<java.lang.String> instalmentValueLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The bit is set under the lock. Returning true leads to a pass in which 0x1a
                // rewrites etLimit.
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 observer. Only fieldId 0 marks instalmentText dirty.
     */
    private boolean onChangeInstalmentText(ObservableField<java.lang.String> instalmentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The bit is set under the lock. Returning true leads to a pass in which 0x1c
                // rewrites textView12.
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // 1 (rlAllInstalment) and 7 (relativeLayout2) forward the view. 5 (textView6) pays with
        // true, 6 (iconView2) with false. 2, 3 and 4 (dividerView3, iconView1, textView9) use the
        // current selection. With no view model, a click does nothing.
        switch(sourceId) {
            case 7: {
                // The field is copied to a local, so the null check and the call see the same view
                // model.
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    vm.onViewClicked(view);
                }
                break;
            }
            case 5: {
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    // The argument is fixed for this view and does not depend on the current
                    // selection.
                    vm.payInstalmentOrCombined(true);
                }
                break;
            }
            case 1: {
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    vm.onViewClicked(view);
                }
                break;
            }
            case 6: {
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    // As in case 5, the argument is fixed, here false.
                    vm.payInstalmentOrCombined(false);
                }
                break;
            }
            case 3: {
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    // isInstalmentSelected is read at click time, so the argument follows the
                    // selection as it is when the user clicks.
                    vm.payInstalmentOrCombined(vm.isInstalmentSelected());
                }
                break;
            }
            case 2: {
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    // Same call as case 3, so dividerView3 and iconView1 act alike.
                    vm.payInstalmentOrCombined(vm.isInstalmentSelected());
                }
                break;
            }
            case 4: {
                CashierConsoleViewModel vm = viewModel;
                if (vm != (null)) {

                    // textView9 shares this behaviour with cases 2 and 3.
                    vm.payInstalmentOrCombined(vm.isInstalmentSelected());
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
