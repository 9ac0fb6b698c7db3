/*
 * Shows the user's occupancy rate invoices as a list and opens a detail fragment when one is
 * tapped. In onCreate the activity attaches itself to a presenter before the first fetch. The
 * presenter then calls back through the view methods to show or hide the loading spinner, swap
 * between the list and the empty state, and submit the list. A tap travels from the adapter
 * through a lambda to the presenter, which calls navigateToOccupancyRateInvoiceDetail. Swipe
 * refresh and two fragment results each trigger a new fetch.
 */
package com.belrotia.presentation.occupancyrate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.belrotia.R
import com.belrotia.data.mapper.OccupancyRateInvoiceMapperImpl
import com.belrotia.data.payment.rate.OccupancyRateDataSource
import com.belrotia.databinding.ActivityOccupancyRateBinding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.features.shared.navigation.MenuNavigationCallback
import com.belrotia.models.Vacancy
import com.belrotia.models.Vehicle
import com.belrotia.presentation.occupancyrate.detail.OccupancyRateInvoiceDetailFragment
import com.belrotia.presentation.util.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

internal class OccupancyRateActivity :
    BaseActivity(),
    OccupancyRateView,
    MenuNavigationCallback {

    /**
     * The binding is inflated on first access, which is setContentView in onCreate.
     * LazyThreadSafetyMode.NONE skips locking, so it must only be touched from the main thread.
     */
    private val binding: ActivityOccupancyRateBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityOccupancyRateBinding.inflate(layoutInflater) }
    /**
     * The presenter is built on first use, at attachView, together with its data source, UI mapper
     * and its own CompositeDisposable.
     */
    private val presenter: OccupancyRatePresenter by lazy {
        OccupancyRatePresenter(
            OccupancyRateDataSource(OccupancyRateInvoiceMapperImpl()),
            OccupancyRateInvoiceUiMapperImpl(),
            CompositeDisposable()
        )
    }
    /**
     * This field is set at construction, but the presenter is only created when the lambda first
     * runs.
     */
    private val onClickOccupancyRateInvoiceItem: (OccupancyRateInvoiceUiModel) -> Unit = {
        presenter.onItemClicked(it)
    }
    private val occupancyRateInvoiceAdapter: OccupancyRateInvoiceAdapter by lazy {
        OccupancyRateInvoiceAdapter(onClickOccupancyRateInvoiceItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbarOccupancyRate.applyStatusBarPadding()
        binding.swipeOccupancyRateRefresh.applySystemNavigationBarMargin()
        // Where isAtLeastRedVelvetCake is true, both system bars get the same edge-to-edge style.
        // Otherwise the status bar is painted white, and so is the navigation bar if isAtLeastOreo
        // holds.
        when {
            isAtLeastRedVelvetCake() -> {
                val systemBarStyle = getSystemBarStyle(true)
                enableEdgeToEdge(statusBarStyle = systemBarStyle, navigationBarStyle = systemBarStyle)
                // Switching off the enforced contrast keeps the system from drawing its own scrim
                // behind the navigation bar.
                window.isNavigationBarContrastEnforced = false
            }
            else -> {
                changeStatusBarColor(R.color.white)
                if (isAtLeastOreo()) changeSystemNavbarColor(R.color.white)
            }
        }

        // The view must be attached before the first fetch so the presenter's results have
        // somewhere to go.
        presenter.attachView(this)

        binding.rvOccupancyRate.adapter = occupancyRateInvoiceAdapter

        setupToolbar()

        // Every call in this file passes false except the swipe listener, which passes true.
        presenter.fetchAllOccupancyRateInvoices(false)

        // Once every fragment has been popped, the activity's toolbar, title and up button are
        // applied again.
        supportFragmentManager.addOnBackStackChangedListener {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            if (backStackEntryCount == 0) {
                setupToolbar()
            }
        }

        // Because the listener is tied to this activity's lifecycle, the result is delivered only
        // while it is at least started. When the result arrives, the list is fetched again.
        supportFragmentManager.setFragmentResultListener(
            "PayPixOrBankSlipOccupancyRate",
            this
        ) { _, _ ->
            presenter.fetchAllOccupancyRateInvoices(false)
        }

        supportFragmentManager.setFragmentResultListener(
            "OccupancyRateConfirmation",
            this
        ) { _, _ ->
            presenter.fetchAllOccupancyRateInvoices(false)
        }

        binding.swipeOccupancyRateRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.deepKoamaru))
        binding.swipeOccupancyRateRefresh.setOnRefreshListener {
            presenter.fetchAllOccupancyRateInvoices(true)
        }
    }

    /**
     * The list and the empty state (image plus text) are always shown as opposites: an empty list
     * shows only the empty state.
     */
    override fun toggleEmptyStateView(isOccupancyRateInvoiceEmpty: Boolean) {
        binding.rvOccupancyRate.visibility = if (!isOccupancyRateInvoiceEmpty) View.VISIBLE else View.GONE
        binding.imgOccupancyRateBill.visibility = if (isOccupancyRateInvoiceEmpty) View.VISIBLE else View.GONE
        binding.txtEmptyOccupancyRateInvoice.visibility = if (!isOccupancyRateInvoiceEmpty) View.GONE else View.VISIBLE
    }

    override fun updateRecyclerViewAdapter(uiModel: List<OccupancyRateInvoiceUiModel>) {
        occupancyRateInvoiceAdapter.submitList(uiModel)
    }

    override fun navigateToOccupancyRateInvoiceDetail(uiModel: OccupancyRateInvoiceUiModel) {
        // The detail fragment is added on top of the list instead of replacing it, and the back
        // stack entry lets back remove it. Its four animations cover enter, exit, pop enter and
        // pop exit.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .addToBackStack("OCCUPANCY_RATE_INVOICE_DETAIL")
            .add(
                R.id.fragment_occupancy_rate_container,
                OccupancyRateInvoiceDetailFragment.newInstance(uiModel),
                "EXTRA_OCCUPANCY_RATE_INVOICE_UI_MODEL"
            )
            .commit()
    }

    override fun showSwipeRefreshLoading() {
        binding.swipeOccupancyRateRefresh.isRefreshing = true
    }

    override fun dismissSwipeRefreshLoading() {
        binding.swipeOccupancyRateRefresh.isRefreshing = false
    }

    /**
     * Up is sent to the back dispatcher, so it pops an open detail fragment first and leaves the
     * activity only when none is open.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarOccupancyRate)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.occupancy_rate_title)
        }
    }

    override fun navigateToFavorites() = Unit

    override fun navigateToSearchVacancies(vehicle: Vehicle?) = Unit

    override fun navigateToMap() {
    }

    override fun navigateToMap(vacancy: Vacancy?) {
    }

    override fun navigateToCredits() {
    }

    override fun navigateToAccount() {
    }

    override fun navigateToHistory() {
    }

    override fun navigateToNotifications() {
    }

    override fun navigateToAbout() {
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OccupancyRateActivity::class.java)
        }
    }
}
