/*
 * Command that asks its TestJavaViewModel to start RegisterFragment each time it is called, with
 * no arguments.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.fragment.RegisterFragment;

class TestNavigator implements Action{

    final TestJavaViewModel viewModel;

    TestNavigator(TestJavaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startFragment(RegisterFragment.class);
    }
}
