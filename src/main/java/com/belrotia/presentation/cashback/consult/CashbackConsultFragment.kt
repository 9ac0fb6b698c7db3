/*
 * Shows the user's cashback balance per city. On view creation it styles the system bars, attaches
 * itself to a CashbackConsultPresenter, installs the toolbar and the list adapter, then asks the
 * presenter to fetch. The presenter calls back showUserCashbackList with mapped rows, which
 * switches between the list and an empty-state message and hands the rows to UserCashbackAdapter.
 * A tap on a row goes through onClickUserCashbackItem to the presenter, which calls
 * navigateToUserCashbackStatement to open the statement screen for that city.
 */
package com.belrotia.presentation.cashback.consult

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.quabenix.support.core.listeners.OnClickListener
import com.belrotia.R
import com.belrotia.data.mapper.UserCashbackStatementMapperImpl
import com.belrotia.data.transaction.TransactionDataSource
import com.belrotia.databinding.FragmentCashbackConsultBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.presentation.cashback.statement.CashbackStatementFragment
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import io.reactivex.disposables.CompositeDisposable

class CashbackConsultFragment : BaseFragment(R.layout.fragment_cashback_consult), CashbackConsultView {

    private val binding by viewBinding { FragmentCashbackConsultBinding.bind(it) }

    /**
     * Built on first access, which is the attachView call in onViewCreated. It is wired by hand
     * with the data source, a fresh CompositeDisposable and the UI mapper, so there is one
     * presenter per fragment instance.
     */
    private val presenter: CashbackConsultPresenter by lazy {
        CashbackConsultPresenter(
            TransactionDataSource(UserCashbackStatementMapperImpl()),
            CompositeDisposable(),
            UserCashbackUiMapperImpl()
        )
    }

    /**
     * Row taps go to the presenter, which answers through navigateToUserCashbackStatement.
     */
    private val onClickUserCashbackItem = OnClickListener<UserCitiesCashbackUiModel> { userCitiesCashbackUiModel ->
        presenter.onClickUserCashbackItem(userCitiesCashbackUiModel)
    }

    private val userCashbackAdapter by lazy {
        UserCashbackAdapter(onClickUserCashbackItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // When isAtLeastRedVelvetCake() holds, the activity is drawn edge to edge with one bar
            // style for both the status bar and the navigation bar. The system contrast scrim on
            // the navigation bar is turned off so that style shows through.
            if (isAtLeastRedVelvetCake()) {
                getAppCompatActivity()?.let {
                    val systemBarStyle = it.getSystemBarStyle(true)
                    it.enableEdgeToEdge(
                        statusBarStyle = systemBarStyle,
                        navigationBarStyle = systemBarStyle,
                    )
                    it.window.isNavigationBarContrastEnforced = false
                }
            } else {
                // Otherwise the bars are painted white, and the navigation bar colour is changed
                // only when isAtLeastOreo() holds.
                getAppCompatActivity()?.changeStatusBarColor(R.color.white)
                if (isAtLeastOreo()) {
                    getAppCompatActivity()?.changeSystemNavbarColor(R.color.white)
                }
            }

        // The toolbar is padded below the status bar and the list is kept clear of the navigation
        // bar.
        binding.toolbarCashbackConsult.applyStatusBarPadding()
        binding.rvCashbackConsult.applySystemNavigationBarMargin()

        // attachView must come before fetchUserCashback, because the request's doOnSubscribe
        // already calls view.showLoading().
        presenter.attachView(this)
        setupToolbar()
        setupUserCashbackAdapter()

        presenter.fetchUserCashback()
    }

    /**
     * An empty list switches the screen to the no-cashback state. submitList still receives the
     * empty list, so stale rows are cleared.
     */
    override fun showUserCashbackList(userCashbackList: List<UserCitiesCashbackUiModel>) {
        toggleNoCashbackAtMoment(userCashbackList.isEmpty())
        userCashbackAdapter.submitList(userCashbackList)
    }

    override fun navigateToUserCashbackStatement(userCitiesCashbackUiModel: UserCitiesCashbackUiModel) {
        // Adds the statement fragment on android.R.id.content rather than replacing anything, so
        // it covers this screen while this fragment stays alive underneath. Back pops the entry,
        // and the same slide animations play as pop animations.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            .addToBackStack("cashback_statement_fragment")
            .add(
                android.R.id.content,
                CashbackStatementFragment.newInstance(userCitiesCashbackUiModel),
                "cashback_statement_fragment"
            )
            .commit()
    }

    private fun setupToolbar() {
        val appCompatActivity = getAppCompatActivity()

        appCompatActivity?.setSupportActionBar(binding.toolbarCashbackConsult)
        appCompatActivity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.all_cashback)
        }
    }

    private fun setupUserCashbackAdapter() {
        binding.rvCashbackConsult.adapter = userCashbackAdapter
    }

    /**
     * Exactly one state is visible. For a non-empty list the per-city title and the list show
     * while the empty image and text are GONE; for an empty list it is the reverse.
     */
    private fun toggleNoCashbackAtMoment(isCashbackListEmpty: Boolean) {
        binding.apply {
            txtCashbackConsultBalancePerCity.visibility = if (!isCashbackListEmpty) View.VISIBLE else View.GONE
            rvCashbackConsult.visibility = if (!isCashbackListEmpty) View.VISIBLE else View.GONE
            imgCashbackConsultCurrencyExchange.visibility = if (isCashbackListEmpty) View.VISIBLE else View.GONE
            txtCashbackConsultNoCashbackAtMoment.visibility = if (!isCashbackListEmpty) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val TAG = "cashback_consult_fragment"

        fun newInstance() = CashbackConsultFragment()
    }
}
