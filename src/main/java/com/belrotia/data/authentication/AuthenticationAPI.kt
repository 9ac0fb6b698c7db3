package com.belrotia.data.authentication

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthenticationAPI {
    /**
     * Credentials travel as form fields in the body of a POST to the Parse server's "login" endpoint.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("username") username: String,
              @Field("password") password: String): Single<UserAuthResponse>
}
