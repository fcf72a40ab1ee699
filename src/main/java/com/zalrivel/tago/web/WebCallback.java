/*
 * A single-method callback that carries one string answer from native code to a page.
 */
package com.zalrivel.tago.web;

/**
 * Hands a WebHandler's answer back to the page that called it.
 */
public interface WebCallback {
    void onCallBack(String data);
}
