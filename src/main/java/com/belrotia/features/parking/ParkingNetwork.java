/*
 * Starts, extends and finishes a parking session. Each method sets fields on the Parking object,
 * saves it in the background, and then keeps NotificationWorker's scheduled work in line with the
 * saved state. Notification work changes only after a successful save. The optional callback then
 * receives the save error, or null.
 */
package com.belrotia.features.parking;

import com.parse.SaveCallback;
import com.belrotia.data.payment.OriginPaymentBalance;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.parking.notification.NotificationWorker;
import com.belrotia.managers.ClockWrapper;
import com.belrotia.models.Parking;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ParkingNetwork {

    private ParkingNetwork() { }

    public static void startParking(
            Parking parking,
            int minutes,
            OriginPaymentBalance originPaymentBalance,
            SaveCallback callback
    ) {
        UserRepository repository = new UserDataSource();

        // The clock is read once so the start and the estimated end share one base; for example,
        // 60 minutes gives an end of start + 3,600,000 ms.
        long currentTime = ClockWrapper.currentTimeMillis();

        parking.setUser(repository.getCurrentUser());
        parking.setStartedAt(new Date(currentTime));
        parking.setStatus(Parking.Status.ACTIVE);
        parking.setEstimatedEnd(new Date(currentTime + TimeUnit.MINUTES.toMillis(minutes)));
        // The balance origin is stored as its enum constant name.
        parking.setOriginPaymentBalance(originPaymentBalance.name());
        parking.saveInBackground((SaveCallback) e -> {
            if (e == null) {
                NotificationWorker.scheduleWork(parking);
            }
            if (callback != null) {
                callback.done(e);
            }
        });
    }

    /**
     * Adds the minutes to the previous estimated end, not to the current time, so estimatedEnd
     * must already be set.
     */
    public static void extendParking(
            Parking parking,
            int minutes,
            SaveCallback callback
    ) {
        parking.setEstimatedEnd(new Date(parking.getEstimatedEnd().getTime() + TimeUnit.MINUTES.toMillis(minutes)));
        parking.saveInBackground((SaveCallback) e -> {
            if (e == null) {
                // Existing work is cancelled before rescheduling, so notifications tied to the old
                // end time do not fire.
                NotificationWorker.cancelAllWork();
                NotificationWorker.scheduleWork(parking);
            } else {
                // On a failed save, the local estimatedEnd returns to its last saved value, so a
                // retry starts from the stored end.
                parking.revert("estimatedEnd");
            }

            if (callback != null) {
                callback.done(e);
            }
        });
    }

    public static void finishParking(
            Parking parking,
            SaveCallback callback
    ) {
        // Notifications are cancelled only once the finished status has been saved.
        parking.setStatus(Parking.Status.FINISHED);
        parking.saveInBackground((SaveCallback) e -> {
            if (e == null) {
                NotificationWorker.cancelAllWork();
            }
            if (callback != null) {
                callback.done(e);
            }
        });
    }
}
