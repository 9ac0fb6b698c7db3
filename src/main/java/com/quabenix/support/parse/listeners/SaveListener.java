/*
 * Forwards a Parse save callback's error to inherited doneInternal, with done sealed against
 * overriding.
 */
package com.quabenix.support.parse.listeners;

import com.parse.ParseException;
import com.parse.SaveCallback;

public abstract class SaveListener extends NoResultListener implements SaveCallback {

    @Override
    public final void done(ParseException e) {
        doneInternal(e);
    }

}
