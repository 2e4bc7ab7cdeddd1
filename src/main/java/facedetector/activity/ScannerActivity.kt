/*
 * Runs a camera screen that captures one face photo and returns it to the caller as an activity
 * result. Camera frames go through frameProcessor into currentFrame and, once per scan, into
 * FaceDetector. When its callback reports true, the camera is closed and full detection runs on
 * that frame. The faces found then pass through handleDetectedFaces, an eye-open check and
 * cropping, and end in returnFileResult or returnImageResult. The flags processing,
 * detectionAttempts and capturePending are shared by these callbacks and cleared by
 * resetScanState, which onResume and the alert's retry path call to start a new scan.
 */
package facedetector.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import capture.face.com.facelibrary.R
import com.zalmevex.agilelabs.report.JacocoReportGenerator
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.frame.FrameProcessor

import facedetector.FaceDetector
import facedetector.models.Frame
import facedetector.models.Size
import facedetector.utils.CaptureLayerView
import facedetector.utils.FileUtils

class ScannerActivity : AppCompatActivity() {

    private var isAutomate = false
    /**
     * Size reported by captureLayerView's preview listener; stays 0 unless that listener fires,
     * and it is only registered outside automate mode.
     */
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * When true, results go back as a saved file name under "fileImage"; otherwise as an encoded
     * string under "SubscriberImage".
     */
    private var fileFormatRequired = false
    private var captureLayerView: CaptureLayerView? = null
    private var cameraView: CameraView? = null
    private var captureButton: ImageView? = null
    private var manualCaptureButton: Button? = null
    /**
     * When true, the manual capture button is shown and its path accepts any number of faces
     * without the eye check.
     */
    private var eyeProblem: Boolean? = false
    private var boundaryRequired = true
    /**
     * Latest camera frame; it stops being replaced once processing is true, so detection works on
     * a fixed image.
     */
    private var currentFrame: Frame? = null
    private var processing = false
    /**
     * Caps frameProcessor at one processFrame call per scan; resetScanState sets it back to 0.
     */
    private var detectionAttempts = 0
    /**
     * Marks a manual capture in progress; handleDetectedFaces clears it and takes the lenient
     * path.
     */
    private var capturePending = false

    /**
     * Built on first use, which is onCreate's boundary check or the first frame; both come after
     * captureLayerView is bound, so the !! holds there. The first callback runs full detection on
     * currentFrame when it gets true, after closing the camera. The second ignores its argument
     * and resubmits the latest frame to processFrame.
     */
    private val faceDetectorLazy = lazy {
        FaceDetector(
            this, captureLayerView!!,
            { success ->
                if (success) {
                    processing = true
                    releaseCamera()
                    // Every shown call to processFrame passes currentFrame, so it has been
                    // assigned before this callback can fire.
                    val frame = currentFrame!!
                    Log.d("image_dimenss", "${frame.size.width},${frame.size.height}")
                    faceDetector.detectFacesInImage(frame,
                        { faces, bitmap -> handleDetectedFaces(faces, bitmap) },
                        { showAlert(it) }
                    )
                }
            },
            { _ -> currentFrame?.let { faceDetector.processFrame(it) } }
        )
    }

    private val faceDetector: FaceDetector by faceDetectorLazy

    private val frameProcessor = FrameProcessor { frame ->
        // Rescale the overlay when the camera frame size changes
        if (frameWidth != frame.size.height && frameHeight != frame.size.width) {
            frameWidth = frame.size.height
            frameHeight = frame.size.width
            updatePreviewScale()
        }
        // Once a capture has started, the frame being analysed is left in place.
        if (!processing) {
            currentFrame = Frame(
                frame.getData(), frame.rotationToUser,
                Size(frame.size.width, frame.size.height),
                frame.format,
                cameraView?.facing == Facing.BACK
            )
            // Only the first frame after a reset goes straight to the detector; later submissions
            // come through the detector's second callback.
            if (detectionAttempts < 1) {
                detectionAttempts++
                faceDetector.processFrame(currentFrame!!)
            }
        }
    }

    /**
     * Swapped camera frame size set by frameProcessor; 0 until the first frame, which makes
     * updatePreviewScale skip its work.
     */
    private var frameWidth = 0
    private var frameHeight = 0

