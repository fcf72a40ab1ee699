/*
 * Shared command that returns to MainActivity with index set to the home radio button's id, adds
 * an intent flag and skips interceptors via greenChannel.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.R;

final class OpenHomeAction implements Action {
    public static final OpenHomeAction INSTANCE = new OpenHomeAction();

    OpenHomeAction() {
    }

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/MainActivity").withInt("index", R.id.rb_home).addFlags(67108864).greenChannel().navigation();
    }
}
