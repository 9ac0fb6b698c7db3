/*
 * Drives the payment-method screen for one Payment. When a view attaches, it sends users without a
 * billing address to address entry. When a method is picked, it routes to the card flow or to a
 * Pix flow chosen by the payment's type. Most flows first pass a server-config toggle gate, then
 * run a repository Single on the io scheduler and report loading, navigation or errors to the view
 * on the main thread. Every subscription goes into one CompositeDisposable, which stop() clears.
 */
package com.belrotia.features.paymentmethod

import com.quabenix.support.parse.ResponseHelper
import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.data.model.OccupancyRatePayment
import com.belrotia.data.payment.confirmation.PaymentConfirmationDataSource
import com.belrotia.domain.repositories.config.ServerConfigRepository
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.NotificationPayment
import com.belrotia.models.Payment
import com.belrotia.models.ToggleFeature
import com.belrotia.models.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

class PaymentMethodsPresenter(
        private val serverConfigRepository: ServerConfigRepository,
        private val payment: Payment
) : Presenter<PaymentMethodsView>(PaymentMethodsView::class.java) {

    /**
     * Holds every in-flight repository subscription so stop() can cancel them together; clear()
     * leaves the container reusable if the view attaches again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val paymentRepository: PaymentConfirmationRepository = PaymentConfirmationDataSource()

    /**
     * The address check runs after super.attachView so the view is already bound when
     * onNavigateToAddress is called.
     */
    override fun attachView(view: PaymentMethodsView) {
        super.attachView(view)
        checkIfUserHaveBillingAddress()
    }

    override fun stop() {
        // Clearing before super.stop cancels pending callbacks that would otherwise reach the view
        // after the screen stops.
        compositeDisposable.clear()
        super.stop()
    }

    private fun checkIfUserHaveBillingAddress() {
        // Requires a logged-in user; the cast fails if getCurrentUser returns null.
        val user = User.getCurrentUser() as User
        if (user.address == null) {
            view.onNavigateToAddress()
        }
    }

    /**
     * selectedMethod is the string resource id shown on the button and also serves as the method
     * key; ids other than the card and Pix labels do nothing. Pix splits by payment type because
     * each type calls a different repository function.
     */
    fun onNavigateTo(selectedMethod: Int) {
        when (selectedMethod) {
            R.string.payment_methods_label_credit_card -> onActionCreditOrDebitCardPay()
            R.string.payment_methods_label_pix -> {
                when (payment.type) {
                    Payment.Type.OCCUPANCY_RATE -> createPixOccupancyRateOrder()
                    Payment.Type.PARKING_NOTIFICATION -> createPixNotificationPaymentOrder()
                    else -> createPixPaymentOrder()
                }
            }
        }
    }

    /**
     * Receives the result of the address screen; if no address was created, the screen closes
     * instead of staying on the method list.
     */
    fun onAddressCreation(created: Boolean) {
        if (!created) view.close()
    }

    fun isNotificationPayment() = payment.type == Payment.Type.PARKING_NOTIFICATION
    fun isOccupancyRatePayment() = payment.type == Payment.Type.OCCUPANCY_RATE

    private fun onActionCreditOrDebitCardPay() {
        checkIfSelectedPaymentMethodIsEnable(PaymentMethod.CARD) {
            // showLoading runs on subscription, on the caller's thread; dismissLoading runs after
            // the success or error callback, so the loader hides after navigation has been
            // requested.
            val subscribe = paymentRepository.fetchAllCreditCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({ userCreditCard ->
                    payment.card = userCreditCard
                    view.onNavigateToCreditCardPayment(payment)
                }, { error ->
                    if (error is ParseException) {
                        when (error.code) {
                            // OBJECT_NOT_FOUND is taken to mean no saved card, so the user is sent
                            // to create one, carrying the same payment along.
                            ParseException.OBJECT_NOT_FOUND -> view.onNavigateToCreateCreditCard(payment)
                            ParseException.INVALID_SESSION_TOKEN -> ParseErrorHelper.handleError(error, view)
                            else -> view.showPaymentMethodError(ResponseHelper.getErrorMessageId(error))
                        }
                    }
                })

            compositeDisposable.add(subscribe)
        }
    }

    private fun createPixPaymentOrder() {
        checkIfSelectedPaymentMethodIsEnable(PaymentMethod.PIX) {
            // The amount is sent in cents, rounded to the nearest cent: a value of 12.5 becomes
            // 1250, even when the float product lands just below an integer.
            val valueInCents = (payment.value * 100).roundToInt()
            executePixFunction(paymentRepository.pixAppCreditPayment(valueInCents))
        }
    }

    private fun createPixNotificationPaymentOrder() {
        checkIfSelectedPaymentMethodIsEnable(PaymentMethod.PIX) {
            // Relies on PARKING_NOTIFICATION payments being NotificationPayment instances;
            // otherwise the cast throws.
            executePixFunction(paymentRepository.pixNotificationPayment((payment as NotificationPayment).notification.objectId))
        }
    }

    private fun createPixOccupancyRateOrder() {
        // Relies on OCCUPANCY_RATE payments being OccupancyRatePayment instances; only the invoice
        // id is passed to the repository.
        executePixFunction(paymentRepository.payOccupancyRateWithPix((payment as OccupancyRatePayment).occupancyRateInvoiceId))
    }

    /**
     * The Single emits the Pix QR code string, which goes to the view unchanged; only a
     * ParseException produces an error message, using its localized text.
     */
    private fun executePixFunction(pixFunction: Single<String>) {
        val subscribe = pixFunction
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe({ pixQrCode ->
                view.onNavigateToPixPayment(pixQrCode)
            }, { error ->
                if (error is ParseException) {
                    view.showPaymentMethodError(error.localizedMessage)
                }
            })

        compositeDisposable.add(subscribe)
    }

    /**
     * onBlockDisable runs only when no block applies. The method and payment type are matched as a
     * Pair, so CARD with CREDIT looks up BLOCK_APP_CREDIT_CARD_PAYMENT. Any unlisted pair, such as
     * PIX with OCCUPANCY_RATE, runs the block at once.
     */
    private fun checkIfSelectedPaymentMethodIsEnable(paymentMethod: PaymentMethod, onBlockDisable: () -> Unit) {
        when (paymentMethod to payment.type) {
            PaymentMethod.CARD to Payment.Type.PARKING_NOTIFICATION -> {
                onBlockFeatureFor(ToggleFeature.BLOCK_NOTIFICATION_CARD_PAYMENT, onBlockDisable)
            }
            PaymentMethod.CARD to Payment.Type.CREDIT -> {
                onBlockFeatureFor(ToggleFeature.BLOCK_APP_CREDIT_CARD_PAYMENT, onBlockDisable)
            }
            PaymentMethod.PIX to Payment.Type.PARKING_NOTIFICATION -> {
                onBlockFeatureFor(ToggleFeature.BLOCK_NOTIFICATION_PIX_PAYMENT, onBlockDisable)
            }
            PaymentMethod.PIX to Payment.Type.CREDIT -> {
                onBlockFeatureFor(ToggleFeature.BLOCK_APP_CREDIT_PIX_PAYMENT, onBlockDisable)
            }
            else -> onBlockDisable()
        }
    }

    /**
     * An enabled toggle means the feature is blocked: the dialog shows that configuration and the
     * pending action is dropped. A disabled toggle lets the action run.
     */
    private fun onBlockFeatureFor(toggleFeature: ToggleFeature, onBlockDisable: () -> Unit) {
        val cardPaymentBlockServerConfig = serverConfigRepository.getConfigurationFor(toggleFeature)
        if (cardPaymentBlockServerConfig.isEnabled) {
            view.showBlockServerConfigDialog(cardPaymentBlockServerConfig)
        } else onBlockDisable()
    }

    private enum class PaymentMethod {
        PIX, CARD
    }
}
