/*
 * Lists Vehicle rows in a bottom sheet through ListAdapter. Every holder gets the same onClickItem
 * callback, which takes a Drawable along with the Vehicle, so the caller receives both from the
 * tapped row.
 */
package com.belrotia.presentation.myvehicles.bottomsheet

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrotia.databinding.ItemVehicleBottomSheetDialogBinding
import com.belrotia.models.Vehicle

class BottomSheetMyVehiclesAdapter(
  private val onClickItem: (Drawable, Vehicle) -> Unit
) : ListAdapter<Vehicle, BottomSheetMyVehiclesViewHolder>(DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetMyVehiclesViewHolder =
    BottomSheetMyVehiclesViewHolder(
      ItemVehicleBottomSheetDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onClickItem
    )

  override fun onBindViewHolder(holder: BottomSheetMyVehiclesViewHolder, position: Int) {
    holder.onBind(getItem(position))
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Vehicle>() {
      // Uses the same objectId identity as MyVehiclesAdapter, so one vehicle maps to one row in
      // both lists.
      override fun areItemsTheSame(oldItem: Vehicle, newItem: Vehicle) = oldItem.objectId == newItem.objectId

      override fun areContentsTheSame(oldItem: Vehicle, newItem: Vehicle) = oldItem == newItem
    }
  }
}
