/*
 * Feeds a list of time-to-price maps into a RecyclerView and tracks one selected row. Each view
 * holder gets a reference back to this adapter, so its click handler can move itemSelected and
 * refresh rows. The owning screen then reads the chosen time and price through the two getters.
 */
package com.belrotia.features.parkingsession.parkingtimesrecyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.databinding.ItemTimesParkingSessionBinding

class ParkingTimesAdapter(
    private val parkingTimes: List<Map<String, Int>>,
    private val onClickParkingTime: OnClickParkingTime?,
    private val isExtendedSession : Boolean = false
) : RecyclerView.Adapter<ParkingTimesViewHolder>() {

    /**
     * Index of the highlighted row, written directly by the view holders; starting at 0 means the
     * first entry counts as chosen before any tap.
     */
    var itemSelected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingTimesViewHolder {
        return ParkingTimesViewHolder(
            ItemTimesParkingSessionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickParkingTime,
            this,
            isExtendedSession)
    }

    override fun getItemCount(): Int = parkingTimes.size

    override fun onBindViewHolder(holder: ParkingTimesViewHolder, position: Int) {
        holder.onBind(parkingTimes[position])
    }

    /**
     * Reads the "key" entry of the selected map; throws if that key is absent or itemSelected is
     * out of range, for example on an empty list.
     */
    fun getTimeFromItemSelected() : Int = parkingTimes[itemSelected]["key"]!!

    // Prices are stored in cents
    fun getPriceFromItemSelected() : Float = parkingTimes[itemSelected]["value"]!!.toFloat() / 100
}
