/*
 * Shows the account settings screen: a toolbar and a list of menu entries whose taps go to an
 * AccountPresenter, which then calls back one of the AccountView navigation or dialog methods
 * implemented here. onCreate must build the presenter, register it as a lifecycle observer and
 * attach this view before the list is built, because the item click lambdas and the remote-config
 * check read the presenter field. Most destinations open as separate activities. Cashback is a
 * fragment laid over the content, and logout returns to login after finishing the activities
 * below.
 */
package com.belrotia.presentation.account

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import com.belrotia.R
import com.belrotia.data.authentication.AuthenticationDataSource
import com.belrotia.data.config.ServerConfigDataSource
import com.belrotia.data.user.UserDataSource
import com.belrotia.data.vehicle.VehicleDataSource
import com.belrotia.databinding.ActivityAccountBinding
import com.belrotia.extensions.applyStatusBarPadding
import com.belrotia.extensions.changeStatusBarColor
import com.belrotia.extensions.changeSystemNavbarColor
import com.belrotia.extensions.getSystemBarStyle
import com.belrotia.extensions.isAtLeastOreo
import com.belrotia.extensions.isAtLeastRedVelvetCake
import com.belrotia.extensions.setAccessibilityEventTypeAnnouncement
import com.belrotia.features.authentication.login.LoginActivity
import com.belrotia.features.authentication.register.VehicleEditorDialog
import com.belrotia.features.authentication.usecase.LogoutUseCaseImpl
import com.belrotia.features.automaticdebit.myautomaticdebitcities.MyAutomaticDebitCitiesActivity
import com.belrotia.features.shared.VagoDialog
import com.belrotia.models.ToggleFeature
import com.belrotia.presentation.address.AddressActivity
import com.belrotia.presentation.cashback.consult.CashbackConsultFragment
import com.belrotia.presentation.edituser.EditUserActivity
import com.belrotia.presentation.minimumcredit.MinimumCreditActivity
import com.belrotia.presentation.myvehicles.MyVehiclesActivity
import com.belrotia.presentation.occupancyrate.OccupancyRateActivity
import com.belrotia.presentation.resetpassword.ResetPasswordActivity
import com.belrotia.presentation.usernotifications.AndroidUserNotifications
import com.belrotia.presentation.util.BaseActivity
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentActivity

class AccountActivity : BaseActivity(), AccountView {

    /**
     * Assigned first thing in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException, so every use sits in code that runs after onCreate.
     */
    private lateinit var presenter: AccountPresenter

    /**
     * Inflated on first access, which happens inside onCreate. LazyThreadSafetyMode.NONE skips
     * locking, so it must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AccountActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logout use case is passed as a factory lambda, so it and its dependencies are built
        // only when the presenter invokes that lambda.
        presenter = AccountPresenter(
            VehicleDataSource,
            UserDataSource(),
            ServerConfigDataSource(),
            {
                // Built from applicationContext instead of this activity, so the use case does not
                // hold a reference to the activity.
                LogoutUseCaseImpl(
                    AuthenticationDataSource(applicationContext),
                    AndroidUserNotifications(NotificationManagerCompat.from(applicationContext))
                )
            }
        )
        // The presenter receives lifecycle callbacks and has its view attached before any list
        // item exists, so a click can always reach an attached presenter.
        addLifecycleObserver(presenter)
        presenter.attachView(this)

        // When isAtLeastRedVelvetCake is true, content draws behind both system bars using one
        // shared style. Otherwise the bars are painted white directly, and the navigation bar only
        // when isAtLeastOreo holds.
        if (isAtLeastRedVelvetCake()) {
            val systemBarStyle = getSystemBarStyle(true)
            enableEdgeToEdge(systemBarStyle, systemBarStyle)
            // Stops the system from adding a contrast scrim behind the navigation bar, so the bar
            // shows the chosen style.
            window.isNavigationBarContrastEnforced = false
        } else {
            changeStatusBarColor(R.color.white)
            if (isAtLeastOreo()) changeSystemNavbarColor(R.color.white)
        }
        with(binding) {
            // Content can draw under the status bar in edge-to-edge mode, so the toolbar gets
            // status bar padding before the layout is shown.
            toolbarAccount.applyStatusBarPadding()
            setAccessibilityEventTypeAnnouncement(getString(R.string.account_settings_content_desc))
            // setupToolbar and setupListView look views up with findViewById, so they must run
            // after this call.
            setContentView(root)
        }
        setupToolbar()
        setupListView()
    }

    /**
     * Builds the menu in display order. Each entry pairs a label and an icon with the action its
     * row tap runs.
     */
    private fun setupListView() {
        val accountListView: ListView = findViewById(R.id.lstv_account)
        val items = arrayListOf<AccountItemModel>()
        items.add(
                AccountItemModel(
                getText(R.string.registerdata_title).toString(),
                R.drawable.ic_edit_user
            ) {
                presenter.onSelectRegisterData()
            })
        items.add(
                AccountItemModel(
                getText(R.string.resetpassword_title).toString(),
                R.drawable.ic_change_password
            ) {
                presenter.onSelectResetPassword()
            })
        items.add(
            AccountItemModel(
                getText(R.string.address_title).toString(),
                R.drawable.ic_address
            ) { presenter.onSelectEditAddress() })
        items.add(
            AccountItemModel(
                getText(R.string.myvehicles_title).toString(),
                R.drawable.ic_car
            ) { presenter.onSelectMyVehicles() })
        items.add(
            AccountItemModel(
                getString(R.string.minimum_credit_title),
                R.drawable.ic_baseline_attach_money_24
            ) { presenter.onSelectMinimumCredit() })
        // This entry opens its screen directly instead of going through the presenter like the
        // other entries.
        items.add(
            AccountItemModel(
                getString(R.string.automatic_debit_parking_title),
                R.drawable.ic_taxi_payment_outline,
            ) { navigateToMyAutomaticDebitCities() })
        items.add(
            AccountItemModel(
                getString(R.string.all_cashback),
                R.drawable.ic_currency_exchange_24px
            ) { presenter.onSelectCashback() })
        items.add(
            AccountItemModel(
                getString(R.string.occupancy_rate_title),
                R.drawable.ic_bill,
            ) { presenter.onSelectOccupancyRate() })
        // The vehicle debts entry is only added when the remote config toggle allows it
        presenter.checkFeatureEnableByRemoteConfig(ToggleFeature.BLOCK_MENU_VEHICLE_DEBTS) {
            items.add(
                AccountItemModel(
                    getString(R.string.vehicle_debts_toolbar_title_fines_and_debts),
                    R.drawable.ic_outline_request_page_24
                ) {
                    presenter.onSelectVehicleDebts()
                })
        }
        // When the debts block above runs during this method, that entry lands just before logout,
        // which stays last.
        items.add(
            AccountItemModel(
                getText(R.string.account_label_logout).toString(),
                R.drawable.ic_logout
            ) { presenter.onSelectLogout() })
        // The list is copied into an array here, so the adapter holds a fixed set of entries from
        // this point on.
        val accountArrayAdapter = AccountArrayAdapter(this, items.toTypedArray())
        accountListView.adapter = accountArrayAdapter
    }

