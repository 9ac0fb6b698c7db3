/*
 * Binding adapter for a "mask" attribute. Each time it is called, it adds another
 * MaskEditTextChangedListener with the given mask to the EditText.
 */
package com.belrotia.shared.binding;

import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import br.com.valnedex.shared.textmask.MaskEditTextChangedListener;

public class EditTextMaskBinding {

    @BindingAdapter(value = "mask")
    public static void bindMask(EditText editText, String mask){
        editText.addTextChangedListener(new MaskEditTextChangedListener(mask, editText));
    }
}
