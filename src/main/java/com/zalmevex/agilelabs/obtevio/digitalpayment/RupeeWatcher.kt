package com.zalmevex.agilelabs.obtevio.digitalpayment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

class RupeeWatcher(
    private val editText: EditText,
    private val success: () -> Unit
) : TextWatcher {

    private var previousText: String = ""

    override fun afterTextChanged(s: Editable) {
        if (s.toString() == previousText) {
            return
        }

        val locale = Locale("en", "IN")
        val cleanString = TransactionUtils.sanitizeAmount(s.toString())
        val format = NumberFormat.getCurrencyInstance(locale)
        // With zero minimum fraction digits, a whole amount such as 1500.0 is shown without a
        // trailing .00.
        format.minimumFractionDigits = 0

        try {
            if (cleanString.isNotEmpty()) {
                val parsed = cleanString.toDouble()
                val formatted = format.format(parsed)
                previousText = formatted
                editText.setText(formatted)
                // setText resets the caret, so it is moved to the end to let typing continue.
                editText.setSelection(formatted.length)
            } else {
                previousText = ""
                editText.setText("")
            }
        } catch (e: Exception) {
            previousText = ""
            editText.setText("")
        }

        success()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Not used
    }
}
