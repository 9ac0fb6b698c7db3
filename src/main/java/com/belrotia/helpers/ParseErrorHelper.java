/*
 * Turns a failed backend call into what the user sees. Every entry point first dismisses the
 * view's loading. handleKnownError then deals with the session and sign-up codes, logging out when
 * the session is lost. Only errors it does not claim fall to the caller's otherwise or to a
 * message.
 */
package com.belrotia.helpers;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.quabenix.support.parse.ResponseHelper;
import com.belrotia.R;
import com.belrotia.arch.BaseView;

import java.util.function.Consumer;

/**
 * Shared handling of backend errors: dismisses the view's loading, logs out a lost session and
 * shows the message of the known Parse errors.
 */
public final class ParseErrorHelper {

    private ParseErrorHelper() {
        // Utility class.
    }

    /**
     * Equivalent to passing no otherwise, so every unclaimed error ends in a message.
     */
    public static void handleError(Throwable throwable, BaseView view) {
        handleError(throwable, view, null);
    }

    /**
     * Errors not handled here go to otherwise; without it, a cloud function error shows its own
     * message (written for the user), another Parse error its ResponseHelper message and any other
     * error the generic message.
     */
    public static void handleError(Throwable throwable, BaseView view, @Nullable Consumer<Throwable> otherwise) {
        view.dismissLoading();
        // A claimed code stops here, so otherwise never sees session or duplicate-data errors; for
        // example, INVALID_SESSION_TOKEN shows its message and logs out without reaching
        // otherwise.
        if (throwable instanceof ParseException && handleKnownError((ParseException) throwable, view)) {
            return;
        }

        // Once otherwise is given, it replaces all three default messages, including the one for
        // non-Parse throwables.
        if (otherwise != null) {
            otherwise.accept(throwable);
        } else if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            if (e.getCode() == ParseException.SCRIPT_ERROR) {
                view.showMessage(e.getMessage());
            } else {
                view.showMessage(ResponseHelper.getErrorMessageId(e));
            }
        } else {
            view.showMessage(R.string.all_error_generic);
        }
    }

    /**
     * Shows messageId unless the error is one handled here.
     */
    public static void handleParseError(ParseException e, @StringRes int messageId, BaseView view) {
        view.dismissLoading();
        // messageId is shown only for codes that handleKnownError returns false for.
        if (!handleKnownError(e, view)) {
            view.showMessage(messageId);
        }
    }

    /**
     * Returns true once it has shown a message; for the two session codes it has also started the
     * logout. False leaves the error to the caller.
     */
    private static boolean handleKnownError(ParseException e, BaseView view) {
        switch (e.getCode()) {
            case ParseException.INVALID_SESSION_TOKEN:
                logOut(R.string.parse_error_invalid_session, view);
                return true;
            case ParseException.SESSION_MISSING:
                logOut(R.string.parse_error_login_again, view);
                return true;
            case ParseException.EMAIL_NOT_FOUND:
                // The server answers a login with an unverified e-mail with this code.
                view.showMessage(R.string.parse_error_email_not_verified);
                return true;
            case ParseException.EMAIL_TAKEN:
                view.showMessage(R.string.parse_error_user_email_taken);
                return true;
            case ParseException.DUPLICATE_VALUE:
                // The only unique column a user sets besides e-mail and CPF is the phone.
                view.showMessage(R.string.parse_error_user_cell_number_taken);
                return true;
            default:
                return false;
        }
    }

    /**
     * The login screen is opened only after the cached user is gone, or it would resume the
     * session again.
     */
    private static void logOut(@StringRes int messageId, BaseView view) {
        view.showMessage(messageId);
        // The message is shown at once, while the navigation waits for the callback of the
        // background logout.
        ParseUser.logOutInBackground(logOutError -> view.navigateToLogin());
    }
}
