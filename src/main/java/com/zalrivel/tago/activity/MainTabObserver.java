/*
 * Selects a main tab from a SwitchFragmentEvent by checking the radio button with the event's id.
 */
package com.zalrivel.tago.activity;

import android.widget.RadioGroup;

import com.zalrivel.tago.R;
import com.zalrivel.tago.model.SwitchFragmentEvent;

import io.reactivex.functions.Consumer;

final class MainTabObserver implements Consumer<SwitchFragmentEvent> {
    final MainActivity activity;

    /**
     * Checking the button fires any checked-change listener set on the group, such as
     * MainTabCheckListener, which then switches the fragment.
     */
    @Override
    public final void accept(SwitchFragmentEvent switchFragmentEvent) {
        ((RadioGroup) this.activity.findViewById(R.id.rg_tab)).check(switchFragmentEvent.getFragmentId());
    }

    MainTabObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
