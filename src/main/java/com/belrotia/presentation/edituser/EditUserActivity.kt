/*
 * Screen for changing the user's own data or deleting the account, acting as a passive view for
 * EditUserPresenter. onCreate styles the system bars and sets the content. It then builds the
 * presenter from a Validator over the binding, a UserDataSource, a logout use case and a UI
 * mapper, registers it for lifecycle events and attaches this view. From then on the activity
 * forwards the save item and dialog answers to the presenter. The presenter drives the screen
 * through updateUiState, the e-mail warning, finishSuccessfully and navigateToLoginScreen.
 */
package com.belrotia.presentation.edituser

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.app.NotificationManagerCompat
import br.com.quabenix.support.validation.Validator
import com.belrotia.R
import com.belrotia.data.authentication.AuthenticationDataSource
import com.belrotia.data.user.UserDataSource
import com.belrotia.databinding.ActivityEditUserBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.extensions.setAccessibilityHintEventContentDesc
import com.belrotia.features.authentication.login.LoginActivity
import com.belrotia.features.authentication.usecase.LogoutUseCaseImpl
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.usernotifications.AndroidUserNotifications
import com.belrotia.presentation.util.BaseActivity

/**
 * Edits name, e-mail and phone of the user, and closes the account.
 */
class EditUserActivity : BaseActivity(), EditUserView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, EditUserActivity::class.java)
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditUserBinding.inflate(layoutInflater) }
    private lateinit var presenter: EditUserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isAtLeastRedVelvetCake holds, the window is drawn edge to edge with one style for
        // both bars, and the navigation bar's contrast scrim is turned off. Otherwise both bars
        // are painted white, the navigation bar only from Oreo on.
        if (isAtLeastRedVelvetCake()) {
            val style = getSystemBarStyle(true)
            enableEdgeToEdge(style, style)
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)
            if (isAtLeastOreo()) changeSystemNavbarColor(R.color.white)
        }
        binding.toolbarEditUser.applyStatusBarPadding()
        setAccessibilityEventTypeAnnouncement(getString(R.string.edit_user_content_desc))
        setContentView(binding.root)
        setupToolbar()

        // The logout use case and the notification wrapper receive the application context, so
        // they never hold a reference to this activity.
        presenter = EditUserPresenter(
            Validator(binding),
            UserDataSource(),
            LogoutUseCaseImpl(
                AuthenticationDataSource(applicationContext),
                AndroidUserNotifications(NotificationManagerCompat.from(applicationContext))
            ),
            EditUserUiMapperImpl()
        )
        // The button only opens the confirmation; the presenter hears about it only when Yes is
        // chosen.
        binding.btnDeleteuserEdituser.setOnClickListener { showDeleteUserQuestion() }
        setupLayoutForAccessibility()
        addLifecycleObserver(presenter)
        // Attached last, after the toolbar, listeners and hints are set, so whatever the presenter
        // pushes lands on a fully prepared screen.
        presenter.attachView(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar's up arrow through the back dispatcher, so it behaves like the system
        // back action.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edituserdata, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is handled here; every item still reaches super, which keeps its
        // default handling.
        if (item.itemId == R.id.edituserdata_save) presenter.onSaveSelected()
        return super.onOptionsItemSelected(item)
    }

    override fun updateUiState(uiModel: EditUserUiModel) {
        // The layout writes the edits back into this model, which the presenter saves.
        binding.uiModel = uiModel
        // Binds immediately rather than on the next frame, so the fields already show the new
        // model when this returns.
        binding.executePendingBindings()
    }

    /**
     * The action runs only for Yes; any other answer calls nothing.
     */
    override fun showEmailChangeWarning(confirmAction: () -> Unit) {
        VagoDialog.showQuestion(
            this,
            getText(R.string.all_message_warning_title),
            getText(R.string.edit_user_message_change_email_alert),
            getText(R.string.all_button_yes),
            getText(R.string.all_button_no)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) confirmAction()
        }
    }

    override fun navigateToLoginScreen() {
        startActivity(LoginActivity.createIntent(this))
        // Nothing of the signed-in screens stays behind the login.
        finishAffinity()
    }

    override fun finishSuccessfully() {
        showMessage(R.string.edit_user_message_data_successfully_saved)
        finish()
    }

    private fun showDeleteUserQuestion() {
        VagoDialog.showQuestion(
            this,
            getText(R.string.edit_user_message_title),
            getText(R.string.edit_user_message_text),
            getText(R.string.all_button_yes),
            getText(R.string.all_button_no)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) presenter.onDeleteUser()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarEditUser)
        supportActionBar?.apply {
            setTitle(R.string.registerdata_title)
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupLayoutForAccessibility() {
        binding.edtEditUserName.setAccessibilityHintEventContentDesc(getString(R.string.form_hint_name))
        binding.edtEditUserEmail.setAccessibilityHintEventContentDesc(getString(R.string.form_hint_email))
        binding.edtEditUserCpf.setAccessibilityHintEventContentDesc(getString(R.string.form_hint_cpf))
        binding.edtEditUserPhone.setAccessibilityHintEventContentDesc(getString(R.string.form_hint_phone))
    }
}
