/*
 * View callbacks for the user-data form: cancel, and move on to SMS validation.
 */
package com.belrotia.features.authentication.register;

import com.belrotia.arch.BaseView;
import com.belrotia.models.User;

public interface UserDataView extends BaseView {

  void onUserCancel();

  void onNavigateToSmsValidation(User user);
}
