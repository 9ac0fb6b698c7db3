/*
 * Screen contract for the vehicle step: besides the base view calls, it ends registration with the
 * saved vehicle.
 */
package com.belrotia.features.authentication.register;

import com.belrotia.arch.BaseView;
import com.belrotia.models.Vehicle;

/**
 * View of the vehicle registration form.
 */
public interface VehicleView extends BaseView {

  void finishRegistration(Vehicle vehicle);

  void navigateToMainScreen();
}
