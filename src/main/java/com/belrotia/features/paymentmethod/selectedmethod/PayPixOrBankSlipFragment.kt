/*
 * Shows the payment screen for one Pix or bank-slip Payment: the current date and time, a code
 * with a copy button, the coloured amount, and instruction text chosen by payment type. Every
 * input is read lazily from the arguments that newInstance sets, and checkNotNull throws if they
 * are missing. When isPix is true, a five-minute timer from the presenter calls back into
 * setTimerToPixCodeExpire on each tick and into showExpiredTimeDialog when it ends. A back press
 * goes to the presenter, which picks a message and calls showLeaveMessageDialog. Confirming either
 * dialog ends in closePixPayment, which pops the activity's back stack.
 */
package com.belrotia.features.paymentmethod.selectedmethod

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.belrotia.R
import com.belrotia.databinding.FragmentPayPixOrBankSlipBinding
import com.belrotia.domain.payment.confirmation.UpdateCreditsEvent
import com.belrotia.features.shared.VagoDialog
import com.belrotia.helpers.TextHelper
import com.belrotia.models.Payment
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.LocalizedFormatter
import com.belrotia.presentation.util.viewBinding
import java.text.DateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class PayPixOrBankSlipFragment : BaseFragment(R.layout.fragment_pay_pix_or_bank_slip),
    PayPixOrBankSlipView, FragmentManager.OnBackStackChangedListener {

    private val presenter by lazy { PayPixOrBankSlipPresenter(payment) }
    private val binding by viewBinding(FragmentPayPixOrBankSlipBinding::bind)
    private val payment by lazy { checkNotNull(arguments?.getParcelable<Payment>(EXTRA_PAYMENT)) }
    private val pixQrCode by lazy { checkNotNull(arguments?.getString(EXTRA_PIX_QR_CODE)) }
    /**
     * getBoolean returns false for a missing key, so this throws only when there are no arguments
     * at all.
     */
    private val isPix by lazy { checkNotNull(arguments?.getBoolean(EXTRA_PAYMENT_METHOD)) }
    /**
     * The timer is built on first use; its callbacks call the presenter's view, so it must be
     * cancelled once the fragment is gone.
     */
    private val timeToPixCodeExpire by lazy { presenter.getCountDownTimer(FIVE_MIN) }
    /**
     * Back-stack depth recorded when the view was created; onBackStackChanged compares against it
     * to notice when screens pushed on top have been popped.
     */
    private var backStackEntryCount = 0
    /**
     * Kept on the fragment instance, not the view, so a view rebuilt after a return from the back
     * stack does not start the same timer a second time.
     */
    private var isPixTimerStarted = false

    /**
     * Enabled from the start, so every back press is held for the leave dialog instead of popping
     * straight away; it is bound to viewLifecycleOwner, so it goes away with the view.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.onNavigateBackAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addLifecycleObserver(presenter)
        presenter.attachView(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // parentFragmentManager throws when the fragment is not attached, so a detached fragment
        // falls back to 0.
        backStackEntryCount = if (isAdded) parentFragmentManager.backStackEntryCount else 0

        setupToolbar()

        binding.txtDate.text = getFormattedDateAndTime()

        binding.txtPixCode.text = pixQrCode

        // Copies the same code shown in txtPixCode to the clipboard as plain text, then shows a
        // confirmation.
        binding.btnCopyPixCode.setOnClickListener {
            val clipboard =
                getAppCompatActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(LABEL_PIX_QR_CODE, pixQrCode)
            clipboard.setPrimaryClip(clip)
            showMessage(getString(R.string.pix_payment_message_copied_code))
        }

        // Only the part after the first ':' is coloured. For "Amount: R$ 10,00" the colon is at
        // index 6, so colouring starts at 7. With no colon, indexOf gives -1 and start becomes 0.
        binding.txtValueToPay.text = getString(
            R.string.pix_payment_label_amount,
            LocalizedFormatter.getInstance().formatCurrency(payment.value)
        ).let { amountToPayText ->
            TextHelper.createColorfulText(
                text = amountToPayText,
                start = amountToPayText.indexOf(':') + 1,
                color = ContextCompat.getColor(requireContext(), R.color.midnightBlue)
            )
        }

        // Types other than these two keep the layout's default instruction text.
        if (payment.type == Payment.Type.PARKING_NOTIFICATION) {
            setUpViewAsNotificationPixPayment()
        }

        if (payment.type == Payment.Type.OCCUPANCY_RATE) {
            setUpViewAsOccupancyRatePixPayment()
        }

        // Only Pix gets the countdown, the Pix icon and the guide steps, and the PDF button is
        // hidden. A bank slip keeps the layout defaults.
        if (isPix) {
            setupViewAccordingPaymentMethod()
        }
    }

    /**
     * The listener is registered only between onStart and onStop, so back-stack changes while the
     * fragment is stopped are not seen.
     */
    override fun onStart() {
        super.onStart()
        getAppCompatActivity()?.supportFragmentManager?.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        getAppCompatActivity()?.supportFragmentManager?.removeOnBackStackChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted each time the fragment is destroyed, whether the payment was closed, expired or
        // left.
        EventBus.getDefault().post(UpdateCreditsEvent())
        timeToPixCodeExpire.cancel()
    }

    override fun onBackStackChanged() {
        val backStackChanged =
            getAppCompatActivity()?.supportFragmentManager?.backStackEntryCount == backStackEntryCount
        // True when the depth is back to the value recorded in onViewCreated; the toolbar is then
        // restored, since a screen pushed on top may have changed it.
        if (backStackChanged) {
            setupToolbar()
        }
    }

    override fun showExpiredTimeDialog(@StringRes codeExpiredMessage: Int) {
        // The dialog cannot be cancelled and its negative button is hidden, so "got it" is the
        // only way out, and it always closes the payment.
        val dialog = VagoDialog(getAppCompatActivity()!!)
        dialog.setCancelable(false)
        dialog.setTitle(R.string.pix_payment_title_code_expired_warning)
        dialog.setMessage(codeExpiredMessage)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_got_it)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
        dialog.setOnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                closePixPayment()
            }
        }
        dialog.show()
    }

    override fun closePixPayment() {
        // The isAdded guard stops a dialog click after detachment from popping some other screen's
        // back stack.
        if (isAdded) {
            // Occupancy rate first sends an empty result under TAG_PIX_OR_BANK_SLIP_OCCUPANCY_RATE
            // on the activity's manager, then pops three entries; every other type pops two.
            // popBackStack is asynchronous, so all pops are queued before any runs.
            if (payment.type == Payment.Type.OCCUPANCY_RATE) {
                requireActivity().supportFragmentManager.setFragmentResult(
                    TAG_PIX_OR_BANK_SLIP_OCCUPANCY_RATE,
                    bundleOf()
                )
                getAppCompatActivity()?.supportFragmentManager?.popBackStack()
                getAppCompatActivity()?.supportFragmentManager?.popBackStack()
                getAppCompatActivity()?.supportFragmentManager?.popBackStack()
            } else {
                getAppCompatActivity()?.supportFragmentManager?.popBackStack()
                getAppCompatActivity()?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun setTimerToPixCodeExpire(time: String) {
        // Same colouring rule as the amount: the time after the first ':' gets the accent colour.
        binding.txtTimePixCodeExpire.text =
            getString(R.string.pix_payment_label_code_expiration_time, time)
                .let { timerText ->
                    TextHelper.createColorfulText(
                        text = timerText,
                        start = timerText.indexOf(':') + 1,
                        color = ContextCompat.getColor(requireContext(), R.color.midnightBlue)
                    )
                }
    }

    override fun showLeaveMessageDialog(@StringRes leaveActionMessageId: Int) {
        VagoDialog(requireContext())
            .apply {
                setTitle(R.string.pix_payment_title_leave_warning)
                setMessage(leaveActionMessageId)
                getHorizontalButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_yes)
                getHorizontalButton(DialogInterface.BUTTON_NEGATIVE)?.setText(R.string.all_button_no)
                // Only "yes" closes the payment; any other button triggers nothing here.
                setOnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        closePixPayment()
                    }
                }
            }
            .show()
    }

    /**
     * Fills the label with the short time and then the short date in the default locale, taken
     * when the view is created.
     */
    private fun getFormattedDateAndTime(): String =
        getString(
            R.string.pix_payment_label_date,
            DateFormat.getTimeInstance(DateFormat.SHORT).format(Calendar.getInstance().time),
            DateFormat.getDateInstance(DateFormat.SHORT).format(Calendar.getInstance().time)
        )

    private fun setupViewAccordingPaymentMethod() {
        if (!isPixTimerStarted) {
            timeToPixCodeExpire.start()
            isPixTimerStarted = true
        }
        binding.btnSavePdf.visibility = View.GONE
        binding.txtPaymentGuideTitle.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                binding.root.context.applicationContext,
                R.drawable.ic_baseline_pix_24
            ), null, null, null
        )
        binding.txtPaymentGuideBodyText.setText(R.string.pix_payment_label_payment_guide_steps)
    }

    private fun setUpViewAsNotificationPixPayment() {
        binding.txtPixPaymentInstructions.setText(R.string.pix_payment_label_payment_instruction_notification)
    }

    private fun setUpViewAsOccupancyRatePixPayment() {
        binding.txtPixPaymentInstructions.setText(R.string.pix_payment_label_payment_instruction_occupancy_rate)
    }

    private fun setupToolbar() {
        getAppCompatActivity()?.supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.payment_title)
        }
    }

    companion object {
        private const val LABEL_PIX_QR_CODE = "PixQrCode"
        private const val EXTRA_PAYMENT = "ExtraPayment"
        private const val EXTRA_PIX_QR_CODE = "extraPixQrCode"
        private const val EXTRA_PAYMENT_METHOD = "extraPaymentMethod"
        /**
         * Passed to getCountDownTimer as minutes.
         */
        private const val FIVE_MIN = 5L
        const val TAG_PIX_OR_BANK_SLIP_OCCUPANCY_RATE = "PayPixOrBankSlipOccupancyRate"
        const val TAG_PIX_OR_BANK_SLIP_APP_CREDIT = "PayPixOrBankSlipAppCredit"
        const val TAG_PIX_OR_BANK_SLIP_NOTIFICATION = "PayPixOrBankSlipNotification"

        /**
         * The only shown way to set the arguments that the lazy properties require; isPix is
         * stored under EXTRA_PAYMENT_METHOD.
         */
        @JvmStatic
        fun newInstance(payment: Payment, pixQrCode: String, isPix: Boolean) =
            PayPixOrBankSlipFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_PAYMENT, payment)
                    putString(EXTRA_PIX_QR_CODE, pixQrCode)
                    putBoolean(EXTRA_PAYMENT_METHOD, isPix)
                }
            }
    }
}
