/*
 * Supplies two non-cancellable dialogs for the capture flow: one for a missing capture app and one
 * for an app that needs upgrading. The positive button of each opens the store page, retrying with
 * a market: link when the web link has no handler. Both buttons then report to the FaceCapture
 * callback and finish the activity. The missing-app dialog reports code 103 with a fixed message,
 * and the upgrade dialog reports -1 with the message it showed.
 */
package com.garnerex.core.faceauth

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatActivity

import com.zalmevex.apblib.R
import com.garnerex.core.ActivityUtils

abstract class FaceAuthBaseActivity : AppCompatActivity() {
    /**
     * The dialog can't be cancelled; either button reports the failure to the callback and finishes
     * the activity, so the user can't stay on a screen with no capture running.
     */
    fun showAppDownloadDialog() {
        val activity = this@FaceAuthBaseActivity
        // The ContextThemeWrapper applies the dialog theme without changing the activity's own
        // theme.
        AlertDialog.Builder(ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar))
            .setTitle(activity.getString(R.string.dialog_title))
            .setMessage(activity.getString(R.string.facerd_app_not_installed_msg))
            .setPositiveButton(activity.getString(R.string.btn_name_positive)) { dialog, _ ->
                dialog.dismiss()

                val uri = Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd")
                val aadhaarAppIntent = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in a task of its own.
                aadhaarAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

                // The market: link is tried only when starting the web link throws
                // ActivityNotFoundException.
                try { ActivityUtils.startSecureActivity(activity,aadhaarAppIntent) } catch (anfe: ActivityNotFoundException) { ActivityUtils.startSecureActivity(activity,Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.gov.uidai.facerd"))) }
                // The failure is reported even after the store opens, because this activity
                // finishes and the capture can't go on.
                FaceCapture.getInstance().faceDataInterface?.onFaceDataResult(null, 103, activity.getString(R.string.facerd_app_not_installed_msg))
                activity.finish()
            }
            .setNegativeButton(activity.getString(R.string.btn_name_negative)) { dialog, _ ->
                dialog.dismiss()
                FaceCapture.getInstance().faceDataInterface?.onFaceDataResult(null, 103, activity.getString(R.string.facerd_app_not_installed_msg))
                activity.finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Shows message, the errInfo of the parsed response, and passes the same text back with code
     * -1 whichever button is pressed; the store is opened only on the positive button.
     */
    fun showAppUpgradeDialog(message: String) {
        val activity = this@FaceAuthBaseActivity
        AlertDialog.Builder(ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar))
            .setTitle(activity.getString(R.string.dialog_title))
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.btn_name_positive)) { dialog, _ ->
                dialog.dismiss()

                val uri = Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd")
                val aadhaarAppIntent = Intent(Intent.ACTION_VIEW, uri)
                aadhaarAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

                try {
                    ActivityUtils.startSecureActivity(activity,aadhaarAppIntent)
                } catch (anfe: ActivityNotFoundException) {
                    ActivityUtils.startSecureActivity(activity,Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.gov.uidai.facerd")))
                }
                FaceCapture.getInstance().faceDataInterface?.onFaceDataResult(null, -1, message)
                activity.finish()
            }
            .setNegativeButton(activity.getString(R.string.btn_name_negative)) { dialog, _ ->
                dialog.dismiss()
                FaceCapture.getInstance().faceDataInterface?.onFaceDataResult(null, -1, message)
                activity.finish()
            }
            .setCancelable(false)
            .show()
    }
}
