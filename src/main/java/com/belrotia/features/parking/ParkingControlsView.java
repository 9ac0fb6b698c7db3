/*
 * Defines what the parking controls screen must offer its presenter, on top of BaseView and
 * MenuNavigationCallback. The calls fall into four groups: confirmation prompts and dialogs,
 * display updates for time, price and credits, enabling or locking the controls, and tracking
 * whether a session is being extended. Every method is a void command except isExtendingSession.
 */
package com.belrotia.features.parking;

import com.belrotia.arch.BaseView;
import com.belrotia.features.shared.navigation.MenuNavigationCallback;
import com.belrotia.models.City;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.shared.SpecialParkingSpotType;

import java.util.List;

public interface ParkingControlsView extends BaseView, MenuNavigationCallback {

    /**
     * Receives the city and a ParkingControlsFragment.Position so the screen can run its checks
     * before parking starts.
     */
    void executeValidationsToParking(City city, ParkingControlsFragment.Position position);

    void showTutorial();

    void showControls();

    void hideControls();

    void disableStartButton();

    void enableStartButton();

    void navigateToMyVehicles();

    void showSelectAParkingSpotDialog();

    /**
     * initialValue is the amount the start prompt opens with.
     */
    void showStartParkingQuestion(Vehicle vehicle, int initialValue);

    void showExtendParkingQuestion(int initialValue);

    void showDeleteVehicleQuestion(Vehicle vehicle);

    void showFinishParkingQuestion();

    void showRefundMessage(float refund, float parkingPrice);

    /**
     * vehicleWarningId picks which warning is shown to the user.
     */
    void showNotNearToParkQuestion(Vehicle vehicle, int vehicleWarningId);

    /**
     * currentStep and type tell the screen which special-spot warning to show and at which step.
     */
    void showSpecialParkingSpotWarning(Vehicle vehicle, int currentStep, SpecialParkingSpotType type);

    void notifyParkingStarted();

    void notifyParkingExtended();

    void notifyParkingFinished();

    /**
     * The only query in the contract; every other member is a command.
     */
    boolean isExtendingSession();

    /**
     * Switches extension mode and passes the maximum and minimum times the user may add.
     */
    void setExtendingSession(boolean isExtendingSession, int maxTimeToExtend, int minTimeToExtend);

    void clearExtendingSession();

    void clearTimerCounter();

    /**
     * Gives the screen the total purchased time and the minimum time step, so it can mark the
     * steps on its control.
     */
    void markBreakPoints(int totalTimePurchased, int minTimeNeededToProcess, boolean isExtendingSession);

    void updateAdditionalPriceToPay(float additionalPricePaid);

    void updatePricePaid(float initialPricePaid);

    void updateUserCredits(float credits);

    void updateCurrentTime(long currentTime);

    void updateExtendingTime(long extendingTime);

    void setTimeStatusAsBonus();

    void setTimeStatusAsTolerance();

    void selectCorrectParkedVehicle(String vehicleId, List<Vehicle> vehicleList);

    /**
     * Shows the given vacancy with its current time and total purchased time.
     */
    void setCurrentParkingSpot(Vacancy vacancy, int currentTime, int totalTimePurchased);

    void clearCurrentParkingSpot();

    void mockControls();

    void showBuyCreditsQuestion();

    void setPricePaidVisibility(int visibility);

    void setTimeStatusColor(int color);

    void setTimeStatusVisibility(int visibility);

    void unlockControls();

    void showAddVehicleBeforeParkingDialog();

    void showDialogMaximumParkingTimeReached();

    void setParkingActive(boolean parkingActive);

    void updateVehicle(Vehicle vehicle);
}
