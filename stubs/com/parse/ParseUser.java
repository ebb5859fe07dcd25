/*
 * Stand-in for the Parse SDK's ParseUser: only the automatic anonymous user switch.
 */
package com.parse;

public class ParseUser {
    static boolean automaticUser;

    public static void enableAutomaticUser() {
        automaticUser = true;
    }
}
