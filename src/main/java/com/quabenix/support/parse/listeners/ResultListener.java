/*
 * Same dispatch as NoResultListener, but carrying a value. doneInternal receives the result and
 * the exception together, as GetListener.done passes them, and ResponseHelper's answer decides
 * which abstract method is called.
 */
package com.quabenix.support.parse.listeners;

import androidx.annotation.StringRes;

import com.quabenix.support.parse.ResponseHelper;
import com.parse.ParseException;

/**
 * Base for callbacks that return a value.
 */
abstract class ResultListener<T> {

    /**
     * Exactly one of onSuccess or onError runs for each response, always after onFinished.
     */
    protected void doneInternal(T result, ParseException e) {

        onFinished();

        int message = ResponseHelper.getErrorMessageId(e);

        if (message == ResponseHelper.SUCCESS) {
            // The result is passed through as received, so it may be null.
            onSuccess(result);
        } else {
            // The result is dropped on error, and only the exception and message id go to onError.
            onError(e, message);
        }

    }

    public abstract void onSuccess(T result);

    /**
     * e is never null here, since a null exception always maps to SUCCESS.
     */
    public abstract void onError(ParseException e , @StringRes int messageId);

    /**
     * Called before onSuccess or onError.
     */
    public void onFinished(){}

}
