/*
 * Lazily creates one shared instance on the first call and returns that same instance afterwards.
 */
package com.belrotia.features.tutorial;

public final class HideControlsEvent {

    private static HideControlsEvent INSTANCE;

    public static HideControlsEvent getInstance() {
        if (INSTANCE == null) INSTANCE = new HideControlsEvent();
        return INSTANCE;
    }
}
