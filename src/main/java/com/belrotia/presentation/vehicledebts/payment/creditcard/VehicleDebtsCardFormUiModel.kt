/*
 * Holds the credit card form's entered values, all starting empty or zero and mutable in place.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard

data class VehicleDebtsCardFormUiModel(
    var number: String = "",
    var name: String = "",
    var flagIconId: Int = 0,
    var expiration: String = "",
    var cardSecureCode: String = "",
    var cpf: String = "",
    var cardFlag: String = ""
)
