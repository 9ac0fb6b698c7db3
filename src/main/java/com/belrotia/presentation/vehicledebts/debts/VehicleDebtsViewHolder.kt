/*
 * Binds one VehicleDebt to a list row and forwards pay clicks to the supplied callback. The
 * payment status decides which controls appear. For example, PAID hides the pay button and shows
 * the status text, while ALLOWED_TO_PAY shows the button and hides the text.
 */
package com.belrotia.presentation.vehicledebts.debts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.ItemVehicleDebtBinding
import com.belrotia.domain.model.vehicle.VehicleDebt
import com.belrotia.presentation.util.LocalizedFormatter

internal class VehicleDebtsViewHolder(
    private val binding: ItemVehicleDebtBinding,
    private val btnPayClickListener: (VehicleDebt) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(vehicleDebt: VehicleDebt) {

        // The pay button stays visible for every status except PROCESSING and PAID.
        val payButtonVisibility = vehicleDebt.paymentStatus.let {
            it != VehicleDebt.PaymentStatus.PROCESSING &&
                    it != VehicleDebt.PaymentStatus.PAID
        }

        // The payment status text is hidden for ALLOWED_TO_PAY and UNKNOWN and shown for any other
        // status.
        val paymentStatusVisibility = vehicleDebt.paymentStatus.let {
            it != VehicleDebt.PaymentStatus.ALLOWED_TO_PAY &&
                    it != VehicleDebt.PaymentStatus.UNKNOWN
        }

        // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
        binding.btnItemVehicleDebtPay.visibility = if (payButtonVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.txtItemVehicleDebtStatusPayment.visibility = if (paymentStatusVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.root.context.apply {
            // localizedStringResource is called inside with(VehicleDebt.PaymentStatus), so it
            // resolves against that receiver. It returns a string resource id that getString turns
            // into text.
            val paymentStatusApi = getString(
                with(VehicleDebt.PaymentStatus) { vehicleDebt.paymentStatus.localizedStringResource() }
            )

            binding.txtItemVehicleDebtType.text = vehicleDebt.description
            binding.txtItemVehicleDebtPlate.text = getString(
                R.string.all_label_plate, vehicleDebt.plate
            )
            binding.txtItemVehicleDebtCode.text = getString(
                R.string.vehicle_debts_label_invoice_code, vehicleDebt.invoiceCode.toString()
            )
            binding.txtItemVehicleDebtValue.text = getString(
                R.string.vehicle_debts_label_amount,
                LocalizedFormatter.getInstance().formatCurrency(vehicleDebt.amount.toFloat())
            )
            binding.txtItemVehicleDebtExpirationDate.text = getString(
                R.string.vehicle_debts_label_due_date, vehicleDebt.dueDate
            )
            binding.txtItemVehicleDebtStatus.text = getString(
                R.string.vehicle_debts_label_status, vehicleDebt.debtStatus
            )
            binding.txtItemVehicleDebtStatusPayment.text = getString(
                R.string.vehicle_debts_label_payment_status, paymentStatusApi
            )
        }

        // The listener is replaced on every bind, so a recycled row reports the debt that is bound
        // to it now.
        binding.btnItemVehicleDebtPay.setOnClickListener {
            btnPayClickListener(vehicleDebt)
        }
    }
}
