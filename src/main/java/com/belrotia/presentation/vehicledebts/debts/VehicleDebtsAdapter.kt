/*
 * Lists VehicleDebt entries through ListAdapter and gives each holder btnPayClickListener, through
 * which the holder reports the debt of its row. Each new list is diffed against the shown one and
 * only the rows that changed are rebound.
 */
package com.belrotia.presentation.vehicledebts.debts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrotia.databinding.ItemVehicleDebtBinding
import com.belrotia.domain.model.vehicle.VehicleDebt

internal class VehicleDebtsAdapter(
    private val btnPayClickListener: (VehicleDebt) -> Unit
) : ListAdapter<VehicleDebt, VehicleDebtsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleDebtsViewHolder {
        return VehicleDebtsViewHolder(
            ItemVehicleDebtBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            btnPayClickListener
        )
    }

    override fun onBindViewHolder(holder: VehicleDebtsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VehicleDebt>() {
            // invoiceCode identifies a row, so two debts sharing a code would be treated as the
            // same entry by the diff.
            override fun areItemsTheSame(oldItem: VehicleDebt, newItem: VehicleDebt) =
                oldItem.invoiceCode == newItem.invoiceCode

            override fun areContentsTheSame(oldItem: VehicleDebt, newItem: VehicleDebt) = oldItem == newItem
        }
    }
}
