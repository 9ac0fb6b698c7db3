/*
 * Forwards every navigation request from a fragment to the context it is attached to, so
 * subclasses can call the navigation methods directly. The host reference is captured when the
 * fragment attaches and dropped when it is destroyed. These calls are therefore only valid between
 * onAttach and onDestroy.
 */
package com.belrotia.features.shared.navigation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.presentation.util.BaseFragment;

public abstract class NavigationFragment extends BaseFragment implements MenuNavigationCallback {

    /**
     * Set only in onAttach and cleared in onDestroy; each delegate below dereferences it without a
     * null check.
     */
    private MenuNavigationCallback menuNavigationCallback;

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof MenuNavigationCallback) {
            menuNavigationCallback = (MenuNavigationCallback) context;
        } else {
            // Fails at attach time when the hosting context does not implement the callback,
            // rather than at the first navigation call.
            throw new ClassCastException(context + " must implements MenuNavigationCallback");
        }
    }

    @Override public void onDestroy() {
        menuNavigationCallback = null;
        super.onDestroy();
    }

    @Override public void navigateToMap() {
        menuNavigationCallback.navigateToMap();
    }

    @Override public void navigateToMap(Vacancy vacancy) {
        menuNavigationCallback.navigateToMap(vacancy);
    }

    @Override public void navigateToCredits() {
        menuNavigationCallback.navigateToCredits();
    }

    @Override public void navigateToHistory() {
        menuNavigationCallback.navigateToHistory();
    }

    @Override public void navigateToNotifications() {
        menuNavigationCallback.navigateToNotifications();
    }

    @Override public void navigateToFavorites() {
        menuNavigationCallback.navigateToFavorites();
    }

    @Override public void navigateToSearchVacancies(@Nullable Vehicle vehicle) {
        menuNavigationCallback.navigateToSearchVacancies(vehicle);
    }

    @Override public void navigateToAbout() {
        menuNavigationCallback.navigateToAbout();
    }

    @Override public void navigateToAccount() {
        menuNavigationCallback.navigateToAccount();
    }
}
