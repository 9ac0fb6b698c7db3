/*
 * Sets up process-wide services when the app starts: preferences, the Parse model subclasses and
 * client, Firebase, remote configuration, network time and the localized formatter. One lazily
 * built OkHttpClient is the template for HTTP builders, and it is passed to Parse so Parse
 * requests get its timeouts and SMS-token interceptor. It also acts as the LocaleProvider, keeping
 * the device language but always pairing it with the Brazilian country code.
 */
package com.belrotia.app;

import android.content.Context;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.instacart.library.truetime.TrueTimeRx;
import com.parse.Parse;
import com.parse.ParseObject;
import com.belrotia.R;
import com.belrotia.data.config.ServerConfigDataSource;
import com.belrotia.domain.platform.locale.LocaleProvider;
import com.belrotia.interceptors.SmsTokenInterceptor;
import com.belrotia.models.Address;
import com.belrotia.models.Card;
import com.belrotia.models.City;
import com.belrotia.models.Outlet;
import com.belrotia.models.Parking;
import com.belrotia.models.ParkingMeter;
import com.belrotia.models.ParkingMeterSale;
import com.belrotia.models.ParkingNotification;
import com.belrotia.models.Schedules;
import com.belrotia.models.Sectors;
import com.belrotia.models.Transaction;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.presentation.util.LocalizedFormatter;
import com.belrotia.shared.CrashReport;
import com.belrotia.shared.Preferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class VagoApplication extends MultiDexApplication implements LocaleProvider {

    private static OkHttpClient httpClient;

    /**
     * Set at the start of onCreate and left null before it, so static readers must not run before
     * the application is created.
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();

        applicationContext = this;

        // Initialized before everything else so that later steps in this method can already use
        // stored preferences.
        Preferences.initialize(this);

        // Parse requires subclasses to be registered before Parse.initialize, so these calls must
        // stay above it.
        ParseObject.registerSubclass(User.class);
        ParseObject.registerSubclass(City.class);
        ParseObject.registerSubclass(Card.class);
        ParseObject.registerSubclass(Outlet.class);
        ParseObject.registerSubclass(Vacancy.class);
        ParseObject.registerSubclass(Vehicle.class);
        ParseObject.registerSubclass(Address.class);
        ParseObject.registerSubclass(Parking.class);
        ParseObject.registerSubclass(Schedules.class);
        ParseObject.registerSubclass(Transaction.class);
        ParseObject.registerSubclass(ParkingNotification.class);
        ParseObject.registerSubclass(ParkingMeterSale.class);
        ParseObject.registerSubclass(ParkingMeter.class);
        ParseObject.registerSubclass(Sectors.class);

        FragmentManager.enableDebugLogging(false);

        // Retries are off here and retryOnConnectionFailure is off in the shared client, so a
        // failed Parse request reports its error at once instead of being repeated.
        Parse.initialize(new Parse.Configuration.Builder(this).server(getString(R.string.parse_url))
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .clientBuilder(getHttpClientBuilder())
                .maxRetries(0)
                .build());

        FirebaseApp.initializeApp(this);

        // Starts a refresh of all remote configs right after Firebase is initialized, since that
        // setup comes first.
        ServerConfigDataSource configConfig = new ServerConfigDataSource();
        configConfig.updateAllRemoteConfigs();

        // Runs the time sync on the io scheduler with a 30 s timeout and up to 10 retries, and a
        // failure is only reported to CrashReport, so startup continues either way.
        TrueTimeRx.build()
                .withConnectionTimeout(30_000)
                .withRetryCount(10)
                .initializeRx("time.apple.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(date -> Log.v("VagoApplication", "TrueTime was initialized."),
                        throwable -> {
                            CrashReport.log("Error initializing TrueTime");
                            CrashReport.recordException(throwable);
                        });

        LocalizedFormatter.createInstance(this);
    }

    /**
     * Creates the shared client on the first call, and each caller gets a new builder derived from
     * it, so its added settings don't change the shared client or other callers.
     */
    public static OkHttpClient.Builder getHttpClientBuilder() {
        if (httpClient == null) {
            httpClient = createHttpClient();
        }

        return httpClient.newBuilder();
    }

    /**
     * Uses 60-second connect, read and write timeouts and adds SmsTokenInterceptor to every
     * request made through builders derived from this client.
     */
    private static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        builder.addInterceptor(new SmsTokenInterceptor());

        return builder.build();
    }

    @Override
    public Locale getLocale() {
        // Uses the first locale of the current configuration and falls back to Portuguese when
        // there is none, for example en_US gives en_BR.
        Locale locale = ConfigurationCompat.getLocales(getResources()
                .getConfiguration())
                .get(0);

        String language = "pt";

        if (locale != null) {
            language = locale.getLanguage();
        }

        return new Locale(language, "BR");
    }
}
