/*
 * Binds one vehicle row: it picks an image by vehicle type and list position, fills in the model
 * and plate, and reports taps together with the image currently shown.
 */
package com.belrotia.presentation.myvehicles.bottomsheet

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.ItemVehicleBottomSheetDialogBinding
import com.belrotia.models.Vehicle

class BottomSheetMyVehiclesViewHolder(
  val binding: ItemVehicleBottomSheetDialogBinding,
  val onClickItem: (Drawable, Vehicle) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


  fun onBind(vehicle: Vehicle) = with(binding) {
    setVehicleImage(vehicle)
    txtItemVehicleBottomSheetModel.text = vehicle.model
    txtItemVehicleBottomSheetPlate.text = vehicle.plate
    root.setOnClickListener {
      // The drawable is read at tap time, so it is whatever setVehicleImage last set on this
      // holder.
      onClickItem(binding.imgItemVehicleBottomSheetDialog.drawable, vehicle)
    }
  }

  // Image colour cycles orange, green, blue by list position
  private fun setVehicleImage(vehicle: Vehicle) = with(binding) {
    // The colour index is adapterPosition modulo 3, so position 4 gives 1, green. With no position
    // (-1), the remainder is -1 and the else branch picks blue. Any type string other than the car
    // type gets a motorcycle image.
    val position = adapterPosition % 3
    if (vehicle.type == Vehicle.Type.CAR.toString()) {
      imgItemVehicleBottomSheetDialog.setImageResource(
        when (position) {
          0 -> R.drawable.img_orange_car
          1 -> R.drawable.img_green_car
          else -> {
            R.drawable.img_blue_car
          }
        }
      )
    } else {
      imgItemVehicleBottomSheetDialog.setImageResource(
        when (position) {
          0 -> R.drawable.img_orange_motorcyble
          1 -> R.drawable.img_green_motorcycle
          else -> {
            R.drawable.img_blue_motorcycle
          }
        }
      )
    }
  }
}
