/*
 * Runs the screen where a user picks a vehicle, a parking sector, a parking time and, for sectors
 * with cashback, a payment source before a parking session is started. onCreate reads the vehicles
 * and the city from the intent, wires the views, attaches to ParkingSessionPresenter and asks it
 * for the sectors of the first vehicle's type. The presenter answers through oneSectorFlow,
 * moreThanOneSectorFlow or blockScreenAccordingToVehicleType, which build the sector bottom sheet
 * and the list of times and set the binding flags. The start button checks the sector and payment
 * choice, then passes vehicle, time, price, sector and balance source to the presenter, whose
 * confirmation dialogs call startParking on "yes".
 */
package com.belrotia.features.parkingsession

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.data.parkingsectors.SectorData
import com.belrotia.data.payment.OriginPaymentBalance
import com.belrotia.databinding.ActivityParkingSessionBinding
import com.belrotia.databinding.DialogBuyCreditsBinding
import com.belrotia.databinding.ViewDialogBottomSheetBinding
import com.belrotia.domain.payment.confirmation.UpdateCreditsEvent
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.explicitIntent
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.authentication.register.VehicleEditorDialog
import com.belrotia.features.parkingsession.bottomsheetrecyclerview.BottomSheetAdapter
import com.belrotia.features.parkingsession.bottomsheetrecyclerview.OnClickSheetItem
import com.belrotia.features.parkingsession.parkingtimesrecyclerview.ParkingTimesAdapter
import com.belrotia.features.parkingsession.vehiclesrecyclerview.OnClickVehicle
import com.belrotia.features.parkingsession.vehiclesrecyclerview.VehiclesAdapter
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.City
import com.belrotia.models.Vehicle
import com.belrotia.presentation.util.BaseActivity
import com.belrotia.presentation.util.LocalizedFormatter
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Serves as the presenter's view and as the click target for both the vehicle list and the sector
 * bottom sheet.
 */
class ParkingSessionActivity : BaseActivity(), ParkingSessionView, OnClickVehicle, OnClickSheetItem {

