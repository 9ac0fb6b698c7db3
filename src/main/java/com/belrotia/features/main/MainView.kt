/*
 * Adds to BaseView the callback that shows the updated-terms dialog.
 */
package com.belrotia.features.main

import com.belrotia.arch.BaseView

interface MainView : BaseView {
    fun showDialogUpdateTermsToOldUsers()
}
