/*
 * Merges the portal, credit user and bill results into one UserHomeEntity. A missing depository
 * section is filled from the credit user's real name and ID card. It also stores the credit user
 * in Gota.instance.creditUserInfo, which CreditTransparentViewModel reads at construction.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.tago.Gota
import com.zalrivel.tago.model.BillEntityList
import com.zalrivel.tago.model.CreditUserInfo
import com.zalrivel.tago.model.PortalEntity
import com.zalrivel.tago.model.UserHomeEntity
import io.reactivex.functions.Function3

internal object LoanInfoCombiner : Function3<PortalEntity, CreditUserInfo, BillEntityList, UserHomeEntity> {

    override fun apply(t1: PortalEntity, t2: CreditUserInfo, t3: BillEntityList): UserHomeEntity {
        if (t1.depositoryInfo == null) {
            t1.depositoryInfo = PortalEntity.DepositoryInfo(t2.realName, t2.idCard)
        }
        Gota.instance.creditUserInfo = t2
        return UserHomeEntity(t1, t2, t3)
    }

}
