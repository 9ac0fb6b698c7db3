/*
 * Defines what the map screen must offer its presenter. This covers separate car and motorcycle
 * vacancy layers, an outlet layer, favorite prompts, vehicle plates, parking meter sessions and an
 * active parking selection, on top of the base view and menu navigation callbacks.
 */
package com.belrotia.features.map;

import com.belrotia.arch.BaseView;
import com.belrotia.features.shared.navigation.MenuNavigationCallback;
import com.belrotia.models.Outlet;
import com.belrotia.models.Parking;
import com.belrotia.models.ParkingMeterSale;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;

import java.util.List;

public interface MapView extends BaseView, MenuNavigationCallback {

  float ZOOM_WORLD = 1.0f;
  float ZOOM_CONTINENT = 5.0f;
  float ZOOM_CITY = 10.0f;
  float ZOOM_STREETS = 15.0f;
  float ZOOM_BUILDINGS = 20.0f;


  /**
   * The presenter calls this as a pair with hideVacanciesMotorcycle, and the motorcycle methods as
   * the opposite pair, so only one vacancy layer shows at a time.
   */
  void showVacanciesCar(List<Vacancy> vacancies);

  void hideVacanciesCar();

  void showVacanciesMotorcycle(List<Vacancy> vacancies);

  void hideVacanciesMotorcycle();

  void addOutlets(List<Outlet> outlets);

  void addVacancies(List<Vacancy> vacancies);

  /**
   * The presenter sets this to false when an outlet query fails, and to the points-of-sale choice
   * after each camera idle.
   */
  void setNearOutletsVisible(boolean show);

  void setNearVacanciesVisible(boolean show);

  void showAddFavoriteQuestion(Vacancy vacancy);

  void showRemoveFavoriteQuestion(Vacancy vacancy);

  void showCreateVehicle();

  void refreshInterface();

  void showFavoritesList();

  void showParkingMeterSession(ParkingMeterSale parkingMeterSale);

  void showVehiclesPlate(List<Vehicle> vehicles);

  void showDialogErrorToFindUserVehicles();

  /**
   * Called only with an active parking whose estimated end has not yet passed.
   */
  void selectVehicleParking(Parking parking);
}
