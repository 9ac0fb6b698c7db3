/*
 * Runs the map screen. On each start, server feature toggles decide whether to look up parking
 * meter sessions for the user's active vehicles and whether to log the user out, and then the
 * active vehicles are loaded. Camera idle events store the latest position and start a delayed
 * search for nearby vacancies and outlets with Parse queries, and the results go to the MapView.
 * Choosing a vehicle, directly or through an active-parking lookup, changes the vacancy type
 * filter and runs the search again. Vehicles and vacancies are broadcast on the default EventBus,
 * and every Rx subscription is kept in one CompositeDisposable that is cleared on stop.
 */
package com.belrotia.features.map;

import android.location.Location;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.data.parkingmeter.ParkingMeterSaleDataSource;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.data.vehicle.VehicleDataSource;
import com.belrotia.domain.repositories.config.ServerConfigRepository;
import com.belrotia.domain.repositories.parking.ParkingRepository;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.domain.repositories.vehicle.VehicleRepository;
import com.belrotia.domain.usecases.parking.CheckParkingMeterSessionImpl;
import com.belrotia.features.authentication.usecase.LogoutUseCase;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.features.shared.VehiclePresentation;
import com.belrotia.features.tutorial.HideControlsEvent;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.Geolocation;
import com.belrotia.models.Outlet;
import com.belrotia.models.ParkingMeterSale;
import com.belrotia.models.ToggleFeature;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapPresenter extends Presenter<MapView> implements VacancyPresentation, VehiclePresentation {

  /**
   * Delay in milliseconds before a search runs. Idle events that arrive during this window only
   * update the stored position, so the search uses the latest one.
   */
  private static final int DELAY_TO_FIND = 500;

  /**
   * Collects the Rx subscriptions started here so that stop can dispose them all together.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final ServerConfigRepository serverConfigRepository;
  private final UserRepository userRepository;
  /**
   * Read once in the constructor; favorite changes and vehicle lookups work on this same instance.
   */
  private final User user;
  /**
   * Set only while a delayed search is waiting; executeFinds sets it back to null, which lets the
   * next idle event schedule a new search.
   */
  @Nullable private Handler delayHandler;
  /**
   * Kept so that a later camera move or search can cancel a query that is still running.
   */
  @Nullable private ParseQuery<Outlet> queryOutlet;
  @Nullable private ParseQuery<Vacancy> queryVacancy;
  private final LogoutUseCase logoutUseCase;
  private boolean showPointsOfSale;
  /**
   * Longitude of the visible map edge; it is used only to work out the search radius in
   * executeFinds.
   */
  private double lastBoundLongitude;
  private double lastLongitude;
  private double lastLatitude;
  /**
   * Plate of a vehicle whose active parking has not yet reached its estimated end;
   * searchForParking returns early when asked about this plate again.
   */
  private String lastParkingPlate = null;
  public Vehicle vehicle;
  /**
   * Stays null until fetchVehicle succeeds, and onClickVacancy ignores clicks until then.
   */
  private List<Vehicle> vehicles;
  private final VehicleRepository vehicleRepository = VehicleDataSource.INSTANCE;
  private final CheckParkingMeterSessionImpl checkParkingMeterSession =
      new CheckParkingMeterSessionImpl(new ParkingMeterSaleDataSource());
  private final ParkingRepository parkingRepository;
  /**
   * The only vehicle type passed to the vacancy query; every other type searches with an empty
   * type.
   */
  private final String MOTORCYCLE_VACANCY_TYPE = "motorcycle";

  public MapPresenter(
      ServerConfigRepository serverConfigRepository,
      LogoutUseCase logoutUseCase,
      ParkingRepository parkingRepository
  ) {
    super(MapView.class);
    userRepository = new UserDataSource();
    this.parkingRepository = parkingRepository;
    user = userRepository.getCurrentUser();
    this.serverConfigRepository = serverConfigRepository;
    this.logoutUseCase = logoutUseCase;
  }

  /**
   * Toggles are read again on every start. When BLOCK_ALL_APP is enabled, a successful logout
   * sends the view to login and a failure shows the error text. fetchVehicle runs in both cases.
   */
  @Override public void start() {
    super.start();
    if (serverConfigRepository.getConfigurationFor(ToggleFeature.PARKING_METER_SESSION)
        .isEnabled()) {
      checkParkingMeterSession();
    }
    if (serverConfigRepository.getConfigurationFor(ToggleFeature.BLOCK_ALL_APP).isEnabled()) {
      Disposable disposable = logoutUseCase
          .execute()
          .subscribe(
              () -> getView().navigateToLogin(),
              throwable -> getView().showMessage(throwable.getLocalizedMessage())
          );
      compositeDisposable.add(disposable);
    }
    fetchVehicle();
  }

  /**
   * clear, unlike dispose, leaves the container usable, so the next start can add subscriptions
   * again.
   */
  @Override public void stop() {
    compositeDisposable.clear();
    super.stop();
  }

  /**
   * Clicks are ignored until vehicles have loaded. With an empty vehicle list and a real vacancy,
   * the user is sent to create a vehicle; every other case, including a null or empty vacancy,
   * posts the vacancy on the EventBus.
   */
  @Override public void onClickVacancy(Vacancy vacancy) {
    if (vehicles == null) {
      return;
    }
    if (vehicles.isEmpty() && !Vacancy.isNullOrEmpty(vacancy)) {
      getView().showMessage(R.string.menu_message_add_vehicle_before_parking);
      getView().showCreateVehicle();
    } else {
      EventBus.getDefault().post(vacancy);
    }
  }

  @Override public void onClickToFavoriteVacancy(Vacancy vacancy) {
    if (user.isFavoriteVacancy(vacancy)) {
      getView().showRemoveFavoriteQuestion(vacancy);
    } else {
      getView().showAddFavoriteQuestion(vacancy);
    }
  }

  /**
   * For example, a vacancy named "A" in city "B" gives "A - B"; a null or empty vacancy gives an
   * empty string.
   */
  @Override public String getPresentationName(Vacancy vacancy) {
    if (!Vacancy.isNullOrEmpty(vacancy)) {
      return String.format("%s - %s", vacancy.getName(), vacancy.getCity().getName());
    }
    return "";
  }

  /**
   * Every idle event records the position and cancels running queries. Only the first event after
   * a search schedules executeFinds, and new Handler() binds that callback to the current thread's
   * looper.
   */
  public void onCameraIdle(double latitude, double longitude, double bound) {
    lastBoundLongitude = bound;
    lastLongitude = longitude;
    lastLatitude = latitude;

    getView().setNearVacanciesVisible(true);
    getView().setNearOutletsVisible(showPointsOfSale);

    if (queryVacancy != null) queryVacancy.cancel();
    if (queryOutlet != null) queryOutlet.cancel();
    if (delayHandler != null) {
      return;
    }
    delayHandler = new Handler();
    delayHandler.postDelayed(this::executeFinds, DELAY_TO_FIND);
  }

  public void onClickSearch() {
    getView().navigateToSearchVacancies(vehicle);
  }

  public void onVacancyFavorited(Vacancy vacancy) {
    getView().refreshInterface();
    getView().showFavoritesList();
  }

  /**
   * Turning points of sale on also posts a HideControlsEvent; turning them off only hides the
   * outlets.
   */
  public void onClickPointsOfSale(boolean showPointsOfSale) {
    this.showPointsOfSale = showPointsOfSale;
    getView().setNearOutletsVisible(this.showPointsOfSale);

    if (this.showPointsOfSale) EventBus.getDefault().post(new HideControlsEvent());
  }

  /**
   * The favorite is removed from the in-memory user before the save. The save runs on the io
   * scheduler, and both outcomes run on the main thread.
   */
  public void confirmRemoveFavorite(Vacancy vacancy) {
    getView().showLoading();
    user.removeVacancyFavorite(vacancy);
    Disposable disposable = userRepository.save(user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            () -> {
              getView().dismissLoading();
              getView().showMessage(R.string.favorites_message_removed_success);
              getView().refreshInterface();
            },
            error -> {
              getView().dismissLoading();
              ParseErrorHelper.handleError(error, getView());
            }
        );
    compositeDisposable.add(disposable);
  }

  /**
   * The radius is the distance between two points that share the last latitude: one at the camera
   * longitude and one at the edge longitude. The provider strings do not affect distanceTo.
   * Example: an edge 0.01° of longitude away at the equator is about 1.11 km, so the radius is
   * about 2.11 km.
   */
  public void executeFinds() {
    delayHandler = null;

    Location center = new Location("bound");
    Location bound = new Location("center");
    bound.setLatitude(lastLatitude);
    bound.setLongitude(lastLongitude);
    center.setLatitude(lastLatitude);
    center.setLongitude(lastBoundLongitude);

    // search radius in km: distance from the camera center to the visible bound, plus 1 km
    float calc = (float) (bound.distanceTo(center) * 0.001) + 1.0f;
    findVacancies(calc);
    findOutlets(calc);
  }

  /**
   * A motorcycle vehicle filters by its type and fills the motorcycle layer. Otherwise the car
   * layer is filled, and the other layer is hidden in both cases. The query excludes one fixed
   * name and hidden vacancies, and an error or null result hides the nearby vacancies.
   */
  private void findVacancies(float radius) {
    if (queryVacancy != null) queryVacancy.cancel();
    String vehicleType = "";
    if (vehicle != null) {
      vehicleType = vehicle.getType().equals(MOTORCYCLE_VACANCY_TYPE) ? vehicle.getType() : "";
    }
    // Captured as a final copy so the callback checks the same type that built the query.
    final String type = vehicleType;

    queryVacancy = VacancyQueryHelper.createQuery(
        new Geolocation().setLatitude(lastLatitude)
            .setLongitude(lastLongitude)
            .setRadius(radius), vehicleType)
        .whereNotEqualTo("name", "Padr\u00e3o")
        .whereNotEqualTo("isHidden", true);

    queryVacancy.findInBackground(
        (vacancies, e) -> {
          if (e == null && vacancies != null) {
            if (type.isEmpty()) {
              getView().hideVacanciesMotorcycle();
              getView().showVacanciesCar(vacancies);
            }
            else {
              getView().hideVacanciesCar();
              getView().showVacanciesMotorcycle(vacancies);
            }
          } else {
            getView().setNearVacanciesVisible(false);
          }
        });
  }

  /**
   * Loads up to 15 enabled outlets within the radius in kilometres of the last position, with
   * their city included. On an error or a null list, outlets are hidden.
   */
  private void findOutlets(float radius) {
    if (queryOutlet != null) queryOutlet.cancel();
    queryOutlet = ParseQuery.getQuery(Outlet.class)
        .setLimit(15)
        .include("city")
        .whereEqualTo("disabled", false)
        .whereWithinKilometers("latLng",
            new ParseGeoPoint(lastLatitude, lastLongitude),
            radius);
    queryOutlet.findInBackground(
        (list, e) -> {
          if (list != null && e == null) {
            getView().addOutlets(list);
          } else {
            getView().setNearOutletsVisible(false);
          }
        });
  }

  public void onCameraMoveStarted() {
    EventBus.getDefault().post(HideControlsEvent.getInstance());
  }

  /**
   * Collects the plates of the active vehicles and asks the session use case for sessions on them.
   * Only the first session found is shown, an empty list does nothing, and errors are only logged.
   */
  public void checkParkingMeterSession() {
    Disposable disposable = vehicleRepository.fetchActive(user)
        .flatMap(
            vehicles -> {
              List<String> vehiclePlates = new ArrayList<>();
              for (Vehicle vehicle : vehicles) vehiclePlates.add(vehicle.getPlate());
              return checkParkingMeterSession.execute(vehiclePlates);
            })
        .subscribe(
            parkingMeterSessionList -> {
              if (parkingMeterSessionList.isEmpty()) {
                return;
              }
              final ParkingMeterSale parkingMeterSale = parkingMeterSessionList.get(0);
              getView().showParkingMeterSession(parkingMeterSale);
            }, throwable -> Log.e("NewFeature", "Error checking parkingmetersession"));
    compositeDisposable.add(disposable);
  }

  /**
   * Loads the active vehicles on the io scheduler and handles them on the main thread. An empty
   * list clears the selected vehicle and posts a blank Vehicle on the EventBus before the plates
   * are shown.
   */
  public void fetchVehicle() {
    Disposable disposable = vehicleRepository.fetchActive(user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          this.vehicles = list;
          if (this.vehicles.isEmpty()) {
            this.vehicle = null;
            EventBus.getDefault().post(new Vehicle());
          }
          getView().showVehiclesPlate(this.vehicles);
        }, error -> {
          if (error instanceof ParseException) {
            int code = ((ParseException) error).getCode();
            // The dialog appears only for Parse error code 100 and only when no list has loaded
            // yet, so a failed reload keeps the earlier list silently.
            if (code == 100 && vehicles == null) {
              getView().showDialogErrorToFindUserVehicles();
            }
          }
          Log.e("NewFeature", "Error checking parkingmetersession");
        });
    compositeDisposable.add(disposable);
  }

  /**
   * The loading indicator wraps the fetch. The selected vehicle is set before the result is
   * checked. An active parking past its estimated end, or a failed fetch, clears lastParkingPlate
   * and selects the vehicle normally; otherwise the parking's own plate is remembered and the view
   * selects that parking.
   */
  public void searchForParking(Vehicle vehicle) {
    if (lastParkingPlate != null && lastParkingPlate.equals(vehicle.getPlate())) {
      return;
    }
    Disposable disposable = parkingRepository.fetchActive()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> getView().showLoading())
        .doAfterTerminate(() -> getView().dismissLoading())
        .subscribe(activeParking -> {
          this.vehicle = vehicle;
          if (new Date().getTime() > activeParking.getEstimatedEnd().getTime()) {
            lastParkingPlate = null;
            onSelectVehicle(vehicle);
          } else {
            lastParkingPlate = activeParking.getVehiclePlate();
            getView().selectVehicleParking(activeParking);
          }
        }, throwable -> {
          lastParkingPlate = null;
          onSelectVehicle(vehicle);
          Log.e("NewFeature", "Error checking parkingmetersession");
        });
    compositeDisposable.add(disposable);
  }

  /**
   * Stores the vehicle, broadcasts it, and searches at once with the last known camera position,
   * without the idle delay.
   */
  @Override public void onSelectVehicle(Vehicle vehicle) {
    this.vehicle = vehicle;
    EventBus.getDefault().post(this.vehicle);
    executeFinds();
  }
}
