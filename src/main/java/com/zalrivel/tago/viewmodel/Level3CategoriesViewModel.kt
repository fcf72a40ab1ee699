/*
 * Loads a paged, sorted goods list for a level-3 category or for a brand, plus the brand details,
 * and tracks the sort chosen in the UI. loadProducts builds the request from the current sort
 * state and hands the result to Level3PageSubscriber. onSortClick changes the sort state and
 * reports the change through sortChanged. The icon and colour getters read that same state for the
 * view.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.api.ProductApi
import com.zalrivel.tago.enums.SortType
import com.zalrivel.tago.model.BrandInfo
import com.zalrivel.tago.model.GoodsEntity

class Level3CategoriesViewModel(app: Application) : BaseViewModel(app) {
    var categoryId = 0

    // 标识当前选中的品牌
    var brandCategoryId = 0

    /**
     * Set only by loadProducts, so it shows whether the last request was a page append.
     */
    var appending: Boolean = false
        private set

    // 当前排序方式
    private var sortType = SortType.SALES

    // 是否是降序
    private var descending = true

    // 当前页码
    var pageNum = 1

    /**
     * Every goods request asks for 50 items.
     */
    private val pageSize = 50


    val categoryLiveData = MutableLiveData<GoodsEntity>()
    val brandLiveData = MutableLiveData<BrandInfo>()

    val sortChanged = MutableLiveData<Boolean>()

    /**
     * With append false it always asks for page 1, whatever pageNum holds, and with append true it
     * sends pageNum as it stands, so pageNum must be advanced outside this method.
     */
    fun loadProducts(byBrand: Boolean, append: Boolean) {
        appending = append
        val params = HashMap<String, Any>()
        params["sortType"] = sortType.type
        params["desc"] = if (descending) 1 else 0
        // The request carries either brandCategoryId or categoryId, never both.
        if (byBrand) {
            params["brandCategoryId"] = brandCategoryId
        } else {
            params["categoryId"] = categoryId
        }
        params["pageSize"] = pageSize
        params["pageNum"] = if (append) pageNum else 1
        val api = ApiClient.create(ProductApi::class.java)
        api.getGoodsList(params)
                .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
                .subscribe(Level3PageSubscriber(this, append))
    }

    // 加载品牌
    fun loadBrandCategories() {
        val api = ApiClient.create(ProductApi::class.java)
        // Requests the brand for the current brandCategoryId, so that field must be set first.
        api.getBrandInfo(brandCategoryId)
                .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
                .subscribe(Level3CategoriesSubscriber(this))
    }

    fun onSortClick(view: View) {
        when (view.id) {
            R.id.tv_price -> {
                // Clicking the active sort flips its direction, and switching to another sort
                // starts it descending. For example, with PRICE descending, a price click gives
                // false || !true = false, so ascending, while a new click gives true.
                descending = sortType != SortType.PRICE || !descending
                sortType = SortType.PRICE
            }

            R.id.tv_new -> {
                descending = sortType != SortType.NEW || !descending
                sortType = SortType.NEW
            }

            R.id.tv_sales -> {
                descending = sortType != SortType.SALES || !descending
                sortType = SortType.SALES
            }
        }
        // The change is posted for any clicked view, even an id that matches no sort.
        sortChanged.postValue(true)
    }

    /**
     * Only the active sort shows a direction icon, down when descending and up when ascending, and
     * every other sort shows the normal icon.
     */
    fun getSortIcon(type: SortType): Int {
        return when (type) {
            SortType.PRICE -> if (sortType == SortType.PRICE) {
                if (descending) R.drawable.icon_sort_select_down else R.drawable.icon_sort_select_up
            } else R.drawable.icon_sort_normal

            SortType.NEW -> {
                if (sortType == SortType.NEW) {
                    if (descending) R.drawable.icon_sort_select_down else R.drawable.icon_sort_select_up
                } else R.drawable.icon_sort_normal
            }

            SortType.SALES -> if (sortType == SortType.SALES) {
                if (descending) R.drawable.icon_sort_select_down else R.drawable.icon_sort_select_up
            } else R.drawable.icon_sort_normal
            else -> R.drawable.icon_sort_normal
        }
    }

    /**
     * The active sort gets color5 and the others get color14.
     */
    fun getSortColor(type: SortType): Int {
        val resources = Gota.instance.resources
        return if (sortType == type) resources.getColor(R.color.color5) else resources.getColor(R.color.color14)
    }
}
