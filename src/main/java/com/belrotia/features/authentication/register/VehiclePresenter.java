/*
 * Checks the vehicle form through the given validator. When the form passes, it attaches the
 * current user to the vehicle and saves it off the main thread.
 */
package com.belrotia.features.authentication.register;

import br.com.quabenix.support.validation.Validator;

import com.belrotia.arch.Presenter;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.data.vehicle.VehicleDataSource;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.Vehicle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Validates the vehicle form and saves the vehicle for the current user.
 */
public class VehiclePresenter extends Presenter<VehicleView> {

  private final Validator validator;

  public VehiclePresenter(Validator validator) {
    super(VehicleView.class);
    this.validator = validator;
  }

  public void validateAndSave(Vehicle vehicle) {
    // A failed validation returns before anything is saved or any loading is shown.
    if (!validator.validate()) return;

    vehicle.setUser(new UserDataSource().getCurrentUser());
    VehicleDataSource.INSTANCE.save(vehicle)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> getView().showLoading())
        .subscribe(() -> {
          // Loading appears when the save is subscribed and is dismissed here; errors go, with the
          // view, to ParseErrorHelper.
          getView().dismissLoading();
          getView().finishRegistration(vehicle);
        }, throwable -> ParseErrorHelper.handleError(throwable, getView()));
  }
}
