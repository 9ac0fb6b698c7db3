/*
 * Shows a vehicle's fines and debts as one scrolling list and passes every user action to a
 * VehicleDebtsPresenter, which calls back through the VehicleDebtsView methods. The presenter is
 * built lazily from the hosting VehicleDebtsPaymentActivity's flow state, then attached and
 * registered as a lifecycle observer in onViewCreated. onResume and pull-to-refresh both reload
 * through the presenter. The filter button opens a vehicle picker whose image is kept in
 * selectedVehicleImageFromDialog and drawn on the button. Paying a debt stacks the payment methods
 * screen on top of this one.
 */
package com.belrotia.presentation.vehicledebts.debts

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.belrotia.R
import com.belrotia.data.vehicle.VehicleDataSource
import com.belrotia.databinding.FragmentVehicleDebtsBinding
import com.belrotia.domain.model.vehicle.VehicleDebtSummary
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.myvehicles.bottomsheet.BottomSheetMyVehiclesDialog
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentActivity
import com.belrotia.presentation.vehicledebts.payment.methods.VehicleDebtsPaymentMethodsFragment
import io.reactivex.disposables.CompositeDisposable

class VehicleDebtsFragment : BaseFragment(R.layout.fragment_vehicle_debts), VehicleDebtsView {

    private val binding by viewBinding(FragmentVehicleDebtsBinding::bind)

    /**
     * The first access happens in onViewCreated, and the `as` cast throws ClassCastException if
     * the host activity is not a VehicleDebtsPaymentActivity.
     */
    private val presenter: VehicleDebtsPresenter by lazy {
        VehicleDebtsPresenter(
            VehicleDataSource,
            (activity as VehicleDebtsPaymentActivity).vehicleDebtsPaymentFlowStateImpl,
            CompositeDisposable()
        )
    }

    /**
     * Back closes the whole activity instead of popping a fragment. Toolbar home and error dialog
     * dismissal also go through the dispatcher, so they end here unless a callback added later
     * handles back first.
     */
    private val onBackPressedListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    private val vehicleDebtsAdapter by lazy {
        // Each row's pay button hands its own item to the presenter.
        VehicleDebtsAdapter ({ item -> presenter.onItemVehicleDebtPayButtonClick(item) })
    }

    /**
     * Holds the image of the vehicle picked in the bottom sheet until
     * toggleClearButtonVisibility(false) resets it to null.
     */
    private var selectedVehicleImageFromDialog: Drawable? = null

    private val vehicleWithoutDebtsAdapter by lazy {
        VehicleWithoutDebtsAdapter()
    }

    private val vehicleDebtsWithErrorAdapter by lazy {
        VehicleDebtsWithErrorAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen description is announced before the base fragment's setup runs.
        requireContext().setAccessibilityEventTypeAnnouncement(
            getString(
                R.string
                    .vehicle_debts_fines_and_debts_desc
            )
        )
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        addLifecycleObserver(presenter)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(onBackPressedListener)
        // Without this the home arrow would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        binding.toolbarVehicleDebts.applyStatusBarPadding()
        binding.srlVehicleDebtsRefreshDebts.applySystemNavigationBarMargin()

        setupToolbar()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadVehicleDebtsAccordingFilter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is routed through the dispatcher so it behaves exactly like system back.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        // During a swipe refresh the swipe indicator is already spinning, so the base loader is
        // skipped to avoid two spinners.
        if (binding.srlVehicleDebtsRefreshDebts.isRefreshing) return
        super.showLoading()
    }

    override fun dismissLoading() {
        // A single dismiss call ends both kinds of loader, the swipe indicator and the base one.
        binding.srlVehicleDebtsRefreshDebts.isRefreshing = false
        super.dismissLoading()
    }

