/*
 * Shows a map screen that ties a Google Map, a Play services location client and a presenter
 * together through a chain of callbacks. onCreate builds the presenter and the location client,
 * and onStart connects the client; once it is connected, missing location and notification
 * permissions are requested, location settings are checked, and location updates place and move
 * the user's pin. onMapReady sets up the map, the cluster manager's click handlers and a
 * camera-idle callback that reports the camera target and visible region to the presenter, which
 * answers through the view methods here to add markers, fill the plate selector and open dialogs.
 * A vacancy passed in the arguments stays in `vacancy` until markers are added and its info window
 * can be shown, and it also keeps the first location fix from moving the camera. onStop
 * disconnects the client, cancels pending fetches, removes the city listener and dismisses the
 * permission dialogs.
 */
package com.belrotia.features.map;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterItem;
import com.parse.ParseGeoPoint;
import com.belrotia.R;
import com.belrotia.data.authentication.AuthenticationDataSource;
import com.belrotia.data.config.ServerConfigDataSource;
import com.belrotia.data.parking.ParkingDataSource;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.data.vacancy.VacancyDataSource;
import com.belrotia.databinding.FragmentMapBinding;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.domain.repositories.vacancy.VacancyRepository;
import com.belrotia.domain.util.StringUtils;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.features.authentication.register.VehicleEditorDialog;
import com.belrotia.features.authentication.usecase.LogoutUseCaseImpl;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.features.shared.navigation.NavigationFragment;
import com.belrotia.features.vacancy.favorites.AddToFavoritesDialog;
import com.belrotia.features.vacancy.favorites.ListFavoritesDialog;
import com.belrotia.models.City;
import com.belrotia.models.Outlet;
import com.belrotia.models.Parking;
import com.belrotia.models.ParkingMeterSale;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.presentation.map.ParkingMeterSessionViewModel;
import com.belrotia.presentation.usernotifications.AndroidUserNotifications;
import com.belrotia.shared.Preferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Nesse fragmento são tratados os mapas, desde as manipulações mais básicas como, por exemplo,
 * adição de um marcador, até o agrupamento dos marcadores e o acompanhamento da localização do usuário.
 * Além disso, trata-se também dos eventos dos botões dessa view.
 */
