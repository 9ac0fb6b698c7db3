/*
 * Login screen view: it inflates the data-bound layout, builds a LoginPresenter with validator,
 * user, login, logout and server-config dependencies, and renders what the presenter requests as
 * toasts or dialogs. Navigation is not done here; it is forwarded to the host activity captured in
 * onAttach as a LoginListener. The presenter must exist before onViewCreated, which registers it
 * as a lifecycle observer, attaches this view and hands it to the layout binding.
 */
package com.belrotia.features.authentication.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import br.com.quabenix.support.validation.Validator;

import com.belrotia.R;
import com.belrotia.app.VagoApplication;
import com.belrotia.data.authentication.AuthenticationDataSource;
import com.belrotia.data.config.ServerConfigDataSource;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.FragmentLoginBinding;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.extensions.EditTextExtensionsKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.features.authentication.usecase.LoginUseCaseImpl;
import com.belrotia.features.authentication.usecase.LogoutUseCaseImpl;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.models.User;
import com.belrotia.presentation.usernotifications.AndroidUserNotifications;
import com.belrotia.presentation.util.BaseFragment;

public class LoginFragment extends BaseFragment implements
        LoginView {

    /**
     * Stays null when the host activity does not implement LoginListener; the navigation methods
     * below rely on it being set.
     */
    private LoginListener listener;
    private LoginPresenter presenter;
    private FragmentLoginBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LoginListener) {
            listener = (LoginListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        if (BuildExtensionsKt.isAtLeastRedVelvetCake()) {
            ViewExtensionsKt.applySystemNavigationBarMargin(binding.registerButton);
        }
        ContextExtensionsKt.setAccessibilityEventTypeAnnouncement(requireContext(), getString(R.string.login_user_content_desc));
        // Each onCreateView builds a new presenter along with new data sources and use cases; the
        // Validator is given this binding.
        presenter = new LoginPresenter(
                new Validator(binding),
                new UserDataSource(),
                new LoginUseCaseImpl(new AuthenticationDataSource(VagoApplication.applicationContext)),
                new LogoutUseCaseImpl(
                        new AuthenticationDataSource(getContext()),
                        new AndroidUserNotifications(NotificationManagerCompat.from(getContext().getApplicationContext()))
                ),
                new ServerConfigDataSource()
        );

        setupLayoutForAccessibility();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView can immediately navigate or show a dialog when a user is already logged in,
        // which relies on the listener from onAttach and the binding from onCreateView being set
        // already.
        addLifecycleObserver(presenter);
        presenter.attachView(this);
        // Makes the presenter available as a variable to the fragment_login layout bindings.
        binding.setPresenter(presenter);
    }

    @Override
    public void showMessage(CharSequence message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToRegister() {
        listener.navigateToRegister();
    }

    @Override
    public void navigateToMain(User user) {
        // The success toast is shown before the host replaces the activity.
        showMessage(getText(R.string.login_message_success));
        listener.navigateToMain(user);
    }

    @Override
    public void displayRecoverPasswordDialog() {
        // No dialog is shown here; the host swaps in the forgot-password fragment.
        listener.onNavigateToForgotPassword();
    }

    @Override
    public void showBlockedMessage(ServerConfiguration configuration) {
        // Title and message come from the server configuration of the blocking toggle; the click
        // handler does nothing.
        VagoDialog.showInfo(getContext(),
                configuration.getTitle(),
                configuration.getMessage(),
                null,
                (dialog, which) -> {
                });
    }

    @Override
    public void showDialogConfirmEmailValidation() {
        // This can be reached from an asynchronous login error callback; nothing is shown when
        // getAppCompatActivity returns null.
        AppCompatActivity appCompatActivity = getAppCompatActivity();
        if (appCompatActivity != null) {
            VagoDialog.showInfo(appCompatActivity,
                    getText(R.string.all_message_warning_title),
                    getText(R.string.parse_error_email_not_verified),
                    null,
                    (dialog, which) -> {
                    });
        }
    }

    /**
     * Gives the CPF and password fields accessibility hints taken from the form hint strings.
     */
    private void setupLayoutForAccessibility() {
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.tieCpfLogin, getString(R.string.form_hint_cpf));
        EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.tiePasswordLogin, getString(R.string.form_hint_password));
    }
}
