/*
 * Draws one vehicle row with a coloured icon, model and plate, and handles taps on it. On a tap it
 * moves the adapter's shared selection index and notifies the old and new rows so their bind
 * redraws the highlight. It then passes the bound Vehicle to the listener.
 */
package com.belrotia.features.parkingsession.vehiclesrecyclerview

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.R
import com.belrotia.databinding.ItemParkingSessionVehicleBinding
import com.belrotia.models.Vehicle

class VehiclesViewHolder(
    private val binding: ItemParkingSessionVehicleBinding,
    private val onClickVehicle: OnClickVehicle,
    private val adapter: VehiclesAdapter
) : RecyclerView.ViewHolder(binding.root) {

    private var vehicle = ""

    fun onBind(vehicle: Vehicle) {
        binding.imgVehicle.setImageResource(setVehicleImage(vehicle))
        binding.llayout.setOnClickListener {
            if (adapterPosition != adapter.itemSelected) {
                adapter.notifyItemChanged(adapter.itemSelected)
                adapter.itemSelected = adapterPosition
                adapter.notifyItemChanged(adapter.itemSelected)
            } else binding.llayoutItemVehicle.isSelected = true

            // The lambda captures the Vehicle given to this onBind call, so each rebind installs a
            // listener for the new vehicle.
            onClickVehicle.onClickVehicle(vehicle)
        }

        // Recomputed on every bind because holders are reused for other positions.
        binding.llayoutItemVehicle.isSelected =
            adapter.itemSelected == adapterPosition

        binding.txtVehicleModel.text = vehicle.model
        binding.txtVehiclePlate.text = vehicle.plate

        this.vehicle = vehicle.model
    }

    // Cycles through three image colours by position
    private fun setVehicleImage(vehicle: Vehicle) : Int {
        // Colour follows position modulo 3: positions 0 and 3 get orange, 1 and 4 green, 2 and 5
        // blue.
        val mod = adapterPosition % 3
        // Any type string other than the CAR value falls through to the motorcycle images.
        return if (vehicle.type == Vehicle.Type.CAR.toString()) {
            if (mod == 0) {
                R.drawable.img_orange_car
            } else if (mod == 1) {
                R.drawable.img_green_car
            } else {
                R.drawable.img_blue_car
            }
        } else {
            if (mod == 0) {
                R.drawable.img_orange_motorcyble
            } else if (mod == 1) {
                R.drawable.img_green_motorcycle
            } else {
                R.drawable.img_blue_motorcycle
            }
        }
    }
}
