/*
 * Finds the payment layout's nine identified views and its ScrollView root, then passes them to
 * the superclass. With no variables or expressions, the dirty-flag cycle only sets and clears one
 * bit.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class FragmentPayPixOrBankSlipBindingImpl extends FragmentPayPixOrBankSlipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to indices 1 to 9. The root ScrollView at index 0 is found by tag, so mapBindings
    // gets a size of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_date, 1);
    sViewsWithIds.put(R.id.txt_value_to_pay, 2);
    sViewsWithIds.put(R.id.txt_pix_payment_instructions, 3);
    sViewsWithIds.put(R.id.txt_pix_code, 4);
    sViewsWithIds.put(R.id.txt_time_pix_code_expire, 5);
    sViewsWithIds.put(R.id.btn_copy_pix_code, 6);
    sViewsWithIds.put(R.id.btn_save_pdf, 7);
    sViewsWithIds.put(R.id.txt_payment_guide_title, 8);
    sViewsWithIds.put(R.id.txt_payment_guide_body_text, 9);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentPayPixOrBankSlipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPayPixOrBankSlipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indices are reordered to match the superclass's alphabetical parameters. For example,
    // btn_copy_pix_code at index 6 goes first and txt_value_to_pay at index 2 goes last.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the tag used to find the root, and setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only bit, and setting it makes hasPendingBindings true until the next
        // pass.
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
    // No variables are declared, so every id reports true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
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
    // The bits are still taken and cleared under the lock, so hasPendingBindings reads false once
    // this pass ends.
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
