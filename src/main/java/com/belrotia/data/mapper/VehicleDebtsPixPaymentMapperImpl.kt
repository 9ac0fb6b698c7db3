/*
 * Maps a Pix payment response to the domain model, passing the QR code through and renaming
 * expiresIn to expiresInSeconds.
 */
package com.belrotia.data.mapper

import com.belrotia.data.Mapper
import com.belrotia.domain.model.paymentquotation.VehicleDebtsPixPayment
import com.belrotia.models.payment.VehicleDebtsPixPaymentResponse

class VehicleDebtsPixPaymentMapperImpl : Mapper<VehicleDebtsPixPaymentResponse, VehicleDebtsPixPayment> {

    override fun map(source: VehicleDebtsPixPaymentResponse): VehicleDebtsPixPayment {
        return VehicleDebtsPixPayment(
            qrCode = source.qrCode,
            expiresInSeconds = source.expiresIn
        )
    }
}
