/*
 * Shows the logistics tracking list for the order id passed in by routing. observeViewModel does
 * all the setup: it gives the order id to the view model, configures a pull-to-refresh header with
 * load-more off, and schedules an automatic refresh. It also builds a list adapter with a rounded
 * header and an empty view. Refresh completion and logistics data arrive through two observed view
 * model streams, and the static getBinding lets outside code reach the binding.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.LogisticsAdapter
import com.zalrivel.tago.binding.AbstractSingleTextBinding
import com.zalrivel.tago.binding.LogisticsBaseBinding
import com.zalrivel.tago.binding.LogisticsBinding
import com.zalrivel.tago.utils.CornerDrawable
import com.zalrivel.tago.viewmodel.LogisticsViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader
import kotlin.jvm.JvmField

@Route(path = "/activity/LogisticsActivity")
class LogisticsActivity : BaseGotaActivity<LogisticsBaseBinding, LogisticsViewModel>() {
	@Autowired
	@JvmField
	var orderId: Long = 0
	/**
	 * Null until observeViewModel creates the adapter; internal, like headerBinding, so other code
	 * in the module can reach it.
	 */
	internal var adapter: LogisticsAdapter? = null
	internal lateinit var headerBinding: LogisticsBinding
	private lateinit var emptyBinding: AbstractSingleTextBinding

	override fun initParams() {
		super.initParams()
		ARouter.getInstance().inject(this)
	}

	override fun observeViewModel() {
		super.observeViewModel()
		// The order id is handed over before the refresh is scheduled.
		viewModel.setOrderId(orderId)
		val header = BezierRadarHeader(this)
		header.setBackgroundColor(resources.getColor(R.color.bg1))
		header.setPrimaryColorId(R.color.bg1)
		header.setAccentColorId(R.color.color5)
		binding.refreshLayout.setRefreshHeader(header)
		// With load-more switched off, the list is reloaded only by refresh.
		binding.refreshLayout.setEnableLoadMore(false)
		viewModel.getLoaded().observe(this, LogisticsRefreshObserver(this))
		// Starts a refresh after a 300 ms delay, without the user pulling.
		binding.refreshLayout.autoRefresh(300)
		adapter = LogisticsAdapter()
		binding.recyclerView.adapter = adapter
		val layoutManager = LinearLayoutManager(this)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter

		headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_logistics, binding.recyclerView, false)
		headerBinding.root.setBackgroundDrawable(CornerDrawable(this, 75))
		adapter!!.addHeaderView(headerBinding.root)

		emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, binding.recyclerView, false)
		emptyBinding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty_goods, 0, 0)
		emptyBinding.tvEmpty.compoundDrawablePadding = DensityUtils.dp2px(this, 20f).toInt()
		emptyBinding.tvEmpty.text = getString(R.string.empty_goods)
		adapter!!.setEmptyView(emptyBinding.root)
		// Keeps the header shown along with the empty view when there is no logistics data.
		adapter!!.setHeaderAndEmpty(true)
		// The data stream is observed last, after the adapter, header and empty view exist.
		viewModel.getLogistics().observe(this, LogisticsDataObserver(this))
	}

	override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_logistics

	override fun getVariableId() = 2

	companion object {
		@JvmStatic
		fun getBinding(activity: LogisticsActivity): LogisticsBaseBinding = activity.binding
	}
}
