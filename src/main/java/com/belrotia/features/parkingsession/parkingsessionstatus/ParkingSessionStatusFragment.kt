/*
 * Shows a running parking session: a countdown of the remaining time, a circular seek bar, and
 * controls to extend or stop it. The logic lives in the presenter. This fragment forwards clicks
 * and broadcast ticks to it, and draws whatever the presenter asks for through the view methods it
 * overrides. The session comes in as a Parcelable argument from newInstance. The TIME_TICK
 * receiver is only registered between onStart and onStop. On the seek bar, secondary progress
 * holds the remaining minutes and primary progress holds remaining plus selected extension
 * minutes. Extend and finish answers go back to the presenter through confirmation dialogs.
 */
package com.belrotia.features.parkingsession.parkingsessionstatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrotia.R
import com.belrotia.databinding.DialogBuyCreditsBinding
import com.belrotia.databinding.DialogParkingRefundBinding
import com.belrotia.databinding.FragmentParkingSessionStatusBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeStatusBarIconTheme
import com.belrotia.extensions.changeSystemNavBarIconTheme
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.registerReceiverCompat
import com.belrotia.features.parkingsession.parkingtimesrecyclerview.OnClickParkingTime
import com.belrotia.features.parkingsession.parkingtimesrecyclerview.ParkingTimesAdapter
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.Parking
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.LocalizedFormatter
import com.belrotia.presentation.util.viewBinding
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view and as the click target for the extension-time list.
 */
