/*
 * Maps a Parse "Outlets" record to typed getters and setters over string column names. It also
 * serves the Google Maps clustering utility as a ClusterItem, whose position comes from the stored
 * geo point and whose title is the stored name.
 */
package com.belrotia.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;

@ParseClassName("Outlets")
public class Outlet extends ParseObject implements ClusterItem {

    /**
     * Column names on the Parse record; note that KEY_PHONE reads and writes the column named
     * cell, so changing a value here changes which column is used.
     */
    public static final String KEY_CNPJ = "cnpj";
    public static final String KEY_RESPONSIBLE = "responsible";
    public static final String KEY_LAT_LNG = "latLng";
    public static final String KEY_CITY = "city";
    public static final String KEY_NAME = "name";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_PHONE = "cell";
    public static final String KEY_DISABLED = "disabled";

    @Override
    public LatLng getPosition() {
        // If getLatLng returns null the next line throws NullPointerException, so each outlet
        // handed to the clusterer needs a stored location.
        ParseGeoPoint geoPoint = getLatLng();
        return new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    @Override
    public String getTitle() {
        return getString(KEY_NAME);
    }

    @Override
    public String getSnippet() {
        // Returning null leaves the cluster marker without a snippet line.
        return null;
    }

    public ParseGeoPoint getLatLng() {
        return getParseGeoPoint(KEY_LAT_LNG);
    }

    public void setLatLng(ParseGeoPoint location) {
        put(KEY_LAT_LNG, location);
    }

    public String getPhone() {
        return getString(KEY_PHONE);
    }

    public void setPhone(String phone) {
        put(KEY_PHONE, phone);
    }

    public String getCnpj() {
        return getString(KEY_CNPJ);
    }

    public void setCnpj(String cnpj) {
        put(KEY_CNPJ, cnpj);
    }

    public String getResponsible() {
        return getString(KEY_RESPONSIBLE);
    }

    public void setResponsible(String responsible) {
        put(KEY_RESPONSIBLE, responsible);
    }

    public City getCity() {
        return (City) getParseObject(KEY_CITY);
    }

    public void setCity(City city) {
        put(KEY_CITY, city);
    }

    public String getName() {
        return getString(KEY_NAME);
    }

    public void setName(String name) {
        put(KEY_NAME, name);
    }

    public String getAddress() {
        return getString(KEY_ADDRESS);
    }

    /**
     * Writes the address column; it is the setter paired with getAddress despite its generic name.
     */
    public void set(String address) {
        put(KEY_ADDRESS, address);
    }

    /**
     * Enabled is the negation of the disabled flag, so a record with no disabled value counts as
     * enabled, since Parse's getBoolean gives false for a missing key.
     */
    public boolean isEnabled() {
        return !getBoolean(KEY_DISABLED);
    }
}
