/*
 * Holds the registration form values a user enters, including the password.
 */
package com.belrotia.features.authentication.register

data class UserDataUiModel(
    val firstName: String,
    val lastName: String,
    val cpf: String,
    val email: String,
    val phone: String,
    val password: String
)
