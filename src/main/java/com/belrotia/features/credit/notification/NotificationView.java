/*
 * Callbacks the notice list presenter makes: show the fetched notices, and open one notice's
 * detail.
 */
package com.belrotia.features.credit.notification;

import com.belrotia.arch.BaseView;
import com.belrotia.models.ParkingNotification;

import java.util.List;

public interface NotificationView extends BaseView {

    void showNotifications(List<ParkingNotification> notifications);

    void navigateToNotificationDetail(ParkingNotification notification);
}
