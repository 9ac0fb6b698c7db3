package com.belrotia.presentation.vehicledebts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belrotia.R
import com.belrotia.presentation.util.BaseActivity
import com.belrotia.presentation.vehicledebts.debts.VehicleDebtsFragment

class VehicleDebtsPaymentActivity : BaseActivity() {

    /**
     * One flow state per payment flow, kept across configuration changes and shared by the
     * screens of this payment flow.
     */
    val vehicleDebtsPaymentFlowStateImpl: VehicleDebtsPaymentFlowState by lazy {
        lastCustomNonConfigurationInstance as? VehicleDebtsPaymentFlowState
            ?: VehicleDebtsPaymentFlowStateImpl()
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return vehicleDebtsPaymentFlowStateImpl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the first screen only on a fresh start; after recreation the fragment manager
        // restores it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.slide_out,
                    R.anim.slide_in,
                    R.anim.slide_out
                )
                .add(android.R.id.content, VehicleDebtsFragment.newInstance(), "VEHICLE_DEBTS_FRAGMENT")
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every selection when the activity is finally destroyed, so a later payment flow
        // starts empty.
        if (!isChangingConfigurations) {
            vehicleDebtsPaymentFlowStateImpl.clear()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, VehicleDebtsPaymentActivity::class.java)
        }
    }
}
