/*
 * Wires one click callback onto the ToggleButton and, on each click, forwards the clicked view to
 * whatever OnToggleItemClickListener is stored at that moment. A long of dirty bits, guarded by
 * the object's lock, tracks pending work. Bit 0x2 comes from invalidateAll and makes
 * executeBindings attach the callback, and bit 0x1 marks a listener change. The callback reads the
 * listener field at click time, so replacing the listener needs no view update.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.features.credit.buy_credit.OnToggleItemClickListener;
import com.belrotia.generated.callback.OnClickListener;

public class ItemCreditValueBindingImpl extends ItemCreditValueBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Created once in the constructor with source id 1 and reused, so each rebind sets the same
   * object as the click listener.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback31;

  // State
  private long mDirtyFlags = -1L;

  public ItemCreditValueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemCreditValueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ToggleButton) bindings[0]
        );
    this.value.setTag(null);
    setRootTag(root);
    // listeners
    mCallback31 = new OnClickListener(this, 1);
    // Sets the flags and schedules the first executeBindings, which attaches the click callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    // 43 is the only variable id accepted here; any other id leaves the state untouched and
    // returns false.
    if (43 == variableId) {
      setToggleListener((OnToggleItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToggleListener(@Nullable OnToggleItemClickListener ToggleListener) {
    this.mToggleListener = ToggleListener;
    synchronized(this) {
      // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so a new listener triggers a
      // bind pass with no view change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes that arrive during the pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnToggleItemClickListener toggleListener = mToggleListener;

    if ((dirtyFlags & 0x2L) != 0) {
      this.value.setOnClickListener(mCallback31);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // toggleListener != null
    boolean toggleListenerJavaLangObjectNull = false;
    // toggleListener
    OnToggleItemClickListener toggleListener = mToggleListener;

    // Reads a local copy, so a concurrent setter cannot null it between the check and the call;
    // with no listener a click does nothing.
    toggleListenerJavaLangObjectNull = (toggleListener) != (null);
    if (toggleListenerJavaLangObjectNull) {
      toggleListener.onClick(callbackArg_0);
    }
  }
}
