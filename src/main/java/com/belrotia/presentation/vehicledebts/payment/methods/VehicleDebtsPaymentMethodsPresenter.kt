/*
 * Lets the user pick a payment method for the selected vehicle debts. It requests a quotation for
 * the debts' invoice codes, stores the method and quotation in the shared flow state, and then
 * sends the view to the summary (Pix) or to the card form (credit card). Separately,
 * checkIfUserHaveBillingAddress sends a signed-in user with no address to the address screen, and
 * onAddressCreation closes this screen when no address was created. Each quotation subscription is
 * added to the composite disposable, which destroy clears.
 */
package com.belrotia.presentation.vehicledebts.payment.methods

import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.Payment
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class VehicleDebtsPaymentMethodsPresenter(
        private val userRepository: UserRepository,
        private val paymentConfirmationRepository: PaymentConfirmationRepository,
        private val vehicleDebtsPaymentFlowState: VehicleDebtsPaymentFlowState,
        private val compositeDisposable: CompositeDisposable
) : Presenter<VehicleDebtsPaymentMethodsView>(VehicleDebtsPaymentMethodsView::class.java) {

    override fun destroy() {
        super.destroy()

        // clear disposes any in-flight quotation request, so its callbacks no longer reach the
        // view, and it leaves the composite usable for later additions.
        compositeDisposable.clear()
    }

    fun checkIfUserHaveBillingAddress() {
        val currentUser = userRepository.getCurrentUser()
        // A null user skips navigation entirely; only a signed-in user who lacks an address is
        // redirected.
        if (currentUser != null && currentUser.address == null) {
            view.navigateToAddress()
        }
    }

    fun onAddressCreation(isCreate: Boolean) {
        if (isCreate.not()) {
            view.finishFragment()
        }
    }

    fun onPaymentMethodSelected(paymentMethodSelected: Payment.Method) {
        fetchVehiclePaymentDebtQuotation(paymentMethodSelected)
    }

    private fun fetchVehiclePaymentDebtQuotation(paymentMethodSelected: Payment.Method) {
        // When the flow state holds no selected debts (null), no request is made and the tap has
        // no visible effect.
        vehicleDebtsPaymentFlowState.getSelectedVehicleDebts()?.let { vehicleDebtsPaid ->
            val disposable = paymentConfirmationRepository
                .fetchPaymentDebtQuotation(vehicleDebtsPaid.map { it.invoiceCode }, paymentMethodSelected.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({ quotation ->
                    vehicleDebtsPaymentFlowState.setSelectedPaymentMethod(paymentMethodSelected)
                    // The method is stored before branching so both routes can read it. Pix
                    // requires at least one installment simulation and takes the first as the
                    // chosen installment. Credit card stores only the quotation and leaves the
                    // installment choice to the card form.
                    when (paymentMethodSelected) {
                        Payment.Method.PIX -> {
                            vehicleDebtsPaymentFlowState.setPaymentDebtQuotation(quotation)
                            vehicleDebtsPaymentFlowState.setSelectedInstallment(quotation.installmentSimulations.first())
                            view.navigateToPaymentSummary()
                        }
                        Payment.Method.CREDIT_CARD -> {
                            vehicleDebtsPaymentFlowState.setPaymentDebtQuotation(quotation)
                            view.navigateToCreditCardForm()
                        }
                    }
                }, {
                    onHandleError(it)
                })

            compositeDisposable.add(disposable)
        }
    }

    /**
     * The lambda picks the dialog text: the Parse exception's own message for ParseException, and
     * the generic error string for anything else.
     */
    private fun onHandleError(throwable: Throwable) {
        ParseErrorHelper.handleError(throwable, view) {
            when (it) {
                is ParseException -> view.showErrorDialog(it.localizedMessage)
                else -> view.showErrorDialog(R.string.all_error_generic)
            }
        }
    }

}
