/*
 * Fetches the current user's occupancy rate invoices from a Parse cloud function and converts them
 * into domain invoices. The raw result is a list of Gson LinkedTreeMaps. It is serialized back to
 * JSON, re-parsed as OccupancyRateResponse objects with a Gson that reads LocalDateTime fields
 * through DateAdapter, and then passed through the injected mapper.
 */
package com.belrotia.data.payment.rate

import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.belrotia.data.Mapper
import com.belrotia.data.model.OccupancyRateInvoice
import com.belrotia.domain.repositories.payment.rate.OccupancyRateRepository
import com.belrotia.domain.serializer.DateAdapter
import com.belrotia.models.OccupancyRateResponse
import io.reactivex.Single
import java.time.LocalDateTime
import rx.parse2.ParseObservable

class OccupancyRateDataSource(private val occupancyRateInvoiceMapper: Mapper<List<OccupancyRateResponse>, List<OccupancyRateInvoice>>) : OccupancyRateRepository {

    override fun fetchAllOccupancyRateInvoices(): Single<List<OccupancyRateInvoice>> {
        return ParseObservable
                .callFunction<ArrayList<LinkedTreeMap<String, Any?>>>("occupancy-rate-invoices|user", mapOf())
                .firstOrError()
                .map { response ->
                    val gson = GsonBuilder()
                            .registerTypeAdapter(LocalDateTime::class.java, DateAdapter())
                            .create()
                    val listType = object : TypeToken<List<OccupancyRateResponse>>() {}.type
                    val listOfOccupancyRateInvoicesResponse = gson.fromJson<List<OccupancyRateResponse>>(gson.toJson(response), listType)
                    // If the parse yields null, this throws, and the error reaches the subscriber
                    // of the returned Single.
                    occupancyRateInvoiceMapper.map(listOfOccupancyRateInvoicesResponse!!)
                }
    }

}
