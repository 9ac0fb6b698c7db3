/*
 * Data binding calls setVisible whenever a layout's visible expression changes, letting a boolean
 * in the binding drive the view's visibility.
 */
package com.quabenix.support.databinding.adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapter {

    /**
     * Shows the view, or removes it from the layout (GONE) when visible is false.
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
