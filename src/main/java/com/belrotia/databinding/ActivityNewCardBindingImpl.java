/*
 * Binds the new-card form to a NewCardViewModel and a NewCardPresenter in both directions. Text
 * and checked-state edits in the views are copied into the card by the inverse listeners.
 * Property-change notifications from the card set per-property bits in mDirtyFlags through
 * onChangeCard, and executeBindings then calls only the card getters whose bits are set and pushes
 * those values into the matching views. A separate bit, set only by invalidateAll, makes one pass
 * install the text watchers, input masks, validators and listeners. Clicks on the slot 9 button
 * and on the debit radio button are routed through _internalCallbackOnClick to the presenter along
 * with the current card.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

public class ActivityNewCardBindingImpl extends ActivityNewCardBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions go to slots 10 through 13; slots 0 to 9 hold the views
        // that have expressions and are read by index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_new_card, 10);
        sViewsWithIds.put(R.id.scrollv_new_card, 11);
        sViewsWithIds.put(R.id.ll_register_new_card_container, 12);
        sViewsWithIds.put(R.id.radiogrp_new_card_type, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button in slot 9; mCallback35 is attached to its clicks.
     */
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Click handler for the debit radio button; source id 1 selects case 1 in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtNewCardCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the card number text changes, so the view model holds what the user typed
        // without waiting for a bind pass.
        @Override
        public void onChange() {
            // Inverse of card.cardNumber
            //         is card.setCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewCardCardNumber);
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            // mCard is read once into a local so the null test and the setter act on the same
            // reference; with no card, the typed text is simply not stored.
            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setCardNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNewCardCpfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the cpf field. If the card then notifies cpf, bit 0x100 leads
        // executeBindings to set the text back on the field, and TextViewBindingAdapter.setText
        // skips unchanged text, which keeps that round trip from looping.
        @Override
        public void onChange() {
            // Inverse of card.cpf
            //         is card.setCpf((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewCardCpf);
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setCpf(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNewCardExpirationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Expiration field counterpart; its text is the one shaped by the mask installed in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of card.cardExpiration
            //         is card.setCardExpiration((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewCardExpiration);
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setCardExpiration(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNewCardNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Name field counterpart; the regex validator on the same field does not block this copy,
        // so invalid names still reach the card.
        @Override
        public void onChange() {
            // Inverse of card.cardName
            //         is card.setCardName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewCardName);
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setCardName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNewCardSecureCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Secure code counterpart; the field is disabled while creditChecked is false, but any
        // text it already holds stays in the card.
        @Override
        public void onChange() {
            // Inverse of card.cardSecureCod
            //         is card.setCardSecureCod((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewCardSecureCode);
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setCardSecureCod(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiobtnNewCardCreditandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the credit radio button's checked state changes. Storing true can, through
        // the card's notification for creditChecked, set bit 0x4 and so enable the secure code
        // field and show its container on the next pass.
        @Override
        public void onChange() {
            // Inverse of card.creditChecked
            //         is card.setCreditChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = radiobtnNewCardCredit.isChecked();
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setCreditChecked(((boolean) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiobtnNewCardDebitandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Debit counterpart. The debit button also has a click listener, so a tap both updates
        // card.debitChecked here and calls onChangeCardType through mCallback34.
        @Override
        public void onChange() {
            // Inverse of card.debitChecked
            //         is card.setDebitChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = radiobtnNewCardDebit.isChecked();
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.belrotia.presentation.newcard.NewCardViewModel card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setDebitChecked(((boolean) callbackArg_0));
            }
        }
    };

    public ActivityNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 through 13: the ten bound views plus the four in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which setCard's updateRegistration fills and
        // onFieldChange reports back.
        super(bindingComponent, root, 1
            , (com.belrotia.customview.CardBrandEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.edtNewCardCardNumber.setTag(null);
        this.edtNewCardCpf.setTag(null);
        this.edtNewCardExpiration.setTag(null);
        this.edtNewCardName.setTag(null);
        this.edtNewCardSecureCode.setTag(null);
        this.edtNewCardSecureCodeContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.radiobtnNewCardCredit.setTag(null);
        this.radiobtnNewCardDebit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.belrotia.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // Called last, after both callbacks and all view fields exist, because the first pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200, which acts as bind everything: every mask executeBindings tests
                // includes 0x200, so this pass reads all seven card values and also runs the
                // one-time setup block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, card notification or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 38 are the card and presenter variables, the same ids passed to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type fails
        // its cast with ClassCastException.
        if (6 == variableId) {
            setCard((com.belrotia.presentation.newcard.NewCardViewModel) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.presentation.newcard.NewCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.belrotia.presentation.newcard.NewCardViewModel Card) {
        // Moves the property-change registration in slot 0 from the previous card to this one, or
        // clears it for null, so only the current card's notifications reach onChangeCard.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new card refreshes all card-backed views on the
            // next pass; with null, they receive null text and false checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.belrotia.presentation.newcard.NewCardPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears in none of the masks executeBindings tests, because the presenter is
            // read at click time and no view depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the card registered in setCard; no other slot exists because the local field
        // count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((com.belrotia.presentation.newcard.NewCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the card's notification into its dirty bit and returns true so a
     * rebind is scheduled; unknown ids return false and change nothing. For example, property 12
     * sets 0x100, and the next pass calls only getCpf and rewrites edtNewCardCpf, since 0x100
     * matches 0x301 and no other read mask.
     */
    private boolean onChangeCard(com.belrotia.presentation.newcard.NewCardViewModel Card, int fieldId) {
        // whole card
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // card.creditChecked
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // card.debitChecked
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // card.cardNumber
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // card.cardName
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // card.cardExpiration
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // card.cardSecureCod
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // card.cpf
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; bits set while this pass runs are kept for the
            // following pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardCpf = null;
        java.lang.String cardCardSecureCod = null;
        java.lang.String cardCardExpiration = null;
        java.lang.String cardCardNumber = null;
        // The locals default to null or false, and those defaults are what the views receive when
        // a bit is set but the card is null.
        com.belrotia.presentation.newcard.NewCardViewModel card = mCard;
        java.lang.String cardCardName = null;
        boolean cardCreditChecked = false;
        boolean cardDebitChecked = false;
        com.belrotia.presentation.newcard.NewCardPresenter presenter = mPresenter;

        // 0x3fd is every bit except 0x2, so a presenter-only change skips all card reads.
        if ((dirtyFlags & 0x3fdL) != 0) {



                // Each read mask combines the card bit 0x1, one property bit and 0x200. With dirty
                // equal to 0x10 from a card number notification, only 0x211 matches, so
                // getCardNumber is the only getter called.
                if ((dirtyFlags & 0x301L) != 0 && card != null) {
                    // read card.cpf
                    cardCpf = card.getCpf();
                }


                if ((dirtyFlags & 0x281L) != 0 && card != null) {
                    // read card.cardSecureCod
                    cardCardSecureCod = card.getCardSecureCod();
                }


                if ((dirtyFlags & 0x241L) != 0 && card != null) {
                    // read card.cardExpiration
                    cardCardExpiration = card.getCardExpiration();
                }


                if ((dirtyFlags & 0x211L) != 0 && card != null) {
                    // read card.cardNumber
                    cardCardNumber = card.getCardNumber();
                }


                if ((dirtyFlags & 0x209L) != 0 && card != null) {
                    // read card.debitChecked
                    cardDebitChecked = card.isDebitChecked();
                }


                if ((dirtyFlags & 0x221L) != 0 && card != null) {
                    // read card.cardName
                    cardCardName = card.getCardName();
                }


                if ((dirtyFlags & 0x205L) != 0 && card != null) {
                    // read card.creditChecked
                    cardCreditChecked = card.isCreditChecked();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCardCardNumber, cardCardNumber);
        }
        // Only on the pass after invalidateAll: installs each text watcher with its inverse
        // listener, the cpf and expiration masks, the validators, both click listeners and the
        // credit and debit checked-state listeners. Running it again would add duplicate setup,
        // which is why no other bit reaches it.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewCardCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewCardCardNumberandroidTextAttrChanged);
            // The card number and expiration fields are checked by named type through
            // customBindingTypeValidation, and the cpf field uses bindingTypeValidation with the
            // type "cpf"; all pass null messages and false flags.
            com.belrotia.validator.binding.CustomTypeBindingsKt.customBindingTypeValidation(this.edtNewCardCardNumber, "CardNumber", (java.lang.String) null, (boolean) false);
            // Each mask is bound before that field's text watcher, and expiration takes the
            // two-digit slash two-digit pattern.
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtNewCardCpf, "###.###.###-##");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewCardCpf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewCardCpfandroidTextAttrChanged);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.edtNewCardCpf, "cpf", (java.lang.String) null, (boolean) false);
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtNewCardExpiration, "##/##");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewCardExpiration, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewCardExpirationandroidTextAttrChanged);
            com.belrotia.validator.binding.CustomTypeBindingsKt.customBindingTypeValidation(this.edtNewCardExpiration, "DateExpiration", (java.lang.String) null, (boolean) false);
            // The pattern needs a run of non-digits, then at least one space followed by more
            // non-digits, so "AB CD" matches and "AB" or "AB 12" do not; the error text comes from
            // a string resource.
            br.com.quabenix.support.validation.binding.RegexBindings.bindingRegex(this.edtNewCardName, "^[\\D]{1,}( \\D{1,}){1,}$", edtNewCardName.getResources().getString(R.string.creditcard_error_invalid_name), (boolean) false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewCardName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewCardNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewCardSecureCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewCardSecureCodeandroidTextAttrChanged);
            // Maximum 4 and minimum 3, so a secure code of 3 or 4 characters passes both checks.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.edtNewCardSecureCode, 4, (java.lang.String) null, (boolean) false);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.edtNewCardSecureCode, 3, (java.lang.String) null, (boolean) false);
            this.mboundView9.setOnClickListener(mCallback35);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radiobtnNewCardCredit, (android.widget.CompoundButton.OnCheckedChangeListener) null, radiobtnNewCardCreditandroidCheckedAttrChanged);
            // Only the debit button gets a click listener; the credit button reports changes
            // solely through its checked-state listener.
            this.radiobtnNewCardDebit.setOnClickListener(mCallback34);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radiobtnNewCardDebit, (android.widget.CompoundButton.OnCheckedChangeListener) null, radiobtnNewCardDebitandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCardCpf, cardCpf);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCardExpiration, cardCardExpiration);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCardName, cardCardName);
        }
        // creditChecked drives three views: it sets whether the secure code field is enabled, it
        // is passed to setVisible for that field's container, and it sets the credit radio
        // button's checked state.
        if ((dirtyFlags & 0x205L) != 0) {

            this.edtNewCardSecureCode.setEnabled(cardCreditChecked);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.edtNewCardSecureCodeContainer, cardCreditChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobtnNewCardCredit, cardCreditChecked);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCardSecureCode, cardCardSecureCod);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Debit state sets only its own radio button; the secure code views depend on
            // creditChecked alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobtnNewCardDebit, cardDebitChecked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the click listeners built in the constructor; an id other than 1 or
        // 2 falls through without action.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.belrotia.presentation.newcard.NewCardPresenter presenter = mPresenter;
                // card
                com.belrotia.presentation.newcard.NewCardViewModel card = mCard;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The card may be null and is passed on as is; only a null presenter drops the
                // click.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onUseCardAction(card);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.belrotia.presentation.newcard.NewCardPresenter presenter = mPresenter;
                // card
                com.belrotia.presentation.newcard.NewCardViewModel card = mCard;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The debit radio button hands the current card to onChangeCardType; the
                    // inverse checked listener handles the debitChecked value separately.
                    presenter.onChangeCardType(card);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): presenter
        flag 2 (0x4L): card.creditChecked
        flag 3 (0x8L): card.debitChecked
        flag 4 (0x10L): card.cardNumber
        flag 5 (0x20L): card.cardName
        flag 6 (0x40L): card.cardExpiration
        flag 7 (0x80L): card.cardSecureCod
        flag 8 (0x100L): card.cpf
        flag 9 (0x200L): null
    flag mapping end*/
}
