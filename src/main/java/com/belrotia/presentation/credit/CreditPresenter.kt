/*
 * Translates view clicks into navigation calls on CreditView and guards the notifications page
 * with the BLOCK_MENU_NOTIFICATION server toggle. Every method calls back into the attached view,
 * so attachView must run before any click reaches it.
 */
package com.belrotia.presentation.credit

import com.belrotia.arch.Presenter
import com.belrotia.domain.repositories.config.ServerConfigRepository
import com.belrotia.models.ToggleFeature

class CreditPresenter(private val serverConfigRepository: ServerConfigRepository) : Presenter<CreditView>(CreditView::class.java) {

    fun onClickBuy() {
        view.goToBuy()
    }

    fun onClickExtract() {
        view.goToExtract()
    }

    fun onClickNotification() {
        view.goToNotifications()
    }

    /**
     * An enabled toggle means blocked: the view shows the configured message and gets true, so it
     * must not navigate.
     */
    fun verifyBlockRemoteConfig(): Boolean {
        val serverConfig = serverConfigRepository.getConfigurationFor(ToggleFeature.BLOCK_MENU_NOTIFICATION)
        if (serverConfig.isEnabled) {
            view.showBlockedMessage(serverConfig)
            return true
        }
        return false
    }

    fun onSelectAddress() {
        view.navigateToAddress()
    }
}
