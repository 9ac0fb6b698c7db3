/*
 * Concrete binding for the vehicle row. It maps the inflated view tree once and hands the found
 * views to the abstract parent. It also keeps a dirty-flag word that the data-binding runtime
 * checks before rebinding. invalidateAll, hasPendingBindings and executeBindings all read or write
 * mDirtyFlags under the instance lock, and a rebind here only resets those flags.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class ItemParkingSessionVehicleBindingImpl extends ItemParkingSessionVehicleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array that mapBindings fills. Slot 0
    // is the root, so the ids take slots 1 to 4 and the array needs 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llayout_item_vehicle, 1);
    sViewsWithIds.put(R.id.img_vehicle, 2);
    sViewsWithIds.put(R.id.txt_vehicle_model, 3);
    sViewsWithIds.put(R.id.txt_vehicle_plate, 4);
  }
  // views
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemParkingSessionVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemParkingSessionVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, so slot numbers jump: img_vehicle
    // sits in slot 2 but comes first, and the root in slot 0 becomes llayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the root's tag once mapping is done; setRootTag then stores this binding on the root
    // view.
    this.llayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is the only flag. Setting it marks a rebind as pending until executeBindings
        // clears it, and requestRebind schedules that pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id is reported as set, while nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field can request a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock. An invalidateAll on another thread then
      // either lands before the clear or sets the flag again afterwards; no view is written here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Lambda helpers.
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
