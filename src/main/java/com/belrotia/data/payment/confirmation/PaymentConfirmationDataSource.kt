/*
 * Carries out payment actions by calling PaymentClient or querying Parse, then turns their loosely
 * typed results into strings, Completables or domain models. The three Pix methods share
 * fetchPixPaymentCode, which pulls the QR code string out of a map result. Card payments keep only
 * whether the first emission arrived. Debt quotations and vehicle Pix payments round-trip through
 * Gson into response classes, which the injected mappers then convert. A result of the wrong type
 * or without the expected key becomes an empty string instead of an error.
 */
package com.belrotia.data.payment.confirmation

import android.util.Log

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.parse.ParseObject
import com.parse.ParseQuery
import com.belrotia.data.Mapper
import com.belrotia.data.mapper.PaymentDebtQuotationMapperImpl
import com.belrotia.data.mapper.VehicleDebtsPixPaymentMapperImpl
import com.belrotia.domain.api.model.request.payment.PaymentDebtCreditCardRequestData
import com.belrotia.domain.api.model.request.payment.PaymentDebtPixRequestData
import com.belrotia.domain.model.paymentquotation.PaymentDebtQuotation
import com.belrotia.domain.model.paymentquotation.VehicleDebtsPixPayment
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository
import com.belrotia.domain.util.StringUtils
import com.belrotia.features.iugu.PaymentClient
import com.belrotia.models.Card
import com.belrotia.models.User
import com.belrotia.models.payment.PaymentDebtQuotationResponse
import com.belrotia.models.payment.VehicleDebtsPixPaymentResponse
import com.belrotia.shared.CrashReport

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import rx.parse2.ParseObservable

