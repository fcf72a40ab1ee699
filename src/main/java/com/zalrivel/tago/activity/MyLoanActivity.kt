/*
 * Shows the user's loans in a two-page ViewPager linked to a TabLayout, with one MyLoanFragment
 * per loan state, titled disbursed and not disbursed. initView selects the tab held in initialTab,
 * which initData sets from the "type" extra, so the selection follows the extra only if initData
 * has already run. After layout, the first and last tab views are set to wrap their content.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.TabPagerBinding
import com.zalrivel.tago.fragment.MyLoanFragment

@Route(path = "/activity/MyLoanActivity")
class MyLoanActivity : BaseGotaActivity<TabPagerBinding, BaseViewModel>() {

    /**
     * Created at construction with supportFragmentManager and attached to the pager in initView.
     */
    private var pagerAdapter: LoanPagerAdapter = LoanPagerAdapter(supportFragmentManager)

    private var initialTab: Int = 0

    override fun getTabCount(): Int {
        return 3
    }

    override fun initView() {
        super.initView()
        binding.titleLayout.setTitleText("我的借款")
        // With two pages, a limit of 2 keeps both fragments alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // getTabAt returns null for an out-of-range index, so an unknown type leaves the default
        // tab selected.
        val tab = binding.tabLayout.getTabAt(initialTab)
        tab?.select()
        //让第一个和最后一个tab的宽度自适应内容
        binding.tabLayout.post(object: Runnable {
            override fun run() {
                val wrapper = binding.tabLayout.getChildAt(0)
                if (wrapper is ViewGroup) {
                    val childAt = wrapper.getChildAt(0)
                    val lps = childAt.layoutParams
                    childAt.layoutParams = lps.apply {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                    }

                    // With a single tab, the first and last children are the same view.
                    val lastAt= wrapper.getChildAt(wrapper.childCount - 1)
                    lastAt.layoutParams = lps.apply {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        if (intent.extras != null) {
            initialTab = intent.extras!!.getInt("type")
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_order
    }

    internal inner class LoanPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {

        /**
         * Values passed to MyLoanFragment.newInstance for positions 0 and 1; they also key the
         * fragment cache.
         */
        private val pageStates = arrayOf(1, 2)

        override fun getCount(): Int {
            return pageStates.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the cached fragment for a state when present, otherwise creates and caches
            // one, so each state gets one instance per adapter.
            return if (fragmentCache.containsKey(pageStates[position]) && fragmentCache[pageStates[position]] != null) {
                fragmentCache[pageStates[position]]!!
            } else {
                val fragment = MyLoanFragment.newInstance(pageStates[position])
                fragmentCache[pageStates[position]] = fragment
                fragment
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Any position other than 0 is titled not disbursed.
            return if (position == 0) {
                "已放款"
            } else {
                "未放款"
            }
        }

        private val fragmentCache: HashMap<Int, Fragment> = HashMap()
    }
}
