/*
 * Wraps a City row in typed getters and makes it Parcelable so it can travel in a Parcel.
 * writeToParcel and CREATOR write and read the scalar columns in one fixed order. The rebuilt City
 * has its objectId and those columns but no weekday Schedules.
 */
package com.belrotia.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

/**
 * Rows of the "City" Parse class: the city-wide defaults a vacancy falls back to. The weekday
 * Schedules pointers use the same column names as on Vacancy ("monday" ... "sunday").
 */
@ParseClassName("City")
public class City extends ParseObject implements Parcelable {

    public static final String KEY_NAME = "name";
    public static final String KEY_HAS_SECTOR = "hasSector";
    public static final String KEY_ALLOWS_PARKING_REFUND = "allowsParkingRefund";
    public static final String KEY_PRICE_PER_HOUR = "pricePerHour";
    public static final String KEY_MINIMUM_TIME = "minimumTime";
    public static final String KEY_MAXIMUM_TIME = "maximumTime";
    public static final String KEY_APP_HEADER = "appHeader";

    public String getName() {
        return getString(KEY_NAME);
    }

    public void setName(String name) {
        put(KEY_NAME, name);
    }

    // True when the city parks by sectors (the parking session flow) instead of by spot.
    public boolean hasSector() {
        return getBoolean(KEY_HAS_SECTOR);
    }

    public void setHasSector(boolean hasSector) {
        put(KEY_HAS_SECTOR, hasSector);
    }

    public boolean allowsParkingRefund() {
        return getBoolean(KEY_ALLOWS_PARKING_REFUND);
    }

    public float getPricePerHour() {
        // The value is stored as a double and narrowed to float: 2.5 stays exact, but some prices
        // lose digits beyond float precision.
        return (float) getDouble(KEY_PRICE_PER_HOUR);
    }

    // Minutes.
    public int getMinimumTime() {
        return getInt(KEY_MINIMUM_TIME);
    }

    // Minutes.
    public int getMaximumTime() {
        return getInt(KEY_MAXIMUM_TIME);
    }

    public String getAppHeader() {
        return getString(KEY_APP_HEADER);
    }

    // Key is a weekday column such as Vacancy.KEY_MONDAY; null unless the query included it.
    public Schedules getDay(String key) {
        // The cast throws ClassCastException if the column points to another class; an unset
        // column gives null.
        return (Schedules) getParseObject(key);
    }

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    // The read order in CREATOR must match; the weekday schedules are not written.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getObjectId());
        out.writeString(getName());
        // Booleans travel as 1 or 0 and are read back by comparing them with 1.
        out.writeInt(hasSector() ? 1 : 0);
        out.writeInt(allowsParkingRefund() ? 1 : 0);
        // The raw double is written rather than getPricePerHour, so the parcel keeps full
        // precision.
        out.writeDouble(getDouble(KEY_PRICE_PER_HOUR));
        out.writeInt(getMinimumTime());
        out.writeInt(getMaximumTime());
        out.writeString(getAppHeader());
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            // createWithoutData builds the object from its objectId alone. The columns are then
            // put in the order they were written, each read consuming the next value.
            City city = City.createWithoutData(City.class, in.readString());
            String name = in.readString();
            // Parse refuses null values, so absent texts stay unset.
            if (name != null) city.put(KEY_NAME, name);
            // An unset boolean was written as false and an unset number as 0, so these come back
            // as set values rather than absent ones.
            city.put(KEY_HAS_SECTOR, in.readInt() == 1);
            city.put(KEY_ALLOWS_PARKING_REFUND, in.readInt() == 1);
            city.put(KEY_PRICE_PER_HOUR, in.readDouble());
            city.put(KEY_MINIMUM_TIME, in.readInt());
            city.put(KEY_MAXIMUM_TIME, in.readInt());
            String appHeader = in.readString();
            if (appHeader != null) city.put(KEY_APP_HEADER, appHeader);
            return city;
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
