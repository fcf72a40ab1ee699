package com.zalrivel.tago.dialog;

/**
 * Called on confirm; ChooseConfirmClickListener dismisses the dialog afterwards.
 */
public interface ConfirmListener {
    void onConfirm();
}
