/*
 * Gathers a six-digit code across six edit texts and tells a listener whether the sixth field
 * holds text. Each field gets an OtpViewTextWatcher built from the next field and itself. It also
 * gets an OtpViewKeyEventListener built from itself and the previous field, which steps back on
 * delete. Tapping any field forces the keyboard for whichever fields are focusable in touch mode.
 * getText joins the six fields in order, and cleanInput empties them and leaves only the first
 * focusable.
 */
package com.belrotia.customview.otpview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belrotia.databinding.ViewOtpBinding
import com.belrotia.shared.InputMethodHelper

class OtpView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inflating with this view as parent attaches the layout's views here, so the fields exist
     * before editTexts reads them.
     */
    private val binding: ViewOtpBinding =
        ViewOtpBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The order here matches the digit order, and cleanInput and the tap handler walk this array.
     */
    private val editTexts = arrayOf(
        binding.edtOtpFirstDigit, binding.edtOtpSecondDigit, binding.edtOtpThirdDigit,
        binding.edtOtpFourthDigit,binding.edtOtpFifthDigit, binding.edtOtpSixthDigit
    )

    var listener: OnOtpFilledListener? = null

    private fun setupListeners() {
        binding.edtOtpFirstDigit.addTextChangedListener(
            OtpViewTextWatcher(binding.edtOtpSecondDigit, binding.edtOtpFirstDigit)
        )

        binding.edtOtpSecondDigit.addTextChangedListener(
            OtpViewTextWatcher(binding.edtOtpThirdDigit, binding.edtOtpSecondDigit)
        )

        binding.edtOtpThirdDigit.addTextChangedListener(
            OtpViewTextWatcher(binding.edtOtpFourthDigit, binding.edtOtpThirdDigit)
        )

        binding.edtOtpFourthDigit.addTextChangedListener(
            OtpViewTextWatcher(binding.edtOtpFifthDigit, binding.edtOtpFourthDigit)
        )

        binding.edtOtpFifthDigit.addTextChangedListener(
            OtpViewTextWatcher(binding.edtOtpSixthDigit, binding.edtOtpFifthDigit)
        )

        // The sixth field has no next field, so it is passed as its own target with no second
        // field.
        binding.edtOtpSixthDigit.addTextChangedListener(
            OtpViewTextWatcher(binding.edtOtpSixthDigit, null)
        )

        // Reports the code as filled as soon as the sixth field is not blank, without checking the
        // first five.
        binding.edtOtpSixthDigit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.onOtpFilled(
                    isAllOtpFieldFilled = !text.isNullOrBlank()
                )
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })

        /**
         * Key listeners handle the delete key, because TextWatcher does not respond to it on an empty field
         * */
        binding.edtOtpFirstDigit.setOnKeyListener(OtpViewKeyEventListener(binding.edtOtpFirstDigit, null))
        binding.edtOtpSecondDigit.setOnKeyListener(OtpViewKeyEventListener(binding.edtOtpSecondDigit, binding.edtOtpFirstDigit))
        binding.edtOtpThirdDigit.setOnKeyListener(OtpViewKeyEventListener(binding.edtOtpThirdDigit, binding.edtOtpSecondDigit))
        binding.edtOtpFourthDigit.setOnKeyListener(OtpViewKeyEventListener(binding.edtOtpFourthDigit, binding.edtOtpThirdDigit))
        binding.edtOtpFifthDigit.setOnKeyListener(OtpViewKeyEventListener(binding.edtOtpFifthDigit, binding.edtOtpFourthDigit))
        binding.edtOtpSixthDigit.setOnKeyListener(OtpViewKeyEventListener(binding.edtOtpSixthDigit, binding.edtOtpFifthDigit))
    }

    /**
     * Every field shares the same handler, so a tap shows the keyboard for the fields that are
     * focusable in touch mode, not necessarily the tapped one.
     */
    private fun setOnClickEditTexts() = editTexts.forEach { it.setOnClickListener { onClickEdtToShowKeyboard() } }

    private fun onClickEdtToShowKeyboard() {
        this.editTexts.forEach {
            if (it.isFocusableInTouchMode) InputMethodHelper.showForced(it)
        }
    }

    fun getText(): String {
        val firstInputText = binding.edtOtpFirstDigit.text
        val secondInputText = binding.edtOtpSecondDigit.text
        val thirdInputText = binding.edtOtpThirdDigit.text
        val fourthInputText = binding.edtOtpFourthDigit.text
        val fifthInputText = binding.edtOtpFifthDigit.text
        val sixthInputText = binding.edtOtpSixthDigit.text
        return "$firstInputText" +
                secondInputText +
                thirdInputText +
                fourthInputText +
                fifthInputText +
                sixthInputText
    }

    fun cleanInput() {
        editTexts.forEach { inputText ->
            inputText.setText("")
            // Only the first field stays focusable in touch mode, so typing starts again there.
            inputText.isFocusableInTouchMode = inputText == binding.edtOtpFirstDigit
        }
        InputMethodHelper.showForced(binding.edtOtpFirstDigit)
    }

    /**
     * Runs after the binding and editTexts initializers above, because init blocks and property
     * initializers execute in declaration order.
     */
    init {
        setupListeners()
        InputMethodHelper.showForced(binding.edtOtpFirstDigit)
        setOnClickEditTexts()
    }

    interface OnOtpFilledListener {
        fun onOtpFilled(isAllOtpFieldFilled: Boolean)
    }
}
