/*
 * Binds one vehicle row: it picks a car or motorcycle image whose color cycles by list position,
 * then sets the vehicle and the delete listener on the item layout.
 */
package com.belrotia.presentation.myvehicles

import androidx.recyclerview.widget.RecyclerView
import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.R
import com.belrotia.databinding.ItemMyVehicleBinding
import com.belrotia.models.Vehicle

class MyVehiclesViewHolder(private val binding: ItemMyVehicleBinding,
                           private val deleteOnClickListener: OnClickListener<Vehicle>):
        RecyclerView.ViewHolder(binding.root) {

    fun onBind(vehicle: Vehicle) {
        // Sets the correct image on the item being bound
        val resId: Int
        // Colors repeat every three rows. For example, position 4 gives 1 (green) and position 6
        // gives 0 (orange). A position of -1 gives -1, which falls to the blue branch.
        val position = adapterPosition % 3
        // Any type other than the CAR string gets the motorcycle images.
        if (vehicle.type == Vehicle.Type.CAR.toString()) {
            resId = when (position) {
                0 -> R.drawable.img_orange_car
                1 -> R.drawable.img_green_car
                else -> R.drawable.img_blue_car
            }
        } else {
            resId = when (position) {
                0 -> R.drawable.img_orange_motorcyble
                1 -> R.drawable.img_green_motorcycle
                else -> R.drawable.img_blue_motorcycle
            }
        }
        binding.imagemviewItemVehicle.setImageResource(resId)
        binding.myVehicle = vehicle
        binding.deleteListener = deleteOnClickListener
        // The bindings are applied right away so the recycled row shows the new vehicle before it
        // is drawn.
        binding.executePendingBindings()
    }

}
