/*
 * Dialog for registering a vehicle, with a type spinner, a model field, an uppercase plate field
 * and a save button. onCreateView binds a fresh Vehicle to the layout and builds a
 * VehiclePresenter around a Validator on the binding. Spinner selections write the vehicle's type
 * and icon. Saving needs a type other than the hint row; the presenter then validates and saves.
 * finishRegistration shows success, dismisses the dialog and hands the vehicle to the
 * OnVehicleRegisteredListener, if one was given.
 */
package com.belrotia.features.authentication.register;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import br.com.quabenix.support.validation.Validator;

import com.belrotia.R;
import com.belrotia.databinding.DialogVehicleEditorBinding;
import com.belrotia.extensions.EditTextExtensionsKt;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.Vehicle;

public class VehicleEditorDialog extends VagoDialog
    implements VehicleView, AdapterView.OnItemSelectedListener {

  private DialogVehicleEditorBinding binding;
  private final OnVehicleRegisteredListener listener;
  private VehiclePresenter presenter;

  public VehicleEditorDialog(Context context, OnVehicleRegisteredListener listener) {
    super(context, false);
    this.listener = listener;
  }

  @Override protected View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.binding = DialogVehicleEditorBinding.inflate(inflater, container, false);
    setupAdapter();
    presenter = new VehiclePresenter(new Validator(binding));
    // A new Vehicle is created each time the view is created; onItemSelected and onClickPositive
    // read it back through binding.getVehicle().
    binding.setVehicle(Vehicle.create(Vehicle.class));
    // AllCaps is appended to the filters from the layout instead of replacing them. If the layout
    // sets one filter, the new array holds two, with AllCaps last.
    InputFilter[] filterArray = binding.plate.getFilters();
    InputFilter[] newFilterArray = new InputFilter[filterArray.length + 1];
    System.arraycopy(filterArray, 0, newFilterArray, 0, filterArray.length);
    newFilterArray[newFilterArray.length - 1] = new InputFilter.AllCaps();
    binding.plate.setFilters(newFilterArray);
    getButton(Dialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
    getButton(Dialog.BUTTON_POSITIVE).setText(R.string.all_button_save);
    // The close button dismisses without saving or notifying the listener.
    enableCloseButton(v -> dismiss());
    setTitle(R.string.registervehicle_title);
    setupLayoutForAccessibility();
    presenter.attachView(this);
    return binding.getRoot();
  }

  private void setupAdapter() {
    // The order of the vehicleTypes entries must match the switch in onItemSelected: index 1 is
    // car, index 2 is motorcycle, and any other index clears the type.
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
        R.array.vehicleTypes, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.type.setOnItemSelectedListener(this);
    binding.type.setAdapter(adapter);
  }

  @Override public void onClickPositive() {
    // Position 0 of the type list is the hint; saving with the hint still selected shows a prompt
    // instead. The default branch sets the type to an empty string, so this check looks for that
    // empty type.
    if (!binding.getVehicle()
        .getType()
        .isEmpty()) {
      presenter.validateAndSave(binding.getVehicle());
    } else {
      showMessage(R.string.registervehicle_hint_vehicle_type);
    }
  }

  @Override public void finishRegistration(Vehicle vehicle) {
    // The message is shown before dismissing; the listener is told only after that, and only when
    // it is not null.
    showMessage(R.string.registervehicle_message_success);
    dismiss();
    if (listener != null) listener.onVehicleRegistered(vehicle);
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // For example, position 2 stores MOTORCYCLE's string and the motorcycle icon. The default case
    // leaves the icon alone, so going back to the hint keeps the previous picture.
    switch (position) {
      case 1:
        binding.getVehicle().setType(Vehicle.Type.CAR.toString());
        binding.vehicleIcon.setImageDrawable(
            ContextCompat.getDrawable(getContext(), R.drawable.img_car_registration));
        break;
      case 2:
        binding.getVehicle().setType(Vehicle.Type.MOTORCYCLE.toString());
        binding.vehicleIcon.setImageDrawable(
            ContextCompat.getDrawable(getContext(), R.drawable.img_motorcycle_registration));
        break;
      default:
        binding.getVehicle().setType("");
        break;
    }
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
  }

  /**
   * Navigation callbacks from VehicleView have no effect in this dialog.
   */
  @Override
  public void navigateToMainScreen() {

  }

  @Override public void navigateToLogin() {

  }

  /**
   * The model and plate fields get their hints as accessibility descriptions.
   */
  private void setupLayoutForAccessibility(){
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.model,getContext().getString(R.string.registervehicle_hint_model));
    EditTextExtensionsKt.setAccessibilityHintEventContentDesc(binding.plate,getContext().getString(R.string.registervehicle_hint_license_plate));
  }
}
