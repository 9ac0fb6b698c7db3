/*
 * Binds a VehicleError to a row that shows its plate with a fixed description string taken from
 * resources.
 */
package com.belrotia.presentation.vehicledebts.debts

import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.ItemVehicleDebtsWithErrorBinding
import com.belrotia.domain.model.vehicle.VehicleError

internal class VehicleDebtsWithErrorViewHolder(
    private val binding: ItemVehicleDebtsWithErrorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(vehicleWithErrorPlate: VehicleError) {
        binding.root.context.apply {
            binding.txtVehicleDebtsWithErrorPlate.text = vehicleWithErrorPlate.plate
            // The description ignores the error itself, so every error row shows the same text.
            binding.txtVehicleDebtsWithErrorError.text = getString(
                R.string.vehicle_debts_label_vehicle_with_errors_description
            )
        }
    }
}
