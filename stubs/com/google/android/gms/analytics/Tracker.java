/*
 * Stand-in for the hosted analytics SDK's Tracker: each hit is logged, not sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> hit) {
        Log.i("Tracker", "hit " + hit);
    }
}
