/*
 * Drives the screen for an active parking session: it passes timer ticks to the view, finishes or
 * extends the session through ParkingNetwork, and loads the sector whose time-to-price map
 * supplies the extension choices. Finishing runs as a chain. After finishParking succeeds, the
 * current user's last finished parking is fetched, and its final transaction decides between
 * refetching the user to show a refund dialog and only refreshing credits. Extending takes two
 * steps: onClickExtendParking checks the balance for the session's payment origin and asks for
 * confirmation, then confirmExtendParking sends the request. Rx subscriptions share one
 * CompositeDisposable that destroy clears.
 */
package com.belrotia.features.parkingsession.parkingsessionstatus

import com.quabenix.support.parse.listeners.GetListener
import com.quabenix.support.parse.listeners.SaveListener
import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.data.parking.ParkingDataSource
import com.belrotia.data.parkingsectors.SectorDataSource
import com.belrotia.data.payment.OriginPaymentBalance
import com.belrotia.data.user.UserDataSource
import com.belrotia.domain.payment.confirmation.UpdateCreditsEvent
import com.belrotia.features.parking.ParkingHelper
import com.belrotia.features.parking.ParkingNetwork
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.CityCashback
import com.belrotia.models.Parking
import com.belrotia.models.Sectors
import com.belrotia.models.Transaction
import com.belrotia.models.User
import com.belrotia.models.Vacancy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class ParkingSessionStatusPresenter : Presenter<ParkingSessionStatusView>(ParkingSessionStatusView::class.java) {

    /**
     * Read from the view on first access, so the view must be attached before any method that
     * touches the session runs; after that the value is cached.
     */
    val parkingSession: Parking by lazy { view.getExtraParkingSession() }

    /**
     * Set only when fetchSector succeeds; getSectors throws if it is called before then.
     */
    private lateinit var sector: Sectors

    private val sectorRepository by lazy { SectorDataSource }
    private val parkingRepository by lazy { ParkingDataSource() }
    private val userRepository by lazy { UserDataSource() }
    /**
     * Holds every Rx subscription made here so destroy can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun destroy() {
        // Clearing before super.destroy disposes pending subscriptions, so they stop delivering
        // results to the view.
        compositeDisposable.clear()
        super.destroy()
    }

    fun onTimeTick(millisToFinish: Long) {
        view.updateCurrentTime(millisToFinish)
    }

    fun onClickFinishParking() {
        view.showFinishParkingDialog()
    }

    fun confirmFinishParking(confirmed: Boolean) {
        // A declined dialog or an empty session does nothing. Otherwise loading stays shown until
        // the refund chain or an error handler dismisses it.
        if (!Parking.isNullOrEmpty(parkingSession) && confirmed) {
            view.showLoading()

            // The vacancy is marked free on the session object before the finish request is sent.
            parkingSession!!.vacancy!!.setIsBusy(false)

            ParkingNetwork.finishParking(parkingSession!!, object : SaveListener() {
                override fun onSuccess() {
                    view.notifyParkingFinished()
                    val originPaymentBalance = parkingSession.originPaymentBalance
                    // Loading is not dismissed here; findForRefund and the methods it calls
                    // dismiss it.
                    findForRefund(OriginPaymentBalance.fromName(originPaymentBalance!!))
                }

                override fun onError(exception: ParseException, messageId: Int) {
                    view.dismissLoading()
                    ParseErrorHelper.handleParseError(exception, messageId, view)
                }
            })
        }
    }

    fun onClickExtendParking(timeInMinutesToExtend: Int, priceToPay: Float) {
        // Example: with a minimum of 30 minutes, a request of 15 is silently ignored, while 30
        // goes on to the balance check.
        if (!Parking.isNullOrEmpty(parkingSession)
                && timeInMinutesToExtend > 0
                && timeInMinutesToExtend >= ParkingHelper.getMinTime(parkingSession)!!) {

            val paymentOrigin = parkingSession.originPaymentBalance
            val originPaymentBalance = OriginPaymentBalance.fromName(paymentOrigin!!)
            // A cashback session is checked against the user's cashback for the vacancy's city;
            // every other origin is checked against the user's credits.
            when (originPaymentBalance) {
                OriginPaymentBalance.CASHBACK -> {
                    extendParkingWithUserCashback(priceToPay, originPaymentBalance)
                }

                else -> {
                    extendParkingWithUserBalance(priceToPay, originPaymentBalance)
                }
            }
        }
    }

    fun fetchSector(sector: Sectors) {
        // Loading shows on subscribe and hides after termination. The fetched sector is stored
        // before the times adapter is set up, so that setup can rely on getSectors.
        val disposable = sectorRepository.fetchSector(sector)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate{ view.dismissLoading() }
                .subscribe({
                    this.sector = it
                    view.setupParkingTimesAdapter()
                }) { exception -> ParseErrorHelper.handleError(exception, view) }

        compositeDisposable.add(disposable)
    }

    fun confirmExtendParking(confirmed: Boolean, timeInMinutes: Int) {
        if (!Parking.isNullOrEmpty(parkingSession) && confirmed) {
            // The message is shown and the extension does not go ahead.
            if (Vacancy.isNullOrEmpty(parkingSession!!.vacancy)) {
                view.showMessage(R.string.menu_message_select_parking_lot)
                return
            }

            view.showLoading()

            // Loading is dismissed in onFinished rather than in each branch. Success closes the
            // fragment, and an error only shows the exception's localized message.
            ParkingNetwork.extendParking(parkingSession!!, timeInMinutes,  object : SaveListener() {
                override fun onFinished() {
                    view.dismissLoading()
                }

                override fun onSuccess() {
                    view.notifyParkingExtended()
                    view.finishFragment()
                }

                override fun onError(exception: ParseException, messageId: Int) {
                    view.showMessage(exception.localizedMessage)
                }
            })
        }
    }

    fun getSectors(): Sectors {
        return this.sector
    }

    // Returns the sector prices according to the maximum time to extend
    fun getAllowedTimesToExtendParking(sector: Map<String, Int>): ArrayList<Map<String, Int>> {
        val sectorTimesAndPrices = getSectorTimesAndPrices(sector)

        val maxTimeToExtend = ParkingHelper.getMaxTimeToExtend(parkingSession)!!

        // Entries whose minute key exceeds the bound are removed in place through the iterator.
        // Example: keys 15, 30 and 60 with a maximum of 40 leave 15 and 30.
        val iterator = sectorTimesAndPrices.iterator()
        while (iterator.hasNext()) {
            val dictionary = iterator.next()
            val key = dictionary["key"]

            if (key!! > maxTimeToExtend) {
                iterator.remove()
            }
        }

        // An empty result also hides the list in the view, a side effect of this getter.
        if (sectorTimesAndPrices.isEmpty()) {
            view.hideRecyclerViewTimesToExtend()
        }

        return sectorTimesAndPrices
    }

    // Create a sorted list of maps with the sector times and prices
    private fun getSectorTimesAndPrices(sector: Map<String, Int>): ArrayList<Map<String, Int>> {
        // Keys are parsed as integers, so sorting is numeric ("60" comes after "15"), and a
        // non-numeric key throws NumberFormatException. Each pair becomes a map holding minutes
        // under "key" and the price under "value".
        val sectorTimesAndPrices: List<Map<String, Int>> = sector.toList().sortedBy { it.first.toInt() }.map { mapOf("key" to it.first.toInt(), "value" to it.second) }

        return ArrayList(sectorTimesAndPrices)
    }

    private fun findForRefund(originPaymentBalance: OriginPaymentBalance) {
        // With no current user, nothing further is fetched.
        val user = userRepository.getCurrentUser() ?: return

        val disposable = parkingRepository.fetchLastFinished(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the last transaction of the finished parking is checked. A refund type
                    // leads to the refund dialog; anything else only refreshes credits.
                    val transaction = it.transactions!!.last()
                    if (Transaction.Types.PARKING_REFUND == transaction.type) {
                        fetchUserForRefund(user, transaction, originPaymentBalance)
                    } else {
                        fetchUserCredits(user)
                    }

                }) { exception -> view.dismissLoading(); ParseErrorHelper.handleError(exception, view) }

        compositeDisposable.add(disposable)

    }

    private fun fetchUserForRefund(user: User, transaction: Transaction, originPaymentBalance: OriginPaymentBalance) {
        // The refund dialog is built in onFinished, not onSuccess. UpdateCreditsEvent is posted
        // only when the refetch succeeds.
        user.fetchInBackground(object : GetListener<User>() {
            override fun onSuccess(userFetched: User) {
                EventBus.getDefault().post(UpdateCreditsEvent())
            }

            override fun onError(exception: ParseException, messageId: Int) {
                ParseErrorHelper.handleParseError(exception, messageId, view)
            }

            override fun onFinished() {
                view.dismissLoading()

                when (originPaymentBalance) {
                    OriginPaymentBalance.CASHBACK -> {
                        // For cashback, both label ids are the same string, and the balance shown
                        // is the cashback for the session's city.
                        view.showRefundDialog(
                                transaction.value,
                                findUserCashbackForCity(),
                                R.string.all_cashback,
                                R.string.all_cashback
                        )
                    }

                    else -> {
                        // Credit sessions show user.credits, with separate labels for the refund
                        // and the balance.
                        view.showRefundDialog(transaction.value, user.credits, R.string.all_credit, R.string.all_app_credits)
                    }
                }
            }
        })
    }

    private fun fetchUserCredits(user: User) {
        val disposable = userRepository.fetch(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.dismissLoading()
                    EventBus.getDefault().post(UpdateCreditsEvent())

                }) { exception -> view.dismissLoading(); ParseErrorHelper.handleError(exception, view) }

        compositeDisposable.add(disposable)
    }

    private fun extendParkingWithUserCashback(priceToPay: Float, cashbackOriginPayment: OriginPaymentBalance) {
        handleExtendParkingAttempt(findUserCashbackForCity(), priceToPay, cashbackOriginPayment)
    }

    private fun extendParkingWithUserBalance(priceToPay: Float, userBalanceOriginPayment: OriginPaymentBalance) {
        val currentUser = userRepository.getCurrentUser() ?: return
        handleExtendParkingAttempt(currentUser.credits, priceToPay, userBalanceOriginPayment)
    }

    private fun handleExtendParkingAttempt(userValueToPay: Float, priceToPay: Float, originPaymentBalance: OriginPaymentBalance) {
        // sectorTimeCanBePaid decides whether the balance covers the price; the origin only picks
        // the string ids.
        if (ParkingHelper.sectorTimeCanBePaid(userValueToPay, priceToPay)) {
            val originPaymentTextId = when (originPaymentBalance) {
                OriginPaymentBalance.CASHBACK -> R.string.all_cashback

                else -> R.string.all_credit
            }

            view.showExtendingSessionDialog(originPaymentTextId)
        } else {
            val dialogMessageId = when (originPaymentBalance) {
                OriginPaymentBalance.CASHBACK -> R.string.start_parking_session_message_insufficient_cashback_warning

                else -> R.string.extend_parking_message_insufficient_app_credits_warning
            }
            // The user's available amount is passed so the warning dialog can show it.
            view.showInsufficientUserBalanceToParkingDialog(dialogMessageId, userValueToPay)
        }
    }

    private fun findUserCashbackForCity(): Float {
        // Needs a non-null vacancy on the session; the city's objectId is the key matched against
        // each cashback entry.
        val cashbackCityId = parkingSession!!.vacancy!!.city.objectId
        var cityCashback: CityCashback? = null

        // Needs a current user with a non-null cashback list. An empty list or no matching city
        // yields 0; for example, cashback only for city A gives 0 for a session in city B.
        if (userRepository.getCurrentUser()?.citiesCashback!!.isNotEmpty()) {
            cityCashback = userRepository.getCurrentUser()?.citiesCashback?.firstOrNull { it.cityId == cashbackCityId }
        }

        return if (cityCashback != null) cityCashback.userCashbackValue else 0F
    }

}
