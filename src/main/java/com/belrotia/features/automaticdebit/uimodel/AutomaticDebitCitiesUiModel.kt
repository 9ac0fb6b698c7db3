/*
 * Wraps a City with a mutable selection flag and makes the pair Parcelable so it can travel in
 * Bundles and Intents. writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.belrotia.features.automaticdebit.uimodel

import android.os.Parcel
import android.os.Parcelable

import com.belrotia.models.City

data class AutomaticDebitCitiesUiModel(
    val cities: City,
    var isChecked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cities, flags)
        // The flag is written as an int, 1 for checked and 0 otherwise. Reading treats any
        // non-zero value as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutomaticDebitCitiesUiModel> {
        override fun createFromParcel(parcel: Parcel): AutomaticDebitCitiesUiModel {
            return AutomaticDebitCitiesUiModel(
                parcel.readParcelable(AutomaticDebitCitiesUiModel::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AutomaticDebitCitiesUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
