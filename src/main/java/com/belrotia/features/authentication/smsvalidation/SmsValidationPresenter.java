/*
 * Drives the SMS step through Parse. verifyCode checks the code with a cloud function, stores the
 * returned token, and retries the sign-up, which then carries that token. A sign-up that still
 * needs verification answers with PARSE_SMS_VERIFICATION, which is taken to mean a new code was
 * sent, and the view clears its input and restarts its countdown.
 */
package com.belrotia.features.authentication.smsvalidation;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.quabenix.support.parse.listeners.FunctionListener;
import com.quabenix.support.parse.listeners.SignUpListener;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.features.authentication.register.RegisterListener;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.User;
import com.belrotia.shared.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the SMS code, keeps the token it gives for the sign-up request and runs the sign-up again.
 */
public class SmsValidationPresenter extends Presenter<SmsValidationView> {

  // Error code returned when the sign up requires SMS verification
  private static final int PARSE_SMS_VERIFICATION = 142;

  private final RegisterListener registerListener;

  public SmsValidationPresenter(RegisterListener registerListener) {
    super(SmsValidationView.class);
    this.registerListener = registerListener;
  }

  public void verifyCode(User user, String code) {
    Map<String, Object> params = new HashMap<>();
    params.put("phone", user.getPhone());
    params.put("code", code);
    // The loading started here stays up through the sign-up on success and is dismissed by its
    // onFinished.
    getView().showLoading();
    ParseCloud.callFunctionInBackground("sms|verify", params, new FunctionListener<String>() {
      @Override
      public void onSuccess(String token) {
        // The SMS token interceptor sends it with the sign-up request.
        Preferences.put(Preferences.SMS_TOKEN, token);
        getView().showMessage(R.string.verification_code_message_success);
        signUp(user);
      }

      @Override
      public void onError(ParseException e, int id) {
        // A script error is read as a wrong code: loading ends and the input is cleared for
        // another try.
        if (e.getCode() == ParseException.SCRIPT_ERROR) {
          getView().dismissLoading();
          getView().showMessage(R.string.parse_error_invalid_sms_token);
          getView().clearCode();
        } else {
          ParseErrorHelper.handleParseError(e, id, getView());
        }
      }
    });
  }

  /**
   * Without a valid token the server sends a new code and answers PARSE_SMS_VERIFICATION.
   */
  public void resendCode(User user) {
    getView().showLoading();
    signUp(user);
  }

  private void signUp(User user) {
    user.signUpInBackground(new SignUpListener() {
      @Override
      public void onFinished() {
        getView().dismissLoading();
      }

      @Override
      public void onSuccess() {
        // On success the session is logged out so the user signs in from the login screen.
        registerListener.logout();
      }

      @Override
      public void onError(ParseException e, int id) {
        // Not treated as a failure: the view restarts its timer, since a fresh code is on its way.
        if (e.getCode() == PARSE_SMS_VERIFICATION) {
          getView().showMessage(R.string.verification_code_message_sent_successfully);
          getView().clearCode();
          getView().startCodeTimer();
        } else {
          // Any other error shows the message resource id passed with it.
          getView().showMessage(id);
        }
      }
    });
  }
}
