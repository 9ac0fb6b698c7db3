/*
 * Screen where the user picks a credit amount from a three-column grid, sees their balance and
 * taps buy. The buy click sends the adapter's selected amount to the presenter. The presenter
 * answers through the BuyCreditView methods, showing the balance, a blocked notice, the
 * vehicle-registration prompts or the payment-methods screen. The toolbar is set up again whenever
 * the activity's back stack returns to the depth recorded when the view was created.
 */
package com.belrotia.features.credit.buy_credit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrotia.R;
import com.belrotia.data.config.ServerConfigDataSource;
import com.belrotia.databinding.FragmentBuyCreditBinding;
import com.belrotia.features.authentication.register.VehicleEditorDialog;
import com.belrotia.features.paymentmethod.PaymentMethodsFragment;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.helpers.TextHelper;
import com.belrotia.models.Payment;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.presentation.util.BaseFragment;
import com.belrotia.presentation.util.LocalizedFormatter;

public class BuyCreditFragment extends BaseFragment implements BuyCreditView, View.OnClickListener, FragmentManager.OnBackStackChangedListener {

    private BuyCreditAdapter adapter;
    private FragmentBuyCreditBinding binding;
    private BuyCreditPresenter presenter;

    private int backStackEntryCount = 0;

    public BuyCreditFragment() {
    }

    public static BuyCreditFragment newInstance() {
        return new BuyCreditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, so a single presenter and its state serve
        // every view this fragment creates.
        presenter = new BuyCreditPresenter(new ServerConfigDataSource());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBuyCreditBinding.inflate(inflater, container, false);
        binding.buy.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleObserver(presenter);
        this.adapter = new BuyCreditAdapter();
        binding.values.setHasFixedSize(true);
        setHasOptionsMenu(true);
        // Three columns lay the six amounts out in two rows.
        binding.values.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.values.setAdapter(adapter);

        // attachView at once pushes the cached balance and starts a credit refresh, so the binding
        // and adapter must already be set up here.
        presenter.attachView(this);
        // Back-stack depth while this screen is on top. onBackStackChanged compares the activity's
        // current depth against it to tell when screens added above this one have been popped.
        this.backStackEntryCount = (isAdded()) ? getParentFragmentManager().getBackStackEntryCount() : 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getAppCompatActivity() == null) {
            return; //soft crash for getSupportFragmentManager()
        }

        getAppCompatActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Called once directly, so the toolbar is set up on start without waiting for a back-stack
        // change.
        onBackStackChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAppCompatActivity() == null) {
            return; //soft crash for getSupportFragmentManager()
        }

        // This pairs with the registration in onStart, so changes are only handled while the
        // fragment is started.
        getAppCompatActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    private void setUpToolBar() {
        if (getAppCompatActivity() == null) {
            return; //soft crash for getSupportActionBar()
        }

        ActionBar supportActionBar = getAppCompatActivity().getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(getString(R.string.all_back_content_desc));
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setTitle(getString(R.string.credits_title));
            supportActionBar.getTitle();
        }
    }

    @Override
    public void setBalance(float amount) {
        String balance = getString(R.string.credits_label_balance
                , LocalizedFormatter.getInstance().formatCurrency(amount));

        if (getAppCompatActivity() == null) {
            return;
        }

        // Colours the balance text starting just past its first colon, where the formatted amount
        // begins; if there is no colon, indexOf gives -1 and the start is 0.
        binding.myBalance.setText(TextHelper.createColorfulText(balance, balance.indexOf(':') + 1,
                ContextCompat.getColor(getAppCompatActivity(), R.color.midnightBlue)));
    }

    @Override
    public void navigateToRegisterVehicle() {
        // The dialog's callback reports a saved vehicle to the presenter. The next buy still
        // fetches the active vehicles again before deciding.
        VehicleEditorDialog dialog = new VehicleEditorDialog(requireContext(),
                vehicle -> presenter.onVehicleAdded());
        dialog.show();
    }

    @Override
    public void showDialogRegisterVehicleToContinue() {
        if (getAppCompatActivity() != null) {
            VagoDialog.showInfo(getAppCompatActivity(), getString(R.string.all_message_warning_title)
                    , getString(R.string.credits_message_register_vehicle), null,
                    (dialogInterface, i) -> {
                    });
        }
    }

    @Override
    public void navigateToPaymentMethods(Payment payment) {

        if (getAppCompatActivity() == null) {
            return;
        }

        final FragmentManager fragmentManager = getAppCompatActivity().getSupportFragmentManager();
        // The new screen is added rather than replacing this one, so this fragment stays
        // underneath. Popping the named entry brings the depth back to the recorded count, and
        // onBackStackChanged then restores the toolbar.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.fade_in, R.anim.fade_out)
                .addToBackStack("PaymentMethods")
                .add(R.id.container, PaymentMethodsFragment.newInstance(payment), "PaymentMethods")
                .commit();
    }

    @Override
    public void showBlockedMessage(ServerConfiguration configuration) {
        if (getAppCompatActivity() == null) {
            return;
        }

        VagoDialog.showInfo(
                getAppCompatActivity(),
                configuration.getTitle(),
                configuration.getMessage(),
                null,
                (dialog, which) -> {
                });
    }

    @Override
    public void onClick(View v) {
        // The int amount widens to float for the payment value.
        presenter.checkIfPaymentIsBlocked(adapter.getValueSelected());
    }

    @Override
    public void onBackStackChanged() {
        if (getAppCompatActivity() != null) {
            // The toolbar is reset only when this screen is on top again, at the depth recorded in
            // onViewCreated.
            if (getAppCompatActivity().getSupportFragmentManager().getBackStackEntryCount() == backStackEntryCount) {
                this.setUpToolBar();
            }
        }
    }
}
