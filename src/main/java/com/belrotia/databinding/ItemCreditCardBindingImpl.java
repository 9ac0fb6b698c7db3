/*
 * Shows a card's masked last digits, its flag and a debit or credit label, and forwards row and
 * delete clicks to the presenter. Setters record which variable changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views they affect. Two OnClickListener callbacks created in the constructor call
 * _internalCallbackOnClick with source id 1 for the row and 2 for the delete icon. mDirtyFlags is
 * guarded by synchronizing on the binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrotia.R;
import com.belrotia.generated.callback.OnClickListener;
import com.belrotia.models.Card;
import com.belrotia.presentation.paymentconfirmation.PaymentConfirmationPresenter;
import com.belrotia.shared.binding.TextViewCardFlagBinding;

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback32;
  @Nullable
  private final View.OnClickListener mCallback33;

  public ItemCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        );
    this.delete.setTag(null);
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    mCallback32 = new OnClickListener(this, 1);
    mCallback33 = new OnClickListener(this, 2);
    // Sets only bit 0x4. On the first pass that bit attaches both listeners and, because 0x5
    // includes it, also fills the texts from whatever card is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Routes variable id 6 to setCard and 38 to setPresenter, the same ids each setter passes to
    // notifyPropertyChanged; any other id returns false.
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
      // Bit 0x2 is not tested in executeBindings, so a new presenter changes no view. It still
      // takes effect because click handling reads mPresenter at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags under the lock, so a setter running during binding marks new
    // work instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        Card card = mCard;
        Card.CreditCardFlag cardCardFlag = null;
        Card.CardType cardType = null;
        String cardLastDigits = null;
        boolean cardTypeDebit = false;
        String maskedLastDigits = null;
        String stringValueTextViewResourcesGetStringCardTypeDebi = null;

        // 0x5 matches a card change (0x1) or a full invalidate (0x4). With a null card every read
        // stays null, so the label falls back to credit and the masked text becomes four bullets
        // followed by "null".
        if ((dirtyFlags & 0x5L) != 0) {

                if (card != null) {
                    // read card.type
                    cardType = card.getType();
                    // read card.lastDigits
                    cardLastDigits = card.getLastDigits();
                    // read card.flag
                    cardCardFlag = card.getFlag();
                }

                // read (card.type) == (Card.CardType.DEBIT)
                cardTypeDebit = (cardType) == (Card.CardType.DEBIT);
            // four bullets followed by the last digits
            maskedLastDigits = String.format("\u2022\u2022\u2022\u2022 %s", cardLastDigits);
             if((dirtyFlags & 0x5L) != 0) {
                 if(cardTypeDebit) {
                         dirtyFlags |= 0x10L;
                 }
                 else {
                         dirtyFlags |= 0x8L;
                 }
             }

                // read (cardTypeDebit) ? (@string/creditcard_label_debit) : (@string/creditcard_label_credit)
                stringValueTextViewResourcesGetStringCardTypeDebi = ((cardTypeDebit) ? (mboundView2.getResources().getString(R.string.creditcard_label_debit)) : (mboundView2.getResources().getString(R.string.creditcard_label_credit)));
        }
        // Listeners are set only on a full invalidate, since the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.delete.setOnClickListener(mCallback33);
            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text and flag go to the same view. For example, last digits 1234 on a debit card
            // show "•••• 1234" here, and mboundView2 gets the creditcard_label_debit string.
            TextViewBindingAdapter.setText(this.mboundView1, maskedLastDigits);
            TextViewCardFlagBinding.setCardFlag(this.mboundView1, cardCardFlag);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueTextViewResourcesGetStringCardTypeDebi);
        }
    }

    /**
     * Copying the fields to locals makes the null check and the call see the same presenter. A
     * null presenter makes the click a no-op, while a null card is passed through as is.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PaymentConfirmationPresenter presenter = mPresenter;
        Card card = mCard;

        switch(sourceId) {
            case 1: {
                if (presenter != null) {
                    presenter.onClickSelectCreditCard(card);
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onClickDeleteCreditCard(card);
                }
                break;
            }
        }
    }

    /**
     * Initialized to all ones; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
