/*
 * A static binding helper that connects a SwitchButton's checked changes to an ObservableValue
 * command.
 */
package com.zalrivel.tago.view.binding;

import com.kyleduo.switchbutton.SwitchButton;
import com.zalrivel.lib.binding.command.ObservableValue;

/**
 * Check-state binding of a switch: every change of the switch runs the command with the new state.
 */
public class ListBindingAdapter {
    /**
     * A null command removes the listener.
     */
    public static void bindState(SwitchButton view, ObservableValue<Boolean> checkedChanged) {
        // The switch keeps one listener, so each call replaces whatever an earlier binding set.
        view.setOnCheckedChangeListener(checkedChanged == null ? null : new CheckedChangeListener(checkedChanged));
    }
}
