/*
 * Shows the checkout page in a full-screen WebView. The order JSON from the json_object intent
 * extra is URL-encoded into the checkout address. The page answers through the object registered
 * as "Android", which calls these public callbacks. Each callback posts one PaymentMessage on the
 * default EventBus and then closes the screen.
 */
package com.selbevo.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.selbevo.sdk.eventbus.Events;

import org.greenrobot.eventbus.EventBus;

public class SelbevoPaymentActivity extends Activity {

    public static final String CHECKOUT_URL = "https://checkout.selbevo.com/?json_object=";

    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JavaScriptInterface(this, mWebView), "Android");
        setContentView(mWebView);
        // Uri.encode keeps the JSON's quotes and braces from breaking the query string; for
        // example, {} is sent as %7B%7D.
        mWebView.loadUrl(CHECKOUT_URL + Uri.encode(getIntent().getStringExtra("json_object")));
    }

    public void onSuccess(String id) {
        postAndFinish("success", id);
    }

    public void onFailed(String id) {
        postAndFinish("failed", id);
    }

    /**
     * A free-form message becomes the event's result, with no transaction id.
     */
    public void postMessage(String message) {
        postAndFinish(message, null);
    }

    private void postAndFinish(String message, String id) {
        EventBus.getDefault().post(new Events.PaymentMessage(message, id, null));
        finish();
    }
}
