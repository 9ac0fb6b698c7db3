package com.belrotia.features.tutorial;

// TODO Explicar e substituir
public class MockParkingControlEvent {
    /**
     * Empty marker event posted on the EventBus; subscribers match on its type.
     */
    public MockParkingControlEvent() {
    }
}
