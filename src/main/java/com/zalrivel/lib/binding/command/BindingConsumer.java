/*
 * Single-argument callback that ObservableValue.execute(value) invokes with the value a view hands
 * over.
 */
package com.zalrivel.lib.binding.command;

/**
 * Work that a binding command runs with the value the view hands over (checked state, text).
 */
public interface BindingConsumer<T> {
    void call(T t);
}
