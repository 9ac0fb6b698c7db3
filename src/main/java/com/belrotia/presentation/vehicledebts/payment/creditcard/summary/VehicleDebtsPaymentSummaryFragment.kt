/*
 * Shows the final summary of a vehicle-debt payment, by credit card or by Pix, and passes every
 * user action to VehicleDebtsPaymentSummaryPresenter. The presenter in turn drives this fragment
 * through the VehicleDebtsPaymentSummaryView callbacks. Those callbacks fill the summary, show the
 * birth-date confirmation and result dialogs, open the Pix payment screen, or pop the flow's back
 * stack. Setup in onViewCreated must attach the view before asking the presenter for the debts
 * list.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import br.com.quabenix.support.validation.Validator
import br.com.valnedex.shared.extensions.maskCardNumber
import com.belrotia.R
import com.belrotia.data.payment.confirmation.PaymentConfirmationDataSource
import com.belrotia.databinding.DialogConfirmBirthDateBinding
import com.belrotia.databinding.FragmentVehicleDebtsPaymentSummaryBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentActivity
import com.belrotia.presentation.vehicledebts.payment.pix.VehicleDebtsPixPaymentFragment
import com.belrotia.presentation.vehicledebts.payment.pix.VehicleDebtsPixPaymentUiModel
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat

class VehicleDebtsPaymentSummaryFragment : BaseFragment(R.layout.fragment_vehicle_debts_payment_summary),
    VehicleDebtsPaymentSummaryView {

    private val binding by viewBinding { FragmentVehicleDebtsPaymentSummaryBinding.bind(it) }
    /**
     * Built lazily on first use, from the host activity's shared flow state. The host must be a
     * VehicleDebtsPaymentActivity, or the cast throws ClassCastException.
     */
    private val presenter: VehicleDebtsPaymentSummaryPresenter by lazy {
        VehicleDebtsPaymentSummaryPresenter(
            (activity as VehicleDebtsPaymentActivity).vehicleDebtsPaymentFlowStateImpl,
            VehicleDebtsPaymentSummaryUiMapper(),
            PaymentConfirmationDataSource(),
            CompositeDisposable(),
        )
    }
    private val debtsToBePaidSummaryAdapter by lazy { DebtsToBePaidSummaryAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().setAccessibilityEventTypeAnnouncement(
            getString(R.string.vehicle_debts_payment_summary_desc)
        )

        // The accessibility announcement is sent before the base fragment's setup runs.
        super.onViewCreated(view, savedInstanceState)

        addLifecycleObserver(presenter)
        // Attaching here, before onShowVehicleDebtsToBePaid below, means the presenter already
        // holds this fragment as its view when that call runs.
        presenter.attachView(this)
        binding.toolbarVehicleDebtsPaymentSummary.applyStatusBarPadding()
        binding.btnVehicleDebtsPaymentSummaryPay.applySystemNavigationBarMargin()

        setupToolbar()
        presenter.onShowVehicleDebtsToBePaid()

        binding.btnVehicleDebtsPaymentSummaryPay.setOnClickListener { presenter.onPayButtonClick() }
    }

    /**
     * Card summaries are step 3 of 3. The card-only views are made visible first, then the shared
     * amounts are filled in.
     */
    override fun updateUiForCreditCardSummary(vehicleDebtsPaymentSummaryUiModel: VehicleDebtsPaymentSummaryUiModel) {
        setViewPagerIndicator("3", "3")
        showViewsForCardPaymentSummary()
        updateUiState(vehicleDebtsPaymentSummaryUiModel, R.drawable.ic_baseline_credit_card_24)

        // The card name, masked number and installment text are set only when both the card form
        // and the selected installment are non-null. If either is null, only the shared fields
        // from updateUiState are shown. The card's flag icon replaces the generic card icon that
        // updateUiState just set.
        vehicleDebtsPaymentSummaryUiModel.vehicleDebtsCardFormUiModel?.let { creditCard ->
            vehicleDebtsPaymentSummaryUiModel.selectedInstallment?.let { creditCardInstallment ->
                binding.txtVehicleDebtsPaymentSummaryPaymentName.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), creditCard.flagIconId),
                    null,
                    null,
                    null
                )

                binding.txtVehicleDebtsPaymentSummaryPaymentName.text =
                    getString(R.string.all_label_credit_card)
                binding.txtVehicleDebtsPaymentSummaryCreditCardNumber.text =
                    getString(
                        R.string.vehicle_debts_payment_summary_label_card_number,
                        creditCard.number.maskCardNumber()
                    )
                binding.txtVehicleDebtsPaymentSummaryInstallmentValue.text =
                    getString(
                        R.string.vehicle_debts_payment_summary_label_installments_description,
                        creditCardInstallment.installment.toString(),
                        creditCardInstallment.installmentValueCurrencyFormatted
                    )
            }
        }
    }

    /**
     * Pix summaries are step 1 of 2. The card number and installment views are not made visible
     * here, so they keep whatever visibility they already have.
     */
    override fun updateUiForPixSummary(vehicleDebtsPaymentSummaryUiModel: VehicleDebtsPaymentSummaryUiModel) {
        setViewPagerIndicator("1", "2")
        updateUiState(vehicleDebtsPaymentSummaryUiModel, R.drawable.ic_baseline_pix_24)
        binding.txtVehicleDebtsPaymentSummaryPaymentName.text =
            getString(R.string.all_label_pix)
    }

    override fun showVehicleDebtsToPaid(vehicleDebtsToPaid: List<ItemVehicleDebtsToBePaidUiModel>) {
        // The adapter is re-attached on each call before the new list is submitted.
        binding.rvVehicleDebtsPaymentDebts.adapter = debtsToBePaidSummaryAdapter
        debtsToBePaidSummaryAdapter.submitList(vehicleDebtsToPaid)
    }

    override fun showUserBirthDateConfirmationDialog() {
        val vagoDialog = VagoDialog(requireContext(), false)
        val dialogBinding: DialogConfirmBirthDateBinding =
            DialogConfirmBirthDateBinding.inflate(vagoDialog.layoutInflater, null, false)
        // Validates the fields of the dialog's own binding, including the birth date entered
        // there.
        val validator = Validator(dialogBinding)

        vagoDialog.setTitle(R.string.all_message_warning_title)
        vagoDialog.setContentView(dialogBinding.root)

        // getButton may return null, and the safe call then leaves the button unchanged. The
        // negative button is hidden, so only the pay action is offered.
        vagoDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text =
            getString(R.string.all_button_pay)
        vagoDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE

        // The listener does not check which button was pressed. If validation fails, the dialog
        // stays open and no payment is made. If it passes, the dialog is dismissed and the raw
        // birth-date text goes to the presenter.
        vagoDialog.setOnClickListener { _, _ ->
            if (validator.validate()) {
                vagoDialog.dismiss()
                presenter.makePayment(dialogBinding.edtConfirmBirthDate.text.toString())
            }
        }

        vagoDialog.show()
    }

    override fun showNullOrEmptyDataForPaymentDialog() {
        val vagoDialog = VagoDialog(requireContext())

        vagoDialog.setTitle(R.string.all_error_title)
        // This message comes from com.quabenix.support.R, not this module's R.
        vagoDialog.setMessage(com.quabenix.support.R.string.error_message_unexpected_error)
        // Only an OK button is left visible; it has no listener of its own.
        vagoDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text =
            getString(R.string.all_button_ok)
        vagoDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE

        vagoDialog.show()
    }

    /**
     * Each popBackStack call enqueues one pop of the top entry, so the card path removes four
     * entries. The Pix path below removes only two.
     */
    override fun backToVehicleDebtsFromCardPayment() {
        parentFragmentManager.popBackStack()
        parentFragmentManager.popBackStack()
        parentFragmentManager.popBackStack()
        parentFragmentManager.popBackStack()
    }

    override fun backToVehicleDebtsFromPixPayment() {
        parentFragmentManager.popBackStack()
        parentFragmentManager.popBackStack()
    }

    override fun navigateToVehicleDebtsPixPaymentScreen(
        vehicleDebtsPixPaymentUiModel: VehicleDebtsPixPaymentUiModel
    ) {
        // The Pix screen is added on top of android.R.id.content rather than replacing this
        // fragment, so the summary stays underneath. It is recorded on the back stack under the
        // same name it uses as its tag.
        with(parentFragmentManager.beginTransaction()) {
            // Sets the enter, exit, pop-enter and pop-exit animations, in that order.
            setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            addToBackStack("VEHICLE_DEBTS_PIX_PAYMENT_FRAGMENT")
            add(
                android.R.id.content,
                VehicleDebtsPixPaymentFragment.newInstance(vehicleDebtsPixPaymentUiModel),
                "VEHICLE_DEBTS_PIX_PAYMENT_FRAGMENT"
            )
            commit()
        }
    }

    override fun showCardPaymentSuccessDialog() {
        val vagoDialog = VagoDialog(requireContext())

        vagoDialog.setTitle(R.string.all_message_done_title)
        vagoDialog.setMessage(R.string.vehicle_debts_payment_summary_message_processing_payment)
        // With cancel turned off, the user can only leave this dialog through its buttons. Only
        // the positive button returns to the vehicle-debts screen.
        vagoDialog.setCancelable(false)
        vagoDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text =
            getString(R.string.all_button_ok)
        vagoDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE

        vagoDialog.setOnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.backToVehicleDebtsScreen()
            }
        }

        vagoDialog.show()
    }

    override fun showErrorDialog(errorMessage: String?) {
        val vagoDialog = VagoDialog(requireContext())

        vagoDialog.setTitle(R.string.all_error_title)
        // A null message falls back to the generic error text.
        vagoDialog.setMessage(errorMessage ?: getString(R.string.all_error_generic))
        vagoDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text =
            getString(R.string.all_button_ok)
        vagoDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE

        vagoDialog.show()
    }

    /**
     * Resolves the string resource and reuses the String overload, so both overloads build the
     * same dialog.
     */
    override fun showErrorDialog(errorMessageId: Int) = showErrorDialog(getString(errorMessageId))

    private fun setupToolbar() {
        // The toolbar is set up only when an AppCompat activity is available; otherwise nothing
        // happens.
        getAppCompatActivity()?.apply {
            setSupportActionBar(binding.toolbarVehicleDebtsPaymentSummary)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                title = getString(R.string.vehicle_debts_payment_summary_title)
            }
        }
    }

    private fun setViewPagerIndicator(
        currentStep: String,
        finalStep: String
    ) {
        // Fills the register_layout_indicator format with the current and final step, for example
        // "3" and "3" for a card payment.
        binding.txtVehicleDebtsPaymentSummaryStepper.text =
            getString(
                R.string.register_layout_indicator,
                currentStep,
                finalStep
            )
    }

    /**
     * Fills the fields that card and Pix summaries share. The payment-method icon goes on the left
     * of the payment-name text. The subtotal comes from principalCurrencyFormatted, while the
     * operation rate and totals come from selectedInstallment.
     */
    private fun updateUiState(
        vehicleDebtsPaymentSummaryUiModel: VehicleDebtsPaymentSummaryUiModel,
        paymentMethodIconRes: Int
    ) {
        binding.txtVehicleDebtsPaymentSummaryPaymentName.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), paymentMethodIconRes),
            null,
            null,
            null
        )
        binding.txtVehicleDebtsPaymentSummarySubtotal.text =
            getString(R.string.vehicle_debts_payment_summary_label_subtotal)
        binding.txtVehicleDebtsPaymentSummarySubtotalToPay.text =
            vehicleDebtsPaymentSummaryUiModel.principalCurrencyFormatted
        binding.txtVehicleDebtsPaymentSummaryTax.text =
            getString(R.string.vehicle_debts_payment_summary_label_operation_rate)
        binding.txtVehicleDebtsPaymentSummaryTaxValue.text =
            vehicleDebtsPaymentSummaryUiModel.selectedInstallment?.additionalValueCurrencyFormatted
        binding.txtVehicleDebtsPaymentSummaryTotalToPay.text =
            getString(R.string.vehicle_debts_payment_summary_total)
        binding.txtVehicleDebtsPaymentSummaryTotalToPayValue.text =
            vehicleDebtsPaymentSummaryUiModel.selectedInstallment?.totalValueCurrencyFormatted
        binding.txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton.text =
            getString(
                R.string.vehicle_debts_payment_summary_label_total_with_value,
                vehicleDebtsPaymentSummaryUiModel.selectedInstallment?.totalValueCurrencyFormatted
            )
    }

    /**
     * This only ever makes the card views visible; nothing in this fragment hides them again.
     */
    private fun showViewsForCardPaymentSummary() {
        binding.txtVehicleDebtsPaymentSummaryCreditCardNumber.visibility = View.VISIBLE
        binding.txtVehicleDebtsPaymentSummaryInstallment.visibility = View.VISIBLE
        binding.crdviewVehicleDebtsPaymentSummarySelectedInstallment.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Tag string for this fragment.
         */
        const val TAG = "VEHICLE_DEBTS_PAYMENT_SUMMARY_FRAGMENT"

        fun newInstance() = VehicleDebtsPaymentSummaryFragment()
    }
}
