/*
 * Drives the summary screen at the end of the vehicle-debt payment flow, using the shared
 * VehicleDebtsPaymentFlowState that earlier screens filled in. start shows a credit-card or Pix
 * summary built from a lazily mapped UI model. A pay click asks the view for the user's birth
 * date, and makePayment then builds a card or Pix request from the flow state and sends it through
 * PaymentConfirmationRepository on an io thread. Results and errors come back on the main thread,
 * wrapped by a loading indicator, and each subscription is added to the shared
 * CompositeDisposable. A missing or empty value in the flow state stops the payment, shows a
 * dialog and sends the user back to the debts screen.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.domain.api.model.request.payment.PaymentDebtCreditCardRequestData
import com.belrotia.domain.api.model.request.payment.PaymentDebtPixRequestData
import com.belrotia.domain.model.paymentquotation.VehicleDebtsPixPayment
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.Payment
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState
import com.belrotia.presentation.vehicledebts.payment.pix.VehicleDebtsPixPaymentUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class VehicleDebtsPaymentSummaryPresenter(
    private val vehicleDebtsPaymentFlowState: VehicleDebtsPaymentFlowState,
    private val vehicleDebtsPaymentSummaryUiMapper: VehicleDebtsPaymentSummaryUiMapper,
    private val paymentConfirmationRepository: PaymentConfirmationRepository,
    private val compositeDisposable: CompositeDisposable,
) :
    Presenter<VehicleDebtsPaymentSummaryView>(VehicleDebtsPaymentSummaryView::class.java) {

    /**
     * Built once, on first access, from the flow state, so later changes to the flow state do not
     * show up in it.
     */
    private val vehicleDebtsPaymentSummaryUiModel by lazy {
        vehicleDebtsPaymentSummaryUiMapper.toUiModel(vehicleDebtsPaymentFlowState)
    }

    override fun start() {
        // With no payment method selected, start returns without updating the view.
        when (vehicleDebtsPaymentFlowState.getSelectedPaymentMethod() ?: return) {
            Payment.Method.CREDIT_CARD -> {
                view.updateUiForCreditCardSummary(vehicleDebtsPaymentSummaryUiModel)
            }
            Payment.Method.PIX -> {
                view.updateUiForPixSummary(vehicleDebtsPaymentSummaryUiModel)
            }
        }
    }

    fun onShowVehicleDebtsToBePaid() {
        // Does nothing when the flow state held no selected debts, because the mapper leaves this
        // list null in that case.
        vehicleDebtsPaymentSummaryUiModel.vehicleDebtsToBePaid?.let {
            view.showVehicleDebtsToPaid(it)
        }
    }

    fun onPayButtonClick() {
        // Payment does not start here; makePayment takes the birth date entered in this dialog.
        view.showUserBirthDateConfirmationDialog()
    }

    fun makePayment(birthDate: String) {
        // The date is converted first, so a birth date that does not parse throws before any
        // request is built.
        val isoBirthDate = birthDate.toIsoDateFormat()

        when (vehicleDebtsPaymentFlowState.getSelectedPaymentMethod()) {
            Payment.Method.CREDIT_CARD -> createCreditCardRequestDataModel(isoBirthDate)
            Payment.Method.PIX -> createPixRequestDataModel(isoBirthDate)
            // With no method selected, only the invalid-data dialog appears, because
            // onInvalidPaymentData skips the back navigation when the method is null.
            null -> onInvalidPaymentData()
        }
    }

    fun backToVehicleDebtsScreen() {
        when (vehicleDebtsPaymentFlowState.getSelectedPaymentMethod()) {
            Payment.Method.CREDIT_CARD -> view.backToVehicleDebtsFromCardPayment()
            Payment.Method.PIX -> view.backToVehicleDebtsFromPixPayment()
            null -> onInvalidPaymentData()
        }
    }

    private fun performCreditCardPayment(requestData: PaymentDebtCreditCardRequestData) {
        // Loading is shown on subscribe and dismissed after the call ends with either result;
        // because of observeOn, both handlers run on the main thread.
        compositeDisposable.add(
            paymentConfirmationRepository
                .payVehicleDebtWithCreditCard(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    view.showCardPaymentSuccessDialog()
                }, ::onHandleError))
    }

    /**
     * valueToPay is the installment total as text, passed unchanged into the Pix screen model.
     */
    private fun performPixPayment(requestData: PaymentDebtPixRequestData, valueToPay: String) {
        compositeDisposable.add(
            paymentConfirmationRepository
                .payVehicleDebtWithPix(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    view.navigateToVehicleDebtsPixPaymentScreen(
                        it.toVehicleDebtsPixPaymentUiModel(valueToPay)
                    )
                }, ::onHandleError)
        )
    }

    private fun createPixRequestDataModel(isoBirthDate: String) {
        vehicleDebtsPaymentFlowState.apply {
            // Each required value falls back to onInvalidPaymentData and returns, so no request is
            // sent unless all of them are present.
            val invoiceCodeList = getSelectedVehicleDebts()?.map { it.invoiceCode } ?: return onInvalidPaymentData()
            val quotation = getPaymentDebtQuotation() ?: return onInvalidPaymentData()
            val installment = getSelectedInstallment() ?: return onInvalidPaymentData()
            val vehicleDebts = getSelectedVehicleDebts() ?: return onInvalidPaymentData()

            // Description and order come from the first selected debt, while the invoice codes
            // cover every selected debt.
            performPixPayment(
                requestData = PaymentDebtPixRequestData(
                    description = vehicleDebts.first().description,
                    invoiceCodes = invoiceCodeList,
                    order = vehicleDebts.first().order,
                    paymentValue = installment.totalValue.toBigDecimal(),
                    originalValue = quotation.principal.toBigDecimal(),
                    userBirthDate = isoBirthDate
                ),
                valueToPay = installment.totalValue
            )
        }
    }

    /**
     * Turns dd/MM/yyyy text into ISO yyyy-MM-dd; LocalDate.parse throws DateTimeParseException for
     * text that does not match or is not a real date, and nothing here catches it.
     */
    private fun String.toIsoDateFormat(): String {
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val formattedDate = LocalDate.parse(this, formatter)
        val isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        return formattedDate.format(isoFormatter)
    }

    @Suppress("LongMethod")
    private fun createCreditCardRequestDataModel(isoBirthDate: String) {
        vehicleDebtsPaymentFlowState.apply {
            val invoiceCodeList = getSelectedVehicleDebts()?.map { it.invoiceCode } ?: return onInvalidPaymentData()
            val installment = getSelectedInstallment() ?: return onInvalidPaymentData()
            val cardFormData = getCardUiFormData() ?: return onInvalidPaymentData()
            // Requires exactly one slash: for example "08/27" gives month "08" and year "27",
            // while "0827" splits into one part and counts as invalid data; the parts themselves
            // are not checked further.
            val (expirationMonth, expirationYear) = cardFormData.expiration
                .split("/")
                .takeIf { it.size == 2 }
                ?: return onInvalidPaymentData()
            val vehicleDebts = getSelectedVehicleDebts() ?: return onInvalidPaymentData()
            val cartDescription = vehicleDebts.first().description
            val partnerId = vehicleDebts.first().order
            val totalInstallments = installment.installment
            // The installment total is what is sent as paymentValue, so any additional installment
            // charge is part of it.
            val payWithPixValue = installment.totalValue.toBigDecimal()
            // An empty card field counts as missing, the same as a null value above.
            val securityCode = cardFormData.cardSecureCode.takeIfNotEmpty() ?: return onInvalidPaymentData()
            val cardNumber = cardFormData.number.takeIfNotEmpty() ?: return onInvalidPaymentData()
            val userName = cardFormData.name.takeIfNotEmpty() ?: return onInvalidPaymentData()
            val userCpf = cardFormData.cpf.takeIfNotEmpty() ?: return onInvalidPaymentData()

            performCreditCardPayment(
                PaymentDebtCreditCardRequestData(
                    description = cartDescription,
                    invoiceCodes = invoiceCodeList,
                    order = partnerId,
                    installments = totalInstallments,
                    paymentValue = payWithPixValue,
                    securityCode = securityCode,
                    cardNumber = cardNumber,
                    expirationYear = expirationYear,
                    expirationMonth = expirationMonth,
                    cpf = userCpf,
                    holderName = userName,
                    userBirthDate = isoBirthDate
                )
            )
        }
    }

    /**
     * Returns null for an empty string so that it can feed the ?: return chains; a string of
     * spaces is kept as it is.
     */
    private fun String.takeIfNotEmpty(): String? {
        if (this.isNotEmpty()) return this
        return null
    }

    private fun onInvalidPaymentData() {
        view.showNullOrEmptyDataForPaymentDialog()
        // The null check prevents a loop, because backToVehicleDebtsScreen calls back here when no
        // method is selected.
        if (vehicleDebtsPaymentFlowState.getSelectedPaymentMethod() != null) backToVehicleDebtsScreen()
    }

    private fun VehicleDebtsPixPayment.toVehicleDebtsPixPaymentUiModel(valueToPay: String) =
        VehicleDebtsPixPaymentUiModel(
            qrCode = qrCode,
            expiresInMinutes = expiresInSeconds / 60, // seconds converted to minutes
            valueToPay = valueToPay,
        )

    /**
     * For each exception the helper passes to this callback, a ParseException shows its own
     * localized message and any other type shows the generic error text.
     */
    private fun onHandleError(throwable: Throwable) {
        ParseErrorHelper.handleError(throwable, view) { exception ->
            if (exception is ParseException) view.showErrorDialog(exception.localizedMessage)
            else view.showErrorDialog(R.string.all_error_generic)
        }
    }
}
