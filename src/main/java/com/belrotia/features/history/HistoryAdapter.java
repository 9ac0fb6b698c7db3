/*
 * Lists one month of parking sessions; each row can expand to show its transactions. setParkings
 * replaces the sessions and creates one closed BindableBoolean per session, so every newly set
 * month starts with all rows collapsed; the row layout reads that flag through data binding. Each
 * bind fills in the address, vehicle and payment origin, and the date, times and duration when
 * both ends are known. It then rebuilds the transaction rows inside the refill container,
 * inflating one RefillContentBinding per transaction and binding it through TransactionViewHolder.
 */
package com.belrotia.features.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.quabenix.shared.databinding.BindableBoolean;

import com.belrotia.R;
import com.belrotia.app.Constants;
import com.belrotia.data.payment.OriginPaymentBalance;
import com.belrotia.databinding.ItemHistoryBinding;
import com.belrotia.databinding.RefillContentBinding;
import com.belrotia.features.credit.consult_extract.TransactionViewHolder;
import com.belrotia.helpers.CalendarHelper;
import com.belrotia.models.Parking;
import com.belrotia.models.Transaction;
import com.belrotia.models.Vacancy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parking sessions of one month; a tap on a row opens it and shows its payments and refunds.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private final List<Parking> parkings = new ArrayList<>();
    // One open/closed state per row, kept here so it survives view recycling.
    private final List<BindableBoolean> openedStates = new ArrayList<>();

    public void setParkings(List<Parking> parkings) {
        this.parkings.clear();
        this.parkings.addAll(parkings);
        // This list must stay the same size as parkings, because onBindViewHolder indexes both by
        // position.
        openedStates.clear();
        for (int i = 0; i < parkings.size(); i++) {
            openedStates.add(new BindableBoolean(false));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(parkings.get(position), openedStates.get(position));
    }

    @Override
    public int getItemCount() {
        return parkings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHistoryBinding binding;
        // Views the layout itself puts in the refill area; the transaction rows come after them.
        private final int refillLayoutChildCount;

        public ViewHolder(ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read once in the constructor, before any transaction rows have been added, so it
            // counts only the layout's own children.
            this.refillLayoutChildCount = binding.refill.getChildCount();
        }

        public void bind(Parking parking, BindableBoolean isOpened) {
            Context context = itemView.getContext();
            Vacancy vacancy = parking.getVacancy();
            Date startedAt = parking.getStartedAt();
            // A session without an end time uses its estimated end, so the times and duration show
            // the expected end.
            Date endedAt = parking.getEndsAt() != null ? parking.getEndsAt() : parking.getEstimatedEnd();

            binding.setIsOpened(isOpened);

            // The address is preferred and the vacancy name is the fallback. A missing vacancy
            // sets the text to null.
            binding.street.setText(vacancy == null ? null
                    : vacancy.getAddress() != null ? vacancy.getAddress() : vacancy.getName());
            // Example: plate ABC1234 with model Sedan shows "ABC1234 - Sedan". Without a model
            // only the plate is shown.
            binding.car.setText(parking.getVehicleModel() == null ? parking.getVehiclePlate()
                    : parking.getVehiclePlate() + " - " + parking.getVehicleModel());
            // Compared by enum name because the session stores the origin as a string. Any other
            // value, null included, shows the credits label.
            binding.originPayment.setText(OriginPaymentBalance.CASHBACK.name().equals(parking.getOriginPaymentBalance())
                    ? R.string.all_cashback : R.string.history_label_credits);

            if (startedAt != null && endedAt != null) {
                binding.day.setText(CalendarHelper.getFormattedDate(startedAt, "dd"));
                binding.date.setText(context.getString(R.string.history_label_date) + ": "
                        + CalendarHelper.getFormattedDate(startedAt, "dd/MM/yyyy"));
                binding.time.setText(context.getString(R.string.history_label_start_end) + ": "
                        + CalendarHelper.getFormattedDate(startedAt, "HH:mm") + " - "
                        + CalendarHelper.getFormattedDate(endedAt, "HH:mm"));
                binding.duration.setText(context.getString(R.string.history_label_duration) + ": "
                        + Constants.simpleFormatTime(Math.max(0, endedAt.getTime() - startedAt.getTime())));
            }

            // Removes the transaction rows a previous bind added to this recycled holder and keeps
            // the layout's own children. For example, with 2 own children and 5 in total, the 3
            // starting at index 2 are removed.
            binding.refill.removeViews(refillLayoutChildCount, binding.refill.getChildCount() - refillLayoutChildCount);
            List<Transaction> transactions = parking.getTransactions();
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < transactions.size(); i++) {
                // With attachToParent set to true, each row is appended to the refill container in
                // order, after the layout's own children.
                RefillContentBinding refillContentBinding = RefillContentBinding.inflate(inflater, binding.refill, true);
                // The row colours are made for a light background, unlike the opened row's.
                refillContentBinding.getRoot().setBackgroundResource(R.color.white);
                // The row's index and the total number of transactions are passed along with the
                // transaction.
                new TransactionViewHolder(refillContentBinding).bind(transactions.get(i), i, transactions.size());
            }

            // The opened state and the other bindings are applied now, so a recycled row does not
            // show the previous session's state.
            binding.executePendingBindings();
        }
    }
}
