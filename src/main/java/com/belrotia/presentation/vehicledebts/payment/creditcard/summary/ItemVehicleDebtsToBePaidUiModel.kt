/*
 * Carries the display data for one debt row, with the amount and due date already formatted as
 * strings for binding.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

data class ItemVehicleDebtsToBePaidUiModel(
    val plate: String,
    val vehicleModel: String,
    val vehicleType: String,
    val description: String,
    val invoiceCode: Int,
    val amountCurrencyFormatted: String,
    val dueDate: String,
    val debtStatus: String
)
