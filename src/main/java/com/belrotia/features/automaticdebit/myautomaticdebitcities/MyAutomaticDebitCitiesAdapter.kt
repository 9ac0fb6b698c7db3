/*
 * Shows the cities the user has enabled for automatic debit as a list in which every row has a
 * delete action. ListAdapter diffs each submitted list against the previous one, matching rows by
 * objectId and rebinding a matched row only when its name changed.
 */
package com.belrotia.features.automaticdebit.myautomaticdebitcities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.databinding.ItemMyAutomaticDebitBinding
import com.belrotia.models.City

class MyAutomaticDebitCitiesAdapter(
    private val deleteOnClickListener: OnClickListener<City>
) : ListAdapter<City, MyAutomaticDebitCitiesViewHolder>(DIFF_CALLBACK) {

    /**
     * Every holder gets the same delete listener that was given to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAutomaticDebitCitiesViewHolder {
        return MyAutomaticDebitCitiesViewHolder(
            deleteOnClickListener,
            ItemMyAutomaticDebitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyAutomaticDebitCitiesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<City>() {
            // Identity is the objectId alone, so a renamed city keeps its row position and is only
            // rebound.
            override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem.objectId == newItem.objectId

            override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem.name == newItem.name
        }
    }
}
