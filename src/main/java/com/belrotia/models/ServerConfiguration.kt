/*
 * Every field has a default, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for missing keys.
 */
package com.belrotia.models

import com.google.gson.annotations.SerializedName

data class ServerConfiguration(

        @SerializedName("enabled")
        var isEnabled: Boolean = false,

        @SerializedName("title")
        val title: String = "",

        @SerializedName("message")
        val message: String = ""
)
