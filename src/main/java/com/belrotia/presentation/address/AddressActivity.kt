/*
 * Hosts the address editing form. It sets up the system bars and toolbar, binds an AddressUiModel
 * to the layout, and passes user events to an AddressPresenter that it creates and registers as a
 * lifecycle observer. Zip-code edits, the save menu item and back navigation all go to the
 * presenter, which answers through the AddressView callbacks: updateUiState rebinds the model,
 * showLeaveWarning and showSuccessMessage open dialogs, and close finishes the activity. The
 * result starts as RESULT_CANCELED and becomes RESULT_OK only through close(true). Field text is
 * kept in the saved-state bundle and written back into the model on restore.
 */
package com.belrotia.presentation.address

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import br.com.quabenix.support.validation.Validator
import com.belrotia.R
import com.belrotia.data.address.AddressDataSource
import com.belrotia.databinding.ActivityAddressBinding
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

class AddressActivity : BaseActivity(), AddressView {

    companion object {
        /**
         * JvmStatic lets Java callers write AddressActivity.createIntent(context) without going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AddressActivity::class.java)
    }

    /**
     * Kept as a field so updateUiState can detach and reattach this same watcher instance.
     */
    private lateinit var zipCodeListener: TextWatcher
    /**
     * False until the first onSaveInstanceState call.
     */
    private var saveUiState = false
    /**
     * Lazy without locking; it is first created in onCreate, where the toolbar padding touches it
     * before setContentView uses its root.
     */
    private val binding: ActivityAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddressBinding.inflate(layoutInflater)
    }
    private lateinit var presenter: AddressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The newer-version branch draws edge to edge with one style for both bars. The older
        // branch colors the status bar white, and the navigation bar only from Oreo on.
        if (isAtLeastRedVelvetCake()) {
            val systemBarStyle = getSystemBarStyle(true)
            enableEdgeToEdge(
                statusBarStyle = systemBarStyle,
                navigationBarStyle = systemBarStyle
            )

            // Stops the system from adding a contrast scrim behind the navigation bar, so the
            // chosen bar style shows as set.
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)
            if (isAtLeastOreo()) {
                changeSystemNavbarColor(R.color.white)
            }
        }
        setOnBackPressedCallback()
        binding.toolbarAddress.applyStatusBarPadding()

        val accessibleText: String = getString(R.string.address_content_desc)
        setAccessibilityEventTypeAnnouncement(accessibleText)

        // Set early so that every finish other than close(true), including the leave warning's
        // close(false), reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        // A fresh model is bound before the presenter and watcher exist; onRestoreInstanceState
        // later reads it with !!, which relies on this assignment.
        binding.uiModel = AddressUiModel()
        setContentView(binding.root)
        setTitle(R.string.address_title)

        setSupportActionBar(binding.toolbarAddress)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.all_back_content_desc))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The presenter gets a Validator built over the binding and a new AddressDataSource. It is
        // added as a lifecycle observer before attachView.
        presenter = AddressPresenter(Validator(binding), AddressDataSource())

        addLifecycleObserver(presenter)
        presenter.attachView(this)

        // Only afterTextChanged does any work, and it passes the whole current model rather than
        // the edited text to the presenter.
        zipCodeListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.uiModel?.let {
                    presenter.onZipCodeChanged(it)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        binding.edtAddressZipcode.addTextChangedListener(zipCodeListener)
        setupLayoutForAccessibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once set, this flag stays true for the rest of this instance and is reported by
        // isSaveUiState.
        saveUiState = true

        outState.putString("bindingZipcode", binding.edtAddressZipcode.text.toString())
        outState.putString("bindingStreet", binding.edtAddressStreet.text.toString())
        outState.putString(
            "bindingNeighborhood",
            binding.edtAddressNeighborhood.text.toString()
        )
        outState.putString("bindingNumber", binding.edtAddressNumber.text.toString())
        outState.putString("bindingOther", binding.edtAddressOther.text.toString())
        outState.putString("bindingCity", binding.edtAddressCity.text.toString())
        outState.putString("bindingState", binding.edtAddressState.text.toString())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The presenter first returns the model to bind, and then the saved strings overwrite its
        // fields; a missing key becomes "". This runs after onCreate, so uiModel is already set.
        binding.uiModel = presenter.disableFieldsInEditingProcess(binding.uiModel!!)

        binding.uiModel?.apply {
            zipCode = savedInstanceState.getString("bindingZipcode") ?: ""
            street = savedInstanceState.getString("bindingStreet") ?: ""
            neighborhood = savedInstanceState.getString("bindingNeighborhood") ?: ""
            houseNumber = savedInstanceState.getString("bindingNumber") ?: ""
            addressOther = savedInstanceState.getString("bindingOther") ?: ""
            city = savedInstanceState.getString("bindingCity") ?: ""
            state = savedInstanceState.getString("bindingState") ?: ""
        }
        // Pushes the restored values into the views now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.address, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item consumes the event even when uiModel is null; other items go to the
        // superclass.
        return if (item.itemId == R.id.address_save) {
            binding.uiModel?.let {
                presenter.onSaveSelected(it)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends toolbar Up through the dispatcher so it reaches the callback registered in
        // setOnBackPressedCallback, rather than finishing the activity directly.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun updateUiState(uiModel: AddressUiModel) {
        // The watcher is detached while rebinding so that text written by the binding into the zip
        // field does not call onZipCodeChanged back into the presenter.
        binding.edtAddressZipcode.removeTextChangedListener(zipCodeListener)
        binding.uiModel = uiModel
        binding.executePendingBindings()
        binding.edtAddressZipcode.addTextChangedListener(zipCodeListener)
    }

    override fun showLeaveWarning() {
        VagoDialog.showQuestion(
            this,
            getText(R.string.address_message_dismiss_title),
            getText(R.string.address_message_dismiss),
            getText(R.string.address_message_leave_button),
            getText(R.string.all_button_cancel)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Leaving without saving keeps the RESULT_CANCELED result set in onCreate.
                close(false)
            }
        }
    }

    override fun showSuccessMessage() {
        VagoDialog.showInfo(
            this,
            "",
            getString(R.string.address_message_success),
            getText(R.string.all_button_ok)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // OK on the success dialog sets RESULT_OK before finishing.
                close(true)
            }
        }
    }

    override fun close(withSuccess: Boolean) {
        if (withSuccess) {
            setResult(Activity.RESULT_OK)
        }
        // finish() runs in both cases; with false, the earlier RESULT_CANCELED stands.
        finish()
    }

    override val isSaveUiState: Boolean get() {
        return saveUiState
    }

    private fun setOnBackPressedCallback() {
        // The enabled callback is tied to this activity's lifecycle, so system back and Up both
        // reach presenter.onLeaveAction, and the activity does not finish on its own here.
        onBackPressedDispatcher.addCallback(
            this,
            true
        ) { presenter.onLeaveAction() }
    }

    private fun setupLayoutForAccessibility() {
        // Each field's hint string is set as its accessibility description through the extension.
        binding.edtAddressZipcode.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_zip_code))
        binding.edtAddressCity.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_city))
        binding.edtAddressNeighborhood.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_neighborhood))
        binding.edtAddressState.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_state))
        binding.edtAddressNumber.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_house_number))
        binding.edtAddressStreet.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_street))
        binding.edtAddressOther.setAccessibilityHintEventContentDesc(getString(R.string.address_hint_address_other))
    }
}
