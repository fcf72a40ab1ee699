/*
 * Leaves the lend result screen by opening MainActivity with CLEAR_TOP. It selects the loan tab
 * when the result status is REPAYING and the home tab otherwise, then finishes the view model.
 */
package com.zalrivel.tago.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.DisburseStatus

internal class RequestLendResultExitAction(private val viewModel: RequestLendResultViewModel) : Action {

    override fun call() {

        // A null result also takes the home tab branch.
        if (viewModel.resultLiveData.value != null
                && viewModel.resultLiveData.value!!.status == DisburseStatus.REPAYING.type) {

            ARouter.getInstance()
                    .build("/activity/MainActivity")
                    .withInt("index", R.id.rb_loan)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .greenChannel()
                    .navigation()

        } else {
            //返回首页
            ARouter.getInstance()
                    .build("/activity/MainActivity")
                    .withInt("index", R.id.rb_home)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .greenChannel()
                    .navigation()
        }


        // finish runs after navigation on both branches, so the result screen is always closed.
        viewModel.finish()
    }

}