class PaymentConfirmationDataSource @JvmOverloads constructor(private val paymentDebtQuotationMapperImpl: Mapper<PaymentDebtQuotationResponse, PaymentDebtQuotation> =
                                            PaymentDebtQuotationMapperImpl(),
                                    private val vehicleDebtsPixPaymentMapper: Mapper<VehicleDebtsPixPaymentResponse, VehicleDebtsPixPayment> =
                                            VehicleDebtsPixPaymentMapperImpl()) : PaymentConfirmationRepository {
    override fun purchaseCredits(amount: Double, paymentMethodId: String, transactionId: String): Observable<String> {
        return PaymentClient.purchaseCredits(amount, paymentMethodId, transactionId)
                .map {
                    // A when with no else arm lets any emission that is not a HashMap holding the
                    // debit link fall through to the empty-string return below.
                    when (it) {
                        is HashMap<*,*> ->
                            if (it.containsKey(KEY_DEBIT_LINK)) {
                                // The nullable cast lets a null link reach stringOrEmpty, but a
                                // value that is not a String would throw ClassCastException inside
                                // map.
                                val debitLink = it[KEY_DEBIT_LINK] as String?
                                return@map StringUtils.stringOrEmpty(debitLink)
                            }
                    }
                    return@map ""
                }
    }

    override fun payNotification(notificationId: String, cardExternalId: String): Single<String> {
        // single("") emits "" when the source completes without items, and it errors if the source
        // emits more than one item.
        return PaymentClient.payNotification(notificationId, cardExternalId).single("")
                .map {
                    when(it) {
                        is ParseObject -> {
                            // The debit link is read only from a ParseObject result that carries
                            // the key, so a map-shaped result here yields "".
                            if (it.containsKey(KEY_DEBIT_LINK)) {
                                return@map StringUtils.stringOrEmpty(it.get(KEY_DEBIT_LINK) as String?)
                            }
                        }
                    }
                    return@map ""
                }
    }

    override fun pixAppCreditPayment(amount: Int): Single<String> {
        val pixPayment = PaymentClient.pixPayment(amount)
        return fetchPixPaymentCode(pixPayment)
    }

    override fun pixNotificationPayment(notificationId: String): Single<String> {
        val pixPayment = PaymentClient.pixPayment(notificationId)
        return fetchPixPaymentCode(pixPayment)
    }

    /**
     * ParseObservable.first makes the Single emit only the first matching card, which must be
     * enabled and belong to the current user, with its user pointer fetched.
     */
    override fun fetchAllCreditCards(): Single<Card> {
        return ParseQuery.getQuery(Card::class.java)
                .whereEqualTo("enabled", true)
                .whereEqualTo("user", User.getCurrentUser())
                .include("user")
                .let { ParseObservable.first(it) }
    }

    override fun payOccupancyRateWithPix(identification: String): Single<String> {
        val occupancyRatePixPayment = PaymentClient.pixOccupancyRatePayment(identification)
        return fetchPixPaymentCode(occupancyRatePixPayment)
    }

    /**
     * firstElement().ignoreElement() completes after the first emission or an empty completion and
     * discards the value, while errors still propagate.
     */
    override fun payOccupancyRateWithCreditCard(occupancyRateId: String, creditCardId: String) =
        PaymentClient.creditCardOccupancyRatePayment(occupancyRateId, creditCardId)
            .firstElement()
            .ignoreElement()

    override fun payOccupancyRateWithDebitCard(occupancyRateId: String, creditCardId: String) =
        PaymentClient.debitCardOccupancyRatePayment(occupancyRateId, creditCardId)
            .firstElement()
            .ignoreElement()


    override fun fetchPaymentDebtQuotation(invoiceCodes: List<Int>, paymentMethod: String): Single<PaymentDebtQuotation> {
        // firstOrError fails with NoSuchElementException if PaymentClient completes without
        // emitting.
        return PaymentClient.fetchPaymentDebtQuotation(invoiceCodes, paymentMethod)
                .firstOrError()
                .map { returnObject ->
                    val gson = Gson()
                    // Serializing the untyped result and parsing it back as a JsonObject lets Gson
                    // bind a generic structure, such as a map, to the typed response class.
                    val jsonModel = gson.toJson(returnObject)

                    val result = gson.fromJson<JsonObject>(jsonModel, JsonObject::class.java)
                    // The anonymous TypeToken subclass captures the full response type for Gson's
                    // fromJson.
                    val itemType = object : TypeToken<PaymentDebtQuotationResponse>() {}.type
                    val response = gson.fromJson<PaymentDebtQuotationResponse>(result, itemType)

                    paymentDebtQuotationMapperImpl.map(response)
                }
    }

    override fun payVehicleDebtWithCreditCard(requestData: PaymentDebtCreditCardRequestData): Completable {
        return PaymentClient.payVehicleDebtWithCreditCard(requestData.params)
                .firstElement()
                .ignoreElement()
    }

    /**
     * This follows the same firstOrError and Gson round-trip as fetchPaymentDebtQuotation, but
     * uses the vehicle Pix response class and mapper.
     */
    override fun payVehicleDebtWithPix(requestData: PaymentDebtPixRequestData): Single<VehicleDebtsPixPayment> {
        return PaymentClient.payVehicleDebtWithPix(requestData.params)
                .firstOrError()
                .map { returnObject ->
                    val gson = Gson()
                    val jsonModel = gson.toJson(returnObject)

                    val result = gson.fromJson<JsonObject>(jsonModel, JsonObject::class.java)
                    val itemType = object : TypeToken<VehicleDebtsPixPaymentResponse>() {}.type
                    val response = gson.fromJson<VehicleDebtsPixPaymentResponse>(result, itemType)

                    vehicleDebtsPixPaymentMapper.map(response)
                }
    }

    /**
     * Shared by the app-credit, notification and occupancy-rate Pix payments, this turns the
     * single emitted result into the QR code string, and an empty source becomes "".
     */
    private fun fetchPixPaymentCode(pixPayment: Observable<Any>) =
            pixPayment.single("")
                    .map {
                        when (it) {
                            is Map<*, *> ->
                                if (it.containsKey(KEY_QR_CODE_PIX)) {
                                    // The non-null cast means a null or non-string value under the
                                    // key errors the Single instead of returning "".
                                    return@map StringUtils.stringOrEmpty(it[KEY_QR_CODE_PIX] as String)
                                }
                        }
                        // This is reached for non-map results, maps without the key and the ""
                        // default, and each such case logs, reports and emits "".
                        Log.e("Failed in receive data:", "Couldn't receive the returned data from purchaseCredits|pix or payNotification|pix")
                        CrashReport.log("Couldn't receive pix payment code")
                        return@map ""
                    }

    companion object {
        /**
         * purchaseCredits and payNotification look up this key, and fetchPixPaymentCode looks up
         * the QR code key below.
         */
        private const val KEY_DEBIT_LINK: String = "debitLink"
        private const val KEY_QR_CODE_PIX = "qr_code_string"
    }
}
