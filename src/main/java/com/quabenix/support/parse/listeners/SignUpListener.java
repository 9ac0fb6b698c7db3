/*
 * Forwards a Parse sign-up callback's error to the inherited doneInternal handler; subclasses
 * cannot override done.
 */
package com.quabenix.support.parse.listeners;

import com.parse.ParseException;
import com.parse.SignUpCallback;

public abstract class SignUpListener extends NoResultListener implements SignUpCallback {

    @Override
    public final void done(ParseException e) {
       doneInternal(e);
    }

}
