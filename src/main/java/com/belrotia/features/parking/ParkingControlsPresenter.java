package com.belrotia.features.parking;

import android.view.View;

import androidx.core.util.Pair;

import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.quabenix.support.parse.listeners.SaveListener;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.data.city.CityDataSource;
import com.belrotia.data.parking.ParkingDataSource;
import com.belrotia.data.payment.OriginPaymentBalance;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.data.vacancy.VacancyDataSource;
import com.belrotia.data.vehicle.VehicleDataSource;
import com.belrotia.domain.repositories.city.CityRepository;
import com.belrotia.domain.repositories.parking.ParkingRepository;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.domain.repositories.vacancy.VacancyRepository;
import com.belrotia.domain.repositories.vehicle.VehicleRepository;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.map.VacancyQueryHelper;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.features.tutorial.HideControlsEvent;
import com.belrotia.features.tutorial.MockParkingControlEvent;
import com.belrotia.features.tutorial.ShowControlsEvent;
import com.belrotia.features.tutorial.UnmockParkingControlEvent;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.managers.ClockWrapper;
import com.belrotia.models.City;
import com.belrotia.models.Parking;
import com.belrotia.models.Transaction;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.shared.Preferences;
import com.belrotia.shared.SpecialParkingSpotType;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.parse2.ParseObservable;

/**
 * Parking controls of cities without sectors: it holds the chosen spot (or the running session) in
 * one Parking, prices the dial through ParkingHelper, asks the start, extend and finish questions
 * and saves through ParkingNetwork. The session state comes from ParkingService broadcasts.
 */
public class ParkingControlsPresenter extends Presenter<ParkingControlsView> implements VacancyPresentation {

  /**
   * Farther than this from the spot, in km, the user is asked whether to park anyway.
   */
  private static final double MAX_DISTANCE_TO_PARK = 0.5;

  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final UserRepository userRepository = new UserDataSource();
  private final ParkingRepository parkingRepository = new ParkingDataSource();
  private final VehicleRepository vehicleRepository = VehicleDataSource.INSTANCE;
  private final VacancyRepository vacancyRepository = VacancyDataSource.INSTANCE;
  private final CityRepository cityRepository = CityDataSource.INSTANCE;

  /**
   * The chosen spot before parking, or the active session once it runs.
   */
  private Parking parking = new Parking();
  private boolean isParkingActive;
  private Vehicle vehicle;
  private List<Vehicle> vehicles;

  public ParkingControlsPresenter() {
    super(ParkingControlsView.class);
  }

  @Override public void start() {
    super.start();
    EventBus.getDefault().register(this);
    fetchVehicles();

    if (!Preferences.getBoolean(Preferences.TUTORIAL_SHOWN)) {
      Preferences.put(Preferences.TUTORIAL_SHOWN, true);
      getView().showTutorial();
    }
  }

  @Override public void stop() {
    compositeDisposable.clear();
    super.stop();
    EventBus.getDefault().unregister(this);
  }

  /*================================================
   * Events
   *================================================*/

  /**
   * Posted by the map when a spot is tapped; a vacancy without id means none is selected.
   */
  @Subscribe
  public void onVacancySelected(Vacancy vacancy) {
    if (isParkingActive) {
      return;
    }
    if (Vacancy.isNullOrEmpty(vacancy) || vacancy.getObjectId() == null) {
      parking = new Parking();
      getView().clearCurrentParkingSpot();
      return;
    }
    parking = new Parking();
    parking.setVacancy(vacancy);
    getView().setCurrentParkingSpot(vacancy, ParkingHelper.getMaxTime(parking), ParkingHelper.getTimeDivisions(parking, false));
  }

  /**
   * Posted by the map when a vehicle is chosen; a vehicle without id means the user has none.
   */
  @Subscribe
  public void onVehicleSelected(Vehicle vehicle) {
    if (isParkingActive) {
      return;
    }
    this.vehicle = vehicle.getObjectId() == null ? null : vehicle;
    getView().updateVehicle(this.vehicle);
  }

