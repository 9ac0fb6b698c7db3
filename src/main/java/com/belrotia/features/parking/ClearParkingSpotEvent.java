/*
 * Hands out one shared instance, created on the first getInstance call and reused afterwards.
 */
package com.belrotia.features.parking;

public final class ClearParkingSpotEvent {

    private static ClearParkingSpotEvent INSTANCE;

    public static ClearParkingSpotEvent getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClearParkingSpotEvent();
        }

        return INSTANCE;
    }
}
