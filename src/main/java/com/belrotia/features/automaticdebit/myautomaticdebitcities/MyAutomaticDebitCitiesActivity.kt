/*
 * Screen listing the cities with automatic debit. The presenter supplies the list and the choices
 * for adding, while the activity shows the list, asks before removing a city, and opens the add
 * and help screens on top of itself. Those screens are added as fragments over the whole content
 * and pushed on the back stack, and when the stack empties again the activity restores its own
 * toolbar.
 */
package com.belrotia.features.automaticdebit.myautomaticdebitcities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.R
import com.belrotia.databinding.ActivityMyAutomaticDebitCitiesBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.automaticdebit.selectautomaticdebitcities.SelectAutomaticDebitCitiesFragment
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel
import com.belrotia.features.shared.VagoDialog
import com.belrotia.features.showhelpinfo.ShowHelpInfoFragment
import com.belrotia.models.City
import com.belrotia.presentation.util.BaseActivity

/**
 * Cities where parking is paid by automatic debit: list, remove, add and help.
 */
class MyAutomaticDebitCitiesActivity : BaseActivity(), MyAutomaticDebitCitiesView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MyAutomaticDebitCitiesActivity::class.java)
    }

    /**
     * No locking is used, because the binding is only read on the main thread, starting in
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMyAutomaticDebitCitiesBinding.inflate(layoutInflater) }
    private val presenter by lazy { MyAutomaticDebitCitiesPresenter() }
    /**
     * A tap on a city row asks for confirmation before deleting it.
     */
    private val citiesAdapter by lazy { MyAutomaticDebitCitiesAdapter(OnClickListener { showDeleteCityQuestion(it) }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isAtLeastRedVelvetCake holds, both bars are transparent with dark icons over the
        // content. Otherwise they are painted white, the navigation bar only from Oreo on.
        if (isAtLeastRedVelvetCake()) {
            val style = getSystemBarStyle(true)
            enableEdgeToEdge(style, style)
            // Keeps the system from drawing a contrast scrim behind the transparent navigation
            // bar.
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)
            if (isAtLeastOreo()) changeSystemNavbarColor(R.color.white)
        }
        // Pads the toolbar down by the status bar height so its contents clear a bar drawn over
        // it.
        binding.toolbarAutomaticDebit.applyStatusBarPadding()
        setAccessibilityEventTypeAnnouncement(getString(R.string.automatic_debit_cities_content_desc))
        setContentView(binding.root)
        setupToolbar()
        // The added screens install their own toolbars; this one comes back when they are closed.
        supportFragmentManager.addOnBackStackChangedListener {
            // The count reaches 0 only after the last added screen is popped.
            if (supportFragmentManager.backStackEntryCount == 0) setupToolbar()
        }
        binding.recyclerviewMyautomaticdebitCitiesenabled.adapter = citiesAdapter
        binding.btnMyautomaticdebitAddcity.setOnClickListener { presenter.onClickAddCities() }
        addLifecycleObserver(presenter)
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.info, menu)
        return true
    }

    /**
     * The help item opens the help text as an added screen; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.item_menu_help) {
        navigateTo(ShowHelpInfoFragment.newInstance(R.string.automatic_debit_info_label_description))
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes through the dispatcher, so back first pops any added screen before the activity
        // finishes.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun showAutomaticDebitCities(cities: List<City>) {
        citiesAdapter.submitList(cities)
        // Sets the layout's empty flag from the same list, so the rows and the flag change
        // together.
        binding.isAutomaticDebitCityListIsEmpty = cities.isEmpty()
    }

    override fun navigateToSelectAutomaticDebitCities(availableCities: ArrayList<AutomaticDebitCitiesUiModel>) {
        navigateTo(SelectAutomaticDebitCitiesFragment.newInstance(availableCities))
    }

    private fun showDeleteCityQuestion(city: City) {
        // Only the positive button deletes; answering no or dismissing leaves the city in place.
        VagoDialog.showQuestion(
            this,
            getText(R.string.automatic_debit_parking_title_delete_city_warning),
            getText(R.string.automatic_debit_parking_message_delete_city_warning),
            getText(R.string.all_button_yes),
            getText(R.string.all_button_no)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) presenter.deleteAutomaticDebitCity(city)
        }
    }

    /**
     * Added over this screen, which keeps its list underneath; back removes it.
     */
    private fun navigateTo(fragment: Fragment) {
        // Using add instead of replace keeps this screen's views beneath. The four animations
        // cover enter, exit and their reverse when popped.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            .addToBackStack(null)
            .add(android.R.id.content, fragment)
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarAutomaticDebit)
        supportActionBar?.apply {
            setTitle(R.string.automatic_debit_parking_title)
            setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
