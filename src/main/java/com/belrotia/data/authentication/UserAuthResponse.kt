package com.belrotia.data.authentication

import com.google.gson.annotations.SerializedName

/**
 * Gson body of the REST login reply; a non-null sessionToken means success.
 */
class UserAuthResponse(@SerializedName("sessionToken") val sessionToken: String?,
                       @SerializedName("error") val error: String?)
