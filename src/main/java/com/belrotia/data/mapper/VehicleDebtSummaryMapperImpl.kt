/*
 * Converts a vehicle debt summary response into the domain VehicleDebtSummary. The summary splits
 * plates into three groups: vehicles with debts, vehicles without debts and plates reported as
 * errors.
 */
package com.belrotia.data.mapper

import com.belrotia.data.Mapper
import com.belrotia.domain.model.vehicle.VehicleDebt
import com.belrotia.domain.model.vehicle.VehicleDebtSummary
import com.belrotia.domain.model.vehicle.VehicleError
import com.belrotia.domain.model.vehicle.VehicleWithoutDebt
import com.belrotia.models.vehicle.debt.VehicleDebtSummaryResponse

class VehicleDebtSummaryMapperImpl : Mapper<VehicleDebtSummaryResponse, VehicleDebtSummary> {

    override fun map(source: VehicleDebtSummaryResponse): VehicleDebtSummary {
        // Each group list is nullable in the response. A null list stays null rather than becoming
        // empty, so consumers must handle both null and empty.
        return source.run {
            VehicleDebtSummary(
                vehicleDebts = vehicleDebts?.map { vehicleDebt ->
                    VehicleDebt(
                        plate = vehicleDebt.plate,
                        vehicleModel = vehicleDebt.vehicleModel,
                        vehicleType = vehicleDebt.vehicleType,
                        description = vehicleDebt.description,
                        invoiceCode = vehicleDebt.invoiceCode,
                        order = vehicleDebt.order,
                        amount = vehicleDebt.amount,
                        dueDate = vehicleDebt.dueDate,
                        debtStatus = vehicleDebt.debtStatus,
                        paymentStatus = VehicleDebt.PaymentStatus.fromName(vehicleDebt.paymentStatus)
                    )
                },
                vehicleWithoutDebts = vehicleWithoutDebts?.map {
                    // The without-debt and error groups arrive as bare plate strings, and each
                    // string is wrapped in a one-field model.
                    VehicleWithoutDebt(plate = it)
                },
                vehicleErrors = vehicleErrors?.map {
                    VehicleError(plate = it)
                }
            )
        }
    }
}
