/*
 * Builds and shows an AlertDialog from AlertDialogData. button1, button2 and button3 map to the
 * positive, negative and neutral buttons. Each click dismisses the dialog and then reports the
 * matching AlertButtonClicked to the optional listener. After showing, the dialog is widened to
 * the full screen width.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog

class CustomAlertDialog {
    companion object {
        fun showAlertDialogButtonClicked(
            context: Context,
            alertDialogData: AlertDialogData,
            listener: CustomDialogClickListener?
        ): AlertDialog {
            val builder = AlertDialog.Builder(context)
            // Reading a lateinit header, message or button1 that was never set throws here; data
            // from CustomAlertDialogBuilder.build() always has them set.
            builder.setTitle(alertDialogData.header)
            builder.setMessage(alertDialogData.message)
            builder.setPositiveButton(alertDialogData.button1) { di, _ ->
                di.dismiss()
                listener?.onClick(AlertButtonClicked.One)
            }
            // Only non-null optional texts add a button, so a dialog can have one, two or three
            // buttons.
            if (alertDialogData.button2 != null) {
                builder.setNegativeButton(alertDialogData.button2) { di, _ ->
                    di.dismiss()
                    listener?.onClick(AlertButtonClicked.Two)
                }
            }
            if (alertDialogData.button3 != null) {
                builder.setNeutralButton(alertDialogData.button3) { di, _ ->
                    di.dismiss()
                    listener?.onClick(AlertButtonClicked.Three)
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
            // Applied after show(). lp starts as a copy of the current window attributes, so only
            // width and height change.
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = context.resources.displayMetrics.widthPixels
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window?.attributes = lp
            return alertDialog
        }
    }


}
