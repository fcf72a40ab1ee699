/*
 * Sets up a two-column product grid for either a category or a brand, chosen by the isBrand extra.
 * initParams reads the routing extras into fields. initView copies the ids into the view model,
 * builds the adapter with its headers and empty view, and starts the first product load.
 * observeViewModel attaches observers to three view model streams. The companion getters give code
 * outside the class access to the view model, adapter and header bindings, since the adapter and
 * bindings are private.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.widget.recycler.decoration.LineItemDecoration
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.GoodsVerticalAdapter
import com.zalrivel.tago.binding.AbstractSingleTextBinding
import com.zalrivel.tago.binding.BankCardItemBinding
import com.zalrivel.tago.binding.Level3CategoriesBaseBinding
import com.zalrivel.tago.binding.Level3CategoriesBinding
import com.zalrivel.tago.viewmodel.Level3CategoriesViewModel
import kotlin.jvm.JvmField

@Route(path = "/activity/Level3CategoriesActivity")
class Level3CategoriesActivity : BaseGotaActivity<Level3CategoriesBinding, Level3CategoriesViewModel>() {
	/**
	 * Set by routing injection and again in initParams from the intent extras, where isBrand
	 * decides whether categoryId or brandId is reread.
	 */
	@Autowired
	@JvmField
	var categoryId = 0
	@Autowired
	@JvmField
	var brandId = 0
	@Autowired
	@JvmField
	var isBrand = false
	/**
	 * Nullable because injection assigns the result of getStringExtra, which is null when no title
	 * extra is passed.
	 */
	@Autowired
	@JvmField
	var title: String? = ""

	private lateinit var headerBinding: Level3CategoriesBaseBinding
	private lateinit var emptyBinding: AbstractSingleTextBinding
	private lateinit var adapter: GoodsVerticalAdapter
	/**
	 * Initialized only when isBrand is true, so reading it on a category page throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var brandHeaderBinding: BankCardItemBinding

	override fun initView() {
		super.initView()
		binding.title.setTitleText(title)
		// Relies on categoryId, brandId and isBrand already being set by initParams; both ids go
		// to the view model whatever isBrand is.
		viewModel.categoryId = categoryId
		viewModel.brandCategoryId = brandId
		adapter = GoodsVerticalAdapter(this)
		// Load-more passes true as the second argument, while the first load at the end of this
		// method passes false.
		adapter.setOnLoadMoreListener({ viewModel.loadProducts(isBrand, true) }, binding.recycler)
		val layoutManager = GridLayoutManager(this, 2)
		binding.recycler.layoutManager = layoutManager
		binding.recycler.adapter = adapter
		// Both gaps are 10 dp converted to pixels; the last value, 2 or 1, matches the number of
		// header views added below for brand and category pages.
		binding.recycler.addItemDecoration(LineItemDecoration(DensityUtils.dp2px(this, 10f).toInt(), DensityUtils.dp2px(this, 10f).toInt(), resources.getColor(R.color.bg1), if (isBrand) 2 else 1))
		// Brand pages get an extra brand info header above the sort header
		if (isBrand) {
			brandHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_brand_info, binding.recycler, false)
			adapter.addHeaderView(brandHeaderBinding.root)
		}
		// The sort header is added after any brand header, so on brand pages it comes second.
		headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_goods_list_sort, binding.recycler, false)
		// Binds the view model into the sort header under the same variable id that getVariableId
		// returns.
		headerBinding.setVariable(2, viewModel)
		adapter.addHeaderView(headerBinding.root)
		emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, binding.recycler, false)
		emptyBinding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty_goods, 0, 0)
		emptyBinding.tvEmpty.compoundDrawablePadding = DensityUtils.dp2px(this, 20f).toInt()
		emptyBinding.tvEmpty.text = getString(R.string.empty_goods)
		adapter.setEmptyView(emptyBinding.root)
		// Keeps the headers shown together with the empty view when there are no products.
		adapter.setHeaderAndEmpty(true)
		// Brand pages also load their brand categories before the product list is requested.
		if (isBrand) {
			viewModel.loadBrandCategories()
		}
		viewModel.loadProducts(isBrand, false)
		adapter.setOnItemClickListener(GoodsItemClickListener(this))
	}

	override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_level3_categories

	override fun getVariableId() = 2

	override fun initParams() {
		super.initParams()
		ARouter.getInstance().inject(this)
		// Rereads the extras after injection; getBoolean and getInt return false and 0 for a
		// missing key, and a missing extras Bundle throws. For example, isBrand true with brandId
		// 7 sets brandId to 7 and leaves categoryId at its injected value.
		isBrand = intent!!.extras!!.getBoolean("isBrand")
		if (isBrand) {
			brandId = intent!!.extras!!.getInt("brandId")
		} else {
			categoryId = intent!!.extras!!.getInt("categoryId")
		}
	}

	override fun observeViewModel() {
		super.observeViewModel()
		viewModel.categoryLiveData.observe(this, GoodsListObserver(this))
		viewModel.brandLiveData.observe(this, FilterObserver(this))
		viewModel.sortChanged.observe(this, SortTabObserver(this))
	}

	companion object {
		@JvmStatic
		fun getViewModel(activity: Level3CategoriesActivity): Level3CategoriesViewModel = activity.viewModel

		@JvmStatic
		fun getAdapter(activity: Level3CategoriesActivity) = activity.adapter

		@JvmStatic
		fun getHeaderBinding(activity: Level3CategoriesActivity) = activity.headerBinding

		/**
		 * Throws if isBrand was false, because brandHeaderBinding is then never initialized.
		 */
		@JvmStatic
		fun getBrandHeaderBinding(activity: Level3CategoriesActivity) = activity.brandHeaderBinding
	}
}
