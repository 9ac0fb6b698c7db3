/*
 * Mutable profile fields, so changes made on a shared instance are seen by every holder.
 */
package com.belrotia.presentation.edituser

data class EditUserUiModel(var name: String,
                           var email: String,
                           var cpf: String,
                           var phone: String)
