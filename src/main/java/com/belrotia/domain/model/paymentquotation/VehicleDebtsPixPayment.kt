/*
 * Carries the Pix QR code string together with its lifetime, counted in seconds.
 */
package com.belrotia.domain.model.paymentquotation

data class VehicleDebtsPixPayment(
  val qrCode: String,
  val expiresInSeconds: Int,
)
