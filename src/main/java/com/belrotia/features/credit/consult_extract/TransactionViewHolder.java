/*
 * Binds one transaction row: value as currency, a short date, a source label chosen by transaction
 * type, a value color, and a timeline marker picked from the row's place in its month. The adapter
 * passes the child index and the month's size so the marker shapes can join consecutive rows into
 * one line.
 */
package com.belrotia.features.credit.consult_extract;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.belrotia.R;
import com.belrotia.databinding.RefillContentBinding;
import com.belrotia.domain.util.StringUtils;
import com.belrotia.models.Transaction;
import com.belrotia.presentation.util.LocalizedFormatter;

public class TransactionViewHolder extends ChildViewHolder {

    private final RefillContentBinding binding;

    public TransactionViewHolder(RefillContentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Transaction transaction, int position, int listSize) {
        binding.value.setText(LocalizedFormatter.getInstance().formatCurrency(transaction.getValue()));
        binding.date.setText(LocalizedFormatter.getInstance().formatStatementShortDate(transaction.getDate()));
        binding.from.setText(getFromText(transaction));

        // Parking payments get one color and every other type gets another.
        int colorResourceId = getValueColor(transaction);
        binding.value.setTextColor(ContextCompat.getColor(binding.value.getContext(), colorResourceId));
        setCorrectIndicator(position, listSize);
    }

    private int getValueColor(Transaction transaction) {
        return transaction.getType() == Transaction.Types.PARKING_PAYMENT
                ? R.color.tomato : R.color.midnightBlue;
    }

    @NonNull
    private String getFromText(Transaction transaction) {
        String from = itemView.getResources().getString(getFromByTransaction(transaction));
        // Only app credits get a suffix; every other type returns the plain label.
        if (transaction.getType() != Transaction.Types.APP_CREDIT) {
            return from;
        }

        // For app credits a PIX payment method adds " (PIX)"; otherwise a non-empty debit link
        // adds " (D)" and an absent or empty one adds " (C)".
        if ("PIX".equals(transaction.getPaymentMethod())) {
            return from + " (PIX)";
        }

        final String debitLink = StringUtils.stringOrEmpty(transaction.getDebitLink());
        return from + (debitLink.isEmpty() ? " (C)" : " (D)");
    }

    private int getFromByTransaction(Transaction transaction) {
        switch (transaction.getType()) {
            case APP_CREDIT:
                return R.string.credits_label_app_credits;
            case PARKING_PAYMENT:
                return R.string.credits_label_parking;
            case PARKING_REFUND:
                return R.string.credits_label_refund;
            case VENDOR_CREDIT:
                return R.string.credits_label_vendor_credit;
            case VENDOR_CARD_CREDIT:
                return R.string.credits_label_vendor_card_credit;
            case REVERSAL:
                return R.string.credits_label_reversal_vendor;
            // Any type not listed above falls back to the unknown label.
            default:
                return R.string.credits_label_unknown;
        }
    }

    private void setCorrectIndicator(int position,
                                     int listSize) {
        // Example: in a month of 3 rows, index 0 gets the first marker, 1 the center marker and 2
        // the last; a month of one row gets the single marker.
        if (listSize <= 1) {
            binding.marker.setImageResource(R.drawable.shape_single_refill_marker);
        } else if (position == 0) {
            binding.marker.setImageResource(R.drawable.shape_first_refill_marker);
        } else if (position == listSize - 1) {
            binding.marker.setImageResource(R.drawable.shape_last_refill_marker);
        } else {
            binding.marker.setImageResource(R.drawable.shape_center_refill_marker);
        }
    }
}
