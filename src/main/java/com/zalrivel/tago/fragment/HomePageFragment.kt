/*
 * Builds the home page as a two-span grid RecyclerView with a sticky header and a pull-to-refresh
 * header, where a MultiTypeAdapter draws each data class with its own binder. initView sets up the
 * refresh layout and registers the view model observers, then calls setupRecyclerView. That method
 * wires the adapter and subscribes to RefreshEvent on the EventBus. The span lookup, observers and
 * listeners each receive the fragment itself and reach its state through the companion accessors.
 * The event subscription lives until onDestroyView disposes it.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.widget.decoration.stickyitemdecoration.StickyItemDecoration
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.HomePageBinding
import com.zalrivel.tago.model.RefreshEvent
import com.zalrivel.tago.dto.ActionLink
import com.zalrivel.tago.dto.ContentBean
import com.zalrivel.tago.dto.CountedItemList
import com.zalrivel.tago.dto.EmptyBean
import com.zalrivel.tago.dto.GroupListBean
import com.zalrivel.tago.dto.ImageAction
import com.zalrivel.tago.dto.ItemBean
import com.zalrivel.tago.dto.ItemListHolder
import com.zalrivel.tago.dto.ItemListWrapper
import com.zalrivel.tago.dto.PlaceholderEntity
import com.zalrivel.tago.dto.SearchKeyword
import com.zalrivel.tago.view.binder.BannerBinder
import com.zalrivel.tago.view.binder.CreditBinder
import com.zalrivel.tago.view.binder.FooterBinder
import com.zalrivel.tago.view.binder.GuideBinder
import com.zalrivel.tago.view.binder.HeaderBinder
import com.zalrivel.tago.view.binder.HorizontalGridBinder
import com.zalrivel.tago.view.binder.ImageBinder
import com.zalrivel.tago.view.binder.KeywordBinder
import com.zalrivel.tago.view.binder.ProductGridBinder
import com.zalrivel.tago.view.binder.SpaceLineBinder
import com.zalrivel.tago.view.binder.VerticalGoodsBinder
import com.zalrivel.tago.viewmodel.HomePageViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader
import io.reactivex.disposables.Disposable

/**
 * 首页 Fragment
 *
 */
class HomePageFragment : BaseFragment<HomePageBinding, HomePageViewModel>() {
    /**
     * Lateinit and assigned in setupRecyclerView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var decoration: StickyItemDecoration
    /**
     * Internal and also exposed through getAdapter, so the observers and listeners that are handed
     * this fragment can reach it.
     */
    internal val adapter = MultiTypeAdapter()

    internal var currentIndex = 0

    /**
     * Held only so onDestroyView can dispose the RefreshEvent subscription; it stays null until
     * setupRecyclerView runs.
     */
    private var refreshSubscription: Disposable? = null

    private fun setupRecyclerView() {
        // binder
        adapter.register(SearchKeyword::class.java, KeywordBinder())
        adapter.register(ItemListWrapper::class.java, ProductGridBinder())
        adapter.register(EmptyBean::class.java, CreditBinder())
        adapter.register(CountedItemList::class.java, HorizontalGridBinder())
        adapter.register(ImageAction::class.java, ImageBinder())
        adapter.register(ActionLink::class.java, HeaderBinder())
        adapter.register(ItemBean::class.java, VerticalGoodsBinder())
        adapter.register(ItemListHolder::class.java, BannerBinder())
        adapter.register(GroupListBean::class.java, GuideBinder())
        adapter.register(PlaceholderEntity::class.java, SpaceLineBinder())
        adapter.register(ContentBean::class.java, FooterBinder())

        // Two spans per row, which must match getVariableId(). ProfileSpanLookup decides how many
        // spans each item takes.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = ProfileSpanLookup(this)
        binding.recyclerView.layoutManager = layoutManager
        decoration = StickyItemDecoration(binding.stickyHeader, 0)
        decoration.setListener(StickyDecorationListener(this))
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        // Seeds the list with a single keyword row, so the search row shows before any other items
        // are set.
        adapter.items = listOf(SearchKeyword(""))

        // Every RefreshEvent posted on the default bus reaches ItemEventConsumer until this
        // subscription is disposed.
        refreshSubscription = EventBus.getDefault().toObservable(RefreshEvent::class.java).subscribe(ItemEventConsumer(this))
    }

    override fun initView() {
        super.initView()

        // Throws if the fragment is not attached, since context is then null.
        val header = BezierRadarHeader(context!!)
        header.setBackgroundColor(resources.getColor(R.color.color5))
        header.setPrimaryColorId(R.color.color5)
        header.setAccentColorId(R.color.bg1)

        // The observers are bound to this fragment's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        viewModel.loadingState.observe(this, DataSetObserver(this))
        viewModel.headerTitle.observe(this, SearchKeywordObserver(this))
        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        // The 500 ms delay means the refresh starts after RefreshStateListener is attached just
        // below.
        binding.refreshLayout.autoRefresh(500)
        binding.refreshLayout.setOnMultiPurposeListener(RefreshStateListener(this))

        setupRecyclerView()
    }

    /**
     * Disposing here stops ItemEventConsumer from acting on events once the view is gone.
     */
    override fun onDestroyView() {
        refreshSubscription?.dispose()
        super.onDestroyView()
    }

    /**
     * The arguments are ignored; the result is always fragment_home_page.
     */
    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_page
    }

    /**
     * The binding's variable id, 2, equal to the span count passed to GridLayoutManager.
     */
    override fun getVariableId(): Int {
        return 2
    }

    companion object {
        @JvmStatic
        fun getAdapter(fragment: HomePageFragment) = fragment.adapter

        @JvmStatic
        fun getBinding(fragment: HomePageFragment): HomePageBinding = fragment.binding

        @JvmStatic
        fun getViewModel(fragment: HomePageFragment): HomePageViewModel = fragment.viewModel
    }
}
