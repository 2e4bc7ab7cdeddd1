/*
 * Validates the trimmed text of a reference field on each change and shows or clears an error on
 * its TextInputLayout. Only the first failing rule is shown: fixed length, then minimum, then
 * maximum. A fixed of zero, or a min or max not above zero, skips that check.
 */
package com.zalmevex.apblib.utility.fragment

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Text watcher for water utility reference fields
 */
class FragmentTabUtilityWaterSetViewsClosure3 internal constructor(
    private val fixed: Int,
    private val textInputLayout: TextInputLayout,
    private val label: String,
    private val minLength: Int,
    private val maxLength: Int
) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as empty, and outer spaces are not counted, so "  AB " has length 2.
        val str = s?.toString()?.trim() ?: ""
        if (str.isNotEmpty()) {
            // With fixed 10, a 12-character value fails here and the maximum is never checked.
            if (fixed != 0 && str.length != fixed) {
                // Fixed length validation
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = "${label} must be of $fixed characters"
            } else if (minLength > 0 && str.length < minLength) {
                // Minimum length validation
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = "${label} need to be of minimum $minLength characters"
            } else if (maxLength > 0 && str.length > maxLength) {
                // Maximum length validation
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = "${label} need to be of maximum $maxLength characters"
            } else {
                // Clear error
                textInputLayout.error = ""
                textInputLayout.isErrorEnabled = false
            }
        } else {
            // Clear error
            textInputLayout.error = ""
            // An empty field shows no error even when a length is required.
            textInputLayout.isErrorEnabled = false
        }
    }
    
    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }
}
