/*
 * Hosts the password reset form. onCreate inflates the bound layout and styles the system bars. It
 * then builds a presenter from a validator over the binding and an authentication data source,
 * registers it as a lifecycle observer and attaches itself as its view. The toolbar's ok item
 * hands the bound ResetPasswordUiModel to the presenter, which calls back finishWithSuccess to
 * show a dialog whose button closes the screen. The lateinit presenter must be assigned in
 * onCreate before any menu selection reaches it.
 */
package com.belrotia.presentation.resetpassword

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import br.com.quabenix.support.validation.Validator
import com.belrotia.R
import com.belrotia.data.authentication.AuthenticationDataSource
import com.belrotia.databinding.ActivityResetPasswordBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.extensions.setAccessibilityHintEventContentDesc
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.util.BaseActivity

class ResetPasswordActivity : BaseActivity(),
    ResetPasswordView {

    /**
     * Components
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ResetPasswordPresenter

    /**
     * Activity lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbarResetPassword.applyStatusBarPadding()

        setAccessibilityEventTypeAnnouncement(getString(R.string.reset_password_content_desc))

        // When isAtLeastRedVelvetCake holds, the screen draws edge to edge with light bar styles
        // and no forced navigation-bar contrast. Otherwise the bars are tinted white, and the
        // navigation bar is tinted only where isAtLeastOreo holds.
        if (isAtLeastRedVelvetCake()) {
            enableEdgeToEdge(
                statusBarStyle = getSystemBarStyle(true),
                navigationBarStyle = getSystemBarStyle(true)
            )
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white, true)

            if (isAtLeastOreo()) {
                changeSystemNavbarColor(R.color.white, true)
            }
        }

        // The presenter's validate call on this validator gates every save request.
        val validator = Validator(binding)

        val applicationContext = applicationContext

        val repository = AuthenticationDataSource(applicationContext)

        presenter = ResetPasswordPresenter(validator, repository)

        setupToolbar()
        setupView()
        setupLayoutForAccessibility()

        // Both calls come after the presenter is assigned and the views are set up, since both use
        // the lateinit field.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
    }

    /**
     * Toolbar
     */
    override fun onSupportNavigateUp(): Boolean {
        // Routes the up arrow through the back dispatcher, so registered back callbacks run just
        // as for a system back.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reset_password, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With a null uiModel the save is skipped; setupView sets one in onCreate. The event
            // still goes on to super afterwards.
            R.id.resetpassword_ok -> binding.uiModel?.let(presenter::onSelectSave)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Setup view
     */
    override fun finishWithSuccess() {
        VagoDialog(this).apply {
            setMessage(R.string.resetpassword_message_success)
            // The negative button is hidden and the positive one relabelled; the listener ignores
            // both of its arguments and finishes the activity.
            getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
            getButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_ok)
            setOnClickListener { _, _ ->
                finish()
            }
        }.show()
    }

    private fun setupToolbar() {
        binding.toolbarResetPassword.apply {
            title = getString(R.string.resetpassword_title)
            // setSupportActionBar comes first, since supportActionBar has nothing to configure
            // until then.
            setSupportActionBar(this)
            supportActionBar?.setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupView() {
        // Starts all three fields empty, so the ok item always has a model to pass.
        binding.uiModel = ResetPasswordUiModel("", "", "")
    }

    private fun setupLayoutForAccessibility() {
        // Each password field gets its hint text as its accessibility description.
        binding.edtResetPasswordCurrent.apply {
            setAccessibilityHintEventContentDesc(getString(R.string.form_hint_current_password))
        }
        binding.edtResetPasswordNew.apply {
            setAccessibilityHintEventContentDesc(getString(R.string.form_hint_new_password))
        }
        binding.edtResetPasswordConfirmation.apply {
            setAccessibilityHintEventContentDesc(getString(R.string.form_hint_password_confirmation))
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }
    }
}
