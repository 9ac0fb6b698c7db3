/*
 * Declares the screens a host can open, including the map with or without a given vacancy and the
 * vacancy search with an optional vehicle.
 */
package com.belrotia.features.shared.navigation;

import androidx.annotation.Nullable;

import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;

public interface MenuNavigationCallback {

    void navigateToMap();

    void navigateToMap(Vacancy vacancy);

    void navigateToCredits();

    void navigateToHistory();

    void navigateToNotifications();

    void navigateToFavorites();

    void navigateToSearchVacancies(@Nullable Vehicle vehicle);

    void navigateToAbout();

    void navigateToAccount();
}