    /**
     * A cancelled result makes ScannerActivityWrapper call onCancel on the listener.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        captureLayerView = findViewById(R.id.capture_layer_view)
        cameraView = findViewById(R.id.camera_view)
        captureButton = findViewById(R.id.capture_button)
        manualCaptureButton = findViewById(R.id.manual_capture_button)

        isAutomate = intent.getBooleanExtra("isAutomate", false)
        eyeProblem = intent.getBooleanExtra("eye_problem", false)
        fileFormatRequired = intent.getBooleanExtra("isFileFormatRequired", false)

        // The detector's automate flag is overridden only when this extra exists;
        // ScannerActivityWrapper always sends it, defaulting to true.
        if (intent.hasExtra("isBoundaryRequired")) {
            boundaryRequired = intent.getBooleanExtra("isBoundaryRequired", true)
            faceDetector.automate = boundaryRequired
        }

        if (eyeProblem == true) {
            manualCaptureButton?.visibility = View.VISIBLE
        } else {
            manualCaptureButton?.visibility = View.GONE
        }

        setupCamera()
        readHintMessage(intent)

        // Automate mode still runs the camera, but the delayed result finishes the activity after
        // one second whatever detection does.
        if (isAutomate) {
            try {
                scheduleDelayedResult()
            } catch (ignored: Exception) {}
        } else {
            // Each preview size change recomputes the frame-to-preview ratios.
            captureLayerView?.setPreviewChangeListener { width, height ->
                previewWidth = width
                previewHeight = height
                updatePreviewScale()
            }
        }
    }

    private fun readHintMessage(intent: Intent) {
        if (intent.hasExtra("hintMsg")) {
            intent.getStringExtra("hintMsg")
        }
    }

    /**
     * The ratios are computed when the posted block runs on the main thread, so they use the
     * latest sizes at that moment. For example, frameWidth 720 and frameHeight 1280 against a
     * 1080x1920 preview give about 0.667 for both.
     */
    private fun updatePreviewScale() {
        synchronized(this) {
            Handler(Looper.getMainLooper()).post {
                if (frameWidth > 0) {
                    val wR = frameWidth.toDouble() / previewWidth.toDouble()
                    val hR = frameHeight.toDouble() / previewHeight.toDouble()
                    faceDetector.setPreviewRatio(wR, hR)
                }
            }
        }
    }

    private fun setupCamera() {
        cameraView?.setAudio(Audio.OFF)
        cameraView?.setMode(Mode.PICTURE)

        // Only camera snapshot is started here; nothing shown handles the picture it takes.
        captureButton?.setOnClickListener { cameraView?.takePictureSnapshot() }
        manualCaptureButton?.setOnClickListener {
            if (eyeProblem == true) {
                // Manual capture skips the eye-open validation
                capturePending = true
                processing = true
                releaseCamera()
                val frame = currentFrame
                if (frame != null) {
                    Log.d("manual_capture", "Button pressed, processing current frame")
                    faceDetector.detectFacesInImage(frame,
                        { faces, bitmap -> handleDetectedFaces(faces, bitmap) },
                        { showAlert(it) }
                    )
                } else {
                    showAlert("Unable to capture image. Please try again.")
                    // The flags are cleared here because no detection callback will run to clear
                    // them.
                    capturePending = false
                    resetScanState()
                }
            }
        }
    }

    /**
     * Starts a new scan: allows one more direct processFrame call, unfreezes currentFrame, clears
     * the detector's blink flag and re-attaches the frame processor.
     */
    private fun resetScanState() {
        detectionAttempts = 0
        processing = false
        faceDetector.blinkOccurred = false
        cameraView?.addFrameProcessor(frameProcessor)
    }

