/*
 * Runs an unbound Android service that fetches the user's active parking from the repository and
 * counts down its remaining time with a one-second CountDownTimer. Each stage is passed to
 * registered listeners: the notification and view controllers from creation, and the widget
 * controller once the widget is active. onStartCommand and the search action trigger the fetch,
 * whose result is handled on the main thread and either closes an already expired parking or
 * starts the countdown. One broadcast receiver handles value-button presses, widget toggles,
 * status replays, deselect and logout. When the countdown ends, an unused vacancy bonus can extend
 * it once before listeners get onFinish.
 */
package com.belrotia.features.parking;

import static com.belrotia.extensions.ContextExtensionsKt.registerReceiverCompat;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.parse.ParseException;
import com.belrotia.data.parking.ParkingDataSource;
import com.belrotia.domain.repositories.parking.ParkingRepository;
import com.belrotia.features.parking.notification.NotificationWorker;
import com.belrotia.features.parking.notification.ParkingNotificationController;
import com.belrotia.features.parking.widget.ParkingWidgetController;
import com.belrotia.managers.ClockWrapper;
import com.belrotia.models.Parking;
import com.belrotia.shared.Preferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ParkingService extends Service {

    public static final String ACTION_DESELECT_VALUE = "com.belrotia.intent.DESELECT_VALUE";
    public static final String ACTION_LOGOUT = "com.belrotia.intent.LOGOUT";
    public static final String ACTION_SEARCH_PARKING = "com.belrotia.intent.SEARCH_PARKING";
    public static final String ACTION_WIDGET_DISABLED = "com.belrotia.intent.WIDGET_DISABLED";
    public static final String ACTION_WIDGET_ENABLED = "com.belrotia.intent.WIDGET_ENABLED";
    public static final String ACTION_NOTIFY_PARKING_STATUS = "com.belrotia.intent.NOTIFY_PARKING_STATUS";

    public static Intent createIntent(Context context) {
        return new Intent(context, ParkingService.class);
    }

    /**
     * Scans the running services reported by ActivityManager for this class name, and returns
     * false when the manager is unavailable.
     */
    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        String className = ParkingService.class.getName();
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    private final ParkingRepository parkingRepository;
    private final CompositeDisposable compositeDisposable;

    private ParkingViewController viewController;
    private ParkingNotificationController notificationController;
    private ParkingWidgetController widgetController;
    /**
     * Parking being tracked; null when none was found, after it expired or after dispatchFinish
     * ended it, and this is what onParkingChanged passes on.
     */
    private Parking parking;
    /**
     * Listener sets are created lazily; being HashSets, adding the same listener twice registers
     * it once.
     */
    private Set<OnParkingListener> parkingListeners;
    private Set<OnValueSelectedListener> valueSelectedListeners;
    private Timer timer;
    /**
     * True while a countdown runs. dispatchStart and each tick set it, the finishing branch of
     * dispatchFinish clears it, and dispatchListeners reads it to replay start or finish.
     */
    private boolean isActive;
    /**
     * Lets the vacancy bonus extend the countdown only once per parking; countTime resets it.
     */
    private boolean alreadyUsedBonusTime;
    /**
     * Id of the value button last accepted by the receiver, or -1 for none, so pressing the same
     * button again is ignored.
     */
    private int selectedButtonId;

    /**
     * The system creates the service through this no-argument constructor, so the repository is
     * built here directly.
     */
    public ParkingService() {
        parkingRepository = new ParkingDataSource();
        compositeDisposable = new CompositeDisposable();
        selectedButtonId = -1;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Controllers are attached before the receiver is registered, so the first broadcast already
     * finds them; the notification controller listens to both value selection and parking events.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        viewController = new ParkingViewController(this);
        notificationController = new ParkingNotificationController(this);

        addOnSelectedValueListener(notificationController);
        addOnParkingListener(notificationController);
        addOnParkingListener(viewController);

        registerButtonReceivers();
    }

    /**
     * Every start command fetches the active parking again, so starting a running service
     * refreshes its state. A widget controller is built only when the stored widget_active flag is
     * set and none exists, which avoids duplicate widget listeners.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        searchForParking();

        boolean isWidgetActive = Preferences.getBoolean("widget_active");
        if (isWidgetActive && widgetController == null) {
            initializeWidgetController();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops broadcasts, cancels the countdown so no tick arrives after destruction, tells
     * listeners to detach, then drops pending Rx work. The controller fields are nulled but stay
     * in the listener set, so dispatchDetach still reaches them.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        notificationController = null;
        widgetController = null;
        viewController = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        dispatchDetach();
        compositeDisposable.clear();
        super.onDestroy();
    }

    public void addOnParkingListener(OnParkingListener parkingListener) {
        if (parkingListeners == null) {
            parkingListeners = new HashSet<>(1);
        }
        parkingListeners.add(parkingListener);
    }

    public void removeOnParkingListener(OnParkingListener parkingListener) {
        if (parkingListeners != null) {
            parkingListeners.remove(parkingListener);
        }
    }

    public void addOnSelectedValueListener(OnValueSelectedListener valueSelectedListener) {
        if (valueSelectedListeners == null) {
            valueSelectedListeners = new HashSet<>(1);
        }
        valueSelectedListeners.add(valueSelectedListener);
    }

    public void removeOnSelectedValueListener(OnValueSelectedListener valueSelectedListener) {
        if (valueSelectedListeners != null) {
            valueSelectedListeners.remove(valueSelectedListener);
        }
    }

    private void dispatchDetach() {
        if (parkingListeners != null) {
            for (OnParkingListener parkingListener : parkingListeners) {
                parkingListener.onDetach();
            }
        }
    }

    private void dispatchParkingChanged() {
        if (parkingListeners != null) {
            for (OnParkingListener parkingListener : parkingListeners) {
                parkingListener.onParkingChanged(parking);
            }
        }
    }

    /**
     * Marks the service active only when listeners exist, then calls onStart on each.
     */
    private void dispatchStart() {
        if (parkingListeners != null) {
            isActive = true;
            for (OnParkingListener parkingListener : parkingListeners) {
                parkingListener.onStart();
            }
        }
    }

    private void dispatchTick(long currentTime) {
        if (parkingListeners != null) {
            for (OnParkingListener parkingListener : parkingListeners) {
                parkingListener.onTimeTick(currentTime);
            }
        }
    }

    /**
     * Either extends or ends the parking. A current parking whose vacancy has a positive bonus not
     * yet used gets a new countdown of that many minutes and no onFinish; e.g. a bonus of 10 gives
     * 600000 ms with one-second ticks. Otherwise the parking, active flag and timer are cleared
     * and every listener gets onFinish, so callers that null the parking first always reach this
     * branch.
     */
    private void dispatchFinish() {
        if (parking != null && parking.getVacancy() != null && parking.getVacancy().getBonus() > 0 && !alreadyUsedBonusTime) {
            alreadyUsedBonusTime = true;

            long finishTime = TimeUnit.MINUTES.toMillis(parking.getVacancy().getBonus());
            timer = new Timer(finishTime, 1000);
            timer.start();
        } else {
            parking = null;
            isActive = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (parkingListeners != null) {
                for (OnParkingListener parkingListener : parkingListeners) {
                    parkingListener.onFinish();
                }
            }
        }
    }

    private void dispatchValueSelected(RemoteViewValueButton valueButton) {
        if (valueSelectedListeners != null) {
            for (OnValueSelectedListener valueSelectedListener : valueSelectedListeners) {
                valueSelectedListener.onValueSelected(valueButton);
            }
        }
    }

    /**
     * Replays the current state: the parking first, then start if a countdown runs, otherwise the
     * finish path, which may itself start an unused bonus countdown.
     */
    private void dispatchListeners() {
        dispatchParkingChanged();
        if (isActive) {
            dispatchStart();
        } else {
            dispatchFinish();
        }
    }

    /**
     * Fetches on the io scheduler and handles the result on the main thread. An end in the past
     * marks the parking FINISHED, saves it eventually, reports it once and finishes it. A future
     * end makes it current, passes the city's refund rule to the notification controller and
     * starts the countdown.
     */
    private void searchForParking() {
        Disposable disposable = parkingRepository.fetchActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(parking -> {
                    if (parking.getEstimatedEnd().before(new Date())) {
                        parking.setStatus(Parking.Status.FINISHED);

                        // The save subscription joins the composite so onDestroy disposes it.
                        Disposable saveDisposable = parkingRepository.saveEventually(parking).subscribe();
                        compositeDisposable.add(saveDisposable);
                        this.parking = parking;
                        dispatchParkingChanged();
                        // this.parking is cleared here, so dispatchFinish cannot grant bonus
                        // time for an expired parking.
                        this.parking = null;
                        dispatchFinish();
                    } else {
                        this.parking = parking;
                        if (this.parking.getVacancy() != null && this.parking.getVacancy().getCity() != null) {
                            notificationController.setAllowsParkingRefund(this.parking.getVacancy().getCity().allowsParkingRefund());
                        }
                        dispatchParkingChanged();
                        countTime();
                    }
                }, error -> {
                    // A connection failure reissues the fetch at once. Other Parse errors report
                    // no parking and finish, and OBJECT_NOT_FOUND also cancels all scheduled
                    // notification work. Non-Parse errors only report the null parking and leave
                    // the start or finish state as it was.
                    parking = null;
                    if (error instanceof ParseException) {
                        ParseException e = (ParseException) error;
                        if (e.getCode() == ParseException.CONNECTION_FAILED) {
                            searchForParking();
                            return;
                        }

                        dispatchParkingChanged();
                        dispatchFinish();

                        if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                            NotificationWorker.cancelAllWork();
                        }
                    } else {
                        dispatchParkingChanged();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels any earlier timer, announces start, re-arms the bonus and counts down to the
     * estimated end. E.g. an end 90 s after ClockWrapper's current time gives a 90000 ms timer
     * that ticks each second.
     */
    private void countTime() {
        if (parking == null) {
            return;
        }

        if (timer != null) {
            timer.cancel();
        }
        dispatchStart();

        alreadyUsedBonusTime = false;

        long finishTime = parking.getEstimatedEnd().getTime() - ClockWrapper.currentTimeMillis();
        timer = new Timer(finishTime, 1000);
        timer.start();
    }

    /**
     * One receiver instance serves every action, registered once per filter; the single
     * unregisterReceiver call in onDestroy removes all of these registrations.
     */
    private void registerButtonReceivers() {
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter("com.belrotia.intent.SELECT_VALUE_1"));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter("com.belrotia.intent.SELECT_VALUE_2"));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter("com.belrotia.intent.SELECT_VALUE_3"));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter("com.belrotia.intent.SELECT_VALUE_4"));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter("com.belrotia.intent.SELECT_VALUE_5"));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter("com.belrotia.intent.SELECT_VALUE_6"));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter(ACTION_NOTIFY_PARKING_STATUS));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter(ACTION_WIDGET_DISABLED));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter(ACTION_WIDGET_ENABLED));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter(ACTION_SEARCH_PARKING));
        registerReceiverCompat(this, broadcastReceiver, new IntentFilter(ACTION_DESELECT_VALUE));

        registerReceiverCompat(this, broadcastReceiver, new IntentFilter(ACTION_LOGOUT));
    }

    private void initializeWidgetController() {
        widgetController = new ParkingWidgetController(this);
        addOnSelectedValueListener(widgetController);
        addOnParkingListener(widgetController);
        dispatchListeners();
    }

    /**
     * Routes by action: logout runs dispatchFinish and stops the service, widget disable removes
     * and detaches the widget controller, and deselect resets the selection and reports null. Any
     * other action counts as a value-button press. Its button_id extra defaults to the current
     * selection, so a missing extra changes nothing. The id goes to ButtonFactory and is accepted
     * only if that button is enabled and differs from the current one.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_LOGOUT.equals(action)) {
                dispatchFinish();
                stopService(createIntent(ParkingService.this));
            } else if (ACTION_NOTIFY_PARKING_STATUS.equals(action)) {
                dispatchListeners();
            } else if (ACTION_SEARCH_PARKING.equals(action)) {
                searchForParking();
            } else if (ACTION_WIDGET_ENABLED.equals(action)) {
                if (widgetController == null) {
                    initializeWidgetController();
                }
            } else if (ACTION_WIDGET_DISABLED.equals(action)) {
                removeOnSelectedValueListener(widgetController);
                removeOnParkingListener(widgetController);
                widgetController.onDetach();
                widgetController = null;
            } else if (ACTION_DESELECT_VALUE.equals(action)) {
                selectedButtonId = -1;
                dispatchValueSelected(null);
            } else {
                int buttonId = intent.getIntExtra("button_id", selectedButtonId);
                if (selectedButtonId != buttonId) {
                    RemoteViewValueButton valueButton = ButtonFactory.getValueButton(buttonId);
                    if (valueButton.isEnabled()) {
                        selectedButtonId = buttonId;
                        dispatchValueSelected(valueButton);
                    }
                }
            }
        }
    };

    /**
     * Each tick marks the service active and passes on the remaining milliseconds; completion goes
     * through dispatchFinish, which may start the bonus countdown.
     */
    private final class Timer extends CountDownTimer {

        private Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isActive = true;
            dispatchTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            dispatchFinish();
        }
    }

    /**
     * Receives the newly selected value button, or null when the deselect action clears the
     * selection.
     */
    public interface OnValueSelectedListener {

        void onValueSelected(@Nullable RemoteViewValueButton valueButton);
    }

    /**
     * Callbacks in the order the service emits them: onParkingChanged with the parking or null,
     * onStart when a countdown begins, onTimeTick with remaining milliseconds each second,
     * onFinish when the parking ends, and onDetach on destruction or, for the widget controller,
     * when the widget is disabled.
     */
    public interface OnParkingListener {

        void onParkingChanged(@Nullable Parking parking);

        void onStart();

        void onTimeTick(long remainingTime);

        void onFinish();

        void onDetach();
    }
}
