/*
 * Screen where the user enters a new card for a pending Payment. The payment arrives in the
 * intent, and a NewCardPresenter validates and registers the card. The payment then returns to the
 * caller as the activity result, together with its type. Data binding hands the form both the
 * presenter and a fresh NewCardViewModel. Back presses and the toolbar up button both route to the
 * presenter, which calls back into this class as its NewCardView to confirm cancellation or
 * finish.
 */
package com.belrotia.presentation.newcard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import br.com.quabenix.support.validation.Validator;

import com.belrotia.R;
import com.belrotia.databinding.ActivityNewCardBinding;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.extensions.EditTextExtensionsKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.Payment;
import com.belrotia.presentation.util.BaseActivity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NewCardActivity extends BaseActivity implements NewCardView, TextView.OnEditorActionListener {

    // Extra key for the payment type string, used both in createIntent and in the result intent
    // built by finishActivity.
    public static final String KEY_PAYMENT_TYPE = "PaymentType";

    private static final int REQUEST_CODE_ADDRESS = 345;
    public static final String TAG_CREDIT = "CreditPayment";
    public static final String TAG_OCCUPANCY_RATE = "OCCUPANCY_RATE_PAYMENT";
    public static final String TAG_NOTIFICATION = "NotificationPayment";

    private Validator validator;
    private NewCardPresenter presenter;
    private ActivityNewCardBinding binding;

    public static Intent createIntent(Context context, Payment payment, String paymentType) {
        // Clears the payment's card before it is parcelled, so the screen starts with no card
        // until the presenter sets the newly registered one. The caller's payment object is itself
        // modified.
        payment.setCard(null);
        Intent intent = new Intent(context, NewCardActivity.class);
        intent.putExtra("payment", payment);
        intent.putExtra(KEY_PAYMENT_TYPE, paymentType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the presenter exists. The callback only dereferences presenter when a
        // back press arrives, which is after onCreate has assigned it.
        setOnBackPressedCallBack();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_card);
        ViewExtensionsKt.applyStatusBarPadding(binding.toolbarNewCard);
        ViewExtensionsKt.applySystemNavigationBarMargin(binding.llRegisterNewCardContainer);

        // When isAtLeastRedVelvetCake holds, the window draws edge to edge with one bar style for
        // both the status and navigation bars. Otherwise the status bar is colored white, and the
        // navigation bar too when isAtLeastOreo holds.
        if (BuildExtensionsKt.isAtLeastRedVelvetCake()) {
            final SystemBarStyle systemBarStyle = ViewExtensionsKt.getSystemBarStyle(this, true);
            EdgeToEdge.enable(this, systemBarStyle, systemBarStyle);
            getWindow().setNavigationBarContrastEnforced(false);
        } else {
            ViewExtensionsKt.changeStatusBarColor(this, R.color.white);
            if (BuildExtensionsKt.isAtLeastOreo()) {
                ViewExtensionsKt.changeSystemNavbarColor(this, R.color.white);
            }
        }
        setupLayoutForAccessibility();


        Payment payment = getIntent().getParcelableExtra("payment");

        Toolbar toolbar = binding.toolbarNewCard;
        toolbar.setTitle(R.string.creditcard_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ContextExtensionsKt.setAccessibilityEventTypeAnnouncement(getApplicationContext(), getString(R.string.new_card_content_desc));

        // The validator is built over the binding and handed to the presenter, which switches it
        // to form validation mode. The radio listener below then toggles one of its fields.
        validator = new Validator(binding);
        presenter = new NewCardPresenter(payment, validator);
        addLifecycleObserver(presenter);

        binding.setPresenter(presenter);
        binding.setCard(new NewCardViewModel());

        setupEditTextListeners();

        presenter.attachView(this);

        // The security code is validated only while the credit option is checked; choosing any
        // other option in the group removes it from validation.
        binding.radiogrpNewCardType.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.radiobtnNewCardCredit.isChecked()) {
                validator.enableValidation(binding.edtNewCardSecureCode);
            } else {
                validator.disableValidation(binding.edtNewCardSecureCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the presenter. Only the address request returning RESULT_OK counts
        // as a creation; anything else makes the presenter close this screen.
        presenter.onAddressCreation((requestCode == REQUEST_CODE_ADDRESS) && (resultCode == Activity.RESULT_OK));
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up button through the same back callback as the system back key, so both reach
        // presenter.onReturnAction. Returning false leaves the navigation to that callback.
        getOnBackPressedDispatcher().onBackPressed();
        return false;
    }

    @Override
    public void navigateToPaymentConfirmation(Payment payment) {
        // Success path: the payment, now holding the registered card, goes back with RESULT_OK.
        finishActivity(Activity.RESULT_OK, payment);
    }

    /*
     * EditText(s)
     */

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Converts 30 dp to pixels for the current density, e.g. 60 px at a density of 2.0.
            // When the keyboard moves to the next field, the form scrolls down by that amount.
            int DP = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics()));
            binding.scrollvNewCard.smoothScrollBy(0, DP);
        }
        // Returning false lets the default IME action, such as moving focus to the next field,
        // still run.
        return false;
    }

    /*
     * View
     */

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showParseErrorDialog(String error) {
        // The dialog's button handler does nothing, so the screen stays open for the user to
        // correct the card.
        VagoDialog.showPersistInfo(this, getText(R.string.all_error_title), error, getText(R.string.all_button_got_it), (dialog, which) -> { });
    }

    /*
     * Private
     */

    private void setupEditTextListeners() {
        binding.edtNewCardCardNumber.setOnEditorActionListener(this);
        binding.edtNewCardName.setOnEditorActionListener(this);
        binding.edtNewCardExpiration.setOnEditorActionListener(this);
        binding.edtNewCardSecureCode.setOnEditorActionListener(this);
        binding.edtNewCardCpf.setOnEditorActionListener(this);
    }

    @Override
    public void showCancelBuyQuestionIfNeeded(Payment payment) {

        int msgResId;
        int titleResId;

        // Only credit, parking notification and occupancy rate payments ask before cancelling.
        // Every other type reaches default and finishes with RESULT_CANCELED at once. The default
        // label is written first, but Java still matches every case label before falling to it.
        switch (payment.getType()) {
            default:
                finishActivity(Activity.RESULT_CANCELED, payment);
                return;
            case CREDIT:
                titleResId = R.string.creditcard_message_cancel_title;
                msgResId = R.string.creditcard_message_cancel;
                break;
            case PARKING_NOTIFICATION:
                titleResId = R.string.payment_message_cancel_title;
                msgResId = R.string.payment_message_cancel_message;
                break;
            case OCCUPANCY_RATE:
                titleResId = R.string.payment_message_cancel_title;
                msgResId = R.string.payment_message_cancel_occupancy_rate_message;
                break;
        }

        // Only the positive button cancels the payment; the negative button leaves the user on the
        // form.
        VagoDialog.showQuestion(
                this,
                getText(titleResId),
                getText(msgResId),
                getText(R.string.all_button_yes),
                getText(R.string.all_button_no),
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finishActivity(Activity.RESULT_CANCELED, payment);
                    }
                }
        );
    }

    @Override
    public void showDebitWarning() {
        VagoDialog dialog = new VagoDialog(this);
        // With cancelable off and the negative button hidden, the warning offers only its positive
        // button and cannot be dismissed by back or an outside touch.
        dialog.setCancelable(false);
        dialog.setTitle(R.string.all_message_warning_title);
        dialog.setMessage(R.string.creditcard_message_debit_warning);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.all_button_got_it);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void clearSecurityCode() {
        binding.edtNewCardSecureCode.setText("");
    }

    private void finishActivity(int resultCode, Payment payment) {
        // Both result paths put the payment type's string form and the payment itself in the
        // result intent before finishing.
        setResult(resultCode, new Intent()
                .putExtra(KEY_PAYMENT_TYPE, payment.getType().toString())
                .putExtra("payment", payment));
        finish();
    }

    private void setOnBackPressedCallBack() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.onReturnAction();
            }
        });
    }

    private void setupLayoutForAccessibility() {
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(
                binding.edtNewCardCardNumber,
                getString(R.string.creditcard_hint_card_number)
        );
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(
                binding.edtNewCardName,
                getString(R.string.creditcard_hint_user_name)
        );
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(
                binding.edtNewCardExpiration,
                getString(R.string.creditcard_hint_expiration_date)
        );
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(
                binding.edtNewCardSecureCode,
                getString(R.string.creditcard_hint_security_code)
        );
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(
                binding.edtNewCardCpf,
                getString(R.string.form_hint_cpf)
        );
    }
}
