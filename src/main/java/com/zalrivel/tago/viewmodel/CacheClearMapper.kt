/*
 * Passes each JsonObject through unchanged after two side effects: it posts an UpgradeInfo(666) on
 * the default EventBus and calls subscribe2 on SyncManager, then re-emits the input.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.model.UpgradeInfo
import com.zalrivel.tago.utils.SyncManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object CacheClearMapper : Function<JsonObject, ObservableSource<out JsonObject>> {

    override fun apply(it: JsonObject): Observable<JsonObject> {
        EventBus.getDefault().post(UpgradeInfo(666))
        SyncManager.get().subscribe2()
        return Observable.just(it)
    }
}
