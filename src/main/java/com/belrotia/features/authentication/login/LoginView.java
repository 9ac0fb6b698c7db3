/*
 * Screen contract the LoginPresenter drives, adding login navigation plus block and
 * email-confirmation dialogs on top of BaseView.
 */
package com.belrotia.features.authentication.login;

import com.belrotia.arch.BaseView;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.models.User;

public interface LoginView extends BaseView {

    void navigateToMain(User user);

    void navigateToRegister();

    void displayRecoverPasswordDialog();

    void showBlockedMessage(ServerConfiguration configuration);

    void showDialogConfirmEmailValidation();
}
