/*
 * Reads and writes the signed-in user's address through the Parse SDK wrapped in RxJava types.
 * Saving calls a cloud function, then refetches the user and reloads the address from its pointer.
 * Updates save the Address object directly. Zip-code autocompletion converts a cloud function's
 * map result with Gson.
 */
package com.belrotia.data.address

import android.util.MalformedJsonException

import com.google.gson.Gson
import com.parse.ParseObject
import com.parse.ParseUser
import com.belrotia.domain.repositories.address.AddressRepository
import com.belrotia.models.Address
import com.belrotia.models.User

import io.reactivex.Maybe
import io.reactivex.Single

import rx.parse2.ParseObservable

class AddressDataSource: AddressRepository {
    override fun save(address: Address): Single<Address> {
        val parameters = mapOf(
            "street_name" to address.streetName,
            "street_number" to address.streetNumber,
            "other" to address.other,
            "neighborhood" to address.neighborhood,
            "zip_code" to address.zipCode,
            "city" to address.city,
            "state" to address.state
        )
        // The function's string result is ignored; it only gates the refetch that follows.
        return ParseObservable.callFunction<String>("saveUserAddress", parameters).firstOrError()
            .flatMap {
                // Refetching the current user picks up the address pointer the server set, so
                // fetchCurrentAddress can see it; an empty result becomes an error.
                ParseObservable.fetch(ParseUser.getCurrentUser() as ParseObject).flatMap {
                    fetchCurrentAddress()
                        .switchIfEmpty(Single.error(NullPointerException("user.address was not fetched")))
                }
            }
    }

    override fun update(address: Address): Single<Address> =
            ParseObservable.save(address)
                    .toSingle { address }

    override fun fetchCurrentAddress(): Maybe<Address> {
        val currentUser = User.getCurrentUser() as User
        // A user without an address pointer yields an empty Maybe instead of a server query.
        val address = currentUser.address
                ?: return Maybe.empty()

        return ParseObservable.get(Address::class.java, address.objectId).toMaybe()
    }

    override fun getAutocompleteAddress(zipCode: String): Single<AutocompleteAddress> {
        return ParseObservable.callFunction<Any?>("getAddress", mapOf(
                "zip_code" to zipCode
        )).firstOrError()
                .flatMap {
                    // The result is untyped, so only a map is accepted; it is re-serialised to a
                    // JSON tree so Gson can bind its keys through the SerializedName names, e.g.
                    // zip_code to zipCode.
                    return@flatMap if (it is Map<*, *>) {
                        val gson = Gson()
                        Single.just(gson.fromJson(gson.toJsonTree(it), AutocompleteAddress::class.java))
                    } else {
                        Single.error(MalformedJsonException("Erro ao recuperar dados retornados, tente novamente."))
                    }
                }
    }
}
