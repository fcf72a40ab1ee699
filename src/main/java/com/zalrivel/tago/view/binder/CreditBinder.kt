/*
 * Puts the credit card row in the list by reading the app-wide Gota.instance credit user info and
 * passing its instCreditInfo to CreditViewHolder.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.EmptyBean

/**
 * EmptyBean carries no data; all credit state is read from Gota.instance at bind time.
 */
class CreditBinder : ItemViewBinder<EmptyBean, CreditViewHolder>() {

    override fun onBindViewHolder(holder: CreditViewHolder, item: EmptyBean) {
        if (Gota.instance.creditUserInfo != null && Gota.instance.creditUserInfo!!.instCreditInfo != null) {
            holder.bindCreditInfo(Gota.instance.creditUserInfo!!.instCreditInfo!!)
        } else {
            holder.bindCreditInfo(null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CreditViewHolder {
        val root = inflater.inflate(R.layout.layout_credit_view_binder, parent, false)
        return CreditViewHolder(root)
    }
}
