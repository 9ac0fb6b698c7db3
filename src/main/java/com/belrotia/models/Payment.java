/*
 * Holds one checkout as a Parcelable so it can move between screens. The type is fixed when the
 * object is built, while the amount and the chosen card are filled in later through setters.
 * writeToParcel writes the type's name, the float value and the card. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.belrotia.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One checkout passed between the payment screens: what is paid, the amount and the chosen card.
 * Subclasses write their own fields after these.
 */
public class Payment implements Parcelable {

    public enum Type {
        CREDIT, PARKING_NOTIFICATION, OCCUPANCY_RATE
    }

    public enum Method {
        CREDIT_CARD, PIX
    }

    private final Type type;
    private float value;
    private Card card;

    public Payment(Type type) {
        this.type = type;
    }

    // Reads the fields in the order writeToParcel writes them.
    public Payment(Parcel in) {
        // Type.valueOf throws for any name that is not one of the constants, so only names written
        // by writeToParcel can be read here.
        this.type = Type.valueOf(in.readString());
        this.value = in.readFloat();
        this.card = in.readParcelable(Card.class.getClassLoader());
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    public Type getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeFloat(value);
        // The card goes through Parse's own parcelling, which keeps its fetched fields.
        dest.writeParcelable(card, flags);
    }
}
