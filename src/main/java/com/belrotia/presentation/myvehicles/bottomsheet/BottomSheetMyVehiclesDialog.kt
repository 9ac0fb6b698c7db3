/*
 * Bottom sheet dialog that lists the current user's active vehicles and hands the chosen one back
 * to its creator. When the view is created, it registers and attaches a lazily built presenter,
 * expands the sheet to full screen height, sets up the toolbar and list, and then asks the
 * presenter to fetch. The presenter pushes results back through the view methods below. Tapping a
 * row passes that row's image and vehicle to the caller's listener and then closes the dialog.
 */
package com.belrotia.presentation.myvehicles.bottomsheet

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrotia.R
import com.belrotia.data.user.UserDataSource
import com.belrotia.data.vehicle.VehicleDataSource
import com.belrotia.databinding.DialogBottomSheetMyVehiclesBinding
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.models.Vehicle
import com.belrotia.presentation.util.BaseBottomSheetDialogFragment
import com.belrotia.presentation.util.viewBinding
import io.reactivex.disposables.CompositeDisposable

class BottomSheetMyVehiclesDialog(
  private val bottomSheetDialogTitle: String,
  private val onClickListener: (Drawable, Vehicle) -> Unit
) : BaseBottomSheetDialogFragment(R.layout.dialog_bottom_sheet_my_vehicles), BottomSheetMyVehiclesView {

  private val binding by viewBinding(DialogBottomSheetMyVehiclesBinding::bind)

  /**
   * Wraps the caller's listener so that every item tap also dismisses the sheet; the listener runs
   * first, while the dialog is still showing.
   */
  private val onClickItemListener = { imgVehicle: Drawable, vehicle: Vehicle ->
    onClickListener(imgVehicle, vehicle)
    dismiss()
  }


  private val bottomSheetMyVehiclesAdapter by lazy {
    BottomSheetMyVehiclesAdapter(onClickItemListener)
  }

  private val presenter by lazy {
    BottomSheetMyVehiclesPresenter(UserDataSource(), VehicleDataSource, CompositeDisposable())
  }

  companion object {
    const val TAG: String = "BOTTOM_SHEET_MY_VEHICLES_DIALOG"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireContext().setAccessibilityEventTypeAnnouncement(getString(R.string.myvehicles_title))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter must be registered as an observer and given this view before
    // fetchUserVehicles, so that loading, results and errors have a view to report to.
    addLifecycleObserver(presenter)
    presenter.attachView(this)
    setBottomSheetFullScreenBehavior(view)
    setupToolbar()
    setupAdapter()
    presenter.fetchUserVehicles()
  }

  override fun showFullScreenLoading() {
    binding.llBottomSheetMyVehiclesLoading.visibility = View.VISIBLE
  }

  override fun dismissFullScreenLoading() {
    binding.llBottomSheetMyVehiclesLoading.visibility = View.GONE
  }

  override fun showAllUserActiveVehicles(vehicleList: List<Vehicle>) {
    bottomSheetMyVehiclesAdapter.submitList(vehicleList)
  }

  private fun setBottomSheetFullScreenBehavior(view: View) {
    // Assumes the inflated root sits directly inside the sheet container, or the cast fails.
    // Setting the minimum height to the whole display height keeps the expanded sheet filling the
    // screen even when the list is short.
    val bottomSheet = view.parent as View
    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    binding.root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
  }

  private fun setupToolbar() {
    binding.toolbarBottomSheetMyVehicleTitle.text = bottomSheetDialogTitle
    binding.toolbarBottomSheetMyVehicleTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.deepKoamaru))
    // An empty toolbar title leaves only the separate title text view showing the caller's text.
    binding.toolbarBottomSheetMyVehicle.title = ""
    binding.toolbarBottomSheetMyVehicle.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_arrow_down_midnightblue_24px)
    binding.toolbarBottomSheetMyVehicle.setNavigationOnClickListener { dismiss() }
    binding.toolbarBottomSheetMyVehicle.navigationContentDescription = getString(R.string.all_collapse_menu_desc)
  }

  private fun setupAdapter() {
    binding.rvBottomsheetMyVehicles.adapter = bottomSheetMyVehiclesAdapter
  }

  override fun getTheme(): Int = R.style.BottomSheetMyVehiclesDialogTheme

}
