/*
 * Builds, but does not show, a non-cancelable AlertDialog with an indeterminate spinner beside a
 * message, assembled in code rather than from a layout file. The created dialog and its message
 * view are kept in fields, so whoever holds this object can show it, change the text or dismiss it
 * later.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class ProgressDialog {
    /**
     * Null until setProgressDialog runs; each call replaces it with the new dialog.
     */
    var dialog: AlertDialog? = null
    var tvText: TextView? = null

    fun setProgressDialog(context: Context, message: String): AlertDialog {
        val llPadding = LinearLayout(context)
        llPadding.orientation = LinearLayout.HORIZONTAL
        llPadding.setPadding(30, 30, 30, 30)
        llPadding.gravity = Gravity.CENTER
        // This first params object is shared by the container and the spinner; a new one is made
        // for the text view below.
        var llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER

        llPadding.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // The 30px right padding separates the spinner from the message.
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.layoutParams = llParam

        llParam =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        llParam.gravity = Gravity.CENTER
        tvText = TextView(context)
        tvText!!.text = message
        tvText!!.setTextColor(Color.parseColor("#000000"))
        tvText!!.textSize = 14.toFloat()
        tvText!!.layoutParams = llParam

        llPadding.addView(progressBar)
        llPadding.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(llPadding)

        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            // The window is asked to fill the screen, while the centred container keeps the
            // spinner and text in the middle.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        this.dialog = dialog
        return dialog
    }

}
