/*
 * Holds one installment option of a payment quotation; every amount is kept as a String rather
 * than a number, and coupon is a plain flag.
 */
package com.belrotia.domain.model.paymentquotation

data class InstallmentSimulation(
  val installment: Int,
  val installmentValue: String,
  val operationType: String,
  val totalValue: String,
  val cet: String,
  val additionalValue: String,
  val valueWithoutCoupon: String,
  val totalValueWithoutCoupon: String,
  val coupon: Boolean,
)
