/*
 * Lets the user choose credit card or Pix to pay vehicle debts and hands each choice to a
 * presenter. The presenter decides the next step and calls back through the view methods to open
 * the card form, the payment summary, the address screen or an error dialog. It is built lazily
 * around the flow state owned by the host activity and is attached in onViewCreated. A result from
 * the address screen reaches the presenter as a yes or no. System back and the toolbar up button
 * both end in popping the parent back stack.
 */
package com.belrotia.presentation.vehicledebts.payment.methods

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.belrotia.R
import com.belrotia.data.payment.confirmation.PaymentConfirmationDataSource
import com.belrotia.data.user.UserDataSource
import com.belrotia.databinding.FragmentVehicleDebtsPaymentMethodsBinding
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.Payment
import com.belrotia.presentation.address.AddressActivity
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentActivity
import com.belrotia.presentation.vehicledebts.payment.creditcard.VehicleDebtsCreditCardFormFragment
import com.belrotia.presentation.vehicledebts.payment.creditcard.summary.VehicleDebtsPaymentSummaryFragment

import io.reactivex.disposables.CompositeDisposable

class VehicleDebtsPaymentMethodsFragment :
    BaseFragment(R.layout.fragment_vehicle_debts_payment_methods),
    VehicleDebtsPaymentMethodsView {

    companion object {
        const val TAG = "VEHICLE_DEBTS_PAYMENT_METHODS_FRAGMENT"
        fun newInstance() = VehicleDebtsPaymentMethodsFragment()
    }

    /**
     * Registered in onViewCreated with this fragment as lifecycle owner, so it only handles back
     * presses while the fragment is at least started. It pops the parent back stack instead of
     * letting the activity finish.
     */
    private val onBackPressedCallbackListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Built on first use, which happens in onViewCreated. The cast throws ClassCastException if
     * the host is not VehicleDebtsPaymentActivity. The flow state comes from that activity, so the
     * presenter shares it rather than owning it.
     */
    private val presenter: VehicleDebtsPaymentMethodsPresenter by lazy {
        val userRepository: UserRepository = UserDataSource()
        val paymentConfirmationRepository: PaymentConfirmationRepository = PaymentConfirmationDataSource()
        val vehicleDebtsPaymentState = (activity as VehicleDebtsPaymentActivity).vehicleDebtsPaymentFlowStateImpl
        VehicleDebtsPaymentMethodsPresenter(
            userRepository = userRepository,
            paymentConfirmationRepository = paymentConfirmationRepository,
            vehicleDebtsPaymentFlowState = vehicleDebtsPaymentState,
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * Registered at construction because result launchers must be registered before the fragment
     * starts. Only RESULT_OK counts as a created address, so cancelling reports isCreate = false.
     */
    private val activityAddressResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.onAddressCreation(isCreate = it.resultCode == AppCompatActivity.RESULT_OK)
    }

    private val binding: FragmentVehicleDebtsPaymentMethodsBinding by viewBinding(
        FragmentVehicleDebtsPaymentMethodsBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().setAccessibilityEventTypeAnnouncement(
            getString(R.string.vehicle_debts_payment_method_desc)
        )
        super.onViewCreated(view, savedInstanceState)
        // The presenter observes the lifecycle and gets its view before the billing address check
        // starts, so any view callback made by that check has a view to reach.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
        binding.toolbarVehicleDebtsPaymentMethods.applyStatusBarPadding()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallbackListener)
        presenter.checkIfUserHaveBillingAddress()
        setHasOptionsMenu(true)
        setupToolbar()
        setupView()
    }

    /**
     * Up is sent through the back dispatcher so it follows the same path as the system back
     * button, ending in onBackPressedCallbackListener.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun navigateToPaymentSummary() {
        performFragmentNavigation(
            fragment = VehicleDebtsPaymentSummaryFragment.newInstance(),
            tag = "VEHICLE_DEBTS_PAYMENT_SUMMARY_FRAGMENT"
        )
    }

    override fun navigateToCreditCardForm() {
        performFragmentNavigation(
            fragment = VehicleDebtsCreditCardFormFragment.newInstance(),
            tag = "VEHICLE_DEBTS_CREDITS_CARD_FORM"
        )
    }

    /**
     * The outcome arrives in activityAddressResultLauncher, which forwards it to
     * presenter.onAddressCreation.
     */
    override fun navigateToAddress() {
        activityAddressResultLauncher.launch(AddressActivity.createIntent(requireContext()))
    }

    override fun finishFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * A null message falls back to the generic error text. The negative button is hidden so only
     * OK remains, and the ?. calls skip any button that getButton returns as null.
     */
    override fun showErrorDialog(message: String?) {
        VagoDialog(requireContext()).apply {
            setTitle(R.string.all_error_title)
            setMessage(message ?: getString(R.string.all_error_generic))
            getButton(DialogInterface.BUTTON_POSITIVE)?.text = getString(R.string.all_button_ok)
            getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
            show()
        }
    }

    /**
     * Resolves the resource and reuses the String overload, so both overloads share one dialog
     * setup.
     */
    override fun showErrorDialog(messageId: Int) {
        showErrorDialog(getString(messageId))
    }

    /**
     * If getAppCompatActivity returns null, no action bar is set. The setHasOptionsMenu(true) call
     * in onViewCreated is what lets onOptionsItemSelected see the home item.
     */
    private fun setupToolbar() {
        getAppCompatActivity()?.apply {
            setSupportActionBar(binding.toolbarVehicleDebtsPaymentMethods)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.vehicle_debts_payment_methods_title)
            }
        }
    }

    /**
     * Both buttons share the same arrow end drawable and differ only in label, start icon and the
     * Payment.Method they report to the presenter.
     */
    private fun setupView() = with(binding) {
        val drawableEnd = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_baseline_arrow_forward_24
        )
        incVehicleDebtsCreditCard.btnPaymentMethod.apply {
            text = getString(R.string.all_label_credit_card)
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_credit_card_24),
                null,
                drawableEnd,
                null
            )
            setOnClickListener {
                presenter.onPaymentMethodSelected(Payment.Method.CREDIT_CARD)
            }
        }

        incVehicleDebtsPix.btnPaymentMethod.apply {
            text = getString(R.string.all_label_pix)
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_pix_24),
                null,
                drawableEnd,
                null
            )
            setOnClickListener {
                presenter.onPaymentMethodSelected(Payment.Method.PIX)
            }
        }
    }

    /**
     * Adds the fragment on top of android.R.id.content instead of replacing, so this fragment
     * stays underneath and shows again when the entry is popped. slide_in serves as enter and
     * pop-enter, and slide_out as exit and pop-exit. commit runs the transaction asynchronously.
     */
    private fun performFragmentNavigation(fragment: Fragment, tag: String) {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            addToBackStack(tag)
            add(android.R.id.content, fragment, tag)
            commit()
        }
    }

}