    /**
     * onCreate uses the binding for padding before setContentView, so the lazy instance is created
     * there and that same root becomes the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityParkingSessionBinding.inflate(layoutInflater) }
    private val presenter by lazy { ParkingSessionPresenter() }
    /**
     * The list is read from the intent once; VehiclesAdapter gets this same instance, so vehicles
     * appended in showAddVehicleDialog appear in the adapter.
     */
    private val vehicles by lazy { intentVehicles }
    private val city by lazy { intentCity }
    private val vehiclesAdapter by lazy { VehiclesAdapter(vehicles, this) }
    /**
     * Stays null until a sector flow calls setBottomSheetDialog, so the sectors button and the
     * sector warning do nothing before the presenter has returned sectors.
     */
    private var bottomSheetDialog: Dialog? = null
    private var timesAdapter: ParkingTimesAdapter? = null
    private var bottomSheetAdapter: BottomSheetAdapter? = null
    /**
     * Reset to USER_BALANCE on every call to setPaymentOptionsVisibility, and set to CASHBACK only
     * while the cashback radio button is checked.
     */
    private var originPaymentBalance = OriginPaymentBalance.USER_BALANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isAtLeastRedVelvetCake holds, the bars are drawn edge to edge; otherwise they are
        // coloured white, and the navigation bar only when isAtLeastOreo holds.
        if (isAtLeastRedVelvetCake()) {
            enableEdgeToEdge(statusBarStyle = getSystemBarStyle(true),
                             navigationBarStyle = getSystemBarStyle(false))
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)
            if (isAtLeastOreo()) {
                changeSystemNavbarColor(R.color.white)
            }
        }

        binding.toolbarParkingSession.applyStatusBarPadding()
        binding.btnStartParking.applySystemNavigationBarMargin()

        setAccessibilityEventTypeAnnouncement(
            getString(R.string.start_parking_session_content_desc)
        )

        setContentView(binding.root)
        addLifecycleObserver(presenter)
        // The start button stays disabled until the presenter calls enableStartButton; the flags
        // below are the default state that blockScreenAccordingToVehicleType switches off.
        disableStartButton()
        binding.vehicleCanBeParked = true
        binding.isBtnSectorsEnable = true
        binding.isBtnStartEnable = true
        binding.hasOnlyOneSector = true
        binding.btnSectors.setOnClickListener { bottomSheetDialog?.let(::showBottomSheetSectorsDialog) }
        binding.buttonActivityAdd.setOnClickListener { showAddVehicleDialog() }
        binding.txtCity.text = city?.name
        setupRadioButton()
        setupClickOnStartParking()
        setupParkingVehiclesAdapter()
        setCityTypeParking()
        setupToolbar()
        presenter.attachView(this)
        presenter.fetchActiveParkingLotsCount()
        // Seeds the presenter's vehicle from the adapter's selection, because onClickVehicle
        // compares the tapped vehicle's type against it.
        presenter.vehicle = vehiclesAdapter.vehicleSelected
        // Requires at least one vehicle: intentVehicles falls back to an empty list, on which
        // first() throws.
        presenter.findSectors(vehicles.first().type, city?.objectId)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, so EventBus subscribers to UpdateCreditsEvent are told to
        // refresh credits whenever this screen goes away.
        EventBus.getDefault().post(UpdateCreditsEvent())
    }

    /**
     * With a single sector no choice is needed: the first sector is selected right away and the
     * bottom sheet, built with the same list, also loads that sector's times.
     */
    override fun oneSectorFlow(sectors: ArrayList<SectorData>) {
        sectors.first().let {
            presenter.onSectorSelected(it)
            binding.btnSectors.text = it.name
            setBottomSheetDialog(sectors)
        }
    }

    override fun showAddVehicleDialog() {
        VehicleEditorDialog(this) { vehicle ->
            vehicles.add(vehicle)
            // The new vehicle was appended, so its index is lastIndex; with two vehicles before
            // the add, index 2 is inserted.
            vehiclesAdapter.notifyItemInserted(vehicles.lastIndex)
        }.show()
    }

    override fun notifyParkingStarted() {
        // Announces to receivers of this action that a session was started.
        applicationContext.sendBroadcast(explicitIntent("com.belrotia.intent.SEARCH_PARKING"))
    }

    /**
     * Hides times and payment options and clears every flag, so the sectors and start buttons are
     * disabled for a vehicle type that cannot park here.
     */
    override fun blockScreenAccordingToVehicleType() {
        setPaymentOptionsVisibility(isVisible = false)
        binding.recyclerviewParkingTimes.visibility = View.GONE
        binding.hasOnlyOneSector = false
        binding.isBtnSectorsEnable = false
        binding.isBtnStartEnable = false
        binding.vehicleCanBeParked = false
    }

    /**
     * setBottomSheetDialog loads the first sector's times and, through showRecyclerViewIfNeeded,
     * shows them and sets hasOnlyOneSector to true; the lines after it must undo that, so the user
     * has to choose a sector first.
     */
    override fun moreThanOneSectorFlow(sectors: ArrayList<SectorData>) {
        setBottomSheetDialog(sectors)
        binding.btnSectors.text = getString(R.string.start_parking_session_label_select_sector)
        binding.recyclerviewParkingTimes.visibility = View.GONE
        setPaymentOptionsVisibility(isVisible = false)
        binding.hasOnlyOneSector = false
    }

    /**
     * Not cancelable and with only the positive button visible, so leaving the dialog always goes
     * through the listener, which closes the screen.
     */
    override fun showBuyCreditsDialog() {
        val vagoDialog = VagoDialog(this).apply {
            setCancelable(/* cancelable = */ false)
            getButton(Dialog.BUTTON_POSITIVE)!!.setText(R.string.credits_button_buy)
            getButton(Dialog.BUTTON_NEGATIVE)!!.visibility = View.GONE
        }

        vagoDialog.setContentView(
            DialogBuyCreditsBinding.inflate(LayoutInflater.from(this), null, false).root
        )

        vagoDialog.setOnClickListener { _, _ ->
            finishActivity()
        }
        vagoDialog.show()
    }

    override fun showInsufficientCashbackDialog(sector: SectorData) {
        // The sector's cashback value is formatted as currency and put into the warning text.
        val message = getString(
            R.string.start_parking_session_message_insufficient_cashback_warning,
            LocalizedFormatter.getInstance().formatCurrency(sector.cashbackValue)
        )

        val binding = DialogBuyCreditsBinding.inflate(LayoutInflater.from(this), null, false)

        binding.txtInsufficientBalanceDialog.text = message

        val vagoDialog = VagoDialog(this)

        vagoDialog.setContentView(binding.root)

        vagoDialog.getButton(Dialog.BUTTON_POSITIVE)?.setText(R.string.all_button_ok)
        vagoDialog.getButton(Dialog.BUTTON_NEGATIVE)?.visibility = View.GONE
        vagoDialog.setCancelable(/* cancelable = */ false)
        vagoDialog.show()
    }

    override fun showStartParkingQuestionDialog(
        vehicle: Vehicle,
        timeInMinutes: Int,
        originPaymentBalance: OriginPaymentBalance
    ) {
        // Without a city no confirmation is shown and parking is not started.
        city ?: return

        val method = originPaymentBalance.localizedPaymentMethodName()

        // The cashback wording is used only for non-preferential sectors that have cashback,
        // matching when the payment options are shown.
        val warningMessage = if (presenter.sectorHasCashback && presenter.isSectorPreferential.not()) {
            R.string.start_parking_session_message_start_parking_with_cashback_warning
        } else {
            R.string.menu_message_start_parking
        }
        // Builds "city - sector" from the city name and the sectors button text, which holds the
        // chosen sector's name.
        val citySector = String.format(Locale.US, "%s - %s", city?.name, binding.btnSectors.text)
        // The payment source name is passed only for sectors with cashback; otherwise an empty
        // string fills the second argument.
        val message = getString(
            warningMessage,
            citySector,
            if (presenter.sectorHasCashback.not()) "" else method
        )

        VagoDialog.showQuestion(
            this,
            getString(R.string.menu_message_start_parking_title), message,
            getText(R.string.all_button_yes), getText(R.string.all_button_no)
        ) { _, option ->
            if (option == Dialog.BUTTON_POSITIVE) {
                // Only the "yes" button starts parking, with the values the presenter passed into
                // this dialog.
                presenter.startParking(vehicle, timeInMinutes, originPaymentBalance)
            }
        }.setCancelable(/* cancelable = */ false)
    }

    override fun enableStartButton() {
        binding.btnStartParking.isEnabled = true
    }

    override fun disableStartButton() {
        binding.btnStartParking.isEnabled = false
    }

    override fun finishActivity() {
        finish()
    }

    override fun showInfoDialog(message: String) {
        val vagoDialog = VagoDialog(this).apply {
            setTitle(android.R.string.dialog_alert_title)
            setMessage(message)
        }
        vagoDialog.getButton(Dialog.BUTTON_POSITIVE)?.let {
            it.text = getString(R.string.all_button_ok)
        }
        vagoDialog.getButton(Dialog.BUTTON_NEGATIVE)?.visibility = View.GONE
        vagoDialog.setOnClickListener { _, _ ->
            finishActivity()
        }
        vagoDialog.setCancelable(/* cancelable = */ false)
        vagoDialog.show()
    }

    /**
     * Sectors depend only on vehicle type, so a vehicle of the same type needs no new lookup; the
     * start button reads the adapter's selection, so the tapped vehicle is still used.
     */
    override fun onClickVehicle(vehicle: Vehicle) {
        if (presenter.vehicle.type == vehicle.type) {
            return
        }

        presenter.apply {
            this.vehicle = vehicle
            findSectors(vehicle.type, city?.objectId)
        }
    }

    override fun onClickSheetItem(sector: SectorData) {
        // Clearing the group fires the checked-change listener with no checked id, which resets
        // originPaymentBalance, so a payment choice made for the previous sector does not carry
        // over.
        binding.rgPaymentOptionsParkingSession.clearCheck()
        presenter.apply {
            onSectorSelected(sector)
            vacancy = sector.vacancy
        }
        binding.btnSectors.text = sector.name
        // Loading the chosen sector's times also shows the times list and sets hasOnlyOneSector to
        // true, which lets the start button pass its sector check.
        setupParkingTimesAdapter(sector.periods)
    }

    /**
     * Shown by the presenter in place of the usual question when parking starts away from the
     * sector; "yes" starts parking anyway.
     */
    override fun showOutsideTheParkingSectorDialog(
        vehicle: Vehicle,
        timeInMinutes: Int,
        originPaymentBalance: OriginPaymentBalance
    ) {
        val method = originPaymentBalance.localizedPaymentMethodName()
        val warningMessage = if (presenter.sectorHasCashback && presenter.isSectorPreferential.not()) {
            R.string.start_parking_session_message_far_from_sector_with_cashback
        } else {
            R.string.start_parking_session_far_from_sector
        }
        val message = getString(warningMessage, method)

        VagoDialog(this).apply {
            setTitle(getString(R.string.start_parking_session_far_from_sector_title))
            setMessage(message)
            getHorizontalButton(Dialog.BUTTON_POSITIVE)?.text = getString(R.string.all_button_yes)
            getHorizontalButton(Dialog.BUTTON_NEGATIVE)?.text = getString(R.string.all_button_no)
            setOnClickListener { _, option ->
                if (option == Dialog.BUTTON_POSITIVE) {
                    presenter.startParking(vehicle, timeInMinutes, originPaymentBalance)
                }
            }
            setCancelable(/* cancelable = */ false)

            show()
        }
    }

    /**
     * Showing or hiding, the radio selection is cleared and the balance source is reset to
     * USER_BALANCE, so each change starts with no payment choice.
     */
    override fun setPaymentOptionsVisibility(isVisible: Boolean) {
        binding.txtPaymentMethodsParkingSession.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.txtSelectPaymentOptionInfo.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.rgPaymentOptionsParkingSession.visibility = if (isVisible.not()) View.GONE else View.VISIBLE
        binding.rgPaymentOptionsParkingSession.clearCheck()
        originPaymentBalance = OriginPaymentBalance.USER_BALANCE
    }

    /**
     * Builds the sector picker as a plain Dialog styled as a bottom sheet: no title, full width,
     * wrap-content height, transparent background, bottom gravity and a slide animation.
     */
    private fun setBottomSheetDialog(sectors: ArrayList<SectorData>) {
        showLoading()
        val dialog = Dialog(this)
        val dialogSheetBinding = ViewDialogBottomSheetBinding.inflate(LayoutInflater.from(this), null, false)
        // The adapter gets the dialog and this activity, whose onClickSheetItem handles the chosen
        // sector.
        bottomSheetAdapter = BottomSheetAdapter(sectors, dialog, this)

        dialogSheetBinding.rvBottomSheet.layoutManager = LinearLayoutManager(this)
        dialogSheetBinding.rvBottomSheet.adapter = bottomSheetAdapter

        dismissLoading()

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        dialog.setContentView(dialogSheetBinding.root)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.window!!.attributes.windowAnimations = R.style.BottomSheetDialogAnimation
        dialog.window!!.setGravity(Gravity.BOTTOM)

        bottomSheetDialog = dialog

        // Requires a non-empty list: the first sector's periods are loaded so a times list exists
        // before any sector is chosen.
        setupParkingTimesAdapter(sectors.first().periods)
    }

    /**
     * Its OK button opens the sector bottom sheet, when one has been built.
     */
    private fun showSelectSectorDialog() {
        VagoDialog(this).apply {
            setTitle(getString(R.string.all_message_warning_title))
            setMessage(getString(R.string.start_parking_session_message_please_select_sector_warning))
            setCancelable(/* cancelable = */ true)
            getButton(Dialog.BUTTON_POSITIVE)!!.setText(R.string.all_button_ok)
            getButton(Dialog.BUTTON_NEGATIVE)!!.visibility = View.GONE
            setOnClickListener { _, _ ->
                bottomSheetDialog?.let(::showBottomSheetSectorsDialog)
            }
            show()
        }
    }

    private fun showBottomSheetSectorsDialog(bottomSheetDialog: Dialog?) {
        bottomSheetDialog?.show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarParkingSession)
        supportActionBar!!.apply {
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarParkingSession.title = getString(R.string.start_parking_toolbar_parking)
    }

    /**
     * Takes the sector's periods map, whose String keys and Int values the presenter turns into
     * the times and prices shown; the adapter is rebuilt on every call.
     */
    private fun setupParkingTimesAdapter(sector: Map<String, Int>) {
        showRecyclerViewIfNeeded()
        showPaymentOptionsIfNeeded()
        val sectorTimesAndPrices = presenter.getSectorTimesAndPrices(sector)
        timesAdapter = ParkingTimesAdapter(sectorTimesAndPrices, null)
        // The reverse-layout flag is true, so the horizontal list is laid out from the end side.
        val parkingTimesLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        binding.recyclerviewParkingTimes.layoutManager = parkingTimesLayoutManager
        binding.recyclerviewParkingTimes.adapter = timesAdapter
    }

    private fun setupParkingVehiclesAdapter() {
        val vehiclesLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerviewVehicles.layoutManager = vehiclesLayoutManager
        binding.recyclerviewVehicles.adapter = vehiclesAdapter
    }

    private fun setCityTypeParking() {
        // The header line stays hidden when the city has no header or the header is empty.
        if (city?.appHeader.isNullOrEmpty()) {
            return
        }
        binding.txtCityTypeparking.visibility = View.VISIBLE
        binding.txtCityTypeparking.text = city?.appHeader
    }

    /**
     * Reads the extra on each access; the lazy vehicles property calls it only once.
     */
    private val intentVehicles: ArrayList<Vehicle>
        get() = intent.getParcelableArrayListExtra(VEHICLES_EXTRA) ?: arrayListOf()

    private fun setupRadioButton() {
        // Only the cashback radio button selects CASHBACK; any other id, including none checked
        // after clearCheck, selects USER_BALANCE.
        binding.rgPaymentOptionsParkingSession.setOnCheckedChangeListener { _, checkedId ->
            originPaymentBalance = when (checkedId) {
                R.id.rb_cashback_parking_session -> OriginPaymentBalance.CASHBACK
                else -> OriginPaymentBalance.USER_BALANCE
            }
        }
    }

    private fun setupClickOnStartParking() {
        binding.btnStartParking.setOnClickListener {
            // hasOnlyOneSector is false until a sector is chosen, so the user is sent to pick one.
            if (!binding.hasOnlyOneSector) {
                showSelectSectorDialog()
                return@setOnClickListener
            }
            // A checkedRadioButtonId of -1 means no payment option is checked.
            val sectorHasCashbackAndPaymentOptionNotSelected =
                presenter.sectorHasCashback && binding.rgPaymentOptionsParkingSession.checkedRadioButtonId == -1
            // Preferential sectors never show the options, so they skip this check even when the
            // sector has cashback.
            if (!presenter.isSectorPreferential && sectorHasCashbackAndPaymentOptionNotSelected) {
                showSelectPaymentOptionDialog()
                return@setOnClickListener
            }
            val vehicle = vehiclesAdapter.vehicleSelected
            // The presenter is called only when a time and a price are selected and the sector
            // adapter exists; otherwise the click does nothing.
            timesAdapter?.getTimeFromItemSelected()?.also { time ->
                timesAdapter?.getPriceFromItemSelected()?.also { price ->
                    bottomSheetAdapter?.also { sectorsAdapter ->
                        presenter.onClickStartParking(
                            vehicle, time, price, sectorsAdapter.itemSelected, originPaymentBalance
                        )
                    }
                }
            }
        }
    }

    /**
     * Null when the intent has no city, which leaves the city label empty and blocks the start
     * confirmation.
     */
    private val intentCity: City?
        get() = intent.getParcelableExtra(CITY_EXTRA)

    private fun showSelectPaymentOptionDialog() {
        VagoDialog(this).apply {
            setTitle(R.string.all_message_warning_title)
            setMessage(R.string.payment_methods_label_select_payment_method)
            setCancelable(/* cancelable = */ false)
            getButton(Dialog.BUTTON_POSITIVE)?.setText(R.string.all_button_ok)
            getButton(Dialog.BUTTON_NEGATIVE)?.visibility = View.GONE
            show()
        }
    }

    /**
     * Only the first call after the times list was hidden restores the flags; later calls leave
     * them as they are.
     */
    private fun showRecyclerViewIfNeeded() {
        if (binding.recyclerviewParkingTimes.isVisible) return

        binding.recyclerviewParkingTimes.visibility = View.VISIBLE
        binding.hasOnlyOneSector = true
        binding.isBtnSectorsEnable = true
        binding.isBtnStartEnable = true
        binding.vehicleCanBeParked = true
    }

    private fun showPaymentOptionsIfNeeded() {
        // Preferential sectors always hide the payment options, even where the sector has
        // cashback, and so do sectors without cashback. When the radio group is already visible
        // for a sector with cashback, it is left as it is so the current selection is kept.
        if (presenter.isSectorPreferential || presenter.sectorHasCashback.not()) {
            setPaymentOptionsVisibility(isVisible = false)
            return
        } else if (binding.rgPaymentOptionsParkingSession.isVisible) return

        if (presenter.sectorHasCashback) {
            setPaymentOptionsVisibility(isVisible = true)
        }
    }

    /**
     * Only CASHBACK maps to the cashback label; every other value is shown as app credits.
     */
    private fun OriginPaymentBalance.localizedPaymentMethodName(): String {
        return when (this) {
            OriginPaymentBalance.CASHBACK ->
                getString(R.string.all_cashback)
            else -> getString(R.string.all_app_credits)
        }
    }

    companion object {
        const val KEY_PRICE = "value"
        const val KEY_TIME = "key"
        private const val VEHICLES_EXTRA = "vehicles_extra"
        private const val CITY_EXTRA = "cities_extra"

        /**
         * Copies the vehicles into an ArrayList so they can be stored as a parcelable list extra
         * under the key that intentVehicles reads.
         */
        @JvmStatic
        fun createIntent(context: Context, vehicles: List<Vehicle>, city: City): Intent =
            Intent(context, ParkingSessionActivity::class.java)
                .putExtra(VEHICLES_EXTRA, ArrayList(vehicles))
                .putExtra(CITY_EXTRA, city)
    }
}
