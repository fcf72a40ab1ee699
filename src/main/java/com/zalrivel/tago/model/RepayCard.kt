/*
 * Describes one bank card with its bank and card identifiers. Only withholdBankCard is mutable,
 * and the other fields are fixed at construction.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class RepayCard(val bankNo:String,val bankName:String,val cardNo:String,val cardId:String,
                      var withholdBankCard:Boolean,val md5CardNo:String):Serializable{
    /**
     * Labels the text RepayCardInfo rather than RepayCard.
     */
    override fun toString(): String {
        return "RepayCardInfo(bankNo=$bankNo, bankName=$bankName, cardNo=$cardNo, cardId=$cardId, withholdBankCard=$withholdBankCard, md5CardNo=$md5CardNo)"
    }


}
