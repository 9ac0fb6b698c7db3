/*
 * A single callback that a screen implements to open the login screen.
 */
package com.belrotia.helpers;

/**
 * Called by ParseErrorHelper once an invalid session has been logged out.
 */
public interface OnInvalidSessionError {

    void navigateToLogin();
}
