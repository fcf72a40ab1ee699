/*
 * No-argument callback that the dialog click listeners run before dismissing.
 */
package com.zalrivel.tago.dialog;

public interface ActionListener {
    void onAction();
}
