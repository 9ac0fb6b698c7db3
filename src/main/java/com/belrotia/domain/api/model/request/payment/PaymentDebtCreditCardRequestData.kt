/*
 * Packs the card-payment fields into one read-only map, built once at construction, whose keys are
 * the snake_case names a caller sends along with the values.
 */
package com.belrotia.domain.api.model.request.payment

import java.math.BigDecimal

class PaymentDebtCreditCardRequestData(
  description: String,
  invoiceCodes: List<Int>,
  order: Int,
  installments: Int,
  paymentValue: BigDecimal,
  securityCode: String,
  cardNumber: String,
  expirationYear: String,
  expirationMonth: String,
  cpf: String,
  holderName: String,
  userBirthDate: String,
) {

  @JvmField
  val params: Map<String, Any> = mapOf(
    "description" to description,
    "invoice_codes" to invoiceCodes,
    "order" to order,
    "installments" to installments,
    "payment_value" to paymentValue,
    "security_code" to securityCode,
    "card_number" to cardNumber,
    "expiration_year" to expirationYear,
    "expiration_month" to expirationMonth,
    "cpf" to cpf,
    "holder_name" to holderName,
    "birth_date" to userBirthDate,
  )
}
