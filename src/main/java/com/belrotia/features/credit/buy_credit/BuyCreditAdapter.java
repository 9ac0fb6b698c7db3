/*
 * Shows six fixed credit amounts as currency-formatted toggles and keeps one of them checked. The
 * checked position is kept in a static field, so every adapter instance shares it and it outlives
 * the view. Each view holder handles its own clicks, moves the selection and asks the adapter to
 * rebind the old and new cells; getValueSelected turns that position back into an amount.
 */
package com.belrotia.features.credit.buy_credit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.databinding.ItemCreditValueBinding;
import com.belrotia.presentation.util.LocalizedFormatter;

public class BuyCreditAdapter extends RecyclerView.Adapter<BuyCreditAdapter.ViewHolder> {

    /**
     * Amounts in whole currency units, indexed by grid position, so position 2 is 30.
     */
    private static final int[] CREDIT_BUY_VALUES = new int[]{20, 25, 30, 40, 50, 60};

    private LayoutInflater layoutInflater;
    /**
     * Index into CREDIT_BUY_VALUES; it starts at the first amount, 20.
     */
    private static int itemSelected = 0;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onCreateViewHolder inflates with this field, so the adapter must be attached to a
        // RecyclerView before any holder is created.
        this.layoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    @NonNull
    @Override
    public BuyCreditAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCreditValueBinding itemView = ItemCreditValueBinding.inflate(layoutInflater, parent, false);
        return new BuyCreditAdapter.ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyCreditAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(CREDIT_BUY_VALUES[position]);
    }

    @Override
    public int getItemCount() {
        return CREDIT_BUY_VALUES.length;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        layoutInflater = null;
    }

    public int getValueSelected() {
        // For example, after the third cell is clicked itemSelected is 2 and this returns 30.
        return CREDIT_BUY_VALUES[itemSelected];
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements OnToggleItemClickListener {
        private final BuyCreditAdapter adapter;
        private final ItemCreditValueBinding binding;

        public ViewHolder(@NonNull ItemCreditValueBinding binding, BuyCreditAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
            this.binding.setToggleListener(this);
        }

        public void bind(int value) {
            String amount = LocalizedFormatter.getInstance().formatCurrency(value);
            binding.value.setTextOn(amount);
            binding.value.setTextOff(amount);
            // The checked state comes from the shared selection on every bind, so a recycled
            // holder takes the current selection rather than its old state.
            binding.value.setChecked((itemSelected == getAdapterPosition()));
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // Notifying both the old and the new position rebinds each through bind, which
            // unchecks the first and checks the second.
            if (position != itemSelected) {
                adapter.notifyItemChanged(itemSelected);
                itemSelected = position;
                adapter.notifyItemChanged(itemSelected);
            } else {
                // A toggle flips itself when clicked, so checking it again keeps the current
                // choice from being turned off.
                binding.value.setChecked(true);
            }
        }
    }
}
