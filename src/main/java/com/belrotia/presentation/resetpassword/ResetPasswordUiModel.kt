/*
 * Mutable holder for the form's old, new and confirmation passwords.
 */
package com.belrotia.presentation.resetpassword

class ResetPasswordUiModel(
    var oldPassword: String,
    var newPassword: String,
    var passwordConfirmation: String
)
