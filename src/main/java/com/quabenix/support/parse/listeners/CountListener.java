/*
 * Forwards a Parse count callback's count and error, unchanged, to the inherited doneInternal
 * handler.
 */
package com.quabenix.support.parse.listeners;

import com.parse.CountCallback;
import com.parse.ParseException;

public abstract class CountListener extends ResultListener<Integer> implements CountCallback {

    public final void done(int count, ParseException e) {
        doneInternal(count, e);
    }

}
