/*
 * Positive and negative button callbacks that the dialog button layouts invoke.
 */
package com.belrotia.features.shared;

public interface DialogCallback {
    void onClickPositive();

    void onClickNegative();
}
