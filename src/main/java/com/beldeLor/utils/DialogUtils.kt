/*
 * Builds and shows AlertDialogs in two styles. The first is a custom-layout title and description
 * dialog with one OK button that reports to an OkSessionDialogClickListenerRet. The second is a
 * plain message dialog with one or two buttons, whose message font and button colours are restyled
 * after it is shown. showDialog is the non-cancellable shortcut to showCustomDialog, and OK clicks
 * there go through handleOkClick.
 */
package com.beldeLor.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalmevex.apblib.R
import com.beldeLor.analytics.FirebaseUtil

object DialogUtils {

    /**
     * Dismisses first, so the listener runs with the dialog already closed. closeSession selects
     * exactly one callback: onSessionClosed when true, okClicked otherwise. A null listener just
     * closes the dialog.
     */
    private fun handleOkClick(
        alertDialog: AlertDialog,
        closeSession: Boolean,
        listener: OkSessionDialogClickListenerRet?,
        view: View
    ) {
        alertDialog.dismiss()
        if (closeSession) listener?.onSessionClosed() else listener?.okClicked()
    }

    fun showDialog(
        context: Context,
        desc: String,
        title: String,
        closeSession: Boolean,
        listener: OkSessionDialogClickListenerRet?
    ) {
        // Passing false for isCancellable means back presses and outside touches do not close the
        // dialog, leaving the OK button as the way out.
        showCustomDialog(context, desc, title, closeSession, false, listener)
    }

    fun showCustomDialog(
        context: Context,
        desc: String,
        title: String,
        closeSession: Boolean,
        isCancellable: Boolean,
        listener: OkSessionDialogClickListenerRet?
    ) {
        val viewBuilder = AlertDialog.Builder(context)
        // Inflated with a null parent because the AlertDialog provides its own container once
        // setView is called.
        val view = LayoutInflater.from(context).inflate(R.layout.success_dialog_view_onboard_ret, null)
        val descText = view.findViewById<View>(R.id.tv_desc) as TextView
        val titleText = view.findViewById<View>(R.id.tv_title) as TextView

        descText.text = desc
        // The title is forced visible on every call, whatever visibility the layout declares.
        titleText.visibility = View.VISIBLE
        titleText.text = title


        val alertDialog: AlertDialog
        viewBuilder.setView(view)
        val okBtn = view.findViewById<View>(R.id.btn_okay) as TextView
        // The dialog is created before the click listener is attached so the lambda can capture it
        // for dismissal.
        alertDialog = viewBuilder.setCancelable(isCancellable).create()
        okBtn.setOnClickListener { view1: View ->
            handleOkClick(
                alertDialog,
                closeSession,
                listener,
                view1
            )
        }
        try {
            // The context is cast to AppCompatActivity. Any other context type throws here, and
            // that exception is caught and logged instead of showing a dialog. A finishing
            // activity is skipped silently.
            if (!(context as AppCompatActivity).isFinishing) alertDialog.show()
        } catch (e: Exception) {
            FirebaseUtil.logException(
                DialogUtils::class.java.simpleName,
                "customGenericDialogWthTitle",
                e.toString()
            )
        }
    }

    /**
     * Not cancellable, so it closes through its single positive button, which also invokes
     * listner.
     */
    fun showMessageDialog(msg: String, context: Context, listner: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("")
            .setMessage(msg)
            .setPositiveButton(
                context.getString(R.string.btn_ok),
                listner
            )
            .setCancelable(false)
        val alertDialog = builder.create()
        // show() must come before findViewById and getButton, because the framework dialog
        // installs its content views only when it is shown.
        alertDialog.show()
        val textView = alertDialog.findViewById<View>(android.R.id.message) as TextView
        // setting the typeface here
        val typeface = ResourcesCompat.getFont(context, R.font.montserrat_alternates_regular)
        textView.typeface = typeface
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Black
                )
            )
    }

    /**
     * Returns the already-shown dialog so the caller can dismiss it later. Both buttons get the
     * same black tint, and since the dialog is not cancellable it closes through a button or
     * through the caller.
     */
    fun showTwoButtonDialog(
        msg: String,
        btnTitle1: String,
        context: Context,
        listener1: DialogInterface.OnClickListener,
        btnTitle2: String,
        listener2: DialogInterface.OnClickListener
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("")
            .setMessage(msg)
            .setPositiveButton(btnTitle1, listener1)
            .setNegativeButton(btnTitle2, listener2)
            .setCancelable(false)
        val mAlertDialog = builder.create()
        mAlertDialog.show()
        val textView = mAlertDialog.findViewById<View>(android.R.id.message) as TextView
        // setting the typeface here
        val typeface = ResourcesCompat.getFont(context, R.font.montserrat_alternates_regular)
        textView.typeface = typeface
        mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Black
                )
            )
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Black
                )
            )
        return mAlertDialog
    }
}
