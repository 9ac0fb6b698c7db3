package com.belrotia.data.authentication

import io.reactivex.Single

import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationAPI {
    /**
     * Credentials travel as query parameters of a POST to the Parse server's "login" endpoint.
     */
    @POST("login")
    fun login(@Query("username") username: String,
              @Query("password") password: String): Single<UserAuthResponse>
}
