/*
 * Shared singleton action whose call does nothing, for bindings that require an Action.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class EmptyActionCommand implements Action {
    public static final EmptyActionCommand INSTANCE = new EmptyActionCommand();

    @Override
    public final void call() {
    }
}
