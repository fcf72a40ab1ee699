/*
 * Flips sendCodeEnabled each time the bound action fires.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.binding.command.Action

/**
 * 切换启用状态
 */
internal class RegisterCodeToggle(private val viewModel: RegisterViewModel) : Action {
    override fun call() {
        viewModel.sendCodeEnabled.set(!viewModel.sendCodeEnabled.get()!!)
    }
}
