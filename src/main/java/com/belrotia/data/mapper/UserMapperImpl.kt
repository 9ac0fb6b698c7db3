package com.belrotia.data.mapper

import br.com.valnedex.shared.extensions.unmask
import com.belrotia.domain.mapper.UserMapper
import com.belrotia.features.authentication.register.UserDataUiModel
import com.belrotia.models.User

internal class UserMapperImpl : UserMapper<User> {

    private val unwantedChars = setOf(".", "(", ")", "-", " ")

    override fun toEntity(userDataUiModel: UserDataUiModel): User = User().apply {
        name = "${userDataUiModel.firstName.trim()} ${userDataUiModel.lastName.trim()}"
        cpf = unmask(userDataUiModel.cpf, unwantedChars)
        username = unmask(userDataUiModel.cpf, unwantedChars)
        email = userDataUiModel.email.trim()
        phone = unmask(userDataUiModel.phone, unwantedChars)
        password = userDataUiModel.password
    }
}
