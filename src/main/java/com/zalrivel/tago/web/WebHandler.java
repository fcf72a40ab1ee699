/*
 * The contract for native functions that X5WebView keeps by name and runs when page script asks
 * for them.
 */
package com.zalrivel.tago.web;

/**
 * A native handler that a page calls through the JavaScript bridge of X5WebView by its registered
 * name; data is what the page sent, callback hands an answer back to the page.
 */
public interface WebHandler {
    void handle(String data, WebCallback callback);
}
