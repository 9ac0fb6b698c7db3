/*
 * Declares reactive address operations: the zip-code lookup, save and update each emit one value.
 */
package com.belrotia.domain.repositories.address

import com.belrotia.data.address.AutocompleteAddress
import com.belrotia.models.Address

import io.reactivex.Maybe
import io.reactivex.Single

interface AddressRepository {

    fun getAutocompleteAddress(zipCode: String) : Single<AutocompleteAddress>
    /**
     * Maybe lets callers handle the case where there is no current address.
     */
    fun fetchCurrentAddress(): Maybe<Address>
    fun save(address: Address): Single<Address>
    fun update(address: Address): Single<Address>
}
