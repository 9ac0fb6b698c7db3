/*
 * Shows the Pix code for paying vehicle debts, together with the amount, the current date and a
 * countdown to the code's expiry, and lets the user copy the code. The UI model arrives in the
 * arguments bundle set by newInstance. The presenter is created here, attached in onViewCreated,
 * and builds the timer; it calls back through the view methods to copy the code, update the
 * countdown, show the expiry dialog and close. Both the system back press and the toolbar home
 * button ask for confirmation before leaving, and leaving pops three back-stack entries.
 */
package com.belrotia.presentation.vehicledebts.payment.pix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belrotia.R
import com.belrotia.databinding.FragmentVehicleDebtsPixPaymentBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.shared.VagoDialog
import com.belrotia.helpers.TextHelper
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.LocalizedFormatter
import com.belrotia.presentation.util.viewBinding
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class VehicleDebtsPixPaymentFragment : BaseFragment(R.layout.fragment_vehicle_debts_pix_payment), VehicleDebtsPixPaymentView {

    companion object {
        const val TAG = "VEHICLE_DEBTS_PIX_PAYMENT_FRAGMENT"
        private const val EXTRA_PAYMENT = "EXTRA_PAYMENT"

        /**
         * The model travels in the arguments bundle, which the framework restores when it
         * re-creates the fragment. It is read back with getParcelable, so it must be Parcelable.
         */
        fun newInstance(vehicleDebtsPixPaymentUiModel: VehicleDebtsPixPaymentUiModel): VehicleDebtsPixPaymentFragment {
            val fragment = VehicleDebtsPixPaymentFragment()
            fragment.arguments = bundleOf(
                EXTRA_PAYMENT to vehicleDebtsPixPaymentUiModel
            )
            return fragment
        }
    }

    private val binding by viewBinding(FragmentVehicleDebtsPixPaymentBinding::bind)

    private val vehicleDebtsPayment: VehicleDebtsPixPaymentUiModel? by lazy {
        arguments?.getParcelable(EXTRA_PAYMENT)
    }

    private val presenter: VehicleDebtsPixPaymentPresenter by lazy {
        VehicleDebtsPixPaymentPresenter()
    }

    /**
     * This is lazy, so the timer is built on its first use in onViewCreated. It passes 5 when the
     * model or its expiresInMinutes is null.
     */
    private val timeTickToPixCodeExpire: CountDownTimer by lazy {
        presenter.getCountDownTimer(vehicleDebtsPayment?.expiresInMinutes?.toLong() ?: 5L)
    }

    /**
     * Enabled from the start, so a system back press shows the leave warning instead of popping.
     * It is registered with this fragment as lifecycle owner, so it is removed when the fragment
     * goes away.
     */
    private val onBackPressedListener: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showLeaveWarningDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().setAccessibilityEventTypeAnnouncement(getString(R.string.vehicle_debts_pix_payment_desc))
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before the timer starts below, so presenter callbacks such as the
        // countdown text have a view to reach.
        addLifecycleObserver(presenter)
        presenter.attachView(this)

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedListener)

        binding.toolbarVehicleDebtsPixPayment.applyStatusBarPadding()

        setupToolbar()

        setupView()

        timeTickToPixCodeExpire.start()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks and the finish callback from reaching a fragment that is
        // being destroyed.
        timeTickToPixCodeExpire.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showLeaveWarningDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun copyPixCodeToDeviceClipBoard() {
        getAppCompatActivity()?.let {
            val clipboard: ClipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip copies the text currently shown, which is the qrCode set in setupView, and
            // labels it with the Pix label.
            val clip: ClipData = ClipData.newPlainText(getString(R.string.all_label_pix), binding.txtVehicleDebtsPixPaymentCode.text)
            clipboard.setPrimaryClip(clip)
            showMessage(getString(R.string.pix_payment_message_copied_code))
        }
    }

    override fun setTimerToPixCodeExpire(timeRemaining: String) {
        val vehicleDebtsPixCodeTime = String.format(getString(R.string.vehicle_debts_pix_payment_code_expiration_time), timeRemaining)
        // Colouring starts just after the first ':' in the formatted string; with no colon,
        // indexOf gives -1 and colouring starts at 0. For example, "Expires in: 04:59" starts
        // colouring at index 11.
        binding.txtVehicleDebtsPixPaymentCodeExpireTime.text = TextHelper.createColorfulText(
            vehicleDebtsPixCodeTime,
            vehicleDebtsPixCodeTime.indexOf(':') + 1,
            ContextCompat.getColor(requireContext(), R.color.midnightBlue)
        )
    }

    override fun showExpiredTimeDialog() {
        VagoDialog(requireContext()).apply {
            // The dialog is not cancelable and its negative button is hidden, so OK is the only
            // way out, and OK hands control to the presenter.
            setCancelable(false)
            setTitle(R.string.all_message_warning_title)
            setMessage(R.string.vehicle_debts_pix_payment_code_expired_warning)
            getButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_ok)
            getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
            setOnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.onClickPositiveExpiredTimeDialog()
                }
            }
        }.show()
    }

    override fun closeVehicleDebtsPixPayment() {
        // Each popBackStack is queued and runs in order, so three entries leave the parent stack.
        // This relies on this screen sitting three transactions deep in the flow.
        parentFragmentManager.apply {
            popBackStack()
            popBackStack()
            popBackStack()
        }
    }

    /**
     * Only Yes closes the flow. No, or dismissing the dialog, keeps the user here with the
     * countdown still running.
     */
    private fun showLeaveWarningDialog() {
        VagoDialog(requireContext()).apply {
            setTitle(R.string.all_message_warning_title)
            setMessage(R.string.vehicle_debts_pix_payment_message_leave_warning)
            getHorizontalButton(DialogInterface.BUTTON_POSITIVE)?.text = getString(R.string.all_button_yes)
            getHorizontalButton(DialogInterface.BUTTON_NEGATIVE)?.text = getString(R.string.all_button_no)
            setOnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    closeVehicleDebtsPixPayment()
                }
            }
        }.show()
    }

    private fun setupToolbar() {
        // Without this, onOptionsItemSelected never receives the home (up) press that triggers the
        // leave warning.
        setHasOptionsMenu(true)
        getAppCompatActivity()?.apply {
            setSupportActionBar(binding.toolbarVehicleDebtsPixPayment)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                title = this@VehicleDebtsPixPaymentFragment.getString(R.string.payment_title)
            }
        }
    }

    private fun setupView() {
        binding.txtVehicleDebtsPixPaymentInstruction.text = getString(R.string.vehicle_debts_pix_payment_label_payment_instruction)

        // A missing model shows a zero amount instead of failing. The same first-colon rule as the
        // expiry text decides where colouring starts.
        val valueToPayText = getString(R.string.pix_payment_label_amount, LocalizedFormatter.getInstance().formatCurrency(vehicleDebtsPayment?.valueToPay?.toFloat() ?: 0F))
        binding.txtVehicleDebtsPixPaymentValueToPay.text = TextHelper.createColorfulText(
            valueToPayText,
            valueToPayText.indexOf(':') + 1,
            ContextCompat.getColor(requireContext(), R.color.midnightBlue)
        )

        // The time shown is when the view is set up, not when the code was issued, and it uses the
        // device locale's short date and time style.
        binding.txtVehicleDebtsPixPaymentDate.text = "${getString(R.string.all_label_date)}: ${getFormattedCurrentDateTime()}"

        // When the model is missing the code is empty, so copying puts empty text on the
        // clipboard.
        binding.txtVehicleDebtsPixPaymentCode.text = vehicleDebtsPayment?.qrCode ?: ""

        binding.btnVehicleDebtsPixPaymentCopyPixCode.setOnClickListener {
            presenter.onClickCopyPixPaymentCode()
        }
    }

    private fun getFormattedCurrentDateTime(): String {
        val dateTime: Date = Calendar.getInstance().time
        val df: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        return df.format(dateTime)
    }

}
