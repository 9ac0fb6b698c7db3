/*
 * Generic contract that turns registration form data, a UserDataUiModel, into an entity of type T.
 */
package com.belrotia.domain.mapper

import com.belrotia.features.authentication.register.UserDataUiModel

interface UserMapper<T> {
  fun toEntity(userDataUiModel: UserDataUiModel): T
}
