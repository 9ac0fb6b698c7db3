/*
 * Second registration screen. It shows the phone of the user kept by the shared view model, sends
 * the typed SMS code to the presenter, and runs a countdown until a new code may be requested. The
 * presenter calls back into startCodeTimer and clearCode when a code is resent or rejected, and
 * navigation goes through the activity's RegisterListener.
 */
package com.belrotia.features.authentication.smsvalidation;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.belrotia.R;
import com.belrotia.databinding.FragmentSmsValidationBinding;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.features.authentication.register.RegisterListener;
import com.belrotia.features.authentication.register.RegisterSharedViewModel;
import com.belrotia.models.User;
import com.belrotia.presentation.util.BaseFragment;

import java.util.Locale;

/**
 * Second registration step: the code sent by SMS to the phone of the user being registered.
 */
public class SmsValidationFragment extends BaseFragment implements SmsValidationView {

  // The server keeps a code valid for five minutes.
  private static final long CODE_EXPIRATION_MILLIS = 5 * 60 * 1000;

  private SmsValidationPresenter presenter;
  private FragmentSmsValidationBinding binding;
  /**
   * Set in onAttach only when the host implements RegisterListener; otherwise it stays null.
   */
  private RegisterListener listener;
  private CountDownTimer codeTimer;
  private User user;

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof RegisterListener) {
      listener = (RegisterListener) context;
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentSmsValidationBinding.inflate(inflater, container, false);
    // onAttach runs before onCreateView, so the listener handed to the presenter is already set
    // here.
    presenter = new SmsValidationPresenter(listener);
    // Scoped to the activity, so this is the user object stored by the data step. It must be set
    // before this screen opens, since its phone is read in onViewCreated.
    user = new ViewModelProvider(requireActivity()).get(RegisterSharedViewModel.class).getUser();
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (BuildExtensionsKt.isAtLeastRedVelvetCake()) {
      ViewExtensionsKt.applyStatusBarPadding(binding.toolbarSms.toolbar);
      ViewExtensionsKt.applySystemNavigationBarMargin(binding.llSmsContainer);
    }
    // The presenter is observed and attached before the timer starts, so its callbacks can reach
    // this view.
    addLifecycleObserver(presenter);
    setHasOptionsMenu(true);
    setupToolbar();
    binding.txtSms.setText(getString(R.string.verification_code_verify_sms, user.getPhone()));
    // The verify button is enabled only while every OTP field is filled.
    binding.otpSms.setListener(isAllOtpFieldFilled -> binding.setIsBtnVerifyEnabled(isAllOtpFieldFilled));
    binding.btnSmsVerify.setOnClickListener(v -> presenter.verifyCode(user, binding.otpSms.getText()));
    binding.btnSmsResendCode.setOnClickListener(v -> presenter.resendCode(user));
    binding.btnSmsChangeNumber.setOnClickListener(v -> listener.onNavigateToBack());
    presenter.attachView(this);
    startCodeTimer();
  }

  @Override public void onDestroyView() {
    // Stops ticks that would otherwise write into the binding after the view is gone.
    codeTimer.cancel();
    super.onDestroyView();
  }

  @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) listener.onNavigateToBack();

    return super.onOptionsItemSelected(item);
  }

  /**
   * A new code can be asked for once the current one has expired.
   */
  @Override public void startCodeTimer() {
    // Cancelling the old timer keeps two countdowns from writing the label at once when a resend
    // restarts it.
    if (codeTimer != null) codeTimer.cancel();
    // The resend button stays disabled until onFinish, after the full five minutes.
    binding.btnSmsResendCode.setEnabled(false);
    codeTimer = new CountDownTimer(CODE_EXPIRATION_MILLIS, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives 125 seconds, shown as 02:05.
        long seconds = millisUntilFinished / 1000;
        binding.txtSmsTimerExpire.setText(getString(R.string.verification_code_label_code_expiration,
            String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)));
      }

      @Override public void onFinish() {
        binding.txtSmsTimerExpire.setText(R.string.verification_code_label_code_expired);
        binding.btnSmsResendCode.setEnabled(true);
      }
    }.start();
  }

  @Override public void clearCode() {
    binding.otpSms.cleanInput();
  }

  private void setupToolbar() {
    getAppCompatActivity().setSupportActionBar(binding.toolbarSms.toolbar);
    ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
    actionBar.setHomeActionContentDescription(getString(R.string.all_back_content_desc));
    // The built-in title is hidden, and the toolbar's own title view shows the step name instead.
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    binding.toolbarSms.title.setText(R.string.register_title_sms_validation);
  }
}
