/*
 * Hosts the registration flow: it shows the user-data form, swaps in the SMS validation screen
 * when sign-up asks for it, and sends cancel and finish events to the login screen. The fragments
 * reach it through RegisterListener. The user waiting for SMS validation is stored in an
 * activity-scoped shared ViewModel before the SMS fragment replaces the form. Logout is handled by
 * RegisterPresenter, whose success callback is this activity's onRegisteredUser.
 */
package com.belrotia.features.authentication.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.belrotia.R;
import com.belrotia.app.FragmentTransactionHelper;
import com.belrotia.data.authentication.AuthenticationDataSource;
import com.belrotia.extensions.BuildExtensionsKt;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.features.authentication.smsvalidation.SmsValidationFragment;
import com.belrotia.features.authentication.usecase.LogoutUseCaseImpl;
import com.belrotia.models.User;
import com.belrotia.presentation.usernotifications.AndroidUserNotifications;
import com.belrotia.presentation.util.BaseActivity;

public class RegisterActivity extends BaseActivity implements RegisterListener {

  private RegisterPresenter registerPresenter;
  private RegisterSharedViewModel registerSharedViewModel;


  public static Intent createIntent(Context context){
    return new Intent(context, RegisterActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if(BuildExtensionsKt.isAtLeastRedVelvetCake()){
      EdgeToEdge.enable(this);
    }
    super.onCreate(savedInstanceState);
    ViewExtensionsKt.changeStatusBarColor(this, R.color.white);
    if(BuildExtensionsKt.isAtLeastOreo()){
      ViewExtensionsKt.changeSystemNavbarColor(this,R.color.white);
    }
    // The activity is passed in as the presenter's RegisterListener, so a successful logout comes
    // back as onRegisteredUser.
    registerPresenter = new RegisterPresenter(new LogoutUseCaseImpl(
        new AuthenticationDataSource(getApplicationContext()), new AndroidUserNotifications(NotificationManagerCompat.from(getApplicationContext()))), this);
    addLifecycleObserver(registerPresenter);
    registerPresenter.attachView(this);

    // Only on first creation: after recreation the fragment manager restores the form itself, and
    // adding it again would stack a second copy.
    if(savedInstanceState == null){
      FragmentTransactionHelper.addFragment(this, android.R.id.content,new UserDataFragment());
    }
    // Scoped to this activity, so fragments that request it from their activity get this same
    // instance, and it survives configuration changes.
    registerSharedViewModel = new ViewModelProvider(this).get(RegisterSharedViewModel.class);
  }

  @Override public void onCancel() {
    replaceActivity(LoginActivity.createIntent(this));
  }

  @Override
  public void onRegisteredUser() {
    startActivity(LoginActivity.createIntent(getApplicationContext(), true));
    // finishAffinity closes every activity in this task below the new login screen, so Back cannot
    // return to registration.
    finishAffinity();
  }

  @Override
  public void onNavigateToSmsValidation(User user) {
    // The user is stored before the transaction so it is already in the shared model when the SMS
    // fragment is created.
    registerSharedViewModel.setUser(user);
    FragmentTransactionHelper.replaceFragment(getSupportFragmentManager(), android.R.id.content,new SmsValidationFragment(), true);
  }

  @Override
  public void onNavigateToBack() {
    // Pops the latest back-stack entry, for example from SMS validation back to the form; it does
    // nothing when the back stack is empty.
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void logout() {
    // Runs the logout through the presenter, which calls onRegisteredUser when it succeeds.
    registerPresenter.logout();
  }

}
