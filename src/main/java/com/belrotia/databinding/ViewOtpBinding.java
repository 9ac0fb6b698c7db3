/*
 * Looks up six digit EditText fields inside an already inflated OTP layout and keeps them in final
 * fields next to the root view. inflate always attaches the layout to a required parent and then
 * binds that parent, so getRoot returns the parent rather than the inflated subtree. bind checks
 * each required id in turn and fails on the first one it cannot find, reporting that view by its
 * resource name.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class ViewOtpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtOtpFifthDigit;

  @NonNull
  public final EditText edtOtpFirstDigit;

  @NonNull
  public final EditText edtOtpFourthDigit;

  @NonNull
  public final EditText edtOtpSecondDigit;

  @NonNull
  public final EditText edtOtpSixthDigit;

  @NonNull
  public final EditText edtOtpThirdDigit;

  private ViewOtpBinding(@NonNull View rootView, @NonNull EditText edtOtpFifthDigit,
      @NonNull EditText edtOtpFirstDigit, @NonNull EditText edtOtpFourthDigit,
      @NonNull EditText edtOtpSecondDigit, @NonNull EditText edtOtpSixthDigit,
      @NonNull EditText edtOtpThirdDigit) {
    this.rootView = rootView;
    this.edtOtpFifthDigit = edtOtpFifthDigit;
    this.edtOtpFirstDigit = edtOtpFirstDigit;
    this.edtOtpFourthDigit = edtOtpFourthDigit;
    this.edtOtpSecondDigit = edtOtpSecondDigit;
    this.edtOtpSixthDigit = edtOtpSixthDigit;
    this.edtOtpThirdDigit = edtOtpThirdDigit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is always attached, so a null parent is rejected with a NullPointerException
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_otp, parent);
    // Binds on the parent because inflate(layout, parent) attaches the inflated children under it.
    return bind(parent);
  }

  @NonNull
  public static ViewOtpBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still holding the missing view's id, which
    // skips the constructor.
    missingId: {
      // The order here decides which id is reported when several are absent; if the first and
      // fifth digits are both missing, the fifth is named because it is checked first.
      id = R.id.edt_otp_fifth_digit;
      EditText edtOtpFifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpFifthDigit == null) {
        break missingId;
      }

      id = R.id.edt_otp_first_digit;
      EditText edtOtpFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpFirstDigit == null) {
        break missingId;
      }

      id = R.id.edt_otp_fourth_digit;
      EditText edtOtpFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpFourthDigit == null) {
        break missingId;
      }

      id = R.id.edt_otp_second_digit;
      EditText edtOtpSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpSecondDigit == null) {
        break missingId;
      }

      id = R.id.edt_otp_sixth_digit;
      EditText edtOtpSixthDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpSixthDigit == null) {
        break missingId;
      }

      id = R.id.edt_otp_third_digit;
      EditText edtOtpThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpThirdDigit == null) {
        break missingId;
      }

      return new ViewOtpBinding(rootView, edtOtpFifthDigit, edtOtpFirstDigit, edtOtpFourthDigit,
          edtOtpSecondDigit, edtOtpSixthDigit, edtOtpThirdDigit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
