package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

/**
 * Shared action for bindings that must do nothing when fired.
 */
final class NoOpCommand implements Action {
    public static final NoOpCommand INSTANCE = new NoOpCommand();

    @Override
    public final void call() {
    }
}
