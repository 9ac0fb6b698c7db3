/*
 * Shows Vehicle rows through ListAdapter and passes deleteOnClickListener to every holder it
 * creates. The adapter never changes its own list, so a delete only appears once the caller
 * submits a new list or notifies the adapter.
 */
package com.belrotia.presentation.myvehicles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.databinding.ItemMyVehicleBinding
import com.belrotia.models.Vehicle

/**
 * The submitted list is kept as given, so notifyDataSetChanged shows changes made to it afterwards.
 */
class MyVehiclesAdapter(private val deleteOnClickListener: OnClickListener<Vehicle>) :
        ListAdapter<Vehicle, MyVehiclesViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVehiclesViewHolder {
        return MyVehiclesViewHolder(
                ItemMyVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                deleteOnClickListener)
    }

    override fun onBindViewHolder(holder: MyVehiclesViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Vehicle>() {
            // Rows are matched by objectId; when equals then reports a difference the row is
            // rebound, otherwise it is left as drawn.
            override fun areItemsTheSame(oldItem: Vehicle, newItem: Vehicle) = oldItem.objectId == newItem.objectId

            override fun areContentsTheSame(oldItem: Vehicle, newItem: Vehicle) = oldItem == newItem
        }
    }
}
