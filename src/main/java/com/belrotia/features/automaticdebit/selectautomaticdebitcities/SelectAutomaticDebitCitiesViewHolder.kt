/*
 * Binds one selectable city row and keeps three things in step when the user taps it: its
 * checkbox, the model's isChecked flag and the adapter's selectedCities id list.
 */
package com.belrotia.features.automaticdebit.selectautomaticdebitcities

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.databinding.ItemSelectAutomaticDebitCityBinding
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel

class SelectAutomaticDebitCitiesViewHolder(
    private val binding: ItemSelectAutomaticDebitCityBinding,
    private val adapter: SelectAutomaticDebitCitiesAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(automaticDebitCities: AutomaticDebitCitiesUiModel) {
        binding.run {
            executePendingBindings()
            // Clears any listeners left from the row's earlier use before isChecked is set below,
            // so restoring the state cannot fire old callbacks.
            checkboxAutomaticDebitCity.setOnCheckedChangeListener(null)
            checkboxAutomaticDebitCity.setOnLongClickListener(null)

            checkboxAutomaticDebitCity.text = automaticDebitCities.cities.name
            checkboxAutomaticDebitCity.isChecked = automaticDebitCities.isChecked
            checkboxAutomaticDebitCity.setOnClickListener {
                // The checkbox has already toggled when the click arrives, so its new state
                // decides whether the id is added or removed.
                if (binding.checkboxAutomaticDebitCity.isChecked) {
                    automaticDebitCities.isChecked = true
                    adapter.selectedCities.add(automaticDebitCities.cities.objectId)
                } else {
                    automaticDebitCities.isChecked = false
                    adapter.selectedCities.remove(automaticDebitCities.cities.objectId)
                }
            }
        }
    }
}
