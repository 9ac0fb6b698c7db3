/*
 * Copies a user's name, email, cpf and phone field for field into a new EditUserUiModel.
 */
package com.belrotia.presentation.edituser

import com.belrotia.data.Mapper
import com.belrotia.models.User

class EditUserUiMapperImpl : Mapper<User, EditUserUiModel> {

    override fun map(source: User): EditUserUiModel {
        return EditUserUiModel(
            name = source.name,
            email = source.email,
            cpf = source.cpf,
            phone = source.phone
        )
    }
}
