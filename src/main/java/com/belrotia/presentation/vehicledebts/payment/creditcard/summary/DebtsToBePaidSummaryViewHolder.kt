/*
 * Fills one row of the payment summary list from a prepared debt model. Text fields are copied
 * straight from the model, and the amount and due date are wrapped in localized string resources.
 * The vehicle picture is chosen from the vehicle type and the row's position in the adapter.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.ItemDebtToBePaidSummaryBinding
import com.belrotia.models.Vehicle

class DebtsToBePaidSummaryViewHolder(private val binding: ItemDebtToBePaidSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun onBind(vehicleDebt: ItemVehicleDebtsToBePaidUiModel) {
        val context = binding.root.context
        // absoluteAdapterPosition is read at bind time, so the picture's colour follows the row's
        // place in the list, not any field of the model.
        binding.imgItemVehicleDebtsPaymentSummaryVehicle.setImageResource(
            getVehiclePositionImage(
                vehicleDebt.vehicleType,
                absoluteAdapterPosition
            )
        )
        binding.txtItemVehicleDebtsPaymentSummaryModel.text = vehicleDebt.vehicleModel
        binding.txtItemVehicleDebtsPaymentSummaryPlate.text = vehicleDebt.plate
        binding.txtItemVehicleDebtsPaymentSummaryDebtName.text = vehicleDebt.description
        binding.txtItemVehicleDebtsPaymentSummaryDebtValue.text = context.getString(
            R.string.vehicle_debts_payment_summary_label_debt_value,
            vehicleDebt.amountCurrencyFormatted
        )
        binding.txtItemVehicleDebtsPaymentSummaryDebtDue.text = context.getString(
            R.string.vehicle_debts_payment_summary_label_debts_due_date,
            vehicleDebt.dueDate
        )
    }

    /**
     * The colour depends only on position: position 0 gives orange, 1 gives green, and any other
     * position, such as 2 or 5, gives blue. Any type string other than the car type's toString
     * value falls through to the motorcycle images.
     */
    private fun getVehiclePositionImage(vehicleType: String, position: Int): Int {
        return if (vehicleType == Vehicle.Type.CAR.toString()) {
            when (position) {
                0 -> {
                    R.drawable.img_orange_car
                }
                1 -> {
                    R.drawable.img_green_car
                }
                else -> {
                    R.drawable.img_blue_car
                }
            }
        } else {
            when (position) {
                0 -> {
                    R.drawable.img_orange_motorcyble
                }
                1 -> {
                    R.drawable.img_green_motorcycle
                }
                else -> {
                    R.drawable.img_blue_motorcycle
                }
            }
        }
    }
}
