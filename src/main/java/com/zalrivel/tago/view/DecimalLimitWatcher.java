/*
 * Keeps at most two digits after the first decimal point in the watched text, deleting any extra
 * in afterTextChanged.
 */
package com.zalrivel.tago.view;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalLimitWatcher implements TextWatcher {
    final LabelEditView labelView;

    DecimalLimitWatcher(LabelEditView labelEditView) {
        this.labelView = labelEditView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        int index = string.indexOf(".");
        // No point (-1) or a leading point (0) leaves the text unchanged.
        if (index <= 0) {
            return;
        }
        // Example: in "1.234" the point is at 1, and 5 - 1 - 1 = 3 digits follow it, so delete(4,
        // 5) removes the third decimal to give "1.23". The edit re-runs the watcher, which trims
        // longer input one character at a time.
        if (string.length() - index - 1 > 2) {
            s.delete(index + 3, index + 4);
        }
    }
}
