package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

/**
 * Stateless singleton Action; calling it has no effect, so one instance serves every binding.
 */
final class EmptyCallCommand implements Action {
    public static final EmptyCallCommand INSTANCE = new EmptyCallCommand();

    @Override
    public final void call() {
    }
}
