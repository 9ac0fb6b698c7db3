/*
 * Binds a VehicleWithoutDebt to a row that shows its plate with a fixed description string taken
 * from resources.
 */
package com.belrotia.presentation.vehicledebts.debts

import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.ItemVehicleWithoutDebtsBinding
import com.belrotia.domain.model.vehicle.VehicleWithoutDebt

internal class VehicleWithoutDebtsViewHolder(
    private val binding: ItemVehicleWithoutDebtsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(vehicleWithoutDebt: VehicleWithoutDebt) {
        binding.root.context.apply {
            binding.txtVehicleDebtsWithoutDebtsPlate.text = vehicleWithoutDebt.plate
            // The description does not depend on the vehicle, so every row of this kind shows the
            // same text.
            binding.txtVehicleDebtsWithoutDebtsInfo.text = getString(
                R.string.vehicle_debts_label_vehicle_without_debts_description
            )
        }
    }
}
