/*
 * Stand-in for the Parse SDK's PushService: no push ever arrives, it only keeps the activity that
 * a push would open.
 */
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PushService {
    static Class<? extends Activity> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
        Log.d("PushService", "default push callback " + cls.getName());
    }
}
