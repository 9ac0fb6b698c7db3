/*
 * Declares the payment calls: paying notifications, vehicle debts and occupancy rates by Pix or
 * card, fetching debt quotations and cards, and buying credits. Pix calls and payNotification emit
 * one string or result through Single. Card payments for vehicle debts and occupancy rates return
 * a Completable that carries no value.
 */
package com.belrotia.domain.repositories.payment.confirmation

import com.belrotia.domain.api.model.request.payment.PaymentDebtCreditCardRequestData
import com.belrotia.domain.api.model.request.payment.PaymentDebtPixRequestData
import com.belrotia.domain.model.paymentquotation.PaymentDebtQuotation
import com.belrotia.domain.model.paymentquotation.VehicleDebtsPixPayment
import com.belrotia.models.Card

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentConfirmationRepository {
    fun payNotification(notificationId: String, cardExternalId: String): Single<String>
    /**
     * Invoice codes are ints, and the payment method is passed as a plain string.
     */
    fun fetchPaymentDebtQuotation(invoiceCodes: List<Int>, paymentMethod: String): Single<PaymentDebtQuotation>
    fun payVehicleDebtWithPix(requestData: PaymentDebtPixRequestData): Single<VehicleDebtsPixPayment>
    fun payVehicleDebtWithCreditCard(requestData: PaymentDebtCreditCardRequestData): Completable
    fun pixAppCreditPayment(amount: Int): Single<String>
    fun pixNotificationPayment(notificationId: String): Single<String>
    fun fetchAllCreditCards(): Single<Card>
    /**
     * Unlike the other calls, it returns an Observable, so it may emit more than one string.
     */
    fun purchaseCredits(amount: Double, paymentMethodId: String, transactionId: String): Observable<String>
    fun payOccupancyRateWithPix(identification: String): Single<String>
    /**
     * Credit and debit card variants take the same arguments and differ only by method.
     */
    fun payOccupancyRateWithCreditCard(occupancyRateId: String, creditCardId: String): Completable
    fun payOccupancyRateWithDebitCard(occupancyRateId: String, creditCardId: String): Completable
}
