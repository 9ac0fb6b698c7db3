/*
 * Holds the Pix QR code string and an integer expires_in, parsed by Gson.
 */
package com.belrotia.models.payment

import com.google.gson.annotations.SerializedName

data class VehicleDebtsPixPaymentResponse(
    @SerializedName("qr_code_string") val qrCode: String,
    @SerializedName("expires_in") val expiresIn: Int
)
