/*
 * Payment confirmation screen, shown as a fragment. It reads a Payment from its arguments and
 * builds a PaymentConfirmationPresenter around it. The presenter drives the screen through the
 * PaymentConfirmationView callbacks implemented here: it shows dialogs, fills in the card and
 * amount, and navigates by popping the parent back stack or by launching other screens. The field
 * vagoDialog holds only the most recently built dialog, and each show method replaces it. A
 * back-stack listener, registered in onStart and removed in onStop, restores this screen's toolbar
 * whenever the stack returns to the depth recorded when the view was created.
 */
package com.belrotia.presentation.paymentconfirmation;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.quabenix.support.validation.Validator;

import com.quabenix.support.core.helpers.BundleHelper;
import com.quabenix.support.parse.widgets.AutoParseQueryAdapter;
import com.quabenix.support.recyclerview.adapters.ViewHolder;
import com.quabenix.support.recyclerview.decorations.DividerItemDecoration;
import com.parse.ParseQuery;
import com.belrotia.R;
import com.belrotia.data.config.ServerConfigDataSource;
import com.belrotia.databinding.FragmentPaymentConfirmationBinding;
import com.belrotia.databinding.ItemCreditCardBinding;
import com.belrotia.domain.payment.confirmation.UpdateCreditsEvent;
import com.belrotia.extensions.EditTextExtensionsKt;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.features.shared.navigation.NavigationFragment;
import com.belrotia.helpers.TextHelper;
import com.belrotia.models.Card;
import com.belrotia.models.Payment;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.presentation.newcard.NewCardActivity;
import com.belrotia.presentation.util.LocalizedFormatter;

import org.greenrobot.eventbus.EventBus;

public class PaymentConfirmationFragment extends NavigationFragment implements PaymentConfirmationView, FragmentManager.OnBackStackChangedListener {
    public static final String TAG_NOTIFICATION = "NotificationPaymentConfirmation";
    public static final String TAG_CREDIT = "CreditPaymentConfirmation";
    public static final String TAG_OCCUPANCY_RATE = "OccupancyRateConfirmation";

