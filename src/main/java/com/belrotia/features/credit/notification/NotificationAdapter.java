/*
 * Renders the user's parking notices as a plain RecyclerView list. setNotifications copies the
 * given notices into the adapter's own list and redraws every row. Each holder binds one notice to
 * the data-binding layout, together with paid and canceled flags derived from its status. The
 * presenter is handed to every row so the layout can route taps back to it.
 */
package com.belrotia.features.credit.notification;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.databinding.ItemNotificationBinding;
import com.belrotia.models.ParkingNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final NotificationPresenter presenter;
    private final List<ParkingNotification> notifications = new ArrayList<>();

    public NotificationAdapter(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public void setNotifications(List<ParkingNotification> notifications) {
        // Because the items are copied, later changes to the caller's list do not reach the
        // adapter until this method is called again. No diff is computed, so notifyDataSetChanged
        // redraws all rows.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(notifications.get(position), presenter);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNotificationBinding binding;

        public ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ParkingNotification notification, NotificationPresenter presenter) {
            ParkingNotification.Status status = notification.getStatus();
            binding.setNotification(notification);
            // Both flags are false for every other status, such as NOTIFIED or EXPIRED.
            binding.setIsPaid(status == ParkingNotification.Status.PAID);
            binding.setIsCanceled(status == ParkingNotification.Status.CANCELED);
            binding.setPresenter(presenter);
            // Bindings are applied now rather than on the next frame, so a recycled row does not
            // briefly show the previous notice.
            binding.executePendingBindings();
        }
    }
}
