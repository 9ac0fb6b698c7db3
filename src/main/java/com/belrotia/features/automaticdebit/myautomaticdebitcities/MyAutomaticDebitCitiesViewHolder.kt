/*
 * Binds one City into an automatic-debit list row: the checkbox shows the city name, and the city
 * and the delete listener are handed to the row's layout binding.
 */
package com.belrotia.features.automaticdebit.myautomaticdebitcities

import androidx.recyclerview.widget.RecyclerView

import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.databinding.ItemMyAutomaticDebitBinding
import com.belrotia.models.City

class MyAutomaticDebitCitiesViewHolder(
    private val deleteOnClickListener: OnClickListener<City>,
    private val binding: ItemMyAutomaticDebitBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(automaticDebitCity: City) {
        with(binding) {
            checkboxAutomaticDebitCity.text = automaticDebitCity.name
            this.automaticDebitCity = automaticDebitCity
            deleteListener = deleteOnClickListener
            // Applies the new binding variables at once, so a recycled row never shows the
            // previous city.
            executePendingBindings()
        }
    }
}
