package com.belrotia.features.parkingsession

import com.quabenix.support.parse.listeners.SaveListener
import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.data.parking.ParkingDataSource
import com.belrotia.data.parkingsectors.SectorData
import com.belrotia.data.parkingsectors.SectorDataSource
import com.belrotia.data.payment.OriginPaymentBalance
import com.belrotia.data.user.UserDataSource
import com.belrotia.features.map.LocationHelper
import com.belrotia.features.parking.ParkingHelper
import com.belrotia.features.parking.ParkingNetwork
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.Parking
import com.belrotia.models.Vacancy
import com.belrotia.models.Vehicle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ParkingSessionPresenter : Presenter<ParkingSessionView>(ParkingSessionView::class.java) {

    lateinit var vacancy: Vacancy
    lateinit var vehicle: Vehicle

    var isSectorPreferential = false
        private set

    var sectorHasCashback = false
        private set
    private lateinit var sectorsData: ArrayList<SectorData>
    private val parkingSession = Parking()
    private val compositeDisposable = CompositeDisposable()
    private val sectorRepository by lazy { SectorDataSource }
    private val userRepository by lazy { UserDataSource() }

    override fun stop() {
        // Pending requests are dropped so their callbacks do not reach a stopped view.
        compositeDisposable.clear()
        super.stop()
    }

    /**
     * This method finds for sectors according to the location, city and type of vehicle.
     * Based on that, there are three possible paths for the screen flow:
     * 1) If one sector is returned then the existing flow is triggered and the sector details is displayed to the user.
     * 2) If more than one sector is returned then the sectors list is displayed and the user should choose one.
     * 3) If no sectors are found then we block the screen for the desired vehicle type.
     */
    fun findSectors(vehicleType: String, cityId: String?) {

        val locationHelper = LocationHelper.getInstance()

        // With no known location, null coordinates are passed and the lookup relies on city and
        // vehicle type.
        val lastLocationLatitude = locationHelper.lastLocation?.latitude
        val lastLocationLongitude = locationHelper.lastLocation?.longitude

        val disposable = sectorRepository.findSectors(cityId, vehicleType, lastLocationLatitude, lastLocationLongitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe({ sectorsData ->

                if (sectorsData == null || sectorsData.isEmpty()) {

                    view.blockScreenAccordingToVehicleType()

                } else {

                    if (sectorsData.size > 1) {
                        setMoreThanOneSectorFlow(sectorsData)
                    } else {
                        setSectorsData(sectorsData)
                    }
                }

            }, { error ->
                if (error is ParseException && error.code == ParseException.SCRIPT_ERROR) {
                    val errorMessage = error.localizedMessage
                    if (errorMessage != null) view.showInfoDialog(errorMessage)
                } else {
                    ParseErrorHelper.handleError(error, view)
                }
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Turns a minutes-to-price map into rows sorted by minutes, longest first; for {"30":2,"60":4}
     * it gives [{key=60,value=4},{key=30,value=2}]. Keys must be numeric strings or toInt throws.
     */
    fun getSectorTimesAndPrices(sector: Map<String, Int>): ArrayList<Map<String, Int>> {
        return ArrayList(sector.toList()
                .sortedByDescending { it.first.toInt() }
                .map { mapOf("key" to Integer.valueOf(it.first), "value" to it.second) })
    }

    /**
     * This method occurs when the user selects a sector from the list of sectors to purchase parking time.
     * At this point the flow is basically the same as if there was only one sector available.
     */
    fun onSectorSelected(sector: SectorData) {

        sectorHasCashback = sector.hasCashback
        isSectorPreferential = sector.isPreferential

    }

    /**
     * This function controls the process of parking initialization after the user interacted with the
     * screen time picker.
     *
     * There are two flows here that depend on whether the selected sector has cashback.
     */
    fun onClickStartParking(vehicle: Vehicle,
                            timeInMinutes: Int,
                            priceToPay: Float,
                            sectorSelected: Int,
                            originPaymentBalance: OriginPaymentBalance) {

        // Starting is refused without a vacancy or with a non-positive time; no dialog is shown in
        // that case.
        if (Vacancy.isNullOrEmpty(vacancy) || timeInMinutes <= 0) return

        parkingSession.vacancy = vacancy
        // sectorSelected indexes the list stored by the last findSectors call; an index past its
        // end throws.
        val sector = sectorsData[sectorSelected]

        if (sector.hasCashback) {
            startParkingWithSectorCashbackFlow(vehicle, timeInMinutes, priceToPay, sector, originPaymentBalance)
        } else {
            startParkingWithoutSectorCashbackFlow(vehicle, timeInMinutes, priceToPay, sector, originPaymentBalance)
        }
    }

    /**
     * Scenario: The sector used has a Cashback available.
     *
     * This flow checks if there is a possibility of making a purchase, checking if the time selected
     * for the product can be covered by the cashback available in the sector.
     *
     * If the purchase is possible, it is still checked if the user is inside the selected sector, and
     * the matching dialog is displayed.
     *
     * If the user chooses to use his current balance instead of CASHBACK, the same validations are made
     * against that balance.
     */
    private fun startParkingWithSectorCashbackFlow(vehicle: Vehicle, timeInMinutes: Int, priceToPay: Float, sectorSelected: SectorData, originPaymentBalance: OriginPaymentBalance) {

        // Drives which dialog is shown when the balance is too low.
        val isCASHBACK = originPaymentBalance == OriginPaymentBalance.CASHBACK

        val hasBalance = when (originPaymentBalance) {
            // With cashback as the source, the price is checked against the sector's cashback, not
            // the user's credits.
            OriginPaymentBalance.CASHBACK -> ParkingHelper.sectorTimeCanBePaid(sectorSelected.cashbackValue, priceToPay)
            else -> ParkingHelper.sectorTimeCanBePaid(userRepository.getCurrentUser(), priceToPay)
        }

        if (!hasBalance) {

            // A cashback shortfall offers the sector dialog, while a credit shortfall offers
            // buying credits.
            if (isCASHBACK) view.showInsufficientCashbackDialog(sectorSelected) else view.showBuyCreditsDialog()

            // check if the user is inside of coordinate bounds helpers
        } else if (!sectorSelected.isInsideTheParkingSector) {
            view.showOutsideTheParkingSectorDialog(vehicle, timeInMinutes, originPaymentBalance)
        } else {
            view.showStartParkingQuestionDialog(vehicle, timeInMinutes, originPaymentBalance)
        }
    }

    /**
     * Scenario: The sector being used DOES NOT have a Cashback available.
     *
     * This flow checks if there is a possibility of making a purchase, checking if the time chosen for the
     * product can be paid with the user's current balance.
     *
     * If it is possible to make the purchase, it is still checked whether the user is inside the sector
     * selected, then display a dialog.
     */
    private fun startParkingWithoutSectorCashbackFlow(vehicle: Vehicle, timeInMinutes: Int, priceToPay: Float, sectorSelected: SectorData, originBalance: OriginPaymentBalance) {

        val hasBalance = ParkingHelper.sectorTimeCanBePaid(userRepository.getCurrentUser(), priceToPay)

        if (!hasBalance) {
            view.showBuyCreditsDialog()

            // check if the user is inside of coordinate bounds helpers
        } else if (!sectorSelected.isInsideTheParkingSector) {
            // This path still passes the caller's origin unchanged, unlike the confirmation dialog
            // below.
            view.showOutsideTheParkingSectorDialog(vehicle, timeInMinutes, originBalance)
        } else {
            // Without sector cashback, payment always comes from the user balance, whatever
            // originBalance was passed.
            view.showStartParkingQuestionDialog(vehicle, timeInMinutes, OriginPaymentBalance.USER_BALANCE)
        }
    }

    /**
     * Standard flow where you have only one sector to park.
     */
    private fun setSectorsData(sectorsData: ArrayList<SectorData>) {
        this.sectorsData = sectorsData

        view.oneSectorFlow(sectorsData)

        // Only the one-sector flow sets sectorHasCashback here; with several sectors it is set
        // later by onSectorSelected.
        sectorHasCashback = sectorsData.first().hasCashback

        this.vacancy = sectorsData.first().vacancy
    }

    /**
     * The flow for when there are more sectors in operation; the user picks one from the list.
     */
    private fun setMoreThanOneSectorFlow(sectorsData: ArrayList<SectorData>) {
        this.sectorsData = sectorsData

        view.moreThanOneSectorFlow(sectorsData)

        // The vacancy of the first sector is used until the user picks one.
        this.vacancy = sectorsData.first().vacancy
    }

    /**
     * Requests the server to create a new parking session for the given vehicle on the current vacancy.
     */
    fun startParking(vehicle: Vehicle, timeInMinutes: Int, originPaymentBalance: OriginPaymentBalance) {

        view.disableStartButton()

        view.showLoading()

        // Returns with loading shown and the start button disabled if the session has no vacancy.
        if (Parking.isNullOrEmpty(parkingSession)) return

        parkingSession.setVehicle(vehicle)
        // The vacancy is marked busy with the vehicle's type and plate before it is sent, so the
        // server receives the occupied state.
        parkingSession.vacancy.setIsBusy(true)
        parkingSession.vacancy.vehicleType = vehicle.type
        parkingSession.vacancy.vehiclePlate = vehicle.plate

        ParkingNetwork.startParking(parkingSession, timeInMinutes, originPaymentBalance, object : SaveListener() {

            // Runs after both success and error, so the loading is always dismissed and the button
            // re-enabled.
            override fun onFinished() {
                super.onFinished()
                view.dismissLoading()
                view.enableStartButton()
            }

            override fun onSuccess() {
                view.notifyParkingStarted()
                view.finishActivity()
            }

            override fun onError(e: ParseException, errorMessageId: Int) {
                view.showMessage(e.localizedMessage)
            }

        })
    }

    fun fetchActiveParkingLotsCount() {

        val disposable = ParkingDataSource()
                .countActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({ count ->

                    if (count > 0) {
                        view.notifyParkingStarted()
                        view.showMessage(R.string.map_label_active_parking_session)
                        view.finishActivity()
                    } else {
                        view.enableStartButton()
                    }

                }, {
                    ParseErrorHelper.handleError(it, view)
                    // On failure the screen closes rather than allowing a start without this
                    // check.
                    view.finishActivity()
                })

        compositeDisposable.add(disposable)
    }
}
