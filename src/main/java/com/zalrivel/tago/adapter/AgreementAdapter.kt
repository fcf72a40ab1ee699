/*
 * Binds each ContractInfo to a row whose item view is itself a TextView: it shows the contract
 * name between 《 》 and attaches a ProtocolClickListener built from that item.
 */
package com.zalrivel.tago.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.ContractInfo
import android.widget.TextView

class AgreementAdapter : BaseQuickAdapter<ContractInfo, BaseViewHolder>(R.layout.item_agreement) {

    override fun convert(helper: BaseViewHolder?, item: ContractInfo?) {
        if (helper != null && item != null) {
            // The cast requires the root of item_agreement to be a TextView.
            val textView = helper.itemView as TextView
            textView.text = "《" + item.contractName + "》"
            textView.setOnClickListener(ProtocolClickListener(item))
        }
    }

}
