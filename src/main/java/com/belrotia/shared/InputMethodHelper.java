/*
 * Static helpers that look up the InputMethodManager from the view's context and ask it to hide or
 * show the soft keyboard for that view.
 */
package com.belrotia.shared;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard whatever opened it.
 */
public final class InputMethodHelper {

    private InputMethodHelper() {
        // Utility class.
    }

    public static void hideForced(View view) {
        // Flags 0 hide the keyboard however it was shown. The view's window token picks the
        // window, so the view has to be attached.
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view first, since the keyboard only opens for the focused view.
     */
    public static void showForced(View view) {
        view.requestFocus();
        getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
