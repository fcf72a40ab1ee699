/*
 * Runs the search screen on a single RecyclerView, which starts out showing the suggestion
 * adapter. A results adapter is built alongside it with a sort header, an empty view and
 * load-more. The view model's four LiveData streams are each observed by a separate class that
 * receives this activity. The adapters and header binding are lateinit and set only in initView,
 * so anything that reads them earlier throws.
 */
package com.zalrivel.tago.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrivel.lib.widget.recycler.decoration.LineItemDecoration
import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.lib.ui.ShapeDrawableFactory
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.HorizontalGoodsAdapter
import com.zalrivel.tago.adapter.SearchSuggestAdapter
import com.zalrivel.tago.binding.AbstractSingleTextBinding
import com.zalrivel.tago.binding.SearchBaseBinding
import com.zalrivel.tago.binding.SearchBinding2
import com.zalrivel.tago.viewmodel.SearchViewModel

class SearchActivity : BaseGotaActivity<SearchBaseBinding, SearchViewModel>() {
    internal lateinit var suggestWordAdapter: SearchSuggestAdapter
    internal lateinit var resultAdapter: HorizontalGoodsAdapter

    private lateinit var emptyBinding: AbstractSingleTextBinding
    internal lateinit var headerBinding: SearchBinding2

    // binding variable id of the view model
    override fun getVariableId() = 2

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_search

    override fun initView() {
        super.initView()
        resultAdapter = HorizontalGoodsAdapter(this)
        // Load-more is bound to the same recycler that currently holds the suggestion adapter.
        resultAdapter.setOnLoadMoreListener(SearchLoadMoreListener(this), binding.recyclerView)
        suggestWordAdapter = SearchSuggestAdapter()
        suggestWordAdapter.setOnItemClickListener(SearchSuggestClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = suggestWordAdapter
        // The divider uses a 1 dp size in colour bg1 and stays on the recycler whichever adapter
        // it holds.
        val decoration = LineItemDecoration(
            0, DensityUtils.dp2px(this, 1f).toInt(),
            resources.getColor(R.color.bg1), 0
        )
        binding.recyclerView.addItemDecoration(decoration)

        // Inflating with the recycler as parent and attachToParent false gives the header the
        // recycler's layout params without adding it. The adapter then adds it as a header.
        headerBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_search_sort, binding.recyclerView, false)
        // 2 is the same id getVariableId returns, so the header binds to this view model.
        headerBinding.setVariable(2, viewModel)
        resultAdapter.addHeaderView(headerBinding.root)
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, binding.recyclerView, false)
        emptyBinding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty_goods, 0, 0)
        emptyBinding.tvEmpty.compoundDrawablePadding = DensityUtils.dp2px(this, 20f).toInt()
        emptyBinding.tvEmpty.text = getString(R.string.empty_goods)
        resultAdapter.setEmptyView(emptyBinding.root)
        // Keeps the sort header visible above the empty view when there are no results.
        resultAdapter.setHeaderAndEmpty(true)
        resultAdapter.setOnItemClickListener(SearchItemClickListener(this))

        // Loading starts only after both adapters and their listeners exist.
        viewModel.refresh()
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.suggestLiveData.observe(this, SearchHotWordsObserver(this))
        viewModel.productLiveData.observe(this, SearchResultObserver(this))
        viewModel.resultLiveData.observe(this, SearchGuideObserver(this))
        viewModel.loadingLiveData.observe(this, SearchPriceColorObserver(this))

    }

    /**
     * Builds a clickable history tag sized to its text. The text size is set before the paint is
     * measured, so the bounds reflect 12 sp text. Width and height add 20 dp and 10 dp. For
     * example, 60×16 px text at density 2 gives a 100×36 px tag. The background and layout params
     * both use that measured size.
     */
    internal fun buildTagView(tag: String): TextView {
        val textView = TextView(this)
        textView.text = tag
        textView.maxWidth = (DimenUtils.screenWidth(this) - DensityUtils.dp2px(this, 90f)).toInt()
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(resources.getColor(R.color.color14))
        textView.setOnClickListener(SearchHistoryClickListener(this, textView))
        val textPaint = textView.paint
        val rect = Rect()
        textPaint.getTextBounds(tag, 0, tag.length, rect)
        val width = (rect.width() + DimenUtils.dp2px(this, 20)).toFloat()
        val height = (rect.height() + DimenUtils.dp2px(this, 10)).toFloat()
        textView.background = ShapeDrawableFactory.createRoundedDrawable(
            resources,
            width.toInt(),
            height.toInt(),
            DimenUtils.dp2px(this, 11),
            resources.getColor(R.color.bg1)
        )
        val layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
        layoutParams.topMargin = DimenUtils.dp2px(this, 15)
        textView.layoutParams = layoutParams
        return textView
    }
}
