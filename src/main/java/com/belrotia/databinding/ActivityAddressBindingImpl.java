/*
 * Keeps the address form and an AddressUiModel in step in both directions. The constructor pulls
 * nine views out of the slot array from mapBindings, then invalidateAll schedules a first
 * executeBindings pass. That pass works from two dirty bits: 0x2, set only by invalidateAll,
 * attaches the validator rules and the seven write-back text watchers, and either bit reads the
 * model into the fields' text and enable flags. Each watcher calls its InverseBindingListener
 * field, which copies the edited text into whatever model mUiModel holds at that moment.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

/**
 * Two-way binding between the address form and AddressUiModel; the editable flags of the model
 * enable the street, neighborhood, city and state fields. Every field but the complement is
 * required.
 */
public class ActivityAddressBindingImpl extends ActivityAddressBinding  {

    /**
     * The layout has no include tags, so none are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is the only view found by id, at slot 8; slot 0 is the root and slots 1 to 7
        // hold the bound fields.
        sViewsWithIds.put(R.id.toolbar_address, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtAddressZipcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the zip code field once executeBindings has attached the
        // watcher.
        @Override
        public void onChange() {
            // Inverse of uiModel.zipCode
            //         is uiModel.setZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressZipcode);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            // With no model set, the edit exists only in the field; a later pass that reads the
            // null model clears it.
            if (uiModelJavaLangObjectNull) {




                // getTextString already returns a String, so the cast only restates the type.
                uiModel.setZipCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The street field is enabled only while isStreetEditable is true. Even so, setText from
     * executeBindings still fires this listener, so a value written from the model is passed
     * straight back to setStreet.
     */
    private androidx.databinding.InverseBindingListener edtAddressStreetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.street
            //         is uiModel.setStreet((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressStreet);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setStreet(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The house number field has no enabled binding, so it is always editable.
     */
    private androidx.databinding.InverseBindingListener edtAddressNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.houseNumber
            //         is uiModel.setHouseNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressNumber);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setHouseNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The neighborhood field is enabled through isNeighborhoodEditable.
     */
    private androidx.databinding.InverseBindingListener edtAddressNeighborhoodandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.neighborhood
            //         is uiModel.setNeighborhood((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressNeighborhood);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setNeighborhood(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The complement is the one field without a validation rule, so an empty value is passed on
     * like any other.
     */
    private androidx.databinding.InverseBindingListener edtAddressOtherandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.addressOther
            //         is uiModel.setAddressOther((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressOther);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setAddressOther(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The city field is enabled through isCityEditable.
     */
    private androidx.databinding.InverseBindingListener edtAddressCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.city
            //         is uiModel.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressCity);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The state field is enabled through isStateEditable.
     */
    private androidx.databinding.InverseBindingListener edtAddressStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.state
            //         is uiModel.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddressState);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setState(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, seven text fields and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow layout order (zipcode 1, street 2, number 3, neighborhood 4, other 5, city 6,
     * state 7), while the super parameters are alphabetical. That gives the index order 6, 4, 3,
     * 5, 7, 2, 1, 8.
     */
    private ActivityAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Each field's plain tag is cleared once mapBindings has found it. The validator keeps its
        // rules under the separate validator_rule key, so those are not affected.
        this.edtAddressCity.setTag(null);
        this.edtAddressNeighborhood.setTag(null);
        this.edtAddressNumber.setTag(null);
        this.edtAddressOther.setTag(null);
        this.edtAddressState.setTag(null);
        this.edtAddressStreet.setTag(null);
        this.edtAddressZipcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root, so a later bind on root finds it.
        setRootTag(root);
        // Comes after every field is assigned, since the pass it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, because executeBindings reads the model whenever either bit is
                // set; this one bit drives both the setup block and the model blocks.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one whose pass is already scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is BR.uiModel; a value of another type fails the cast with ClassCastException.
        if (44 == variableId) {
            setUiModel((com.belrotia.presentation.address.AddressUiModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.belrotia.presentation.address.AddressUiModel UiModel) {
        // Only the reference is kept, and no listener is registered on the model. Later changes
        // inside the same model reach the fields only after another setUiModel or invalidateAll.
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x1 alone means a new model refreshes the text and enable flags but adds no
            // validator rules or watchers again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its uiModel property changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0, so no field change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock; bits set while this pass runs schedule another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String uiModelZipCode = null;
        java.lang.String uiModelStreet = null;
        java.lang.String uiModelHouseNumber = null;
        java.lang.String uiModelNeighborhood = null;
        java.lang.String uiModelAddressOther = null;
        java.lang.String uiModelCity = null;
        java.lang.String uiModelState = null;
        boolean uiModelIsStreetEditable = false;
        boolean uiModelIsNeighborhoodEditable = false;
        boolean uiModelIsCityEditable = false;
        boolean uiModelIsStateEditable = false;
        // Read once, so the whole pass uses one model even if setUiModel runs in the meantime.
        com.belrotia.presentation.address.AddressUiModel uiModel = mUiModel;

        // Either bit triggers the model read: 0x1 for a new model, 0x2 for the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter is skipped. The fields below then get null text,
                // and the street, neighborhood, city and state fields are disabled.
                if (uiModel != null) {
                    // read uiModel.zipCode
                    uiModelZipCode = uiModel.getZipCode();
                    // read uiModel.street
                    uiModelStreet = uiModel.getStreet();
                    // read uiModel.houseNumber
                    uiModelHouseNumber = uiModel.getHouseNumber();
                    // read uiModel.neighborhood
                    uiModelNeighborhood = uiModel.getNeighborhood();
                    // read uiModel.addressOther
                    uiModelAddressOther = uiModel.getAddressOther();
                    // read uiModel.city
                    uiModelCity = uiModel.getCity();
                    // read uiModel.state
                    uiModelState = uiModel.getState();
                    // read uiModel.isStreetEditable
                    uiModelIsStreetEditable = uiModel.isStreetEditable();
                    // read uiModel.isNeighborhoodEditable
                    uiModelIsNeighborhoodEditable = uiModel.isNeighborhoodEditable();
                    // read uiModel.isCityEditable
                    uiModelIsCityEditable = uiModel.isCityEditable();
                    // read uiModel.isStateEditable
                    uiModelIsStateEditable = uiModel.isStateEditable();
                }
        }
        // invalidateAll is the only place that sets 0x2. Each pass through this block appends one
        // more rule per field to that field's validator_rule list.
        if ((dirtyFlags & 0x2L) != 0) {

            // The zip code is kept as eight digits, the form the address lookup takes.
            br.com.quabenix.support.validation.binding.RegexBindings.bindingRegex(this.edtAddressZipcode, "^\\d{8}$", (java.lang.String) null, true);
            // disableErrors true makes each of these fields clear its shown error as soon as its
            // text changes.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.edtAddressStreet, true, (java.lang.String) null, true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.edtAddressNumber, true, (java.lang.String) null, true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.edtAddressNeighborhood, true, (java.lang.String) null, true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.edtAddressCity, true, (java.lang.String) null, true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.edtAddressState, true, (java.lang.String) null, true);
            // The adapter drops any watcher it put on this field earlier and installs one that
            // calls the listener on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressZipcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressZipcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressStreet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressStreetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressNeighborhood, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressNeighborhoodandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressOther, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressOtherandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressCityandroidTextAttrChanged);
            // The watchers go on before the text is set further down in the same pass. As a
            // result, the first model values written into the fields also come back through these
            // listeners into the setters.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddressState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressStateandroidTextAttrChanged);
        }
        // Runs on the first pass and after every setUiModel.
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves a field untouched when its text already equals the value, which keeps
            // a write-back from echoing into another change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressZipcode, uiModelZipCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressStreet, uiModelStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressNumber, uiModelHouseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressNeighborhood, uiModelNeighborhood);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressOther, uiModelAddressOther);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressCity, uiModelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddressState, uiModelState);
            // Only these four fields follow editable flags; the zip code, number and complement
            // fields stay enabled.
            this.edtAddressStreet.setEnabled(uiModelIsStreetEditable);
            this.edtAddressNeighborhood.setEnabled(uiModelIsNeighborhoodEditable);
            this.edtAddressCity.setEnabled(uiModelIsCityEditable);
            this.edtAddressState.setEnabled(uiModelIsStateEditable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