    private FragmentPaymentConfirmationBinding binding;
    private Payment payment;
    private PaymentConfirmationPresenter presenter;
    private VagoDialog vagoDialog;
    /**
     * Depth of the parent back stack captured in onViewCreated; onBackStackChanged re-applies the
     * toolbar only when the depth equals this value again.
     */
    private int backStackEntryCount = 0;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The callback disables itself before popping, so the next back press falls through to
            // the normal dispatcher instead of popping again here.
            remove();
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    };

    public static PaymentConfirmationFragment newInstance(Payment payment) {
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        Bundle bundle = new Bundle();
        // The payment is stored under the key "payment", which onCreateView reads back.
        bundle.putParcelable("payment", payment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Passing the fragment as the lifecycle owner ties the callback to this fragment, so it
        // stops receiving back presses once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentConfirmationBinding.inflate(inflater, container, false);

        Bundle arguments = BundleHelper.ensureArguments(this, "payment");
        payment = arguments.getParcelable("payment");
        // A new presenter and validator are built each time the view is created, both bound to the
        // freshly inflated binding.
        presenter = new PaymentConfirmationPresenter(payment, new Validator(binding), new ServerConfigDataSource());

        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.edtCardNumber, getString(R.string.creditcard_hint_card_number));
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLifecycleObserver(presenter);
        setupToolbar();

        // When the fragment is not added, the depth falls back to 0 rather than calling
        // getParentFragmentManager on a detached fragment.
        backStackEntryCount = isAdded() ? getParentFragmentManager().getBackStackEntryCount() : 0;
        // The presenter is registered as a lifecycle observer before attachView, so it already
        // follows the view lifecycle when it starts calling back into this fragment.
        presenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow is routed through the dispatcher, so it takes the same path
            // as the system back press and reaches onBackPressedCallback.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is added here and removed in onStop, so toolbar restoration only happens
        // while the fragment is started.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // An UpdateCreditsEvent is posted every time the fragment is destroyed, whether or not a
        // payment completed.
        EventBus.getDefault().post(new UpdateCreditsEvent());
        super.onDestroy();
    }

    @Override
    public void navigateToCredits() {
        // Pops two back-stack entries, this screen and the one beneath it. The isAdded guard
        // avoids touching the manager after detachment.
        if (!isAdded()) return;
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void navigateToCreateCreditCard(Payment payment) {
        // For example, a PARKING_NOTIFICATION payment gives the tag "NotificationPayment", and any
        // other type gives "CreditPayment". This screen is popped before the card form is started
        // for result with request code 10.
        String tag = payment.getType() == Payment.Type.PARKING_NOTIFICATION ? "NotificationPayment" : "CreditPayment";
        getParentFragmentManager().popBackStack();
        getAppCompatActivity().startActivityForResult(NewCardActivity.createIntent(getContext(), payment, tag), 10);
    }

    @Override
    public void navigateToBankURL(Uri uri) {
        Context ctx = getContext();
        // With no context the whole step is skipped, including the pop.
        if (ctx != null) {
            getAppCompatActivity().getSupportFragmentManager().popBackStack();
            CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
            // FLAG_ACTIVITY_NO_HISTORY keeps the bank page out of the task history once the user
            // leaves it.
            intent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                intent.launchUrl(ctx, uri);
            } catch (Exception e) {
                showErrorDialog(R.string.all_error_no_browser);
            }
        }
    }

    @Override
    public void dismissDialogs() {
        // Only the dialog currently held in vagoDialog is dismissed; earlier dialogs replaced in
        // the field are not reached.
        if (vagoDialog != null) vagoDialog.dismiss();
    }

    @Override
    public void showCardsDialog(ParseQuery<Card> parseQuery) {
        vagoDialog = new VagoDialog(getContext());
        vagoDialog.removeLateralPadding();
        vagoDialog.setTitle(R.string.creditcard_label_select_card);
        vagoDialog.getButton(BUTTON_POSITIVE).setText(R.string.creditcard_button_register_new_card);
        // The negative button is hidden, so the positive button is the only action button and it
        // opens card creation.
        vagoDialog.getButton(BUTTON_NEGATIVE).setVisibility(View.GONE);
        vagoDialog.enableCloseButton(v -> vagoDialog.dismiss());

        RecyclerView recyclerView = buildRecyclerViewCardUsed(parseQuery);
        vagoDialog.setContentView(recyclerView);
        vagoDialog.setOnClickListener((dialog, which) -> {
            if (which == BUTTON_POSITIVE) presenter.onClickCreateNewCreditCard();
        });

        vagoDialog.show();
    }

    @Override
    public void showErrorDialog(int id) {
        // Errors given as a resource id do not pop on confirmation; they call
        // presenter.onClickErrorMessage instead.
        showAnyError(getString(id), false);
    }

    @Override
    public void showErrorDialog(String message) {
        // Errors given as raw text pop the activity's back stack when the user confirms.
        showAnyError(message, true);
    }

    @Override
    public void showPaymentSuccessDialog(int id) {
        if (getAppCompatActivity() != null)
            VagoDialog.showInfo(getAppCompatActivity(), getString(R.string.payment_title), getString(id), getString(R.string.all_button_got_it), (dialog, which) -> {
            });
    }

    @Override
    public void showCreditCardOccupancyRatePaymentSuccessDialog() {
        vagoDialog = new VagoDialog(getContext());
        vagoDialog.setTitle(getString(R.string.payment_title));
        vagoDialog.setMessage(R.string.occupancy_rate_message_success);
        vagoDialog.getButton(BUTTON_POSITIVE).setText(R.string.all_button_ok);
        vagoDialog.getButton(BUTTON_NEGATIVE).setVisibility(View.GONE);
        vagoDialog.enableCloseButton(v -> vagoDialog.dismiss());
        vagoDialog.show();
    }

    @Override
    public void returnToOccupancyRateScreen() {
        // An empty result under TAG_OCCUPANCY_RATE notifies any listener on the parent manager,
        // and then three entries are popped to get back to that screen.
        getParentFragmentManager().setFragmentResult(TAG_OCCUPANCY_RATE, new Bundle());
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
    }

    private void showAnyError(String message, boolean popOnError) {
        vagoDialog = new VagoDialog(getContext());
        vagoDialog.removeLateralPadding();
        vagoDialog.setTitle(R.string.all_error_title);
        vagoDialog.setMessage(message);
        vagoDialog.getButton(BUTTON_POSITIVE).setText(R.string.all_button_got_it);
        vagoDialog.getButton(BUTTON_NEGATIVE).setVisibility(View.GONE);
        vagoDialog.enableCloseButton(v -> vagoDialog.dismiss());
        vagoDialog.setOnClickListener((dialog, which) -> {
            // Clicks other than the positive button, and every click for an OCCUPANCY_RATE
            // payment, stop here, so neither popping nor presenter.onClickErrorMessage happens for
            // them.
            if (which != BUTTON_POSITIVE || Payment.Type.OCCUPANCY_RATE == payment.getType()) return;
            if (popOnError) {
                getAppCompatActivity().getSupportFragmentManager().popBackStack();
            } else {
                presenter.onClickErrorMessage();
            }
        });
        vagoDialog.show();
    }

    @Override
    public void showInformationToBuy(Card card, float value) {
        binding.setCard(card);

        // The amount is formatted as currency with LocalizedFormatter and placed into the "value
        // to purchase" string before TextHelper colours it.
        String refillText = getString(R.string.payment_label_value_to_purchase, LocalizedFormatter.getInstance().formatCurrency(value));
        binding.refillValue.setText(TextHelper.createColorfulText(refillText, ' ', ContextCompat.getColor(getContext(), R.color.midnightBlue)));
    }

    @Override
    public void showDeleteCreditCardQuestion(final Card creditCard) {
        // Expects a dialog, normally the card list, to be held already, because vagoDialog is
        // dismissed without a null check before it is replaced by the confirmation.
        vagoDialog.dismiss();
        vagoDialog = new VagoDialog(getContext());
        vagoDialog.setTitle(R.string.creditcard_message_delete_title);
        vagoDialog.setMessage(R.string.creditcard_message_delete);
        vagoDialog.getHorizontalButton(BUTTON_POSITIVE).setText(R.string.all_button_yes);
        vagoDialog.getHorizontalButton(BUTTON_NEGATIVE).setText(R.string.all_button_no);
        vagoDialog.setOnClickListener((dialog, which) -> {
            // Only "yes" forwards the card to the presenter; "no" just closes the dialog.
            if (which == BUTTON_POSITIVE) {
                presenter.confirmDeleteCreditCard(creditCard);
            }
        });
        vagoDialog.show();
    }

    @Override
    public void showBlockedMessageAndNavigateBack(ServerConfiguration serverConfiguration) {
        // Clicking the info dialog's button calls navigateToCredits, which pops two entries.
        VagoDialog.showInfo(getContext(), serverConfiguration.getTitle(), serverConfiguration.getMessage(), null, (dialog, which) -> navigateToCredits());
    }

    @Override
    public void enablePayment() {
        binding.pay.setEnabled(true);
    }

    private RecyclerView buildRecyclerViewCardUsed(ParseQuery<Card> query) {
        // The adapter receives a supplier that always returns the same query. Each row holder
        // shares the presenter, so delete clicks in a row reach it.
        AutoParseQueryAdapter adapter = new AutoParseQueryAdapter<>(() -> query, (inflater, parent, viewType) -> {
            // Rows are inflated without a parent, so they get no RecyclerView layout params from
            // inflation; CreditCardViewHolder sets them itself.
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(inflater, null, false);
            return new CreditCardViewHolder(binding, presenter);
        });

        Context context = getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(com.quabenix.support.R.dimen.padding_all_large))));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Loading is started right away, so rows fill in after the dialog shows, using the query
        // given by the presenter.
        adapter.load();

        return recyclerView;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = getFragmentManager();
        // Guards against the fragment having lost its manager when the callback arrives.
        if (fragmentManager == null) return;
        boolean isCurrentStack = fragmentManager.getBackStackEntryCount() == backStackEntryCount;
        if (isCurrentStack) {
            setupToolbar();
        }
    }

    private void setupToolbar() {
        // Assumes the hosting activity has a support action bar, since it is used without a null
        // check.
        ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
        actionBar.setHomeActionContentDescription(getString(R.string.all_back_content_desc));
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.payment_title);
    }

    public static final class CreditCardViewHolder extends ViewHolder<Card> {
        private final ItemCreditCardBinding binding;

        public CreditCardViewHolder(ItemCreditCardBinding binding, PaymentConfirmationPresenter presenter) {
            super(binding.getRoot());
            this.binding = binding;
            // The delete icon is tinted dark gray with SRC_ATOP, which keeps the icon's shape and
            // replaces its colour.
            this.binding.delete.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.darkGray), PorterDuff.Mode.SRC_ATOP));
            this.binding.setPresenter(presenter);
            // Full width and wrap-content height replace the params that a parentless inflation
            // leaves out.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onBind(Card card) {
            binding.setCard(card);
            // Binding is applied at once, so a recycled row never shows the previous card for a
            // frame.
            binding.executePendingBindings();
        }
    }

}
