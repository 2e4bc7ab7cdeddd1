/*
 * Watches the PIN box at position index in category.editTexts. After a single character it moves
 * focus to the next box. On the last box, once all four given pins hold text, it calls setMPinBg
 * with false and hides the keyboard.
 */
package com.garnerex.retailer.feature.aadharpay

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zalmevex.apblib.util.Util

class FragmentCategorySetupEditTextsLambdaInlinedDoAfterTextChangedClosure8x1(
    private val index: Int,
    private val category: FragmentCategory,
    private val pin1: EditText?,
    private val pin2: EditText?,
    private val pin3: EditText?,
    private val pin4: EditText?
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Advances only on exactly one character and never past the end; with four boxes, typing
        // in index 0 focuses index 1.
        if (editable != null && editable.length == 1 && index < category.editTexts.size - 1) {
            category.editTexts[index + 1]?.requestFocus()
        } else if (index == category.editTexts.size - 1) {
            if (!pin1?.text.isNullOrEmpty() &&
                !pin2?.text.isNullOrEmpty() &&
                !pin3?.text.isNullOrEmpty() &&
                !pin4?.text.isNullOrEmpty()
            ) {
                category.setMPinBg(
                    pin1,
                    pin2,
                    pin3,
                    pin4,
                    false
                )
                Util.hideKeyboard(pin4)
            }
        }
    }
}
