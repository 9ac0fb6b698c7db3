/*
 * Feeds a list of vehicles into an AdapterView, inflating one data-bound item layout per row.
 * getView and getDropDownView both go through getViewInternal. That method reuses the binding
 * attached to a recycled view and binds the vehicle. For drop-down rows it also sets an
 * accessibility description from the plate and the vehicle type. Every change to the list through
 * updateVehicles, add or remove calls notifyDataSetChanged so the view redraws.
 */
package com.belrotia.features.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.belrotia.R
import com.belrotia.databinding.ItemVehicleMapBinding
import com.belrotia.models.Vehicle

class MapsVehicleAdapter : BaseAdapter() {
    private var vehicles: MutableList<Vehicle> = ArrayList()

    fun updateVehicles(vehicles: MutableList<Vehicle>) {
        // The caller's list is stored, not copied, so later add and remove calls also change the
        // caller's list.
        this.vehicles = vehicles
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return vehicles.size
    }

    override fun getItem(position: Int): Vehicle {
        return vehicles[position]
    }

    override fun getItemId(position: Int): Long {
        if (vehicles.size > 0) {
            // Item IDs come from the objectId hash, so two vehicles whose hashes collide share an
            // ID. An empty list returns 0 instead of indexing.
            return vehicles[position].objectId.hashCode().toLong()
        }
        return 0
    }

    fun add(vehicle: Vehicle) {
        vehicles.add(vehicle)
        notifyDataSetChanged()
    }

    fun remove(vehicle: Vehicle) {
        vehicles.remove(vehicle)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, parent, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, parent, true)
    }

    protected fun getViewInternal(
        position: Int,
        convertView: View?,
        parent: ViewGroup, isDropDownList: Boolean
    ): View {
        val binding: ItemVehicleMapBinding?

        if (null == convertView) {
            binding = ItemVehicleMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        else {
            // getBinding yields null if the recycled view was not inflated through data binding,
            // which leads to the exception below.
            binding = DataBindingUtil.getBinding(convertView)
        }
        if (null != binding) {
            binding.vehicle = getItem(position)
            if (isDropDownList) {
                val context = binding.root.context

                // Any type other than CAR, including a null vehicle, is described as a motorcycle.
                val vehicleName = if (binding.vehicle?.type == Vehicle.Type.CAR.toString()) {
                    context.getString(R.string.registervehicle_option_car)
                }
                else {
                    context.getString(R.string.registervehicle_option_motorcycle)
                }

                binding.vehicleContainer.contentDescription = context.getString(
                    R.string.expendable_content_my_vehicles_list_item_content_desc,
                    binding.vehicle?.plate,
                    vehicleName
                )
            }
        }
        else {
            throw IllegalStateException("ItemVehicleBinding is null")
        }
        // Applies the bindings now, so the returned view already shows this position's vehicle
        // instead of waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }
}
