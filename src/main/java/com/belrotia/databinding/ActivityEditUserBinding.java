/*
 * Declares the typed view handles for the edit-user layout and the uiModel slot that the subclass
 * fills, along with static factories that inflate or bind that layout. A caller gets a binding
 * from inflate or bind and then calls setUiModel. The subclass reads mUiModel when it rebinds and
 * writes field edits back into it.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;
import com.belrotia.presentation.edituser.EditUserUiModel;

/**
 * Binding for the personal data form: name, e-mail and phone are bound both ways to the ui model,
 * the CPF is shown only.
 */
public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteuserEdituser;

  @NonNull
  public final TextInputEditText edtEditUserCpf;

  @NonNull
  public final TextInputEditText edtEditUserEmail;

  @NonNull
  public final TextInputEditText edtEditUserName;

  @NonNull
  public final TextInputEditText edtEditUserPhone;

  @NonNull
  public final Toolbar toolbarEditUser;

  /**
   * Only the subclass's setUiModel assigns this; it stays null until then, and getUiModel returns
   * it unchanged.
   */
  @Bindable
  protected EditUserUiModel mUiModel;

  /**
   * _localFieldCount sizes the base class's list of observed fields; the view arguments arrive
   * already cast from the subclass's slot array.
   */
  protected ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteuserEdituser, TextInputEditText edtEditUserCpf,
      TextInputEditText edtEditUserEmail, TextInputEditText edtEditUserName,
      TextInputEditText edtEditUserPhone, Toolbar toolbarEditUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteuserEdituser = btnDeleteuserEdituser;
    this.edtEditUserCpf = edtEditUserCpf;
    this.edtEditUserEmail = edtEditUserEmail;
    this.edtEditUserName = edtEditUserName;
    this.edtEditUserPhone = edtEditUserPhone;
    this.toolbarEditUser = toolbarEditUser;
  }

  /**
   * The fields show the model and write every edit back into it.
   */
  public abstract void setUiModel(@Nullable EditUserUiModel uiModel);

  @Nullable
  public EditUserUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the edit-user layout id; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, null, false, component);
  }

  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding class, so view must be the root inflated from
    // the edit-user layout.
    return (ActivityEditUserBinding)bind(component, view, R.layout.activity_edit_user);
  }
}
