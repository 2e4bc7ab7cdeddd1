/*
 * Clears a TextInputLayout's error message whenever the wrapped EditText changes, so a stale
 * validation error disappears as soon as the user edits the field.
 */
package com.garnerex.core.apbutil

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

fun EditText.clearError(afterTextChanged: TextInputLayout) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Runs after every change to the text, including setText calls made by code.
            afterTextChanged.error = null
        }
    })
}
