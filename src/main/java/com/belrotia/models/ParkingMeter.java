/*
 * Wraps a Parse "ParkingMeters" record whose only typed field is an integer meter id kept in the
 * idPa column.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

@ParseClassName("ParkingMeters")
public class ParkingMeter extends ParseObject {

    public static final String KEY_ID_PA = "idPa";

    public int getParkingMeterId() {
        return getInt(KEY_ID_PA);
    }

    public void setParkingMeterId(int parkingMeterId) {
        put(KEY_ID_PA, parkingMeterId);
    }
}
