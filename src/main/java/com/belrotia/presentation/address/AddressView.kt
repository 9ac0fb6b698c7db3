package com.belrotia.presentation.address

import com.belrotia.arch.BaseView

/**
 * Screen callbacks AddressPresenter uses for form state, success, leave warnings and closing.
 */
interface AddressView : BaseView {
    val isSaveUiState: Boolean
    fun updateUiState(uiModel: AddressUiModel)
    fun showSuccessMessage()
    fun showLeaveWarning()
    fun close(withSuccess: Boolean)
}
