/*
 * Checks that a Bundle, usually a fragment's arguments, exists and holds every required key, and
 * returns it so callers can read from it right away.
 */
package com.quabenix.support.core.helpers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class BundleHelper {

    private BundleHelper() {
        throw new UnsupportedOperationException("This is a pure static class.");
    }

    public static Bundle ensureArguments(Fragment fragment, String... keys) {
        return ensure(fragment.getArguments(),
                fragment + " must be instantiate by calling newInstance method.", keys);
    }

    /**
     * A null bundle throws IllegalArgumentException and a missing key throws RuntimeException,
     * both with the same message. With no keys given, only the null check applies.
     */
    public static Bundle ensure(Bundle bundle, String message, String... keys) {
        if (bundle == null) {
            throw new IllegalArgumentException(message);
        }
        for (String key : keys) {
            if (!bundle.containsKey(key)) {
                throw new RuntimeException(message);
            }
        }
        return bundle;
    }
}