    override fun showErrorDialog(message: String?, isVehicleDebtsListLoaded: Boolean) {
        VagoDialog(requireContext()).apply {
            setTitle(R.string.all_error_title)
            setMessage(message ?: getString(R.string.all_error_generic))
            getButton(DialogInterface.BUTTON_POSITIVE)?.apply { text = getString(R.string.all_button_ok) }
            getButton(DialogInterface.BUTTON_NEGATIVE)?.apply { visibility = View.GONE }
            setOnDismissListener {
                // If the first load failed, closing the dialog leaves the screen through back and
                // does not show an empty list.
                if (!isVehicleDebtsListLoaded) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }.show()
    }

    override fun showFilterButtonIfHidden() {
        binding.llVehicleDebtsFilterButtonContainer.apply {
            // Visibility is only written when the container is not visible already.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun showSelectVehicleBottomSheetDialog() {
        BottomSheetMyVehiclesDialog(
            bottomSheetDialogTitle = getString(R.string.myvehicles_title),
            onClickListener = { vehicleImage, vehicle ->
                selectedVehicleImageFromDialog = vehicleImage
                presenter.onSelectVehicleItem(vehicle)
            }
        ).show(parentFragmentManager, "BOTTOM_SHEET_MY_VEHICLES_DIALOG")
    }

    override fun updateFilterButtonText(newButtonText: String) {
        binding.btnVehicleDebtsVehicleFilter.text = newButtonText
    }

    /**
     * Overload for a string resource id, resolved with getString.
     */
    override fun updateFilterButtonText(newButtonText: Int) {
        binding.btnVehicleDebtsVehicleFilter.text = getString(newButtonText)
    }

    override fun toggleClearButtonVisibility(showClearButton: Boolean) {
        // Hiding the clear button drops the chosen image, so the placeholder is drawn below.
        if (!showClearButton) {
            selectedVehicleImageFromDialog = null
        }
        binding.imgbtnVehicleDebtsCleanFilter.visibility = if (showClearButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The left-rounded shape is used while the clear button sits beside the filter button;
        // otherwise the standalone shape is used.
        binding.btnVehicleDebtsVehicleFilter.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (showClearButton) R.drawable.shape_left_rounded_button_white
                else R.drawable.shape_default_button_with_gap
            )

        // mutate() keeps the transparent tint off other users of the same drawable. The invisible
        // car still takes its intrinsic width, so the text stays in the same place with or without
        // a chosen vehicle.
        val placeholderVehicleImage = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.img_orange_car
        )?.mutate()?.apply {
            setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
        }
        binding.btnVehicleDebtsVehicleFilter.setCompoundDrawablesWithIntrinsicBounds(
            selectedVehicleImageFromDialog ?: placeholderVehicleImage,
            null,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_keyboard_arrow_down_midnightblue_24px
            ),
            null
        )
    }

    override fun showVehicleDebtsList(vehicleDebtSummary: VehicleDebtSummary) {
        vehicleDebtsAdapter.notifyDataSetChanged()
        // Each part of the summary fills its own adapter. Through the ConcatAdapter, debts come
        // first, then vehicles without debts, then vehicles whose query failed.
        vehicleDebtsAdapter.submitList(vehicleDebtSummary.vehicleDebts)
        vehicleWithoutDebtsAdapter.submitList(vehicleDebtSummary.vehicleWithoutDebts)
        vehicleDebtsWithErrorAdapter.submitList(vehicleDebtSummary.vehicleErrors)
        vehicleDebtsAdapter.notifyDataSetChanged()
    }

    override fun navigateToVehicleDebtsPaymentMethods() {
        // The payment screen is added over android.R.id.content, not put in place of this one, and
        // this fragment is capped at STARTED, so it pauses. Popping the back stack undoes the cap,
        // and onResume reloads the debts.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .setMaxLifecycle(this, Lifecycle.State.STARTED)
            .addToBackStack("VEHICLE_DEBTS_PAYMENT_METHODS_FRAGMENT")
            .add(
                android.R.id.content,
                VehicleDebtsPaymentMethodsFragment.newInstance(),
                "VEHICLE_DEBTS_PAYMENT_METHODS_FRAGMENT"
            ).commit()
    }

    private fun setupToolbar() {
        getAppCompatActivity()?.apply {
            setSupportActionBar(binding.toolbarVehicleDebts)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = getString(R.string.vehicle_debts_toolbar_title_fines_and_debts)
            }
        }
    }

    private fun setupViews() {
        // For example, at density 2.75 the trigger distance is 160 * 2.75 = 440 px. toInt() drops
        // any fraction.
        binding.srlVehicleDebtsRefreshDebts.apply {
            // Pull distance of 160dp, converted to pixels
            setDistanceToTriggerSync(
                (160 *
                        resources.displayMetrics.density).toInt()
            )
            setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.deepKoamaru)
            )
            // A pull reloads with the current filter, the same call made in onResume.
            setOnRefreshListener {
                presenter.loadVehicleDebtsAccordingFilter()
            }
        }
        // The order of the adapters here sets the order of the sections on screen.
        binding.rvVehicleDebts.adapter = ConcatAdapter(
            vehicleDebtsAdapter,
            vehicleWithoutDebtsAdapter,
            vehicleDebtsWithErrorAdapter
        )
        binding.btnVehicleDebtsVehicleFilter.setOnClickListener {
            presenter.onFilterButtonClick()
        }
        // The presenter decides what to reset. The view changes only when it calls
        // toggleClearButtonVisibility and updateFilterButtonText.
        binding.imgbtnVehicleDebtsCleanFilter.setOnClickListener {
            presenter.onClearFilterButtonClick()
        }
    }

    companion object {
        fun newInstance(): VehicleDebtsFragment = VehicleDebtsFragment()

        const val TAG = "VEHICLE_DEBTS_FRAGMENT"
    }
}
