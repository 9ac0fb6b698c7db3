/*
 * Drives a vacancy search screen. On attach it either asks the view to load vacancies for the
 * current city or prompts the user to pick a city. Each reload rebuilds the Parse query from the
 * latest typed text, the selected city and the vehicle type. Typing is debounced through a
 * Handler, city changes from LocationHelper trigger a reload, and the query adapter's load
 * callbacks toggle the list spinner. Taps either open the map or, in favorite mode, ask for
 * confirmation; a confirmed removal saves the user off the main thread, and stop cancels any
 * pending save.
 */
package com.belrotia.features.search;

import android.os.Handler;

import com.quabenix.support.parse.widgets.ParseQueryAdapter;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.map.VacancyQueryHelper;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.City;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchVacanciesPresenter extends Presenter<SearchVacanciesView> implements VacancyPresentation, ParseQueryAdapter.OnQueryLoadListener<Vacancy>, LocationHelper.OnCityChangedListener {

    /**
     * Debounce window in milliseconds, counted from the first keystroke of a burst to the reload.
     */
    private static final long DELAY_TO_FIND = 500;
    /**
     * Only this vehicle type is passed to the query as a filter; any other vehicle searches with
     * an empty type.
     */
    private final String MOTORCYCLE_VACANCY_TYPE = "motorcycle";

    private final Vehicle vehicle;
    private final User user;
    private final UserRepository userRepository;
    private final CompositeDisposable compositeDisposable;
    /**
     * When true, tapping a vacancy opens the add or remove favorite prompt instead of the map.
     */
    private boolean isToFavorite;

    /**
     * Latest search text, read by createQuery when the delayed reload runs, so the query always
     * uses the last text typed in the burst.
     */
    private String lastText;
    /**
     * Non-null only while a reload is pending, and doubles as the flag that stops a second one
     * being scheduled.
     */
    private Handler delayHandler;

    public SearchVacanciesPresenter(boolean isToFavorite, Vehicle vehicle) {
        super(SearchVacanciesView.class);
        this.userRepository = new UserDataSource();
        this.compositeDisposable = new CompositeDisposable();

        this.vehicle = vehicle;
        // The user is captured once here; confirmRemoveFavorite changes and saves this instance,
        // while onClickToFavoriteVacancy asks the repository again.
        this.user = userRepository.getCurrentUser();
        this.isToFavorite = isToFavorite;
    }

    @Override
    public void attachView(SearchVacanciesView view) {
        super.attachView(view);
        // Without a city the query has no area to search, so the view shows the city options
        // instead of loading.
        if (LocationHelper.getInstance().getCity() != null) {
            getView().showListLoading();
            getView().loadVacancies();
        } else {
            getView().showSelectCityOptions();
            getView().showMessage(R.string.map_message_select_city_to_search);
        }
    }

    @Override
    public void start() {
        super.start();
        // Paired with removeListener in stop, so city changes only cause reloads between start and
        // stop.
        LocationHelper.getInstance().addListener(this);
    }

    @Override
    public void stop() {
        LocationHelper.getInstance().removeListener(this);
        // clear disposes in-flight saves so their callbacks do not reach a stopped view, and the
        // container still accepts later adds.
        compositeDisposable.clear();
        super.stop();
    }

    @Override
    public void onClickVacancy(Vacancy vacancy) {
        if (isToFavorite) {
            onClickToFavoriteVacancy(vacancy);
        } else {
            getView().navigateToMap(vacancy);
        }
    }

    @Override
    public void onClickToFavoriteVacancy(Vacancy vacancy) {
        if (userRepository.getCurrentUser().isFavoriteVacancy(vacancy)) {
            getView().showRemoveFavoriteQuestion(vacancy);
        } else {
            getView().showAddFavoriteQuestion(vacancy);
        }
    }

    @Override
    public String getPresentationName(Vacancy vacancy) {
        // For example, a vacancy named "Driver" in city "Lisbon" yields "Driver - Lisbon"; a null
        // or empty vacancy yields an empty string.
        return !Vacancy.isNullOrEmpty(vacancy) ? String.format("%s - %s", vacancy.getName(), vacancy.getCity().getName()) : "";
    }

    /**
     * The timer starts on the first keystroke and is not restarted by later ones. Typing "a" at 0
     * ms schedules a reload for 500 ms; typing "ab" at 200 ms only updates lastText, so a single
     * reload runs at 500 ms with "ab".
     */
    public void onTextChanged(String text) {
        lastText = text;

        if (delayHandler != null) {
            // do nothing because will be loaded data on runnable
            return;
        }

        delayHandler = new Handler();
        delayHandler.postDelayed(() -> {
            // Cleared before loading so that text typed after this point schedules a fresh reload.
            delayHandler = null;
            getView().loadVacancies();
        }, DELAY_TO_FIND);
    }

    @Override
    public void onLoading() {
        getView().showListLoading();
    }

    @Override
    public void onLoaded(List<Vacancy> objects, ParseException e) {
        getView().dismissListLoading();
        if (e != null) {
            ParseErrorHelper.handleParseError(e, R.string.all_error_generic, getView());
        }
    }

    @Override
    public void onCityChanged(City city) {
        getView().loadVacancies();
    }

    public ParseQuery<Vacancy> createQuery() {
        // A null vehicle, or any type other than motorcycle, gives an empty type filter.
        String type = vehicle != null && vehicle.getType().equals(MOTORCYCLE_VACANCY_TYPE) ? vehicle.getType() : "";
        // On top of the helper's text, city and type filters, vacancies named "Padrão" and those
        // flagged hidden are excluded.
        return VacancyQueryHelper.createQuery(lastText, LocationHelper.getInstance().getCity(), type)
                .whereNotEqualTo("name", "Padrão")
                .whereNotEqualTo("isHidden", true);
    }

    public void confirmRemoveFavorite(Vacancy vacancy) {
        getView().showLoading();
        // The favorite is removed from the in-memory user first, so the save persists the list
        // without it.
        user.removeVacancyFavorite(vacancy);
        // The save runs on the io scheduler and its callbacks run on the main thread. The
        // disposable is kept so stop can cancel it.
        Disposable disposable = userRepository.save(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getView().dismissLoading();
                    getView().showMessage(R.string.favorites_message_removed_success);
                    getView().updatedVacancy(vacancy);
                }, throwable -> {
                    getView().dismissLoading();
                    ParseErrorHelper.handleError(throwable, getView());
                });
        compositeDisposable.add(disposable);
    }

}
