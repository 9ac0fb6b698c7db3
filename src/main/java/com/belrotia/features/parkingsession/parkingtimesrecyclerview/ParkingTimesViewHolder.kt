/*
 * Renders one time and price entry and handles taps on it. The tap handler shares selection state
 * with the adapter: it refreshes the old and new rows so their onBind redraws the highlight, then
 * reports this row's time string to the listener.
 */
package com.belrotia.features.parkingsession.parkingtimesrecyclerview

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.databinding.ItemTimesParkingSessionBinding
import com.belrotia.domain.util.StringUtils

class ParkingTimesViewHolder(
    private val binding: ItemTimesParkingSessionBinding,
    private val onClickParkingTime: OnClickParkingTime?,
    private val parkingTimesAdapter: ParkingTimesAdapter,
    private val isExtendedSession: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at click time, so the listener reports whatever entry this reused holder shows now.
     */
    private var currentTime = ""

    fun onBind(timesAndPrices: Map<String, Int>) {

        // A missing key gives the text "null" here rather than throwing.
        val parkingTime = timesAndPrices["key"].toString()
        val parkingPrice = timesAndPrices["value"].toString()

        binding.rlayoutTimePriceItem.setOnClickListener {
            if (adapterPosition != parkingTimesAdapter.itemSelected) {
                // Redraws the old row before the new one; moving from row 0 to row 2 notifies row
                // 0, then row 2. Tapping the row that is already selected only sets its highlight.
                parkingTimesAdapter.notifyItemChanged(parkingTimesAdapter.itemSelected)
                parkingTimesAdapter.itemSelected = adapterPosition
                parkingTimesAdapter.notifyItemChanged(parkingTimesAdapter.itemSelected)
            } else binding.rlayoutTimePriceItem.isSelected = true

            onClickParkingTime?.onClickParkingTime(currentTime)
        }

        // Recomputed on every bind because holders are reused for other positions.
        binding.rlayoutTimePriceItem.isSelected = parkingTimesAdapter.itemSelected == adapterPosition

        binding.txtTime.text = formatTimeToParking(parkingTime, isExtendedSession)
        binding.txtPrices.text = StringUtils.priceToRealNotation(parkingPrice)

        currentTime = parkingTime
    }

    /**
     * Extended sessions show the time with a leading plus sign.
     */
    private fun formatTimeToParking(parkingTime : String, isExtendedSession : Boolean) : String {
        return if (isExtendedSession) {
            "+" + StringUtils.addMinNotationInTheEnd(parkingTime)
        } else {
            StringUtils.addMinNotationInTheEnd(parkingTime)
        }
    }
}
