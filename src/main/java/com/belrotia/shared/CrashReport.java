/*
 * Static helpers that pass exceptions and log messages to the Firebase Crashlytics instance. The
 * private constructor throws, so the class can never be instantiated.
 */
package com.belrotia.shared;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReport {

    private CrashReport() {
        throw new UnsupportedOperationException("This is a pure static class!");
    }

    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