    /**
     * The toolbar's up arrow acts like the back button. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The title is set before setSupportActionBar, and the up arrow is given a spoken description
     * for accessibility services.
     */
    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar_account)
        toolbar.title = getString(R.string.account_title)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeActionContentDescription(getString(R.string.all_back_content_desc))
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun navigateToRegisterDataScreen() {
        val navigateToRegisterDataIntent = EditUserActivity.createIntent(this)
        startActivity(navigateToRegisterDataIntent)
    }

    override fun navigateToResetPasswordScreen() {
        val navigateToResetPasswordIntent = ResetPasswordActivity.createIntent(this)
        startActivity(navigateToResetPasswordIntent)
    }

    override fun navigateToEditAddress() {
        val navigateToEditAddressIntent = AddressActivity.createIntent(this)
        startActivity(navigateToEditAddressIntent)
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity, so pressing
     * back from login cannot return to the account screens.
     */
    override fun navigateToLoginScreen() {
        startActivity(LoginActivity.createIntent(this))
        finishAffinity()
    }

    override fun navigateToMyVehiclesScreen() {
        val navigateToMyVehiclesIntent = MyVehiclesActivity.createIntent(this)
        startActivity(navigateToMyVehiclesIntent)
    }

    override fun navigateToMinimumCreditScreen() {
        val navigateToMinimumCreditScreen = MinimumCreditActivity.createIntent(this)
        startActivity(navigateToMinimumCreditScreen)
    }


    /**
     * The fragment is added over android.R.id.content instead of replacing it. The back-stack
     * entry lets back remove it, and the four animations cover enter, exit, pop-enter and
     * pop-exit.
     */
    override fun navigateToConsultCashbackScreen() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            R.anim.slide_in,
            R.anim.slide_out
        )
        transaction.addToBackStack("cashback_consult_fragment")
        transaction.add(
            android.R.id.content,
            CashbackConsultFragment.newInstance(),
            "cashback_consult_fragment"
        )
        transaction.commit()
    }

    override fun navigateToOccupancyRateScreen() {
        val navigateToOccupancyRateScreen = OccupancyRateActivity.createIntent(this)
        startActivity(navigateToOccupancyRateScreen)
    }

    override fun navigateToVehicleDebtsScreen() {
        val navigateToVehicleDebtsScreen = VehicleDebtsPaymentActivity.createIntent(this)
        startActivity(navigateToVehicleDebtsScreen)
    }

    private fun navigateToMyAutomaticDebitCities() {
        val navigateToMyAutomaticDebitCities = MyAutomaticDebitCitiesActivity.createIntent(this)
        startActivity(navigateToMyAutomaticDebitCities)
    }

    /**
     * Only the positive button confirms logout. The negative button or a dismissal leaves the user
     * logged in.
     */
    override fun showLogoutConfirmation() {
        VagoDialog.showQuestion(
            this,
            null,
            getText(R.string.menu_message_logout_title),
            getText(R.string.all_button_yes),
            getText(R.string.all_button_no),
            { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) presenter.onConfirmLogout()
            }
        )
    }

    /**
     * The button label changes use safe calls, so a null button is left with its default text.
     * Only a positive click reaches the presenter.
     */
    override fun showRegisterVehicleWarningDialog() {
        val dialog = VagoDialog(this)
        dialog.setTitle(getString(R.string.all_message_warning_title))
        dialog.setMessage(R.string.account_message_register_vehicle_to_consult_debts_warning)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text = getString(R.string.all_button_register)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.text = getString(R.string.all_button_cancel)
        dialog.setOnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) presenter.onRegisterVehicleWarningDialogButtonPositiveClick()
        }
        dialog.show()
    }

    /**
     * Opens the vehicle editor dialog with null as its second argument.
     */
    override fun showVehicleEditorDialog() {
        val vehicleEditorDialog = VehicleEditorDialog(this, null)
        vehicleEditorDialog.show()
    }
}
