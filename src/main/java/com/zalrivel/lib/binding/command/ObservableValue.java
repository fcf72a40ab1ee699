/*
 * Holds exactly one callback, set by whichever constructor was used, while the other field stays
 * null.
 */
package com.zalrivel.lib.binding.command;

/**
 * A command that the binding adapters run from a view: built from an {@link Action} (run by
 * {@link #execute()}) or from a {@link BindingConsumer} (run by {@link #execute(Object)} with the
 * view's value). Running it in the form it was not built for does nothing.
 */
public class ObservableValue<T> {
    private Action execute;
    private BindingConsumer<T> consumer;

    public ObservableValue(Action execute) {
        this.execute = execute;
    }

    public ObservableValue(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        // A null callback passed to the constructor also makes this call a no-op.
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        // The parameter is passed on unchanged, so it may be null.
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
