package com.zalrivel.tago.dialog;

/**
 * Called on confirm; ConfirmClickListener2 dismisses the dialog afterwards.
 */
public interface ConfirmListener {
    void onConfirm();
}
