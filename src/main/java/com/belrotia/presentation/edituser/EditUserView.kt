/*
 * Screen contract the edit-user presenter calls to show data, confirm an email change and leave.
 */
package com.belrotia.presentation.edituser

import com.belrotia.arch.BaseView

interface EditUserView : BaseView {

    fun updateUiState(uiModel: EditUserUiModel)

    fun showEmailChangeWarning(confirmAction: () -> Unit)

    fun navigateToLoginScreen()

    fun finishSuccessfully()
}
