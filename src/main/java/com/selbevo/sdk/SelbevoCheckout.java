/*
 * Launches a payment screen: a Builder records the host Activity, and sendData passes the
 * preferences JSON as text to SelbevoPaymentActivity through an Intent.
 */
package com.selbevo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class SelbevoCheckout {

    public static class Builder implements Serializable {

        /**
         * Static, so every Builder shares the Activity from the most recent constructor call.
         */
        public static transient Activity context = null;

        public Builder(@NonNull Activity context) {
            Builder.context = context;
        }

        protected void initializeOrder(JSONObject preferencesJSON) {

            Intent callIntent = new Intent(context, SelbevoPaymentActivity.class);
            Log.e(" start payment ", " package name : " + context.getPackageName());
            // Sent under the key "json_object", which the receiving activity must read back.
            callIntent.putExtra("json_object", preferencesJSON.toString());
            context.startActivity(callIntent);
        }

        public void sendData(@NonNull JSONObject preferencesJSON) {
            initializeOrder(preferencesJSON);

        }
    }
}
