/*
 * Maps a payment debt quotation response into the domain PaymentDebtQuotation. It copies the
 * principal and rebuilds each installment simulation field by field.
 */
package com.belrotia.data.mapper

import com.belrotia.data.Mapper
import com.belrotia.domain.model.paymentquotation.InstallmentSimulation
import com.belrotia.domain.model.paymentquotation.PaymentDebtQuotation
import com.belrotia.models.payment.PaymentDebtQuotationResponse

class PaymentDebtQuotationMapperImpl : Mapper<PaymentDebtQuotationResponse, PaymentDebtQuotation> {

    override fun map(source: PaymentDebtQuotationResponse): PaymentDebtQuotation {
        return source.run {
            PaymentDebtQuotation(
                principal = source.principal,
                installmentSimulations = source.installmentSimulations.map {
                    // Simulations keep their list position, so installment order matches the
                    // response. Values, cet and the coupon fields pass through unchanged with no
                    // unit conversion.
                    InstallmentSimulation(
                        installment = it.installment,
                        installmentValue = it.installmentValue,
                        operationType = it.operationType,
                        totalValue = it.totalValue,
                        cet = it.cet,
                        additionalValue = it.additionalValue,
                        valueWithoutCoupon = it.valueWithoutCoupon,
                        totalValueWithoutCoupon = it.totalValueWithoutCoupon,
                        coupon = it.coupon
                    )
                }
            )
        }
    }
}
