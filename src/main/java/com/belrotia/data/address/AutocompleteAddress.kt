/*
 * Zip-code autocomplete result bound by Gson from the getAddress cloud function's map; each
 * SerializedName gives the server key, such as zip_code for zipCode.
 */
package com.belrotia.data.address

import com.google.gson.annotations.SerializedName

data class AutocompleteAddress(@SerializedName("zip_code") val zipCode: String,
                               @SerializedName("street") val street: String,
                               @SerializedName("other") val other: String,
                               @SerializedName("neighborhood") val neighborhood: String,
                               @SerializedName("city") val city: String,
                               @SerializedName("state") val state: String)
