/*
 * Turns the loaded top-level categories into the request for the second level. It selects the
 * first entry and records its id and the whole list in the view model. It then returns the
 * second-level call for that parent id.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.ProductApi
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.model.SubCategoryEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 * 加载二级种类列表，依赖一级种类
 */
internal class CategoryListLoader(private val viewModel: CategoryViewModel)
    : io.reactivex.functions.Function<MutableList<CategoryEntity>, Observable<SubCategoryEntity>> {

    override fun apply(it: MutableList<CategoryEntity>): Observable<SubCategoryEntity> {
        //当无法获取一级种类时，抛出异常，终止
        if (it.isEmpty()) {
            // An empty list throws, which ends the Rx chain with an error instead of sending a
            // request with no parent id.
            throw RuntimeException()
        }
        //默认选择时一级第一个item
        it[0].isClick = true
        val params = HashMap<String, Int?>()

        //缓存选中种类ID
        viewModel.selectedParentId = it[0].id
        params.put("parentId", viewModel.selectedParentId)

        //保存一级种类
        viewModel.categories.clear()
        // The list is replaced rather than appended, so a reload does not duplicate categories.
        viewModel.categories.addAll(it)

        return ApiClient.create(ProductApi::class.java).getCategoryLevelTwo(params)
    }
}
