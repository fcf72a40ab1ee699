/*
 * Search screen state. It holds hot words, suggestions and paged product results, plus the sort
 * choice. Requests go through SearchApi with helper observers and functions that are given this
 * view model. Each request's params are built from fields: keyword, sortType, sortDesc and
 * pageNum. onSortClick changes only the sort state and posts to loadingLiveData.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.R
import com.zalrivel.tago.api.SearchApi
import com.zalrivel.tago.enums.SortType
import com.zalrivel.tago.model.SearchResultEntity
import com.zalrivel.tago.model.SearchSuggestEntity
import com.zalrivel.tago.model.SearchWordEntity

class SearchViewModel(application: Application) : BaseViewModel(application) {

    val productLiveData = MutableLiveData<SearchResultEntity>()
    val suggestLiveData = MutableLiveData<SearchSuggestEntity>()
    val resultLiveData = MutableLiveData<SearchWordEntity>()

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Sorting starts as sales, descending.
     */
    private var sortType = SortType.SALES
    private var sortDesc = true
    var isLoadMore = false
        private set
    /**
     * Used only for load-more requests. It never advances here, so callers must set it with
     * setPageNum.
     */
    private var pageNum = 1
    private val pageSize = 50

    val queryCommand = ObservableValue<String>(SearchKeywordConsumer(this))
    var keyword = ""
    val emptyLiveData = MutableLiveData<Boolean>()
    val searchCommand = ObservableValue<Action>(SearchCommand(this))

    /**
     * Asks for up to 5 suggestions. It passes no loading event, so no loading indicator is shown.
     */
    fun fetchSuggestions(query: String) {
        val params = HashMap<String, Any>()
        params["query"] = query
        params["size"] = 5
        ApiClient.create(SearchApi::class.java)
            .getSearchSuggestions(params)
            .compose(RxSchedulers.applySchedulers(null))
            .subscribe(SearchResultObserver(this))
    }

    /**
     * Fetches the hot-word list and shows the loading event while it runs.
     */
    fun refresh() {
        ApiClient.create(SearchApi::class.java)
            .searchWords
            .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
            .subscribe(SearchFilterObserver(this))
    }

    fun setPageNum(pageNum: Int) {
        this.pageNum = pageNum
    }

    /**
     * Hiding clears the suggestions, so the hot-word panel shows again.
     */
    fun setSuggestVisible(visible: Boolean) {
        if (!visible) {
            suggestLiveData.value = null
        }
    }

    /**
     * Records isLoadMore for the observers to read. A fresh search always asks for page 1.
     */
    fun loadProducts(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        val params = HashMap<String, Any>()
        params["query"] = keyword
        params["sortType"] = this.sortType.type
        params["sortRule"] = if (this.sortDesc) "desc" else "asc"
        params["pageSize"] = pageSize
        // Example: with pageNum 3 a load-more asks for page 3, and a fresh search still asks for
        // page 1.
        params["pageNum"] = if (isLoadMore) pageNum else 1
        ApiClient.create(SearchApi::class.java)
            .searchGoods(params)
            .flatMap(SearchQueryFunction(this, params, isLoadMore))
            .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
            .subscribe(SearchPageObserver(this, isLoadMore))
    }

    fun getSortTextColor(sortType: SortType): Int {
        // Only the active sort tab gets the highlight color.
        return if (this.sortType == sortType) R.color.color5 else R.color.color14
    }

    fun onSortClick(view: View) {
        when (view.id) {
            R.id.tv_default -> {
                sortDesc = true
                sortType = SortType.DEFAULT
            }

            R.id.tv_sales -> {
                // a second tap on "sales" flips the sort direction
                sortDesc = sortType != SortType.SALES || !sortDesc
                sortType = SortType.SALES
            }
        }
        loadingLiveData.postValue(true)
    }

    /**
     * SALES shows its direction only while active. Other enum values fall back to the normal icon.
     */
    fun getSortIcon(type: SortType): Int {
        return when (type) {
            SortType.DEFAULT -> {
                if (sortType == SortType.DEFAULT) R.drawable.icon_sort_half_selected else R.drawable.icon_sort_half_normal
            }
            SortType.SALES -> {
                if (sortType == SortType.SALES) {
                    if (sortDesc) R.drawable.icon_sort_select_down else R.drawable.icon_sort_select_up
                } else {
                    R.drawable.icon_sort_normal
                }
            }
            else -> R.drawable.icon_sort_normal
        }
    }
}
