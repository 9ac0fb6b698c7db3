/*
 * Validates the registration form and signs the user up in the background. On success it asks the
 * listener to log out, which in RegisterActivity ends at the login screen. A sign-up error with
 * code PARSE_SMS_VERIFICATION moves on to SMS validation, and any other error shows the message id
 * sent with the error. Loading is shown before the call and dismissed in onFinished.
 */
package com.belrotia.features.authentication.register;

import br.com.quabenix.support.validation.Validator;

import com.quabenix.support.parse.listeners.SignUpListener;
import com.parse.ParseException;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.data.mapper.UserMapperImpl;
import com.belrotia.models.User;

public class UserDataPresenter extends Presenter<UserDataView> {

  // Error code returned when the sign up requires SMS verification
  private static final int PARSE_SMS_VERIFICATION = 142;

  private final Validator validator;
  private final RegisterListener registerListener;
  public UserDataPresenter(Validator validator, RegisterListener registerListener) {
    super(UserDataView.class);
    this.validator = validator;
    this.registerListener=registerListener;
    // Form mode is enabled once here, before any validate() call.
    validator.enableFormValidationMode();
  }

  public void verifyUserDataUiModelInput(UserDataUiModel userDataUiModel) {
    // When validate() returns false nothing is sent and this method shows no message itself.
    if (validator.validate()) {
      signUpUserInBackground(new UserMapperImpl().toEntity(userDataUiModel));
    }
  }

  public void cancelRegistration() {
    getView().onUserCancel();
  }

  public void signUpUserInBackground(User user) {
    getView().showLoading();
    user.signUpInBackground(new SignUpListener() {
      @Override
      public void onFinished() {
        getView().dismissLoading();
      }
      @Override
      public void onSuccess() {
        registerListener.logout();
      }

      @Override
      public void onError(ParseException e, int id) {
        // For code 142 a success message is shown and the same User object is handed on for SMS
        // validation, instead of an error message.
        if (e.getCode() == PARSE_SMS_VERIFICATION) {
          getView().showMessage(R.string.verification_code_message_sent_successfully);
          getView().onNavigateToSmsValidation(user);
        } else {
          getView().showMessage(id);
        }
      }
    });
  }

}
