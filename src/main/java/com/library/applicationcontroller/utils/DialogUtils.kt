/*
 * Shows a non-cancelable alert dialog on a live Activity, with a message that may be split at the
 * first "##" into a headline and a detail text. showDialog runs the raw message through
 * parseDialogMessage. If the detail part is non-empty, it uses the view from buildMessageView:
 * icon, bold headline, divider and smaller detail text. Otherwise it shows the headline alone in a
 * padded TextView. The title and each button are added only when their text is non-null. No state
 * is kept between calls, and every call builds fresh views.
 */
package com.library.applicationcontroller.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.library.applicationcontroller.R

object DialogUtils {

    /**
     * Holds the two halves of a message split at "##"; an empty secondary makes showDialog fall
     * back to the plain single-text layout.
     */
    private data class DialogMessage(
        val primary: String,
        val secondary: String
    )

    /**
     * Builds a vertical column in this order: a centered icon, a bold 16sp primary text, a 1-pixel
     * gray divider inset on both sides, then a 13sp secondary text. Padding and spacing come from
     * dimension resources, so they follow the device density.
     */
    private fun buildMessageView(context: Context, message: DialogMessage): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = context.resources.getDimensionPixelSize(R.dimen.dialog_padding_horizontal)
            setPadding(
                padding,
                context.resources.getDimensionPixelSize(R.dimen.dialog_padding_vertical),
                padding,
                context.resources.getDimensionPixelSize(R.dimen.dialog_padding_vertical)
            )
        }

        // Icon ImageView
        val iconView = ImageView(context).apply {
            setImageResource(R.drawable.dialog_icon)
            // Raw numbers in LayoutParams are pixels, so the icon box is 56 by 56 pixels whatever
            // the screen density.
            layoutParams = LinearLayout.LayoutParams(
                56,
                56
            ).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dialog_spacing)
            }
        }
        container.addView(iconView)

        // Primary text
        val primaryTextView = TextView(context).apply {
            text = message.primary
            textSize = 16f
            gravity = android.view.Gravity.START
            setTextColor(ContextCompat.getColor(context, R.color.dialog_primary_text))
            // Passing the view's current typeface keeps its font family and only adds bold weight.
            setTypeface(typeface, android.graphics.Typeface.BOLD)
            val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.dialog_spacing)
            setPadding(0, 0, 0, bottomPadding)
        }
        container.addView(primaryTextView)

        // Divider
        val divider = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
            ).apply {
                val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.dialog_divider_margin)
                marginStart = marginHorizontal
                marginEnd = marginHorizontal
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dialog_spacing)
            }
            setBackgroundColor(Color.parseColor("#E0E0E0"))
        }
        container.addView(divider)

        // Secondary text
        val secondaryTextView = TextView(context).apply {
            text = message.secondary
            textSize = 13f
            gravity = android.view.Gravity.START
            setTextColor(ContextCompat.getColor(context, R.color.dialog_secondary_text))
        }
        container.addView(secondaryTextView)

        return container
    }

    /**
     * Splits at the first "##" only. "Saved##Details" gives "Saved" and "Details", and "A##B##C"
     * gives "A" and "B##C". "Saved##" gives an empty secondary, and a null message gives two empty
     * strings, so both get the plain layout.
     */
    private fun parseDialogMessage(message: String?): DialogMessage {
        if (message == null) return DialogMessage("", "")

        return if (message.contains("##")) {
            val parts = message.split("##", limit = 2)
            DialogMessage(
                primary = parts[0],
                secondary = if (parts.getOrNull(1) != null) parts[1] else ""
            )
        } else {
            DialogMessage(message, "")
        }
    }

    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        iconRes: Int
    ) {
        // A dialog needs a live Activity window, so any other Context, or an Activity that is
        // finishing or destroyed, makes the call return without showing anything.
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            return
        }

        val formattedMessage = parseDialogMessage(message)
        // A detailed layout is only used when the message has a secondary part
        val isTwoParted = formattedMessage.secondary.isNotEmpty()
        // The detailed view is built only for the two-part case; in the other case messageView
        // stays null and is never used.
        val messageView = if (isTwoParted)
            buildMessageView(context, formattedMessage)
        else null

        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            .apply {
                title?.let { setTitle(it) }

                when {
                    isTwoParted -> setView(messageView)

                    else -> {
                        // This branch uses the same outer padding as buildMessageView but shows
                        // only the primary text, with no icon, divider or bold weight.
                        val layout = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL

                            val padding =
                                context.resources.getDimensionPixelSize(R.dimen.dialog_padding_horizontal)
                            setPadding(
                                padding,
                                context.resources.getDimensionPixelSize(R.dimen.dialog_padding_vertical),
                                padding,
                                context.resources.getDimensionPixelSize(R.dimen.dialog_padding_vertical)
                            )
                        }

                        val textView = TextView(context).apply {
                            text = formattedMessage.primary
                            textSize = 16f
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dialog_primary_text
                                )
                            )
                        }

                        layout.addView(textView)

                        setView(layout)
                    }
                }

                // A button appears only when its text is non-null, and the lambda forwards the
                // click to the listener if one was given. With a null listener, the button still
                // closes the dialog.
                positiveText?.let {
                    setPositiveButton(it) { dialog, which ->
                        positiveListener?.onClick(dialog, which)
                    }
                }

                negativeText?.let {
                    setNegativeButton(it) { dialog, which ->
                        negativeListener?.onClick(dialog, which)
                    }
                }

                // Back presses and touches outside don't dismiss the dialog, so it closes only
                // through its buttons.
                setCancelable(false)
            }

        builder.create().show()
    }
}
