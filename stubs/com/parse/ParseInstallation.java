/*
 * Stand-in for the Parse SDK's ParseInstallation: there is no server, so saving keeps the
 * installation in the process and reports success on the main thread.
 */
package com.parse;

import android.os.Handler;
import android.os.Looper;

public class ParseInstallation {
    private static ParseInstallation currentInstallation;

    boolean saved;

    public static ParseInstallation getCurrentInstallation() {
        if (currentInstallation == null) {
            currentInstallation = new ParseInstallation();
        }
        return currentInstallation;
    }

    public void saveInBackground(final SaveCallback callback) {
        saved = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null callback throws here, unlike Parse, which accepts one.
                callback.done(null);
            }
        });
    }
}
