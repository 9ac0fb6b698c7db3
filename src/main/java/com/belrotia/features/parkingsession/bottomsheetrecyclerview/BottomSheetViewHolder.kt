/*
 * Shows one sector name and handles its tap. The highlight follows the adapter's shared
 * itemSelected index, and a tap moves that index, rebinds the old and new rows, reports the sector
 * and closes the dialog.
 */
package com.belrotia.features.parkingsession.bottomsheetrecyclerview

import android.app.Dialog

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.data.parkingsectors.SectorData
import com.belrotia.databinding.ItemBottomSheetBinding

class BottomSheetViewHolder(
    private val binding: ItemBottomSheetBinding,
    private val onClickSheetItem: OnClickSheetItem,
    private val bottomDialog: Dialog,
    private val buttonSheetAdapter: BottomSheetAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var currentSector: SectorData

    fun onBind(sector: SectorData) {
        binding.txtItemSheet.text = sector.name
        currentSector = sector
        binding.txtItemSheet.isSelected = (buttonSheetAdapter.itemSelected  == adapterPosition)

        binding.txtItemSheet.setOnClickListener {
            if (adapterPosition != buttonSheetAdapter.itemSelected) {
                // The old row is rebound first so that onBind clears its highlight; moving from 0
                // to 2 rebinds rows 0 and 2.
                buttonSheetAdapter.notifyItemChanged(buttonSheetAdapter.itemSelected)
                buttonSheetAdapter.itemSelected = adapterPosition
                buttonSheetAdapter.notifyItemChanged(buttonSheetAdapter.itemSelected)
            }
            else
                binding.txtItemSheet.isSelected = true

            // Runs on every tap, even when the tapped row was already selected.
            onClickSheetItem.onClickSheetItem(currentSector)
            bottomDialog.dismiss()
        }
    }

}