  @Subscribe
  public void onHideControls(HideControlsEvent event) {
    getView().hideControls();
  }

  @Subscribe
  public void onShowControls(ShowControlsEvent event) {
    getView().showControls();
  }

  @Subscribe
  public void onMockParkingControl(MockParkingControlEvent event) {
    getView().mockControls();
  }

  @Subscribe
  public void onUnmockParkingControl(UnmockParkingControlEvent event) {
    getView().unlockControls();
  }

  /*================================================
   * Session broadcasts from ParkingService
   *================================================*/

  public void onParkingStart(String parkingId) {
    Disposable disposable = parkingRepository.fetch(parkingId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showActiveParking, error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }

  /**
   * Ticks carry the time left. Past the estimated end the service is counting the spot's bonus;
   * within the spot's tolerance after the start the tolerance is shown.
   */
  public void onTimeTick(long millis) {
    if (!isParkingActive) {
      return;
    }
    getView().updateCurrentTime(millis);

    long now = ClockWrapper.currentTimeMillis();
    long tolerance = TimeUnit.MINUTES.toMillis(parking.getVacancy().getTolerance());
    if (now >= parking.getEstimatedEnd().getTime()) {
      getView().setTimeStatusAsBonus();
    } else if (now - parking.getStartedAt().getTime() < tolerance) {
      getView().setTimeStatusAsTolerance();
    } else {
      getView().setTimeStatusVisibility(View.GONE);
      getView().setTimeStatusColor(R.color.white);
    }
  }

  /**
   * The service also replays a finish when no session exists; the controls are then only told
   * that nothing runs, which lets them act on the intent that opened the screen.
   */
  public void onParkingFinish() {
    boolean wasActive = isParkingActive;
    isParkingActive = false;
    getView().setParkingActive(false);
    if (wasActive) {
      parking = new Parking();
      getView().clearCurrentParkingSpot();
    }
  }

  /*================================================
   * Dial
   *================================================*/

  public void onProgressChanged(int minutes) {
    getView().updateCurrentTime(TimeUnit.MINUTES.toMillis(minutes));
    getView().updatePricePaid(Parking.isNullOrEmpty(parking) ? 0f : ParkingHelper.getPriceByTime(parking, minutes));
  }

  public void onExtendProgressChanged(int extraMinutes) {
    getView().updateExtendingTime(TimeUnit.MINUTES.toMillis(extraMinutes));
    getView().updateAdditionalPriceToPay(ParkingHelper.getPriceByTime(parking, extraMinutes));
  }

  /**
   * During a session a long press turns the extend mode on and off; otherwise it starts parking
   * like the start button.
   */
  public void onLongClickSeekBar() {
    if (!isParkingActive) {
      fetchCity(ParkingControlsFragment.Position.CONTROLS);
      return;
    }
    if (getView().isExtendingSession()) {
      getView().setExtendingSession(false, 0, 0);
      return;
    }
    int totalBreakPoints = ParkingHelper.getTimeDivisions(parking, true);
    if (totalBreakPoints <= 0) {
      getView().showMessage(R.string.menu_message_cannot_extend_parking);
      return;
    }
    getView().setExtendingSession(true, ParkingHelper.getMinTime(parking), totalBreakPoints);
  }

  /**
   * The city of the running session or chosen spot, else the current one, is fetched before the
   * controls decide between the sector screen and this one.
   */
  public void fetchCity(ParkingControlsFragment.Position position) {
    City city = Parking.isNullOrEmpty(parking) || parking.getVacancy().getCity() == null
        ? LocationHelper.getInstance().getCity()
        : parking.getVacancy().getCity();
    if (city == null) {
      getView().showSelectAParkingSpotDialog();
      return;
    }
    Disposable disposable = cityRepository.fetch(city)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> {
          getView().disableStartButton();
          getView().showLoading();
        })
        .doAfterTerminate(() -> {
          getView().dismissLoading();
          getView().enableStartButton();
        })
        .subscribe(
            fetchedCity -> getView().executeValidationsToParking(fetchedCity, position),
            error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }

  /**
   * With no spot chosen, the city's standard spot is used.
   */
  public void findForStandardParkingSpot() {
    City city = LocationHelper.getInstance().getCity();
    if (city == null) {
      getView().showSelectAParkingSpotDialog();
      return;
    }
    Disposable disposable = ParseObservable.first(VacancyQueryHelper.createQuery(Vacancy.STANDARD_PARKING_SPOT_NAME, city))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> getView().showLoading())
        .doAfterTerminate(() -> getView().dismissLoading())
        .subscribe(this::onVacancySelected, error -> getView().showSelectAParkingSpotDialog());
    compositeDisposable.add(disposable);
  }

