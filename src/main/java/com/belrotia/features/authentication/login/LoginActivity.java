/*
 * Hosts the login flow. It sets up edge-to-edge system bars and places a LoginFragment in the
 * content container. It implements LoginListener, so the fragment's navigation requests become
 * activity or fragment changes. Going to register or main replaces the whole activity, while
 * forgot-password and back-to-login swap fragments inside the same container. An intent extra lets
 * a caller open this screen with a registration-success dialog.
 */
package com.belrotia.features.authentication.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.belrotia.R;
import com.belrotia.app.FragmentTransactionHelper;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.features.authentication.forgotpassword.ForgotPasswordFragment;
import com.belrotia.features.authentication.register.RegisterActivity;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.User;
import com.belrotia.presentation.util.BaseActivity;

public class LoginActivity extends BaseActivity implements LoginListener {

    public static final String EXTRA_USER_SUCCESSFULLY_REGISTERED = "UserSuccessfullyRegistered";

    /**
     * The new-task and clear-task flags leave login as the only activity in its task, so back
     * cannot return to the screen that launched it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent createIntent(Context context, boolean userSuccessfullyRegistered) {
        return createIntent(context)
                .putExtra(EXTRA_USER_SUCCESSFULLY_REGISTERED, userSuccessfullyRegistered);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, and only when isAtLeastRedVelvetCake
        // returns true.
        if (BuildExtensionsKt.isAtLeastRedVelvetCake()) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        ViewExtensionsKt.changeSystemNavbarColor(this, R.color.black, false);
        ViewExtensionsKt.changeStatusBarIconTheme(this, false);

        boolean showSuccessUserRegisterDialog =
                getIntent().getBooleanExtra(EXTRA_USER_SUCCESSFULLY_REGISTERED, false);

        // The extra defaults to false, so a plain createIntent(context) shows no dialog.
        if (showSuccessUserRegisterDialog) {
            showDialogSuccessfullyRegistered();
        }

        // Only on first creation; after recreation the fragment manager restores the existing
        // LoginFragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransactionHelper.addFragment(this, android.R.id.content, new LoginFragment());
        }
    }

    @Override
    public void navigateToRegister() {
        replaceActivity(RegisterActivity.createIntent(this));
    }

    @Override
    public void navigateToMain(User user) {
        // Logs an analytics "login" event with an empty bundle before leaving for the main screen.
        getAnalytics().logEvent("login", new Bundle());
        replaceActivity(MainActivity.createIntent(this));
    }

    private void showDialogSuccessfullyRegistered() {
        String title = getString(R.string.register_message_success_title);
        String message = getString(R.string.register_message_verify_email);
        // The dialog's click handler does nothing beyond the dialog's own dismissal.
        VagoDialog.showPersistInfo(this, title, message, null, (dialog, which) -> {});
    }

    @Override
    public void onNavigateToForgotPassword() {
        // onNavigateToLogin reverses this by popping the fragment back stack.
        FragmentTransactionHelper.replaceFragment(getSupportFragmentManager(), android.R.id.content, new ForgotPasswordFragment(), true);
    }

    @Override
    public void onNavigateToLogin() {
        getSupportFragmentManager().popBackStack();
    }
}
