/*
 * One installment row: its count plus already formatted value and total texts.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

data class ItemInstallmentSimulationUiModel(
    val installment: Int,
    val installmentValue: String,
    val installmentTotal: String,
)
