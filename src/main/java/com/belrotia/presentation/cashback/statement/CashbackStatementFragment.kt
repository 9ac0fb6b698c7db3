/*
 * Shows one city's cashback statement for a single month and lets the user switch months. On view
 * creation it attaches itself to the presenter, sets up the toolbar and list, writes the current
 * month into the header and asks the presenter for that month's entries. Confirming the month
 * picker repeats the header update and the fetch for the chosen month. The presenter answers
 * through showDayOfMonthCashbackStatementList, which switches between the list and the empty-state
 * text. The city comes from the arguments written by newInstance; without them no fetch is made.
 */
package com.belrotia.presentation.cashback.statement

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import com.belrotia.R
import com.belrotia.app.VagoApplication
import com.belrotia.data.mapper.UserCashbackStatementMapperImpl
import com.belrotia.data.transaction.TransactionDataSource
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.formatByPattern
import com.belrotia.features.shared.VagoDialog
import com.belrotia.presentation.cashback.consult.UserCitiesCashbackUiModel
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.shared.widgets.MonthAndYearPicker
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Locale
import com.belrotia.databinding.FragmentCashbackStatementBinding

class CashbackStatementFragment :
    BaseFragment(R.layout.fragment_cashback_statement),
    CashbackStatementView {

    private val binding by viewBinding(FragmentCashbackStatementBinding::bind)

    /**
     * Built on first access, which happens in onViewCreated, so requireContext is valid here; the
     * locale falls back to pt-BR when the application context yields no VagoApplication locale.
     */
    private val presenter by lazy {
        CashbackStatementPresenter(
            TransactionDataSource(UserCashbackStatementMapperImpl()),
            UserCashbackStatementUiMapperImpl(
                (requireContext().applicationContext as? VagoApplication)?.locale ?: Locale("pt", "BR")
            ),
            CompositeDisposable()
        )
    }

    private val adapter by lazy { UserCashbackStatementAdapter() }
    /**
     * Null when the fragment was not created through newInstance, and in that case both fetch
     * sites skip the request.
     */
    private val uiUserCityCashbackModel by lazy {
        arguments?.getParcelable<UserCitiesCashbackUiModel>(UI_USER_CITY_CASHBACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCashbackStatement.applyStatusBarPadding()
        binding.rvCashbackStatement.applySystemNavigationBarMargin()

        setHasOptionsMenu(true)
        // Attaching before the first fetch gives the presenter's loading and result callbacks a
        // view to reach.
        presenter.attachView(this)
        setupToolbar()
        setupRecyclerView()

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March reads 2 and is sent to the presenter as 3.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentYear = calendar[Calendar.YEAR]
        // The header is taken from the same calendar as the fetch, so the title and the listed
        // month always agree.
        updateMonthAndYearTitle(calendar)

        uiUserCityCashbackModel?.also {
            presenter.fetchCashbackStatementFilteredBy(
                cityId = it.cityId,
                year = currentYear,
                month = currentMonth
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.history, menu)
    }

    /**
     * Only the calendar menu item is consumed; every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.calendar -> {
                showDatePicker()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun showDayOfMonthCashbackStatementList(userCashbackStatementUiModelList: List<UserCashbackStatementUiModel>) {
        // An empty list hides the RecyclerView and shows the empty-state text, but it is still
        // submitted so the adapter drops the previous month's rows.
        toggleStatementStateImage(userCashbackStatementUiModelList.isEmpty())
        adapter.submitList(userCashbackStatementUiModelList)
    }

    private fun setupToolbar() {
        // The chained also blocks make sure setSupportActionBar runs before supportActionBar is
        // read; when no AppCompatActivity is available, neither step runs.
        getAppCompatActivity()
            ?.also { it.setSupportActionBar(binding.toolbarCashbackStatement) }
            ?.also {
                it.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeButtonEnabled(true)
                    title = getString(R.string.all_label_statement)
                }
            }
    }

    private fun setupRecyclerView() {
        binding.rvCashbackStatement.adapter = adapter
    }

    private fun showDatePicker() {
        val datePicker = MonthAndYearPicker(requireContext())
        val dialog = VagoDialog(requireContext()).apply {
            setTitle(R.string.history_label_select_month)
            setContentView(datePicker)
            getHorizontalButton(DialogInterface.BUTTON_POSITIVE)?.text =
                getString(R.string.all_button_ok)
            getHorizontalButton(DialogInterface.BUTTON_NEGATIVE)?.text =
                getString(R.string.all_button_cancel)
            // Only the positive button acts, and datePicker.date is read at click time; cancelling
            // leaves the title and the list unchanged.
            setOnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val calendar = Calendar.getInstance().apply {
                        time = datePicker.date
                    }
                    updateMonthAndYearTitle(calendar)
                    val currentMonth = calendar[Calendar.MONTH] + 1
                    val currentYear = calendar[Calendar.YEAR]
                    uiUserCityCashbackModel?.also {
                        presenter.fetchCashbackStatementFilteredBy(
                            cityId = it.cityId,
                            year = currentYear,
                            month = currentMonth
                        )
                    }
                }
            }
        }
        dialog.show()
    }

    private fun updateMonthAndYearTitle(calendar: Calendar) {
        val vagoApplication = requireContext().applicationContext as VagoApplication
        // The "LLLL" pattern gives the stand-alone month name, and its first letter is upper-cased
        // in the app locale, so "março" becomes "Março".
        val monthName = calendar.time.formatByPattern("LLLL yyyy", vagoApplication.locale)
            .replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(vagoApplication.locale) else char.toString()
            }
        binding.apply {
            txtCashbackStatementMonthYear.text = monthName
        }
    }

    /**
     * Exactly one of the two views is visible after each call.
     */
    private fun toggleStatementStateImage(isStatementListEmpty: Boolean) {
        binding.apply {
            rvCashbackStatement.visibility =
                if (isStatementListEmpty) View.GONE else View.VISIBLE
            txtCashbackStatementEmptyListPuffGuy.visibility =
                if (isStatementListEmpty) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val TAG = "cashback_statement_fragment"
        const val UI_USER_CITY_CASHBACK = "ui_user_city_cashback"
        /**
         * The model is stored under UI_USER_CITY_CASHBACK, the same key the lazy argument read
         * uses.
         */
        fun newInstance(userCitiesCashbackUiModel: UserCitiesCashbackUiModel) =
            CashbackStatementFragment().apply {
                arguments = bundleOf(UI_USER_CITY_CASHBACK to userCitiesCashbackUiModel)
            }
    }
}
