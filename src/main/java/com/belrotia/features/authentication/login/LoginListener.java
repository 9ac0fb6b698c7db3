/*
 * Navigation callbacks a host activity implements; LoginFragment forwards its navigation requests
 * here.
 */
package com.belrotia.features.authentication.login;

import com.belrotia.models.User;

public interface LoginListener {

    void navigateToRegister();

    void navigateToMain(User user);

    void onNavigateToForgotPassword();

    void onNavigateToLogin();
}
