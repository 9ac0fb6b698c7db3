/*
 * Gathers the Pix payment fields into a read-only snake_case-keyed map built at construction; it
 * adds original_value and carries no card, holder or installment data.
 */
package com.belrotia.domain.api.model.request.payment

import java.math.BigDecimal

class PaymentDebtPixRequestData(
  description: String,
  invoiceCodes: List<Int>,
  order: Int,
  paymentValue: BigDecimal,
  originalValue: BigDecimal,
  userBirthDate: String,
) {

  val params: Map<String, Any> = mapOf(
    "description" to description,
    "invoice_codes" to invoiceCodes,
    "order" to order,
    "payment_value" to paymentValue,
    "original_value" to originalValue,
    "birth_date" to userBirthDate,
  )
}
