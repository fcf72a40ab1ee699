/*
 * A shared flatMap step that either leaves the chain for a web page or moves on to loading cash
 * contracts. If the JSON has a redirectUrl key, a non-empty value opens that URL in the web
 * activity, and the chain then errors with Rx_break. Without the key, it requests the contract
 * list for the logged-in user with the CASH business type.
 */
package com.zalrivel.tago.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.ContractList
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 解析json,获取redirectUrl进行webview的跳转
 */
internal class RedirectResolverMapper : Function<JsonObject, Observable<ContractList>> {

    companion object {
         val instance = RedirectResolverMapper()
    }

    override fun apply(it: JsonObject): Observable<ContractList> {

            /**
             * 根据redirectUrl不为空，访问跳转
             */
            if (it["redirectUrl"] != null) {
                val redirectUrl = it["redirectUrl"]?.asString
                if (redirectUrl != null && !TextUtils.isEmpty(redirectUrl)){
                    //打开url
                    ARouter.getInstance()
                            .build("/activity/X5WebActivity")
                            .greenChannel()
                            .withString("url", redirectUrl)
                            .navigation()
                }
                // Rx_break is returned whenever the key exists, even when the URL is empty and no
                // page opened. ContractSignObserver hides this tip.
                return Observable.error(Throwable("Rx_break"))
            }

            /**
             * 根据userId获取合同列表
             */
            val params = mutableMapOf<String, Any>()
            params["businessType"] = LoanType.CASH.englishDesc
            // Gota.instance.userInfo must be set here; the !! throws otherwise.
            params["userId"] = Gota.instance.userInfo!!.userId

            return ApiClient.create(LoanApi::class.java).getLoanContracts(params)
    }

}