    /**
     * Returns whatever FileUtils.saveImage produces under "SubscriberImage" one second after
     * onCreate, then finishes.
     */
    private fun scheduleDelayedResult() {
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent()
            intent.putExtra("SubscriberImage", FileUtils.saveImage(this, "image.jpg"))
            setResult(Activity.RESULT_OK, intent)
            finish()
            System.gc()
        }, 1000L)
    }

    /**
     * A manual capture accepts any result: it crops the first face if there is one, or else
     * returns the whole bitmap. A normal scan requires exactly one face; zero or two or more faces
     * show a retry alert.
     */
    private fun handleDetectedFaces(faces: List<FirebaseVisionFace>, bitmap: Bitmap) {
        if (capturePending) {
            capturePending = false
            if (faces.isNotEmpty()) cropAndSendFace(faces, bitmap)
            else captureWithoutValidation(bitmap)
        } else if (faces.size != 1) {
            showAlert(
                if (faces.isEmpty()) "No Face Found. Please try again"
                else "More than one face found. Please try again"
            )
        } else {
            validateEyesAndCrop(faces, bitmap)
        }
    }

    private fun validateEyesAndCrop(faces: List<FirebaseVisionFace>, bitmap: Bitmap) {
        if (capturePending) {
            cropAndSendFace(faces, bitmap)
        } else {
            // Both eyes must reach 0.6. For example, left 0.9 with right 0.55 shows the
            // closed-eyes alert.
            val leftEyeOpen = faces[0].leftEyeOpenProbability
            val rightEyeOpen = faces[0].rightEyeOpenProbability
            if (leftEyeOpen < 0.6f || rightEyeOpen < 0.6f) showAlert("Your eyes are closed. Please try again")
            else cropAndSendFace(faces, bitmap)
        }
    }

    private fun cropAndSendFace(faces: List<FirebaseVisionFace>, bitmap: Bitmap) {
        try {
            val paddingX = FileUtils.dpToPx(FileUtils.scaledWidth(bitmap.width), this)
            val paddingY = FileUtils.dpToPx(FileUtils.scaledHeight(bitmap.height), this)
            if (faces.isNotEmpty()) {
                val face = faces[0]
                // Expand the face bounds by the padding on every side
                val cropX = face.boundingBox.left - paddingX
                val cropY = face.boundingBox.top - paddingY
                val cropW = face.boundingBox.width() + 2 * paddingX
                val cropH = face.boundingBox.height() + 2 * paddingY
                // Only the left edge and the width are tested here; any other out-of-range
                // rectangle makes createBitmap throw, which reaches the catch below.
                if (cropX >= 0 && cropW <= bitmap.width) {
                    val cropped = Bitmap.createBitmap(
                        bitmap, cropX.toInt(), cropY.toInt(),
                        cropW.toInt(), cropH.toInt()
                    )
                    sendFaceData(FileUtils.FaceData(cropped, face))
                } else {
                    showAlert(getString(R.string.face_crop_error))
                }
            } else {
                showAlert("No Face Found. Please try again")
            }
        } catch (e: Exception) {
            FileUtils.logError("error creating cropped bitmap : $e")
            showAlert(getString(R.string.face_crop_error))
        }
    }

    private fun sendFaceData(faceData: FileUtils.FaceData?) {
        try {
            if (faceData != null) {
                // The result is chosen and returned on the main thread, after this method has
                // returned.
                Handler(Looper.getMainLooper()).post {
                    if (fileFormatRequired) {
                        val imagePath = FileUtils.saveFaceImage(this, faceData!!.bitmap)
                        returnFileResult(faceData.bitmap, imagePath)
                    } else {
                        returnImageResult(FileUtils.encodeImage(faceData!!.bitmap))
                    }
                }
            } else {
                showAlert(getString(R.string.image_capture_error))
            }
        } catch (e: Exception) {
            FileUtils.logError("error sending bitmap to prepaid fragment: $e")
            showAlert(getString(R.string.image_capture_error))
            e.printStackTrace()
        }
    }

    /**
     * Returns the full, uncropped bitmap; this is used when a manual capture finds no face.
     */
    private fun captureWithoutValidation(bitmap: Bitmap) {
        try {
            if (fileFormatRequired) returnFileResult(bitmap, FileUtils.saveFaceImage(this, bitmap))
            else returnImageResult(FileUtils.encodeImage(bitmap))
        } catch (e: Exception) {
            FileUtils.logError("error processing bitmap without validation: $e")
            showAlert(getString(R.string.image_capture_error))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView?.destroy()
    }

    /**
     * Detaches frame processing and closes the camera before pausing, then calls generateReport.
     */
    override fun onPause() {
        releaseCamera()
        super.onPause()
        JacocoReportGenerator.generateReport()
    }

    /**
     * Reopens the camera, and resetScanState re-attaches the frame processor removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        cameraView?.open()
        resetScanState()
    }

    private fun releaseCamera() {
        cameraView?.removeFrameProcessor(frameProcessor)
        cameraView?.close()
    }

    /**
     * If the file could not be saved (null path), the bitmap is sent back encoded instead, so a
     * result is always returned.
     */
    private fun returnFileResult(bitmap: Bitmap, imagePath: String?) {
        if (imagePath != null) {
            val intent = Intent().apply {
                putExtra("fileImage", imagePath)
                putExtra("isFileFormatRequired", fileFormatRequired)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            returnImageResult(FileUtils.encodeImage(bitmap))
        }
    }

    private fun returnImageResult(encodedImage: String?) {
        val intent = Intent()
        intent.putExtra("SubscriberImage", encodedImage)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The first callback reopens the camera and restarts scanning, showing the manual button again
     * when eyeProblem is set; the second closes the activity without setting a result here.
     */
    fun showAlert(message: String) {
        FileUtils.showAlert(message, this, {
            cameraView?.open()
            resetScanState()
            if (eyeProblem == true) {
                manualCaptureButton?.visibility = View.VISIBLE
            }
        }, { finish() })
    }
}
