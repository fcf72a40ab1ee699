/*
 * Adds order-specific view setup on top of the library's normal variable binding for each
 * MyOrderItem. OrderStatus.fromType maps the entity's status to the state text and colour. Title,
 * price, picture, first attribute and original price are each written only when present. The
 * status then decides which of the receive and logistics buttons are shown.
 */
package com.zalrivel.tago.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.zalrivel.tago.databinding.ItemMyOrderBinding
import com.zalrivel.tago.enums.OrderStatus
import com.zalrivel.tago.enums.ReviewStatus
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.viewmodel.MyOrderItem
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class MyOrderItemBinder : BindingRecyclerViewAdapter<MyOrderItem>() {
    override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: MyOrderItem?) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        // The unchecked cast fails with ClassCastException if this adapter binds any layout other
        // than the my-order item.
        val itemBinding = binding as ItemMyOrderBinding

        val entity = item?.entity
        entity?.let {

            val status = OrderStatus.fromType(entity.status)
            itemBinding.tvState.text = status.des
            itemBinding.tvState.setTextColor(status.color)
            entity.title?.let {
                itemBinding.tvProductName.text = entity.title
            }

            entity.totalFee?.let {
                itemBinding.tvProductPrice.text = "￥${entity.totalFee}"
            }



            entity.picPath?.let {
                ImageLoader.loadCropped(itemBinding.ivThumb.context, entity.picPath, itemBinding.ivThumb)
            }

            // Only the first attribute is shown as the specification.
            var attr = entity.attrList?.firstOrNull()

            attr?.attrName?.let {
                itemBinding.tvProductDes.text = "规格：" + attr.attrName
            }
            entity.originalPrice?.let { itemBinding.tvPriceOriginal.text =  MoneyFormatter.formatYuan(entity.originalPrice) }

            // WAIT_RECIEVE shows both buttons, WAIT_PAY hides logistics, and every other status
            // hides both. INVISIBLE keeps their layout space.
            when (status) {
                OrderStatus.WAIT_RECIEVE -> {
                    itemBinding.btnRecieve.visibility = View.VISIBLE
                    itemBinding.btnCheckLogistics.visibility =  View.VISIBLE
                }
                OrderStatus.WAIT_PAY -> {
                    itemBinding.btnCheckLogistics.visibility = View.INVISIBLE
                    // While fqStatus equals the INPROCESSING review type, the receive button stays
                    // hidden even for orders awaiting payment.
                    if (entity.fqStatus == ReviewStatus.INPROCESSING.type) {
                        itemBinding.btnRecieve.visibility = View.INVISIBLE

                    } else {
                        itemBinding.btnRecieve.visibility = View.VISIBLE }
                }
                else -> {
                    itemBinding.btnRecieve.visibility = View.INVISIBLE
                    itemBinding.btnCheckLogistics.visibility = View.INVISIBLE
                }
            }


        }


    }
}
