/*
 * Bill list screen with two tabs, instalment and cash, each backed by an ExpenseBillFragment.
 * Every fragment is built from its tab's loan type code and the injected isAll flag. The injected
 * type picks the initial tab, and isAll picks the title.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.TabPagerBinding
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.fragment.ExpenseBillFragment

@Route(path = "/activity/BorrowingBillctivity")
class BorrowingBillctivity : BaseGotaActivity<TabPagerBinding, BaseViewModel>() {

    @Autowired
    @JvmField
    var type: Int = 0

    @Autowired
    @JvmField
    var isAll: Boolean = false

    private val pagerAdapter = OrderPagerAdapter(supportFragmentManager)

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_my_order
    }

    override fun getVariableId(): Int {
        return 3
    }

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        super.initView()
        // isAll switches the title between the all-bills text and the plain bills text.
        binding.titleLayout.setTitleText(if (isAll) "全部账单" else "账单")
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // type is used here as a tab position, not as a LoanType code. An out-of-range value gives
        // null and leaves the default tab selected.
        binding.tabLayout.getTabAt(type)?.select()
        binding.tabLayout.post(IndicatorRunnable(this))
    }

    inner class OrderPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * This order fixes the tab positions: 0 is instalment and 1 is cash.
         */
        private val states = arrayOf(LoanType.INSTALMENT, LoanType.CASH)
        /**
         * Keyed by loan type code, so each page is created at most once per adapter instance.
         */
        private val fragmentCache = HashMap<Int, Fragment>()

        override fun getPageTitle(position: Int): CharSequence {
            return states[position].des
        }

        override fun getItem(i: Int): Fragment {
            // A cached fragment is returned when present; otherwise one is created and stored. For
            // i = 1, the cash code is looked up, and on a miss a cash fragment is created with the
            // current isAll value.
            val fragment: Fragment = if (fragmentCache.containsKey(states[i].type)
                && fragmentCache[states[i].type] != null
            ) {
                fragmentCache[(states[i].type)]!!
            } else {
                val billFragment = ExpenseBillFragment.newInstance(states[i].type, isAll)
                fragmentCache[states[i].type] = billFragment
                billFragment
            }
            return fragment
        }

        override fun getCount(): Int {
            return states.size
        }
    }
}
