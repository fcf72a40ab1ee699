/*
 * No-argument callback that ObservableValue.execute() invokes, for example from a click binding.
 */
package com.zalrivel.lib.binding.command;

/**
 * Work with no argument that a binding command runs, e.g. on a click.
 */
public interface Action {
    void call();
}
