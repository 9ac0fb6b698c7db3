/*
 * Holds one installment option: its count and its pre-formatted per-installment, total and
 * additional currency strings.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

data class InstallmentSimulationUiModel(
    val installment: Int,
    val installmentValueCurrencyFormatted: String,
    val totalValueCurrencyFormatted: String,
    val additionalValueCurrencyFormatted: String
)