class ParkingSessionStatusFragment :
    BaseFragment(R.layout.fragment_parking_session_status),
    ParkingSessionStatusView,
    OnClickParkingTime {
    companion object {
        const val TAG_PARKING_SESSION_STATUS = "tag_parking_session_status"
        const val EXTRA_PARKING_SESSION = "parking_session"

        @JvmStatic
        fun newInstance(parkingSession: Parking) = ParkingSessionStatusFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_PARKING_SESSION, parkingSession)
            }
        }
    }

    private val binding by viewBinding(FragmentParkingSessionStatusBinding::bind)
    /**
     * Created on first access; onViewCreated is the first place shown that touches it.
     */
    private val presenter by lazy { ParkingSessionStatusPresenter() }
    private var timesAdapter: ParkingTimesAdapter? = null

    /**
     * Enabled from the start. It removes itself before popping, so it is no longer dispatched to
     * once the fragment is leaving.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            remove()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * A tick without the "parking_time_tick" extra passes 0 to the presenter.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.belrotia.intent.TIME_TICK" -> {
                    presenter.onTimeTick(
                        intent.getLongExtra(
                            "parking_time_tick", 0L
                        )
                    )
                }
            }
        }
    }

    /**
     * Newer devices draw edge to edge with styled system bars. Older ones get explicit status bar
     * and, on Oreo and above, navigation bar colours. onDestroy puts the bars back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = requireActivity()
        if (isAtLeastRedVelvetCake()) {
            window.enableEdgeToEdge(window.getSystemBarStyle(false), window.getSystemBarStyle(true))
            window.window.isNavigationBarContrastEnforced = false
        } else {
            window.changeStatusBarColor(R.color.toreaBay, false)
            if (isAtLeastOreo()) window.changeSystemNavbarColor(R.color.white)
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    /**
     * Must stay paired with the unregister in onStop. unregisterReceiver throws if the receiver is
     * not currently registered.
     */
    override fun onStart() {
        super.onStart()
        context?.registerReceiverCompat(broadcastReceiver, IntentFilter("com.belrotia.intent.TIME_TICK"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarParkingSessionStatus.applyStatusBarPadding()
        binding.btnStopParking.applySystemNavigationBarMargin()
        // The view is attached before fetchSector, so any view call the fetch triggers has a
        // target.
        addLifecycleObserver(presenter)
        with(presenter) {
            attachView(this@ParkingSessionStatusFragment)
            fetchSector(parkingSession.vacancy.sector)
        }
        setupToolbar()
        binding.circularSeekBar.apply {
            // Max must use the same unit as progress, which updateCurrentTime and
            // onClickParkingTime set in minutes.
            max = presenter.parkingSession.vacancy.maximumTime
            setIsTouchEnabled(false)
            setSecondaryProgressEnabled(true)
        }
        binding.btnExtendParking.setOnClickListener {
            // Ignores clicks until setupParkingTimesAdapter has created the adapter.
            timesAdapter ?: return@setOnClickListener
            presenter.onClickExtendParking(
                timesAdapter!!.getTimeFromItemSelected(),
                timesAdapter!!.getPriceFromItemSelected()
            )
        }
        binding.btnStopParking.setOnClickListener { presenter.onClickFinishParking() }
        binding.txtCarName.text = presenter.parkingSession.vehicleModel
        binding.txtCarPlate.text = presenter.parkingSession.vehiclePlate
        setImgVehicleAccordingVehicleType()
    }

    override fun onStop() {
        context?.unregisterReceiver(broadcastReceiver)
        super.onStop()
    }

    /**
     * Restores light status bar icons and dark nav icons, or white and deepKoamaru colours on
     * older devices, for the screen underneath.
     */
    override fun onDestroy() {
        val window = requireActivity()
        if (isAtLeastRedVelvetCake()) {
            window.changeStatusBarIconTheme(true)
            window.changeSystemNavBarIconTheme(false)
        } else {
            window.changeStatusBarColor(R.color.white, true)
            window.changeSystemNavbarColor(R.color.deepKoamaru, false)
        }
        super.onDestroy()
    }

    /**
     * For time = 5_430_000 ms the text reads 01:30:30 and secondary progress becomes 90. The green
     * bar moves only when the adapter has items.
     */
    override fun updateCurrentTime(time: Long) {
        val timeFormatted = getTimeFormatted(time)
        binding.circularSeekBar.secondaryProgress = TimeUnit.MILLISECONDS.toMinutes(time).toInt()
        binding.currentTime.text = timeFormatted

        if ((timesAdapter?.itemCount ?: 0) > 0)
            updateGreenCircularSeekBar(TimeUnit.MILLISECONDS.toMinutes(time).toInt())

        // toSeconds truncates, so any value under 1000 ms, including negative ones above -1000,
        // closes the screen.
        if (TimeUnit.MILLISECONDS.toSeconds(time).toInt() == 0) finishFragment()
    }

    /**
     * Only periods the presenter allows for extension are listed, in a horizontal, non-reversed
     * list.
     */
    override fun setupParkingTimesAdapter() {
        val appCompatActivity = getAppCompatActivity()
        timesAdapter = ParkingTimesAdapter(
            parkingTimes = presenter.getAllowedTimesToExtendParking(presenter.getSectors().getPeriods()),
            onClickParkingTime = this@ParkingSessionStatusFragment,
            isExtendedSession = true
        )
        val layoutManager = LinearLayoutManager(
            appCompatActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerviewParkingTimes.run {
            this.layoutManager = layoutManager
            adapter = timesAdapter
        }
    }

    /**
     * Throws if the fragment was not created through newInstance.
     */
    override fun getExtraParkingSession(): Parking = arguments?.getParcelable(EXTRA_PARKING_SESSION)!!

    /**
     * Does nothing while the adapter is null. newTime is captured when the dialog is built, so the
     * confirmation carries the time shown in the message. Any button other than positive is sent
     * as a refusal.
     */
    override fun showExtendingSessionDialog(originPaymentTextId: Int) {
        val originPayment = getString(originPaymentTextId).lowercase()
        timesAdapter?.let { adapter ->
            val newTime = adapter.getTimeFromItemSelected()
            adapter.getPriceFromItemSelected().let { newPrice ->
                getString(
                    R.string.extend_parking_session_message_extend_parking_warning,
                    newTime.toString(), // min
                    LocalizedFormatter.getInstance().formatCurrency(newPrice),
                    originPayment
                ).let { message ->
                    VagoDialog.showQuestion(
                        requireContext(),
                        null,
                        message,
                        getText(R.string.all_button_yes),
                        getText(R.string.all_button_no)
                    ) { _, which ->
                        presenter.confirmExtendParking((which == DialogInterface.BUTTON_POSITIVE), newTime)
                    }.setCancelable(false)
                }
            }
        }
    }

    /**
     * Not cancelable, so the presenter only receives an answer through one of the two buttons.
     */
    override fun showFinishParkingDialog() {
        VagoDialog.showQuestion(
            requireContext(),
            null,
            getText(R.string.menu_message_finish_parking),
            getText(R.string.all_button_yes),
            getText(R.string.all_button_no)
        ) { _, which -> presenter.confirmFinishParking(which == DialogInterface.BUTTON_POSITIVE) }
            .setCancelable(false)
    }

    /**
     * Fills the refund layout with the refunded amount and the updated balance from the given
     * origin. It then plays the coin sound and pops this fragment while the dialog is still shown.
     */
    override fun showRefundDialog(
        refundValue: Float,
        credits: Float,
        originPaymentTextId: Int,
        balanceOriginId: Int
    ) {
        val originPayment = getString(originPaymentTextId)
        val balanceOrigin = getString(balanceOriginId)
        val textMessageForUser = getString(R.string.credits_message_refund_credits, originPayment)

        val dialog = VagoDialog(requireContext())
        DialogParkingRefundBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        ).also { binding ->
            binding.refund.text = getString(
                R.string.all_refunded_amount,
                LocalizedFormatter.getInstance().formatCurrency(refundValue)
            )
            binding.balance.text = getString(
                R.string.all_updated_balance, balanceOrigin,
                LocalizedFormatter.getInstance().formatCurrency(credits)
            )
            binding.txtMessageDialogParkingRefund.text = textMessageForUser
            // Only an OK button remains, and any button click just dismisses the dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setText(android.R.string.ok)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
            dialog.setOnClickListener { _, _ -> dialog.dismiss() }
            dialog.setContentView(binding.root)
            dialog.show()
        }

        // Started after the dialog is shown and before finishFragment runs.
        MediaPlayer.create(requireContext(), R.raw.sound_coin).start()
        finishFragment()
    }

    /**
     * Shows the given message with the formatted cashback value, with a single OK button.
     */
    override fun showInsufficientUserBalanceToParkingDialog(dialogMessageId: Int, userCashbackValue: Float) {
        val binding =
            DialogBuyCreditsBinding.inflate(LayoutInflater.from(requireContext()), null, false).apply {
                txtInsufficientBalanceDialog.text =
                    getString(
                        dialogMessageId,
                        LocalizedFormatter.getInstance().formatCurrency(userCashbackValue)
                    )
            }
        val dialog = VagoDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setText(R.string.all_button_ok)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility = View.GONE
        dialog.show()
    }

    /**
     * setPackage limits delivery to receivers in this app. notifyParkingFinished sends the same
     * intent.
     */
    override fun notifyParkingExtended() {
        requireContext().sendBroadcast(
            Intent("com.belrotia.intent.SEARCH_PARKING")
                .setPackage(requireContext().packageName)
        )
    }

    override fun notifyParkingFinished() {
        requireContext().sendBroadcast(
            Intent("com.belrotia.intent.SEARCH_PARKING")
                .setPackage(requireContext().packageName)
        )
    }

    /**
     * Hides the list and extend button and replaces the title with a warning, which also stops
     * updateCurrentTime from moving the green bar through an empty adapter.
     */
    override fun hideRecyclerViewTimesToExtend() {
        binding.recyclerviewParkingTimes.visibility = View.GONE
        binding.btnExtendParking.visibility = View.GONE
        binding.txtSelectTimeTitle.text =
            getString(R.string.extend_parking_session_message_time_extension_warning)
    }

    /**
     * Does nothing when getAppCompatActivity returns null.
     */
    override fun finishFragment() {
        getAppCompatActivity()?.run {
            supportFragmentManager.popBackStack()
        }
    }

    // Keeps only the digits of the given text
    private fun removeCharacters(str: String): Int = Regex("\\D").replace(str, "").toInt()

    /**
     * The navigation click goes through the back dispatcher, so it takes the same path as the
     * system back button.
     */
    private fun setupToolbar() {
        binding.toolbarParkingSessionStatus.apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            navigationContentDescription = getString(R.string.all_back_content_desc)
            setNavigationOnClickListener {
                this.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ripple)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Primary progress becomes remaining minutes plus the digits of the label. With secondary
     * progress 45 and "30 min" it becomes 75. All digits are joined, so a label with two numbers
     * gives their concatenation.
     */
    override fun onClickParkingTime(time: String) {
        binding.circularSeekBar.progress =
            binding.circularSeekBar.secondaryProgress + removeCharacters(time)
    }

    /**
     * Hours are taken off first, then minutes, leaving seconds. For 3_725_000 ms that is 1 h, 2
     * min, 5 s, giving "01:02:05". Hours above 99 print wider.
     */
    private fun getTimeFormatted(currentTime: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(currentTime)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(currentTime - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            currentTime - TimeUnit.HOURS.toMillis(hours) -
                    TimeUnit.MINUTES.toMillis(minutes)
        )
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Leaves the image untouched for an empty session. Any vehicle type other than "car" shows the
     * motorcycle.
     */
    private fun setImgVehicleAccordingVehicleType() {
        if (Parking.isNullOrEmpty(presenter.parkingSession)) return
        when {
            presenter.parkingSession.vacancy.vehicleType == "car" ->
                binding.imgVehicleParkingSession.setImageResource(
                    R.drawable.img_blue_car
                )
            else -> binding.imgVehicleParkingSession.setImageResource(
                R.drawable.img_blue_motorcycle
            )
        }
    }

    /**
     * Only called when the adapter has items, which the !! relies on. With 90 minutes left and 30
     * selected, progress is 120.
     */
    private fun updateGreenCircularSeekBar(currentTime: Int) {
        binding.circularSeekBar.progress =
            currentTime + (timesAdapter!!.getTimeFromItemSelected())
    }
}
