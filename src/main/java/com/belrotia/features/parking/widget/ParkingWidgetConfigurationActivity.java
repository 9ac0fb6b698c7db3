/*
 * Runs the parking widget's configuration step: it reads the widget id from the launch extras,
 * requires a signed-in user, and accepts at once when the widget helper already allows showing the
 * widget. Otherwise it fills a spinner with the current user's vehicles and asks for location
 * permission. Choosing a vehicle stores its id and a "model plate" label in Preferences, then
 * accept() finishes with RESULT_OK and broadcasts a widget update. The back press, the login
 * prompt and a refused permission all end through cancel(). Both cancel() and accept() put the
 * widget id in the result and finish the activity.
 */
package com.belrotia.features.parking.widget;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseQuery;
import com.belrotia.R;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.ActivityParkingWidgetConfigurationBinding;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.User;
import com.belrotia.models.Vehicle;
import com.belrotia.presentation.util.BaseActivity;
import com.belrotia.shared.Preferences;

import java.util.Locale;

public class ParkingWidgetConfigurationActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult so only this activity's own location request is
     * handled there.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 96;

    /**
     * NEW_TASK lets a non-activity context, such as the widget controller's receiver, start this
     * screen; CLEAR_TASK replaces whatever task the activity already had.
     */
    public final static Intent createIntent(final Context context) {
        return new Intent(context, ParkingWidgetConfigurationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private final UserRepository userRepository = new UserDataSource();

    private ActivityParkingWidgetConfigurationBinding binding;
    private VehicleAdapter vehicleAdapter;
    /**
     * Stays INVALID when launched through createIntent, which adds no widget id; accept() then
     * broadcasts the update without a specific id.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();

        // Registered before the early returns, so a back press cancels in every branch, including
        // while the login dialog is shown.
        setOnBackPressedCallBack();

        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        final User user = userRepository.getCurrentUser();

        // No layout is set on this path; the dialog's callback alone decides the result.
        if (user == null) {
            showLoginNeededQuestion();

            return;
        }

        // The activity then finishes straight away, so neither the vehicle choice nor the
        // permission request happens.
        if (ParkingWidgetHelper.isFineToShowWidget(this)) {
            accept();

            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_parking_widget_configuration);

        binding.customToolbar.title.setText(R.string.widgetconfig_title);

        vehicleAdapter = new VehicleAdapter(user);

        binding.vehicle.setAdapter(vehicleAdapter);
        binding.setActivity(this);

        vehicleAdapter.load();
        // A refusal arrives later in onRequestPermissionsResult, which finishes the activity with
        // RESULT_CANCELED.
        ensureNeededPermission();
    }

    private void showLoginNeededQuestion() {
        VagoDialog.showQuestion(
                this,
                getText(R.string.login_message_login_needed_title),
                getText(R.string.login_message_login_needed),
                getText(R.string.login_button_login),
                getText(android.R.string.cancel),
                (dialog, which) -> {
                    // The positive button opens login first, but both buttons fall through to
                    // cancel(), so this prompt always yields RESULT_CANCELED.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        startActivity(LoginActivity.createIntent(this));
                    }

                    cancel();
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Re-checks the helper instead of reading grantResults, so any outcome that still leaves
        // the helper unsatisfied cancels, including a partial grant.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION && !ParkingWidgetHelper.havePermissions(this)) {
            Toast.makeText(this, R.string.permissions_needed, Toast.LENGTH_LONG).show();
            cancel();
        }
    }

    public void onClickSelectVehicle() {
        int selectedPosition = binding.vehicle.getSelectedItemPosition();

        // The spinner reports -1 (INVALID_POSITION) when nothing is selected, for example with an
        // empty vehicle list; the snackbar shows and the activity stays open.
        if (selectedPosition >= 0) {
            final Vehicle vehicle = vehicleAdapter.getItem(selectedPosition);

            // ParkingWidgetController reads "widget_vehicle_id" when it launches a parking start.
            // The label uses the same format as the spinner rows, so model "Golf" with plate
            // "AB123" is stored as "Golf AB123".
            Preferences.put("widget_vehicle_id", vehicle.getObjectId());
            Preferences.put(
                    "widget_vehicle_text",
                    String.format(Locale.US, "%s %s", vehicle.getModel(), vehicle.getPlate()));

            accept();
        } else {
            Snackbar.make(binding.getRoot(), R.string.widgetconfig_message_no_vehicle_selected, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    private void ensureNeededPermission() {
        if (!ParkingWidgetHelper.havePermissions(this)) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_LOCATION_PERMISSION);
        }
    }

    /**
     * finish() only schedules closing, so the broadcast below still runs after the result is set.
     */
    private void accept() {
        setResultInternal(RESULT_OK);

        // A known id refreshes only that widget; otherwise the provider's no-argument update
        // intent is sent.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            sendBroadcast(ParkingWidgetProvider.createUpdateIntent(this, new int[]{appWidgetId}));
        } else {
            sendBroadcast(ParkingWidgetProvider.createUpdateIntent(this));
        }
    }

    private void cancel() {
        setResultInternal(RESULT_CANCELED);
    }

    /**
     * Receives RESULT_OK or RESULT_CANCELED despite the parameter name. The app widget host
     * expects the widget id in the result in both cases.
     */
    private void setResultInternal(final int resultOk) {
        setResult(resultOk, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));

        finish();
    }

    private void setOnBackPressedCallBack() {
        getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        cancel();
                    }
                });
    }

    /**
     * Shadows the parking package's VehicleAdapter. The query limits rows to vehicles whose "user"
     * field equals the given user.
     */
    private final static class VehicleAdapter extends com.belrotia.features.parking.VehicleAdapter {

        private VehicleAdapter(final User user) {
            super(
                    ParseQuery
                            .getQuery(Vehicle.class)
                            .whereEqualTo("user", user));
        }

        @Override
        protected View getViewInternal(final int position, final View convertView, final ViewGroup parent,
                                       final boolean dropDownView) {
            // The same dropdown-item layout serves both the closed spinner and its dropdown,
            // because dropDownView is ignored. A recycled view is cast to TextView because
            // createView is its only producer here.
            final View view = convertView != null ? convertView : createView(parent);
            final Vehicle vehicle = getItem(position);

            ((TextView) view).setText(String.format(Locale.US, "%s %s", vehicle.getModel(), vehicle.getPlate()));

            return view;
        }

        private View createView(final ViewGroup parent) {
            final Context context = parent.getContext();
            final TextView view =
                    (TextView) LayoutInflater
                            .from(context)
                            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

            view.setTextColor(ContextCompat.getColor(context, R.color.midnightBlue));

            return view;
        }
    }
}
