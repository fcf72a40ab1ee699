/*
 * Gives fragments that extend this class one loading dialog, created lazily and then reused.
 * showLoading builds the LoadingDialog from the host activity on first use and keeps it in
 * loadingDialog. dismissLoading only dismisses it while it is showing.
 */
package com.zalrivel.tago.fragment

import androidx.databinding.ViewDataBinding
import com.zalrivel.lib.base.BaseBindingFragment
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.tago.dialog.LoadingDialog

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<V, VM>() {
    private var loadingDialog: LoadingDialog? = null

    override fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun showLoading() {
        // With no attached activity nothing happens. If the dialog is already showing, return@let
        // skips applySize.
        activity?.let {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(it)
            }
            loadingDialog?.apply {
                if (isShowing) {
                    return@let
                }
                applySize()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
