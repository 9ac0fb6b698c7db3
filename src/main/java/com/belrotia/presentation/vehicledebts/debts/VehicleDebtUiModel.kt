/*
 * Holds one vehicle debt's display fields, every one typed as a String.
 */
package com.belrotia.presentation.vehicledebts.debts

data class VehicleDebtUiModel(
    val id: String,
    val type: String,
    val plate: String,
    val code: String,
    val value: String,
    val expirationDate: String,
    val status: String
)
