/*
 * Caches a loaded second-level category under the currently selected parent id, then posts false
 * to emptyState. Load errors are shown as a toast.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.SubCategoryEntity

class CategoryLoadLogObserver(private val viewModel: CategoryViewModel) : HttpCallback<SubCategoryEntity>() {

    override fun onSuccess(subEntity: SubCategoryEntity) {
        // Only the first result for each parent id is stored; a later result for the same id is
        // dropped.
        if (!viewModel.categoryMap.containsKey(viewModel.selectedParentId)) {
            viewModel.categoryMap.put(viewModel.selectedParentId, subEntity)
        }

        //显示二级种类列表
        viewModel.emptyState.postValue(false)
    }

    override fun onError(tip: String?) {
        ToastUtils.show(tip)
    }
}
