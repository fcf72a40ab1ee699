/*
 * Runs after a search. A non-empty result list passes straight through, while an empty or null one
 * triggers a second search with the query cleared. Unless silent is set, emptyLiveData reports
 * which case happened.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.SearchApi
import com.zalrivel.tago.model.SearchResultEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

class SearchQueryFunction(
    private val viewModel: SearchViewModel,
    private val params: HashMap<String, Any>,
    private val silent: Boolean
) :
    Function<SearchResultEntity, Observable<SearchResultEntity>> {

    override fun apply(it: SearchResultEntity): Observable<SearchResultEntity> {
        val list = it.list

        return if (list.isNullOrEmpty()) {
            // This writes into the caller's map, so the cleared query stays in params for any
            // later use of the same map.
            params["query"] = ""
            if (!silent) {
                viewModel.emptyLiveData.postValue(true)
            }
            ApiClient.create(SearchApi::class.java).searchGoods(params)
        } else {
            if (!silent) {
                viewModel.emptyLiveData.postValue(false)
            }
            Observable.just(it)
        }
    }
}
