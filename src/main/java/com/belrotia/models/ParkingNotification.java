/*
 * Read-only view of a Parse "ParkingNotification" record. Each getter returns one column: vehicle
 * details, user and auditor, vacancy, city, money value, the various reasons, address, a date and
 * a status. Values are passed through as stored; only status is converted to an enum, falling back
 * to UNKNOWN, and the value is narrowed from double to float.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;
import com.parse.ParseUser;

import java.util.Date;

@ParseClassName("ParkingNotification")
public class ParkingNotification extends ParseObject {

    /**
     * Column names on the Parse record; each key backs exactly one getter below.
     */
    public static final String KEY_VEHICLE_TYPE = "vehicleType";
    public static final String KEY_VEHICLE_PLATE = "vehiclePlate";
    public static final String KEY_VEHICLE_MODEL = "vehicleModel";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_USER = "user";
    public static final String KEY_PAID = "paid";
    public static final String KEY_TYPE = "type";
    public static final String KEY_VACANCY = "vacancy";
    public static final String KEY_AUDITOR = "auditor";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATUS = "status";
    public static final String KEY_VALUE = "value";
    public static final String KEY_OBSERVATIONS = "observations";
    public static final String KEY_REASON = "reason";
    public static final String KEY_SPECIE = "specie";
    public static final String KEY_CANCEL_REASON = "cancelReason";
    public static final String KEY_REASON_PAID_EXPIRED = "reasonPaidExpired";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_DATE_NOTIFICATION_A = "dateNotificationA";
    public static final String KEY_ALIAS = "alias";

    public String getVehicleType() {
        return getString(KEY_VEHICLE_TYPE);
    }

    public String getVehiclePlate() {
        return getString(KEY_VEHICLE_PLATE);
    }

    public String getVehicleModel() {
        return getString(KEY_VEHICLE_MODEL);
    }

    public String getBrand() {
        return getString(KEY_BRAND);
    }

    public ParseUser getUser() {
        // Returned as the plain ParseUser type, unlike Parking.getUser, which casts to User.
        return getParseUser(KEY_USER);
    }

    public boolean getPaid() {
        // A missing paid flag reads as false under Parse's getBoolean.
        return getBoolean(KEY_PAID);
    }

    public String getType() {
        return getString(KEY_TYPE);
    }

    public Vacancy getVacancy() {
        // The cast holds only when the stored pointer is a Vacancy instance.
        return (Vacancy) getParseObject(KEY_VACANCY);
    }

    public ParseUser getAuditor() {
        return getParseUser(KEY_AUDITOR);
    }

    public City getCity() {
        return (City) getParseObject(KEY_CITY);
    }

    public Status getStatus() {
        try {
            // A missing status gives valueOf a null name, which throws NullPointerException;
            // both missing and unknown names fall back to UNKNOWN.
            return ParkingNotification.Status.valueOf(getString(KEY_STATUS));
        } catch (IllegalArgumentException | NullPointerException ex) {
            return Status.UNKNOWN;
        }
    }

    public float getValue() {
        // Narrows the stored double to float; a missing value reads as 0 under Parse's getDouble.
        return (float) getDouble(KEY_VALUE);
    }

    public String getObservations() {
        return getString(KEY_OBSERVATIONS);
    }

    public String getReason() {
        return getString(KEY_REASON);
    }

    public String getSpecie() {
        return getString(KEY_SPECIE);
    }

    public String getCancelReason() {
        return getString(KEY_CANCEL_REASON);
    }

    public String getReasonPaidExpired() {
        return getString(KEY_REASON_PAID_EXPIRED);
    }

    public String getAddress() {
        return getString(KEY_ADDRESS);
    }

    public Date getDateNotificationA() {
        return getDate(KEY_DATE_NOTIFICATION_A);
    }

    public String getAlias() {
        return getString(KEY_ALIAS);
    }

    @SuppressWarnings("unused")
    public enum Status {
        /**
         * Names must match the stored status strings exactly, case included, for valueOf to map
         * them.
         */
        NOTIFIED, CANCELED, PAID, EXPIRED, FORWARDED_AIT, AVAILABLE_FOR_AIT, UNKNOWN
    }
}
