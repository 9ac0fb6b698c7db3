/*
 * Runs the logout use case for the registration flow. It shows loading while the use case runs,
 * reports success to the listener as onRegisteredUser, and shows the error message on the view
 * otherwise. Each subscription is kept in a CompositeDisposable that stop() clears.
 */
package com.belrotia.features.authentication.register;

import com.belrotia.arch.BaseView;
import com.belrotia.arch.Presenter;
import com.belrotia.features.authentication.usecase.LogoutUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends Presenter<BaseView> {

  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final LogoutUseCase logoutUseCase;
  private final RegisterListener registerListener;


  public RegisterPresenter(LogoutUseCase logoutUseCase, RegisterListener registerListener) {
    super(BaseView.class);
    this.logoutUseCase = logoutUseCase;
    this.registerListener = registerListener;
  }

  @Override public void stop() {
    // clear() disposes running logouts but leaves the container usable, so logout() still works
    // after a later restart.
    compositeDisposable.clear();
    super.stop();
  }

  public void logout() {
    Disposable disposable = logoutUseCase.execute()
        .doOnSubscribe(disposable1 -> getView().showLoading())
        .doAfterTerminate(() -> getView().dismissLoading())
        .subscribe(registerListener::onRegisteredUser, throwable -> {
          getView().showMessage(throwable.getMessage());
          throwable.printStackTrace();
        });
    compositeDisposable.add(disposable);
  }
}
