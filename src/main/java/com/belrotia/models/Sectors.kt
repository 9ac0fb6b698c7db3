/*
 * Wraps a Parse object of the Sectors class, reading and writing each field through Parse get and
 * put calls under the companion's key names. The periods map is stored on the object as a JSON
 * string: Gson encodes it on write and decodes it on read. Parcelling carries only a marker int,
 * and the Creator answers with a new empty Sectors.
 */
package com.belrotia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quabenix.support.parse.models.ParseObject
import com.parse.ParseClassName

@ParseClassName("Sectors")
class Sectors() : ParseObject(), Parcelable {

    fun getEnabled() = getBoolean(KEY_ENABLED)

    fun setEnabled(enabled: Boolean) = put(KEY_ENABLED, enabled)

    fun getVehicleType() = getString(KEY_VEHICLE_TYPE)

    fun setVehicleType(vehicle: String?) = put(KEY_VEHICLE_TYPE, vehicle as String)

    fun getCity() = getParseObject(KEY_CITY) as City?

    fun setCity(city: City?) = put(KEY_CITY, city as City)

    fun getName() = getString(KEY_NAME)

    fun setName(name: String?) = put(KEY_NAME, name as String)

    fun getPeriods() = formatPeriodsJson(getString(KEY_PERIODS))

    fun setPeriods(periods: Map<String, Int>) {
        put(KEY_PERIODS, Gson().toJson(periods))
    }

    @Suppress("UNCHECKED_CAST")
    private fun formatPeriodsJson(periods: String): Map<String, Int> {
        // The anonymous TypeToken subclass keeps the Map<String, Int> type at runtime, so the
        // string {"a":1} decodes back to a map from a to 1.
        val type = object : TypeToken<Map<String, Int>>(){}.type
        return Gson().fromJson<Any>(periods, type) as Map<String, Int>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; the object is not restored from the parcel
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val KEY_ENABLED = "enabled"
        const val KEY_CITY = "city"
        const val KEY_VEHICLE_TYPE = "vehicleType"
        const val KEY_NAME = "name"
        const val KEY_PERIODS = "periods"

        /**
         * Android finds a Parcelable's creator through a static CREATOR field, which JvmField
         * exposes instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Sectors> = Creator()
    }

    class Creator : Parcelable.Creator<Sectors> {
        override fun createFromParcel(parcel: Parcel): Sectors {
            // Consumes the marker int written by writeToParcel, so the read position matches what
            // was written.
            parcel.readInt()
            return Sectors()
        }

        override fun newArray(size: Int): Array<Sectors?> = arrayOfNulls(size)
    }
}
