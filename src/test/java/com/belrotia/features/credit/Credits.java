/*
 * Shared setup and polling helpers for the credit tests in this package. user creates and signs in
 * a fresh account, with an optional vehicle and billing address. fromMenu opens the main screen
 * through the menu, and waitFor, tap, loading and shows read and drive the view tree while the
 * main looper advances. registerCard and lastCharge act as the current user, so user must have run
 * first.
 */
package com.belrotia.features.credit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belrotia.features.main.MainActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A new logged-in user with what the credit jobs need, registered by the user's own calls, and the main screen's menu. */
final class Credits {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Credits() {
    }

    /** Logs a new user in; a null plate leaves it without a vehicle, withAddress saves a billing address. */
    static void user(String plate, boolean withAddress) throws Exception {
        Backend.signIn("Ana Teste");
        if (plate != null) {
            Backend.car(plate, "Gol");
        }
        if (withAddress) {
            Backend.billingAddress();
        }
    }

    /** The main screen, with the menu item of that label tapped. */
    static MainActivity fromMenu(int item) {
        return MainMenu.tap(RuntimeEnvironment.getApplication().getString(item));
    }

    /** Runs the main looper, letting its clock go on (bindings and animations wait for frames), until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        Screen.idleUntil(() -> {
            // Each round moves the looper's clock 50 ms, so delayed posts and frame callbacks come
            // due; idling without advancing the clock would never run work scheduled for later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Waits for a shown view with that text and taps it. */
    static void tap(Activity screen, String text) {
        // Waiting first means a view that appears only after loading is still found before
        // Screen.tap acts on it.
        waitFor(() -> Screen.withText(screen.getWindow().getDecorView(), text) != null);
        Screen.tap(screen.getWindow().getDecorView(), text);
    }

    /** Whether a loading indicator is up. */
    static boolean loading() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Any dialog whose class name contains "Progress" counts; dismissed ones stay in
            // getShownDialogs but fail isShowing.
            if (dialog.isShowing() && dialog.getClass().getSimpleName().contains("Progress")) {
                return true;
            }
        }
        return false;
    }

    /** Whether a shown view has exactly that text. */
    static boolean shows(Activity main, String text) {
        return Screen.withText(main.getWindow().getDecorView(), text) != null;
    }

    /** A card registered at the gateway by the user; returns the Card's objectId. */
    static String registerCard(String number) throws Exception {
        Map<String, Object> card = new HashMap<>();
        card.put("number", number);
        card.put("full_name", "Ana Teste");
        card.put("month", 12);
        card.put("year", 2035);
        card.put("type", "credit");
        card.put("cvv", "123");
        // The function runs as the logged-in user; its result is read as a Map, and a result
        // without objectId gives null.
        return (String) ((Map<?, ?>) ParseCloud.callFunction("registerCreditCard", card)).get("objectId");
    }

    /** The user's newest charge at the gateway stand-in. */
    static JSONObject lastCharge() throws Exception {
        // The user is matched as a Parse pointer, the JSON form the REST API uses for relations.
        JSONObject user = new JSONObject().put("__type", "Pointer").put("className", "_User")
                .put("objectId", ParseUser.getCurrentUser().getObjectId());
        org.json.JSONArray charges = Backend.query("Charge", new JSONObject().put("user", user)).getJSONArray("results");
        JSONObject last = null;
        for (int i = 0; i < charges.length(); i++) {
            // createdAt is an ISO-8601 UTC string, so later timestamps also sort later as strings;
            // the method gives null when the user has no charges.
            if (last == null || charges.getJSONObject(i).getString("createdAt").compareTo(last.getString("createdAt")) > 0) {
                last = charges.getJSONObject(i);
            }
        }
        return last;
    }
}
