/*
 * Shows UserCitiesCashbackUiModel rows through ListAdapter, which diffs each submitted list
 * against the current one off the main thread and updates only the rows that changed. Every holder
 * created here shares the one click listener, and each bind hands the holder the item at its
 * position.
 */
package com.belrotia.presentation.cashback.consult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.databinding.ItemCashbackConsultBinding

class UserCashbackAdapter(
    private val onClickItemListener: OnClickListener<UserCitiesCashbackUiModel>
) : ListAdapter<UserCitiesCashbackUiModel, UserCashbackViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCashbackViewHolder {
        return UserCashbackViewHolder(
            ItemCashbackConsultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickItemListener
        )
    }

    override fun onBindViewHolder(holder: UserCashbackViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserCitiesCashbackUiModel>() {
            // Rows are matched by cityId, so a city whose figures change keeps its row and is
            // rebound in place.
            override fun areItemsTheSame(oldItem: UserCitiesCashbackUiModel, newItem: UserCitiesCashbackUiModel) =
                oldItem.cityId == newItem.cityId

            override fun areContentsTheSame(oldItem: UserCitiesCashbackUiModel, newItem: UserCitiesCashbackUiModel) =
                oldItem == newItem
        }
    }
}
