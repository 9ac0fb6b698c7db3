package com.belrotia.features.tutorial;

// TODO Explicar e substituir
public class UnmockParkingControlEvent {
    /**
     * Empty marker event; it reverses MockParkingControlEvent.
     */
    public UnmockParkingControlEvent() {
    }
}
