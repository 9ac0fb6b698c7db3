/*
 * Fetches the current user's parking notices through the use case, hands them to the view, and
 * turns a tapped notice into navigation to its detail. The request runs on the IO scheduler, is
 * delivered on the main thread, shows loading while it is pending, and ends with either the list
 * or an error passed to ParseErrorHelper. Subscriptions are collected in a CompositeDisposable
 * that stop clears.
 */
package com.belrotia.features.credit.notification;

import com.belrotia.arch.Presenter;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.parkingnotification.ParkingNotificationUseCase;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.ParkingNotification;
import com.belrotia.models.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the parking notices of the user's vehicles and opens the one tapped in the list.
 */
public class NotificationPresenter extends Presenter<NotificationView> {

    private final ParkingNotificationUseCase parkingNotificationUseCase;
    private final UserRepository userRepository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public NotificationPresenter(ParkingNotificationUseCase parkingNotificationUseCase, UserRepository userRepository) {
        super(NotificationView.class);
        this.parkingNotificationUseCase = parkingNotificationUseCase;
        this.userRepository = userRepository;
    }

    @Override
    public void stop() {
        compositeDisposable.clear();
        super.stop();
    }

    public void loadNotifications() {
        User user = userRepository.getCurrentUser();
        // Without a signed-in user nothing is requested, and the view gets no loading indicator
        // and no message.
        if (user == null) {
            return;
        }

        compositeDisposable.add(parkingNotificationUseCase.getNotifications(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doAfterTerminate(() -> getView().dismissLoading())
                .subscribe(notifications -> getView().showNotifications(notifications),
                        throwable -> ParseErrorHelper.handleError(throwable, getView())));
    }

    /**
     * Called from the row layout through the presenter that the adapter binds to each row.
     */
    public void onClickItemNotification(ParkingNotification notification) {
        getView().navigateToNotificationDetail(notification);
    }
}
