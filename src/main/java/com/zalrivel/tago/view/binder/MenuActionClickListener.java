/*
 * On click, hands the action held by its ActionLink to ActionRouter.dispatch; the ActionLink is
 * fixed at construction and getAction is called again on every click.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.zalrivel.tago.dto.ActionLink;
import com.zalrivel.tago.router.ActionRouter;

final class MenuActionClickListener implements View.OnClickListener {

    final ActionLink action;

    MenuActionClickListener(ActionLink action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ActionRouter.dispatch(action.getAction());
    }
}
