/*
 * Pairs the principal, kept as a String, with the list of installment options offered.
 */
package com.belrotia.domain.model.paymentquotation

data class PaymentDebtQuotation(
  val principal: String,
  val installmentSimulations: List<InstallmentSimulation>,
)
