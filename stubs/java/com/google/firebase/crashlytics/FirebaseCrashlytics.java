/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not on
 * Maven Central: only the members the app calls. A recorded exception is printed, not sent.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        System.err.println("FirebaseCrashlytics.recordException: " + throwable);
    }
}