  /*================================================
   * Start
   *================================================*/

  public void onClickStartParking(Vehicle vehicle, int minutes) {
    if (vehicle == null) {
      getView().showAddVehicleBeforeParkingDialog();
      return;
    }
    if (Parking.isNullOrEmpty(parking)) {
      getView().showSelectAParkingSpotDialog();
      return;
    }
    if (minutes > ParkingHelper.getMaxTime(parking)) {
      getView().showDialogMaximumParkingTimeReached();
      return;
    }
    if (!ParkingHelper.timeCanBePaid(parking, userRepository.getCurrentUser(), minutes)) {
      getView().showBuyCreditsQuestion();
      return;
    }

    Vacancy vacancy = parking.getVacancy();
    if (vacancy.isPreferential()) {
      getView().showSpecialParkingSpotWarning(vehicle, minutes, SpecialParkingSpotType.PREFERENTIAL);
    } else if (vacancy.isDumpster()) {
      getView().showSpecialParkingSpotWarning(vehicle, minutes, SpecialParkingSpotType.DUMPSTER);
    } else {
      showStartParkingQuestion(vehicle, minutes);
    }
  }

  /**
   * The standard spot stands for the whole city, so only real spots are checked for distance.
   */
  public void showStartParkingQuestion(Vehicle vehicle, int minutes) {
    Vacancy vacancy = parking.getVacancy();
    ParseGeoPoint location = LocationHelper.getInstance().getLastLocation();
    if (location != null && !Vacancy.STANDARD_PARKING_SPOT_NAME.equals(vacancy.getName())
        && location.distanceInKilometersTo(vacancy.getLatLng()) > MAX_DISTANCE_TO_PARK) {
      getView().showNotNearToParkQuestion(vehicle, minutes);
    } else {
      getView().showStartParkingQuestion(vehicle, minutes);
    }
  }

  public void confirmStartParking(boolean confirmed, Vehicle vehicle, int minutes) {
    if (!confirmed || Parking.isNullOrEmpty(parking)) {
      return;
    }
    getView().disableStartButton();
    getView().showLoading();

    final Parking newParking = parking;
    newParking.setVehicle(vehicle);
    newParking.getVacancy().setIsBusy(true);
    newParking.getVacancy().setVehicleType(vehicle.getType());
    newParking.getVacancy().setVehiclePlate(vehicle.getPlate());

    ParkingNetwork.startParking(newParking, minutes, OriginPaymentBalance.USER_BALANCE, new SaveListener() {
      @Override public void onFinished() {
        getView().dismissLoading();
        getView().enableStartButton();
      }

      @Override public void onSuccess() {
        getView().notifyParkingStarted();
        showActiveParking(newParking);
        fetchUserCredits();
      }

      @Override public void onError(ParseException e, int messageId) {
        ParseErrorHelper.handleError(e, getView());
      }
    });
  }

  /**
   * Both answers end the attempt; the controls open the credits screen on "buy".
   */
  public void onBuyCreditQuestionDecision() {
    getView().hideControls();
  }

