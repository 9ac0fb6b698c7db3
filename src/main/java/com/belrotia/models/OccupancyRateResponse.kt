/*
 * Holds one charge record that Gson reads from a JSON object, mapping each snake_case key onto a
 * Kotlin property through SerializedName. Parsing the date fields into LocalDateTime depends on
 * how the Gson instance in use handles that type.
 */
package com.belrotia.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Gson fills properties by reflection, so a non-nullable property can still end up null if its key
 * is missing. The ? types are the only fields declared as possibly absent.
 */
data class OccupancyRateResponse(

    @SerializedName("value")
    val valueInCents: Int,

    @SerializedName("id")
    val id: String,

    @SerializedName("city_name")
    val cityName: String,

    @SerializedName("payment_type")
    val paymentType: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("date_start")
    val dateStart: LocalDateTime,

    @SerializedName("date_end")
    val dateEnd: LocalDateTime,

    @SerializedName("created_at")
    val createdAt: LocalDateTime,

    @SerializedName("due_date")
    val dueDate: LocalDateTime,

    @SerializedName("plate")
    val vehiclePlate: String?,

    @SerializedName("date_paid")
    val datePaid: LocalDateTime?,

    @SerializedName("payment_origin")
    val paymentOrigin: String?,

    @SerializedName("payment_method")
    val paymentMethod: String?,

    @SerializedName("observation")
    val observation: String?,

    @SerializedName("status")
    val status: String,

    @SerializedName("allowed_to_pay")
    val allowedToPay: Boolean,

    @SerializedName("city_id")
    val cityId: String,

    @SerializedName("identification")
    val identification: String

)
