/*
 * Callback through which the vehicle editor dialog returns a newly registered vehicle.
 */
package com.belrotia.features.authentication.register;

import com.belrotia.models.Vehicle;

public interface OnVehicleRegisteredListener {

  void onVehicleRegistered(Vehicle vehicle);

}
