/*
 * Stand-in for the Parse SDK's Parse class. Parse is a hosted backend that cannot be reached here,
 * so this only keeps the keys it is given.
 */
package com.parse;

import android.content.Context;
import android.util.Log;

public class Parse {
    static String applicationId;
    static String clientKey;

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.applicationId = applicationId;
        Parse.clientKey = clientKey;
        Log.d("Parse", "initialize " + applicationId + " " + clientKey);
    }
}
