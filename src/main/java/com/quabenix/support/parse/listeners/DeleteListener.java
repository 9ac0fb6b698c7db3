/*
 * Forwards the Parse delete callback's error to inherited doneInternal; done is final, so
 * subclasses cannot override it.
 */
package com.quabenix.support.parse.listeners;

import com.parse.DeleteCallback;
import com.parse.ParseException;

public abstract class DeleteListener extends NoResultListener implements DeleteCallback {

    @Override
    public final void done(ParseException e) {
        doneInternal(e);
    }

}
