/*
 * Forwards a Parse cloud function callback's typed result and error to the inherited doneInternal
 * handler.
 */
package com.quabenix.support.parse.listeners;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public abstract class FunctionListener<T> extends ResultListener<T> implements FunctionCallback<T> {

    public final void done(T result, ParseException e) {
        doneInternal(result, e);
    }

}
