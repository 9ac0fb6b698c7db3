/*
 * Mutable form state that the presenter and view pass back and forth; text fields start empty and
 * every field starts editable.
 */
package com.belrotia.presentation.address

data class AddressUiModel(
    var zipCode: String = "",
    var street: String = "",
    var neighborhood: String = "",
    var houseNumber: String = "",
    var addressOther: String = "",
    var city: String = "",
    var state: String = "",
    var isStreetEditable: Boolean = true,
    var isNeighborhoodEditable: Boolean = true,
    var isCityEditable: Boolean = true,
    var isStateEditable: Boolean = true
)
