/*
 * Lists ItemInstallmentSimulationUiModel options through ListAdapter. Each holder gets
 * installmentClickListener, which takes an Int rather than the model, so the caller receives only
 * that number for the tapped row. Submitted lists are diffed off the main thread and only the rows
 * that changed are rebound.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrotia.databinding.ItemCreditCardInstallmentsBinding

class CreditCardInstallmentsAdapter(
    private val installmentClickListener: (Int) -> Unit,
) : ListAdapter<ItemInstallmentSimulationUiModel, CreditCardInstallmentsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardInstallmentsViewHolder {
        return CreditCardInstallmentsViewHolder(
            ItemCreditCardInstallmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            installmentClickListener
        )
    }

    override fun onBindViewHolder(holder: CreditCardInstallmentsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemInstallmentSimulationUiModel>() {
            // Options are matched by installment, so two options with the same installment would
            // count as one row to the diff, and a changed amount for an installment rebinds its
            // row.
            override fun areItemsTheSame(
                oldItem: ItemInstallmentSimulationUiModel,
                newItem: ItemInstallmentSimulationUiModel
            ) = oldItem.installment == newItem.installment

            override fun areContentsTheSame(
                oldItem: ItemInstallmentSimulationUiModel,
                newItem: ItemInstallmentSimulationUiModel
            ) = oldItem == newItem
        }
    }
}
