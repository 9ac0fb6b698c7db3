/*
 * Shows a single parking notice, passed in as a Parcelable argument, and lets the user start
 * paying it. The presenter is built from that argument in onCreate and pushes the notice into the
 * view on attachView. showNotification maps the notice's status onto binding flags, a status
 * label, the reason text and the pay button's visibility. Payment methods are added above the
 * activity's container. The fragment records the parent manager's back stack depth when its view
 * is created, and when a later change brings the depth back to that value, it restores its toolbar
 * and asks the presenter to read the notice again.
 */
package com.belrotia.features.credit.notification.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.belrotia.R;
import com.belrotia.databinding.FragmentNotificationDetailBinding;
import com.belrotia.features.paymentmethod.PaymentMethodsFragment;
import com.belrotia.models.ParkingNotification;
import com.belrotia.models.Payment;
import com.belrotia.presentation.util.BaseFragment;

/**
 * Detail of one parking notice, with the pay button while the notice is still open. The notice is
 * read again when the payment screens opened from here are popped.
 */
public class NotificationDetailFragment extends BaseFragment implements NotificationDetailView, FragmentManager.OnBackStackChangedListener {

    /**
     * Also used as the back stack name and the fragment tag by the list screen that adds this
     * fragment.
     */
    public static final String TAG = "NotificationDetail";
    private static final String ARG_NOTIFICATION = "notification";

    private FragmentNotificationDetailBinding binding;
    private NotificationDetailPresenter presenter;

    private int backStackEntryCount = 0;

    public static NotificationDetailFragment newInstance(ParkingNotification notification) {
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        // The capacity of 1 matches the single argument stored.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable(ARG_NOTIFICATION, notification);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without the arguments that
        // newInstance sets.
        presenter = new NotificationDetailPresenter(requireArguments().getParcelable(ARG_NOTIFICATION));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationDetailBinding.inflate(inflater, container, false);
        // Set before the view is returned, so layout expressions can reach the presenter from the
        // start.
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLifecycleObserver(presenter);
        // attachView makes the presenter call showNotification immediately, which needs the
        // binding that onCreateView has already created.
        presenter.attachView(this);
        // Example: if the depth is 1 here, adding payment methods raises it to 2, and popping back
        // to 1 triggers the refresh.
        backStackEntryCount = getParentFragmentManager().getBackStackEntryCount();
        getParentFragmentManager().addOnBackStackChangedListener(this);
        setUpToolbar();
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, matching the registration in onViewCreated, so no
        // back stack change reaches a fragment without a view.
        getParentFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onBackStackChanged() {
        // The toolbar is set up again because the screens that were above may have changed the
        // title and the up button. isAdded skips changes that arrive while the fragment is being
        // removed.
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() == backStackEntryCount) {
            setUpToolbar();
            presenter.refresh();
        }
    }

    @Override
    public void showNotification(ParkingNotification notification) {
        ParkingNotification.Status status = notification.getStatus();
        binding.setNotification(notification);
        binding.setIsPaid(status == ParkingNotification.Status.PAID);
        binding.setIsCanceled(status == ParkingNotification.Status.CANCELED);
        binding.setIsExpired(status == ParkingNotification.Status.EXPIRED);
        // A status not handled by the switch gets the generic unknown label.
        binding.status.setText(getStatusText(status));
        // When there is no alias, the text view keeps the text it already had.
        if (notification.getAlias() != null) {
            binding.txtAliasNotification.setText(notification.getAlias());
        }
        // Shown under the expired heading, which a canceled notice also shows.
        binding.reason.setText(status == ParkingNotification.Status.CANCELED
                ? notification.getCancelReason() : notification.getReasonPaidExpired());
        // Only an open notice can be paid.
        binding.pay.setVisibility(status == ParkingNotification.Status.NOTIFIED ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToPaymentMethods(Payment payment) {
        if (getAppCompatActivity() == null) {
            return;
        }

        // This is the activity's manager, the same one the list used to add this fragment, so the
        // payment entry changes the depth that onBackStackChanged compares against.
        getAppCompatActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.fade_in, R.anim.fade_out)
                .addToBackStack("PaymentMethods")
                .add(R.id.container, PaymentMethodsFragment.newInstance(payment), "PaymentMethods")
                .commit();
    }

    @StringRes
    private int getStatusText(ParkingNotification.Status status) {
        // Maps each status to its label resource. Any other value falls through to the unknown
        // label.
        switch (status) {
            case NOTIFIED:
                return R.string.notifications_label_issued;
            case PAID:
                return R.string.notifications_label_paid;
            case CANCELED:
                return R.string.notifications_label_canceled;
            case EXPIRED:
                return R.string.notifications_label_expired;
            default:
                return R.string.notifications_label_unknown;
        }
    }

    /**
     * Restores the up arrow with its description and sets the notice title. Runs when the view is
     * created and again when the screens above it are popped.
     */
    private void setUpToolbar() {
        if (getAppCompatActivity() == null) {
            return;
        }

        ActionBar supportActionBar = getAppCompatActivity().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(getString(R.string.all_back_content_desc));
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getAppCompatActivity().setTitle(R.string.all_label_notification);
    }
}
