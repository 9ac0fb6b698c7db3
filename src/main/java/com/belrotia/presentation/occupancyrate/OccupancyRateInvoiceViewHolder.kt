/*
 * Binds one invoice UI model into a RecyclerView item row. The invoice status decides three
 * things: which date the row shows, the colour of the value, and the status label. Payment type,
 * address and the currency-formatted value are copied as they are. Taps on the whole row go to the
 * callback given at construction. Each bind sets every one of these views and the click listener
 * again, so a recycled holder keeps nothing from its previous item.
 */
package com.belrotia.presentation.occupancyrate

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belrotia.R
import com.belrotia.data.model.OccupancyRateInvoice
import com.belrotia.databinding.ItemOccupancyRateInvoiceBinding
import com.belrotia.presentation.util.LocalizedFormatter

class OccupancyRateInvoiceViewHolder(
    private val binding: ItemOccupancyRateInvoiceBinding,
    private val onItemClicked: (OccupancyRateInvoiceUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The three status helpers each write a different view, so they can run in any order.
     */
    fun onBind(occupancyRateInvoiceUiModel: OccupancyRateInvoiceUiModel) {
        setDateTextAccordingToStatus(occupancyRateInvoiceUiModel)
        setValueTextColorAccordingToStatus(occupancyRateInvoiceUiModel.status)
        setStatusTextAccordingToStatus(occupancyRateInvoiceUiModel)

        binding.root.context.apply {
            binding.txtPaymentTypeNameItemOccupancyRate.text = occupancyRateInvoiceUiModel.paymentType
            binding.txtAddressItemOccupancyRate.text = occupancyRateInvoiceUiModel.address
            binding.txtValueItemOccupancyRate.text = LocalizedFormatter.getInstance().formatCurrency(occupancyRateInvoiceUiModel.valueToPay)
        }
        // The lambda captures this bind's model and replaces the listener from any earlier bind,
        // so a tap reports the item currently shown.
        binding.root.setOnClickListener { onItemClicked(occupancyRateInvoiceUiModel) }
    }

    private fun setValueTextColorAccordingToStatus(status: OccupancyRateInvoice.Status) {
        binding.root.context?.apply {
            binding.txtValueItemOccupancyRate.setTextColor(
                ContextCompat.getColor(
                    this,
                    when (status) {
                        // Only AWAITING_PAYMENT is shown in red. Every other status, including
                        // PAID, falls to midnightBlue.
                        OccupancyRateInvoice.Status.AWAITING_PAYMENT -> R.color.red
                        else -> R.color.midnightBlue
                    }
                )
            )
        }
    }

    private fun setDateTextAccordingToStatus(uiModelItem: OccupancyRateInvoiceUiModel) {
        binding.root.context.apply {
            // A PAID row shows "<paid at label>: <datePaidFormatted>". An AWAITING_PAYMENT row
            // shows the due date. Any other status shows the creation date.
            binding.txtDateItemOccupancyRate.text = when (uiModelItem.status) {
                OccupancyRateInvoice.Status.PAID ->
                    "${getString(R.string.all_label_paid_at)}: ${uiModelItem.datePaidFormatted}"
                OccupancyRateInvoice.Status.AWAITING_PAYMENT ->
                    "${getString(R.string.all_label_expire_at)}: ${uiModelItem.dateDueFormatted}"
                else -> {
                    "${getString(R.string.all_label_generated_at)}: ${uiModelItem.dateCreatedAtFormatted}"
                }
            }
        }
    }

    private fun setStatusTextAccordingToStatus(uiModelItem: OccupancyRateInvoiceUiModel) {
        // Statuses not listed here get the dash string, so the row still shows a "<status label>:
        // -" style text.
        val statusRes = when (uiModelItem.status) {
            OccupancyRateInvoice.Status.PAID -> R.string.all_label_paid
            OccupancyRateInvoice.Status.AWAITING_PAYMENT -> R.string.all_label_awaiting_payment
            OccupancyRateInvoice.Status.EXPIRED -> R.string.all_label_expired
            OccupancyRateInvoice.Status.CANCELED -> R.string.all_label_canceled
            else -> R.string.all_dash
        }
        binding.root.context.apply {
            binding.txtStatusItemOccupancyRate.text = "${getString(R.string.all_label_status)}: ${getString(statusRes)}"
        }
    }
}
