/*
 * Shows a checkbox list of cities and saves the ticked ones after the user confirms. The list
 * arrives as parcelable fragment arguments and goes to the adapter, whose view holders collect the
 * ticked city ids in selectedCities. Saving shows a confirmation dialog, then passes those ids to
 * the presenter. On success the presenter calls back, and the fragment pops itself and posts an
 * EventBus event.
 */
package com.belrotia.features.automaticdebit.selectautomaticdebitcities

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.belrotia.R
import com.belrotia.databinding.FragmentSelectAutomaticDebitCitiesBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.features.automaticdebit.event.UpdateAutomaticDebitEnabledCitiesEvent
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding

import org.greenrobot.eventbus.EventBus

class SelectAutomaticDebitCitiesFragment : BaseFragment(R.layout.fragment_select_automatic_debit_cities), SelectAutomaticDebitCitiesView {

    private val binding by viewBinding(FragmentSelectAutomaticDebitCitiesBinding::bind)
    private val presenter by lazy { SelectAutomaticDebitCitiesPresenter() }
    /**
     * The list is read once from the arguments that newInstance sets, and the !! throws if they
     * are missing. API 33 and above use the typed getParcelableArrayList overload; older versions
     * use the untyped one.
     */
    private val availableAutomaticDebitCities: ArrayList<AutomaticDebitCitiesUiModel> by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_AUTOMATIC_DEBIT_CITIES, AutomaticDebitCitiesUiModel::class.java)
            } else {
                it.getParcelableArrayList(ARG_AUTOMATIC_DEBIT_CITIES)
            }
        }!!
    }
    private val selectAutomaticDebitCitiesAdapter by lazy { SelectAutomaticDebitCitiesAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarSelectCities.applyStatusBarPadding()
        binding.btnSaveData.applySystemNavigationBarMargin()
        // Registers the presenter with the lifecycle and attaches this fragment as its view, which
        // the save callbacks below rely on.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
        setHasOptionsMenu(true)
        // Gives the layout binding this fragment as a variable, so layout expressions can call its
        // public methods.
        binding.fragment = this

        setAdapter(availableAutomaticDebitCities)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set as the activity's action bar again each time
        // this screen returns.
        setupToolbar()
    }

    override fun setAdapter(cities: ArrayList<AutomaticDebitCitiesUiModel>) {
        // The layout manager and adapter are reassigned on each call, and submitList replaces the
        // list rather than appending to it.
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        selectAutomaticDebitCitiesAdapter.submitList(cities)
        binding.recyclerviewAvailableCities.run {
            layoutManager = linearLayoutManager
            adapter = selectAutomaticDebitCitiesAdapter
        }
    }

    override fun navigateToBackAndUpdateAutomaticDebitCities() {
        // Pops this screen first, then posts the event that tells listeners to refresh their
        // automatic-debit cities.
        parentFragmentManager.popBackStack()
        EventBus.getDefault().post(UpdateAutomaticDebitEnabledCitiesEvent())
    }

    fun onClickSaveSelectedAutomaticDebitCities() {
        // When nothing is ticked, no dialog opens and the presenter is not called.
        if (selectAutomaticDebitCitiesAdapter.selectedCities.isEmpty()) return
        showAddAutomaticDebitCitiesDialog()
    }

    private fun setupToolbar() {
        // Returns without setting the toolbar when no AppCompat activity is available.
        val activity = getAppCompatActivity() ?: return

        activity.setSupportActionBar(binding.toolbarSelectCities)

        activity.supportActionBar?.run {
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            binding.toolbarSelectCities.title = getString(R.string.add_automatic_debit_city_title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the help entry only when the menu already shows items.
        if (menu.hasVisibleItems()) {
            menu.findItem(R.id.item_menu_help).isVisible = false
        }
    }

    /**
     * The home (up) arrow pops this fragment off the parent fragment manager; every other item
     * falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        parentFragmentManager.popBackStack()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun showAddAutomaticDebitCitiesDialog() {
        val addAutomaticDebitCitiesMessage = getString(R.string.add_automatic_debit_city_message_confirm_warning)
        val formattedAddAutomaticDebitCitiesMessage = addBoldStyleToString(addAutomaticDebitCitiesMessage)

        val dialog = VagoDialog(requireContext()).apply {
            setTitle(getString(R.string.all_message_warning_title))
            setMessage(formattedAddAutomaticDebitCitiesMessage)
            setCancelable(true)
            getHorizontalButton(DialogInterface.BUTTON_POSITIVE)!!.setText(R.string.all_button_yes)
            getHorizontalButton(DialogInterface.BUTTON_NEGATIVE)!!.setText(R.string.all_button_no)
            // Only the positive button starts the save, which sends the ids held in the adapter's
            // selectedCities at that moment.
            setOnClickListener { _, button ->
                if (button == DialogInterface.BUTTON_POSITIVE)
                    presenter.saveAutomaticDebitCitiesSelected(selectAutomaticDebitCitiesAdapter.selectedCities)
            }
        }
        dialog.show()
    }

    private fun addBoldStyleToString(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // Bolds everything after the first blank line. For "Title\n\nBody", indexOf returns 5, so
        // start is 7 and only "Body" is bold. If there is no blank line, indexOf is -1 and start
        // becomes 1.
        val start = text.indexOf("\n\n") + 2
        val end = text.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    companion object {
        const val ARG_AUTOMATIC_DEBIT_CITIES = "automatic_debit_cities"
        const val ARG_SELECT_AUTOMATIC_DEBIT_CITIES = "select_automatic_debit_cities"

        /**
         * Stores the given list under ARG_AUTOMATIC_DEBIT_CITIES, the key that
         * availableAutomaticDebitCities reads back.
         */
        fun newInstance(availableAutomaticDebitCities: ArrayList<AutomaticDebitCitiesUiModel>) =
            SelectAutomaticDebitCitiesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_AUTOMATIC_DEBIT_CITIES, availableAutomaticDebitCities)
                }
            }
    }
}
