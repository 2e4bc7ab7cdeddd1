package com.zalmevex.agilelab.bossdth.sdk.view

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** View helpers that the SDK's screens share. */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.showView() = show()

fun View.hideView() = hide()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleIf(condition: Boolean) = setVisible(condition)

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** Lets a list inside a scrolling parent scroll on its own ([scrollable]) or with the parent. */
fun View.setScrollable(scrollable: Boolean) {
    isNestedScrollingEnabled = scrollable
}

/** A proceed button starts shown and enabled. */
fun View.applyDefaults() {
    show()
    isEnabled = true
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard() {
    (activity?.currentFocus ?: view)?.hideKeyboard()
}

fun BaseBottomSheetDialogFragmentV2<*>.dismissProgress() = hideProgress()

/** An alert with a positive button that runs [onPositive] and an optional dismissing negative button. */
fun showDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    onPositive: (() -> Unit)? = null,
    negativeText: String? = null
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            onPositive?.invoke()
        }
    if (negativeText != null) builder.setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
    builder.show()
}

fun AppCompatActivity.showDialog(title: String, message: String) = showDialog(this, title, message, "OK")
