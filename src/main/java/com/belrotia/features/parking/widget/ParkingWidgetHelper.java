/*
 * Decides whether the parking widget may be shown: both location permissions must be granted and a
 * vehicle id must be saved in Preferences. Callers can use havePermissions alone to tell a missing
 * permission from a missing vehicle.
 */
package com.belrotia.features.parking.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.belrotia.shared.Preferences;

/**
 * Checks shared by the widget controller and its configuration screen.
 */
public final class ParkingWidgetHelper {

    private ParkingWidgetHelper() {
        // Utility class.
    }

    public static boolean havePermissions(Context context) {
        // Both permissions must be granted, so a user who allows only approximate location fails
        // this check.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The widget needs the location permissions and a vehicle chosen on the configuration screen.
     */
    public static boolean isFineToShowWidget(Context context) {
        return havePermissions(context) && !TextUtils.isEmpty(Preferences.getString(Preferences.WIDGET_VEHICLE_ID));
    }
}