public class MapFragment extends NavigationFragment
        implements MapView, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, AdapterView.OnItemSelectedListener,
        LocationHelper.OnCityChangedListener {

    /**
     * Request code handed to startResolutionForResult when the device's location settings need
     * changing, so that activity result can be told apart from others.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 213;
    public static final String TAG = "Map";
    /**
     * Bundle key for the vacancy to focus on; newInstance(Vacancy) writes it and onCreate reads it
     * back.
     */
    private static final String ARG_VACANCY = "vacancy";

    /**
     * Created in onCreateView; it carries the current user, the presenter, the selected vacancy
     * and the parking meter session for the layout's expressions.
     */
    private FragmentMapBinding binding;
    /**
     * Stays null until onMapReady runs, which is why the location and camera callbacks check it
     * before using it.
     */
    private GoogleMap googleMap;

    /**
     * The user's own pin; it is added on the first location fix and moved on later fixes instead
     * of being added again.
     */
    private Marker markerYou;
    private GoogleApiClient googleApiClient;
    private MapPresenter presenter;
    private MarkersManager markersManager;
    /**
     * Back stack depth recorded in onCreate; onCreateOptionsMenu compares against it so the map
     * menu is inflated only while no later entry has been pushed.
     */
    private int backStackCount;
    /**
     * Pending vacancy to focus on, taken from the arguments or from a fetch in navigateToMap;
     * while it is set, the first location fix does not move the camera, and addVacancies clears it
     * once its info window is shown.
     */
    private Vacancy vacancy;
    private MapsVehicleAdapter vehicleAdapter;
    /**
     * The permission dialogs are kept in fields so onStop can dismiss them if they are open.
     */
    private VagoDialog locationPermissionDialog;
    private VagoDialog postNotificationPermissionDialog;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the created state; onConnected launches it with whatever
     * permissions are missing.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    permissionsSelection -> {
                        // Already granted permissions are not part of the request, so get returns
                        // null for them and they do not count as denied. Example: if only
                        // POST_NOTIFICATIONS was requested, both location entries are null, the
                        // flag stays false and markLocations runs.
                        boolean locationPermissionDenied = (permissionsSelection.get(Manifest.permission.ACCESS_FINE_LOCATION) != null
                                && !Boolean.TRUE.equals(permissionsSelection.get(Manifest.permission.ACCESS_FINE_LOCATION)))
                                || (permissionsSelection.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null
                                && !Boolean.TRUE.equals(permissionsSelection.get(Manifest.permission.ACCESS_COARSE_LOCATION)));

                        if (!locationPermissionDenied) {
                            markLocations();
                        } else {
                            showNeedPermissionMessage();
                        }

                        // Boolean.FALSE.equals ignores a missing entry, so the dialog appears only
                        // when notifications were requested and refused.
                        if (Boolean.FALSE.equals(permissionsSelection.get(Manifest.permission.POST_NOTIFICATIONS))) {
                            showNeedPostNotificationPermissionDialog();
                        }
                    });

    /**
     * Supplies the current user bound in onViewCreated.
     */
    private final UserRepository userRepository = new UserDataSource();
    /**
     * Used by navigateToMap to fetch a vacancy by its object id.
     */
    private final VacancyRepository vacancyRepository = VacancyDataSource.INSTANCE;
    /**
     * Holds the fetch subscriptions; onStop clears it so results do not arrive on a stopped
     * fragment.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * Builds a fragment that opens focused on the given vacancy; the vacancy travels as a
     * Parcelable under ARG_VACANCY.
     */
    public static MapFragment newInstance(Vacancy vacancy) {
        Bundle arguments = new Bundle(1);
        MapFragment fragment = new MapFragment();
        arguments.putParcelable(ARG_VACANCY, vacancy);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.vacancy = arguments.getParcelable(ARG_VACANCY);
        }

        // The presenter is created here and attached to the view in onViewCreated; getContext() is
        // dereferenced directly, so this assumes the fragment is already attached.
        presenter = new MapPresenter(
                new ServerConfigDataSource(),
                new LogoutUseCaseImpl(
                        new AuthenticationDataSource(getContext()),
                        new AndroidUserNotifications(
                                NotificationManagerCompat.from(getContext().getApplicationContext())
                        )
                ),
                new ParkingDataSource()
        );

        // Records the depth at creation time; later entries on top make the comparison in
        // onCreateOptionsMenu fail.
        if (isAdded()) {
            backStackCount = getParentFragmentManager().getBackStackEntryCount();
        }

        // The client is built only when a context exists; onStart and onStop check for null before
        // connecting or disconnecting it.
        if (getContext() != null) {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * Collects only the permissions not yet satisfied, and an empty array tells onConnected to
     * start location work right away. Example: fine location granted, coarse not, notifications
     * off on API 33 with the preference still true gives [ACCESS_COARSE_LOCATION,
     * POST_NOTIFICATIONS].
     */
    private String[] permissionToBeRequested() {
        List<String> permissionsToBeChecked = new ArrayList<>();
        if (!checkIfSelfPermissionIsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionsToBeChecked.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!checkIfSelfPermissionIsGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionsToBeChecked.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // POST_NOTIFICATIONS is a runtime permission from API 33 on, so it is added only there and
        // only while the preference still allows asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !checkPostNotificationSelfPermission()) {
            permissionsToBeChecked.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        return permissionsToBeChecked.toArray(new String[0]);
    }

    private boolean checkIfSelfPermissionIsGranted(String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Treats notifications as satisfied below API 33, or when the user declined in the
     * notification dialog and the preference was set to false, so the request is not repeated.
     */
    private boolean checkPostNotificationSelfPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return true;

        return !isPostNotificationEnabledPreference() ||
                checkIfSelfPermissionIsGranted(Manifest.permission.POST_NOTIFICATIONS);
    }

    private boolean isPostNotificationEnabledPreference() {
        // Defaults to true; showNeedPostNotificationPermissionDialog writes false when the user
        // cancels.
        return Preferences.getBoolean("is_post_notification_enabled", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater, container, false);
        vehicleAdapter = new MapsVehicleAdapter();
        // Choosing a plate in the selector calls onItemSelected, which starts a parking search for
        // that vehicle.
        binding.vehiclePlate.setOnItemSelectedListener(this);

        // The map is a child SupportMapFragment declared in the layout under R.id.map; getMapAsync
        // calls onMapReady later, once the map can be used.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        ContextExtensionsKt.setAccessibilityEventTypeAnnouncement(requireContext(), getString(R.string.map_content_desc));

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the map menu only while the back stack depth matches the one recorded in
        // onCreate.
        if (isAdded() && backStackCount == getParentFragmentManager().getBackStackEntryCount()) {
            inflater.inflate(R.menu.map, menu);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleObserver(presenter);
        setupToolbar();

        // Binds the current user and the presenter for the layout expressions before the presenter
        // gets this view.
        binding.setUser(userRepository.getCurrentUser());
        binding.setPresenter(presenter);
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The city listener is registered on every start and removed on stop, so the search bar
        // follows city changes while visible.
        LocationHelper.getInstance().addListener(this);

        // Connecting leads to onConnected, where the permission and location flow starts, or to
        // onConnectionFailed.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem itemMenu) {

        if (itemMenu.getItemId() == R.id.points_of_sale) {
            // Flips the checked state, swaps the icon to match, then passes the new state to the
            // presenter.
            itemMenu.setChecked(!itemMenu.isChecked());
            itemMenu.setIcon(itemMenu.isChecked() ? R.drawable.ic_point_of_sale_pressed : R.drawable.ic_point_of_sale);
            presenter.onClickPointsOfSale(itemMenu.isChecked());
            return true;
        }

        return super.onOptionsItemSelected(itemMenu);
    }

    @Override
    public void onStop() {
        LocationHelper.getInstance().removeListener(this);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }

        // clear() disposes the current subscriptions but leaves the container usable, so
        // navigateToMap can add new ones after the next start.
        compositeDisposable.clear();
        super.onStop();

        if (postNotificationPermissionDialog != null)
            postNotificationPermissionDialog.dismiss();
        if (locationPermissionDialog != null)
            locationPermissionDialog.dismiss();
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        showMessage(getText(messageId));
    }

    @Override
    public void showMessage(CharSequence message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        // The markers manager exists only from here on, so the presenter callbacks that need it
        // return early until the map is ready.
        this.googleMap = googleMap;
        this.markersManager = new MarkersManager(getContext(), this.googleMap);

        this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getAppCompatActivity(), R.raw.map_style));
        this.googleMap.setOnMarkerClickListener(markersManager);
        this.googleMap.setOnInfoWindowClickListener(markersManager);
        // A tap on empty map area clears the selected vacancy.
        this.googleMap.setOnMapClickListener(latLng -> dispatchVacancyUnselected());
        this.googleMap.setOnCameraMoveStartedListener(reason -> this.presenter.onCameraMoveStarted());

        // Zoom is limited to 5 through 20, and the camera starts at a fixed position at zoom 5
        // until a location fix or a vacancy moves it.
        this.googleMap.setMinZoomPreference(5.0f);
        this.googleMap.setMaxZoomPreference(20.0f);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(-14.0491240, -60.4392691), 5));

        // A cluster tap fits the camera to the bounds of all its items with 100 pixels of padding;
        // returning true consumes the event, and camera errors are logged instead of thrown.
        markersManager.setOnClusterClickListener(cluster -> {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem item : cluster.getItems()) {
                builder.include(item.getPosition());
            }

            final LatLngBounds bounds = builder.build();

            try {
                MapFragment.this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            } catch (Exception e) {
                Log.e(TAG, "Error while animating camera towards marker", e);
            }

            return true;
        });

        // A tapped Vacancy becomes the selection, any other item clears it, and returning false
        // lets the default marker handling continue.
        markersManager.setOnClusterItemClickListener(item -> {
            if (item instanceof Vacancy) {
                final Vacancy vacancy = (Vacancy) item;
                dispatchVacancyToPresenter(vacancy);
            } else {
                dispatchVacancyUnselected();
            }
            return false;
        });

        markersManager.setOnClusterInfoWindowClickListener(cluster -> { /* Do nothing */ });
        // Tapping a single item's info window asks whether to open navigation to it.
        markersManager.setOnClusterItemInfoWindowClickListener(this::onClickInfoWindow);

        // When the camera settles, markers are re-clustered and the presenter receives the
        // target's latitude and longitude and the longitude of the visible region's north-east
        // corner.
        this.googleMap.setOnCameraIdleListener(() -> {
            if (MapFragment.this.googleMap == null) {
                return;
            }

            markersManager.onCameraIdle();

            CameraPosition cameraPosition = MapFragment.this.googleMap.getCameraPosition();
            VisibleRegion visibleRegion = MapFragment.this.googleMap.getProjection().getVisibleRegion();
            presenter.onCameraIdle(cameraPosition.target.latitude, cameraPosition.target.longitude, visibleRegion.latLngBounds.northeast.longitude);
        });

        // A vacancy from the arguments is fetched and focused once the map can move.
        if (this.vacancy != null) {
            this.navigateToMap(this.vacancy);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Skips the work when the fragment is no longer attached, because the permission checks
        // need a context.
        if (getContext() == null) {
            return;
        }

        String[] permissionsToBeChecked = permissionToBeRequested();
        // With nothing missing, location work starts at once; otherwise the launcher's callback
        // decides between markLocations and the permission dialog.
        if (permissionsToBeChecked.length == 0) {
            markLocations();
        } else {
            requestPermissionLauncher.launch(permissionsToBeChecked);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Play services returns a dialog only for errors it can resolve; null means there is
        // nothing to show.
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), result.getErrorCode(), 123);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void addVacancies(List<Vacancy> vacancies) {
        // Adds every vacancy and then clusters once for the whole batch. If the pending vacancy's
        // info window cannot be shown yet, it stays pending for a later batch.
        if (markersManager != null) {
            for (Vacancy item : vacancies) {
                markersManager.addItem(item);
            }

            markersManager.cluster();

            if (this.vacancy != null) {
                // Once showInfoWindow succeeds, the vacancy is bound and the pending field is
                // cleared, so later batches do not reopen it.
                if (this.markersManager.showInfoWindow(this.vacancy)) {
                    this.binding.setVacancy(this.vacancy);
                    this.vacancy = null;
                }
            }
        }
    }

    @Override
    public void showVacanciesCar(List<Vacancy> vacancies) {
        // Presenter calls can come before onMapReady; they are ignored then.
        if (markersManager == null) {
            return;
        }

        markersManager.showVacanciesCar(vacancies);
    }

    @Override
    public void showVacanciesMotorcycle(List<Vacancy> vacancies) {
        if (markersManager == null) {
            return;
        }

        markersManager.showVacanciesMotorcycle(vacancies);
    }

    @Override
    public void hideVacanciesCar() {
        if (markersManager == null) {
            return;
        }

        markersManager.hideVacanciesCar();
    }

    @Override
    public void hideVacanciesMotorcycle() {
        if (markersManager == null) {
            return;
        }

        markersManager.hideVacanciesMotorcycle();
    }

    @Override
    public void selectVehicleParking(Parking parking) {
        // Searches the adapter for the parked vehicle's plate. Example: plates [A, B, C] and
        // parking plate B stop at index 1 and select it; an unknown plate runs to the end and
        // leaves the selection unchanged.
        int index = 0;
        while (index < vehicleAdapter.getCount() && !parking.getVehiclePlate().equals(vehicleAdapter.getItem(index).getPlate())) {
            index++;
        }
        if (index < vehicleAdapter.getCount()) {
            this.binding.vehiclePlate.setSelection(index);
        }
    }

    @Override
    public void setNearVacanciesVisible(boolean visible) {
        // Only hiding has an effect here: the selected vacancy is unbound, and true leaves the
        // binding as it is.
        if (!visible) {
            this.binding.setVacancy(null);
        }
    }

    @Override
    public void addOutlets(List<Outlet> outlets) {
        if (markersManager == null) {
            return;
        }

        // Outlets go into the same markers manager as vacancies, followed by one re-cluster.
        for (Outlet currentItem : outlets) {
            markersManager.addItem(currentItem);
        }

        markersManager.cluster();
    }

    @Override
    public void setNearOutletsVisible(boolean visible) {
        if (markersManager != null) {
            markersManager.setOutletsVisible(visible);
        }
    }

    @Override
    public void showAddFavoriteQuestion(Vacancy vacancy) {
        // The dialog reports a confirmed favorite back through presenter::onVacancyFavorited.
        AddToFavoritesDialog addToFavoritesDialog = new AddToFavoritesDialog(getContext(), vacancy, presenter::onVacancyFavorited);
        addToFavoritesDialog.show();
    }

    @Override
    public void showRemoveFavoriteQuestion(Vacancy vacancy) {
        VagoDialog.showQuestion(getContext(),
                getText(R.string.favorites_message_remove_title),
                getText(R.string.favorites_message_remove),
                getText(R.string.all_button_yes), getText(R.string.all_button_no),
                (dialog, which) -> {
                    // Only the positive button removes the favorite; any other answer leaves it.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        presenter.confirmRemoveFavorite(vacancy);
                    }
                }
        );
    }

    @Override
    public void refreshInterface() {
        // Re-evaluates every binding expression, for example after favorites change state that the
        // layout reads.
        binding.invalidateAll();
    }

    @Override
    public void showFavoritesList() {
        // The first callback refreshes the bindings after a selection, and the second focuses the
        // map on a vacancy through navigateToMap.
        ListFavoritesDialog dialog = new ListFavoritesDialog(getContext(),
                itemSelected -> {
                    refreshInterface();
                },
                this::navigateToMap);
        dialog.setOnClickListener((dialog1, which) -> {
            // The positive button opens the vacancy search for the presenter's current vehicle.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                navigateToSearchVacancies(presenter.vehicle);
            }
        });
        dialog.show();
    }

    @Override
    public void showCreateVehicle() {
        VehicleEditorDialog dialog = new VehicleEditorDialog(requireContext(), vehicle -> {
            // Refreshes the plate selector after the editor reports a vehicle.
            vehicleAdapter.notifyDataSetChanged();
        });
        dialog.show();
    }

    @Override
    public void navigateToMap(Vacancy vacancy) {
        // Vacancies without an object id cannot be fetched, so they are ignored.
        if (vacancy.getObjectId() == null) {
            return;
        }

        // Fetches on the IO scheduler and handles the result on the main thread, because the
        // binding and the camera must be touched there; errors are only logged.
        Disposable disposable = vacancyRepository.fetchById(vacancy.getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetchedVacancy -> {
                    // The fetched vacancy becomes the pending one, so addVacancies can open its
                    // info window when markers arrive, and the camera moves to it at zoom 15 if
                    // the map is ready.
                    MapFragment.this.vacancy = fetchedVacancy;
                    dispatchVacancyToPresenter(MapFragment.this.vacancy);

                    ParseGeoPoint geoPoint = this.vacancy.getLatLng();
                    LatLng location = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
                    if (MapFragment.this.googleMap != null) {
                        MapFragment.this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                    }
                }, e -> Log.e(TAG, "Error fetching vacancy by objectID", e));

        // Tracked so that onStop cancels a fetch still in flight.
        this.compositeDisposable.add(disposable);
    }

    private void markLocations() {
        // Asks for high accuracy updates every 10 s, accepting them as often as every 5 s, and
        // first checks whether the device settings allow that.
        final LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        final LocationSettingsRequest locationSettingsRequest =
                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();

        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, locationSettingsRequest);

        pendingResult.setResultCallback(result -> {
            Status status = result.getStatus();
            result.getLocationSettingsStates();

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    Location location;
                    // The last known location can be null. The camera zooms to it only when no
                    // vacancy is pending, so a vacancy focus is not overridden by the user's
                    // position.
                    location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    if (location != null && MapFragment.this.vacancy == null) {
                        updatedVehicleLocation(location, true);
                    }

                    //Atualiza a localização em tempo real
                    LocationServices.FusedLocationApi.requestLocationUpdates(
                            googleApiClient, locationRequest, currentLocation -> updatedVehicleLocation(currentLocation, false));
                    break;
                // Any status code other than the three handled here does nothing.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                    try {
                        // Opens the system dialog for turning on location; if it cannot be sent,
                        // the permission message is shown instead.
                        status.startResolutionForResult(getActivity(), REQUEST_CODE_LOCATION_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        showNeedPermissionMessage();
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // The settings cannot be changed from here, so the user is pointed to the app
                    // settings.
                    showNeedPermissionMessage();
                    break;
            }
        });
    }

    @Override
    public void showDialogErrorToFindUserVehicles() {
        AppCompatActivity activity = getAppCompatActivity();
        // Skips the dialog when no activity is available; the positive button retries fetching the
        // vehicles.
        if (activity != null) {
            VagoDialog.showPersistInfo(activity,
                    getString(R.string.all_message_warning_title),
                    getString(com.quabenix.support.R.string.error_message_connection_failed),
                    null,
                    (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            presenter.fetchVehicle();
                        }
                    });
        }
    }

    /**
     * Pergunta ao usuário se deseja abrir a navegação até o marcador selecionado.
     *
     * @param clusterItem - Item do mapa cuja janela de informações foi clicada.
     */
    private void onClickInfoWindow(ClusterItem clusterItem) {
        VagoDialog.showQuestion(getContext(), null,
                getText(R.string.map_message_open_navigation),
                getText(R.string.all_button_yes), getText(R.string.all_button_no),
                (dialog, which) -> {
                    // Any answer other than the negative button opens navigation.
                    if (which == DialogInterface.BUTTON_NEGATIVE) return;

                    LatLng position = clusterItem.getPosition();
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale is. Example: latitude -23.5 and longitude -46.6 give
                    // "geo:-23.500000,-46.600000", and the system chooses the app that handles it.
                    String urlNavigation = String.format(Locale.ENGLISH, "geo:%f,%f", position.latitude, position.longitude);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlNavigation)));
                });
    }

    private void dispatchVacancyToPresenter(Vacancy vacancy) {
        // The binding changes at once, and the presenter is told 100 ms later through a Handler on
        // the calling thread's looper.
        this.binding.setVacancy(vacancy);
        new Handler().postDelayed(() -> presenter.onClickVacancy(vacancy), 100);
    }

    private void dispatchVacancyUnselected() {
        this.binding.setVacancy(null);
        // Deselection is sent as an empty Vacancy rather than null.
        new Handler().postDelayed(() -> presenter.onClickVacancy(new Vacancy()), 100);
    }

    /**
     * Permite a atualização da posição atual do usuário, sendo possível atualizar a câmera para a
     * posição atual ou então apenas atualizar a sua localização. Também marca a sua
     * posição com um pin personalizado.
     *
     * @param location   Objeto que contém informações do ponto de localização.
     * @param updateZoom Se 'true', move a câmera para a posição com zoom automático.
     */
    private void updatedVehicleLocation(Location location, boolean updateZoom) {
        // Location fixes that arrive before the map is ready are dropped, and even the shared last
        // location is not stored.
        if (googleMap == null) {
            return;
        }
        final LatLng positionLocation;
        // Stores the fix in the shared LocationHelper before the map is touched.
        LocationHelper.getInstance().setLastLocation(location.getLatitude(), location.getLongitude());
        positionLocation = new LatLng(location.getLatitude(), location.getLongitude());
        if (updateZoom) {
            // Zoom 15 is applied only for the initial fix; periodic updates pass false and move
            // just the pin.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(positionLocation, 15));
        }

        if (markerYou != null) {
            markerYou.setPosition(positionLocation);
        } else {
            //Icone personalizado
            BitmapDescriptor iconDescriptor =
                    BitmapDescriptorFactory.fromResource(R.drawable.img_pin_vehicle);
            markerYou = googleMap
                    .addMarker(new MarkerOptions()
                            .icon(iconDescriptor)
                            .position(positionLocation)
                            .title("You"));
        }
    }

    /**
     * Notifica o usuário sobre a importância da permissão para acessar a localização.
     */
    private void showNeedPermissionMessage() {
        // Not cancelable, with the negative button hidden, so the only way out is OK, which opens
        // the app's settings screen.
        locationPermissionDialog = new VagoDialog(getContext());
        locationPermissionDialog.setCancelable(false);
        locationPermissionDialog.setTitle(R.string.permissions_needed);
        locationPermissionDialog.setMessage(R.string.permissions_needed_message);
        locationPermissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(android.R.string.ok);
        locationPermissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        locationPermissionDialog.setOnClickListener((dialog1, which) -> openDeviceAppSettings());
        locationPermissionDialog.show();
    }

    /**
     * Displays a dialog asking the user to enable the post notification permission. In case the user
     * declines, the response is saved in {@link Preferences} so the permission is no longer requested,
     * and the user can still change it manually in the application settings.
     */
    private void showNeedPostNotificationPermissionDialog() {
        // Not cancelable; the positive button opens the app settings, and any other click stores
        // the refusal so permissionToBeRequested stops adding POST_NOTIFICATIONS.
        postNotificationPermissionDialog = new VagoDialog(getContext());
        postNotificationPermissionDialog.setCancelable(false);
        postNotificationPermissionDialog.setTitle(R.string.permissions_needed);
        postNotificationPermissionDialog.setMessage(R.string.post_notification_permission_message);
        postNotificationPermissionDialog.getHorizontalButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.all_button_enable);
        postNotificationPermissionDialog.getHorizontalButton(DialogInterface.BUTTON_NEGATIVE).setText(android.R.string.cancel);
        postNotificationPermissionDialog.setOnClickListener((dialogInterface, clickId) -> {
            if (clickId == DialogInterface.BUTTON_POSITIVE) {
                openDeviceAppSettings();
            } else {
                // The user chose not to enable notifications, so we set the value as false
                Preferences.put("is_post_notification_enabled", false);
                showMessage(R.string.post_notification_permission_denied_message);
            }
        });
        postNotificationPermissionDialog.show();
    }

    /**
     * Responsavel por preparar a barra de ferramentas.
     */

    private void setupToolbar() {
        // Assumes a hosting AppCompatActivity with a support action bar; the title is hidden on
        // the bar but set on the activity.
        AppCompatActivity activity = getAppCompatActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        activity.setTitle(R.string.app_name);
    }

    /*================================================
     * Action Event metods
     *================================================*/

    /**
     * Abre as configurações do aplicativo no dispositivo.
     */

    private void openDeviceAppSettings() {
        // Opens the system details screen for this package; NO_HISTORY and EXCLUDE_FROM_RECENTS
        // keep that screen out of the back stack and the recents list.
        startActivity(new Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + getContext().getApplicationContext().getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        );
    }

    @Override
    public void showParkingMeterSession(ParkingMeterSale parkingMeterSale) {
        // Builds a view model from the sale's plate, parking meter id and finish date and binds it
        // for the layout.
        ParkingMeterSessionViewModel parkingMeterSessionViewModel =
                new ParkingMeterSessionViewModel(
                        StringUtils.stringOrEmpty(parkingMeterSale.getVehiclePlate()),
                        parkingMeterSale.getParkingMeter().getParkingMeterId(),
                        parkingMeterSale.getFinishDate()
                );
        binding.setParkingMeterSession(parkingMeterSessionViewModel);
    }

    @Override
    public void showVehiclesPlate(List<Vehicle> vacancies) {
        // The new vehicle list is loaded into the adapter, which is then set on the selector
        // again.
        vehicleAdapter.updateVehicles(vacancies);
        binding.vehiclePlate.setAdapter(vehicleAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The vehicle at the chosen position is handed to the presenter to look for its parking.
        Vehicle vehicle = vehicleAdapter.getItem(position);
        presenter.searchForParking(vehicle);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCityChanged(@Nullable City city) {
        // The search bar is hidden only when a city is known and has a sector; a null city shows
        // it.
        binding.txtMapSearchbar.setVisibility(city != null && city.hasSector() ? View.GONE : View.VISIBLE);
    }
}
