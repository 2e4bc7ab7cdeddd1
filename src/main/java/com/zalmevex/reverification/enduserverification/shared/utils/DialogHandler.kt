/*
 * Builds, shows and returns Material alert dialogs through two companion functions that follow the
 * same flow. Each one fills a MaterialAlertDialogBuilder, always adds a positive button, and adds
 * a negative one only when its text is given. It then creates and shows the dialog before
 * recoloring its buttons. Both buttons report through one callback, true for positive and false
 * for negative. The second function also tints the whole title and message with caller-chosen
 * color resources.
 */
package com.zalmevex.reverification.enduserverification.shared.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import com.zalmevex.reverification.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogHandler {
    companion object {
        /**
        default positive button is "OK" if not specified.
         * */
        fun showDialog(
            context: Context, title:String?=null, message: String?,
            cancelable: Boolean = false, positiveText: String?=null,
            negativeText: String?=null,
            positive: (Boolean) -> Unit = {}) : AlertDialog {

            val builder = MaterialAlertDialogBuilder(context)

            title?.let { builder.setTitle(it) }


            // Unlike the title, the message is set even when null, and the positive button is
            // always added, labelled OK when positiveText is null.
            builder.setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText ?: "OK") { dialog, which ->
                    dialog.dismiss()
                    // Dismisses first, then reports true; cancelling by back press or outside
                    // touch, when cancelable, invokes no callback.
                    positive(true)
                }

            // The negative button is added only when negativeText is non-null, and it reports
            // false through the same callback.
            negativeText?.let { builder.setNegativeButton(
                it
            ) { dialog, which ->
                dialog.dismiss()
                positive(false)
            } }

            val alert = builder.create()
            // Buttons are styled only after show(), because the dialog's button views are not
            // available until it has been shown.
            alert.show()

            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                context.resources.getColor(R.color.e)
            )
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                context.resources.getColor(R.color.d)
            )

            // Transparent backgrounds leave only the colored text visible on both buttons.
            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundResource(android.R.color.transparent)
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setBackgroundResource(android.R.color.transparent)

            return alert
        }

        fun showDialogForPosBlackListing(
            context: Context, title:String?=null, message: String?,
            cancelable: Boolean = false, positiveText: String?=null,
            negativeText: String?=null,
            positive: (Boolean) -> Unit = {},
            titleCOlor:Int=R.color.j,
            messageColor:Int=R.color.i) : AlertDialog {

            val builder = MaterialAlertDialogBuilder(context)

            // The span runs from 0 to title.length, so a 7-character title is colored over indices
            // 0 through 6, which is the whole string.
            title?.let {
                // Create a SpannableString for the title
                val spannableTitle = SpannableString(title)
                spannableTitle.setSpan(
                    ForegroundColorSpan(context.resources.getColor(titleCOlor)),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Set the title with color
                builder.setTitle(spannableTitle)
                       }

            // When message is null, no message is set at all, whereas showDialog always calls
            // setMessage.
            message?.let {
                // Create a SpannableString for the message
                val spannableMessage = SpannableString(message)
                spannableMessage.setSpan(
                    ForegroundColorSpan(context.resources.getColor(messageColor)),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Set the message with color
                builder.setMessage(spannableMessage)
            }


            builder.setCancelable(cancelable)
                .setPositiveButton(positiveText ?: "OK") { dialog, which ->
                    dialog.dismiss()
                    positive(true)
                }

            negativeText?.let { builder.setNegativeButton(
                it
            ) { dialog, which ->
                dialog.dismiss()
                positive(false)
            } }

            val alert = builder.create()
            alert.show()

            // Button text colors are fixed here and do not follow titleCOlor or messageColor.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                context.resources.getColor(R.color.e)
            )
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                context.resources.getColor(R.color.d)
            )

            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundResource(android.R.color.transparent)
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setBackgroundResource(android.R.color.transparent)

            return alert
        }
    }
}
