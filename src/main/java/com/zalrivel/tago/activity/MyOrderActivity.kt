/*
 * Lists the user's orders in a ViewPager linked to a TabLayout, with one MyOrderFragment per
 * OrderStatus in this order: all, awaiting payment, awaiting shipment, awaiting receipt and done.
 * The router injects the "type" extra into initialType during initData, and initView selects that
 * tab index, so the start tab follows the extra only if injection ran first. After layout, every
 * tab view is made to wrap its content.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.TabPagerBinding
import com.zalrivel.tago.enums.OrderStatus
import com.zalrivel.tago.fragment.MyOrderFragment
import kotlin.jvm.JvmField

/**
 * 我的订单列表
 */
@Route(path = "/activity/MyOrderActivity")
class MyOrderActivity : BaseGotaActivity<TabPagerBinding, BaseViewModel>() {

    /**
     * Used as a tab position from 0 to 4, not as an OrderStatus type; it goes straight to
     * getTabAt.
     */
    @Autowired(name = "type")
    @JvmField
    var initialType: Int = 0

    private var pagerAdapter: OrderPagerAdapter = OrderPagerAdapter(supportFragmentManager)

    override fun getTabCount(): Int {
        return 3
    }

    override fun initView() {
        super.initView()
        // With five pages, a limit of 4 keeps every fragment alive once it is created.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // An index outside 0 to 4 gives null, and the selection is skipped.
        val tab = binding.tabLayout.getTabAt(initialType)
        tab?.select()
        //让各个tab的宽度自适应内容
        binding.tabLayout.post(object: Runnable {
            override fun run() {
                val wrapper = binding.tabLayout.getChildAt(0)
                if (wrapper is ViewGroup) {
                    val n =  wrapper.childCount
                    for (k in 0 until n) {
                        val childAt = wrapper.getChildAt(k)
                        val lps = childAt.layoutParams
                        childAt.layoutParams = lps.apply {
                            width = LinearLayout.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_order
    }

    internal inner class OrderPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {

        /**
         * Array order fixes the tab order and titles, while each status's type keys both the
         * fragment argument and the cache.
         */
        private val statuses: Array<OrderStatus> = arrayOf(
            OrderStatus.ALL, OrderStatus.WAIT_PAY,
            OrderStatus.WAIT_SEND, OrderStatus.WAIT_RECIEVE, OrderStatus.DONE
        )

        override fun getPageTitle(position: Int): CharSequence {
            return statuses[position].des
        }

        override fun getItem(position: Int): Fragment {
            // Reuses one fragment per status type within this adapter and creates a new one only
            // on the first request.
            return if (fragmentCache.containsKey(statuses[position].type) && fragmentCache[statuses[position].type] != null) {
                fragmentCache[statuses[position].type]!!
            } else {
                val fragment = MyOrderFragment.newInstance(statuses[position].type)
                fragmentCache[statuses[position].type] = fragment
                fragment
            }
        }

        override fun getCount(): Int {
            return statuses.size
        }

        private val fragmentCache: HashMap<Int, Fragment> = HashMap()
    }

}
