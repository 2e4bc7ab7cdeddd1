/*
 * Shows the given message in a short-duration Material Snackbar tied to the view's hierarchy.
 */
package com.garnerex.retailer.core.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

object AppSnackbar {
    fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

}
