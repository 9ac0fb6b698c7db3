/*
 * Shows the about screen. onCreate styles the system bars, attaches the lazily inflated layout and
 * makes its toolbar the action bar with an up arrow, and up presses go to the back dispatcher. Two
 * public handlers that take a View open an email chooser and a browser custom tab, and the second
 * shows an error string when no app can handle the link. Other code starts the screen through
 * createIntent.
 */
package com.belrotia.presentation.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

import com.belrotia.R
import com.belrotia.databinding.ActivityAboutBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.presentation.util.BaseActivity

import kotlin.LazyThreadSafetyMode

class AboutActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the toolbar padding call in onCreate; NONE skips locking
     * because only the main thread reads it.
     */
    private val binding: ActivityAboutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Newer releases draw edge to edge with one shared bar style and turn off the system
        // contrast scrim behind the navigation bar; older ones paint the bars white, the
        // navigation bar only from Oreo on.
        if (isAtLeastRedVelvetCake()) {
            val systemBarStyle = getSystemBarStyle(true)
            enableEdgeToEdge(
                navigationBarStyle = systemBarStyle,
                statusBarStyle = systemBarStyle,
            )
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)

            if (isAtLeastOreo()) {
                changeSystemNavbarColor(R.color.white)
            }
        }
        binding.toolbarAbout.applyStatusBarPadding()
        setAccessibilityEventTypeAnnouncement(getString(R.string.about_content_desc))

        setContentView(binding.root)
        with(binding.toolbarAbout) {
            setTitle(R.string.about_title)
            // The toolbar has to be the support action bar first, or supportActionBar below is
            // null and no up arrow is set.
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up uses the same back handling as the system back gesture; returning true marks the
        // press as handled.
        onBackPressedDispatcher.onBackPressed()

        return true
    }

    fun onClickEmail(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The address is percent-encoded so the mailto URI stays valid, and ACTION_SENDTO with
            // mailto targets email apps in the chooser.
            data = "mailto:${Uri.encode("support@contact.example")}".toUri()
        }

        startActivity(Intent.createChooser(intent, getText(R.string.about_share_send_email)))
    }

    fun onClickIcons8Link(@Suppress("UNUSED_PARAMETER") view: View) {
        val customTabsIntent = CustomTabsIntent.Builder().build()

        try {
            customTabsIntent.launchUrl(this, "https://icons8.com".toUri())
        } catch (exception: ActivityNotFoundException) {
            val error = getString(R.string.all_error_no_browser)
            showMessage(error)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java code call this on the class directly.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
        ): Intent = Intent(context, AboutActivity::class.java)
    }
}
