/*
 * Carries the Pix QR code, its expiry in minutes and the amount text as a Parcelable, writing and
 * reading the three fields in the same order.
 */
package com.belrotia.presentation.vehicledebts.payment.pix

import android.os.Parcel
import android.os.Parcelable

data class VehicleDebtsPixPaymentUiModel(
    val qrCode: String,
    val expiresInMinutes: Int,
    val valueToPay: String
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them, and a null string fails here
     * with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(qrCode)
        writeInt(expiresInMinutes)
        writeString(valueToPay)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<VehicleDebtsPixPaymentUiModel> {
        override fun createFromParcel(parcel: Parcel) =
            VehicleDebtsPixPaymentUiModel(parcel)
        override fun newArray(size: Int): Array<VehicleDebtsPixPaymentUiModel?> = arrayOfNulls(size)
    }
}
