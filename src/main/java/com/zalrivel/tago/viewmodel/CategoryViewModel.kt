/*
 * Backs a category page. loadCategories, reached through reloadCategories, fetches the level-one
 * categories and concat-maps each emission through CategoryListLoader. loadSubCategories requests
 * the children of the tapped parent. The two navigate methods open the same level-three screen,
 * for a category or for a brand. categories, categoryMap and selectedParentId are public mutable
 * state shared with the helper loaders and observers built with this view model.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.ProductApi
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.model.HotBrand
import com.zalrivel.tago.model.SubCategoryEntity

class CategoryViewModel(
    application: Application
) : BaseViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val clickCommand = ObservableValue<Action>(CategoryLoadAction(this))
    /**
     * loadSubCategories indexes this list by position, so it must be filled first; a position out
     * of range throws IndexOutOfBoundsException.
     */
    val categories = mutableListOf<CategoryEntity>()
    val categoryMap = mutableMapOf<Int, SubCategoryEntity>()
    var selectedParentId = 0
    val emptyState = MutableLiveData<Boolean>()

    private fun loadCategories() {
        val api = ApiClient.create(ProductApi::class.java)
        api.categoryLevelOne
            .concatMap(CategoryListLoader(this))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CategoryLoadObserver(this))
    }

    fun loadSubCategories(position: Int) {
        // The parent id is recorded before the request is sent.
        selectedParentId = categories[position].id
        val params = HashMap<String, Int>()
        params["parentId"] = selectedParentId
        ApiClient.create(ProductApi::class.java)
            .getCategoryLevelTwo(params)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(CategoryLoadLogObserver(this))
    }

    fun navigateToCategory(category: CategoryEntity) {
        ARouter.getInstance()
            .build("/activity/Level3CategoriesActivity")
            .withInt("categoryId", category.id)
            .withString("title", category.title)
            .greenChannel()
            .navigation()
    }

    /**
     * Shares the category route; a brandId with isBrand true tells that screen to list a brand.
     */
    fun navigateToBrand(brand: HotBrand) {
        ARouter.getInstance()
            .build("/activity/Level3CategoriesActivity")
            .withInt("brandId", brand.brandId)
            .withString("title", brand.brandName)
            .withBoolean("isBrand", true)
            .greenChannel()
            .navigation()
    }

    companion object {
        @JvmStatic
        fun reloadCategories(viewModel: CategoryViewModel) {
            viewModel.loadCategories()
        }
    }
}
