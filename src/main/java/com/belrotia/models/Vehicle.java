/*
 * Maps a row of the Parse class Vehicle, which ties a model, plate, type and deletion date to the
 * user who owns it. A vehicle with no plate counts as empty. The nested Type enum gives the
 * lowercase strings a known type must match.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

import java.io.Serializable;
import java.util.Date;

@ParseClassName("Vehicle")
@SuppressWarnings({"WeakerAccess"})
public class Vehicle extends ParseObject implements Serializable {

    public static final String KEY_MODEL = "model";
    public static final String KEY_PLATE = "plate";
    public static final String KEY_TYPE = "type";
    public static final String KEY_USER = "user";
    public static final String KEY_DELETED_AT = "deletedAt";

    public static boolean isNullOrEmpty(Vehicle vehicle) {
        // Treats a vehicle with a missing or empty plate column as empty.
        return (vehicle == null) || vehicle.getPlate() == null || vehicle.getPlate().isEmpty();
    }

    public void setUser(User user) {
        put(KEY_USER, user);
    }

    public User getUser() {
        // The user column is read as a ParseUser and cast to User, so it must hold a User object.
        return (User) getParseUser(KEY_USER);
    }

    public void setModel(String model) {
        put(KEY_MODEL, model);
    }

    public String getModel() {
        return getString(KEY_MODEL);
    }

    public void setPlate(String plate) {
        put(KEY_PLATE, plate);
    }

    public String getPlate() {
        return getString(KEY_PLATE);
    }

    public void setType(String type) {
        put(KEY_TYPE, type);
    }

    public String getType() {
        return getString(KEY_TYPE);
    }

    public void setDeletedAt(Date date) {
        put(KEY_DELETED_AT, date);
    }

    public Date getDeletedAt() {
        return getDate(KEY_DELETED_AT);
    }

    public static enum Type {
        CAR,
        MOTORCYCLE;

        @Override
        public String toString() {
            // Gives the lowercase constant name, so CAR becomes "car".
            return name().toLowerCase();
        }

        public static boolean isKnown(String type) {
            // Matches only the exact lowercase strings; "Car" or null returns false.
            return (CAR.toString().equals(type) || MOTORCYCLE.toString().equals(type));
        }
    }
}
