/*
 * Shows the password-reset screen. It styles the system bars for the running Android version, sets
 * up a toolbar with an up button, and passes the typed email to a presenter when submit is tapped.
 * The presenter validates the bound form and reports progress and results back through this
 * fragment as its view. It calls onNavigateLogin after a successful request, which hands control
 * to the host activity's LoginListener, and the up button takes the same route. On destroy the bar
 * styling is applied again, with a black navigation bar on older versions.
 */
package com.belrotia.features.authentication.forgotpassword

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.enableEdgeToEdge

import br.com.quabenix.support.validation.Validator

import com.belrotia.R
import com.belrotia.databinding.FragmentForgotPasswordBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.applySystemNavigationBarMargin
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityHintEventContentDesc
import com.belrotia.features.authentication.login.LoginListener
import com.belrotia.presentation.util.BaseFragment
import com.belrotia.presentation.util.viewBinding

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password), ForgotPasswordView {

    private val binding: FragmentForgotPasswordBinding by viewBinding(FragmentForgotPasswordBinding::bind)

    /**
     * Created lazily on first use, so the Validator wraps the binding only after the view exists;
     * the lifecycle registration in onViewCreated is what first creates it.
     */
    private val presenter: ForgotPasswordPresenter by lazy { ForgotPasswordPresenter(Validator(binding)) }

    private lateinit var loginListener: LoginListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host activity implements LoginListener, and onNavigateLogin relies on
        // it having been set.
        if (context is LoginListener) loginListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On newer versions the content draws edge to edge, so the toolbar gets status-bar padding
        // and the form gets navigation-bar margin; older versions instead paint the bars white.
        if (isAtLeastRedVelvetCake()) {
            requireActivity().run {
                val style = requireActivity().getSystemBarStyle(true)
                enableEdgeToEdge(style, style)
            }
            binding.toolbarForgotpassword.toolbar.applyStatusBarPadding()
            binding.llForgotPasswordContainer.applySystemNavigationBarMargin()
            // Turning off contrast enforcement stops the system from drawing its own scrim behind
            // the navigation bar.
            requireActivity().window.isNavigationBarContrastEnforced = false
        } else {
            requireActivity().run {
                changeStatusBarColor(R.color.white)
                if (isAtLeastOreo()) changeSystemNavbarColor(R.color.white)
            }
        }
        binding.tieEmail.setAccessibilityHintEventContentDesc(getString(R.string.form_hint_email))

        // Enabling the options menu lets the toolbar's up arrow reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        setupToolbar()

        binding.btnSubmit.setOnClickListener {
            presenter.onSubmitEmailToResetPassword(binding.tieEmail.text.toString())
        }
        // The presenter observes this fragment's lifecycle and is then attached with this fragment
        // as its view, before any submit click can reach it.
        addLifecycleObserver(presenter)
        presenter.attachView(this)
    }

    private fun setupToolbar() {
        // Assumes the host is an AppCompatActivity; the toolbar must be installed as the action
        // bar before supportActionBar is read and configured.
        getAppCompatActivity()!!.setSupportActionBar(binding.toolbarForgotpassword.toolbar)
        val supportActionBar = getAppCompatActivity()!!.supportActionBar
        supportActionBar?.setHomeActionContentDescription(getString(R.string.all_back_content_desc))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbarForgotpassword.title.setText(R.string.forgotpassword_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back to login, and the item is still passed on to the superclass
            // handler.
            android.R.id.home -> {
                onNavigateLogin()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigateLogin() {
        loginListener.onNavigateToLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same version split as in onViewCreated, except that older versions turn off the
        // light status-bar appearance and use a black navigation bar.
        if (isAtLeastRedVelvetCake()) {
            requireActivity().run {
                val style = requireActivity().getSystemBarStyle(true)
                enableEdgeToEdge(style, style)
            }
            requireActivity().window.isNavigationBarContrastEnforced = false
        } else {
            requireActivity().run {
                changeStatusBarColor(lightStatusBar = false)
                changeSystemNavbarColor(R.color.black, false)
            }
        }
    }
}
