/*
 * Contract CreditPresenter drives: page navigation, opening the address screen and showing the
 * blocked-feature dialog.
 */
package com.belrotia.presentation.credit

import com.belrotia.arch.BaseView
import com.belrotia.models.ServerConfiguration

interface CreditView : BaseView {
    fun goToBuy()
    fun goToExtract()
    fun goToNotifications()
    fun navigateToAddress()
    fun showBlockedMessage(serverConfiguration:ServerConfiguration)
}
