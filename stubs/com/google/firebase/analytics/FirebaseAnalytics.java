package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics library, which no registry here serves. The app only asks for the
 * instance; nothing is recorded or sent.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /**
     * Here the context is ignored; the library uses it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
