/*
 * Shows a fixed list of payment method labels, one row per string resource in PAYMENT_METHOD_TYPE.
 * Each view holder receives both this adapter and the presenter, so actions on a row can be routed
 * to the presenter.
 */
package com.belrotia.features.paymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrotia.R
import com.belrotia.databinding.ItemPaymentMethodBinding

class PaymentMethodsAdapter(
    val presenter: PaymentMethodsPresenter
) : RecyclerView.Adapter<PaymentMethodsViewHolder>() {

    companion object {
        /**
         * Also exposes the array as a static getter for Java callers.
         */
        @JvmStatic
        val PAYMENT_METHOD_TYPE = arrayOf(
            R.string.payment_methods_label_credit_card,
            R.string.payment_methods_label_pix
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
        return PaymentMethodsViewHolder(
            ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            this,
            presenter
        )
    }

    override fun onBindViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
        // Passes the string resource id, not resolved text; rows follow array order, so credit
        // card comes first.
        holder.onBind(PAYMENT_METHOD_TYPE[position])
    }

    /**
     * Count comes from the constant array, so the list never changes size.
     */
    override fun getItemCount(): Int {
        return PAYMENT_METHOD_TYPE.size
    }

}
