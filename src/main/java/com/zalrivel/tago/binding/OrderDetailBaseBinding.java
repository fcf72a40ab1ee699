/*
 * Holds references to the order detail screen's views and its OrderDetailViewModel, for
 * OrderDetailBinding to fill and bind. The subclass passes each view, already located and cast,
 * into the constructor. The constructor stores each one in a public final field, so screen code
 * can reach the views directly. The view model is left for the subclass's setViewModel to set.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.OrderDetailViewModel;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setViewModel and null until then. The subclass's bind step
     * checks it for null before reading commands or visibility from it.
     */
    protected OrderDetailViewModel viewModel;
    // views
    public final Button btnCheckLogistics;
    /**
     * OrderDetailBinding attaches no click command to btnRecieve; it is only exposed as a field.
     */
    public final Button btnRecieve;
    public final ImageView ivLeftIcon;
    public final ImageView ivGps;
    public final ImageView ivLogisticsArrow;
    public final ImageView ivSend;
    public final ImageView ivThumb;
    public final ConstraintLayout layoutLogistics;
    public final View line1;
    public final View line4;
    public final View line5;
    public final LabelShowView lsvCashAmount;
    public final LabelShowView lsvCoupon;
    public final LabelShowView lsvFreightCharge;
    public final LabelShowView lsvLoanAmount;
    public final LabelShowView lsvLoanDetail;
    public final LabelShowView lsvOrderAmount;
    public final LabelShowView lsvOrderNumber;
    /**
     * lsvPayType is a plain TextView, not a LabelShowView like its neighbours, so callers cannot
     * use LabelShowView methods on it.
     */
    public final TextView lsvPayType;
    public final LabelShowView lsvRealAmount;
    public final ConstraintLayout rlBottom;
    /**
     * OrderDetailBinding sets rlTip's visibility from the view model's getEmptyVisible flag.
     */
    public final RelativeLayout rlTip;
    public final TitleLayout titleLayout;
    public final TextView tvAddressDetail;
    public final TextView tvCloseOrder;
    public final TextView tvLogisticsState;
    public final TextView tvLogisticsTime;
    public final TextView tvName;
    public final TextView tvOrderId;
    public final TextView tvOrderTime;
    public final TextView tvPhone;
    public final TextView tvProductCount;
    public final TextView tvProductDes;
    public final TextView tvProductName;
    public final TextView tvProductPrice;
    public final TextView tvState;

    /**
     * localFieldCount is the number of observables the subclass tracks; OrderDetailBinding passes
     * 1, for the getEmptyVisible flag. The views must arrive in exactly this order. Several
     * parameters share a type, so swapping two of them would still compile but would wire the
     * wrong view.
     */
    protected OrderDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnCheckLogistics
            , Button btnRecieve
            , ImageView ivLeftIcon
            , ImageView ivGps
            , ImageView ivLogisticsArrow
            , ImageView ivSend
            , ImageView ivThumb
            , ConstraintLayout layoutLogistics
            , View line1
            , View line4, View line5
            , LabelShowView lsvCashAmount
            , LabelShowView lsvCoupon
            , LabelShowView lsvFreightCharge
            , LabelShowView lsvLoanAmount
            , LabelShowView lsvLoanDetail
            , LabelShowView lsvOrderAmount
            , LabelShowView lsvOrderNumber
            , TextView lsvPayType
            , LabelShowView lsvRealAmount
            , ConstraintLayout rlBottom
            , RelativeLayout rlTip
            , TitleLayout titleLayout
            , TextView tvAddressDetail
            , TextView tvCloseOrder
            , TextView tvLogisticsState
            , TextView tvLogisticsTime
            , TextView tvName
            , TextView tvOrderId
            , TextView tvOrderTime
            , TextView tvPhone
            , TextView tvProductCount
            , TextView tvProductDes
            , TextView tvProductName
            , TextView tvProductPrice
            , TextView tvState) {
        // Java requires the superclass call to come first. localFieldCount sizes the slots that
        // updateRegistration uses later.
        super(bindingComponent, root, localFieldCount);
        this.btnCheckLogistics = btnCheckLogistics;
        this.btnRecieve = btnRecieve;
        this.ivLeftIcon = ivLeftIcon;
        this.ivGps = ivGps;
        this.ivLogisticsArrow = ivLogisticsArrow;
        this.ivSend = ivSend;
        this.ivThumb = ivThumb;
        this.layoutLogistics = layoutLogistics;
        this.line1 = line1;
        this.line4 = line4;
        this.line5 = line5;
        this.lsvCashAmount = lsvCashAmount;
        this.lsvCoupon = lsvCoupon;
        this.lsvFreightCharge = lsvFreightCharge;
        this.lsvLoanAmount = lsvLoanAmount;
        this.lsvLoanDetail = lsvLoanDetail;
        this.lsvOrderAmount = lsvOrderAmount;
        this.lsvOrderNumber = lsvOrderNumber;
        this.lsvPayType = lsvPayType;
        this.lsvRealAmount = lsvRealAmount;
        this.rlBottom = rlBottom;
        this.rlTip = rlTip;
        this.titleLayout = titleLayout;
        this.tvAddressDetail = tvAddressDetail;
        this.tvCloseOrder = tvCloseOrder;
        this.tvLogisticsState = tvLogisticsState;
        this.tvLogisticsTime = tvLogisticsTime;
        this.tvName = tvName;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvPhone = tvPhone;
        this.tvProductCount = tvProductCount;
        this.tvProductDes = tvProductDes;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvState = tvState;
    }
}
