package com.zalrivel.tago.view.binder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.h
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.lib.widget.decoration.SpaceItemDecoration
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.viewmodel.CategoryViewModel

class CategoryGridViewHolder constructor(view: View, viewModel: CategoryViewModel) : h(view) {

    /**
     * One header adapter per holder, created once and reused on every bind.
     */
    private val categoryAdapter = CategoryHeaderAdapter()

    private val columns = 1


    /**
     * The inflated root must be a RecyclerView, or this cast throws.
     */
    init {
        (b as RecyclerView).run {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.k(0)
            androidx.recyclerview.widget.u().a(this)
            this.layoutManager = linearLayoutManager
            adapter = categoryAdapter
            // 15 dp is used for both spacing arguments, truncated to whole pixels.
            this.a(SpaceItemDecoration(DensityUtils.dpToPx(context, 15f).toInt(), DensityUtils.dpToPx(context, 15f).toInt()))
        }
        // Attached once in init, so rebinding through setItems never stacks listeners.
        categoryAdapter.a(CategoryHeaderClickListener(viewModel))
    }



    fun setItems(items: List<CategoryEntity>) {
        categoryAdapter.a(items)
    }
}
