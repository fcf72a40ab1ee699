/*
 * Holds the home page state and turns the page template, a JSON array of typed cells, into the
 * flat list of row models the page shows. The fetch methods are private and reached through the
 * companion, and each hands its response to a separate callback. HomePageArrayCallback receives
 * this model, so it can update items or loadingState, which the buildItems conversion then reads.
 * Rows keep the order of the cells, with a search keyword row always first.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.api.LoginApi
import com.zalrivel.tago.api.SearchApi
import com.zalrivel.tago.enums.HomeSectionType
import com.zalrivel.tago.model.CellEntity
import com.zalrivel.tago.model.GoodsResponse
import com.zalrivel.tago.model.HomeGoodsEntity
import com.zalrivel.tago.dto.ActionLink
import com.zalrivel.tago.dto.ContentBean
import com.zalrivel.tago.dto.CountedItemList
import com.zalrivel.tago.dto.EmptyBean
import com.zalrivel.tago.dto.GroupListBean
import com.zalrivel.tago.dto.ImageAction
import com.zalrivel.tago.dto.ItemBean
import com.zalrivel.tago.dto.ItemGroup
import com.zalrivel.tago.dto.ItemListHolder
import com.zalrivel.tago.dto.ItemListWrapper
import com.zalrivel.tago.dto.PlaceholderEntity
import com.zalrivel.tago.dto.SearchKeyword

class HomePageViewModel(app: Application) : BaseGotaViewModel(app) {
    /**
     * Loading indicator that the page observes.
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Pull-to-refresh and load-more actions are built once with this model, so they act on this
     * same instance.
     */
    val refreshCommand = ObservableValue<Action>(HomePageRefreshCallback(this))
    val loadMoreCommand = ObservableValue<Action>(SearchNavigator(this))

    /**
     * Raw template cells; buildItems reads them each time it is called, so replacing this array
     * changes the next build.
     */
    var items = JsonArray()
    val headerTitle = MutableLiveData<String>()

    /**
     * Maps each cell to zero or more row models by its type. For example, cells [BANNER with 2
     * entries, SPACE_LINE, an unknown type] give [SearchKeyword, ItemListHolder,
     * PlaceholderEntity].
     */
    fun buildItems(): List<Any?> {
        val list = mutableListOf<Any?>()
        // The keyword row is added even when no title is set yet, and then it shows an empty
        // string.
        list += SearchKeyword(headerTitle.value ?: "")
        val gson = Gson()
        for (item in items) {
            // The cast throws if the array holds anything but JSON objects.
            item as JsonObject
            val cellEntity = gson.fromJson(item, CellEntity::class.java)
            val type = cellEntity.type
            // A cell whose type matches no branch adds no row.
            when {
                type == HomeSectionType.TYPE_CATEGORY.type -> {
                    val categories = gson.fromJson<List<HomeGoodsEntity>>(cellEntity.items, object : TypeToken<List<HomeGoodsEntity>>() {}.type)
                    list += ItemListWrapper(categories)
                }
                type == HomeSectionType.TYPE_CREDIT.type -> list += EmptyBean()
                type == HomeSectionType.TYPE_HEADER.type -> {
                    val actionName = cellEntity.title
                    val actions = cellEntity.action
                    val ele = cellEntity.link
                    list += ActionLink(actionName, actions, ele)
                }
                // Image cells without an image are dropped.
                type == HomeSectionType.TYPE_IMAGE.type -> {
                    val image = cellEntity.image
                    if (image != null) {
                        val actions = cellEntity.action
                        list += ImageAction(image, actions)
                    }
                }
                type == HomeSectionType.TYPE_GRID_HOR.type -> {
                    // Both grid types skip cells with no items, while the category, banner, guide
                    // and new-goods branches parse items with no such check.
                    if (cellEntity.items != null) {
                        val itemObjects = Gson().fromJson<List<GoodsResponse>>(cellEntity.items, object : TypeToken<List<GoodsResponse>>() {}.type)
                        // The horizontal grid adds one row holding the whole list with 1 as its
                        // count value, and the new-goods branch below uses 2.
                        list += CountedItemList(itemObjects, 1)
                    }
                }
                type == HomeSectionType.TYPE_GRID_VER.type -> {
                    if (cellEntity.items != null) {
                        val itemObjects = Gson().fromJson<List<GoodsResponse>>(cellEntity.items, object : TypeToken<List<GoodsResponse>>() {}.type)
                        // The vertical grid adds one ItemBean row per goods entry, not one row for
                        // the whole grid.
                        itemObjects.forEach { list += ItemBean(it) }
                    }
                }
                type == HomeSectionType.TYPE_BANNER.type -> {
                    val banners = gson.fromJson<List<HomeGoodsEntity>>(cellEntity.items, object : TypeToken<List<HomeGoodsEntity>>() {}.type)
                    // A banner cell that parses to null or to an empty list adds no row.
                    if (banners != null && banners.isNotEmpty()) {
                        list += ItemListHolder(banners)
                    }
                }
                type == HomeSectionType.TYPE_GUIDE.type -> {
                    val searchWords = gson.fromJson<List<ItemGroup>>(cellEntity.items, object : TypeToken<List<ItemGroup>>() {}.type)
                    list += GroupListBean(searchWords)
                }
                type == HomeSectionType.TYPE_NEW_GOODS.type -> {
                    val itemObjects = Gson().fromJson<List<GoodsResponse>>(cellEntity.items, object : TypeToken<List<GoodsResponse>>() {}.type)
                    list += CountedItemList(itemObjects, 2)
                }
                type == HomeSectionType.TYPE_FOOTER.type -> {
                    // A footer with no title still adds a row, with empty content.
                    val content = cellEntity.title ?: ""
                    list += ContentBean(content)
                }
                type == HomeSectionType.TYPE_SPACE_LINE.type -> list += PlaceholderEntity()
            }

        }
        return list
    }

    // 获取额度
    private fun fetchConfig() {
        val api = ApiClient.create(LoanApi::class.java)
        // The quota result goes to a callback that is not given this model.
        api.quotaInfo
                .compose(RxSchedulers.applySchedulers(null))
                .subscribe(CreditInfoCallback())
    }


    // 获取banner
    private fun fetchBanners() {
        val api = ApiClient.create(LoginApi::class.java)
        // The page template response goes to HomePageArrayCallback, which holds this model.
        api.pageTemplate
                .compose(RxSchedulers.applySchedulers(null))
                .subscribe(HomePageArrayCallback(this))
    }

    // 获取搜索关键字
    private fun fetchRecommendations() {
        val api = ApiClient.create(SearchApi::class.java)
        api.searchWords
                .compose(RxSchedulers.applySchedulers(null))
                .subscribe(HomePageGuideSubscriber(this))
    }

    /**
     * Static entry points that let code outside the class start the private fetches on a given
     * model.
     */
    companion object {
        @JvmStatic
        fun fetchConfigFor(model: HomePageViewModel) {
            model.fetchConfig()
        }

        @JvmStatic
        fun fetchRecommendationsFor(model: HomePageViewModel) {
            model.fetchRecommendations()
        }

        @JvmStatic
        fun fetchBannersFor(model: HomePageViewModel) {
            model.fetchBanners()
        }
    }
}
