/*
 * Screen for editing the user's minimum credit. The activity builds the layout, the toolbar and
 * one shared warning dialog, then hands control to MinimumCreditPresenter. Typed amounts flow
 * through CurrencyTextWatcher into the presenter, and the save button asks the presenter to
 * persist them. The presenter calls back through MinimumCreditView to fill the field or show a
 * dialog, so it is attached only after setupView has installed the watcher.
 */
package com.belrotia.presentation.minimumcredit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.belrotia.R
import com.belrotia.data.user.UserDataSource
import com.belrotia.databinding.ActivityMinimumCreditBinding
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.util.BaseActivity
import com.belrotia.presentation.util.CurrencyTextWatcher
import io.reactivex.disposables.CompositeDisposable

class MinimumCreditActivity : BaseActivity(), MinimumCreditView {

    /**
     * The binding is read only from this activity's UI callbacks, so the lazy skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMinimumCreditBinding.inflate(layoutInflater) }
    private val presenter by lazy { MinimumCreditPresenter(UserDataSource(), CompositeDisposable()) }
    /**
     * One dialog serves both outcomes, and each show method sets its own message and click
     * listener before showing.
     */
    private val vagoDialog: VagoDialog by lazy {
        VagoDialog(this).apply {
            setTitle(R.string.all_message_warning_title)
            getButton(DialogInterface.BUTTON_POSITIVE)?.text = getString(R.string.all_button_ok)
            getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge with light bar styling where isAtLeastRedVelvetCake holds; otherwise the
        // bars are painted white, and the navigation bar only from Oreo up.
        if (isAtLeastRedVelvetCake()) {
            val systemBarStyle = getSystemBarStyle(isLightMode = true)
            enableEdgeToEdge(statusBarStyle = systemBarStyle, navigationBarStyle = systemBarStyle)
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)

            if (isAtLeastOreo()) {
                changeSystemNavbarColor(R.color.white)
            }
        }

        binding.toolbarMinimumCredit.applyStatusBarPadding()
        binding.btnMinimumCreditSave.applySystemNavigationBarMargin()
        setAccessibilityEventTypeAnnouncement(getString(R.string.minimum_credit_content_desc))

        setContentView(binding.root)
        setupToolbar()
        setupView()

        // The order matters: setupInitialMinimumCredit calls the view, so the view must be
        // attached first.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
        presenter.setupInitialMinimumCredit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar's up arrow through the back dispatcher so it acts like system back;
        // returning true marks it handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun setFormattedMinimumCreditText(text: String) {
        binding.edtMinimumCredit.setText(text)
    }

    override fun showInvalidMinimumCreditUpdateDialog() {
        vagoDialog.apply {
            setMessage(getString(R.string.minimum_credit_message_invalid_credit_warning))
            // Passing null replaces any finish action left by an earlier saved dialog, so
            // dismissing this warning keeps the screen open.
            setOnClickListener(null)
            show()
        }
    }

    override fun showMinimumCreditSavedDialog() {
        vagoDialog.apply {
            setMessage(getString(R.string.minimum_credit_message_credit_saved))
            // After a successful save, confirming the dialog closes the screen.
            setOnClickListener { _, _ -> finish() }
            show()
        }
    }

    private fun setupToolbar() {
        binding.toolbarMinimumCredit.apply {
            setTitle(R.string.minimum_credit_title)
            setSupportActionBar(this)
        }

        supportActionBar?.apply {
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupView() {
        binding.txtMinimumCreditInfoMessage.setText(R.string.minimum_credit_label_description)
        // Each edit hands the watcher's integer amount to the presenter, which keeps it as the
        // pending value compared on save.
        binding.edtMinimumCredit.addTextChangedListener(
            CurrencyTextWatcher(binding.edtMinimumCredit) { presenter.updateCurrentMinimumCredit(it) }
        )
        binding.btnMinimumCreditSave.setOnClickListener { presenter.onSaveSelected() }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, MinimumCreditActivity::class.java)
    }
}
