/*
 * Shows and hides a single app-wide progress dialog held in one static field, using a transparent,
 * non-cancellable window and an optional message. showLoadingDialog builds a new Dialog only when
 * none is currently showing, so repeated calls do not stack. hideLoadingDialog dismisses whatever
 * the field holds. Exceptions from either method are sent to FirebaseUtil as events instead of
 * being thrown.
 */
package com.beldeLor.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil

object ProgressLoader {

    /**
     * Holds the most recently created dialog, and through it the context it was built with, until
     * a later show replaces it.
     */
    private var alertDialog: Dialog? = null

    fun hideLoadingDialog() {
        try {
            // The field is never cleared, so later hide calls act on the same dismissed dialog
            // until showLoadingDialog builds a new one.
            if (alertDialog != null) {
                alertDialog!!.dismiss()
                alertDialog!!.cancel()
            }
        } catch (e: Exception) {
            FirebaseUtil.logEvent(
                ProgressLoader::class.java.name,
                "hideLoadingDialog", e.toString()
            )
        }
    }

    fun showLoadingDialog(context: Context, msg: String?) {
        try {
            // A dialog that is already showing is left untouched, so a second call's msg is
            // ignored until hide runs.
            if (alertDialog == null || !alertDialog!!.isShowing) {
                alertDialog = Dialog(context)
                alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog!!.setContentView(R.layout.progress_loader_ret)
                alertDialog!!.setCanceledOnTouchOutside(false)
                // Blocks back presses and outside touches, so hideLoadingDialog is the way to
                // close it.
                alertDialog!!.setCancelable(false)
                // The transparent window lets the layout's own background show. Without a message,
                // no background is set here.
                alertDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val tvProgressMessage =
                    alertDialog!!.findViewById<TextView>(R.id.tvProgressMsg)!!
                tvProgressMessage.text = msg
                // Only a non-empty message adds the rounded grey card background and an elevation
                // of 5 px. A null or empty msg leaves the bare loader.
                if (!msg.isNullOrEmpty()) {
                    val relativeLayout = alertDialog!!.findViewById<ConstraintLayout>(R.id.clParent)!!
                    relativeLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.rounded_corner_gray_bg,
                        null
                    )
                    relativeLayout.elevation = 5.0f
                }
                alertDialog!!.show()
            }
        } catch (e: Exception) {
            FirebaseUtil.logEvent(
                ProgressLoader::class.java.name, "showLoadingDialog",
                e.message.toString()
            )
        }
    }
}
