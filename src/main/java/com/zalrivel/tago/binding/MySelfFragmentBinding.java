/*
 * Declares the views of a profile screen as final public fields, from user info and order-status
 * counters to a column of LabelShowView rows, plus a MySelfViewModel slot.
 * MySelfFragmentBindingImpl maps the views from the layout, passes them up through the
 * constructor, and binds click commands and position listeners to them.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.viewmodel.MySelfViewModel;

public abstract class MySelfFragmentBinding extends ViewDataBinding{
  // views
  public final View centerLine;
  public final FrameLayout frameLayout;
  public final FrameLayout frameLayout2;
  public final FrameLayout frameLayout3;
  /**
   * The subclass gives each of these image views a PositionClickListener.
   */
  public final ImageView ivWaitPay;
  public final ImageView ivWaitReceive;
  public final ImageView ivWaitSend;
  public final RelativeLayout rlUserInfo;
  /**
   * The subclass binds each of these rows to a view model command, except labelSetting, which gets
   * a position listener.
   */
  public final LabelShowView labelMyLoan;
  public final LabelShowView labelCoupon;
  public final LabelShowView lsvEmployee;
  public final LabelShowView labelFavorite;
  public final LabelShowView labelService;
  public final LabelShowView labelSetting;
  public final LabelShowView labelMessage;
  public final LabelShowView labelAbout;
  public final TextView tvName;
  public final TextView tvLab;
  public final TextView tvLendingQuota;
  public final TextView tvBill;
  public final TextView tvTitle;
  public final TextView tvRepaymentState;
  public final TextView tvRepaymentAmount;
  public final TextView tvAllRepayment;
  /**
   * Of these counters, the subclass wires tvWaitReceiveCount, tvCompleteCount and tvRefundCount to
   * position listeners; tvWaitSendCount gets none.
   */
  public final TextView tvWaitSendCount;
  public final TextView tvWaitReceiveCount;
  public final TextView tvCompleteCount;
  public final TextView tvRefundCount;
  public final View viewDividerTop;
  public final View viewDividerBottom;

  /**
   * The subclass passes slot 31 here and binds nothing to it.
   */
  public final TextView tvActive;
  // variables
  protected MySelfViewModel viewModel;


  /**
   * Arguments are assigned in order to the fields of the same name, so the subclass must pass
   * mapped slots in exactly this order; two same-typed arguments swapped would still compile and
   * wire the wrong view.
   */
  protected MySelfFragmentBinding(Object bindingComponent, View root, int localFieldCount
      , View centerLine
      , FrameLayout frameLayout
      , FrameLayout frameLayout2
      , FrameLayout frameLayout3
      , ImageView ivWaitPay
      , ImageView ivWaitReceive
      , ImageView ivWaitSend
      , RelativeLayout rlUserInfo
      , LabelShowView labelMyLoan
      , LabelShowView labelCoupon
      , LabelShowView lsvEmployee
      , LabelShowView labelFavorite
      , LabelShowView labelService
      , LabelShowView labelSetting
      , LabelShowView labelMessage
      , LabelShowView labelAbout
      , TextView tvName
      , TextView tvLab
      , TextView tvLendingQuota
      , TextView tvBill
      , TextView tvTitle
      , TextView tvRepaymentState
      , TextView tvRepaymentAmount
      , TextView tvAllRepayment
      , TextView tvWaitSendCount
      , TextView tvWaitReceiveCount
      , TextView tvCompleteCount
      , TextView tvRefundCount
      , View viewDividerTop
      , View viewDividerBottom
      , TextView tvActive
        ) {
    // localFieldCount is the number of observed fields; the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.centerLine = centerLine;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.ivWaitPay = ivWaitPay;
    this.ivWaitReceive = ivWaitReceive;
    this.ivWaitSend = ivWaitSend;
    this.rlUserInfo = rlUserInfo;
    this.labelMyLoan = labelMyLoan;
    this.labelCoupon = labelCoupon;
    this.lsvEmployee = lsvEmployee;
    this.labelFavorite = labelFavorite;
    this.labelService = labelService;
    this.labelSetting = labelSetting;
    this.labelMessage = labelMessage;
    this.labelAbout = labelAbout;
    this.tvName = tvName;
    this.tvLab = tvLab;
    this.tvLendingQuota = tvLendingQuota;
    this.tvBill = tvBill;
    this.tvTitle = tvTitle;
    this.tvRepaymentState = tvRepaymentState;
    this.tvRepaymentAmount = tvRepaymentAmount;
    this.tvAllRepayment = tvAllRepayment;
    this.tvWaitSendCount = tvWaitSendCount;
    this.tvWaitReceiveCount = tvWaitReceiveCount;
    this.tvCompleteCount = tvCompleteCount;
    this.tvRefundCount = tvRefundCount;
    this.viewDividerTop = viewDividerTop;
    this.viewDividerBottom = viewDividerBottom;
    this.tvActive = tvActive;
  }


}
