/*
 * Runs the parking control panel. It covers a circular seek bar for choosing or extending parking
 * minutes, a start/timer button, price and time labels, and a menu, all driven by a Position value
 * bound into the layout. Touches, drags and clicks go to ParkingControlsPresenter, which calls
 * back through the ParkingControlsView methods to update the binding or open confirmation dialogs.
 * Between onStart and onStop the fragment relays time-tick, start and finish broadcasts to the
 * presenter. setPosition is the central switch: it cancels any extension, fades the information
 * panel, swaps the activity title, and may drop the chosen vacancy after a delay. Intent extras on
 * the host activity are consumed whenever setParkingActive runs, so outside requests can extend,
 * finish or start parking.
 */
package com.belrotia.features.parking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;

import com.belrotia.R;
import com.belrotia.app.FragmentTransactionHelper;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.DialogBuyCreditsBinding;
import com.belrotia.databinding.DialogParkingRefundBinding;
import com.belrotia.databinding.DialogPreferentialBinding;
import com.belrotia.databinding.FragmentParkingControlsBinding;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.parkingsession.ParkingSessionActivity;
import com.belrotia.features.parkingsession.parkingsessionstatus.ParkingSessionStatusFragment;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.features.shared.navigation.NavigationFragment;
import com.belrotia.features.tutorial.TutorialFragment;
import com.belrotia.models.City;
import com.belrotia.models.Parking;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.presentation.myvehicles.MyVehiclesActivity;
import com.belrotia.presentation.util.LocalizedFormatter;
import com.belrotia.shared.SpecialParkingSpotType;
import com.belrotia.shared.widgets.CircularSeekBar;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ParkingControlsFragment extends NavigationFragment implements ParkingControlsView,
        LocationHelper.OnCityChangedListener {

  public static final String TAG = "ParkingControls";

  /**
   * Which panel is open; animateInformation shows the information view only for CONTROLS, and
   * onClickMenu toggles between MENU and NONE.
   */
  public enum Position {
    NONE,
    CONTROLS,
    MENU
  }

  // Broadcast actions
  public static final String ACTION_TIME_TICK = "com.belrotia.intent.TIME_TICK";
  /**
   * ACTION_PARKING_START carries the parking id in EXTRA_PARKING_ID, and ACTION_TIME_TICK carries
   * a long in EXTRA_PARKING_TIME_TICK; both are read in the broadcast receiver below.
   */
  public static final String ACTION_PARKING_START = "com.belrotia.intent.PARKING_START";
  public static final String ACTION_PARKING_FINISH = "com.belrotia.intent.PARKING_FINISH";

  // Intent extra keys
  public static final String EXTRA_PARKING_ID = "parking_id";
  /**
   * Read with a default of 0L, so a tick broadcast without this extra reports zero to the
   * presenter.
   */
  public static final String EXTRA_PARKING_TIME_TICK = "parking_time_tick";
  /**
   * These extras are read from the host activity's intent, and each is removed after use so that a
   * later call to setParkingActive cannot act on the same request twice.
   */
  public static final String EXTRA_START_PARKING = "start_parking";
  public static final String EXTRA_VACANCY_ID_TO_START = "vacancy_id_to_start";
  public static final String EXTRA_VEHICLE_ID_TO_START = "vehicle_id_to_start";
  public static final String EXTRA_TIME_TO_START = "time_to_start";
  public static final String EXTRA_TIME_TO_EXTEND = "time_to_extend";
  public static final String EXTRA_FINISH_PARKING = "finish_parking";

  /**
   * Assigned in onCreateView; nearly every method dereferences it, so they may only run while the
   * view exists.
   */
  private FragmentParkingControlsBinding binding;

  /**
   * Created once per fragment instance in onCreate, so it survives view recreation; onViewCreated
   * attaches the new view to it each time.
   */
  private ParkingControlsPresenter presenter;

  /**
   * Title saved before the credits title replaces it, and restored when the panel leaves CONTROLS.
   */
  private CharSequence lastTitle = "";

  /**
   * Supplies the current user's credits for the subtitle in setPosition, and refreshes that user
   * before the extend screen opens.
   */
  private final UserRepository userRepository = new UserDataSource();

  /**
   * Interprets gestures on the information panel, so the panel can be dismissed by tapping or
   * dragging it down.
   */
  private final GestureDetector.OnGestureListener listener =
      new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
          // Without an active session, any touch on the panel drops the chosen vacancy at once,
          // through clearCurrentParkingSpot.
          if (!binding.getIsActive()) {
            clearCurrentParkingSpot();
          }
          // Returning true from onDown is what lets GestureDetector go on to report the tap and
          // scroll events that follow.
          return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
          ParkingControlsFragment.this.setPosition(Position.NONE);
          return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
          // distanceY is the previous position minus the current one, so a negative value means
          // the finger moved down; only a downward drag hides the panel.
          if (distanceY < 0.f) {
            ParkingControlsFragment.this.setPosition(Position.NONE);
          }
          return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          // Flings are consumed without any action, so only scroll and tap change the position.
          return true;
        }
      };

  /**
   * Converts seek bar drags into minutes for the presenter: the whole progress when choosing a new
   * duration, or only the added part when extending.
   */
  private final CircularSeekBar.OnCircularSeekBarChangeListener onSeekBarChangeListener =
      new CircularSeekBar.OnCircularSeekBarChangeListener() {
        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, int i, boolean b) {
          // Only updates that carry a true flag reach the presenter; the others return before any
          // state is read.
          if (!b) {
            return;
          }
          // During an extension the secondary progress holds the session's current minutes, as set
          // by setExtendingSession and updateCurrentTime.
          int previousProgress = binding.currentProgress.getSecondaryProgress();
          if (binding.getIsExtendingSession()) {
            // The thumb cannot go below the time already booked: with secondary 30 and a drag to
            // 20, progress snaps back to 30 and nothing is reported.
            if (i < previousProgress) {
              binding.currentProgress.setProgress(previousProgress);
              return;
            }
            // Only the added minutes are sent; for example, secondary 30 with the thumb at 45
            // reports 15.
            presenter.onExtendProgressChanged(i - previousProgress);
          } else {
            // With no extension in progress, the absolute progress is the chosen duration in
            // minutes.
            presenter.onProgressChanged(i);
          }
        }

        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {

        }
      };

  /**
   * Dispatches by action; a null or unlisted action is ignored.
   */
  private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null) {
        switch (action) {
          case ACTION_TIME_TICK:
            presenter.onTimeTick(intent.getLongExtra(EXTRA_PARKING_TIME_TICK, 0L));
            break;
          case ACTION_PARKING_FINISH:
            presenter.onParkingFinish();
            break;
          case ACTION_PARKING_START:
            presenter.onParkingStart(intent.getStringExtra(EXTRA_PARKING_ID));
            break;
        }
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built before any view exists; the view is attached later in onViewCreated, and the presenter
    // is also exposed to the layout as a binding variable.
    presenter = new ParkingControlsPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentParkingControlsBinding.inflate(inflater, container, false);
    GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), listener);
    // Panel touches are fed to the gesture detector, and its return value decides whether the
    // touch counts as consumed.
    binding.information.setOnTouchListener((view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));
    // Presenter and fragment become layout variables, so click handlers such as onClickMenu and
    // onClickTimer can be bound in XML.
    binding.setPresenter(presenter);
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // When BuildExtensionsKt.isAtLeastRedVelvetCake() holds, the window is drawn edge to edge with
    // no enforced navigation bar contrast; otherwise the navigation bar is colored deepKoamaru.
    if (BuildExtensionsKt.isAtLeastRedVelvetCake()) {
      EdgeToEdge.enable(requireActivity());
      requireActivity().getWindow().setNavigationBarContrastEnforced(false);
      ViewExtensionsKt.changeSystemNavBarIconTheme(requireActivity(), false);
    } else {
      ViewExtensionsKt.changeSystemNavbarColor(
          requireActivity(), R.color.deepKoamaru, false
      );
    }
    // Pads the controls so that they sit above the system navigation bar.
    ViewExtensionsKt.applySystemNavigationBarPadding(
        binding.llParkingControls
    );

    addLifecycleObserver(presenter);

    binding.currentProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
    // Returning true consumes the long press, so no ordinary click follows it.
    binding.currentProgress.setOnLongClickListener(view1 -> {
      presenter.onLongClickSeekBar();
      return true;
    });
    // The presenter must be attached before the resets below, because updateCurrentTime asks it
    // whether parking is active.
    presenter.attachView(this);
    // Set on the binding directly instead of through setPosition, so startup neither touches the
    // activity title nor schedules the delayed vacancy clear.
    binding.setPosition(Position.NONE);
    binding.setAllowsParkingRefund(true);
    clearExtendingSession();
    animateInformation();
    // With position NONE and no active parking, this zeroes the progress and puts the start label
    // on the button.
    updateCurrentTime(0);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Listen city changes to toggle the search bar
    LocationHelper.getInstance().addListener(this);

    // getContext can be null while the fragment is detached, so registration happens only inside
    // the check.
    Context context = getContext();

    if (context != null) {
      // Listen parking status changes to update time counter and other params
      ContextExtensionsKt.registerReceiverCompat(context, broadcastReceiver, new IntentFilter(ACTION_TIME_TICK));
      ContextExtensionsKt.registerReceiverCompat(context, broadcastReceiver, new IntentFilter(ACTION_PARKING_START));
      ContextExtensionsKt.registerReceiverCompat(context, broadcastReceiver, new IntentFilter(ACTION_PARKING_FINISH));

      FragmentActivity activity = getActivity();
      // The parking status is requested only when both the activity and ParkingService.isRunning
      // confirm a session.
      boolean isParkingActive = activity != null && ParkingService.isRunning(context);

      if (isParkingActive) {
        // Ask for the current parking status
        activity.sendBroadcast(
            ContextExtensionsKt.explicitIntent(activity, "com.belrotia.intent.NOTIFY_PARKING_STATUS")
        );
      }
    }
  }

  @Override
  public void onStop() {
    // Removes the listener added in onStart, keeping the listener set balanced across start/stop
    // cycles.
    LocationHelper.getInstance().removeListener(this);
    Context context = getContext();
    if (context != null) {
      // unregisterReceiver removes all three filters registered in onStart for this one receiver.
      context.unregisterReceiver(broadcastReceiver);
    }
    super.onStop();
  }

  @Override
  public void showBuyCreditsQuestion() {
    // The dialog cannot be cancelled, so a button press is needed; any button notifies the
    // presenter, and only the positive one also goes to credits.
    VagoDialog dialog = new VagoDialog(getContext());
    dialog.setCancelable(false);

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setText(R.string.credits_button_buy);
    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setText(R.string.credits_button_not_now);

    DialogBuyCreditsBinding creditsBinding = DialogBuyCreditsBinding.inflate(LayoutInflater.from(getContext()), null, false);

    dialog.setContentView(creditsBinding.getRoot());

    dialog.setOnClickListener((dialog1, which) -> {
      presenter.onBuyCreditQuestionDecision();

      if (which == DialogInterface.BUTTON_POSITIVE) {
        navigateToCredits();
      }
    });
    dialog.show();
  }

  @Override
  public void showSpecialParkingSpotWarning(Vehicle vehicle, int minutes, SpecialParkingSpotType type) {
    // Warns about a special spot and demands a confirmation tick before the normal start question
    // is asked.
    DialogPreferentialBinding dialogBinding = DialogPreferentialBinding.inflate(
        LayoutInflater.from(requireContext()), null, false
    );

    final VagoDialog dialog = new VagoDialog(requireContext(), false);

    // The type picks the title, texts and image; a type not listed here leaves the inflated
    // defaults in place.
    switch (type) {
      case PREFERENTIAL:
        dialogBinding.txtSpecialDialog.setText(R.string.special_parking_spot_message_preferential_info);
        dialogBinding.confirm.setText(R.string.special_parking_spot_message_preferential_checkbox);
        dialogBinding.errorMessage.setText(R.string.special_parking_spot_message_warning);
        dialogBinding.imgSpecialDialog.setBackgroundResource(R.drawable.img_car_registration);
        dialog.setTitle(R.string.special_parking_spot_message_preferential_title);
        break;
      case DUMPSTER:
        dialogBinding.txtSpecialDialog.setText(R.string.special_parking_spot_message_dumpster_info);
        dialogBinding.errorMessage.setText(R.string.special_parking_spot_message_dumpster_warning);
        dialogBinding.confirm.setText(R.string.special_parking_spot_message_dumpster_checkbox);
        dialogBinding.imgSpecialDialog.setBackgroundResource(R.drawable.img_dumpster_truck);
        dialog.setTitle(R.string.special_parking_spot_message_dumpster_title);
        break;
    }

    dialog.setCancelable(false);
    dialog.setContentView(dialogBinding.getRoot());

    dialog.enableCloseButton(v -> dialog.dismiss());

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    // Both buttons are null-checked here; the positive one becomes OK and the negative one is
    // hidden.
    if (positiveButton != null) {
      positiveButton.setText(android.R.string.ok);
    }

    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    if (negativeButton != null) {
      negativeButton.setVisibility(View.GONE);
    }

    // With the box unticked, the error shows and the dialog stays open; once ticked, the dialog
    // closes and the presenter asks the start question with the same vehicle and minutes. The
    // close button dismisses without starting.
    dialog.setOnClickListener((dialog1, which) -> {
      if (!dialogBinding.confirm.isChecked()) {
        dialogBinding.errorMessage.setVisibility(View.VISIBLE);
      } else {
        dialog.dismiss();
        presenter.showStartParkingQuestion(vehicle, minutes);
      }
    });
    dialog.show();
  }

  @Override
  public void showDeleteVehicleQuestion(Vehicle vehicle) {
    // Only the positive button deletes; any other choice does nothing.
    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        presenter.deletedVehicle(vehicle);
      }
    };
    VagoDialog.showQuestion(requireContext(), getText(R.string.menu_message_delete_vehicle_title),
        getText(R.string.menu_message_delete_vehicle_message),
        getText(R.string.all_button_yes), getText(R.string.all_button_no), onClickListener);
  }

  @Override
  public void updateCurrentTime(long millis) {
    // Formatted as HH:MM:SS by getTimeFormatted.
    String time = getTimeFormatted(millis);

    // The seek bar works in whole minutes: 5,400,000 ms becomes 90, and seconds are truncated.
    if (binding.getIsExtendingSession()) {
      // Use secondary progress to show the current time while extending
      binding.currentProgress.setSecondaryProgress(
          (int) TimeUnit.MILLISECONDS.toMinutes(millis)
      );
    } else {
      // Use the normal progress to show the parking total time
      binding.currentProgress.setProgress(
          (int) TimeUnit.MILLISECONDS.toMinutes(millis)
      );
    }

    // Chooses which label shows the time, based on the position and the session state.
    if (binding.getPosition() == Position.CONTROLS) {
      // Update current time on controls
      binding.currentTime.setText(time);

      // During refundable sessions the start button keeps whatever label it already has;
      // non-refundable sessions show the running time there.
      if (binding.getIsActive() && !binding.getAllowsParkingRefund()) {
        // Update start button text on controls while the parking session is running
        binding.start.setText(time);
      }
    } else if (binding.getPosition() == Position.NONE && !presenter.isParkingActive()) {
      // Update start button text
      binding.start.setText(R.string.menu_label_start);
    } else {
      // Reached in MENU, or in NONE while parking is active, so the collapsed button acts as the
      // running clock.
      binding.start.setText(time);
    }
  }

  @Override
  public void updatePricePaid(float value) {
    // Formats the amount as currency through LocalizedFormatter.
    binding.pricePaid.setText(
        LocalizedFormatter.getInstance().formatCurrency(value)
    );
  }

  @Override
  public void setPricePaidVisibility(int visibility) {
    binding.pricePaid.setVisibility(visibility);
  }

  @Override
  public void setCurrentParkingSpot(Vacancy vacancy, int maxProgress, int breakPointsQuantity) {
    // Binding the vacancy comes first, so the layout and setPosition see the new spot.
    binding.setVacancy(vacancy);

    City city = vacancy.getCity();
    // Cities without sectors open the controls straight away; sectored cities keep the current
    // position.
    if (city != null && !city.hasSector()) {
      setPosition(Position.CONTROLS);
    }

    // The refund flag follows the vacancy's city and falls back to true when there is no city.
    if (vacancy.getCity() != null) {
      binding.setAllowsParkingRefund(vacancy.getCity().allowsParkingRefund());
    } else {
      binding.setAllowsParkingRefund(true);
    }

    // Set user max time to parking
    binding.currentProgress.setMax(maxProgress);
    // Break points divide the seek bar's range, whose maximum is the user's allowed minutes.
    binding.currentProgress.setBreakPointsQuantity(breakPointsQuantity);
  }

  @Override
  public void clearCurrentParkingSpot() {
    // Resets the vacancy, the position (with all of setPosition's side effects), the refund flag,
    // the timer and the break points.
    binding.setVacancy(null);
    setPosition(Position.NONE);
    binding.setAllowsParkingRefund(true);
    clearTimerCounter();
    binding.currentProgress.setBreakPointsQuantity(0);
  }

  @Override
  public void clearTimerCounter() {
    // Returns the seek bar to its idle state: extend pointer, no secondary track, touch enabled,
    // and zero progress from break point zero.
    binding.currentProgress.setPointerBitmap(R.drawable.btn_extend);
    binding.currentProgress.setSecondaryProgressEnabled(false);
    binding.currentProgress.setIsTouchEnabled(true);
    binding.currentProgress.setSecondaryProgress(0);
    binding.currentTime.setText(getTimeFormatted(0));
    binding.currentProgress.setBreakPointsFrom(0);
    binding.currentProgress.setProgress(0);
    binding.start.setText(R.string.menu_label_start);

    // Cleared on the binding so the seek bar listener treats the next drag as a new duration.
    binding.setIsExtendingSession(false);

    setTimeStatusColor(R.color.white);
    setTimeStatusVisibility(View.GONE);
    setPricePaidVisibility(View.VISIBLE);

    // Zeroes the extra price, extra time and paid labels so that no earlier session's values
    // remain.
    updateAdditionalPriceToPay(0);
    updateExtendingTime(0);
    updatePricePaid(0);
  }

  @Override
  public void setParkingActive(boolean isActive) {
    // Touch is disabled while parking is active, so the booked duration cannot be dragged until
    // setExtendingSession enables it again.
    binding.setIsActive(isActive);
    binding.currentProgress.setIsTouchEnabled(!isActive);
    // The time label is reset here and refreshed by the next updateCurrentTime call.
    binding.currentTime.setText("00:00:00");
    // Pending intent requests are checked every time the active state is set: notification actions
    // first, then a start request.
    verifyForNotificationActions();
    verifyForStarParkingIntent();
  }

  @Override
  public void updateExtendingTime(long millis) {
    // For example, 5,400,000 ms shows as "+ 01:30:00".
    binding.additionalTime.setText(String.format("+ %s", getTimeFormatted(millis)));
  }

  @Override
  public void updateAdditionalPriceToPay(float value) {
    binding.additionalPrice.setText(String.format("+ %s", LocalizedFormatter.getInstance().formatCurrency(value)));
  }

  @Override
  public void setExtendingSession(boolean extendingSession, int timeFraction, int totalBreakPoints) {
    // Entering extension: the current progress is copied to the secondary track as the fixed base,
    // and the pointer switches to the cancel icon.
    if (extendingSession) {
      binding.setIsExtendingSession(true);
      binding.currentProgress.setIsTouchEnabled(true);
      binding.currentProgress.setSecondaryProgressEnabled(true);
      binding.currentProgress.setPointerBitmap(R.drawable.btn_extend_cancel);
      binding.currentProgress.setSecondaryProgress(
          binding.currentProgress.getProgress()
      );
      // Break points start from the base that was just copied, so this line must come after the
      // setSecondaryProgress call.
      markBreakPoints(timeFraction, totalBreakPoints, false);
    } else {
      // Leaving extension: progress returns to the base and drops any dragged extra; this must run
      // before clearExtendingSession zeroes the secondary progress.
      binding.currentProgress.setProgress(
          binding.currentProgress.getSecondaryProgress()
      );
      clearExtendingSession();
    }
  }

  @Override
  public void markBreakPoints(int timeFraction, int totalBreakPoints, boolean considerActualBreakPoint) {
    // Example: with secondary 30, timeFraction 15 and totalBreakPoints 3, deepKoamaru points land
    // at 30, 45 and 60, and a tomato point at 75; when considerActualBreakPoint is true,
    // everything starts at 29.
    int secondaryProgress = binding.currentProgress.getSecondaryProgress();
    if (considerActualBreakPoint) {
      secondaryProgress -= 1;
    }
    // Old points are cleared first, so repeated calls do not pile up markers.
    binding.currentProgress.clearBreakPoints();
    for (int i = 0; i < totalBreakPoints; i++) {
      binding.currentProgress.addCustomBreakPointRes(
          secondaryProgress + (i * timeFraction), R.color.deepKoamaru
      );
    }
    binding.currentProgress.addCustomBreakPointRes(
        secondaryProgress + (totalBreakPoints * timeFraction), R.color.tomato
    );
    binding.currentProgress.moveProgressToABreakPoint(false);
  }

  @Override
  public boolean isExtendingSession() {
    return binding.getIsExtendingSession();
  }

  @Override
  public void clearExtendingSession() {
    // Touch stays disabled only for an active session; in an inactive one the touch state is left
    // as it was.
    if (binding.getIsActive()) {
      binding.currentProgress.setIsTouchEnabled(false);
    }

    binding.currentProgress.setPointerBitmap(R.drawable.btn_extend);
    binding.currentProgress.setSecondaryProgressEnabled(false);
    // Break points are zeroed along with the secondary track, so nothing from the extension stays
    // visible.
    binding.currentProgress.setBreakPointsQuantity(0);
    binding.currentProgress.setSecondaryProgress(0);

    binding.setIsExtendingSession(false);
    updateAdditionalPriceToPay(0);
    updateExtendingTime(0);
  }

  @Override
  public void showNotNearToParkQuestion(Vehicle vehicle, int price) {
    // Shown only for a non-empty vacancy with a city; otherwise no dialog opens and the presenter
    // is not called.
    Vacancy vacancy = binding.getVacancy();
    if (!Vacancy.isNullOrEmpty(vacancy) && vacancy.getCity() != null) {
      String message = getString(R.string.menu_message_far_from_place,
          String.format(Locale.US, "%s - %s - %s", vacancy.getName(), vacancy.getAddress(), vacancy.getCity().getName()));

      DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
        // Any button other than positive counts as a refusal, so the presenter always receives a
        // decision.
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            presenter.confirmStartParking(true, vehicle, price);
            break;
          case DialogInterface.BUTTON_NEGATIVE:
          default:
            presenter.confirmStartParking(false, vehicle, price);
            break;
        }
      };

      VagoDialog dialog = VagoDialog.showQuestion(requireContext(),
          getString(R.string.menu_message_far_from_place_title), message,
          getText(R.string.all_button_yes), getText(R.string.all_button_no), dialogClickListener);

      // Not cancellable, so the user must answer and the presenter is always told.
      dialog.setCancelable(false);
    }
  }

  @Override
  public void showStartParkingQuestion(Vehicle vehicle, int price) {
    // Same guard as the far-from-place question: no vacancy or city means no dialog.
    Vacancy vacancy = binding.getVacancy();
    if (!Vacancy.isNullOrEmpty(vacancy) && vacancy.getCity() != null) {
      String streetCityLabel = String.format(Locale.US, "%s - %s - %s", vacancy.getName(),
          vacancy.getAddress(), vacancy.getCity().getName());

      // For the default parking spot only the city name is shown
      String message;
      if (vacancy.getName().equals("Padrão")) {
        message = getString(R.string.menu_message_start_parking, vacancy.getCity().getName());
      } else {
        message = getString(R.string.menu_message_start_parking, streetCityLabel);
      }

      // The choice is turned into a boolean, so confirmStartParking receives false for anything
      // except the positive button.
      DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
        boolean shouldStartParking;
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            shouldStartParking = true;
            break;
          case DialogInterface.BUTTON_NEGATIVE:
          default:
            shouldStartParking = false;
            break;
        }
        presenter.confirmStartParking(shouldStartParking, vehicle, price);
      };

      VagoDialog dialog = VagoDialog.showQuestion(requireContext(),
          getString(R.string.menu_message_start_parking_title), message,
          getText(R.string.all_button_yes), getText(R.string.all_button_no), dialogClickListener);

      dialog.setCancelable(false);
    }
  }

  @Override
  public void showExtendParkingQuestion(int totalPrice) {
    // The total price goes back unchanged with the yes or no decision.
    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
      boolean shouldExtendParking;
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          shouldExtendParking = true;
          break;
        case DialogInterface.BUTTON_NEGATIVE:
        default:
          shouldExtendParking = false;
          break;
      }
      presenter.confirmExtendParking(shouldExtendParking, totalPrice);
    };

    VagoDialog dialog = VagoDialog.showQuestion(requireContext(), null,
        getText(R.string.menu_message_extend_parking),
        getText(R.string.all_button_yes), getText(R.string.all_button_no), dialogClickListener);

    // Not cancellable, so the extension decision always reaches the presenter.
    dialog.setCancelable(false);
  }

  @Override
  public void showDialogMaximumParkingTimeReached() {
    // Without an AppCompat activity the warning is skipped silently.
    AppCompatActivity activity = getAppCompatActivity();

    if (activity == null) {
      return;
    }

    VagoDialog.showInfo(activity,
        getString(R.string.all_message_warning_title),
        getString(R.string.menu_error_maximum_time),
        null, (dialog, which) -> {

        }
    );
  }

  @Override
  public void showFinishParkingQuestion() {
    // Any button other than positive is passed on as "do not finish".
    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
      boolean finishParking;
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          finishParking = true;
          break;
        case DialogInterface.BUTTON_NEGATIVE:
        default:
          finishParking = false;
          break;
      }
      presenter.confirmFinishParking(finishParking);
    };

    VagoDialog dialog = VagoDialog.showQuestion(requireContext(), null,
        getText(R.string.menu_message_finish_parking),
        getText(R.string.all_button_yes), getText(R.string.all_button_no), dialogClickListener);

    dialog.setCancelable(false);
  }

  @Override
  public void hideControls() {
    // The guard skips setPosition's side effects (extension reset, animation and title swap) when
    // the panel is already in the requested position.
    if (binding.getPosition() != Position.NONE) {
      setPosition(Position.NONE);
    }
  }

  @Override
  public void showControls() {
    if (binding.getPosition() != Position.CONTROLS) {
      setPosition(Position.CONTROLS);
    }
  }

  @Override
  public void updateUserCredits(float credits) {
    // The credits subtitle is shown only while CONTROLS is open, which matches what setPosition
    // shows.
    if (binding.getPosition() == Position.CONTROLS) {
      MainActivity mainActivity = (MainActivity) getAppCompatActivity();
      mainActivity.setSubtitle(LocalizedFormatter.getInstance().formatCurrency(credits));
    }
  }

  @Override
  public void notifyParkingStarted() {
    // Start, extend and finish each send this same explicit broadcast.
    Intent intent = ContextExtensionsKt.explicitIntent(requireContext(), "com.belrotia.intent.SEARCH_PARKING");
    requireContext().sendBroadcast(intent);
  }

  @Override
  public void notifyParkingExtended() {
    Intent intent = ContextExtensionsKt.explicitIntent(requireContext(), "com.belrotia.intent.SEARCH_PARKING");
    requireContext().sendBroadcast(intent);
  }

  @Override
  public void notifyParkingFinished() {
    Intent intent = ContextExtensionsKt.explicitIntent(requireContext(), "com.belrotia.intent.SEARCH_PARKING");
    requireContext().sendBroadcast(intent);
  }

  @Override
  public void showTutorial() {
    // getParentFragmentManager throws when the fragment is not attached, so the method returns
    // early in that case.
    if (!isAdded()) {
      return;
    }
    // Added over the activity's content view; the last argument is false.
    FragmentTransactionHelper.addFragment(getParentFragmentManager(), android.R.id.content,
        TutorialFragment.newInstance(), false
    );
  }

  @Override
  public void mockControls() {
    // Plays a 500 ms demo: progress goes 0 to 50 of 100, price 0 to 10, and time 0 to one hour.
    // Halfway, fraction 0.5 gives price 5, time "00:30:00" and progress 25; the animated value
    // overwrites the 30 minutes that updateCurrentTime had set.
    binding.currentProgress.setMax(100);
    ValueAnimator animator = ValueAnimator.ofInt(0, 50);
    animator.addUpdateListener(animation -> {
      updatePricePaid(animation.getAnimatedFraction() * 10f);
      updateCurrentTime((long) (3600000 * animation.getAnimatedFraction()));
      binding.currentProgress.setProgress((Integer) animation.getAnimatedValue());
    });
    animator.setDuration(500L);
    animator.start();
  }

  @Override
  public void unlockControls() {
    // Zeroes the price and time left by the demo; updateCurrentTime(0) also resets the progress.
    updatePricePaid(0f);
    updateCurrentTime(0L);
  }

  @Override
  public void showRefundMessage(float refund, float updatedBalance) {
    // The credit label string is used both in the balance line and in the refund message.
    String credits = getString(R.string.all_credit);
    final VagoDialog dialog = new VagoDialog(requireContext());

    final DialogParkingRefundBinding dialogBinding = DialogParkingRefundBinding.inflate(
        LayoutInflater.from(requireContext()), null, false
    );

    dialogBinding.refund.setText(
        getString(R.string.all_refunded_amount, LocalizedFormatter.getInstance().formatCurrency(refund))
    );

    dialogBinding.balance.setText(
        getString(
            R.string.all_updated_balance,
            getString(R.string.all_credit),
            LocalizedFormatter.getInstance().formatCurrency(updatedBalance)
        )
    );

    dialogBinding.txtMessageDialogParkingRefund.setText(
        getString(R.string.credits_message_refund_credits, credits)
    );

    // These buttons are not null-checked here; OK closes the dialog and the negative button is
    // hidden.
    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setText(android.R.string.ok);

    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setVisibility(View.GONE);

    dialog.setOnClickListener((dialog1, which) -> dialog.dismiss());
    dialog.setContentView(dialogBinding.getRoot());
    dialog.show();

    // Play a coin sound for the refund
    MediaPlayer.create(requireContext(), R.raw.sound_coin).start();
  }

  /**
   * Called from the layout; the position argument is the current one, and the toggle is decided
   * from it.
   */
  public void onClickMenu(View view, Position position) {
    ParkingControlsFragment.this.binding.setIsActive(
        ParkingControlsFragment.this.binding.getIsActive());
    // An open menu closes to NONE; any other position opens the menu.
    ParkingControlsFragment.this.setPosition(
        position == Position.MENU ? Position.NONE : Position.MENU);
  }

  /**
   * Opens the sector-based session screen, or asks for a vehicle first.
   */
  private void navigateToParkingSession(City city) {
    AppCompatActivity activity = getAppCompatActivity();

    // Without a city or activity there is nothing to open.
    if (city == null || activity == null) {
      // Has not city or activity to navigate
      return;
    }
    // A null or empty vehicle list shows a dialog that leads to My Vehicles instead of the session
    // screen.
    if (presenter.getVehicles() == null || presenter.getVehicles().isEmpty()) {
      showAddVehicleBeforeParkingDialog();
    } else {
      startActivity(ParkingSessionActivity.Companion.createIntent(activity, presenter.getVehicles(),city));
    }
  }

  private void navigateToExtendParking() {
    // Asks the current user to refresh in the background before the status screen opens.
    User currentUser = userRepository.getCurrentUser();
    if (currentUser != null) {
      currentUser.fetchInBackground();
    }

    // Without a session there is nothing to show.
    if (presenter.getParkingSession() == null) {
      return;
    }
    // Adds the status fragment over the content with a back stack entry, so pressing back removes
    // it.
    getAppCompatActivity().getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.fade_in, R.anim.fade_out)
        .addToBackStack("tag_parking_session_status")
        .add(android.R.id.content, ParkingSessionStatusFragment.newInstance(presenter.getParkingSession()),
            "tag_parking_session_status"
        ).commit();
  }

  @Override
  public void executeValidationsToParking(City city, Position newPosition) {
    binding.setIsActive(binding.getIsActive());

    int progress = binding.currentProgress.getProgress();
    Parking parkingSession = presenter.getParkingSession();

    // A sectored city with no active parking always goes to the parking session screen.
    if (city.hasSector() && !presenter.isParkingActive()) {
      // Cities with sectors start parking through the parking session screen
      navigateToParkingSession(city);

    } else {
      // Uses the active session's vacancy, or EMPTY_VACANCY when there is no session.
      Vacancy vacancy = Parking.isNullOrEmpty(parkingSession) ?
          Vacancy.EMPTY_VACANCY :
          parkingSession.getVacancy();
      // An active session in a sectored city with a sector opens the status screen instead of the
      // seek bar controls.
      if (!Vacancy.isNullOrEmpty(vacancy) && vacancy.getCity().hasSector() &&
          vacancy.getSector() != null) {
        navigateToExtendParking();

      } else if (binding.getVacancy() == null && progress <= 0) {
        presenter.findForStandardParkingSpot();

      } else if (newPosition == Position.CONTROLS) {
        // Active session: non-refundable hides the panel, refundable with no extension finishes,
        // and an allowed extension is sent as the difference; for example, progress 75 minus
        // secondary 30 extends by 45.
        if (binding.getIsActive()) {
          // Validate click actions when has an active parking
          if (!binding.getAllowsParkingRefund()) {
            setPosition(Position.NONE);
          } else if (!binding.getIsExtendingSession()) {
            presenter.onClickFinishParking();
          } else if (!validateTimeFractionToParking()) {
            int extendingTime = binding.currentProgress.getProgress() -
                binding.currentProgress.getSecondaryProgress();
            presenter.onClickExtendParking(extendingTime);
          }
        } else if (!validateTimeFractionToParking()) {
          if (progress <= 0) {
            setPosition(Position.NONE);
          } else {
            presenter.onClickStartParking(presenter.getVehicle(), progress);
          }
        }
      } else {
        // From any other position the first tap only opens the controls, and a second tap acts.
        setPosition(Position.CONTROLS);
      }
    }
  }

  public void onClickTimer(View view, Position position) {
    // Asks the presenter for the city and passes the target position along.
    presenter.fetchCity(position);
  }

  /**
   * Returns true when the selected fraction is rejected, after showing the warning, so callers go
   * ahead only on false.
   */
  private boolean validateTimeFractionToParking() {
    if (!binding.currentProgress.isTimeFractionSelectedAllowedToParking()) {
      showTimeFractionNotAllowedDialog();
      return true;
    }
    return false;
  }

  private void showTimeFractionNotAllowedDialog() {
    // The start button is enabled again, so the user can pick another time and retry.
    enableStartButton();
    showInfoDialog(R.string.all_message_warning_title, R.string.parking_controls_message_time_fraction_not_allowed);
  }

  /**
   * Keeps the timer text on the start button while an active, non-refundable session is shown,
   * since executing the pending bindings may overwrite it.
   */
  private void ensureTimerTextDuringControlsTransition() {
    // The text is captured before executePendingBindings; read afterwards, it would already be the
    // rebound value.
    String timerText = binding.start.getText().toString();
    if (binding.getIsActive() && !binding.getAllowsParkingRefund()) {
      binding.executePendingBindings();
      // Restore timer text after the pending bindings ran
      binding.start.setText(timerText);
    }
  }

  /**
   * Each menu handler closes the panel first and then hands the click to the presenter.
   */
  public void onClickFavorite(View view) {
    setPosition(Position.NONE);
    presenter.onClickFavorite();
  }

  public void onClickMap() {
    setPosition(Position.NONE);
    presenter.onClickMap();
  }

  public void onClickCredits() {
    setPosition(Position.NONE);
    presenter.onClickCredits();
  }

  public void onClickHistory() {
    setPosition(Position.NONE);
    presenter.onClickHistory();
  }

  public void onClickNotifications() {
    setPosition(Position.NONE);
    presenter.onClickNotifications();
  }

  public void onClickAbout() {
    setPosition(Position.NONE);
    presenter.onClickAbout();
  }

  public void onClickSearch() {
    setPosition(Position.NONE);
    presenter.onClickSearch();
  }

  public void onClickAccount() {
    setPosition(Position.NONE);
    presenter.onClickAccount();
  }

  public Position getPosition() {
    return binding.getPosition();
  }

  public void setPosition(Position position) {
    binding.setPosition(position);

    // Every position change cancels an extension in progress and resets its labels.
    clearExtendingSession();

    animateInformation();

    String creditsTitle = getString(R.string.credits_title);

    MainActivity mainActivity = ((MainActivity) getAppCompatActivity());
    // Without a MainActivity, the title, the delayed vacancy clear and the timer-text guard are
    // all skipped; the binding and animation changes above still apply.
    if (mainActivity == null) {
      return;
    }
    // The title is saved only when it is not already the credits title, so opening CONTROLS twice
    // never stores the credits title as the one to restore.
    if (!creditsTitle.equals(mainActivity.getTitle().toString())) {
      ActionBar supportActionBar = mainActivity.getSupportActionBar();
      // The action bar title is preferred, and the activity title is used when there is no action
      // bar title.
      this.lastTitle = supportActionBar != null && supportActionBar.getTitle() != null ?
          supportActionBar.getTitle() :
          mainActivity.getTitle();
    }
    if (position == Position.CONTROLS) {
      mainActivity.setTitle(creditsTitle);

      // getCurrentUser is not null-checked on this path.
      mainActivity.setSubtitle(
          LocalizedFormatter.getInstance().formatCurrency(userRepository.getCurrentUser().getCredits())
      );
    } else {
      mainActivity.setSubtitle(null);
      mainActivity.setTitle(lastTitle);
    }

    // The 400 ms delay matches the fade in animateInformation; the vacancy is cleared only if the
    // panel is still in NONE when the delay ends, so reopening it sooner keeps the spot.
    if (position == Position.NONE && !binding.getIsActive()) {
      // Clear the selected vacancy once the hide animation is over
      new Handler().postDelayed(() -> {
        if (binding.getPosition() == Position.NONE) {
          binding.setVacancy(null);
          binding.setAllowsParkingRefund(true);
        }
      }, 400);
    }

    // Runs last, after the binding changes above, so the timer text survives them.
    ensureTimerTextDuringControlsTransition();
  }

  public void showFavoritesButton() {
    binding.favorite.setVisibility(View.VISIBLE);
  }

  public void hideFavoritesButton() {
    binding.favorite.setVisibility(View.GONE);
  }

  /**
   * An extension request takes priority over a finish request; a missing extra reads as 0 or
   * false, so nothing happens.
   */
  private void verifyForNotificationActions() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      Intent startIntent = activity.getIntent();
      Bundle bundle = startIntent.getExtras();
      if (bundle != null) {
        int timeToExtend = bundle.getInt(EXTRA_TIME_TO_EXTEND);
        if (timeToExtend > 0) {
          // The extra is removed before the presenter is called, so the next setParkingActive call
          // will not repeat the action.
          startIntent.removeExtra(EXTRA_TIME_TO_EXTEND);
          presenter.onClickExtendParking(timeToExtend);
        } else if (bundle.getBoolean(EXTRA_FINISH_PARKING)) {
          startIntent.removeExtra(EXTRA_FINISH_PARKING);
          presenter.onClickFinishParking();
        }
      }
    }
  }

  private void verifyForStarParkingIntent() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      Intent startIntent = activity.getIntent();
      Bundle bundle = startIntent.getExtras();
      if (bundle != null) {
        int timeToStart = bundle.getInt(EXTRA_TIME_TO_START);
        String vacancyID = bundle.getString(EXTRA_VACANCY_ID_TO_START);
        String vehicleID = bundle.getString(EXTRA_VEHICLE_ID_TO_START);

        // All four conditions must hold: the flag set, a positive time, and non-empty vacancy and
        // vehicle ids; otherwise the extras stay on the intent.
        if (bundle.getBoolean(EXTRA_START_PARKING) && timeToStart > 0 &&
            !TextUtils.isEmpty(vacancyID) && !TextUtils.isEmpty(vehicleID)) {
          startIntent.removeExtra(EXTRA_START_PARKING);
          startIntent.removeExtra(EXTRA_TIME_TO_START);
          startIntent.removeExtra(EXTRA_VEHICLE_ID_TO_START);
          startIntent.removeExtra(EXTRA_VACANCY_ID_TO_START);
          // The extras are cleared before the presenter is called, so the request is used once.
          presenter.tryStartParkingFromWidget(vacancyID, vehicleID, timeToStart);
        }
      }
    }
  }

  /**
   * Example: 3,725,000 ms gives 1 h, then 2 min, then 5 s, shown as "01:02:05". Hours do not wrap
   * at 24, so 90,000,000 shows "25:00:00", and milliseconds are truncated.
   */
  private String getTimeFormatted(long millis) {
    long hours = TimeUnit.MILLISECONDS.toHours(millis);
    millis -= TimeUnit.HOURS.toMillis(hours);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
    millis -= TimeUnit.MINUTES.toMillis(minutes);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
  }

  /**
   * Fades the panel in or out over 400 ms; visibility is set at the end from the position at that
   * moment, so a change made during the fade decides the result.
   */
  private void animateInformation() {
    binding.information.animate()
        .alpha(binding.getPosition() == Position.CONTROLS ?
            1.0f :
            0.f)
        .setDuration(400L)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            binding.information.setVisibility(
                binding.getPosition() == Position.CONTROLS ?
                    View.VISIBLE :
                    View.GONE);
          }
        });
  }
  /**
   * A cancellable dialog with only the positive button showing; pressing it runs an empty
   * listener.
   */
  private void showInfoDialog(int titleRes, int messageRes) {
    final VagoDialog dialog = new VagoDialog(getAppCompatActivity());
    dialog.setCancelable(true);
    dialog.setTitle(titleRes);
    dialog.setMessage(messageRes);

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setText(R.string.all_button_got_it);

    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setVisibility(View.GONE);

    dialog.setOnClickListener((dialog1, which) -> {

    });
    dialog.show();
  }

  @Override
  public void setTimeStatusColor(int color) {
    // color is a resource id, resolved here and applied to both the status label and the time
    // label.
    binding.timeStatus.setTextColor(getResources().getColor(color));
    binding.currentTime.setTextColor(getResources().getColor(color));
  }

  @Override
  public void setTimeStatusVisibility(int visibility) {
    binding.timeStatus.setVisibility(visibility);
  }

  @Override
  public void setTimeStatusAsTolerance() {
    // The label is made visible before its text and color are set.
    setTimeStatusVisibility(View.VISIBLE);
    binding.timeStatus.setText(getString(R.string.map_label_tolerance));
    setTimeStatusColor(R.color.control_tolerance);
  }

  @Override
  public void setTimeStatusAsBonus() {
    setTimeStatusVisibility(View.VISIBLE);
    binding.timeStatus.setText(getString(R.string.map_label_bonus));
    setTimeStatusColor(R.color.control_bonus);
  }

  @Override
  public void disableStartButton() {
    binding.start.setEnabled(false);
  }

  @Override
  public void enableStartButton() {
    binding.start.setEnabled(true);
  }

  @Override
  public void selectCorrectParkedVehicle(String vehicleId, List<Vehicle> vehicles) {
    // vehicleId is compared with each plate and the first match is bound; with no match the bound
    // vehicle stays as it was.
    for (int i = 0; i < vehicles.size(); i++) {
      Vehicle vehicle = vehicles.get(i);
      if (vehicleId.equals(vehicle.getPlate())) {
        binding.setVehicle(vehicle);
        break;
      }
    }
  }

  @Override
  public void updateVehicle(Vehicle vehicle) {
    // The spot stays chosen when the same vehicle is posted again.
    Vehicle current = binding.getVehicle();
    // A vehicle with a different object id, or null on either side, clears the chosen spot.
    if (vehicle == null || current == null || !vehicle.getObjectId().equals(current.getObjectId())) {
      clearCurrentParkingSpot();
    }
    // An empty or null vehicle is cleared in both the binding and the presenter, so the two stay
    // in agreement.
    if (Vehicle.isNullOrEmpty(vehicle)) {
      binding.setVehicle(null);
      presenter.setVehicle(null);
    } else {
      binding.setVehicle(vehicle);
    }
  }

  @Override
  public void showAddVehicleBeforeParkingDialog() {
    // Not cancellable, so the only way out is the button, which opens My Vehicles.
    final VagoDialog dialog = new VagoDialog(getAppCompatActivity());
    dialog.setCancelable(false);
    dialog.setTitle(R.string.all_message_warning_title);
    dialog.setMessage(R.string.menu_message_add_vehicle_before_parking);

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setText(R.string.all_button_got_it);

    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setVisibility(View.GONE);

    dialog.setOnClickListener((dialog1, which) -> navigateToMyVehicles());
    dialog.show();
  }

  @Override
  public void showSelectAParkingSpotDialog() {
    // Not cancellable; the single button runs an empty listener.
    final VagoDialog dialog = new VagoDialog(getAppCompatActivity());
    dialog.setCancelable(false);
    dialog.setTitle(R.string.all_message_warning_title);
    dialog.setMessage(R.string.menu_message_select_parking_lot);

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setText(R.string.all_button_got_it);

    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setVisibility(View.GONE);

    dialog.setOnClickListener((dialog1, which) -> {

    });
    dialog.show();
  }

  @Override
  public void navigateToMyVehicles() {
    // Without an AppCompat activity there is nothing to start from.
    if (getAppCompatActivity() == null) {
      return;
    }
    startActivity(MyVehiclesActivity.createIntent(getAppCompatActivity()));
  }

  @Override
  public void onCityChanged(City city) {
    // The search bar is hidden for sectored cities and shown otherwise, including when city is
    // null.
    binding.txtParkingcontrolsSearchbar.setVisibility(city != null && city.hasSector()
        ? View.GONE : View.VISIBLE);
  }

}
