/*
 * Drives the buy-credit screen. On attach it shows the cached credit balance, then fetches the
 * user again in the background, and again on each UpdateCreditsEvent while started. A buy is first
 * checked against a server toggle that can block credit purchases, then against the user's active
 * vehicles. Only when at least one vehicle exists does the credit Payment go to the view. Every
 * background subscription goes into one CompositeDisposable that stop clears, along with
 * unregistering from the EventBus.
 */
package com.belrotia.features.credit.buy_credit;

import android.util.Log;

import com.parse.ParseException;
import com.belrotia.arch.Presenter;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.data.vehicle.VehicleDataSource;
import com.belrotia.domain.payment.confirmation.UpdateCreditsEvent;
import com.belrotia.domain.repositories.config.ServerConfigRepository;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.domain.repositories.vehicle.VehicleRepository;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.Payment;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.models.ToggleFeature;
import com.belrotia.models.User;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyCreditPresenter extends Presenter<BuyCreditView> {
    private final VehicleRepository vehicleRepository;
    private final UserRepository userRepository;
    private final ServerConfigRepository serverConfigRepository;
    /**
     * Starts true and is set from the active-vehicle count on each buy.
     */
    private boolean isThereAnyVehicleRegistered;

    private final CompositeDisposable compositeDisposable;

    /**
     * Counts consecutive connection failures of the credit refresh, which retries at most three
     * times.
     */
    private int connectionErrorCount;

    public BuyCreditPresenter(ServerConfigRepository serverConfigRepository) {
        super(BuyCreditView.class);

        this.connectionErrorCount = 0;
        this.isThereAnyVehicleRegistered = true;

        this.vehicleRepository = VehicleDataSource.INSTANCE;
        this.userRepository = new UserDataSource();

        this.compositeDisposable = new CompositeDisposable();

        this.serverConfigRepository = serverConfigRepository;
    }

    @Override
    public void attachView(BuyCreditView view) {
        super.attachView(view);
        if (userRepository.getCurrentUser() != null) {
            getView().setBalance(userRepository.getCurrentUser().getCredits());
        }
        // Refreshes right away instead of waiting for an event; onUpdateCredits never reads its
        // argument.
        onUpdateCredits(new UpdateCreditsEvent());
    }

    @Override
    public void start() {
        super.start();
        // Registering in start and unregistering in stop limits event delivery to the started
        // period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void stop() {
        // Disposing pending fetches keeps their callbacks from reaching the view after stop.
        compositeDisposable.clear();
        super.stop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateCredits(UpdateCreditsEvent updateCreditsEvent) {
        getView().showLoading();

        User user = userRepository.getCurrentUser();
        // With no current user, nothing is fetched.
        if (user == null) {
            return;
        }

        Disposable disposable = userRepository.fetch(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        returnedUser -> {
                            getView().dismissLoading();
                            // The balance is read from the repository's current user after the
                            // fetch, not from returnedUser.
                            getView().setBalance(userRepository.getCurrentUser().getCredits());
                        },
                        throwable -> {
                            getView().dismissLoading();

                            // Handle a connection error trying to get the new amount of user credits
                            if (throwable instanceof ParseException) {
                                // Retries at once on connection failure while the count is below
                                // 3. Failures at counts 0, 1 and 2 each retry; the fourth failure
                                // sees 3, resets the count and reports the error, so there are
                                // four attempts in all. Other ParseException codes are reported
                                // straight away, and errors of other types only dismiss the
                                // loading indicator.
                                if (((ParseException) throwable).getCode() == ParseException.CONNECTION_FAILED
                                        && connectionErrorCount < 3) {
                                    connectionErrorCount++;
                                    onUpdateCredits(null);
                                } else {
                                    //reset counter
                                    connectionErrorCount = 0;
                                    ParseErrorHelper.handleError(throwable, getView());
                                }
                            }
                        });

        compositeDisposable.add(disposable);
    }

    public void checkIfPaymentIsBlocked(float value) {
        // When this toggle is enabled, the purchase stops and the configuration's own title and
        // message are shown.
        ServerConfiguration serverConfig = serverConfigRepository.getConfigurationFor(ToggleFeature.BLOCK_BUY_APP_CREDIT);
        if (serverConfig.isEnabled()) {
            getView().showBlockedMessage(serverConfig);
        } else {
            Payment payment = new Payment(Payment.Type.CREDIT);
            payment.setValue(value);
            checkRegisteredVehicles(payment);
        }
    }

    public void onVehicleAdded() {
        isThereAnyVehicleRegistered = true;
    }

    private void checkRegisteredVehicles(Payment payment) {
        User user = userRepository.getCurrentUser();

        // With no current user, the check is skipped and nothing reaches the view.
        if (user != null) {

            Disposable disposable = vehicleRepository.fetchActive(user)
                    .flatMap(listVehicles -> {
                        // An empty list clears the flag and a non-empty one sets it; a later
                        // onVehicleAdded also sets it back to true.
                        isThereAnyVehicleRegistered = listVehicles.size() != 0;
                        return Single.just(isThereAnyVehicleRegistered);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> getView().showLoading())
                    .doAfterTerminate(() -> getView().dismissLoading()).subscribe(result -> {
                        isThereAnyVehicleRegistered = result;
                        if (!isThereAnyVehicleRegistered) {
                            // Both the vehicle editor and a warning explaining why are shown, and
                            // no payment screen opens.
                            getView().navigateToRegisterVehicle();
                            getView().showDialogRegisterVehicleToContinue();
                        } else {
                            getView().navigateToPaymentMethods(payment);
                        }
                    },
                    throwable -> {
                        // Fetch failures go to the shared error handler and are logged, and the
                        // flag is left unchanged.
                        ParseErrorHelper.handleError(throwable, getView());
                        Log.e("BuyCredits", "Error checking register vehicles");
                    });

            compositeDisposable.add(disposable);
        }
    }
}
