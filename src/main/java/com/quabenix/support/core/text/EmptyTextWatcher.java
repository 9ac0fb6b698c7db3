/*
 * Android calls these three hooks around every edit: before, during and after the change. Each
 * does nothing here, so any hook left unoverridden is a no-op.
 */
package com.quabenix.support.core.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty bodies, so subclasses override only the callbacks they need.
 */
public abstract class EmptyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
