package com.zalmevex.reverification.extensionfun

import android.app.DatePickerDialog
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification
import com.zalmevex.reverification.util.YOBUtils
import java.util.Calendar

/** View helpers of the re-verification screens. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

fun View.enable() {
    isEnabled = true
}

/** A journey button that can no longer be changed. */
fun RadioButton.lockButton() {
    isEnabled = false
    isClickable = false
}

fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}

fun EditText.clearText() {
    setText("")
}

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun String?.hasText(): Boolean = !isNullOrBlank()

fun String?.isInvalid(): Boolean = isNullOrBlank()

fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()

/** A date typed as dd-MM-yyyy that parses. */
fun String.isValidDate(): Boolean = YOBUtils.isValidDate(this)

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Opens a date picker and writes the picked date (dd-MM-yyyy) into the field. [minAge] years before today is the
 * latest date (a date of birth or an issue date); [maxDate] days from today is the earliest date (an expiry date).
 */
fun EditText.showDatePicker(minAge: Int? = null, maxDate: Int? = null) {
    val today = Calendar.getInstance()
    val dialog = DatePickerDialog(context, { _, year, month, day ->
        val picked = Calendar.getInstance()
        picked.set(year, month, day)
        setText(YOBUtils.formatDate(picked.time))
    }, today[Calendar.YEAR] - (minAge ?: 0), today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
    if (minAge != null) {
        val latest = Calendar.getInstance()
        latest.add(Calendar.YEAR, -minAge)
        dialog.datePicker.maxDate = latest.timeInMillis
    }
    if (maxDate != null) {
        val earliest = Calendar.getInstance()
        earliest.add(Calendar.DAY_OF_YEAR, maxDate)
        dialog.datePicker.minDate = earliest.timeInMillis
    }
    dialog.show()
}

/** Shows the entries of [menuRes] under the field and hands the picked item and its title on. */
fun EditText.showPopupMenu(context: Context, menuRes: Int, onSelected: (MenuItem, String) -> Unit) {
    val popup = PopupMenu(context, this)
    popup.menuInflater.inflate(menuRes, popup.menu)
    popup.setOnMenuItemClickListener { item ->
        onSelected(item, item.title.toString())
        true
    }
    popup.show()
}

/** Opens the pick list of the field, as a tap on it does. */
fun ClickToSelectEditTextReverification<*>.showSelector() {
    performClick()
}

/** Closes the pick list of the field. */
fun ClickToSelectEditTextReverification<*>.dismissSelector() {
    dismissDialog()
}
