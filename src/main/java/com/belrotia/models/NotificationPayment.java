/*
 * Extends Payment with one attached ParkingNotification that is carried through Android Parcel
 * serialization. The parcel constructor lets the parent read its fields first and then reads the
 * notification, and writeToParcel writes them in that same order, so the two must stay in step.
 */
package com.belrotia.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationPayment extends Payment {

    private ParkingNotification notification;

    public NotificationPayment(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    public NotificationPayment(Parcel in) {
        super(in);
        this.notification = (ParkingNotification) in.readValue(ParkingNotification.class.getClassLoader());
    }

    /**
     * Typed as a Payment creator but always builds NotificationPayment, so parcels read through it
     * come back as this subclass with the notification restored.
     */
    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new NotificationPayment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new NotificationPayment[size];
        }
    };

    public ParkingNotification getNotification() {
        return notification;
    }

    public void setNotification(ParkingNotification notification) {
        this.notification = notification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.notification);
    }
}
