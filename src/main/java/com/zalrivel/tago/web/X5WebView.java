/*
 * Wires a JavaScript bridge into every page. Each finished load injects BRIDGE_SCRIPT, whose
 * callHandler forwards to this view's callHandler under the name GotaBridge. That method looks the
 * name up in handlers and runs the handler. When the page passed a callback, it evaluates
 * WebViewJavascriptBridge.answer to deliver the reply. Handlers must be registered before the page
 * calls them, and scroll changes go to one optional listener.
 */
package com.zalrivel.tago.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view: a Tencent X5 WebView (the system WebView where no X5 core is installed) with
 * a JavaScript bridge and a scroll listener. Once a page has loaded it can call
 * WebViewJavascriptBridge.callHandler(name, data, responseCallback): the handler registered under
 * name runs on the main thread, and what it answers through its WebCallback reaches
 * responseCallback. A name with no handler is ignored.
 */
public class X5WebView extends WebView {

    /**
     * The guard defines the page side only once per page. Callbacks are numbered cb1, cb2 and so
     * on, and data is sent as a string, with objects as JSON and null as empty. Each callback is
     * dropped after its first answer. For example, callHandler('pay',{a:1},fn) reaches Java as
     * name pay, data {"a":1} and id cb1. The ready event lets page code wait for the bridge.
     */
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb'+(++n);cbs[id]=cb;}"
            + "GotaBridge.callHandler(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "answer:function(id,value){var cb=cbs[id];delete cbs[id];if(cb)cb(value);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /**
     * A plain HashMap keyed by handler name; callHandler reads it only inside its posted task.
     */
    private final Map<String, WebHandler> handlers = new HashMap<>();

    private ScrollViewListener scrollViewListener;

    public X5WebView(Context context) {
        this(context, null);
    }

    /**
     * Enables JavaScript and exposes this object as GotaBridge, the name BRIDGE_SCRIPT calls; the
     * client injects that script after each page load.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "GotaBridge");
        setWebViewClient(new BridgeClient());
    }

    public void registerHandler(String name, WebHandler handler) {
        // A second registration under the same name replaces the first.
        handlers.put(name, handler);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    /**
     * The page's side of the bridge: runs the handler registered under name with data; an answer
     * goes back to the page's callback callbackId (none when it is empty).
     */
    @JavascriptInterface
    public void callHandler(String name, String data, String callbackId) {
        // Bridge calls arrive off the UI thread, so the lookup, the handler and evaluateJavascript
        // all run in a task posted to the view.
        post(() -> {
            WebHandler handler = handlers.get(name);
            if (handler != null) {
                handler.handle(data, answer -> {
                    if (!TextUtils.isEmpty(callbackId)) {
                        // JSONObject.quote turns the id and the answer into escaped JavaScript
                        // string literals, so quotes or newlines in the answer can't break the
                        // call. For example, answer ok for cb1 runs
                        // WebViewJavascriptBridge.answer("cb1","ok").
                        evaluateJavascript("WebViewJavascriptBridge.answer(" + JSONObject.quote(callbackId)
                                + "," + JSONObject.quote(answer) + ")", null);
                    }
                });
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs the view's own scroll handling before telling the listener; l and t are the new
        // horizontal and vertical offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(WebView view, int x, int y, int oldX, int oldY);
    }

    /**
     * Keeps links in this view and gives each loaded page the bridge.
     */
    static final class BridgeClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished load, including reloads and navigations, since each new page
            // starts without the bridge object.
            view.evaluateJavascript(BRIDGE_SCRIPT, null);
        }
    }
}
