/*
 * Passes the RPSDK audit result to the parent observer's activity view model, does nothing if that
 * view model is null, and ignores both string arguments.
 */
package com.zalrivel.tago.activity

import com.alibaba.security.rp.RPSDK

class FaceAuditListener(parent: ApplyStatusObserver) : RPSDK.RPCompletedListener {

    private val parent = parent

    override fun onAuditResult(audit: RPSDK.AUDIT?, p1: String?, p2: String?) {
        parent.activity.viewModel?.let {
            it.onAuditResult(audit!!)
        }
    }
}
