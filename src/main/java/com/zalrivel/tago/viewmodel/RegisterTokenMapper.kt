/*
 * Finishes registration by logging in with the token that the register call returns. It reads
 * token and userName from the JSON and saves the token in ConfigStore under the key token. It then
 * returns the token login request, sending userName as username.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.TextUtils
import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.api.LoginApi
import com.zalrivel.tago.model.LoginInfo
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.HashMap

/**
 * 提取token,构造以token为密码的账号登陆请求，进行登陆
 *
 * 该token会保存到本地配置中
 */
internal class RegisterTokenMapper(val viewModel: RegisterViewModel) : Function<JsonObject, Observable<LoginInfo>> {

    override fun apply(it: JsonObject): Observable<LoginInfo> {

        // If isJsonObject is false, or token or userName is empty, the chain errors with 注册失败.
        return if (it.isJsonObject) {
            var token = it["token"]?.asString
            var loginName = it["userName"]?.asString
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(loginName)) {
                /**
                 * 构造以loginName + token为密码的登陆请求
                 */
                val params = HashMap<String, String>()
                params["username"] = loginName!!
                params["token"] = token!!
                // The token is saved as soon as apply runs, before the login request is
                // subscribed, so it stays stored even if that login later fails.
                ConfigStore.getInstance(viewModel.getApplication<Application>()).put("token", token)
                ApiClient.create(LoginApi::class.java).loginWithToken(params)
            } else Observable.error(Throwable("注册失败"))
        } else Observable.error(Throwable("注册失败"))
    }

}
