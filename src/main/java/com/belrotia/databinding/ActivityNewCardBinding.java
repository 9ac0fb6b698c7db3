/*
 * Declares the typed binding for the new-card form. It exposes the form's views as final fields
 * and holds the presenter and the card view model as bindable variables, leaving their setters to
 * a subclass. The static inflate and bind methods create an instance for the activity_new_card
 * layout through the data binding library. The overloads without a component pass the library's
 * default component to the deprecated overloads that accept one explicitly.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrotia.R;
import com.belrotia.customview.CardBrandEditText;
import com.belrotia.presentation.newcard.NewCardPresenter;
import com.belrotia.presentation.newcard.NewCardViewModel;

public abstract class ActivityNewCardBinding extends ViewDataBinding {
    @NonNull
    public final CardBrandEditText edtNewCardCardNumber;
    @NonNull
    public final TextInputEditText edtNewCardCpf;
    @NonNull
    public final TextInputEditText edtNewCardExpiration;
    @NonNull
    public final TextInputEditText edtNewCardName;
    @NonNull
    public final TextInputEditText edtNewCardSecureCode;
    @NonNull
    public final TextInputLayout edtNewCardSecureCodeContainer;
    @NonNull
    public final LinearLayout llRegisterNewCardContainer;
    @NonNull
    public final RadioButton radiobtnNewCardCredit;
    @NonNull
    public final RadioButton radiobtnNewCardDebit;
    @NonNull
    public final RadioGroup radiogrpNewCardType;
    @NonNull
    public final ScrollView scrollvNewCard;
    @NonNull
    public final Toolbar toolbarNewCard;
    /**
     * Read back by getPresenter; the subclass setter assigns it and also marks the binding dirty
     * and requests a rebind.
     */
    @Bindable
    protected NewCardPresenter mPresenter;
    /**
     * The card view model; the subclass setter also registers it for property-change
     * notifications, so view edits and model changes flow both ways.
     */
    @Bindable
    protected NewCardViewModel mCard;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * views arrive already resolved and cast from the subclass's bindings array.
     */
    protected ActivityNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardBrandEditText edtNewCardCardNumber, TextInputEditText edtNewCardCpf,
        TextInputEditText edtNewCardExpiration, TextInputEditText edtNewCardName,
        TextInputEditText edtNewCardSecureCode, TextInputLayout edtNewCardSecureCodeContainer,
        LinearLayout llRegisterNewCardContainer, RadioButton radiobtnNewCardCredit,
        RadioButton radiobtnNewCardDebit, RadioGroup radiogrpNewCardType, ScrollView scrollvNewCard,
        Toolbar toolbarNewCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNewCardCardNumber = edtNewCardCardNumber;
        this.edtNewCardCpf = edtNewCardCpf;
        this.edtNewCardExpiration = edtNewCardExpiration;
        this.edtNewCardName = edtNewCardName;
        this.edtNewCardSecureCode = edtNewCardSecureCode;
        this.edtNewCardSecureCodeContainer = edtNewCardSecureCodeContainer;
        this.llRegisterNewCardContainer = llRegisterNewCardContainer;
        this.radiobtnNewCardCredit = radiobtnNewCardCredit;
        this.radiobtnNewCardDebit = radiobtnNewCardDebit;
        this.radiogrpNewCardType = radiogrpNewCardType;
        this.scrollvNewCard = scrollvNewCard;
        this.toolbarNewCard = toolbarNewCard;
    }

    /**
     * Implementations store the presenter and request a rebind; with null, the click handlers do
     * nothing.
     */
    public abstract void setPresenter(@Nullable NewCardPresenter Presenter);

    @Nullable
    public NewCardPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implementations store the card and watch it for property changes in place of any previously
     * set card.
     */
    public abstract void setCard(@Nullable NewCardViewModel Card);

    @Nullable
    public NewCardViewModel getCard() {
        return mCard;
    }

    @NonNull
    public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated root
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_new_card and returns its binding cast to this type.
        return ViewDataBinding.<ActivityNewCardBinding>inflateInternal(inflater, R.layout.activity_new_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the binding's root
        // view to the hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityNewCardBinding>inflateInternal(inflater, R.layout.activity_new_card, null, false, component);
    }

    public static ActivityNewCardBinding bind(@NonNull View view) {
        // For a view already inflated from activity_new_card; the binding is looked up by that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewCardBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the binding found for activity_new_card to this type.
        return (ActivityNewCardBinding)bind(component, view, R.layout.activity_new_card);
    }
}
