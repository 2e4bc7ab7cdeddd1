/*
 * Launches the face scanner. Each start variant stores the caller's listener in a static companion
 * field, then opens ScannerActivityWrapper with the flags passed as intent extras. A later call
 * replaces the stored listener, so only the most recent caller's listener is kept. The hint
 * variants also add hintMsg and eye_problem extras.
 */
package facedetector

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import facedetector.activity.ScannerActivityWrapper

class ScannerSdk {

    companion object {
        /**
         * Held statically and overwritten by every start call; it stays set after the launch until
         * something else assigns it.
         */
        @JvmStatic
        var scanFaceListener: ScanFaceListener? = null

        /**
         * Sends only the three boolean flags, so the hintMsg and eye_problem extras are absent
         * from this intent.
         */
        @JvmStatic
        fun start(
            activity: FragmentActivity,
            isAutomate: Boolean,
            isBoundaryRequired: Boolean,
            isFileFormatRequired: Boolean,
            scanFaceListener: ScanFaceListener
        ) {
            Companion.scanFaceListener = scanFaceListener
            val intent = Intent(activity, ScannerActivityWrapper::class.java)
            intent.putExtra("isAutomate", isAutomate)
            intent.putExtra("isBoundaryRequired", isBoundaryRequired)
            intent.putExtra("isFileFormatRequired", isFileFormatRequired)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithHint(
            activity: FragmentActivity,
            isAutomate: Boolean,
            isBoundaryRequired: Boolean,
            isFileFormatRequired: Boolean,
            scanFaceListener: ScanFaceListener,
            hintMsg : String,
            eyeProblem : Boolean
        ) {
            Companion.scanFaceListener = scanFaceListener
            val intent = Intent(activity, ScannerActivityWrapper::class.java)
            intent.putExtra("isAutomate", isAutomate)
            intent.putExtra("isBoundaryRequired", isBoundaryRequired)
            intent.putExtra("isFileFormatRequired", isFileFormatRequired)
            intent.putExtra("hintMsg", hintMsg)
            intent.putExtra("eye_problem", eyeProblem)
            activity.startActivity(intent)
        }


        /**
         * Puts the same extras as startWithHint; only the positions of hintMsg and
         * scanFaceListener in the parameter list are swapped.
         */
        @JvmStatic
        fun startWithHintFirst(
            activity: FragmentActivity,
            isAutomate: Boolean,
            isBoundaryRequired: Boolean,
            isFileFormatRequired: Boolean,
            hintMsg : String,
            scanFaceListener: ScanFaceListener,
            eyeProblem : Boolean
        ) {
            Companion.scanFaceListener = scanFaceListener
            val intent = Intent(activity, ScannerActivityWrapper::class.java)
            intent.putExtra("isAutomate", isAutomate)
            intent.putExtra("isBoundaryRequired", isBoundaryRequired)
            intent.putExtra("isFileFormatRequired", isFileFormatRequired)
            intent.putExtra("hintMsg", hintMsg)
            intent.putExtra("eye_problem", eyeProblem)
            activity.startActivity(intent)
        }
    }


    /**
     * Callback contract for the scan: onSuccess carries a nullable string result, and onCancel
     * takes no arguments.
     */
    interface ScanFaceListener {
        fun onSuccess(result: String?)
        fun onCancel()
    }
}
