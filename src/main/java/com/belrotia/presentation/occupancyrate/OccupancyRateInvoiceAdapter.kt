/*
 * Shows OccupancyRateInvoiceUiModel rows through ListAdapter and hands each holder the
 * onItemClicked lambda, so a tap reports that invoice's model. Submitted lists are diffed off the
 * main thread and only the rows that changed are redrawn.
 */
package com.belrotia.presentation.occupancyrate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.belrotia.databinding.ItemOccupancyRateInvoiceBinding

class OccupancyRateInvoiceAdapter(
    private val onItemClicked: (OccupancyRateInvoiceUiModel) -> Unit
) : ListAdapter<OccupancyRateInvoiceUiModel, OccupancyRateInvoiceViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccupancyRateInvoiceViewHolder {
        return OccupancyRateInvoiceViewHolder(
            ItemOccupancyRateInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    override fun onBindViewHolder(holder: OccupancyRateInvoiceViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OccupancyRateInvoiceUiModel>() {
            // Invoices are matched by id. An invoice whose other fields changed keeps its row and
            // is rebound, while an equal one is skipped.
            override fun areItemsTheSame(oldItem: OccupancyRateInvoiceUiModel, newItem: OccupancyRateInvoiceUiModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: OccupancyRateInvoiceUiModel, newItem: OccupancyRateInvoiceUiModel) =
                oldItem == newItem
        }
    }
}
