/*
 * Collects credit card payment data for vehicle debts and moves on to the installments screen.
 * Each field's text watcher pushes the text to the presenter after every edit. The presenter gets
 * a fresh VehicleDebtsCardFormUiModel and the flow state held by the host activity. Tapping next
 * goes to the presenter, which may call validateData back. Only when the validator passes does
 * navigation go back through the presenter to navigateToCreditCardInstallments.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.belrotia.R
import com.belrotia.databinding.FragmentVehicleDebtsCreditCardFormBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.extensions.setAccessibilityHintEventContentDesc
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentActivity
import com.belrotia.presentation.vehicledebts.payment.creditcard.installments.CreditCardInstallmentsFragment
import com.belrotia.shared.InputMethodHelper
import br.com.quabenix.support.validation.Validator

class VehicleDebtsCreditCardFormFragment :
    BaseFragment(R.layout.fragment_vehicle_debts_credit_card_form), VehicleDebtsCreditCardFormView {

    private val binding: FragmentVehicleDebtsCreditCardFormBinding by viewBinding(
        FragmentVehicleDebtsCreditCardFormBinding::bind
    )

    /**
     * Built on first use. The host activity must be a VehicleDebtsPaymentActivity, or the cast
     * throws.
     */
    private val presenter by lazy {
        VehicleDebtsCreditCardFormPresenter(
            VehicleDebtsCardFormUiModel(),
            (activity as VehicleDebtsPaymentActivity).vehicleDebtsPaymentFlowStateImpl
        )
    }

    private val validator by lazy { Validator(binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().setAccessibilityEventTypeAnnouncement(getString(R.string.vehicle_debts_credit_card_form_desc))

        super.onViewCreated(view, savedInstanceState)
        // The presenter must observe the lifecycle and hold this view before any listener set up
        // below can reach it.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
        binding.toolbarVehicleDebtsCreditCardForm.applyStatusBarPadding()

        // Validation mode is turned on before the fields get their listeners and filters.
        validator.enableFormValidationMode()

        setupViews()
        setupToolbar()
    }

    /**
     * Navigation goes through the presenter rather than straight to the transaction, so the
     * presenter stays in control of the flow.
     */
    override fun validateData() {
        if (validator.validate()) {
            presenter.onNavigateToCreditCardInstallments()
        }
    }

    override fun navigateToCreditCardInstallments() {
        // Clearing focus first keeps the keyboard from staying open over the sliding installments
        // screen.
        clearFocusAndHideSoftKeyboard()

        with(parentFragmentManager.beginTransaction()) {
            // The four animations cover enter, exit, pop-enter and pop-exit, so the back
            // transition mirrors the forward one.
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            addToBackStack("CREDIT_CARD_INSTALLMENTS_FRAGMENT")
            // The installments screen is added over the activity's whole content, not swapped in,
            // so this form and its typed values stay underneath. The back-stack entry lets Back
            // pop it.
            add(
                android.R.id.content,
                CreditCardInstallmentsFragment.newInstance(),
                "CREDIT_CARD_INSTALLMENTS_FRAGMENT"
            )
            commit()
        }
    }

    private fun setupToolbar() {
        getAppCompatActivity()?.apply {
            setSupportActionBar(binding.toolbarVehicleDebtsCreditCardForm)
            supportActionBar?.apply {
                setHomeActionContentDescription(R.string.all_back_content_desc)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                title = getString(R.string.vehicle_debts_credit_card_form_title)
            }
        }
    }

    private fun setupViews() {
        setupLayoutForAccessibility()
        setupCardFormLayoutTextListener()

        // "1" and "3" fill the format arguments of the stepper text shown on this first form step.
        binding.txtVehicleDebtsCreditCardStepper.text =
            getString(R.string.register_layout_indicator, "1", "3")
        binding.edtVehiclesCreditCardFormName.filters = arrayOf(onlyLettersFilter())

        binding.btnVehicleDebtsCreditCardFormNext.setOnClickListener {
            presenter.onNextButtonClicked()
        }
    }

    private fun setupCardFormLayoutTextListener() = with(binding) {
        edtVehicleCreditCardFormCardNumber.addTextChangedListener(object : TextWatcher {
            // The flag and icon are read from the field only after the text has changed, so they
            // match the number just passed on. Number and flag reach the presenter together on
            // every edit.
            override fun afterTextChanged(se: Editable?) {
                presenter.onCardNumberChanged(se.toString())
                presenter.onCardFlagChanged(
                    edtVehicleCreditCardFormCardNumber.cardFlag,
                    edtVehicleCreditCardFormCardNumber.cardNetworkIconId
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        edtVehiclesCreditCardFormName.addTextChangedListener(object : TextWatcher {
            // Receives text the letters-only filter has already passed.
            override fun afterTextChanged(se: Editable?) {
                presenter.onCardNameChanged(se.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        edtVehiclesCreditCardFormExpiration.addTextChangedListener(object : TextWatcher {
            // The raw text, with any formatting the field applies, goes straight to the presenter;
            // nothing is parsed here.
            override fun afterTextChanged(se: Editable?) {
                presenter.onCardExpirationChanged(se.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        edtVehiclesCreditCardFormCardSecureCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(se: Editable?) {
                presenter.onCardCVVChanged(se.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        edtVehiclesCreditCardFormCpf.addTextChangedListener(object : TextWatcher {
            // Like the other watchers, it fires on every edit, including deletions that leave the
            // field empty.
            override fun afterTextChanged(se: Editable?) {
                presenter.onCardUserCPFOwnerChanged(se.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Each field gets an accessibility hint that matches its visible hint, so screen readers
     * announce what the field expects.
     */
    private fun setupLayoutForAccessibility() {
        binding.edtVehicleCreditCardFormCardNumber.setAccessibilityHintEventContentDesc(
            getString(R.string.creditcard_hint_card_number)
        )
        binding.edtVehiclesCreditCardFormName.setAccessibilityHintEventContentDesc(
            getString(R.string.creditcard_hint_user_name)
        )
        binding.edtVehiclesCreditCardFormExpiration.setAccessibilityHintEventContentDesc(
            getString(R.string.creditcard_hint_expiration_date)
        )
        binding.edtVehiclesCreditCardFormCardSecureCode.setAccessibilityHintEventContentDesc(
            getString(R.string.creditcard_hint_security_code)
        )
        binding.edtVehiclesCreditCardFormCpf.setAccessibilityHintEventContentDesc(
            getString(R.string.form_hint_cpf)
        )
    }

    private fun clearFocusAndHideSoftKeyboard() = with(binding.root) {
        clearFocus()
        // Forced hiding closes the keyboard whatever way it was opened.
        InputMethodHelper.hideForced(this)
    }

    /**
     * Checks each inserted chunk as a whole. Returning null keeps the input, and returning ""
     * drops the entire chunk. For example, pasting "Ana 1" loses all five characters, not just the
     * "1".
     */
    private fun onlyLettersFilter(): InputFilter =
        InputFilter { s, _, _, _, _, _ ->
            (0 until s!!.length).forEach {
                // Whitespace is allowed so that first and last names can be separated.
                if (!s[it].isLetter() && !s[it].isWhitespace()) return@InputFilter ""
            }
            null
        }

    companion object {
        /**
         * Used by callers as the tag for this fragment; the installments step uses its own tag
         * string.
         */
        const val TAG = "VEHICLE_DEBTS_CREDITS_CARD_FORM"
        fun newInstance(): VehicleDebtsCreditCardFormFragment =
            VehicleDebtsCreditCardFormFragment()
    }
}
