package com.zalmevex.agilelab.bossdth.sdk.view._custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text in which an MPIN or an OTP is typed: it takes digits only.
 */
class PinEntryEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
