/*
 * Implements authentication over the Parse SDK, plus a Retrofit client for the REST login
 * endpoint, which verifies a password apart from the SDK session. A password change runs in order:
 * verify the old password, save the new one, log out, then log back in. Logout broadcasts first
 * and always completes.
 */
package com.belrotia.data.authentication

import android.content.Context

import com.parse.ParseUser
import com.belrotia.R
import com.belrotia.app.VagoApplication
import com.belrotia.extensions.explicitIntent
import com.belrotia.features.authentication.domain.AuthenticationRepository
import com.belrotia.models.User

import io.reactivex.Completable
import io.reactivex.Single

import java.lang.ref.WeakReference

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.parse2.ParseObservable

class AuthenticationDataSource(context: Context): AuthenticationRepository {

    /**
     * Held weakly so this object does not keep the context alive; every use must handle a cleared
     * reference.
     */
    private val contextRef = WeakReference(context)
    private val authenticationAPI: AuthenticationAPI

    init {
        val parseURL = context.getString(R.string.parse_url)
        val appId = context.getString(R.string.parse_app_id)
        val clientKey = context.getString(R.string.parse_client_key)
        // Every request through this client carries the Parse application id and client key
        // headers.
        val httpClient: OkHttpClient = VagoApplication.getHttpClientBuilder().addInterceptor { chain ->
            val revisedRequest: Request.Builder = chain.request()
                    .newBuilder()
                    .addHeader("X-Parse-Application-Id", appId)
                    .addHeader("X-Parse-Client-Key", clientKey)
            val sessionToken: String? = null
            if (sessionToken != null) {
                revisedRequest.addHeader("X-Parse-Session-Token", sessionToken)
            }
            chain.proceed(revisedRequest.build())
        }.build()

        // The trailing slash lets Retrofit resolve the relative login path under the Parse URL
        // instead of replacing its last segment.
        authenticationAPI = Retrofit.Builder()
                .baseUrl("$parseURL/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(AuthenticationAPI::class.java)
    }

    /**
     * Reads the SDK's current user under the User class lock, so concurrent callers are
     * serialised; the return exits getCurrentUser directly from the inline block.
     */
    override fun getCurrentUser(): User? = synchronized(User::class.java, {
        return ParseUser.getCurrentUser() as User?
    })

    override fun hasUser(): Boolean = getCurrentUser() != null

    override fun login(username: String, password: String): Single<User> =
            ParseObservable.logIn(username, password)
                    .map { user -> user as User }


    override fun cleanupOldSessions(): Completable {
        return ParseObservable.callFunction<String>("checkSessions", HashMap<String, Any?>()).firstOrError()
                .ignoreElement()
    }

    override fun resetPassword(oldPassword: String, newPassword: String): Completable {
        val currentUser = getCurrentUser() ?: return Completable.error(Error("Usu\u00e1rio n\u00e3o existente"))

        // A false result from checkPassword becomes an IllegalArgumentException with a localized
        // message, whose text is null if the context has been released.
        return checkPassword(oldPassword)
                .flatMap { oldPasswordMatch ->
                    if (oldPasswordMatch) {
                        currentUser.setPassword(newPassword)
                        ParseObservable.save(currentUser).toSingleDefault(currentUser)
                    } else {
                        val context = contextRef.get()
                        val errorMessage = context?.resources?.getString(R.string.all_change_password_error)
                        Single.error(IllegalArgumentException(errorMessage))
                    }
                }
                .flatMap {
                    // Log out, then log back in with the new password
                    Single.fromCallable { User.logOut(); it }
                }.flatMapCompletable {
                    // Logs in again with the saved new password, so the SDK holds a fresh session
                    // after the logout above.
                    Completable.fromCallable { User.logIn(currentUser.username, newPassword) }
                }
    }

    /**
     * Verifies a password through a separate REST login; a missing user, a null sessionToken or
     * any request error, such as a rejected password, each yield false.
     */
    private fun checkPassword(password: String): Single<Boolean> {
        val currentUser = getCurrentUser()
                ?: return Single.just(false)

        return authenticationAPI
                .login(currentUser.username, password)
                .map { authResponse -> authResponse.sessionToken != null }
                .onErrorReturnItem(false)
    }

    override fun logout(): Completable {
        val context = contextRef.get()
        // The broadcast goes out before the Parse logout starts, and is skipped if the context is
        // gone.
        context?.sendBroadcast(context.explicitIntent("com.belrotia.intent.LOGOUT"))

        // A failed server logout still clears the local user and completes normally.
        return ParseObservable.logOut()
                .doOnError { User.logOut() }
                .onErrorComplete()
    }
}
