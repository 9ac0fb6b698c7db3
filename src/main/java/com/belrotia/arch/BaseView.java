/*
 * Declares what every view offers its presenter: messages by resource id or text, a loading
 * indicator, and the inherited invalid-session callback.
 */
package com.belrotia.arch;

import com.belrotia.helpers.OnInvalidSessionError;

public interface BaseView extends OnInvalidSessionError {

    void showMessage(int messageRes);

    void showMessage(CharSequence message);

    void showLoading();

    void dismissLoading();
}
