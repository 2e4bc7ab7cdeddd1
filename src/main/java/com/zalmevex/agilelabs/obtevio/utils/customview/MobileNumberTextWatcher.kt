package com.zalmevex.agilelabs.obtevio.utils.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airteltv.listener.TextChangeListener

/**
 * Watches a customer mobile number field: after each edit the listener is told whether the text is
 * a valid number (10 digits starting with 6 to 9); with showError a complete but invalid number
 * also marks the field with an error.
 */
class MobileNumberTextWatcher @JvmOverloads constructor(
    private val context: Context?,
    private val editText: EditText,
    private val showError: Boolean = true,
    private val listener: TextChangeListener? = null
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val number = s?.toString().orEmpty()
        val valid = MOBILE_NUMBER.matches(number)
        if (showError && number.length == 10 && !valid) {
            editText.error = context?.getString(R.string.invalid_mobile_number)
        }
        listener?.onTextChanged(valid)
    }

    private companion object {
        val MOBILE_NUMBER = Regex("^[6-9]\\d{9}$")
    }
}
