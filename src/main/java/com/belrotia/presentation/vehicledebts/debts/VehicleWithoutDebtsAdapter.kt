/*
 * Read-only ListAdapter of VehicleWithoutDebt entries, built like VehicleDebtsWithErrorAdapter.
 * Holders get no listener, and each submitted list is diffed against the shown one so only the
 * rows that changed are redrawn.
 */
package com.belrotia.presentation.vehicledebts.debts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrotia.databinding.ItemVehicleWithoutDebtsBinding
import com.belrotia.domain.model.vehicle.VehicleWithoutDebt

internal class VehicleWithoutDebtsAdapter :
    ListAdapter<VehicleWithoutDebt, VehicleWithoutDebtsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleWithoutDebtsViewHolder {
        return VehicleWithoutDebtsViewHolder(
            ItemVehicleWithoutDebtsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: VehicleWithoutDebtsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VehicleWithoutDebt>() {
            // Matched by plate, the same key VehicleDebtsWithErrorAdapter uses, so a vehicle keeps
            // one row as long as its plate is unchanged.
            override fun areItemsTheSame(oldItem: VehicleWithoutDebt, newItem: VehicleWithoutDebt) =
                oldItem.plate == newItem.plate

            override fun areContentsTheSame(oldItem: VehicleWithoutDebt, newItem: VehicleWithoutDebt) =
                oldItem == newItem
        }
    }
}
