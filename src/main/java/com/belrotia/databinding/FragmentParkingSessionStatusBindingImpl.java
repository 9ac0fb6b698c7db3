/*
 * Locates the views of the parking session status layout and hands them to the superclass
 * constructor. The layout has no variables or expressions, so no binding pass here ever writes to
 * a view. The dirty-flag methods still keep the usual contract: invalidateAll sets the single bit,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.shared.widgets.CircularSeekBar;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentParkingSessionStatusBindingImpl extends FragmentParkingSessionStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Fifteen views are found by id at indices 1 to 15. Index 0, the layout root, is found by its
    // tag, which is why 16 slots are passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parking_session_status_toolbar_holder, 1);
    sViewsWithIds.put(R.id.toolbar_parking_session_status, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.relative_layout_holder, 4);
    sViewsWithIds.put(R.id.img_vehicle_parking_session, 5);
    sViewsWithIds.put(R.id.txt_car_name, 6);
    sViewsWithIds.put(R.id.txt_car_plate, 7);
    sViewsWithIds.put(R.id.framelayout_circularSeekBar, 8);
    sViewsWithIds.put(R.id.circular_seek_bar, 9);
    sViewsWithIds.put(R.id.current_time, 10);
    sViewsWithIds.put(R.id.parking_status_times, 11);
    sViewsWithIds.put(R.id.txt_select_time_title, 12);
    sViewsWithIds.put(R.id.recyclerview_parking_times, 13);
    sViewsWithIds.put(R.id.btn_extend_parking, 14);
    sViewsWithIds.put(R.id.btn_stop_parking, 15);
  }
  // views
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentParkingSessionStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 16-slot array in one walk of the tree, and the private constructor
    // then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentParkingSessionStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not the index order. For example,
    // bindings[14] comes first and the root, bindings[0], comes seventh.
    super(bindingComponent, root, 0
        , (Button) bindings[14]
        , (Button) bindings[15]
        , (CircularSeekBar) bindings[9]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (AppBarLayout) bindings[1]
        , (RelativeLayout) bindings[11]
        , (RecyclerView) bindings[13]
        , (RelativeLayout) bindings[4]
        , (ScrollView) bindings[3]
        , (Toolbar) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        );
    // Clears the tag used to locate the view, and setRootTag then records this binding on the
    // root.
    this.parkingSessionStatus.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag, so a full invalidation is just 0x1.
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
    // No variables are declared, so nothing is stored and every id reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change is ever handled here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits under the lock is all this method does. hasPendingBindings then returns
    // false until invalidateAll sets 0x1 again.
    synchronized(this) {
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
