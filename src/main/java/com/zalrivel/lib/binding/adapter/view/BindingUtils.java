/*
 * Binding adapter that makes a click on a view run a no-argument ObservableValue.
 */
package com.zalrivel.lib.binding.adapter.view;

import android.view.View;

import com.zalrivel.lib.binding.command.ObservableValue;

/**
 * Click binding of the generated binding classes.
 */
public class BindingUtils {
    /**
     * A click on the view runs the command; a null command removes the click listener. Every caller
     * passes false for the flag, and no behaviour for true is known, so it changes nothing.
     */
    public static void bindClickCommand(View view, final ObservableValue<?> clickCommand, boolean flag) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        // Each bind replaces the previous listener; execute() runs only a command built from an
        // Action, so one built from a consumer does nothing on click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCommand.execute();
            }
        });
    }
}
