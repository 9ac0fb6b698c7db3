package com.belrotia.features.tutorial;

// TODO Explicar e substituir
public class ShowControlsEvent {
    /**
     * Empty marker event; its type alone tells subscribers to show controls.
     */
    public ShowControlsEvent() {
    }
}
