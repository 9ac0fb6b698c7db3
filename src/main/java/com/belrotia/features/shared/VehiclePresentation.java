/*
 * Callback invoked when a vehicle is chosen.
 */
package com.belrotia.features.shared;

import com.belrotia.models.Vehicle;

public interface VehiclePresentation {
    void onSelectVehicle(Vehicle vehicle);
}
