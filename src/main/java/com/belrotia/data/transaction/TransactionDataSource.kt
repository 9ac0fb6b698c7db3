/*
 * Loads the user's cashback data through Parse cloud functions, taking the first emission of each
 * call or an error if none arrives. Both methods serialize the raw LinkedTreeMap list to JSON,
 * read it back as a JsonArray, and deserialize it with a type token into model lists. Only the
 * statement path goes through the injected mapper; the cashback list is returned as parsed.
 */
package com.belrotia.data.transaction

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.internal.LinkedTreeMap
import com.belrotia.data.Mapper
import com.belrotia.data.model.UserCashbackStatement
import com.belrotia.domain.repositories.transaction.TransactionRepository
import com.belrotia.models.UserCashback
import com.belrotia.models.UserCashbackStatementResponse
import io.reactivex.Single
import rx.parse2.ParseObservable

class TransactionDataSource(
        val userCashbackStatementMapper: Mapper<List<UserCashbackStatementResponse>, List<UserCashbackStatement>>
) : TransactionRepository {

    override fun fetchUserCashbackStatement(cityId: String, year: Int, month: Int): Single<List<UserCashbackStatement>> {
        // The city, year and month are sent as cloud function parameters and select the statement
        // period.
        val parseObservable = ParseObservable.callFunction<ArrayList<LinkedTreeMap<String, Any?>>>("cashback|user|extract", mapOf(
                "city_id" to cityId,
                "year" to year,
                "month" to month
        ))
        return parseObservable
                .firstOrError()
                .map { response ->
                    val gson = Gson()
                    val obj = gson.fromJson<JsonArray>(gson.toJson(response), JsonArray::class.java)
                    // This TypeToken comes from Guava rather than Gson, and Gson accepts it
                    // because only its java.lang.reflect.Type is passed on.
                    val listType = object : TypeToken<List<UserCashbackStatementResponse>>() {}.type
                    userCashbackStatementMapper.map(gson.fromJson<List<UserCashbackStatementResponse>>(obj, listType))
                }
    }

    override fun fetchUserCashback(): Single<List<UserCashback>> {
        val parseObservable = ParseObservable.callFunction<ArrayList<LinkedTreeMap<String, Any?>>>("cashback|user", mapOf())
        return parseObservable
                .firstOrError()
                .map { result ->
                    val gson = Gson()
                    val jsonArray = gson.fromJson<JsonArray>(gson.toJson(result), JsonArray::class.java)
                    val listType = object : TypeToken<List<UserCashback>>() {}.type
                    gson.fromJson<List<UserCashback>>(jsonArray, listType)
                }
    }

}
