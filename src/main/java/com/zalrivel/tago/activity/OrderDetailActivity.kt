/*
 * Shows the details of one order: initParams reads the order id from the launching intent,
 * initData asks the view model to load that order, and observeViewModel attaches an observer
 * object to the view model's order data. showOrder fills the screen in two passes: bindOrderInfo
 * writes the receiver, product, price and order-number fields, then bindStatus picks the status
 * icon, the buttons, the logistics panel, the payment rows and the discount row. bindStatus first
 * sets several rows back to visible and then hides some per status, so each branch only states
 * what differs. initParams must set orderId before initData reads it.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.OrderDetailBaseBinding
import com.zalrivel.tago.enums.OrderStatus
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.enums.PreferType
import com.zalrivel.tago.enums.ReviewStatus
import com.zalrivel.tago.model.OrderDetail
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.viewmodel.OrderDetailViewModel

class OrderDetailActivity : BaseGotaActivity<OrderDetailBaseBinding, OrderDetailViewModel>() {

    private var orderId: Long = 0

    override fun getPageType(): Int {
        return 3
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_detail
    }

    /**
     * Reads orderId, so it relies on initParams having run first; otherwise it loads order 0.
     */
    override fun initData() {
        super.initData()
        viewModel.loadOrder(orderId)
    }

    override fun initParams() {
        super.initParams()
        // A missing extra leaves orderId at 0, and initData then requests order 0.
        orderId = intent.getLongExtra("orderId", 0)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is a separate object holding this activity, not a lambda.
        viewModel.orderLiveData.observe(this, OrderDetailObserver(this))
    }

    /**
     * A null order is ignored, so the screen keeps whatever it showed before. bindOrderInfo runs
     * before bindStatus, and bindStatus throws if status is null.
     */
    private fun showOrder(orderDetail: OrderDetail?) {
        orderDetail?.run {
            bindOrderInfo(this)
            bindStatus(this)
        }
    }

    /**
     * Most fields are written only when non-null, so a null field leaves the view's previous or
     * layout-default text in place rather than clearing it.
     */
    private fun bindOrderInfo(orderDetail: OrderDetail) {
        orderDetail.run {
            //收货人信息
            if (receiverName != null) binding.tvName.text = String.format(getString(R.string.delivery_name), receiverName)
            // Only the province is checked; String.format prints a null city, district or address
            // as the text "null", so a province of "A" with a null city gives "Anull…".
            if (receiverProvince != null) binding.tvAddressDetail.text = String.format("%s%s%s%s",
                    receiverProvince, receiverCity, receiverDistrict, receiverAddress)
            if (receiverMobileMask != null) binding.tvPhone.text = receiverMobileMask

            // 订单ID
            if (orderNo != null) binding.tvOrderId.text = String.format(getString(R.string.order_Id), orderNo)
            // 商品名
            if (title != null) binding.tvProductName.text = title
            // 规格
            if (attrList != null && attrList!!.size > 0) {
                // Only the first attribute of the list is shown, even when there are several.
                val attr = attrList!![0]
                if (attr != null && attr.attrName != null) binding.tvProductDes.text = "规格：" + attr.attrName
            }
            //图片
            if (picPath != null) ImageLoader.loadCropped(this@OrderDetailActivity, picPath, binding.ivThumb)
            // 下单时间
            if (orderTime != null) binding.tvOrderTime.text = orderTime
            //订单信息
            if (price != null) binding.tvProductPrice.text = MoneyFormatter.formatYuanTwoDecimals(originalPrice)
            // A null fee and a fee that converts to 0 through toInt() both show the free-shipping
            // text, so any value whose integer part is 0 counts as free.
            if (postFee != null) {
                postFee?.let {
                    if (it.run { it.toInt() != 0 }) {
                        binding.lsvFreightCharge.setValueText(MoneyFormatter.formatYuanTwoDecimals(postFee))
                    } else {
                        binding.lsvFreightCharge.setValueText("免邮")
                    }
                }
            } else binding.lsvFreightCharge.setValueText("免邮")

            // While review is in process on a paid order, the tip text is replaced and rlTip's
            // visibility is left unchanged; otherwise the tip row appears only when closingDate is
            // non-empty.
            if (fqStatus == ReviewStatus.INPROCESSING.type && orderType == OrderStatus.PAID.type) {
                binding.tvCloseOrder.text = getString(R.string.order_tip)
            } else {
                if (TextUtils.isEmpty(closingDate)) {
                    binding.rlTip.visibility = View.GONE
                } else {
                    binding.rlTip.visibility = View.VISIBLE
                    binding.tvCloseOrder.text = getString(R.string.order_close_tip, closingDate)
                }
            }
            // 订单编号：
            if (!orderNo.isNullOrEmpty()) {
                // The order-number row uses its label for the number and, below, its value for the
                // order time shown in color14, so the time is written only when it is non-empty.
                binding.lsvOrderNumber.setLableText("订单编号：${orderNo}")
            }
            // 下单时间：
            if (!orderTime.isNullOrEmpty()) {
                binding.lsvOrderNumber.setValueColor(resources.getColor(R.color.color14))
                binding.lsvOrderNumber.setValueText(orderTime)
            }
        }
    }

    /**
     * fromType receives the status after a non-null assertion, so an order without a status stops
     * here with an exception.
     */
    private fun bindStatus(orderDetail: OrderDetail) {
        val orderStatus = OrderStatus.fromType(orderDetail.status!!)
        // payType stays null when paymentType is null, and that null selects the fallback branch
        // after the payment rows.
        var payType: PayMethod? = null
        run {
            if (orderDetail.paymentType != null) {
                payType = PayMethod.fromType(orderDetail.paymentType!!)
            }
            //设置显示状态
            binding.tvState.text = orderStatus.des
            // Same condition as the tip in bindOrderInfo; it hides the whole bottom bar, though
            // the status branches below may show it again.
            if (orderDetail.fqStatus == ReviewStatus.INPROCESSING.type && orderDetail.orderType == OrderStatus.PAID.type) {
                binding.rlBottom.visibility = View.GONE
            } else binding.rlBottom.visibility = View.VISIBLE
            // These rows are reset to visible on every call, so binding a second order with
            // another status does not keep rows hidden by the first; btnCheckLogistics is not
            // reset here.
            binding.btnRecieve.visibility = View.VISIBLE
            binding.layoutLogistics.visibility = View.VISIBLE
            binding.lsvLoanDetail.visibility = View.VISIBLE
            binding.lsvLoanAmount.visibility = View.VISIBLE
            binding.lsvCashAmount.visibility = View.VISIBLE
            binding.lsvRealAmount.visibility = View.VISIBLE
            binding.lsvCoupon.visibility = View.VISIBLE
            when (orderStatus) {
                // CHECKING shows the WAIT_SEND text and icon. WAIT_SEND hides the bottom bar,
                // while CHECKING keeps it and turns btnCheckLogistics into a cancel button.
                OrderStatus.WAIT_SEND, OrderStatus.CHECKING -> {
                    //待发货
                    binding.tvState.text = OrderStatus.WAIT_SEND.des
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_sending, 0, 0, 0)
                    binding.layoutLogistics.visibility = View.GONE
                    binding.btnRecieve.visibility = View.GONE
                    if (orderStatus == OrderStatus.WAIT_SEND) {
                        binding.rlBottom.visibility = View.GONE
                    } else {
                        binding.btnCheckLogistics.text = "取消订单"
                        binding.btnCheckLogistics.setBackgroundResource(R.drawable.bg_btn_with_gray_line_25)
                        binding.btnCheckLogistics.setTextColor(resources.getColor(R.color.color13))
                        binding.btnCheckLogistics.setOnClickListener(OrderCancelClickListener(this, orderDetail))
                        binding.rlBottom.visibility = View.VISIBLE
                        binding.btnCheckLogistics.visibility = View.VISIBLE
                    }

                }
                // Awaiting payment: btnRecieve becomes a red pay button and btnCheckLogistics
                // becomes a cancel button; the bottom bar's visibility comes from the check above.
                OrderStatus.WAIT_PAY -> {
                    //待支付
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_wait_pay, 0, 0, 0)
                    binding.layoutLogistics.visibility = View.GONE
                    binding.btnRecieve.text = "立即支付"
                    binding.btnRecieve.setBackgroundResource(R.drawable.bg_btn_red)
                    binding.btnRecieve.setTextColor(resources.getColor(R.color.color1))
                    binding.btnRecieve.setOnClickListener(OrderDetailClickListener(this))
                    binding.btnCheckLogistics.text = "取消订单"
                    binding.btnCheckLogistics.setBackgroundResource(R.drawable.bg_btn_with_gray_line_25)
                    binding.btnCheckLogistics.setTextColor(resources.getColor(R.color.color13))
                    binding.btnCheckLogistics.setOnClickListener(OrderCancelClickListener(this, orderDetail))
                }
                // The logistics panel stays visible only when the last result has both a context
                // and a time; for example, a context with a null time hides the panel.
                OrderStatus.WAIT_RECIEVE -> {
                    //待收货
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_receive, 0, 0, 0)
                    binding.btnRecieve.text = "确认收货"
                    binding.btnRecieve.setOnClickListener(OrderDetailSubmitClickListener(this))
                    binding.btnCheckLogistics.visibility = View.VISIBLE
                    binding.btnRecieve.visibility = View.VISIBLE
                    if (orderDetail.lastResultData != null && orderDetail.lastResultData!!.context != null && orderDetail.lastResultData!!.time != null) {
                        binding.tvLogisticsState.text = orderDetail.lastResultData!!.context
                        binding.tvLogisticsTime.text = orderDetail.lastResultData!!.time
                    } else {
                        binding.layoutLogistics.visibility = View.GONE
                    }
                }
                // A completed order shows no buttons and no logistics.
                OrderStatus.DONE -> {
                    //已完成
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_complete, 0, 0, 0)
                    binding.layoutLogistics.visibility = View.GONE
                    binding.rlBottom.visibility = View.GONE
                }
                // A cancelled order turns btnRecieve into a buy-again button with a red outline
                // and hides the second button.
                OrderStatus.CANCLED -> {
                    //已取消
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_cancel, 0, 0, 0)
                    binding.layoutLogistics.visibility = View.GONE
                    binding.btnRecieve.text = "再次购买"
                    binding.btnRecieve.setTextColor(resources.getColor(R.color.color5))
                    binding.btnRecieve.setBackgroundResource(R.drawable.bg_btn_with_red_line_25)
                    binding.btnRecieve.setOnClickListener(GoodsClickListener(this, orderDetail))
                    binding.btnCheckLogistics.visibility = View.GONE
                }
                OrderStatus.REFUSE -> {
                    //被拒绝
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_refuse, 0, 0, 0)
                    binding.rlBottom.visibility = View.GONE
                    binding.layoutLogistics.visibility = View.GONE
                }
                OrderStatus.RETURNED -> {
                    //已退货
                    binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_detail_cancel, 0, 0, 0)
                    binding.rlBottom.visibility = View.GONE
                    binding.layoutLogistics.visibility = View.GONE
                }
                else -> {
                }
            }
            ////////////////////////////////根据不同支付方式显示不同的支付信息///////////////////////////
            binding.lsvOrderAmount.setValueText(MoneyFormatter.formatYuanTwoDecimals(orderDetail.originalPayment))
            // Both amounts are written for every order, whatever the payment method.
            binding.lsvRealAmount.setValueText(MoneyFormatter.formatYuanTwoDecimals(orderDetail.payment))
            // The let block ends in an if chain with no final else, so it yields Unit and never
            // null; the run branch therefore fires only when payType is null. Installment hides
            // the cash row, full payment hides the loan row and combined payment fills both; any
            // other method leaves all three rows visible with their layout text.
            payType?.let {
                if (payType == PayMethod.INSTALLMENT) { //分期付款
                    binding.lsvLoanAmount.setValueText(getString(R.string.instalment_count,
                            MoneyFormatter.formatYuanTwoDecimals(orderDetail.loanAmount), orderDetail.period))
                    binding.lsvCashAmount.visibility = View.GONE
                    binding.lsvLoanDetail.setLableText(PayMethod.INSTALLMENT.desc)
                } else if (payType == PayMethod.FULL) { //全额现付
                    binding.lsvLoanDetail.setLableText(PayMethod.FULL.desc)
                    binding.lsvLoanAmount.visibility = View.GONE
                    binding.lsvCashAmount.setValueText(MoneyFormatter.formatYuanTwoDecimals(orderDetail.payAmount))
                } else if (payType == PayMethod.COMBINATIONS) { //组合支付
                    binding.lsvLoanDetail.setLableText(PayMethod.COMBINATIONS.desc)
                    binding.lsvLoanAmount.setValueText(getString(R.string.instalment_count,
                            MoneyFormatter.formatYuanTwoDecimals(orderDetail.loanAmount), orderDetail.period))
                    binding.lsvCashAmount.setValueText(MoneyFormatter.formatYuanTwoDecimals(orderDetail.payAmount))
                }
            } ?: run {
                binding.lsvLoanDetail.visibility = View.GONE
                binding.lsvLoanAmount.visibility = View.GONE
                binding.lsvCashAmount.visibility = View.GONE
                binding.lsvPayType.visibility = View.GONE
            }
            // This runs even when lsvLoanDetail was hidden above. The row becomes a clickable link
            // with an arrow only for statuses outside this list and when projectId is set; for
            // example, a WAIT_RECIEVE order with a projectId gets the link.
            if (orderDetail.status == OrderStatus.CANCLED.type || orderDetail.status == OrderStatus.REFUSE.type ||
                    orderDetail.status == OrderStatus.RETURNED.type || orderDetail.status == OrderStatus.CHECKING.type ||
                    orderDetail.status == OrderStatus.WAIT_SEND.type || orderDetail.projectId == null) {
                binding.lsvLoanDetail.setValueText("")
                binding.lsvLoanDetail.setArrowVisible(View.INVISIBLE)
                binding.lsvLoanDetail.isClickable = false
            } else {
                binding.lsvLoanDetail.setValueText("查看分期详情")
                binding.lsvLoanDetail.setArrowVisible(View.VISIBLE)
                binding.lsvLoanDetail.isClickable = true
            }
            ////////////////////////////////////优惠信息///////////////////////////////////////
            val preferType = PreferType.fromType(orderDetail.preferType)
            // No discount hides the coupon row; otherwise the row shows the discount amount,
            // labelled with the discount type's description.
            if (PreferType.NO_PREFER == preferType) {
                binding.lsvCoupon.visibility = View.GONE
            } else {
                binding.lsvCoupon.setValueText(MoneyFormatter.formatYuanTwoDecimals(orderDetail.preferMoney))
                binding.lsvCoupon.setLableText(PreferType.fromType(orderDetail.preferType).desc)
            }
        }
    }

    companion object {
        /**
         * The JvmStatic functions let callers outside the class reach the private viewModel
         * property and the private showOrder function through a plain static call.
         */
        @JvmStatic
        fun getViewModel(activity: OrderDetailActivity): OrderDetailViewModel = activity.viewModel

        @JvmStatic
        fun updateOrderView(activity: OrderDetailActivity, orderDetail: OrderDetail?) = activity.showOrder(orderDetail)
    }
}
