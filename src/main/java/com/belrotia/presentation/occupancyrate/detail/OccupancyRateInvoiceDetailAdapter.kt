/*
 * List adapter that renders each title and text pair as a label and content row through view
 * binding, reusing a recycled row view when the list supplies one.
 */
package com.belrotia.presentation.occupancyrate.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.belrotia.databinding.ItemOccupancyRateInvoiceDetailBinding

class OccupancyRateInvoiceDetailAdapter(
    context: Context,
    val items: List<OccupancyRateDetailItemUiModel>
) : ArrayAdapter<OccupancyRateDetailItemUiModel>(
    context, -1, items
) {

    /**
     * Overriding getView means ArrayAdapter never uses its own resource-based inflation, which is
     * why -1 can be passed as the resource.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemOccupancyRateInvoiceDetailBinding = if (convertView == null) {
            // attachToRoot is false because the list adds the returned row to parent itself.
            ItemOccupancyRateInvoiceDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ItemOccupancyRateInvoiceDetailBinding.bind(convertView)
        }

        // Rows come from the items list passed to the constructor.
        items[position].let {
            binding.txtItemOccupancyRateDetailLabel.text = it.title
            binding.txtItemOccupancyRateDetailContent.text = it.text
        }

        return binding.root
    }
}
