/*
 * Turns domain installment simulations into display rows. Each row keeps the installment count,
 * and its per-installment and total values are converted to Float and formatted as currency by the
 * shared formatter. The rows come back ordered by installment count, lowest first.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

import com.belrotia.domain.model.paymentquotation.InstallmentSimulation
import com.belrotia.presentation.util.LocalizedFormatter

class ItemInstallmentSimulationUiModelMapper {

    /**
     * An empty input gives an empty list. The sort is stable, so simulations with the same
     * installment count keep their input order.
     */
    fun toUiModel(installmentSimulations: List<InstallmentSimulation>): List<ItemInstallmentSimulationUiModel> {
        return installmentSimulations.map { installmentSimulation ->
            val installment = installmentSimulation.installment
            val installmentValueFormatted =
                LocalizedFormatter.getInstance()
                    .formatCurrency(installmentSimulation.installmentValue.toFloat())
            val totalValueFormatted =
                LocalizedFormatter.getInstance()
                    .formatCurrency(installmentSimulation.totalValue.toFloat())
            ItemInstallmentSimulationUiModel(
                installment,
                installmentValueFormatted,
                totalValueFormatted
            )
        }.sortedBy {
            // Sort by installments
            it.installment
        }
    }
}