  /**
   * Opens the spot and the time sent by the widget, then goes through the usual questions.
   */
  public void tryStartParkingFromWidget(String vacancyId, String vehicleId, int minutes) {
    Disposable disposable = Single.zip(
            vacancyRepository.fetchById(vacancyId),
            vehicleRepository.fetchActive(userRepository.getCurrentUser()),
            Pair::create)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> getView().showLoading())
        .doAfterTerminate(() -> getView().dismissLoading())
        .subscribe(result -> {
          vehicles = result.second;
          Vehicle widgetVehicle = findVehicle(vehicleId);
          if (widgetVehicle == null) {
            getView().showAddVehicleBeforeParkingDialog();
            return;
          }
          if (isParkingActive) {
            return;
          }
          onVehicleSelected(widgetVehicle);
          onVacancySelected(result.first);
          onProgressChanged(minutes);
          onClickStartParking(widgetVehicle, minutes);
        }, error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }

  /*================================================
   * Extend and finish
   *================================================*/

  /**
   * minutes is the time added to the session.
   */
  public void onClickExtendParking(int minutes) {
    if (!isParkingActive || minutes <= 0) {
      return;
    }
    if (minutes > ParkingHelper.getMaxTimeToExtend(parking)) {
      getView().showDialogMaximumParkingTimeReached();
      return;
    }
    if (!ParkingHelper.timeCanBePaid(parking, userRepository.getCurrentUser(), minutes)) {
      getView().showBuyCreditsQuestion();
      return;
    }
    getView().showExtendParkingQuestion(minutes);
  }

  public void confirmExtendParking(boolean confirmed, int minutes) {
    if (!confirmed || !isParkingActive) {
      return;
    }
    getView().disableStartButton();
    getView().showLoading();

    ParkingNetwork.extendParking(parking, minutes, new SaveListener() {
      @Override public void onFinished() {
        getView().dismissLoading();
        getView().enableStartButton();
      }

      @Override public void onSuccess() {
        getView().clearExtendingSession();
        getView().updatePricePaid(ParkingHelper.getPricePaid(parking));
        getView().notifyParkingExtended();
        fetchUserCredits();
      }

      @Override public void onError(ParseException e, int messageId) {
        ParseErrorHelper.handleError(e, getView());
      }
    });
  }

  public void onClickFinishParking() {
    if (isParkingActive) {
      getView().showFinishParkingQuestion();
    }
  }

  /**
   * The server refunds the unused time on the save; the refund is read from the finished
   * session's last transaction.
   */
  public void confirmFinishParking(boolean confirmed) {
    if (!confirmed || !isParkingActive) {
      return;
    }
    getView().disableStartButton();
    getView().showLoading();

    final Parking finishedParking = parking;
    finishedParking.getVacancy().setIsBusy(false);

    ParkingNetwork.finishParking(finishedParking, new SaveListener() {
      @Override public void onFinished() {
        getView().enableStartButton();
      }

      @Override public void onSuccess() {
        getView().notifyParkingFinished();
        onParkingFinish();
        findForRefund(finishedParking.getObjectId());
      }

      @Override public void onError(ParseException e, int messageId) {
        getView().dismissLoading();
        ParseErrorHelper.handleError(e, getView());
      }
    });
  }

  /*================================================
   * Vehicles
   *================================================*/

  public void deletedVehicle(Vehicle deletedVehicle) {
    Disposable disposable = vehicleRepository.delete(deletedVehicle)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> getView().showLoading())
        .doAfterTerminate(() -> getView().dismissLoading())
        .subscribe(() -> {
          // The repository drops it from the list it handed out.
          getView().showMessage(R.string.menu_message_delete_vehicle_success);
          if (deletedVehicle.equals(vehicle)) {
            getView().updateVehicle(null);
          }
        }, error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }

  public List<Vehicle> getVehicles() {
    return vehicles;
  }

  public Vehicle getVehicle() {
    return vehicle;
  }

  public void setVehicle(Vehicle vehicle) {
    this.vehicle = vehicle;
  }

