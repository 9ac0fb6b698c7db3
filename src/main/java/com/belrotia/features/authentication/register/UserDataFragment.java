/*
 * First step of registration: a form for name, last name, CPF, email with confirmation, phone and
 * password, plus a terms checkbox that enables the register button. onCreateView builds
 * UserDataPresenter around a Validator on the form binding and the host's RegisterListener.
 * onViewCreated adds input filters, validation bindings, the clickable policy links, the toolbar
 * and Back handling, then attaches the view. Register hides the keyboard and gives the presenter a
 * snapshot of the fields to validate and sign up. Cancel and SMS navigation return through
 * UserDataView and go on to the listener.
 */
package com.belrotia.features.authentication.register;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import br.com.quabenix.support.validation.Validator;
import br.com.quabenix.support.validation.binding.LengthBindings;
import br.com.quabenix.support.validation.binding.PasswordBindings;

import com.belrotia.R;
import com.belrotia.app.VagoApplication;
import com.belrotia.databinding.FragmentUserDataBinding;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.extensions.EditTextExtensionsKt;
import com.belrotia.extensions.OpenUrlInBrowserExtensionKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.models.User;
import com.belrotia.presentation.util.BaseFragment;
import com.belrotia.shared.InputMethodHelper;
import com.belrotia.shared.NoNumberInputFilter;
import com.belrotia.validator.binding.CustomMatchingValidationBindingsKt;

import java.util.Locale;
import java.util.Set;

public class UserDataFragment extends BaseFragment implements UserDataView {

