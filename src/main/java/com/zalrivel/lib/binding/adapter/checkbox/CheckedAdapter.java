/*
 * Static binding adapter that forwards a CompoundButton's checked changes to an ObservableValue,
 * replacing any listener set before.
 */
package com.zalrivel.lib.binding.adapter.checkbox;

import android.widget.CompoundButton;

import com.zalrivel.lib.binding.command.ObservableValue;

/**
 * Check-change binding of the generated binding classes.
 */
public class CheckedAdapter {
    /**
     * Every change of the checked state runs the command with the new state; a null command removes
     * the listener.
     */
    public static void bindChecked(CompoundButton view, final ObservableValue<Boolean> checkedCommand) {
        if (checkedCommand == null) {
            view.setOnCheckedChangeListener(null);
            return;
        }
        // The button holds a single listener, so this replaces the previous one; it also fires for
        // setChecked calls from code, not only for taps, whenever the state actually changes.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedCommand.execute(isChecked);
            }
        });
    }
}
