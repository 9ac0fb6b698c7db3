/*
 * Read-only list of VehicleError entries. Holders get no listener, and ListAdapter diffs each new
 * list against the shown one off the main thread, updating only the rows that changed.
 */
package com.belrotia.presentation.vehicledebts.debts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrotia.databinding.ItemVehicleDebtsWithErrorBinding
import com.belrotia.domain.model.vehicle.VehicleError

internal class VehicleDebtsWithErrorAdapter :
    ListAdapter<VehicleError, VehicleDebtsWithErrorViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleDebtsWithErrorViewHolder {
        return VehicleDebtsWithErrorViewHolder(
            ItemVehicleDebtsWithErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: VehicleDebtsWithErrorViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VehicleError>() {
            // Entries are matched by plate, one row per vehicle; a new error for the same plate
            // rebinds that row instead of adding one.
            override fun areItemsTheSame(oldItem: VehicleError, newItem: VehicleError) =
                oldItem.plate == newItem.plate

            override fun areContentsTheSame(oldItem: VehicleError, newItem: VehicleError) = oldItem == newItem
        }
    }
}
