/*
 * Click handler that, on each tap, reads the action from its stored ImageAction and passes it to
 * ActionRouter.dispatch for routing.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.zalrivel.tago.dto.ImageAction;
import com.zalrivel.tago.router.ActionRouter;

final class ActionClickListener implements View.OnClickListener {

    final ImageAction action;

    ActionClickListener(ImageAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ActionRouter.dispatch(action.getAction());
    }
}
