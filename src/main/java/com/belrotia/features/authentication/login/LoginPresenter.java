/*
 * Drives the login screen. Each attempt is gated on a server-side block toggle, then the form is
 * validated, the login use case runs, and its result becomes navigation or error feedback on the
 * view. When a view attaches while a user is already logged in, it either continues to the main
 * screen or, if the email is unverified, logs the user out and asks for confirmation. Login and
 * logout subscriptions share one CompositeDisposable that is cleared on stop; the block check runs
 * on each start and before each login.
 */
package com.belrotia.features.authentication.login;

import android.util.Patterns;

import br.com.quabenix.support.validation.Validator;

import com.parse.ParseException;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.domain.repositories.config.ServerConfigRepository;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.authentication.usecase.LoginUseCase;
import com.belrotia.features.authentication.usecase.LogoutUseCase;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.models.ToggleFeature;
import com.belrotia.models.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends Presenter<LoginView> {

    private final Validator validator;
    private final LoginUseCase loginUseCase;
    private final LogoutUseCase logoutUseCase;
    private final ServerConfigRepository serverConfigRepository;
    private final UserRepository userRepository;
    /**
     * clear() on stop disposes pending subscriptions but leaves the container usable for later
     * ones.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LoginPresenter(
            Validator validator,
            UserRepository userRepository,
            LoginUseCase loginUseCase,
            LogoutUseCase logoutUseCase,
            ServerConfigRepository serverConfigRepository
    ) {
        super(LoginView.class);
        this.validator = validator;
        this.userRepository = userRepository;
        this.loginUseCase = loginUseCase;
        this.logoutUseCase = logoutUseCase;
        this.serverConfigRepository = serverConfigRepository;
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
        final var currentUser = (User) User.getCurrentUser();
        // A non-null current user means a session already exists, so the form is bypassed or the
        // session is ended.
        if (currentUser != null) {
            isEmailValidated(currentUser);
        }
    }

    @Override
    public void stop() {
        // Disposes pending login and logout subscriptions so their callbacks stop reaching the
        // view once the screen stops.
        compositeDisposable.clear();
        super.stop();
    }

    @Override
    public void start() {
        super.start();
        // The block check runs on every start, not only when the view first attaches.
        checkIfAppIsBlocked();
    }

    public void logInUser(String cpf, String password) {
        // A blocked app stops the attempt before form validation runs.
        if (checkIfAppIsBlocked()) return;

        if (!validator.validate()) {
            return;
        }

        getView().showLoading();

        // doAfterTerminate hides the loading indicator after either success or error.
        Disposable disposable = loginUseCase.execute(cpf, password)
                .doAfterTerminate(() -> getView().dismissLoading())
                .subscribe(this::navigateToNextScreen, throwable -> {
                    // Parse error codes are mapped: OBJECT_NOT_FOUND gives the invalid-credentials
                    // message, EMAIL_NOT_FOUND gives the email confirmation dialog, and any other
                    // code goes to ParseErrorHelper.
                    if (throwable instanceof ParseException) {
                        ParseException e = (ParseException) throwable;
                        if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                            getView().showMessage(R.string.parse_error_user_invalid_login_params);
                        } else if (e.getCode() == ParseException.EMAIL_NOT_FOUND) {
                            getView().showDialogConfirmEmailValidation();
                        } else {
                            ParseErrorHelper.handleError(throwable, getView());
                        }
                    }
                });

        compositeDisposable.add(disposable);
    }

    public void onClickRegister() {
        getView().navigateToRegister();
    }

    public void onClickForgetPassword() {
        getView().displayRecoverPasswordDialog();
    }

    private void isEmailValidated(User user) {
        // For an unverified email the session is ended: logout runs asynchronously while the
        // confirmation dialog appears at once, and a successful logout then calls navigateToLogin
        // on the view.
        if (!user.isEmailVerified()) {
            getView().showLoading();
            Disposable disposable = logoutUseCase.execute()
                    .doAfterTerminate(() -> getView().dismissLoading())
                    .subscribe(
                            () -> getView().navigateToLogin(),
                            throwable -> getView().showMessage(throwable.getLocalizedMessage())
                    );
            compositeDisposable.add(disposable);
            getView().showDialogConfirmEmailValidation();
        } else {
            // Verified users skip the form and go straight to the main screen.
            navigateToNextScreen(user);
        }
    }

    private void navigateToNextScreen(User user) {
        getView().navigateToMain(user);
    }

    @SuppressWarnings("unused")
    private boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Returns true when the server has blocked the app; logs the user out first if logged in. */
    private boolean checkIfAppIsBlocked() {
        // The BLOCK_ALL_APP configuration's enabled flag decides the result, and the same object
        // supplies the block dialog's text.
        ServerConfiguration configuration = serverConfigRepository.getConfigurationFor(ToggleFeature.BLOCK_ALL_APP);

        if (configuration.isEnabled()) {
            // A logged-in user is logged out first, and the block message appears only after
            // logout succeeds; if logout fails, only the error text is shown.
            if (userRepository.hasUser()) {
                Disposable disposable = logoutUseCase.execute()
                        .doOnSubscribe(disposable1 -> getView().showLoading())
                        .doAfterTerminate(() -> getView().dismissLoading())
                        .subscribe(
                                () -> getView().showBlockedMessage(configuration),
                                throwable -> getView().showMessage(throwable.getLocalizedMessage())
                        );

                compositeDisposable.add(disposable);

            } else {
                getView().showBlockedMessage(configuration);
            }
        }

        // Returns true at once, even while a logout started above is still pending.
        return configuration.isEnabled();
    }
}
