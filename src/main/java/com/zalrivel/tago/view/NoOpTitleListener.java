/*
 * Title button listener whose onConfirm does nothing; TitleLayout uses it to silence a button.
 */
package com.zalrivel.tago.view;

class NoOpTitleListener implements TitleLayout.OnTitleButtonListener {
    final com.zalrivel.tago.view.TitleLayout titleLayout;

    NoOpTitleListener(com.zalrivel.tago.view.TitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onConfirm() {

    }
}
