/*
 * Extends Payment with the id of the invoice it pays, and carries that id through a Parcel.
 */
package com.belrotia.data.model

import android.os.Parcel
import android.os.Parcelable
import com.belrotia.models.Payment

class OccupancyRatePayment : Payment {

    /**
     * Must be assigned before writeToParcel runs, or the lateinit access throws.
     */
    lateinit var occupancyRateInvoiceId: String

    constructor(paymentType: Payment.Type) : super(paymentType)

    constructor(parcelIn: Parcel) : super(parcelIn) {
        // Reads the id after the superclass fields, in the same order writeToParcel writes them;
        // if the orders differ, wrong data is read.
        occupancyRateInvoiceId = parcelIn.readValue(OccupancyRatePayment::class.java.classLoader) as String
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(occupancyRateInvoiceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            // Every parcel is rebuilt as an OccupancyRatePayment, keeping the invoice id.
            override fun createFromParcel(source: Parcel): Payment = OccupancyRatePayment(source)

            @Suppress("UNCHECKED_CAST")
            override fun newArray(size: Int): Array<Payment?> =
                arrayOfNulls<OccupancyRatePayment>(size) as Array<Payment?>
        }
    }
}
