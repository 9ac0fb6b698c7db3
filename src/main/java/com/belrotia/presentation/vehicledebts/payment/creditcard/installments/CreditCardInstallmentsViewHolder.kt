/*
 * Binds one installment option to a row, showing the count with an x suffix (12 becomes "12x")
 * plus the preformatted value and total. The click handler is set again on every bind, so a
 * recycled row reports the count of the item it currently shows.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

import androidx.recyclerview.widget.RecyclerView
import com.belrotia.databinding.ItemCreditCardInstallmentsBinding

class CreditCardInstallmentsViewHolder(
    private val binding: ItemCreditCardInstallmentsBinding,
    private val installmentClickListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(itemInstallmentSimulationUiModel: ItemInstallmentSimulationUiModel) {
        with(binding) {
            txtItemCreditCardInstallments.text = itemInstallmentSimulationUiModel.installment.let {
                "${it}x"
            }
            txtItemCreditCardInstallmentsValue.text =
                itemInstallmentSimulationUiModel.installmentValue
            txtItemCreditCardInstallmentsTotal.text =
                itemInstallmentSimulationUiModel.installmentTotal
            rvCreditCardInstallments.setOnClickListener {
                installmentClickListener(itemInstallmentSimulationUiModel.installment)
            }
        }
    }
}
