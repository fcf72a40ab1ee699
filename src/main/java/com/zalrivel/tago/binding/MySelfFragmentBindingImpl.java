/*
 * Wires the profile screen's views to a MySelfViewModel. The public constructor maps 32 view slots
 * and hands them to MySelfFragmentBinding, then clears the mapping tags and builds seven
 * PositionClickListener instances that call back into onItemClick. executeBindings binds ten view
 * model commands as click handlers when the view model bit or the initial bit is dirty, and
 * attaches the seven listeners only on the initial pass. onItemClick turns a listener's position
 * into an OrderStatus and asks the current view model to navigate to that order list.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.enums.OrderStatus;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.viewmodel.MySelfViewModel;

/**
 * Implementing the callback lets every PositionClickListener built here report back to this
 * binding with its own position.
 */
public class MySelfFragmentBindingImpl extends MySelfFragmentBinding implements PositionClickListener.ItemClickCallback{

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // No layouts are included, so all 32 slots are plain views.
    sIncludes = null;
    // Views listed here, in slots 19–31, are found by id. Slots 1–18 come from layout tags, and
    // slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.center_line, 25);
    sViewsWithIds.put(R.id.frameLayout, 28);
    sViewsWithIds.put(R.id.frameLayout2, 26);
    sViewsWithIds.put(R.id.frameLayout3, 30);
    // view and view2 land in slots 27 and 29 and are passed up as viewDividerTop and
    // viewDividerBottom.
    sViewsWithIds.put(R.id.view, 27);
    sViewsWithIds.put(R.id.view2, 29);
    sViewsWithIds.put(R.id.tv_name, 19);
    sViewsWithIds.put(R.id.tv_lab, 20);
    sViewsWithIds.put(R.id.tv_lending_quota, 21);
    // Slot 23, found as tv, becomes tvName; slot 22, lsv_my_bill, becomes labelService.
    sViewsWithIds.put(R.id.tv, 23);
    sViewsWithIds.put(R.id.tv_repayment_state, 24);
    sViewsWithIds.put(R.id.lsv_my_bill, 22);
    sViewsWithIds.put(R.id.tv_active, 31);
  }

  // views
  private final LinearLayout container;
  // listeners
  private final View.OnClickListener mCallback1;
  /**
   * Each listener is built once and kept, so reattaching on a later full invalidation reuses the
   * same instance.
   */
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback7;

  // bit 0: view model changed, bit 1: initial binding
  private long mDirtyFlags = -1L;

  public MySelfFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 32 slots means indices 0–31, and the constructor reads every one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  /**
   * Casts follow MySelfFragmentBinding's parameter order, not slot order; for example the third
   * argument, frameLayout2, is slot 26.
   */
  private MySelfFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[25]
        , (FrameLayout) bindings[28]
        , (FrameLayout) bindings[26]
        , (FrameLayout) bindings[30]
        , (ImageView) bindings[7]
        , (ImageView) bindings[11]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[2]
        , (LabelShowView) bindings[14]
        , (LabelShowView) bindings[15]
        , (LabelShowView) bindings[13]
        , (LabelShowView) bindings[17]
        , (LabelShowView) bindings[22]
        , (LabelShowView) bindings[6]
        , (LabelShowView) bindings[18]
        , (LabelShowView) bindings[16]
        , (TextView) bindings[23]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[19]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[24]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (View) bindings[27]
        , (View) bindings[29]
        , (TextView) bindings[31]
    );
    // Every view in slots 0 to 18 has its mapping tag cleared; the id-found views in slots 19 to
    // 31 keep theirs.
    this.ivWaitPay.setTag(null);
    this.ivWaitReceive.setTag(null);
    this.ivWaitSend.setTag(null);
    this.rlUserInfo.setTag(null);
    this.labelMyLoan.setTag(null);
    this.labelCoupon.setTag(null);
    this.lsvEmployee.setTag(null);
    this.labelFavorite.setTag(null);
    this.labelSetting.setTag(null);
    this.labelMessage.setTag(null);
    this.labelAbout.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.tvLab.setTag(null);
    this.tvLendingQuota.setTag(null);
    this.tvRepaymentAmount.setTag(null);
    this.tvAllRepayment.setTag(null);
    this.tvWaitReceiveCount.setTag(null);
    this.tvCompleteCount.setTag(null);
    this.tvRefundCount.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new PositionClickListener(this, 4);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback7 = new PositionClickListener(this, 7);
    mCallback3 = new PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 marks a full pass, which both rebinds the commands and reattaches the listeners.
      mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 3 is the view model; any other id leaves the binding unchanged and returns false.
    if (3 == variableId) {
      setViewModel((MySelfViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MySelfViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0 alone gives dirtyFlags 1: 1 & 3 rebinds the commands, but 1 & 2 = 0 skips the
      // listeners, which read the view model only when clicked.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (localFieldCount is 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MySelfViewModel viewModel = this.viewModel;
    ObservableValue<Action> aboutCommand = null;
    ObservableValue<Action> feedbackCommand = null;
    ObservableValue<Action> accountCommand = null;
    ObservableValue<Action> orderListCommand = null;
    ObservableValue<Action> logoutCommand = null;
    ObservableValue<Action> helpCommand = null;
    ObservableValue<Action> contactCommand = null;
    ObservableValue<Action> couponCommand = null;
    ObservableValue<Action> settingsCommand = null;
    ObservableValue<Action> walletCommand = null;

    long flag = dirtyFlags & 3;
    if (flag != 0) {
      // With a null view model every command stays null and is still passed to bindClickCommand
      // below, so each view is rebound with null.
      aboutCommand = viewModel == null ? null : viewModel.getAboutCommand();
      feedbackCommand = viewModel == null ? null : viewModel.getFeedbackCommand();
      accountCommand = viewModel == null ? null : viewModel.getAccountCommand();
      orderListCommand = viewModel == null ? null : viewModel.getOrderListCommand();
      logoutCommand = viewModel == null ? null : viewModel.getLogoutCommand();
      helpCommand = viewModel == null ? null : viewModel.getHelpCommand();
      contactCommand = viewModel == null ? null : viewModel.getContactCommand();
      couponCommand = viewModel == null ? null : viewModel.getCouponCommand();
      settingsCommand = viewModel == null ? null : viewModel.getSettingsCommand();
      walletCommand = viewModel == null ? null : viewModel.getWalletCommand();
    }
    // Attaching the listeners does not depend on the view model, so it runs only on the initial or
    // invalidated pass.
    if ((dirtyFlags & 2) != 0) {
      // Positions: labelSetting 1, ivWaitPay 2, tvWaitReceiveCount 3, ivWaitSend 4, tvRefundCount 5,
      // ivWaitReceive 6, tvCompleteCount 7.
      this.ivWaitPay.setOnClickListener(mCallback2);
      this.ivWaitReceive.setOnClickListener(mCallback6);
      this.ivWaitSend.setOnClickListener(mCallback4);
      this.labelSetting.setOnClickListener(mCallback1);
      this.tvWaitReceiveCount.setOnClickListener(mCallback3);
      this.tvCompleteCount.setOnClickListener(mCallback7);
      this.tvRefundCount.setOnClickListener(mCallback5);
    }
    if (flag != 0) {
      // Some commands serve two views: aboutCommand goes to rlUserInfo and tvRepaymentAmount, and
      // helpCommand to tvLendingQuota and tvAllRepayment; labelSetting gets no command here
      // because it has a position listener.
      BindingUtils.bindClickCommand(this.rlUserInfo, aboutCommand, false);
      BindingUtils.bindClickCommand(this.labelMyLoan, feedbackCommand, false);
      BindingUtils.bindClickCommand(this.labelCoupon, settingsCommand, false);
      BindingUtils.bindClickCommand(this.lsvEmployee, contactCommand, false);
      BindingUtils.bindClickCommand(this.labelFavorite, orderListCommand, false);
      BindingUtils.bindClickCommand(this.labelMessage, logoutCommand, false);
      BindingUtils.bindClickCommand(this.labelAbout, couponCommand, false);
      BindingUtils.bindClickCommand(this.tvLab, accountCommand, false);
      BindingUtils.bindClickCommand(this.tvLendingQuota, helpCommand, false);
      BindingUtils.bindClickCommand(this.tvRepaymentAmount, aboutCommand, false);
      BindingUtils.bindClickCommand(this.tvAllRepayment, helpCommand, false);
      BindingUtils.bindClickCommand(this.labelService, walletCommand, false);
    }
  }

  // position is the id each click listener was created with
  @Override
  public final void onItemClick(int position, View view) {
    // The view model is read at click time, so a listener attached before setViewModel still
    // reaches whichever model is current; with none set, a click does nothing.
    MySelfViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    // After the first, positions map in pairs: 1 is ALL, 2 and 3 WAIT_PAY, 4 and 5 WAIT_SEND, 6
    // and 7 WAIT_RECIEVE; any other position matches no case. For example, a tap on tvRefundCount
    // (position 5) navigates with WAIT_SEND.
    switch(position) {
        case 1: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.ALL);
    }
    break;
        }
        case 2: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.WAIT_PAY);
    }
    break;
        }
        case 3: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.WAIT_PAY);
    }
    break;
        }
        case 4: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.WAIT_SEND);
    }
    break;
        }
        case 5: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.WAIT_SEND);
    }
    break;
        }
        case 6: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.WAIT_RECIEVE);
    }
    break;
        }
        case 7: {
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
    viewModel.navigateToOrders(OrderStatus.WAIT_RECIEVE);
    }
    break;
        }
    }
  }
}
