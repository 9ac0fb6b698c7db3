package com.belrotia.presentation.occupancyrate.detail

/**
 * One label and content row in the invoice detail list.
 */
data class OccupancyRateDetailItemUiModel(
    val label: String,
    val content: String
)
