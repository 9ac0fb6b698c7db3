/*
 * Maps rows of the Parse class Address to typed getters and setters, each reading or writing the
 * column named by its KEY_ constant. The values live in the Parse object itself. The setters
 * change them only locally until the object is saved.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

/**
 * The user's postal address; city and state are plain texts here, not pointers.
 */
@ParseClassName("Address")
public class Address extends ParseObject {

    /**
     * These are the column names on the server; they are public so that queries can refer to the
     * same texts.
     */
    public static final String KEY_STREET_NAME = "streetName";
    public static final String KEY_STREET_NUMBER = "streetNumber";
    public static final String KEY_OTHER = "other";
    public static final String KEY_NEIGHBORHOOD = "neighborhood";
    public static final String KEY_ZIP_CODE = "zipCode";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE = "state";

    public String getStreetName() {
        return getString(KEY_STREET_NAME);
    }

    public void setStreetName(String streetName) {
        put(KEY_STREET_NAME, streetName);
    }

    public String getStreetNumber() {
        return getString(KEY_STREET_NUMBER);
    }

    public void setStreetNumber(String streetNumber) {
        put(KEY_STREET_NUMBER, streetNumber);
    }

    // Complement, such as an apartment number.
    public String getOther() {
        return getString(KEY_OTHER);
    }

    public void setOther(String other) {
        put(KEY_OTHER, other);
    }

    public String getNeighborhood() {
        return getString(KEY_NEIGHBORHOOD);
    }

    public void setNeighborhood(String neighborhood) {
        put(KEY_NEIGHBORHOOD, neighborhood);
    }

    public String getZipCode() {
        return getString(KEY_ZIP_CODE);
    }

    public void setZipCode(String zipCode) {
        // The zip code is kept as text, so leading zeros are preserved.
        put(KEY_ZIP_CODE, zipCode);
    }

    public String getCity() {
        return getString(KEY_CITY);
    }

    public void setCity(String city) {
        put(KEY_CITY, city);
    }

    public String getState() {
        return getString(KEY_STATE);
    }

    public void setState(String state) {
        put(KEY_STATE, state);
    }
}
