/*
 * Turns a service call's status into a BaseFragment.HTTP_STATUS and, for force-update and
 * session-expired statuses, also acts on the screen. handleStatus is the entry point. On session
 * expiry it clears login preferences and calls showMessageDialog, which stores the new dialog in
 * the dialog field. The dialog's button then closes it through dismissDialog and restarts the app
 * at SplashActivity. A null or finishing activity yields ERROR with no side effects.
 */
package com.zalmevex.agilelabs.obtevio.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils

/**
 * This class used for handling response of any service call
 */
class BaseResponseHandler {

    /**
     * Holds the dialog most recently built by showMessageDialog, and dismissDialog acts only on
     * this reference.
     */
    private var dialog: Dialog? = null

    fun handleStatus(
        activity: Activity?,
        status: ResponseResource.StatusType,
        message: String?
    ): BaseFragment.HTTP_STATUS {

        activity?.let {
            // A finishing activity gets no dialog, and every status, SUCCESS included, is reported
            // as ERROR.
            if (activity.isFinishing) {
                return BaseFragment.HTTP_STATUS.ERROR
            }
            when (status) {
                ResponseResource.StatusType.SUCCESS -> {
                    return BaseFragment.HTTP_STATUS.SUCCESS
                }
                ResponseResource.StatusType.ERROR -> {
                    return BaseFragment.HTTP_STATUS.ERROR
                }

                ResponseResource.StatusType.SPECIAL_ERROR -> {
                    return BaseFragment.HTTP_STATUS.SPECIAL_ERROR
                }

                ResponseResource.StatusType.FORCE_UPDATE -> {

                    // Only a null message falls back to the stock text, so an empty string is
                    // shown as is, unlike the session-expired branch.
                    val msg = if (message != null) message else activity.getString(R.string.force_update_message)
                    RetailerUtils.showForceUpdateDialog(activity, msg)
                    return BaseFragment.HTTP_STATUS.SPECIAL_HTTP_CODES
                }

                ResponseResource.StatusType.SESSION_EXPIRED -> {

                    // The cast requires the application to be a BaseApp and throws
                    // ClassCastException otherwise.
                    val prefEditor =
                        (activity.applicationContext as BaseApp).getPreferences().edit()
                    // Marks the user as logged out and blanks the stored identifier; apply writes
                    // in the background while the dialog is built.
                    prefEditor.putBoolean("isLoginEnabled", false)
                    prefEditor.putString("userIdentifier", "")
                    prefEditor.apply()

                    // Both null and empty messages fall back to the stock session text.
                    val msg = if (message.isNullOrEmpty()) activity.resources.getString(R.string.session_expire_message) else message
                    // Shows only the left OK button and hides the extra button row.
                    showMessageDialog(
                        activity,
                        msg,
                        activity.resources.getString(R.string.okay_text),
                        "",
                        false,
                        R.color.colorBlack,
                        R.color.colorAsh,
                        View.OnClickListener {
                            dismissDialog()
                            val intent = Intent(activity, SplashActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK wipes the current back stack, so
                            // Back cannot return to screens of the expired session.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        },
                        false
                    )

                    return BaseFragment.HTTP_STATUS.SPECIAL_HTTP_CODES
                }

                else -> throw IllegalStateException("Unexpected value: $status")
            }
        }
        // Reached only when activity is null.
        return (BaseFragment.HTTP_STATUS.ERROR)
    }


    /**
     * Each view lookup is null-tolerant, so a missing view leaves that part unset instead of
     * failing.
     */
    private fun showMessageDialog(
        context: Context?,
        message: String?,
        leftBtnText: String?,
        rightBtnText: String?,
        isRightVisible: Boolean,
        textColor: Int,
        backgroundColor: Int,
        onClickListener: View.OnClickListener?,
        isAddAdharMini: Boolean
    ) {

        if (context == null) {
            return
        }
        // A context that is not an Activity throws ClassCastException here.
        val activity = context as Activity
        if (activity.isFinishing) return

        // A fresh Dialog replaces the field on every call, so earlier dialogs are no longer
        // reachable through dismissDialog.
        dialog = Dialog(context)
        dialog?.let {
            if (dialog!!.isShowing) {
                return
            }
            try {
                // If the title bar cannot be removed, the error is ignored and the default window
                // is kept.
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {

            }
            it.setContentView(R.layout.dialog_message)
            val mainLayout: ScrollView? = it.findViewById(R.id.main_layout) as ScrollView?
            val txtMsg = it.findViewById(R.id.txt_msg) as TextView?
            val linearLayout = it.findViewById(R.id.ll_btn_layout) as TextView?
            val btnLeft = it.findViewById(R.id.btn_left) as Button?
            val btnRight = it.findViewById(R.id.btn_right) as Button?
            txtMsg?.setTextColor(RetailerUtils.getInstance().getColorCompat(context, textColor))
            mainLayout?.setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, backgroundColor))
            linearLayout?.setVisibility(View.GONE)
            linearLayout?.setTextColor(RetailerUtils.getInstance().getColorCompat(context, textColor))
            txtMsg?.setText(message)
            btnLeft?.setText(leftBtnText)
            if (isRightVisible) {
                btnRight?.setText(rightBtnText)
                btnRight?.setVisibility(View.VISIBLE)
            } else {
                btnRight?.setVisibility(View.GONE)
            }
            // This sets the final visibility of ll_btn_layout, overriding the GONE set earlier.
            if (isAddAdharMini) {
                dialog?.findViewById<View>(R.id.ll_btn_layout)?.visibility = View.VISIBLE
            } else {
                dialog?.findViewById<View>(R.id.ll_btn_layout)?.visibility = View.GONE
            }
            // Both buttons share one listener, so either tap runs the same action.
            btnLeft?.setOnClickListener(onClickListener)
            btnRight?.setOnClickListener(onClickListener)
            if (!activity.isFinishing) {
                dialog?.show()
            }
        }

    }

    /**
     * Does nothing if no dialog has been built yet.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }
}
