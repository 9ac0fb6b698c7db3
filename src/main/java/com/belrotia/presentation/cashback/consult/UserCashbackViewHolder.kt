/*
 * Binds one city row: the city name, the cashback value formatted as currency by
 * LocalizedFormatter, and a click handler. The handler is set again on every onBind, so a recycled
 * holder reports the model it currently shows rather than an earlier one.
 */
package com.belrotia.presentation.cashback.consult

import androidx.recyclerview.widget.RecyclerView
import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.databinding.ItemCashbackConsultBinding
import com.belrotia.presentation.util.LocalizedFormatter

class UserCashbackViewHolder(
    private val binding: ItemCashbackConsultBinding,
    private val onClickItemListener: OnClickListener<UserCitiesCashbackUiModel>
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(userCitiesCashbackUiModel: UserCitiesCashbackUiModel) {
        binding.apply {
            txtItemCashbackConsultCity.text = userCitiesCashbackUiModel.cityName
            txtItemCashbackConsultBalance.text = LocalizedFormatter.getInstance()
                .formatCurrency(userCitiesCashbackUiModel.cashbackValue)
            root.setOnClickListener { onClickItemListener.onClick(userCitiesCashbackUiModel) }
        }
    }
}
