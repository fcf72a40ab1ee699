/*
 * Runs on the main thread after selectTab. It loads the list for the current tab into the adapter
 * and starts the indicator slide to that tab's label.
 */
package com.zalrivel.tago.view;

class TabScrollRunnable implements Runnable {

    final AddressPickerDialog owner;

    TabScrollRunnable(AddressPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any other value, such as the initial -1, does nothing; a list that is still null at this
        // point is passed to the adapter as it is.
        switch (owner.selectedTab) {
            case 0:
                owner.adapter.updateItems(owner.provinces);
                owner.createIndicatorAnimation(owner.provinceText).start();
                break;
            case 1:
                owner.adapter.updateItems(owner.cities);
                owner.createIndicatorAnimation(owner.cityText).start();
                break;
            case 2:
                owner.adapter.updateItems(owner.counties);
                owner.createIndicatorAnimation(owner.countryText).start();
                break;
        }
    }
}
