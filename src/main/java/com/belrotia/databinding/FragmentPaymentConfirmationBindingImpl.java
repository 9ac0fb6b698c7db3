/*
 * Implements the payment confirmation binding by tracking changes in a bit set and rewriting views
 * only for the bits that are set. setCard and setPresenter store their value, mark a bit and
 * request a rebind. executeBindings later takes and clears the bits under the instance lock and
 * sets the masked card number and flag. On a full invalidation it also installs the length rule
 * and the two click listeners. Both buttons route through _internalCallbackOnClick, which reads
 * the presenter at click time, so a presenter change alters no view.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrotia.R;
import com.belrotia.generated.callback.OnClickListener;
import com.belrotia.models.Card;
import com.belrotia.presentation.paymentconfirmation.PaymentConfirmationPresenter;
import com.belrotia.shared.binding.TextViewCardFlagBinding;
import com.google.android.material.textfield.TextInputEditText;

import br.com.quabenix.support.validation.binding.LengthBindings;

public class FragmentPaymentConfirmationBindingImpl extends FragmentPaymentConfirmationBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // refillValue is located by id into slot 4 of the five-slot array that the constructor
    // requests. As the casts below show, slots 0 to 3 hold the root, edtCardNumber, useAnotherCard
    // and pay.
    sViewsWithIds.put(R.id.refill_value, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  // values
  // listeners
  @Nullable
  private final View.OnClickListener mCallback37;
  @Nullable
  private final View.OnClickListener mCallback38;
  // Inverse Binding Event Handlers

  public FragmentPaymentConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[1]
        , (Button) bindings[3]
        , (TextView) bindings[4]
        , (Button) bindings[2]
        );
    // The views taken from slots 0 to 3 have their tags cleared once mapped. refillValue, found by
    // id, keeps its tag.
    this.edtCardNumber.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pay.setTag(null);
    this.useAnotherCard.setTag(null);
    setRootTag(root);
    // listeners
    mCallback37 = new OnClickListener(this, 1);
    mCallback38 = new OnClickListener(this, 2);
    // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass runs both the
    // card block and the one-time block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means full rebind. It passes both the 0x5 and 0x4 masks in executeBindings, so it
        // redoes the card text, the length rule and the listeners.
        mDirtyFlags = 0x4L;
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
    // Id 6 goes to setCard and id 38 to setPresenter. Any other id is left unset and reported as
    // false.
    if (6 == variableId) {
      setCard((Card) variable);
    }
    else if (38 == variableId) {
      setPresenter((PaymentConfirmationPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCard(@Nullable Card Card) {
    // The field is written before the lock is taken. The bit set under the lock is what makes the
    // next executeBindings pass pick it up.
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setPresenter(@Nullable PaymentConfirmationPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x2 matches neither mask in executeBindings, so a presenter-only change rewrites no
      // view: 0x2 & 0x5 and 0x2 & 0x4 are both 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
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
      // Takes a snapshot and clears it under the lock. A setter that runs during this pass sets a
      // fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Card card = mCard;
    Card.CreditCardFlag cardFlag = null;
    String cardLastDigits = null;
    boolean cardNotNull = false;
    String cardNumberText = null;

    // 0x5 covers the card bit 0x1 and the full-rebind bit 0x4, so the card text is recomputed on
    // either.
    if ((dirtyFlags & 0x5L) != 0) {

        // For a card whose last digits are 1234, the field gets four bullets, a space and 1234.
        // For a null card the text is null and cardFlag stays null.
        if (card != null) {
          // read card.lastDigits
          cardLastDigits = card.getLastDigits();
          // read card.flag
          cardFlag = card.getFlag();
        }
        // read card != null
        cardNotNull = (card) != (null);
        // read card != null ? "•••• " + card.lastDigits : null
        cardNumberText = ((cardNotNull) ? (String.format("\u2022\u2022\u2022\u2022 %s", cardLastDigits)) : (null));
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.edtCardNumber, cardNumberText);
      // setCardFlag runs only for a non-null flag, so nothing is applied for a null card or a null
      // flag.
      if (cardFlag != null) {
        TextViewCardFlagBinding.setCardFlag(this.edtCardNumber, cardFlag);
      }
    }
    // Only invalidateAll sets bit 0x4. The length rule uses constant arguments and the listeners
    // are fixed objects, so neither needs updating when the card or presenter changes.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1

      LengthBindings.bindingEmpty(this.edtCardNumber, true, edtCardNumber.getResources().getString(R.string.creditcard_label_select_card), false);
      this.pay.setOnClickListener(mCallback38);
      this.useAnotherCard.setOnClickListener(mCallback37);
    }
  }
  // Lambda helpers.
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    PaymentConfirmationPresenter presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // presenter is read once into a local, so the null check and the call use the same value even
    // if setPresenter runs meanwhile.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      // Source id 1 is the listener on useAnotherCard and id 2 the one on pay, as wired in the
      // constructor and executeBindings. Other ids do nothing.
      switch(sourceId) {
        case 1: {
          presenter.onClickUseOtherCreditCard();
          break;
        }
        case 2: {
          presenter.onClickPay();
          break;
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): card
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
