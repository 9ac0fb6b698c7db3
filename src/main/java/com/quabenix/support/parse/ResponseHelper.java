/*
 * Maps the code of a ParseException to one of this library's string resources, with SUCCESS
 * standing for no exception at all. The listener bases call it and compare the result with SUCCESS
 * before treating it as a message id.
 */
package com.quabenix.support.parse;

import androidx.annotation.StringRes;

import com.parse.ParseException;
import com.quabenix.support.R;

/**
 * Turns a Parse response into a message id for the user.
 */
public final class ResponseHelper {

    // Returned for a response without error; it is no resource id.
    public static final int SUCCESS = -837456;

    private ResponseHelper() {
        // Utility class.
    }

    /**
     * A null exception means success and gives -837456; a code with no own message gives the
     * unexpected error message.
     */
    @StringRes
    public static int getErrorMessageId(ParseException e) {
        if (e == null) {
            return SUCCESS;
        }

        // CONNECTION_FAILED falls through to TIMEOUT, so both show the connection-failed message.
        switch (e.getCode()) {
            case ParseException.CONNECTION_FAILED:
            case ParseException.TIMEOUT:
                return R.string.error_message_connection_failed;
            case ParseException.OBJECT_NOT_FOUND:
                return R.string.error_message_object_not_found;
            case ParseException.OPERATION_FORBIDDEN:
                return R.string.error_message_operarion_forbidden;
            case ParseException.INVALID_EMAIL_ADDRESS:
                return R.string.error_message_invalid_email_address;
            case ParseException.USERNAME_TAKEN:
                return R.string.error_message_username_taken;
            case ParseException.EMAIL_TAKEN:
                return R.string.error_message_email_taken;
            case ParseException.EMAIL_NOT_FOUND:
                return R.string.error_message_email_not_found;
            // Any code not listed above ends here, so a non-null exception always gets a message.
            default:
                return R.string.error_message_unexpected_error;
        }
    }
}
