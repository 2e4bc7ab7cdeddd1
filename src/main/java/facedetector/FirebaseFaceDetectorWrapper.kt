/*
 * Wraps a lazily created ML Kit face detector and adapts its Task result to plain success and
 * error callbacks. The detector is configured for all landmarks, a minimum face size of 0.3 and
 * face tracking. Options and detector are built on the first processImage call and then reused for
 * every later image.
 */
package facedetector

import android.util.Log
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions

internal class FirebaseFaceDetectorWrapper {
    private val faceDetectorOptions by lazy {
        FirebaseVisionFaceDetectorOptions.Builder()
            .setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS)
            .setMinFaceSize(0.3F)
            .enableTracking()
            .build()
    }

    private val faceDetector by lazy {
        FirebaseVision.getInstance().getVisionFaceDetector(faceDetectorOptions)
    }

    fun processImage(
        image: FirebaseVisionImage,
        onSuccess: (MutableList<FirebaseVisionFace>) -> Unit,
        onError: (e: Exception) -> Unit
    ) {
        // Returns at once; the callbacks run later from the Task's success or failure listener.
        faceDetector.detectInImage(image)
            .addOnSuccessListener { faces: MutableList<FirebaseVisionFace> ->
                onSuccess(faces)
            }
            .addOnFailureListener { e: Exception ->
                onError(e)
                // onError runs before the failure is logged, so the log line comes after any work
                // the caller does in it.
                Log.e(TAG, "Error processing images: $e")
            }
    }

    companion object {
        private val TAG = FirebaseFaceDetectorWrapper::class.java.simpleName
    }
}
