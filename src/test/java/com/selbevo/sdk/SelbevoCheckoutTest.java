/*
 * Robolectric tests of the checkout flow from an ordinary activity. sendData must start
 * SelbevoPaymentActivity, and its WebView must load the encoded order. Calls made through the
 * page's "Android" interface must reach EventBus subscribers and finish their screen. The test
 * instance is itself the subscriber and records each event in received.
 */
package com.selbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selbevo.sdk.eventbus.Events;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SelbevoCheckoutTest {

    private final List<String> received = new ArrayList<>();

    @Subscribe
    public void onPaymentMessage(Events.PaymentMessage message) {
        // A missing id is joined as the text null, so postMessage is expected to show up as
        // cancelled/null.
        received.add(message.getResults() + "/" + message.getTransactionId());
    }

    /**
     * Runs the builder from a host activity, checks which activity it asked to start, then
     * launches that activity with the same intent so the json_object extra reaches onCreate.
     */
    private SelbevoPaymentActivity open(String order) throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        new SelbevoCheckout.Builder(app).sendData(new JSONObject(order));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SelbevoPaymentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelbevoPaymentActivity.class, intent).setup().get();
    }

    private static JavaScriptInterface page(SelbevoPaymentActivity screen) {
        return (JavaScriptInterface) shadowOf(screen.mWebView).getJavascriptInterface("Android");
    }

    @Test
    public void sendDataOpensCheckoutPage() throws Exception {
        String order = "{\"amount\":\"10 EUR\"}";
        assertEquals(SelbevoPaymentActivity.CHECKOUT_URL + Uri.encode(order),
                shadowOf(open(order).mWebView).getLastLoadedUrl());
    }

    @Test
    public void pageAnswersReachApp() throws Exception {
        // Three screens are needed because each callback finishes its own activity.
        SelbevoPaymentActivity success = open("{}"), failed = open("{}"), message = open("{}");
        // Registering only around the calls means just these three posts are recorded, and
        // unregistering keeps this instance from collecting events in later tests.
        EventBus.getDefault().register(this);
        page(success).onSuccess("t1");
        page(failed).onFailed("t2");
        page(message).postMessage("cancelled");
        EventBus.getDefault().unregister(this);
        assertEquals(List.of("success/t1", "failed/t2", "cancelled/null"), received);
        assertTrue(success.isFinishing() && failed.isFinishing() && message.isFinishing());
    }

    @Test
    public void pageLoadsRequestedUrl() throws Exception {
        SelbevoPaymentActivity screen = open("{}");
        page(screen).loadURL("https://bank.example/");
        // Drains the main looper so that any work the interface queued on the main thread runs
        // before the URL is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("https://bank.example/", shadowOf(screen.mWebView).getLastLoadedUrl());
    }
}
