/*
 * Feeds camera frames to the ML Kit face detector and turns the results into a blink check on a
 * single face. processFrame hands each frame to detectFacesIn, whose asynchronous callback locks
 * this instance and reports onFrameProcessed. It then either runs the position, angle and size
 * checks in processFaces (automate true) or goes straight to blink tracking for a lone face.
 * updateBlinkState alone advances blinkState; on a completed blink it sets blinkOccurred, which
 * makes detectFacesIn drop every later frame. Both preview ratios stay 1.0 until setPreviewRatio
 * supplies the scale used by the bounds checks.
 */
package facedetector

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import facedetector.models.Frame
import facedetector.utils.CaptureLayerView
import facedetector.utils.FileUtils

internal class FaceDetector(
    private val context: Context,
    private val circleView: CaptureLayerView,
    private val onSuccess: (Boolean) -> Unit,
    val onFrameProcessed : (Boolean) -> Unit
) {
    /**
     * Multipliers applied to the overlay's square rect coordinates before they are compared with
     * face bounding boxes.
     */
    private var previewRatioWidth: Double = 1.0
    private var previewRatioHeight: Double = 1.0


    /**
     * Blink stages: NORMAL waits for open eyes, GOOD waits for both eyes closed, and BLINKED waits
     * for both eyes open again.
     */
    private val BLINK_STATE_NORMAL = 0
    private val BLINK_STATE_GOOD = 1
    private val BLINK_STATE_BLINKED = 2

    private var blinkState = BLINK_STATE_NORMAL
    /**
     * Set once a full blink is seen; while it is true, detectFacesIn ignores every incoming frame.
     */
    var blinkOccurred = false
    private val faceDetector = FirebaseFaceDetectorWrapper()
    /**
     * Chooses between the full framing checks in processFaces and the bare single-face blink path.
     */
    var automate = true

    companion object

    private fun convertFrameToImage(frame: Frame): FirebaseVisionImage {
        // Callers check frame.data for null before calling this, so the assertion here does not
        // fire on their paths.
        val data = frame.data!!
        return FirebaseVisionImage.fromByteArray(data, buildImageMetadata(frame))
    }

    private fun detectFacesIn(frame: Frame) {
        if (blinkOccurred || frame.data == null) return

        val image = convertFrameToImage(frame)
        // Results arrive asynchronously, and the lock on this instance keeps overlapping callbacks
        // from interleaving blink-state updates. onFrameProcessed(true) fires for every successful
        // detection, even one with no usable face.
        faceDetector.processImage(image, onSuccess = { list ->
            synchronized(this) {

                onFrameProcessed(true)

                if (automate) {
                    processFaces(list)
                } else {
                    // Manual mode skips the bounds, angle and size checks and never clears the
                    // highlight, so the highlight stays on once one face has appeared.
                    if (list.size == 1) {
                        circleView.setBorderHighlighted(true)
                        updateBlinkState(list[0])
                    }
                }
            }

        }, onError = {
            onFrameProcessed(false)
            FileUtils.log("error detecting face,error: ${it.message}")
        })
    }

    private fun buildImageMetadata(frame: Frame): FirebaseVisionImageMetadata {
        return FirebaseVisionImageMetadata.Builder()
            .setWidth(frame.size.width)
            .setHeight(frame.size.height)
            .setFormat(frame.format)
            .setRotation(frame.rotation / 90)
            .build()
    }

    // Tracks the eyes going open -> closed -> open to detect a blink
    private fun updateBlinkState(face: FirebaseVisionFace) {
        val left = face.leftEyeOpenProbability
        val right = face.rightEyeOpenProbability

        // If either probability is uncomputed, the frame leaves the blink state unchanged.
        if (left == FirebaseVisionFace.UNCOMPUTED_PROBABILITY || right == FirebaseVisionFace.UNCOMPUTED_PROBABILITY) {
            return
        }

        when {
            blinkState == BLINK_STATE_NORMAL -> {
                if (left > 0.85f && right > 0.85f) {
                    blinkState = BLINK_STATE_GOOD
                }
            }
            // Both eyes must read below 0.15 in the same frame; e.g. left 0.1 with right 0.5 stays
            // GOOD. The two branches differ only in which eye is tested first.
            blinkState == BLINK_STATE_GOOD -> {
                blinkState = when {
                    left < .15f -> {
                        when {
                            right < .15f -> BLINK_STATE_BLINKED
                            else -> blinkState
                        }
                    }
                    right < .15f -> {
                        when {
                            left < .15f -> BLINK_STATE_BLINKED
                            else -> blinkState
                        }
                    }
                    else -> blinkState
                }
            }

            // Reopening both eyes above 0.85 completes the blink. The state resets to NORMAL, but
            // blinkOccurred now blocks further frames.
            blinkState == BLINK_STATE_BLINKED -> {
                if (left > 0.85f && right > 0.85f) {
                    FileUtils.log("BlinkTracker blink occurred!")
                    blinkState = BLINK_STATE_NORMAL
                    blinkOccurred = true
                    onSuccess(true)
                }
            }
        }
    }

    private fun processFaces(faces: MutableList<FirebaseVisionFace>) {
        // The highlight is cleared first, so it stays on only while a frame passes every check
        // below; zero faces or several faces leave it off.
        circleView.setBorderHighlighted(false)
        if (faces.size != 1) {
            return
        }
        val face = faces[0]
        val widthSquare = circleView.getSquareRect().right - circleView.getSquareRect().left
        val heightSquare =
            (circleView.getSquareRect().bottom) * previewRatioHeight - (circleView.getSquareRect().top) * previewRatioHeight
        val heightFace = face.boundingBox.bottom - face.boundingBox.top

        FileUtils.log("width_height_circle, ${widthSquare},${heightSquare}")
        FileUtils.log("width_height_left, ${face.boundingBox.left},${(circleView.getSquareRect().left) * previewRatioWidth}")
        FileUtils.log("width_height_right, ${face.boundingBox.right},${(circleView.getSquareRect().right) * previewRatioWidth}")
        FileUtils.log("width_height_top, ${face.boundingBox.top},${(circleView.getSquareRect().top) * previewRatioHeight}")
        FileUtils.log("width_height_bottom, ${face.boundingBox.bottom},${(circleView.getSquareRect().bottom) * previewRatioHeight}")

        // Each side of the face box must lie within the scaled square. For example, a square left
        // of 50 with a width ratio of 2.0 rejects any face whose left edge is under 100.
        if (face.boundingBox.left < (circleView.getSquareRect().left) * previewRatioWidth) {
            return
        }
        if (face.boundingBox.top < (circleView.getSquareRect().top) * previewRatioHeight) {
            return
        }
        if (face.boundingBox.right > (circleView.getSquareRect().right) * previewRatioWidth) {
            return
        }
        if (face.boundingBox.bottom > (circleView.getSquareRect().bottom) * previewRatioHeight) {
            return
        }

        // Accept only faces whose head rotation is within -20..20 degrees
        val rotX = face.headEulerAngleY
        val rotY = face.headEulerAngleZ

        if (!((rotX > -20 && rotX < 20) && (rotY > -20 && rotY < 20))) {
            return
        }

        // Face height must be 20% to 80% of the scaled square height. A square from top 100 to
        // bottom 600 at ratio 1.0 gives 500, so faces 100 to 400 pixels tall pass.
        if (heightFace < 0.2f * heightSquare) {
            return
        }
        if (heightFace > 0.8f * heightSquare) {
            return
        }

        circleView.setBorderHighlighted(true)

        updateBlinkState(face)


    }

    //Detect faces only once in image, use this method to detect faces only once
    fun detectFacesInImage(
        frame: Frame?,
        onSuccess: (MutableList<FirebaseVisionFace>, Bitmap) -> Unit,
        onError: (String) -> Unit,
    ) {
        // This path is separate from the blink flow: it takes no lock and has no blinkOccurred
        // check. A null frame or null frame data returns without calling either callback.
        if (frame == null || frame.data == null) return
        val image = convertFrameToImage(frame)
        // Detection runs on image1, while the bitmap handed to onSuccess comes from image; both
        // are built from the same frame data.
        val image1 = convertFrameToImage(frame)
        faceDetector.processImage(image1, onSuccess = { list ->
            val ovelayImage = image.bitmapForDebugging
            onSuccess(list, ovelayImage)
        }, onError = {
            FileUtils.log("error detecting face in image,error: ${it.message}")
            onError("Error processing image. Please try again")
        })
    }

    fun processFrame(frame: Frame) {
        detectFacesIn(frame)
    }

    /**
     * Both values must exceed 0.1 or the call is ignored entirely; e.g. (0.05, 2.0) keeps the
     * previous pair.
     */
    fun setPreviewRatio(width: Double, height: Double) {
        if (width > 0.1 && height > 0.1) {
            previewRatioWidth = width
            previewRatioHeight = height
            Log.d("preview_ratio", "$width,$height")
        }

    }
}
