/*
 * Forwards a Parse password-reset request callback's error to inherited doneInternal; done is
 * final, so subclasses cannot override it.
 */
package com.quabenix.support.parse.listeners;

import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

public abstract class RequestPasswordResetListener extends NoResultListener implements RequestPasswordResetCallback {

    @Override
    public final void done(ParseException e) {
        doneInternal(e);
    }

}
