/*
 * Shows a category screen as a four-column grid of mixed rows in one MultiTypeAdapter. Each row
 * class is tied to its own binder. buildItems flattens the view model's categories, the level-two
 * and level-three entries of the selected parent, and its hot brands into a single list. Separate
 * observer and span-lookup classes reach the binding and adapter, and can rebuild the list, only
 * through the companion's static accessors.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.CategoryBindingBase
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.model.HotBrand
import com.zalrivel.tago.dto.ContentBean
import com.zalrivel.tago.dto.ItemListBean
import com.zalrivel.tago.view.binder.BrandBinder
import com.zalrivel.tago.view.binder.CategoryGridBinder
import com.zalrivel.tago.view.binder.CategorySubBinder
import com.zalrivel.tago.view.binder.CategorySubTitleBinder
import com.zalrivel.tago.viewmodel.CategoryViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

class CategoryFragment : BaseFragment<CategoryBindingBase, CategoryViewModel>() {
    /**
     * Four binders are registered in initView, and each row is drawn by the binder for its object
     * class.
     */
    private var adapter = MultiTypeAdapter()
    /**
     * This list is handed to the adapter, and buildItems replaces it with a one-element view in
     * non-order mode.
     */
    private var items: MutableList<Any> = mutableListOf()

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()

        // Set up RecyclerView options.
        val context = context
        // Without a context the header, binders and layout manager are skipped. The auto-refresh
        // and the two observers below still run.
        if (context != null) {
            val header = BezierRadarHeader(context)
            header.setBackgroundColor(resources.getColor(R.color.bg1))
            header.setPrimaryColorId(R.color.bg1)
            header.setAccentColorId(R.color.color5)
            binding.refreshLayout.setRefreshHeader(header)
            binding.refreshLayout.setEnableLoadMore(false)
            // The loading state is observed twice, here by ListRefreshObserver and later by
            // OrderRefreshObserver.
            viewModel.loading.observe(this, ListRefreshObserver(this))
            adapter.register(ItemListBean::class.java, CategoryGridBinder(viewModel))
            adapter.register(ContentBean::class.java, CategorySubTitleBinder())
            adapter.register(CategoryEntity::class.java, CategorySubBinder(viewModel))
            adapter.register(HotBrand::class.java, BrandBinder(viewModel))
            // CategorySpanSizeLookup decides how many of the four spans each row takes.
            val manager = GridLayoutManager(context, 4)
            manager.spanSizeLookup = CategorySpanSizeLookup(this)
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addOnScrollListener(ImageScrollListener(context))
        }
        // The refresh starts after a 300 ms delay.
        binding.refreshLayout.autoRefresh(300)

        viewModel.emptyState.observe(this, BooleanObserver(this))
        viewModel.loading.observe(this, OrderRefreshObserver(this))
    }

    /**
     * 构建商品类别item list.
     * @param isOrder 为true时清空并重建列表，否则只保留第一项.
     */
    private fun buildItems(isOrder: Boolean) {
        // In order mode the list is rebuilt from scratch, and its first row is a single
        // ItemListBean holding all categories.
        if (isOrder) {
            if (!items.isEmpty()) {
                items.clear()
            }

            if (viewModel.categories.size > 4) {
                items.add(ItemListBean(viewModel.categories))
            } else {
                items.add(ItemListBean(viewModel.categories))
            }

        } else {
            items.subList(1, items.size)
            // This keeps only the first row, so it needs items to already hold the grid row from
            // an earlier order-mode build. On an empty list, subList(0, 1) throws.
            items = items.subList(0, 1)
        }

        // add items.
        val subCategory = viewModel.categoryMap[viewModel.selectedParentId]
        if (subCategory != null) {
            val levelTwoList = subCategory.levelTwoList
            if (levelTwoList != null) {
                for (levelTwo in levelTwoList) {
                    if (levelTwo != null) {
                        if (!levelTwo.title.isEmpty()) {
                            items.add(ContentBean(levelTwo.title))
                        }

                        if (!levelTwo.levelThreeList.isEmpty()) {
                            items.addAll(levelTwo.levelThreeList)
                        }
                    }
                }
            }
        }

        // add brand.
        val hotBrand = viewModel.categoryMap[viewModel.selectedParentId]
        if (hotBrand != null) {
            val brands = hotBrand.hotBrandList
            if (brands != null && !brands.isEmpty()) {
                items.add(ContentBean("热门品牌"))
                items.addAll(brands)
            }
        }

        // The whole list is swapped in and fully redrawn, with no per-row change notices.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_category
    }

    override fun getVariableId(): Int {
        return 2
    }

    /**
     * These accessors let helper classes in this package read the private binding and adapter and
     * trigger a rebuild.
     */
    companion object {
        @JvmStatic
        fun getBinding(fragment: CategoryFragment): CategoryBindingBase = fragment.binding

        @JvmStatic
        fun getAdapter(fragment: CategoryFragment) = fragment.adapter

        @JvmStatic
        fun refreshItems(fragment: CategoryFragment, isOrder: Boolean) = fragment.buildItems(isOrder)
    }

}