  public boolean isParkingActive() {
    return isParkingActive;
  }

  /**
   * Null while no session runs.
   */
  public Parking getParkingSession() {
    return isParkingActive ? parking : null;
  }

  /*================================================
   * Navigation
   *================================================*/

  public void onClickFavorite() {
    getView().navigateToFavorites();
  }

  public void onClickMap() {
    getView().navigateToMap();
  }

  public void onClickCredits() {
    getView().navigateToCredits();
  }

  public void onClickHistory() {
    getView().navigateToHistory();
  }

  public void onClickNotifications() {
    getView().navigateToNotifications();
  }

  public void onClickAbout() {
    getView().navigateToAbout();
  }

  public void onClickSearch() {
    getView().navigateToSearchVacancies(vehicle);
  }

  public void onClickAccount() {
    getView().navigateToAccount();
  }

  @Override public void onClickVacancy(Vacancy vacancy) {
    getView().navigateToMap(vacancy);
  }

  @Override public void onClickToFavoriteVacancy(Vacancy vacancy) {
    getView().navigateToFavorites();
  }

  @Override public String getPresentationName(Vacancy vacancy) {
    if (!Vacancy.isNullOrEmpty(vacancy)) {
      return String.format("%s - %s", vacancy.getName(), vacancy.getCity().getName());
    }
    return "";
  }

  /*================================================
   * Internals
   *================================================*/

  /**
   * A replayed start of the shown session keeps the controls where they are. The controls are
   * told it runs every time, which lets them act on the intent that opened the screen.
   */
  private void showActiveParking(Parking activeParking) {
    boolean isNewSession = !isParkingActive || !activeParking.getObjectId().equals(parking.getObjectId());
    parking = activeParking;
    isParkingActive = true;

    if (isNewSession) {
      getView().setCurrentParkingSpot(activeParking.getVacancy(), ParkingHelper.getMaxTime(activeParking),
          ParkingHelper.getTimeDivisions(activeParking, false));
      if (vehicles != null) {
        getView().selectCorrectParkedVehicle(activeParking.getVehiclePlate(), vehicles);
        for (Vehicle parkedVehicle : vehicles) {
          if (parkedVehicle.getPlate().equals(activeParking.getVehiclePlate())) {
            vehicle = parkedVehicle;
          }
        }
      }
    }
    getView().updatePricePaid(ParkingHelper.getPricePaid(activeParking));
    getView().setParkingActive(true);
  }

  private void fetchVehicles() {
    User user = userRepository.getCurrentUser();
    if (user == null) {
      return;
    }
    Disposable disposable = vehicleRepository.fetchActive(user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> vehicles = list, error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }

  private Vehicle findVehicle(String vehicleId) {
    for (Vehicle item : vehicles) {
      if (item.getObjectId().equals(vehicleId)) {
        return item;
      }
    }
    return null;
  }

  /**
   * The server charged or refunded the credits, so the user is read again.
   */
  private void fetchUserCredits() {
    User user = userRepository.getCurrentUser();
    Disposable disposable = userRepository.fetch(user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(fetchedUser -> getView().updateUserCredits(user.getCredits()),
            error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }

  private void findForRefund(String parkingId) {
    User user = userRepository.getCurrentUser();
    Disposable disposable = parkingRepository.fetch(parkingId)
        .flatMap(finishedParking -> userRepository.fetch(user).map(fetchedUser -> finishedParking))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> getView().dismissLoading())
        .subscribe(finishedParking -> {
          getView().updateUserCredits(user.getCredits());
          List<Transaction> transactions = finishedParking.getTransactions();
          if (!transactions.isEmpty()) {
            Transaction transaction = transactions.get(transactions.size() - 1);
            if (transaction.getType() == Transaction.Types.PARKING_REFUND) {
              getView().showRefundMessage(transaction.getValue(), user.getCredits());
            }
          }
        }, error -> ParseErrorHelper.handleError(error, getView()));
    compositeDisposable.add(disposable);
  }
}
