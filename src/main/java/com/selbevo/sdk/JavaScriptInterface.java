/*
 * Lets page script in the WebView call back into a SelbevoPaymentActivity: loadURL reloads the
 * WebView, and the other methods pass result strings to the activity.
 */
package com.selbevo.sdk;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptInterface {

    protected SelbevoPaymentActivity parentActivity;
    protected WebView mWebView;

    public JavaScriptInterface(SelbevoPaymentActivity _activity, WebView _webView) {
        parentActivity = _activity;
        mWebView = _webView;
    }

    @JavascriptInterface
    public void loadURL(final String url) {
        // Bridge methods run on a background thread, but WebView calls belong on the UI thread, so
        // the load is posted there.
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    @JavascriptInterface
    public void onSuccess(final String id) {
        // Runs on the bridge thread, not the UI thread.
        parentActivity.onSuccess(id);
    }

    @JavascriptInterface
    public void test() {
        Log.e(" test ", " javascript interface called : ");
        // Reports success with an empty id.
        parentActivity.onSuccess("");
    }

    @JavascriptInterface
    public void onFailed(final String id) {
        parentActivity.onFailed(id);
    }

    /**
     * Passes the page's message unchanged to parentActivity.
     */
    @JavascriptInterface
    public void postMessage(final String message) {
        Log.e(" @@@@@ ", " on transaction canceled : " + message);
        parentActivity.postMessage(message);
    }
}
