/*
 * Shrinks a string's last five characters to 55% size; shorter strings give a negative start index
 * that setSpan rejects.
 */
package com.garnerex.core.util

import android.text.SpannableString
import android.text.style.RelativeSizeSpan

fun String.setStyle(): SpannableString {
    val result = SpannableString(this);
    result.setSpan(RelativeSizeSpan(0.55f), this.length - 5, this.length, 33);
    return result;
}
