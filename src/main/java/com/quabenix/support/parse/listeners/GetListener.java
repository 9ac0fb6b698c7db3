/*
 * Parse invokes done once a get or fetch completes. It forwards both arguments to
 * ResultListener.doneInternal, which runs onFinished and then either onSuccess with the object or
 * onError.
 */
package com.quabenix.support.parse.listeners;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Adapts Parse's get and fetch callback to the shared dispatch, passing the object as the result.
 */
public abstract class GetListener<T extends ParseObject> extends ResultListener<T> implements GetCallback<T> {

    /**
     * Final so subclasses cannot skip the onFinished, then onSuccess or onError sequence.
     */
    public final void done(T object, ParseException e) {
        doneInternal(object, e);
    }

}
