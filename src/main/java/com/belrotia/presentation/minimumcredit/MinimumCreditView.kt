/*
 * Callbacks the presenter uses to fill the amount field and report save outcomes.
 */
package com.belrotia.presentation.minimumcredit

import com.belrotia.arch.BaseView

interface MinimumCreditView : BaseView {
    fun setFormattedMinimumCreditText(text: String)
    fun showInvalidMinimumCreditUpdateDialog()
    fun showMinimumCreditSavedDialog()
}
