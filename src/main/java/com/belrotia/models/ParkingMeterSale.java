/*
 * Wraps a Parse "ParkingMetersSales" record: a closed flag, a vehicle plate, start and finish
 * times, and a link to its ParkingMeter stored under the parking column. The date and meter
 * setters ignore null, so these columns cannot be cleared through this class.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

import java.util.Date;

@ParseClassName("ParkingMetersSales")
public class ParkingMeterSale extends ParseObject {

    public static final String KEY_CLOSED = "closed";
    public static final String KEY_VEHICLE_PLATE = "vehiclePlate";
    public static final String KEY_DATE_TIME = "dateTime";
    public static final String KEY_DATE_TIME_FINISH = "dateTimeFinish";
    /**
     * The ParkingMeter pointer is kept under this key, which getParkingMeter and setParkingMeter
     * both use.
     */
    public static final String KEY_PARKING = "parking";


    public boolean isClosed() {
        return getBoolean(KEY_CLOSED);
    }

    public void setClosed(boolean closed) {
        put(KEY_CLOSED, closed);
    }

    public String getVehiclePlate() {
        String vehiclePlate = getString(KEY_VEHICLE_PLATE);
        // A missing plate reads as an empty string, so callers never get null here.
        return vehiclePlate != null ? vehiclePlate : "";
    }

    public void setVehiclePlate(String description) {
        put(KEY_VEHICLE_PLATE, description);
    }

    public Date getStartDate() {
        return getDate(KEY_DATE_TIME);
    }

    public void setStartDate(final Date startDate) {
        // A null start date returns without writing, which leaves any earlier stored value in
        // place.
        if (startDate == null) {
            return;
        }

        put(KEY_DATE_TIME, startDate);
    }

    public Date getFinishDate() {
        return getDate(KEY_DATE_TIME_FINISH);
    }

    public void setFinishDate(final Date finishDate) {
        if (finishDate == null) {
            return;
        }

        put(KEY_DATE_TIME_FINISH, finishDate);
    }

    public ParkingMeter getParkingMeter() {
        return (ParkingMeter) getParseObject(KEY_PARKING);
    }

    public void setParkingMeter(final ParkingMeter parkingMeter) {
        if (parkingMeter == null) {
            return;
        }

        put(KEY_PARKING, parkingMeter);
    }

}
