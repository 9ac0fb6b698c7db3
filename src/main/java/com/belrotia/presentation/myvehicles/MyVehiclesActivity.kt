/*
 * Hosts the vehicle list screen and hands its decisions to MyVehiclesPresenter, which it also
 * implements MyVehiclesView for. A delete tap in MyVehiclesAdapter goes to the presenter, which
 * answers through showFinishParkingSessionBeforeWarning or showDeleteVehicleQuestion; only a
 * confirmed question goes back to the presenter for deletion. The view binding, the presenter and
 * the adapter are created lazily on first use and then shared by onCreate, setupView and the view
 * callbacks.
 */
package com.belrotia.presentation.myvehicles

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.belrotia.R
import com.belrotia.data.parking.ParkingDataSource
import com.belrotia.data.user.UserDataSource
import com.belrotia.data.vehicle.VehicleDataSource
import com.belrotia.databinding.ActivityMyVehiclesBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.authentication.register.VehicleEditorDialog
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.Vehicle
import com.belrotia.presentation.util.BaseActivity

class MyVehiclesActivity: BaseActivity(), MyVehiclesView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MyVehiclesActivity::class.java)
        }
    }

    /**
     * The presenter gets new data source instances, while VehicleDataSource is passed as the
     * object itself rather than constructed.
     */
    private val presenter by lazy { MyVehiclesPresenter(UserDataSource(),
            ParkingDataSource(), VehicleDataSource) }
    /**
     * The binding is created only on the main thread, so the lazy delegate skips synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMyVehiclesBinding.inflate(layoutInflater) }
    /**
     * Each row's delete click starts the presenter's check for an active parking session, not an
     * immediate delete.
     */
    private val vehiclesAdapter by lazy { MyVehiclesAdapter { presenter.onDeleteVehicle(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatus()
        binding.toolbarMyVehicles.applyStatusBarPadding()
        // The announcement text is set before the content view is attached.
        setAccessibilityEventTypeAnnouncement(getString(R.string.my_vehicles_content_desc))
        setContentView(binding.root)
        // The presenter is registered with the activity's lifecycle handling before the view is
        // set up and attached.
        addLifecycleObserver(presenter)
        setupView()
        // The presenter is attached only after the toolbar, binding and adapter are ready, because
        // its callbacks use them.
        presenter.attachView(this)
    }

    private fun changeStatus() {
        // Where isAtLeastRedVelvetCake holds, the activity draws edge to edge with one style for
        // both bars and turns off the enforced navigation-bar contrast. Otherwise the status bar
        // is colored white, and from Oreo the navigation bar too.
        if (isAtLeastRedVelvetCake()) {
            val style = getSystemBarStyle(true)
            enableEdgeToEdge(style, style)
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)
            if (isAtLeastOreo()) {
                changeSystemNavbarColor(R.color.white)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow goes through the back dispatcher so it acts like system back.
        // Returning true marks the event as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun showFinishParkingSessionBeforeWarning() {
        // Show a dialog about finishing parking session before deleting the vehicle
        VagoDialog.showInfo(this,
                getString(R.string.all_message_warning_title),
                getString(R.string.myvehicles_message_finish_parking),
                getText(R.string.all_button_ok)) { _, _ -> }
    }

    override fun showDeleteVehicleQuestion(vehicle: Vehicle) {
        // Show a dialog for confirming that really want to delete the vehicle
        VagoDialog.showQuestion(this,
                getText(R.string.menu_message_delete_vehicle_title),
                getText(R.string.menu_message_delete_vehicle_message),
                getText(R.string.all_button_yes),
                getText(R.string.all_button_no)) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Only the positive button deletes; "no" does nothing.
                presenter.onDeleteVehicleConfirmed(vehicle)
            }
        }
    }

    override fun updateVehicles() {
        // The whole list is redrawn.
        vehiclesAdapter.notifyDataSetChanged()
    }

    override fun showVehicles(vehicles: List<Vehicle>) {
        // Set the retrieved vehicles on the adapter's list
        vehiclesAdapter.submitList(vehicles)
    }

    override fun showCreateVehicle() {
        // Creates a new dialog for registering a new vehicle
        VehicleEditorDialog(this) { vehiclesAdapter.notifyDataSetChanged() }.show()
    }

    private fun setupView() {
        setupToolbar()
        // The layout binding calls the presenter directly, for example for the add button.
        binding.setPresenter(presenter)
        binding.recyclerviewActivityVehiclelist.adapter = vehiclesAdapter
    }

    private fun setupToolbar() {
        // Set the activity's toolbar as support action bar
        setSupportActionBar(binding.toolbarMyVehicles)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.myvehicles_title)
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
        }
    }

}
