/*
 * The watcher acts only once an edit has finished, trimming a bad first character in place; the
 * other two callbacks do nothing.
 */
package com.garnerex.retailer.feature.emporegister

import android.text.Editable
import android.text.TextWatcher

/**
 * Only lets the text start with a digit from 6 to 9.
 */
class EmployerProfileDetailsFirstFragmentSetTextWatcherClosure2 internal constructor() : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && !editable.isBlank()) {
            // Deleting here edits the field again and reruns the watcher, so pasting "a5" drops
            // 'a', then '5'.
            if (editable[0] !in '6'..'9')
                editable.delete(0, 1);
        }
    }
}
