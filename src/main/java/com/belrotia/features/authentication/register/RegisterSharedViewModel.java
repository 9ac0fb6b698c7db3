/*
 * When scoped to the activity, this is shared between the registration steps. The user stays null
 * until the first step sets it.
 */
package com.belrotia.features.authentication.register;

import androidx.lifecycle.ViewModel;

import com.belrotia.models.User;

/**
 * Keeps the user being registered while the flow moves from the data form to SMS validation.
 */
public class RegisterSharedViewModel extends ViewModel {

  private User user;

  public void setUser(User user) {
    this.user = user;
  }

  public User getUser() {
    return user;
  }
}
