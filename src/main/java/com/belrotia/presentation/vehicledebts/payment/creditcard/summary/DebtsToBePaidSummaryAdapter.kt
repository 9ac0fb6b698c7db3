/*
 * Read-only summary of ItemVehicleDebtsToBePaidUiModel entries through ListAdapter. Holders get no
 * listener, and each submitted list is diffed against the shown one so only the rows that changed
 * are redrawn.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrotia.databinding.ItemDebtToBePaidSummaryBinding

class DebtsToBePaidSummaryAdapter :
    ListAdapter<ItemVehicleDebtsToBePaidUiModel, DebtsToBePaidSummaryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtsToBePaidSummaryViewHolder {
        return DebtsToBePaidSummaryViewHolder(
            ItemDebtToBePaidSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DebtsToBePaidSummaryViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemVehicleDebtsToBePaidUiModel>() {
            // Keyed by invoiceCode like VehicleDebtsAdapter, so a debt keeps the same identity in
            // the debts list and in this summary.
            override fun areItemsTheSame(
                oldItem: ItemVehicleDebtsToBePaidUiModel,
                newItem: ItemVehicleDebtsToBePaidUiModel
            ) = oldItem.invoiceCode == newItem.invoiceCode

            // An entry equal to its old version is not rebound.
            override fun areContentsTheSame(
                oldItem: ItemVehicleDebtsToBePaidUiModel,
                newItem: ItemVehicleDebtsToBePaidUiModel
            ) = oldItem == newItem
        }
    }
}
