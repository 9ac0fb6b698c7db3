/*
 * Builds a User entity from the registration form model, trimming the names and email and
 * unmasking the CPF and phone.
 */
package com.belrotia.data.mapper

import br.com.valnedex.shared.extensions.unmask
import com.belrotia.domain.mapper.UserMapper
import com.belrotia.features.authentication.register.UserDataUiModel
import com.belrotia.models.User

internal class UserMapperImpl : UserMapper<User> {

    /**
     * These characters are removed by unmask from the CPF and phone, so formatting dots, dashes,
     * parentheses and spaces are not stored.
     */
    private val unwantedChars = setOf(".", "(", ")", "-", " ")

    override fun toEntity(userDataUiModel: UserDataUiModel): User = User().apply {
        name = "${userDataUiModel.firstName.trim()} ${userDataUiModel.lastName.trim()}"
        cpf = userDataUiModel.cpf.unmask(unwantedChars)
        // The unmasked CPF doubles as the username, so both fields always hold the same value.
        username = userDataUiModel.cpf.unmask(unwantedChars)
        email = userDataUiModel.email.trim()
        phone = userDataUiModel.phone.unmask(unwantedChars)
        setPassword(userDataUiModel.password)
    }
}
