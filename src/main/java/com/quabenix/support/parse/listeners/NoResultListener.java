/*
 * Holds the dispatch for callbacks that report only success or failure. doneInternal takes the
 * exception, asks ResponseHelper for a message id and routes on that id.
 */
package com.quabenix.support.parse.listeners;

import androidx.annotation.StringRes;

import com.quabenix.support.parse.ResponseHelper;
import com.parse.ParseException;

/**
 * Base for callbacks with no result value.
 */
abstract class NoResultListener {

    /**
     * Exactly one of onSuccess or onError runs for each response, always after onFinished.
     */
    protected void doneInternal(ParseException e) {

        onFinished();

        int message = ResponseHelper.getErrorMessageId(e);

        if (message == ResponseHelper.SUCCESS) {
            onSuccess();
        } else {
            // The message id from ResponseHelper goes to onError so callers can show it as a
            // string resource.
            onError(e, message);
        }

    }

    public abstract void onSuccess();

    /**
     * Reached only with a non-null exception, because a null one always maps to SUCCESS.
     */
    public abstract void onError(ParseException e , @StringRes int messageId);

    /**
     * Called before onSuccess or onError.
     */
    public void onFinished(){}

}
