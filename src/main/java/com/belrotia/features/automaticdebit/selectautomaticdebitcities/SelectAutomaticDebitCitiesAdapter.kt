/*
 * Lists the cities the user can still enable for automatic debit, each as a row that can be
 * ticked. The adapter passes itself to every holder, so the selection is kept in one place instead
 * of in rows that get recycled, and it can be read from the adapter once the user confirms.
 */
package com.belrotia.features.automaticdebit.selectautomaticdebitcities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.belrotia.databinding.ItemSelectAutomaticDebitCityBinding
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel

class SelectAutomaticDebitCitiesAdapter :
    ListAdapter<AutomaticDebitCitiesUiModel, SelectAutomaticDebitCitiesViewHolder>(DIFF_CALLBACK) {

    /**
     * Ids of the cities the user ticked; the holders add and remove them on each tap.
     */
    val selectedCities = ArrayList<String>()

    /**
     * Passing this gives each holder access to selectedCities.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAutomaticDebitCitiesViewHolder {
        return SelectAutomaticDebitCitiesViewHolder(
            ItemSelectAutomaticDebitCityBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            this
        )
    }

    override fun onBindViewHolder(holder: SelectAutomaticDebitCitiesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AutomaticDebitCitiesUiModel>() {
            // Rows are matched by the wrapped city's objectId.
            override fun areItemsTheSame(oldItem: AutomaticDebitCitiesUiModel, newItem: AutomaticDebitCitiesUiModel) =
                oldItem.cities.objectId == newItem.cities.objectId

            // Contents are compared with the UI model's equals, so a change to any compared field
            // rebinds the row.
            override fun areContentsTheSame(oldItem: AutomaticDebitCitiesUiModel, newItem: AutomaticDebitCitiesUiModel) =
                oldItem == newItem
        }
    }
}
