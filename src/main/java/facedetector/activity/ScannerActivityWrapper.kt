/*
 * Launches ScannerActivity with the caller's options and passes its result to
 * ScannerSdk.scanFaceListener. onCreate forwards the five option extras and starts the scanner for
 * a result. onActivityResult turns the returned intent into an encoded image string through
 * readImagePath, then finishes in every case.
 */
package facedetector.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import facedetector.ScannerSdk
import facedetector.utils.FileUtils

class ScannerActivityWrapper : AppCompatActivity() {

    private val REQUEST_CODE = 767

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, ScannerActivity::class.java).apply {
            putExtra("isAutomate", getIntent().getBooleanExtra("isAutomate", false))
            putExtra("isBoundaryRequired", getIntent().getBooleanExtra("isBoundaryRequired", true))
            putExtra("isFileFormatRequired", getIntent().getBooleanExtra("isFileFormatRequired", false))
            putExtra("hintMsg", getIntent().getStringExtra("hintMsg"))
            putExtra("eye_problem", getIntent().getBooleanExtra("eye_problem", false))
        }
        // A recreated instance does not launch the scanner a second time.
        if (savedInstanceState == null) startActivityForResult(intent, REQUEST_CODE)
    }

    private fun readImagePath(intent: Intent): String? {
        // The flag echoed back by ScannerActivity selects between a private file name and an
        // inline encoded string.
        val consume = intent.getBooleanExtra("isFileFormatRequired", false)
        return if (consume) {
            try {
                // Any failure to open or decode the file yields null, which is still passed to
                // onSuccess.
                val bitmap = BitmapFactory.decodeStream(openFileInput(intent.getStringExtra("fileImage")))
                FileUtils.encodeImage(bitmap)
            } catch (e: Exception) {
                null
            }
        } else {
            intent.getStringExtra("SubscriberImage")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val listener = ScannerSdk.scanFaceListener
            if (listener != null) {
                // A missing listener drops the result, but the wrapper still finishes.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    listener.onSuccess(readImagePath(data))
                } else {
                    listener.onCancel()
                }
            }
        }
        finish()
    }
}
