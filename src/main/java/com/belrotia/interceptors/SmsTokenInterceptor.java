/*
 * Adds the saved SMS verification token as a header to every request passing through this OkHttp
 * interceptor. The token is read from Preferences on each call, so a newly stored token applies to
 * the next request.
 */
package com.belrotia.interceptors;

import androidx.annotation.NonNull;

import com.belrotia.shared.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the token of the last SMS verification with each request, so the server accepts the
 * sign-up of the verified phone.
 */
public class SmsTokenInterceptor implements Interceptor {

    private static final String HEADER_SMS_TOKEN = "X-Sms-Token";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String smsToken = Preferences.getString(Preferences.SMS_TOKEN);
        if (!smsToken.isEmpty()) {
            // header replaces any existing value of the same name; an empty token leaves the
            // request unchanged.
            request = request.newBuilder().header(HEADER_SMS_TOKEN, smsToken).build();
        }
        return chain.proceed(request);
    }
}
