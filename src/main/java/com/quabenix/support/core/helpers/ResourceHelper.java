/*
 * Resolves string resources and turns an id of 0 into null instead of a lookup, so callers can
 * pass 0 for no text; getText keeps styling, getString gives plain text.
 */
package com.quabenix.support.core.helpers;

import android.content.Context;

import androidx.annotation.StringRes;

public final class ResourceHelper {

    private ResourceHelper() {
        throw new UnsupportedOperationException("This is a pure static class.");
    }

    public static CharSequence getText(Context context, @StringRes int resourceId) {
        return resourceId != 0 ? context.getText(resourceId) : null;
    }

    public static String getString(Context context, @StringRes int resourceId) {
        return resourceId != 0 ? context.getString(resourceId) : null;
    }
}
