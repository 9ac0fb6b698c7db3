/*
 * Title and text pair that the detail adapter renders as one row.
 */
package com.belrotia.presentation.occupancyrate.detail

data class OccupancyRateDetailItemUiModel(
    val title: String,
    val text: String
)
