/*
 * Shows the installment options for the entered card and moves on to the payment summary when one
 * is picked. The fragment builds its presenter lazily from the host activity's payment flow state
 * and attaches itself as the view. It then asks the presenter to fill in the card header and the
 * installment list. A row tap goes from the adapter's click lambda to the presenter, which stores
 * the chosen simulation and calls back navigateToPaymentSummary.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.databinding.FragmentCreditCardInstallmentsBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentActivity
import com.belrotia.presentation.vehicledebts.payment.creditcard.summary.VehicleDebtsPaymentSummaryFragment

class CreditCardInstallmentsFragment : BaseFragment(R.layout.fragment_credit_card_installments),
    CreditCardInstallmentsView {

    private val binding by viewBinding(FragmentCreditCardInstallmentsBinding::bind)
    /**
     * Reads presenter only when a row is tapped, so building the adapter does not force the lazy
     * presenter.
     */
    private val installmentClickListener = { installmentsItemIndex: Int ->
        presenter.onInstallmentsItemClick(installmentsItemIndex)
    }

    private val creditCardInstallmentsAdapter by lazy {
        CreditCardInstallmentsAdapter(installmentClickListener)
    }

    /**
     * The cast throws a ClassCastException if the host activity is not a
     * VehicleDebtsPaymentActivity; it runs on first use, in onViewCreated.
     */
    private val presenter by lazy {
        CreditCardInstallmentsPresenter(
            vehicleDebtsPaymentFlowState = (activity as VehicleDebtsPaymentActivity).vehicleDebtsPaymentFlowStateImpl,
            itemInstallmentSimulationUiModelMapper = ItemInstallmentSimulationUiModelMapper()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().setAccessibilityEventTypeAnnouncement(
            getString(R.string.vehicle_debts_installments_desc)
        )
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        addLifecycleObserver(presenter)
        // The view must be attached before the presenter calls below, because they push data
        // straight to view.
        presenter.attachView(this)
        setHasOptionsMenu(true)
        binding.apply {
            rvCreditCardInstallments.applySystemNavigationBarMargin()
            toolbarVehicleDebtsCreditCardInstallments.applyStatusBarPadding()
        }
        // Sets the adapter before the presenter submits the list two lines later.
        setupView()
        presenter.onUpdateCardView()
        presenter.onShowCreditCardAvailableInstallments()
    }

    override fun updateCreditCardView(cardNetworkIconId: Int, cardName: String) {
        binding.txtVehicleDebtsCreditCardInstallmentsCreditCard.apply {
            // Draws the card network icon left of the text at its intrinsic size, with the other
            // three positions left empty.
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), cardNetworkIconId),
                null,
                null,
                null
            )
            text = cardName
        }
    }

    override fun showCreditCardAvailableInstallments(itemInstallmentsSimulationsUiModel: List<ItemInstallmentSimulationUiModel>) {
        creditCardInstallmentsAdapter.submitList(itemInstallmentsSimulationsUiModel)
    }

    override fun navigateToPaymentSummary() {
        // Adds the summary over android.R.id.content instead of replacing this fragment, which
        // stays underneath. The back stack entry lets Back remove the summary with the same slide
        // animations.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            addToBackStack("VEHICLE_DEBTS_PAYMENT_SUMMARY_FRAGMENT")
            add(
                android.R.id.content,
                VehicleDebtsPaymentSummaryFragment.newInstance(),
                "VEHICLE_DEBTS_PAYMENT_SUMMARY_FRAGMENT"
            )
            commit()
        }
    }

    private fun setupToolbar() {
        with(getAppCompatActivity()) {
            // getAppCompatActivity may yield null, in which case no toolbar or title is set.
            this?.setSupportActionBar(binding.toolbarVehicleDebtsCreditCardInstallments)
            this?.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                title =
                    getString(R.string.installments_title_select_the_installments)
            }
        }
    }

    private fun setupView() {
        binding.apply {
            txtVehicleDebtsCreditCardInstallmentsStepper.text =
                getString(R.string.register_layout_indicator, "2", "3")
            rvCreditCardInstallments.adapter = creditCardInstallmentsAdapter
            rvCreditCardInstallments.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                )
            )
        }
    }

    companion object {
        const val TAG = "CREDIT_CARD_INSTALLMENTS_FRAGMENT"
        fun newInstance() = CreditCardInstallmentsFragment()
    }
}
