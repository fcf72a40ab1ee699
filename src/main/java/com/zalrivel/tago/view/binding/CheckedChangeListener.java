/*
 * Bridges a CompoundButton to an ObservableValue: every checked-state change, whether from the
 * user or from a setChecked call in code, calls execute with the new boolean state.
 */
package com.zalrivel.tago.view.binding;

import android.widget.CompoundButton;

import com.zalrivel.lib.binding.command.ObservableValue;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ObservableValue target;

    CheckedChangeListener(ObservableValue target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.execute(isChecked);
    }
}
