/*
 * Lists parking sectors in a bottom-sheet dialog. Each holder gets the listener, the dialog and
 * this adapter, so a tap can update the shared selection index and refresh rows.
 */
package com.belrotia.features.parkingsession.bottomsheetrecyclerview

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.data.parkingsectors.SectorData
import com.belrotia.databinding.ItemBottomSheetBinding

class BottomSheetAdapter(
    private val sectors: ArrayList<SectorData>,
    private val bottomDialog: Dialog,
    private val onClickSheetItem: OnClickSheetItem
) : RecyclerView.Adapter<BottomSheetViewHolder>() {
    /**
     * Position of the highlighted row, which holders both read and write; starting at 0 means the
     * first sector shows as highlighted before any tap.
     */
    var itemSelected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
        val binding = ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSheetViewHolder(binding, onClickSheetItem, bottomDialog, this)
    }

    override fun getItemCount() = this.sectors.size

    override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
        holder.onBind(sectors[position])
    }


}
