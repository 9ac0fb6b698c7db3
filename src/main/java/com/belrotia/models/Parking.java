/*
 * Wraps a Parse "Parking" record for one parking session: user, vehicle plate and model, vacancy,
 * start, estimated end and end dates, status, and the transactions linked to it. Status is stored
 * as the enum name string and read back with an UNKNOWN fallback for empty values. The amount paid
 * and the duration are not stored; they are derived on each read from the transactions and from
 * the start and estimated end dates.
 */
package com.belrotia.models;

import android.text.TextUtils;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@ParseClassName("Parking")
public class Parking extends ParseObject {

    public static final String KEY_ENDS_AT = "endsAt";
    public static final String KEY_ORIGIN_PAYMENT_BALANCE = "originPaymentBalance";
    public static final String KEY_ESTIMATED_END = "estimatedEnd";
    public static final String KEY_STARTED_AT = "startedAt";
    public static final String KEY_USER = "user";
    public static final String KEY_STATUS = "status";
    public static final String KEY_VEHICLE_MODEL = "vehicleModel";
    public static final String KEY_VEHICLE_PLATE = "vehiclePlate";
    public static final String KEY_TRANSACTIONS = "transactions";
    public static final String KEY_VACANCY = "vacancy";

    public User getUser() {
        return (User) getParseUser(KEY_USER);
    }

    public void setUser(User user) {
        put(KEY_USER, user);
    }

    public Status getStatus() {
        String status = getString(KEY_STATUS);
        // An empty or missing status reads as UNKNOWN; any other stored value has to be exactly
        // one of the enum names for valueOf to accept it.
        return TextUtils.isEmpty(status) ? Status.UNKNOWN : Status.valueOf(status);
    }

    public void setStatus(Status status) {
        // Stores the constant's name so getStatus can parse it back; the argument must be
        // non-null.
        put(KEY_STATUS, status.name());
    }

    public String getVehicleModel() {
        return getString(KEY_VEHICLE_MODEL);
    }

    public void setVehicleModel(String vehicleModel) {
        put(KEY_VEHICLE_MODEL, vehicleModel);
    }

    public String getVehiclePlate() {
        return getString(KEY_VEHICLE_PLATE);
    }

    public void setVehiclePlate(String vehiclePlate) {
        put(KEY_VEHICLE_PLATE, vehiclePlate);
    }

    /**
     * Copies plate and model from the vehicle into the two string columns rather than linking the
     * Vehicle object itself.
     */
    public void setVehicle(final Vehicle vehicle) {
        put(KEY_VEHICLE_PLATE, vehicle.getPlate());
        put(KEY_VEHICLE_MODEL, vehicle.getModel());
    }

    public Vacancy getVacancy() {
        return (Vacancy) get(KEY_VACANCY);
    }

    public void setVacancy(Vacancy vacancy) {
        put(KEY_VACANCY, vacancy);
    }

    public void removeVacancy() {
        remove(KEY_VACANCY);
    }

    public List<Transaction> getTransactions() {
        List<Transaction> transactions = getList(KEY_TRANSACTIONS);
        // A missing list reads as an immutable empty list, so callers can iterate without a null
        // check but must not add to what is returned.
        return transactions != null ? transactions : Collections.<Transaction>emptyList();
    }

    public void addTransaction(Transaction transaction) {
        // Parse's addUnique appends the transaction to the array only if it is not already there.
        addUnique(KEY_TRANSACTIONS, transaction);
    }

    public Date getStartedAt() {
        return getDate(KEY_STARTED_AT);
    }

    public void setStartedAt(Date startedAt) {
        put(KEY_STARTED_AT, startedAt);
    }

    public Date getEstimatedEnd() {
        return getDate(KEY_ESTIMATED_END);
    }

    public void setEstimatedEnd(Date estimatedEnd) {
        put(KEY_ESTIMATED_END, estimatedEnd);
    }

    public Date getEndsAt() {
        return getDate(KEY_ENDS_AT);
    }

    public void setEndsAt(Date endsAt) {
        put(KEY_ENDS_AT, endsAt);
    }

    public float getTotalPaid() {
        // Sums the transaction values with their signs and returns the absolute sum; for example
        // -5.0 and -2.5 total -7.5 and give 7.5, while -5.0 and 2.0 give 3.0.
        float total = 0f;
        for (Transaction transaction : getTransactions()) total += transaction.getValue();

        return Math.abs(total);
    }

    public long getDuration() {
        Date start = getStartedAt();
        Date end = getEstimatedEnd();
        // Milliseconds from start to estimated end: a 10:00 start with an 11:30 estimated end
        // gives 5,400,000. A missing date, or an end not after the start, gives 0.
        return start != null && end != null && end.getTime() > start.getTime() ? getEstimatedEnd().getTime() - getStartedAt().getTime() : 0;
    }

    public String getOriginPaymentBalance() {
        return getString(KEY_ORIGIN_PAYMENT_BALANCE);
    }

    public void setOriginPaymentBalance(String originPaymentBalance) {
        put(KEY_ORIGIN_PAYMENT_BALANCE, originPaymentBalance);
    }

    public static boolean isNullOrEmpty(final Parking parking) {
        // A null parking, or one whose vacancy Vacancy.isNullOrEmpty rejects, counts as empty.
        return parking == null || Vacancy.isNullOrEmpty(parking.getVacancy());
    }

    public enum Status {ACTIVE, FINISHED, UNKNOWN}

}
