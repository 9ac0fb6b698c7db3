/*
 * Shows a single help message beneath a toolbar with a back arrow. newInstance stores the
 * message's string resource id in the arguments, and onViewCreated resolves that id and displays
 * the text. onResume installs the toolbar as the activity's action bar each time the fragment
 * comes back. The help menu item is hidden here, and the home button pops the back stack.
 */
package com.belrotia.features.showhelpinfo

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import com.belrotia.R
import com.belrotia.databinding.FragmentShowHelpInfoBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding

class ShowHelpInfoFragment : BaseFragment(R.layout.fragment_show_help_info) {
    private val binding by viewBinding(FragmentShowHelpInfoBinding::bind)

    /**
     * Read lazily on first use; it is null only when the fragment has no arguments, and
     * Bundle.getInt gives 0 if the key is absent.
     */
    private val helpInfoMessageId by lazy {
        arguments?.getInt(ARG_HELP_INFO_MESSAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        binding.toolbarShowHelp.applyStatusBarPadding()

        // The arguments must hold a valid resource id; without arguments the !! throws, and an id
        // of 0 makes getString throw.
        binding.txtShowHelpMessage.text = getString(helpInfoMessageId!!)
    }

    override fun onResume() {
        super.onResume()

        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The visibility check means an empty menu is left untouched.
        if (menu.hasVisibleItems()) {
            menu.findItem(R.id.item_menu_help).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        // If the host activity is not an AppCompatActivity, the toolbar is not set up.
        val activity = getAppCompatActivity() ?: return
        with(activity) {
            setSupportActionBar(binding.toolbarShowHelp)

            val supportActionBar = supportActionBar ?: return
            with(supportActionBar) {
                setHomeActionContentDescription(this@ShowHelpInfoFragment.getString(R.string.all_back_content_desc))
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
            // This runs after setSupportActionBar, which puts the activity's title on the toolbar,
            // so this title replaces it.
            binding.toolbarShowHelp.title = this@ShowHelpInfoFragment.getString(R.string.automatic_debit_info_title)
        }
    }

    companion object {
        const val ARG_SHOW_HELP_INFO_FRAGMENT = "show_help_info_fragment"
        const val ARG_HELP_INFO_MESSAGE = "help_info_message_extra"

        @JvmStatic
        fun newInstance(@StringRes helpInfoMessageId: Int) = ShowHelpInfoFragment()
            .apply {
                arguments =  Bundle().apply {
                    putInt(ARG_HELP_INFO_MESSAGE, helpInfoMessageId)
                }
            }
    }
}
