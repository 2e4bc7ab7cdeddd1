/*
 * Top-level extensions for toggling view visibility, hiding the soft keyboard from a fragment, and
 * showing a blocking alert from an activity. The keyboard path goes from hideKeyboardFromFragment
 * to the private hideKeyboard, which silently ignores any exception.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.util

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Writes visibility only when it differs, skipping a redundant set.
 */
fun View.hide() {
    if (this.visibility != View.GONE)
        this.visibility = View.GONE
}

fun View.show() {
    if (this.visibility != View.VISIBLE)
        this.visibility = View.VISIBLE
}

private fun hideKeyboard(window: Window, context: Context) {
    try {
        val currentFocusedView = window.currentFocus
        val inputManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (null != currentFocusedView) {
            inputManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken, 0
            )
        }
    } catch (e: Exception) {

    }
}


/**
 * Both checks must pass before the non-null assertions, so a detached fragment returns without
 * hiding anything.
 */
fun Fragment.hideKeyboardFromFragment() {
    if (this.activity?.window != null && this.context != null) {
        hideKeyboard(this.activity!!.window, this.context!!)
    }
}

/**
 * The dialog is not cancelable, so only a button closes it. With negativeText left null, no
 * negative button is shown. Both click callbacks default to doing nothing.
 */
fun AppCompatActivity.showAlert(
    title: String?,
    message: String?,
    positiveButtonText: String = "OK",
    positiveClick: () -> Unit = {},
    negativeText: String? = null,
    negativeClick: () -> Unit = {}
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveClick() }
        .setNegativeButton(negativeText) { _, _ -> negativeClick() }
        .setCancelable(false)
        .show()
}
