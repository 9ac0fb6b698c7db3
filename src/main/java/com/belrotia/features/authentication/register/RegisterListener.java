/*
 * Navigation and logout callbacks that registration fragments send to their host activity.
 */
package com.belrotia.features.authentication.register;

import com.belrotia.models.User;

public interface RegisterListener {

  void onCancel();

  void onRegisteredUser();

  void onNavigateToSmsValidation(User user);

  void onNavigateToBack();

  void logout();

}
