/*
 * Hosts a three-page credit screen (buying, extract consult, notifications) whose pager and three
 * checkable tab actions are kept in step by the goTo methods, which CreditPresenter calls on
 * clicks. In onViewCreated the presenter is bound to the layout, registered as a lifecycle
 * observer and attached as the view before any page is selected. The notifications page sits
 * behind a server toggle: when it is blocked, the presenter shows a dialog and nothing changes.
 * While started, the fragment watches the back stack and restores its toolbar when the depth
 * returns to the value recorded at view creation.
 */
package com.belrotia.presentation.credit

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belrotia.R
import com.belrotia.data.config.ServerConfigDataSource
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.credit.buy_credit.BuyCreditFragment
import com.belrotia.features.credit.consult_extract.ExtractConsultFragment
import com.belrotia.features.credit.notification.NotificationFragment
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.ServerConfiguration
import com.belrotia.presentation.address.AddressActivity
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding
import com.belrotia.databinding.FragmentCreditBinding

class CreditFragment : BaseFragment(R.layout.fragment_credit), CreditView,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Built on first use, in onViewCreated, with ServerConfigDataSource as the repository that
     * verifyBlockRemoteConfig queries.
     */
    private val presenter by lazy { CreditPresenter(ServerConfigDataSource()) }

    private val binding: FragmentCreditBinding by viewBinding(FragmentCreditBinding::bind)

    // Back stack depth at creation; the toolbar is restored when the stack returns to it.
    private var backStackEntryCount: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.presenter = presenter
        addLifecycleObserver(presenter)
        setupToolbar()
        setHasOptionsMenu(true)
        presenter.attachView(this)
        // Recorded only when attached; otherwise 0, so the toolbar is restored only once the back
        // stack is empty.
        backStackEntryCount = if (isAdded) {
            parentFragmentManager.backStackEntryCount
        } else {
            0
        }

        // With three pages, a limit of 3 keeps every page fragment alive instead of recreating it
        // on each swipe.
        binding.pager.offscreenPageLimit = 3
        // getCount is 3, so the pager asks only for positions 0 to 2; the empty Fragment branch
        // only makes the when exhaustive.
        binding.pager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> BuyCreditFragment.newInstance()
                    1 -> ExtractConsultFragment.newInstance()
                    2 -> NotificationFragment.newInstance()
                    else -> Fragment()
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }

        // Only the exact "Notifications" value opens that page; a missing argument or any other
        // value falls through to goToBuy. The return keeps goToBuy from overriding the choice,
        // even when goToNotifications is blocked.
        arguments?.let {
            if (NOTIFICATIONS_TAB == it.getString(ARG_TAB, "")) {
                goToNotifications()
                return
            }
        }

        goToBuy()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so onBackStackChanged never runs while the
        // fragment is stopped.
        fragmentManager?.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        fragmentManager?.removeOnBackStackChangedListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.credits, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_address) {
            presenter.onSelectAddress()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each goTo checks exactly one action, unchecks the other two, moves the pager to the matching
     * index and announces the page for accessibility.
     */
    override fun goToBuy() {
        binding.buyAction.isChecked = true
        binding.extractAction.isChecked = false
        binding.notificationAction.isChecked = false
        binding.pager.setCurrentItem(0, true)
        requireContext().setAccessibilityEventTypeAnnouncement(getString(R.string.buy_credits_content_desc))
    }

    override fun goToExtract() {
        binding.extractAction.isChecked = true
        binding.buyAction.isChecked = false
        binding.notificationAction.isChecked = false
        binding.pager.setCurrentItem(1, true)
        requireContext().setAccessibilityEventTypeAnnouncement(getString(R.string.extract_consult_content_desc))
    }

    override fun goToNotifications() {
        // The check runs before any state changes, so a blocked request leaves the actions and
        // pager as they were while the presenter shows the dialog.
        if (presenter.verifyBlockRemoteConfig()) {
            return
        }
        binding.notificationAction.isChecked = true
        binding.buyAction.isChecked = false
        binding.extractAction.isChecked = false
        binding.pager.setCurrentItem(2, true)
        requireContext().setAccessibilityEventTypeAnnouncement(getString(R.string.notification_content_desc))
    }

    override fun navigateToAddress() {
        getAppCompatActivity()?.startActivity(AddressActivity.createIntent(requireContext()))
    }

    override fun showBlockedMessage(serverConfiguration: ServerConfiguration) {
        VagoDialog.showInfo(
            requireContext(),
            serverConfiguration.title,
            serverConfiguration.message,
            null
        ) { _, _ ->
            when (binding.pager.currentItem) {
                0 -> goToBuy()
                1 -> goToExtract()
                2 -> goToNotifications()
            }
        }
    }

    override fun onBackStackChanged() {
        val fragmentManager = fragmentManager
        // For example, with depth 1 at creation, pushing a screen raises it to 2, and popping back
        // to 1 reapplies the toolbar.
        if (fragmentManager != null && fragmentManager.backStackEntryCount == backStackEntryCount) {
            setupToolbar()
        }
    }

    private fun setupToolbar() {
        // Does nothing when there is no activity or action bar.
        getAppCompatActivity()?.supportActionBar?.let { toolbar ->
            toolbar.setHomeActionContentDescription(getString(R.string.all_back_content_desc))
            toolbar.setDisplayShowTitleEnabled(false)
            toolbar.setDisplayHomeAsUpEnabled(false)
            getAppCompatActivity()?.setTitle(R.string.credits_title)
        }
    }

    companion object {
        private const val ARG_TAB = "tab"

        const val TAG = "Credit"
        private const val NOTIFICATIONS_TAB = "Notifications"

        @JvmStatic
        fun newInstance(tab: String): CreditFragment {
            return CreditFragment().apply {
                arguments = bundleOf(ARG_TAB to tab)
            }
        }
    }
}
