package com.belrotia.features.history;

import com.parse.ParseQuery;
import com.belrotia.arch.Presenter;
import com.belrotia.domain.repositories.config.ServerConfigRepository;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.Parking;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.models.ToggleFeature;
import com.belrotia.models.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import rx.parse2.ParseObservable;

/**
 * Loads the user's finished parking sessions of one month (the current one at first), each with
 * its vacancy and its payments and refunds, unless the remote toggle blocks the history.
 */
public class HistoryPresenter extends Presenter<HistoryView> {

    private final ServerConfigRepository serverConfigRepository;
    private final UserRepository userRepository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Date month;

    public HistoryPresenter(ServerConfigRepository serverConfigRepository, UserRepository userRepository) {
        super(HistoryView.class);
        this.serverConfigRepository = serverConfigRepository;
        this.userRepository = userRepository;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.month = calendar.getTime();
    }

    @Override
    public void attachView(HistoryView view) {
        super.attachView(view);
        ServerConfiguration serverConfig = serverConfigRepository.getConfigurationFor(ToggleFeature.BLOCK_MENU_HISTORY);
        if (serverConfig.isEnabled()) {
            getView().showBlockedMessage(serverConfig);
            return;
        }
        onMonthSelected(month);
    }

    @Override
    public void stop() {
        compositeDisposable.clear();
        super.stop();
    }

    /**
     * Takes the first day of the month to show.
     */
    public void onMonthSelected(Date month) {
        this.month = month;
        getView().showMonth(month);

        User user = userRepository.getCurrentUser();
        if (user == null) {
            return;
        }

        Calendar monthEnd = Calendar.getInstance();
        monthEnd.setTime(month);
        monthEnd.add(Calendar.MONTH, 1);

        ParseQuery<Parking> query = ParseQuery.getQuery(Parking.class)
                .whereEqualTo(Parking.KEY_USER, user)
                .whereEqualTo(Parking.KEY_STATUS, Parking.Status.FINISHED.name())
                .whereGreaterThanOrEqualTo(Parking.KEY_STARTED_AT, month)
                .whereLessThan(Parking.KEY_STARTED_AT, monthEnd.getTime())
                .include(Parking.KEY_VACANCY)
                .include(Parking.KEY_TRANSACTIONS)
                .orderByDescending(Parking.KEY_STARTED_AT)
                .setLimit(1000);

        compositeDisposable.add(ParseObservable.find(query).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doAfterTerminate(() -> getView().dismissLoading())
                .subscribe(parkings -> getView().showParkings(parkings),
                        throwable -> ParseErrorHelper.handleError(throwable, getView())));
    }
}
