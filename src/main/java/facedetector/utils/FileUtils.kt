package facedetector.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import java.io.ByteArrayOutputStream

/**
 * Logging, sizes, image files and dialogs of the face scanner.
 */
object FileUtils {
    private const val TAG = "FaceScanner"
    private const val FACE_IMAGE_FILE = "face_image.jpg"

    /** Padding around a cropped face, in dp, for a frame of the reference size below. */
    private const val FACE_PADDING_DP = 20f
    private const val REFERENCE_WIDTH = 480f
    private const val REFERENCE_HEIGHT = 640f

    /**
     * A detected face with the picture it was found in.
     */
    class FaceData(val bitmap: Bitmap, val face: FirebaseVisionFace)

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    /** The horizontal crop padding in dp for an image of this width. */
    fun scaledWidth(width: Int): Float = FACE_PADDING_DP * width / REFERENCE_WIDTH

    /** The vertical crop padding in dp for an image of this height. */
    fun scaledHeight(height: Int): Float = FACE_PADDING_DP * height / REFERENCE_HEIGHT

    /**
     * The image shipped in the app's assets under this name, Base64-encoded (the automation run's
     * stand-in for a camera capture); null when it cannot be read.
     */
    fun saveImage(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).use { encodeImage(BitmapFactory.decodeStream(it)) }
        } catch (e: Exception) {
            logError("error reading $fileName: $e")
            null
        }
    }

    /**
     * Saves the face as a JPEG in the app's private files; returns the file name for
     * openFileInput, or null when it could not be written.
     */
    fun saveFaceImage(context: Context, bitmap: Bitmap): String? {
        return try {
            context.openFileOutput(FACE_IMAGE_FILE, Context.MODE_PRIVATE).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            FACE_IMAGE_FILE
        } catch (e: Exception) {
            logError("error saving face image: $e")
            null
        }
    }

    /** The bitmap as a Base64-encoded JPEG; null for no bitmap. */
    fun encodeImage(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Shows the message with "Retry" (runs onRetry) and "Cancel" (runs onCancel).
     */
    fun showAlert(message: String, activity: Activity, onRetry: () -> Unit, onCancel: () -> Unit) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Retry") { dialog, _ ->
                dialog.dismiss()
                onRetry()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                onCancel()
            }
            .show()
    }
}
