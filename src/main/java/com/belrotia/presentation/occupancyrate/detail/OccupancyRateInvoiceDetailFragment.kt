/*
 * Shows the details of one occupancy rate invoice taken from the fragment arguments, and lets the
 * user start paying it. When the view is created, the fragment attaches to the presenter, builds
 * label and value rows from the UI model, and shows the pay button only when the invoice allows
 * payment. A pay tap goes through the presenter, which calls navigateToPaymentMethods back to add
 * a payment methods screen above this one in the activity's fragment manager. A back stack
 * listener, added in onViewCreated and removed in onDestroyView, restores this screen's toolbar
 * once the back stack returns to the size recorded at creation.
 */
package com.belrotia.presentation.occupancyrate.detail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.belrotia.R
import com.belrotia.data.model.OccupancyRateInvoice
import com.belrotia.data.model.OccupancyRatePayment
import com.belrotia.databinding.FragmentOccupancyRateInvoiceDetailBinding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.features.paymentmethod.PaymentMethodsFragment
import com.belrotia.models.Payment
import com.belrotia.presentation.occupancyrate.OccupancyRateInvoiceUiModel
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.LocalizedFormatter
import com.belrotia.presentation.util.viewBinding

class OccupancyRateInvoiceDetailFragment : BaseFragment(R.layout.fragment_occupancy_rate_invoice_detail),
    OccupancyRateInvoiceDetailView {
    private val binding by viewBinding(FragmentOccupancyRateInvoiceDetailBinding::bind)
    private val presenter by lazy { OccupancyRateInvoiceDetailPresenter() }
    /**
     * Read lazily, once, from the arguments. When no model was passed it is null: the list stays
     * empty, the payment type shows a dash, the pay button is left as it is, and navigation does
     * nothing.
     */
    private val occupancyRateInvoiceUiModel: OccupancyRateInvoiceUiModel? by lazy {
        arguments?.getParcelable(EXTRA_OCCUPANCY_RATE_INVOICE_UI_MODEL)
    }
    /**
     * Holds the back stack size recorded in onViewCreated. For example, if the view is created
     * with 1 entry, opening payment methods makes it 2. When that entry is popped back to 1, the
     * listener sees the sizes match and reapplies this screen's toolbar.
     */
    private var backStackEntryCountInternal = 0
    private var backStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPayOccupancyRateInvoiceDetail.applySystemNavigationBarMargin()
        presenter.attachView(this)
        // This is recorded before the listener is registered, so later changes are compared
        // against the size this screen was shown at.
        backStackEntryCountInternal = if (isAdded) parentFragmentManager.backStackEntryCount else 0
        setupToolbar()
        // This is required for onOptionsItemSelected to receive the toolbar's home (up) item.
        setHasOptionsMenu(true)
        setupListView()
        setupLayout()
        showPayButtonAccordingOccupancyRateStatus()
        // Restore this screen's toolbar when the back stack returns to this fragment
        parentFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            // The listener is registered on parentFragmentManager but compares the activity's
            // manager count. Both refer to the same back stack only when this fragment is hosted
            // directly by the activity.
            getAppCompatActivity()?.supportFragmentManager?.let { supportFragmentManager ->
                if (supportFragmentManager.backStackEntryCount == backStackEntryCountInternal) {
                    setupToolbar()
                }
            }
        }.also { backStackChangedListener = it })
    }

    override fun onDestroyView() {
        // Each onViewCreated adds a new listener, so removing it here stops listeners piling up
        // across view recreations. It also stops a destroyed view's fragment from touching the
        // toolbar.
        backStackChangedListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackChangedListener = null
        super.onDestroyView()
    }

    override fun navigateToPaymentMethods() {
        occupancyRateInvoiceUiModel?.let { occupancyRaterInvoiceUiModel ->
            val occupancyRatePayment = OccupancyRatePayment(Payment.Type.OCCUPANCY_RATE).apply {
                occupancyRateInvoiceId = occupancyRaterInvoiceUiModel.id
                value = occupancyRaterInvoiceUiModel.valueToPay
            }
            // This uses the activity's fragment manager, whose back stack count the toolbar
            // listener checks against the recorded size.
            requireActivity().supportFragmentManager
                .beginTransaction().run {
                    setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.slide_out,
                        R.anim.slide_in,
                        R.anim.slide_out
                    )
                    // The same name labels the back stack entry and tags the fragment. Because add
                    // keeps this screen underneath, popping the entry returns here and triggers
                    // the toolbar restore.
                    addToBackStack("PaymentMethods")
                    add(
                        R.id.fragment_occupancy_rate_container,
                        PaymentMethodsFragment.newInstance(payment = occupancyRatePayment),
                        "PaymentMethods"
                    )
                    commit()
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up pops the top transaction of the activity's back stack instead of finishing the
            // activity. Returning true marks the item as handled.
            requireActivity().supportFragmentManager.popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        getAppCompatActivity()?.supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.occupancy_rate_details_title)
        }
    }

    /**
     * The first eight rows always appear in a fixed order: value, id, city, address, start, end,
     * creation and due date. Plate, paid date, origin, method and observation follow only when
     * non-null. For example, an unpaid invoice with none of these optional fields yields exactly
     * eight rows.
     */
    private fun setupListView() {
        val occupancyRate = occupancyRateInvoiceUiModel ?: return
        val occupancyRateDetailItemUiModelList = mutableListOf<OccupancyRateDetailItemUiModel>()

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_value),
                text = LocalizedFormatter.getInstance().formatCurrency(occupancyRate.valueToPay)
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_id),
                text = occupancyRate.id
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_city),
                text = occupancyRate.cityName
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_address),
                text = occupancyRate.address
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_date_start),
                text = occupancyRate.dateStartFormatted
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_date_end),
                text = occupancyRate.dateEndFormatted
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_created_at),
                text = occupancyRate.dateCreatedAtFormatted
            )
        )

        occupancyRateDetailItemUiModelList.add(
            OccupancyRateDetailItemUiModel(
                title = getString(R.string.occupancy_rate_details_label_due_date),
                text = occupancyRate.dateDueFormatted
            )
        )

        occupancyRate.vehiclePlate?.let {
            occupancyRateDetailItemUiModelList.add(
                OccupancyRateDetailItemUiModel(
                    title = getString(R.string.occupancy_rate_details_label_plate),
                    text = it
                )
            )
        }

        occupancyRate.datePaidFormatted?.let {
            occupancyRateDetailItemUiModelList.add(
                OccupancyRateDetailItemUiModel(
                    title = getString(R.string.occupancy_rate_details_label_date_paid),
                    text = it
                )
            )
        }

        occupancyRate.paymentOrigin?.let {
            occupancyRateDetailItemUiModelList.add(
                OccupancyRateDetailItemUiModel(
                    title = getString(R.string.occupancy_rate_details_label_payment_origin),
                    text = it.localizedName()
                )
            )
        }

        occupancyRate.paymentMethod?.let {
            occupancyRateDetailItemUiModelList.add(
                OccupancyRateDetailItemUiModel(
                    title = getString(R.string.occupancy_rate_details_label_payment_method),
                    text = it.localizedName()
                )
            )
        }

        occupancyRate.observation?.let {
            occupancyRateDetailItemUiModelList.add(
                OccupancyRateDetailItemUiModel(
                    title = getString(R.string.occupancy_rate_details_label_observation),
                    text = it
                )
            )
        }

        binding.lstvOccupancyRateDetail.adapter =
            OccupancyRateInvoiceDetailAdapter(requireContext(), occupancyRateDetailItemUiModelList)
    }

    private fun setupLayout() {
        // A dash is shown both when no model was passed and when the model has no payment type.
        binding.txtItemOccupancyRateDetailPaymentType.text =
            occupancyRateInvoiceUiModel?.paymentType ?: getString(R.string.all_dash)

        binding.btnPayOccupancyRateInvoiceDetail.setOnClickListener {
            presenter.onClickButtonPay()
        }
    }

    /**
     * The button is only ever made visible here. When payment is not allowed, the list takes the
     * navigation bar margin that the hidden button would otherwise provide.
     */
    private fun showPayButtonAccordingOccupancyRateStatus() {
        occupancyRateInvoiceUiModel?.let {
            if (it.allowedToPay) {
                binding.btnPayOccupancyRateInvoiceDetail.run {
                    isVisible = true
                }
            } else {
                binding.lstvOccupancyRateDetail.applySystemNavigationBarMargin()
            }
        }
    }

    /**
     * Maps the four known methods to localized labels. Any other value shows a dash instead of
     * failing.
     */
    private fun OccupancyRateInvoice.PaymentMethod.localizedName(): String {
        val resourceId = when (this) {
            OccupancyRateInvoice.PaymentMethod.PIX -> R.string.all_label_pix
            OccupancyRateInvoice.PaymentMethod.MONEY -> R.string.all_label_money
            OccupancyRateInvoice.PaymentMethod.CREDIT -> R.string.all_label_credit_card
            OccupancyRateInvoice.PaymentMethod.DEBIT -> R.string.all_label_debit_card
            else -> R.string.all_dash
        }

        return getString(resourceId)
    }

    /**
     * Maps the seven known origins to localized labels. Any other value falls back to a dash.
     */
    private fun OccupancyRateInvoice.PaymentOrigin.localizedName(): String {
        val resourceId = when (this) {
            OccupancyRateInvoice.PaymentOrigin.APP_BUSINESS -> R.string.all_label_app_business
            OccupancyRateInvoice.PaymentOrigin.APP_TICKET -> R.string.all_label_app_ticket
            OccupancyRateInvoice.PaymentOrigin.APP_USER -> R.string.all_label_app_user
            OccupancyRateInvoice.PaymentOrigin.OUTLET -> R.string.all_label_outlet
            OccupancyRateInvoice.PaymentOrigin.PORTAL -> R.string.all_label_portal
            OccupancyRateInvoice.PaymentOrigin.PARKING_METER -> R.string.all_label_parking_meter
            OccupancyRateInvoice.PaymentOrigin.DIGITAL_OUTLET -> R.string.all_label_digital_outlet
            else -> R.string.all_dash
        }

        return getString(resourceId)
    }

    companion object {
        const val TAG = "OCCUPANCY_RATE_INVOICE_DETAIL"
        const val EXTRA_OCCUPANCY_RATE_INVOICE_UI_MODEL = "EXTRA_OCCUPANCY_RATE_INVOICE_UI_MODEL"

        /**
         * Stores the model in the arguments under the same key that occupancyRateInvoiceUiModel
         * reads back, so the model survives fragment recreation.
         */
        fun newInstance(occupancyRateInvoiceUiModel: OccupancyRateInvoiceUiModel) =
            OccupancyRateInvoiceDetailFragment().apply {
                arguments = bundleOf(EXTRA_OCCUPANCY_RATE_INVOICE_UI_MODEL to occupancyRateInvoiceUiModel)
            }
    }
}
