package com.belrotia.features.parkingsession.bottomsheetrecyclerview

import com.belrotia.data.parkingsectors.SectorData

// Called when a sector is picked in the bottom sheet
interface OnClickSheetItem {
    /**
     * Receives the sector object bound to the clicked row.
     */
    fun onClickSheetItem(sector: SectorData)
}
