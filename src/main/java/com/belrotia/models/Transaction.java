/*
 * Wraps a Parse "Transactions" record: a money value, the user, card, city and outlet it involves,
 * its date, a type enum and some strings that can only be read. The type is stored as the enum
 * name and read back with an UNKNOWN fallback, and a missing value reads as 0.
 */
package com.belrotia.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

import java.util.Date;

@ParseClassName("Transactions")
public class Transaction extends ParseObject implements Parcelable {

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
    /**
     * Column names on the Parse record used by the accessors below.
     */
    public static final String KEY_CITY = "city";
    public static final String KEY_OUTLET = "outlet";
    public static final String KEY_USER = "user";
    public static final String KEY_VALUE = "value";
    public static final String KEY_CARD = "card";
    public static final String KEY_DEBIT_LINK = "debitLink";
    public static final String KEY_DATE = "date";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_PAYMENT_METHOD = "paymentMethod";
    public static final String KEY_ORIGIN_PAYMENT_BALANCE = "originPaymentBalance";

    /**
     * Public no-argument constructor, which Parse needs to instantiate registered subclasses.
     */
    public Transaction() {
    }

    protected Transaction(Parcel in) {
    }

    public User getUser() {
        return (User) getParseUser(KEY_USER);
    }

    public void setUser(User user) {
        put(KEY_USER, user);
    }

    public float getValue() {
        // getNumber accepts whichever numeric type the record holds, and floatValue converts it; a
        // missing value gives 0.
        Number number = getNumber(KEY_VALUE);

        return number != null ? number.floatValue() : 0f;
    }

    public void setValue(float value) {
        put(KEY_VALUE, value);
    }

    public Card getCard() {
        return (Card) getParseObject(KEY_CARD);
    }

    public void setCard(Card card) {
        put(KEY_CARD, card);
    }

    public Date getDate() {
        return getDate(KEY_DATE);
    }

    public void setDate(Date date) {
        put(KEY_DATE, date);
    }

    public City getCity() {
        return (City) getParseObject(KEY_CITY);
    }

    public void setCity(City city) {
        put(KEY_CITY, city);
    }

    public Outlet getOutlet() {
        return (Outlet) getParseObject(KEY_OUTLET);
    }

    public void setOutlet(Outlet outlet) {
        put(KEY_OUTLET, outlet);
    }

    public Types getType() {
        try {
            // A missing type gives valueOf a null name, which throws NullPointerException; both
            // missing and unknown names become UNKNOWN.
            return Types.valueOf(getString(KEY_TYPE));
        } catch (IllegalArgumentException | NullPointerException ex) {
            return Types.UNKNOWN;
        }
    }

    public void setType(Types type) {
        // Stores the constant's name, which getType parses back; the argument must be non-null.
        put(KEY_TYPE, type.name());
    }

    public String getDebitLink() {
        // The key is checked with has first, so a record without a debit link returns null without
        // reading it.
        return has(KEY_DEBIT_LINK) ? getString(KEY_DEBIT_LINK) : null;
    }

    public String getStatus() {
        // Returned as the raw stored string with no mapping to an enum.
        return getString(KEY_STATUS);
    }

    public String getPaymentMethod() {
        return getString(KEY_PAYMENT_METHOD);
    }

    public String getOriginPaymentBalance() {
        return getString(KEY_ORIGIN_PAYMENT_BALANCE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Constant names are the stored type strings; renaming one makes existing records read back as
     * UNKNOWN through getType.
     */
    public enum Types {VENDOR_CREDIT, VENDOR_CARD_CREDIT, APP_CREDIT, PARKING_PAYMENT, PARKING_REFUND, PARKING_FREE_TIME, PARKING_TICKET, REVERSAL, UNKNOWN}

    @SuppressWarnings("unused")
    public enum Status {CANCELED, WAITING_PAYMENT, EXPIRED}

}
