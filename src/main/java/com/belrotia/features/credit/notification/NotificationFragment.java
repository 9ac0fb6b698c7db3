/*
 * Hosts the parking notice list. It builds the presenter with its data sources, passes the
 * presenter to the adapter, and adds a notice's detail screen above the activity's container. When
 * its view is created the fragment records the activity's back stack depth. While started it
 * listens for back stack changes, and when the depth returns to the recorded value, the screens
 * above have been popped and the list is loaded again. The empty state always follows the last
 * list shown.
 */
package com.belrotia.features.credit.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrotia.R;
import com.belrotia.data.parkingnotification.ParkingNotificationDataSource;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.data.vehicle.VehicleDataSource;
import com.belrotia.databinding.FragmentNotificationBinding;
import com.belrotia.features.credit.notification.detail.NotificationDetailFragment;
import com.belrotia.features.parkingnotification.ParkingNotificationUseCaseImpl;
import com.belrotia.models.ParkingNotification;
import com.belrotia.presentation.util.BaseFragment;

import java.util.List;

/**
 * Third tab of the credits screen: the parking notices of the user's vehicles. The list is loaded
 * again whenever the screens opened from it (detail, payment) are popped.
 */
public class NotificationFragment extends BaseFragment implements NotificationView, FragmentManager.OnBackStackChangedListener {

    private FragmentNotificationBinding binding;
    private NotificationPresenter presenter;
    private NotificationAdapter adapter;

    private int backStackEntryCount = 0;

    public static Fragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the presenter and adapter survive when the view
        // is recreated. The adapter holds the same presenter so row taps reach it.
        presenter = new NotificationPresenter(
                new ParkingNotificationUseCaseImpl(new ParkingNotificationDataSource(), VehicleDataSource.INSTANCE),
                new UserDataSource());
        adapter = new NotificationAdapter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLifecycleObserver(presenter);

        binding.notifications.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.notifications.setAdapter(adapter);

        presenter.attachView(this);
        // If no user is signed in, the presenter returns without touching the view, so the list
        // stays as it was.
        presenter.loadNotifications();
        // Depth of the activity's back stack while this tab is on top; onBackStackChanged compares
        // against it.
        this.backStackEntryCount = (getAppCompatActivity() != null)
                ? getAppCompatActivity().getSupportFragmentManager().getBackStackEntryCount() : 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered only while the fragment is started, so back stack changes
        // while it is stopped cause no reload. The listener is skipped when getAppCompatActivity
        // returns null.
        if (getAppCompatActivity() != null) {
            getAppCompatActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAppCompatActivity() != null) {
            getAppCompatActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onBackStackChanged() {
        // Example: the depth is 0 when the tab is shown. Opening a detail makes it 1 and a payment
        // screen makes it 2. Popping from 2 to 1 does nothing; only the return to 0 reloads the
        // list.
        if (getAppCompatActivity() != null
                && getAppCompatActivity().getSupportFragmentManager().getBackStackEntryCount() == backStackEntryCount) {
            presenter.loadNotifications();
        }
    }

    @Override
    public void showNotifications(List<ParkingNotification> notifications) {
        adapter.setNotifications(notifications);
        binding.setIsNotificationsEmpty(notifications.isEmpty());
    }

    @Override
    public void navigateToNotificationDetail(ParkingNotification notification) {
        if (getAppCompatActivity() == null) {
            return;
        }

        // The detail is added over R.id.container instead of replacing it, so this fragment stays
        // started and still hears the pop. addToBackStack is what makes that pop lower the depth
        // again.
        getAppCompatActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.fade_in, R.anim.fade_out)
                .addToBackStack(NotificationDetailFragment.TAG)
                .add(R.id.container, NotificationDetailFragment.newInstance(notification), NotificationDetailFragment.TAG)
                .commit();
    }
}
