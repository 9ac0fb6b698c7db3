/*
 * Shows the payment methods for a Payment passed in the fragment arguments and sends the user to
 * whichever next step the presenter picks. The fragment is the view of PaymentMethodsPresenter.
 * The presenter is built lazily from the argument Payment and attached in onViewCreated. It then
 * calls back into the onNavigate* and show* methods, which add a Pix/bank-slip or confirmation
 * fragment on top of this one, open the card or address screens, or show dialogs. While alive the
 * fragment hides the activity's navigation menu and takes over back presses. It also watches the
 * activity back stack so it can restore its toolbar when the user returns to it.
 */
package com.belrotia.features.paymentmethod

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.belrotia.R
import com.belrotia.data.config.ServerConfigDataSource
import com.belrotia.databinding.FragmentPaymentMethodsBinding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.features.paymentmethod.selectedmethod.PayPixOrBankSlipFragment
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.Payment
import com.belrotia.models.ServerConfiguration
import com.belrotia.presentation.address.AddressActivity
import com.belrotia.presentation.newcard.NewCardActivity
import com.belrotia.presentation.paymentconfirmation.PaymentConfirmationFragment
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding

class PaymentMethodsFragment :
    BaseFragment(R.layout.fragment_payment_methods),
    PaymentMethodsView,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Back stack depth recorded in onViewCreated. onBackStackChanged compares the activity's
     * current depth with it, so with 1 recorded, a push to 2 and a pop back to 1 re-runs
     * setUpToolbar only on the return to 1.
     */
    private var backStackEntryCount = 0

    private val payment by lazy {
        // Read on first access, not at construction. The !! means the fragment must carry
        // EXTRA_PAYMENT (see newInstance); without it the first use throws a NullPointerException.
        arguments?.getParcelable<Payment>(EXTRA_PAYMENT)!!
    }
    private val presenter: PaymentMethodsPresenter by lazy {
        // Lazy so that the arguments already exist when the Payment is read. The same instance
        // backs the adapter, the activity result callback and every navigation branch below.
        PaymentMethodsPresenter(ServerConfigDataSource(), payment)
    }
    private val binding by viewBinding(FragmentPaymentMethodsBinding::bind)
    private val paymentMethodsAdapter: PaymentMethodsAdapter by lazy {
        PaymentMethodsAdapter(presenter)
    }

    /**
     * Registered during field initialization, so the launcher exists before the fragment is
     * started. Only RESULT_OK counts as success; a cancel or any other code reaches the presenter
     * as false.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val success: Boolean = result.resultCode == Activity.RESULT_OK
        presenter.onAddressCreation(success)
    }

    /**
     * Enabled from the start. It removes itself before popping, so the next back press is no
     * longer intercepted and goes to whatever handler is next.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            remove()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * The bar colors are applied before super.onCreate, and only when isAtLeastRedVelvetCake
     * returns false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        if (!isAtLeastRedVelvetCake()) {
            activity.changeStatusBarColor(
                colorId = R.color.white,
                lightStatusBar = true
            )
            activity.changeSystemNavbarColor(
                colorId = R.color.deepKoamaru,
                lightSystemNavbar = false
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Passing the fragment as lifecycle owner ties the callback to this fragment's lifecycle,
        // so the dispatcher does not keep it past its destruction.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                this,
                onBackPressedCallback
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter observes the lifecycle and gets its view before the adapter, which holds
        // the presenter, is attached to the list.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
        getAppCompatActivity()?.findViewById<RelativeLayout>(R.id.navigation_menu)?.visibility = View.GONE
        setUpToolbar()
        setHasOptionsMenu(true)
        // If the fragment is not yet added, the recorded depth falls back to 0.
        backStackEntryCount = if (isAdded) {
            parentFragmentManager.backStackEntryCount
        } else {
            0
        }

        binding.rcvPaymentMethod.adapter = paymentMethodsAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routes the toolbar Up button through the dispatcher, so onBackPressedCallback
            // handles it exactly like a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = getAppCompatActivity() ?: return
        // Paired with the removal in onStop, so back stack changes are only followed while the
        // fragment is started.
        activity.supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        val activity = getAppCompatActivity() ?: return
        activity.supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onDestroy() {
        val activity = requireActivity()
        if (!isAtLeastRedVelvetCake()) {
            activity.changeStatusBarColor(
                colorId = R.color.white,
                lightStatusBar = true
            )
            activity.changeSystemNavbarColor(
                colorId = R.color.deepKoamaru,
                lightSystemNavbar = false
            )
        }
        super.onDestroy()
        // Shows the navigation menu again, undoing what onViewCreated hid.
        getAppCompatActivity()?.findViewById<RelativeLayout>(R.id.navigation_menu)?.visibility = View.VISIBLE

        getAppCompatActivity()?.let {
            if (!it.supportFragmentManager.isDestroyed) {
                it.supportFragmentManager.beginTransaction().remove(this)
            }
        }
    }

    /**
     * Fragments pushed on top of this one may replace the action bar title and Up setup, so the
     * toolbar is restored once the stack is back at the recorded depth.
     */
    override fun onBackStackChanged() {
        val activity = getAppCompatActivity() ?: return
        if (activity.supportFragmentManager.backStackEntryCount == backStackEntryCount) {
            setUpToolbar()
        }
    }

    override fun onNavigateToPixPayment(pixQrCode: String) {
        // Notification is checked first, so it wins if both presenter checks are true. The tag
        // names both the back stack entry and the fragment.
        val tag: String = when {
            presenter.isNotificationPayment() -> "PayPixOrBankSlipNotification"
            presenter.isOccupancyRatePayment() -> "PayPixOrBankSlipOccupancyRate"
            else -> "PayPixOrBankSlipAppCredit"
        }
        val activity = getAppCompatActivity()
        activity?.let { appCompatActivity ->
            val fm = appCompatActivity.supportFragmentManager
            // Uses the container that holds this fragment's view. If the root has no ViewGroup
            // parent, nothing is shown and the method returns quietly.
            val container = binding.root.parent as? ViewGroup ?: return
            // add rather than replace keeps this fragment underneath, and addToBackStack lets back
            // return to it.
            fm.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.slide_out,
                    R.anim.slide_in,
                    R.anim.slide_out
                )
                .addToBackStack(tag)
                .add(container.id, PayPixOrBankSlipFragment.newInstance(payment, pixQrCode, true), tag)
                .commit()
        }
    }

    /**
     * Informational dialog whose click handler does nothing, so it only dismisses.
     */
    override fun showServerConfigBlockedMessage(serverConfiguration: ServerConfiguration) {
        getAppCompatActivity()?.let { activity ->
            VagoDialog.showInfo(activity, serverConfiguration.title, serverConfiguration.message, null) { _, _ -> }
        }
    }

    override fun onNavigateToCreditCardPayment(payment: Payment) {
        getAppCompatActivity()?.let { activity ->
            val fm = activity.supportFragmentManager
            val container = binding.root.parent as? ViewGroup ?: return
            // Same priority as the Pix tags: notification first, then occupancy rate, else credit.
            val tag = when {
                presenter.isNotificationPayment() -> "NotificationPaymentConfirmation"
                presenter.isOccupancyRatePayment() -> "OccupancyRateConfirmation"
                else -> "CreditPaymentConfirmation"
            }
            fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .addToBackStack(tag)
                .add(container.id, PaymentConfirmationFragment.newInstance(payment), tag)
                .commit()
        }
    }

    override fun onNavigateToCreateCreditCard(payment: Payment) {
        // These strings are handed to NewCardActivity unchanged as the payment type.
        val paymentType: String = when {
            presenter.isNotificationPayment() -> "NotificationPayment"
            presenter.isOccupancyRatePayment() -> "OCCUPANCY_RATE_PAYMENT"
            else -> "CreditPayment"
        }
        val intent = NewCardActivity.createIntent(getAppCompatActivity(), payment, paymentType)
        // Started through the activity with request code 10, so the result reaches the activity,
        // not this fragment's launcher.
        getAppCompatActivity()?.startActivityForResult(intent, 10)
    }

    override fun showBlockServerConfigDialog(blockedPixPaymentMessage: ServerConfiguration) {
        val alertDialog = VagoDialog(getAppCompatActivity())
        val title = blockedPixPaymentMessage.title

        alertDialog.setTitle(title)
        alertDialog.setMessage(blockedPixPaymentMessage.message)
        // The safe call skips the change if the dialog returns no button. The negative button is
        // hidden so that only the single acknowledge button remains.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_got_it)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
        alertDialog.setOnClickListener { _, _ -> }
        alertDialog.show()
    }

    /**
     * Both overloads end in showAnyErrorDialog; this one first resolves the string resource.
     */
    override fun showPaymentMethodError(message: Int) {
        showAnyErrorDialog(getString(message))
    }

    override fun showPaymentMethodError(errorMessage: String) {
        showAnyErrorDialog(errorMessage)
    }

    /**
     * Goes through the launcher so the outcome lands in presenter.onAddressCreation.
     */
    override fun onNavigateToAddress() {
        val intent = AddressActivity.createIntent(requireContext())
        activityResultLauncher.launch(intent)
    }

    /**
     * Pops only the top entry of the activity back stack.
     */
    override fun close() {
        getAppCompatActivity()?.let { activity ->
            with(activity.supportFragmentManager) {
                popBackStack()
            }
        }
    }

    /**
     * Called from onViewCreated and from onBackStackChanged to reapply the back description, the
     * Up arrow and the payment title.
     */
    private fun setUpToolbar() {
        getAppCompatActivity()?.let { activity ->
            activity.supportActionBar?.apply {
                setHomeActionContentDescription(getString(R.string.all_back_content_desc))
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.payment_title)
            }
        }
    }

    private fun showAnyErrorDialog(errorMessage: String) {
        val alertDialog = VagoDialog(getAppCompatActivity())
        // A string resource id, passed straight to setTitle.
        val title = R.string.all_message_warning_title

        alertDialog.setTitle(title)
        alertDialog.setMessage(errorMessage)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_got_it)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
        alertDialog.setOnClickListener { _, _ -> }
        alertDialog.show()
    }

    companion object {

        const val TAG_PAYMENT_METHODS = "PaymentMethods"
        /**
         * Key for the Payment parcelable that newInstance writes and the payment property reads.
         */
        const val EXTRA_PAYMENT = "ExtraPayment"
        const val EXTRA_PIX_QR_CODE = "extraPixQrCode"
        const val EXTRA_PAYMENT_METHOD = "extraPaymentMethod"

        @JvmStatic
        fun newInstance(payment: Payment): PaymentMethodsFragment {
            val fragment = PaymentMethodsFragment()

            val args = Bundle().apply {
                putParcelable(EXTRA_PAYMENT, payment)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
