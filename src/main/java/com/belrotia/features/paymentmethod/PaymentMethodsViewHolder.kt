/*
 * Binds one payment-method row. The button label is the given string resource id, which also goes
 * to the presenter on click. For the card and Pix labels, the button also gets a matching start
 * icon.
 */
package com.belrotia.features.paymentmethod

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.ItemPaymentMethodBinding

class PaymentMethodsViewHolder(
        val binding: ItemPaymentMethodBinding,
        val adapter: PaymentMethodsAdapter,
        val presenter: PaymentMethodsPresenter
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(selectedMethod: Int) {
        binding.btnPaymentMethod.setText(selectedMethod)
        // Passes the resource id itself, so the presenter's when branches must use the same ids as
        // the adapter's items.
        binding.btnPaymentMethod.setOnClickListener { presenter.onNavigateTo(selectedMethod) }
        // Forces the data binding to apply now rather than on the next frame, before the drawables
        // are changed below.
        binding.executePendingBindings()

        when (selectedMethod) {
            R.string.payment_methods_label_credit_card -> {
                // Drawables are ordered left, top, right, bottom; the right one is read back and
                // kept while the left icon is replaced and top and bottom are cleared.
                binding.btnPaymentMethod.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(binding.root.context.applicationContext, R.drawable.ic_baseline_credit_card_24),
                        null, binding.btnPaymentMethod.compoundDrawables[2], null)
            }
            R.string.payment_methods_label_pix -> {
                binding.btnPaymentMethod.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(binding.root.context.applicationContext, R.drawable.ic_baseline_pix_24),
                        null, binding.btnPaymentMethod.compoundDrawables[2], null)
            }
        }
    }
}
