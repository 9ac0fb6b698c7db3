/*
 * Opens a web address in a Custom Tab from either an activity or a fragment. Both extensions call
 * one private helper, passing the host's context and its BaseView so that a failure can be shown
 * to the user.
 */
package com.belrotia.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent

import com.belrotia.R
import com.belrotia.arch.BaseView
import com.belrotia.presentation.util.BaseActivity
import com.belrotia.presentation.util.BaseFragment

fun BaseActivity.openUrl(url: String) = openUrl(this, url, this)

fun BaseFragment.openUrl(url: String) = openUrl(requireContext(), url, this)

private fun openUrl(context: Context, url: String, view: BaseView) {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    // Assigning the flags replaces any flags the builder set, and NO_HISTORY keeps the tab's
    // activity out of the back stack once the user leaves it.
    customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    try {
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (anfe: ActivityNotFoundException) {
        Log.d("OpenUrlBrowserExtension", "Have not browser installed")
        view.showMessage(R.string.all_error_no_browser)
    }
}
