/*
 * Binds a list of vehicles to rows and tracks one selected index. The view holders update that
 * index on tap through their adapter reference, and the owning screen reads the chosen vehicle
 * through vehicleSelected.
 */
package com.belrotia.features.parkingsession.vehiclesrecyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.databinding.ItemParkingSessionVehicleBinding
import com.belrotia.models.Vehicle

class VehiclesAdapter(
    private val vehicles: List<Vehicle>,
    private val onClickVehicle: OnClickVehicle
) : RecyclerView.Adapter<VehiclesViewHolder>() {

    /**
     * Defaults to 0, so the first vehicle is preselected.
     */
    var itemSelected : Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehiclesViewHolder {
        return VehiclesViewHolder(
            ItemParkingSessionVehicleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickVehicle,
            this
        )
    }

    override fun getItemCount(): Int = vehicles.size

    override fun onBindViewHolder(holder: VehiclesViewHolder, position: Int) {
        holder.onBind(vehicles[position])
    }

    /**
     * Evaluated on each read; throws IndexOutOfBoundsException when the list is empty.
     */
    val vehicleSelected: Vehicle get() = vehicles[itemSelected]
}