  private UserDataPresenter presenter;
  private FragmentUserDataBinding binding;
  /**
   * Stays null when the host activity does not implement RegisterListener.
   */
  private RegisterListener listener;

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    if (context instanceof RegisterListener) {
      listener = (RegisterListener) context;
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    this.binding = FragmentUserDataBinding.inflate(inflater, container, false);
    // onAttach runs before onCreateView, so the listener is already set here; each new view gets a
    // new presenter.
    presenter = new UserDataPresenter(new Validator(binding), listener);
    ContextExtensionsKt.setAccessibilityEventTypeAnnouncement(requireContext(),getString(R.string.register_user_content_desc));
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // On newer releases the toolbar is padded below the status bar and the form is kept above the
    // navigation bar, to match the edge-to-edge layout the activity enables.
    if(BuildExtensionsKt.isAtLeastRedVelvetCake()){
      ViewExtensionsKt.applyStatusBarPadding(binding.toolbarContainer.toolbar);
      ViewExtensionsKt.applySystemNavigationBarMargin(binding.linearFormsBox);
    }
    addLifecycleObserver(presenter);
    // Needed so the toolbar's home (up) item reaches onOptionsItemSelected.
    setHasOptionsMenu(true);
    setupToolbar();
    setValidationForViews();
    setPartOfStringClickable();
    setButtonDisableWhileCheckBoxDisable();
    // One 30-character limit instance is shared by both name fields; in each array the no-digits
    // filter comes before the length filter.
    InputFilter.LengthFilter userModelRestrictionFilter = new InputFilter.LengthFilter(30);
    binding.name.setFilters(new InputFilter[]{new NoNumberInputFilter(),userModelRestrictionFilter});
    binding.lastName.setFilters(new InputFilter[]{new NoNumberInputFilter(),userModelRestrictionFilter});
    binding.buttonFragmentRegister.setOnClickListener(v->trySavingUser());
    binding.labelLayout.setText(getString(R.string.register_layout_indicator,
        "1",
        "2"));
    setupLayoutForAccessibility();
    // The callback is tied to the view lifecycle and is removed with the view; it goes straight to
    // onUserCancel, while the toolbar's up item goes there through the presenter.
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
         onUserCancel();
      }
    });
    // Attached last, after all views and listeners are set up.
    presenter.attachView(this);
  }

  @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Home is sent through the presenter, which calls back onUserCancel; the superclass result is
    // still returned.
    if (item.getItemId() == android.R.id.home) presenter.cancelRegistration();

    return super.onOptionsItemSelected(item);
  }

  private void setPartOfStringClickable() {
    String text = getString(R.string.register_label_accept_privacy_policy);
    SpannableString spannableText = new SpannableString(text);
    AppCompatActivity activity = getAppCompatActivity();
    // Without an AppCompatActivity the label keeps its layout text and no links are added.
    if (activity == null) return;

    ClickableSpan clickableSpanTermsOfUse = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        OpenUrlInBrowserExtensionKt.openUrl(UserDataFragment.this, getString(R.string.all_url_term_of_use));
      }
    };

    ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        OpenUrlInBrowserExtensionKt.openUrl(UserDataFragment.this, getString(R.string.all_url_privacy_policy));
      }
    };
    // The cast requires the application to be VagoApplication.
    Locale locale = ((VagoApplication) requireActivity().getApplication()).getLocale();
    String language = locale.getLanguage();
    // Span positions depend on the localized text of the privacy label
    int clickTermsOfUseStart;
    int clickTermsOfUseEnd;
    int clickPrivacyPolicyStart;
    int clickPrivacyPolicyEnd;
    // Offsets are fixed per language code, and any language other than "es" or "en" takes the
    // default set. They must match the localized string, because setSpan throws
    // IndexOutOfBoundsException past the text's end. For "en", the terms link covers indexes 26 to
    // 37 and the policy link covers 43 to 57.
    switch (language) {
      default:
        clickTermsOfUseStart = 24;
        clickTermsOfUseEnd = 37;
        clickPrivacyPolicyStart = 40;
        clickPrivacyPolicyEnd = 64;
        break;
      case "es":
        clickTermsOfUseStart = 22;
        clickTermsOfUseEnd = 37;
        clickPrivacyPolicyStart = 43;
        clickPrivacyPolicyEnd = 66;
        break;
      case "en":
        clickTermsOfUseStart = 26;
        clickTermsOfUseEnd = 38;
        clickPrivacyPolicyStart = 43;
        clickPrivacyPolicyEnd = 58;
        break;
    }
    spannableText.setSpan(
        clickableSpanTermsOfUse,
        clickTermsOfUseStart,
        clickTermsOfUseEnd,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    spannableText.setSpan(
        clickableSpanPrivacyPolicy,
        clickPrivacyPolicyStart,
        clickPrivacyPolicyEnd,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    binding.textViewPrivacyAndTerms.setText(spannableText);
    // Without LinkMovementMethod, taps would not reach the ClickableSpans.
    binding.textViewPrivacyAndTerms
        .setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void setButtonDisableWhileCheckBoxDisable() {
    // This fires only on a change, so until the box is first toggled the button keeps the state
    // set in the layout.
    binding.checkboxFragmentPrivacyAndTerms.setOnCheckedChangeListener((checkBox, value) -> {
      boolean isActiveCheckBox = checkBox.isChecked();
      binding.buttonFragmentRegister.setEnabled(isActiveCheckBox);
      binding.buttonFragmentRegister
          .setBackgroundResource(isActiveCheckBox ? R.drawable.shape_midnight_blue_button
              : R.drawable.shape_gray_button);
      // Enabled state and background are set even when detached; only the text color needs a
      // Context.
      if (getContext() == null) return;
      binding.buttonFragmentRegister.setTextColor(ContextCompat.getColor(getContext(),
          isActiveCheckBox ? R.color.white : R.color.darkGray3));
    });
  }

  private void trySavingUser() {
    InputMethodHelper.hideForced(binding.getRoot());
    presenter.verifyUserDataUiModelInput(getUpdatedUserDataUiModel());
  }

  private UserDataUiModel getUpdatedUserDataUiModel() {
    // Confirm email is not part of the model; it is used only by the validation bindings.
    return new UserDataUiModel(
        binding.name.getText().toString(),
        binding.lastName.getText().toString(),binding.cpf.getText().toString(),
        binding.email.getText().toString(),
        binding.phone.getText().toString(),
        binding.password.getText().toString()
        );
  }

  private void setupToolbar() {
    // The toolbar becomes the action bar so its home item reaches the menu callback; the title is
    // shown in the custom title view, not by the action bar.
    getAppCompatActivity().setSupportActionBar(binding.toolbarContainer.toolbar);
    ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
    actionBar.setHomeActionContentDescription(getString(R.string.all_back_content_desc));
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    binding.toolbarContainer.title.setText(R.string.register_title);
    // The title is hidden from accessibility; the screen is announced by the text set in
    // onCreateView.
    binding.toolbarContainer.title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  private void setValidationForViews() {
    // Separator characters passed to both CPF/phone comparisons; the same set is used in each
    // direction.
    final Set<String> phoneNumberValidation = Set.of(".", "(", ")","-"," ");
    // Email and confirmation are bound in both directions with the same mismatch message.
    PasswordBindings.bindingPassword(binding.email,binding.confirmEmail,getString(R.string.register_error_different_emails),true);
    PasswordBindings.bindingPassword(binding.confirmEmail,binding.email,getString(R.string.register_error_different_emails),true);
    // CPF and phone each get an emptiness binding and a check that they differ from the other
    // field.
    LengthBindings.bindingEmpty(binding.cpf, true, null, true);
    CustomMatchingValidationBindingsKt.validateNonMatchingFields(binding.cpf,
        binding.phone,getString(R.string.register_error_cpf_equals_phone_number),phoneNumberValidation);
    LengthBindings.bindingEmpty(binding.phone, true, null, true);
    CustomMatchingValidationBindingsKt.validateNonMatchingFields(binding.phone,
        binding.cpf,getString(R.string.register_error_cpf_equals_phone_number),phoneNumberValidation);
  }

  /**
   * Reached both from system Back and from the toolbar's home item via the presenter.
   */
  @Override public void onUserCancel() {
      listener.onCancel();
  }

  @Override
  public void onNavigateToSmsValidation(User user) {
    // The activity stores the user and shows SMS validation.
    listener.onNavigateToSmsValidation(user);
  }

  /**
   * Each form field gets its hint as its accessibility description.
   */
  private void setupLayoutForAccessibility(){
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.name,getString(R.string.form_hint_name));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.email,getString(R.string.form_hint_email));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.lastName,getString(R.string.form_hint_last_name));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.confirmEmail,getString(R.string.form_hint_email_confirmation));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.cpf,getString(R.string.form_hint_cpf));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.phone,getString(R.string.form_hint_phone));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.password,getString(R.string.form_hint_password));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.confirmPassword,getString(R.string.form_hint_password_confirmation));
  }

}
