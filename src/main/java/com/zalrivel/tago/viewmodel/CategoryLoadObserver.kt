/*
 * Caches the first second-level result for each selectedParentId, as the log variant does. It then
 * posts true to both emptyState and loading.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.SubCategoryEntity

class CategoryLoadObserver(private val viewModel: CategoryViewModel) : HttpCallback<SubCategoryEntity>() {
    override fun onSuccess(subEntity: SubCategoryEntity) {
        if (!viewModel.categoryMap.containsKey(viewModel.selectedParentId)) {
            viewModel.categoryMap.put(viewModel.selectedParentId, subEntity)
        }

        //显示二级种类列表
        viewModel.emptyState.postValue(true)
        //取消显示进度
        viewModel.loading.postValue(true)
    }

    override fun onError(tip: String?) {
        //不显示进度
        viewModel.loading.postValue(true)

    }
}
