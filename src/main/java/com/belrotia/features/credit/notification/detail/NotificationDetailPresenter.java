/*
 * Holds the notice the detail screen shows and keeps it current. attachView shows the held notice
 * at once. refresh queries Parse for the same objectId with its vacancy included, and on success
 * replaces the held notice and shows it again. onClickPay builds a payment from whichever notice
 * is held when the tap happens. stop clears the refresh subscription.
 */
package com.belrotia.features.credit.notification.detail;

import com.parse.ParseQuery;
import com.belrotia.arch.Presenter;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.NotificationPayment;
import com.belrotia.models.ParkingNotification;
import com.belrotia.models.Payment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import rx.parse2.ParseObservable;

/**
 * Shows one parking notice and starts its payment with the notice's value.
 */
public class NotificationDetailPresenter extends Presenter<NotificationDetailView> {

    private ParkingNotification notification;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public NotificationDetailPresenter(ParkingNotification notification) {
        super(NotificationDetailView.class);
        this.notification = notification;
    }

    @Override
    public void attachView(NotificationDetailView view) {
        super.attachView(view);
        getView().showNotification(notification);
    }

    @Override
    public void stop() {
        compositeDisposable.clear();
        super.stop();
    }

    /**
     * Reads the notice again, e.g. after a payment screen was closed, so its status is current.
     */
    public void refresh() {
        // include fetches the object behind the vacancy pointer together with the notice. If the
        // query fails, the error goes to ParseErrorHelper and the previously held notice stays in
        // place.
        compositeDisposable.add(ParseObservable.get(ParseQuery.getQuery(ParkingNotification.class).include("vacancy"),
                        notification.getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetched -> {
                            // Replacing the field means a pay tap after a refresh uses the
                            // refreshed status and value.
                            notification = fetched;
                            getView().showNotification(notification);
                        },
                        throwable -> ParseErrorHelper.handleError(throwable, getView())));
    }

    public void onClickPay() {
        // The payment's value is copied from the held notice at tap time, so a notice worth 5.00
        // starts a payment of 5.00.
        NotificationPayment payment = new NotificationPayment(Payment.Type.PARKING_NOTIFICATION);
        payment.setNotification(notification);
        payment.setValue(notification.getValue());
        getView().navigateToPaymentMethods(payment);
    }
}
