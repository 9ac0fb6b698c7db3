/*
 * Switches between the notifications list and a text view based on one boolean.
 * setIsNotificationsEmpty stores the boolean, sets bit 0x1 and requests a rebind. executeBindings
 * then shows the text view when the flag is true and the list when it is false. With no observed
 * fields or listeners, the dirty bits change only through the setter and invalidateAll.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.databinding.adapters.ViewBindingAdapter;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null, so every bound view is found by its binding tag: index 0 is the root,
    // 1 the list and 2 the text view.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.notifications.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. Together with 0x1 it forms the mask 0x3 that executeBindings
        // tests.
        mDirtyFlags = 0x2L;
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
    if (27 == variableId) {
      // The cast unboxes the value, so null throws NullPointerException and a non-Boolean throws
      // ClassCastException.
      setIsNotificationsEmpty((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsNotificationsEmpty(boolean IsNotificationsEmpty) {
    this.mIsNotificationsEmpty = IsNotificationsEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isNotificationsEmpty = mIsNotificationsEmpty;
    boolean notIsNotificationsEmpty = false;

    // For example, after setIsNotificationsEmpty(true) the bits are 0x1, and 0x1 & 0x3 is nonzero.
    // The negation is therefore computed, giving the text view true and the list false.
    if ((dirtyFlags & 0x3L) != 0) {
        // read !isNotificationsEmpty
        notIsNotificationsEmpty = !isNotificationsEmpty;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      ViewBindingAdapter.setVisible(this.mboundView2, isNotificationsEmpty);
      // The two views always receive opposite values from this block, so one is marked visible
      // while the other is not.
      ViewBindingAdapter.setVisible(this.notifications, notIsNotificationsEmpty);
    }
  }
  // Lambda helpers.
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isNotificationsEmpty
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
