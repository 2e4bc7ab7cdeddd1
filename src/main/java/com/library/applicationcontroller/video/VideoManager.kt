/*
 * Wraps camera video capture, a duration check, compression, upload and server-side soft delete
 * for a host screen. It reports outcomes through an optional VideoCallback and, for some steps, an
 * optional status TextView and button. The current file passes from createCaptureIntent to
 * handleRecordResult, which may swap it for the compressed copy, and then to uploadVideo. Network
 * calls run in main-dispatcher coroutines through a presentation-layer manager that is built
 * lazily. Until setCallback is called, events go nowhere.
 */
package com.library.applicationcontroller.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.library.applicationcontroller.R
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteResult
import com.library.applicationcontroller.video.domain.model.VideoUploadResult
import com.library.applicationcontroller.video.presentation.VideoManager as VideoPresentationManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * VideoManager is a helper class for handling video recording and upload functionality.
 * It simplifies video handling in the host app by providing an easy-to-use interface.
 */
class VideoManager(
    private val context: Context,
    private val statusView: TextView?,
    private val actionButton: Button?
) {
    /**
     * Upload and delete events are delivered from coroutines on Dispatchers.Main; which thread
     * delivers compression events depends on VideoUtils.
     */
    interface VideoCallback {
        fun onVideoRecorded(uri: Uri, file: File)
        fun onVideoPermissionRequired()
        fun onVideoError(message: String)
        fun onCompressionStarted()
        fun onCompressionComplete(uri: Uri, file: File, size: Long)
        fun onVideoUploadSuccess()
        fun onVideoUploadFailed(message: String)
        fun onVideoDeleteSuccess()
        fun onVideoDeleteFailed(message: String)
    }

    /**
     * Holds the file that uploadVideo sends. It is set by createCaptureIntent, replaced by the
     * compressed file after a successful compression, and cleared by reset.
     */
    private var file: File? = null

    /**
     * Returns the current video file
     * @return File object of the recorded video or null if none
     */
    fun getFile(): File? = file
    /**
     * Built on first use, inside a coroutine from uploadVideo or softDeleteVideo, so constructing
     * this class builds nothing.
     */
    private val presentationManager: VideoPresentationManager by lazy {
        VideoManagerFactory.create(context)
    }
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and Dispatchers.Main
     * lets callbacks touch views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var compressionStarted = false
    private var callback: VideoCallback? = null

    /**
     * Sets the callback for video events
     */
    fun setCallback(callback: VideoCallback) {
        this.callback = callback
    }

    /**
     * Creates an intent for video recording with default file preparation
     */
    fun createCaptureIntent(): Intent? {
        // The file is stored before the intent is built, so if building the intent throws, file
        // still points at the new file. On any failure this returns null after showing a red
        // status, so callers must check for null.
        return try {
            val videoFile = VideoUtils.createVideoFile(context)
            file = videoFile
            VideoUtils.createVideoCaptureIntent(context, videoFile)
        } catch (e: Exception) {
            showStatus(false, context.getString(R.string.j, e.message))
            null
        }
    }

    /**
     * Handles the activity result for video recording
     */
    fun handleRecordResult(resultCode: Int) {
        // RESULT_OK with no prepared file does nothing, just like RESULT_CANCELED.
        when (resultCode) {
            Activity.RESULT_OK -> {
                file?.let {
                    val videoUri = Uri.fromFile(it)


                    // Video duration is valid, proceed with compression
                    if (VideoUtils.isValidVideoDuration(context, videoUri)) {
                        // Show compression message
                        compressionStarted = true
                        val compressingMessage = context.getString(R.string.L)
                        showStatus(true, compressingMessage)
                        callback?.onCompressionStarted()


                        // On success the field is replaced with the compressed file, so
                        // uploadVideo sends that copy. A false success flag or onCompressionFailed
                        // is reported only to the callback, and the status view keeps the
                        // compressing message.
                        VideoUtils.compressVideoIfNeeded(
                            videoUri, it, context, object : VideoUtils.VideoCompressionCallback {
                                override fun onCompressionComplete(success: Boolean, uri: Uri, file: File, size: Long) {
                                    if (success) {
                                        this@VideoManager.file = file

                                        callback?.onCompressionComplete(uri, file, size)
                                    } else {
                                        callback?.onVideoError(context.getString(R.string.k))
                                    }
                                }

                                override fun onCompressionFailed(message: String) {
                                    callback?.onVideoError(message)
                                }
                            }
                        )
                    } else {
                        // Video duration is invalid, show error
                        val message = context.getString(R.string.w)
                        // The same text goes to the status view and to the callback.
                        showStatus(false, message)
                        callback?.onVideoError(message)
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                // Nothing to report when recording was cancelled
            }

            else -> {
                // Any other result code shows one string resource in the status view but sends a
                // different one to the callback.
                val message = context.getString(R.string.M)
                showStatus(false, message)
                callback?.onVideoError(context.getString(R.string.z))
            }
        }
    }

    /**
     * Uploads a recorded video to the API
     */
    fun uploadVideo(
        interactionId: String,
        latitude: String?,
        longitude: String?,
        accessToken: String,
        videoType: String? = "eye_disability_pwd_video",
        lob: String?,
        document: String?,
        app: String?,
        journey: String?,
        isPid: String?
    ) {
        // The file is copied to a local so that a later reset cannot change what this coroutine
        // uploads. With no file, the failure callback fires at once and nothing is launched.
        val videoFile = file
        if (videoFile == null) {
            callback?.onVideoUploadFailed(context.getString(R.string.o))
            return
        }

        scope.launch {
            try {
                // app, document and isPid are passed on as source, documentType and retry.
                val result = presentationManager.uploadVideo(
                    file = videoFile,
                    interactionId = interactionId,
                    latitude = latitude,
                    longitude = longitude,
                    lob = lob,
                    videoType = videoType,
                    source = app,
                    documentType = document,
                    journey = journey,
                    retry = isPid,
                    authorizationToken = accessToken
                )

                // A successful call can still report isUploaded as false, which is routed to the
                // failure callback with the server message or a fallback string resource.
                result.onSuccess { uploadResult: VideoUploadResult ->
                    if (uploadResult.isUploaded) {
                        callback?.onVideoUploadSuccess()
                    } else {
                        callback?.onVideoUploadFailed(uploadResult.message ?: context.getString(R.string.J))
                    }
                }
                result.onFailure { error ->
                    callback?.onVideoUploadFailed(error.message ?: context.getString(R.string.J))
                }
            } catch (e: Exception) {
                // Catches exceptions thrown by the call itself rather than returned in the result,
                // and formats the exception message into a string resource.
                callback?.onVideoUploadFailed(context.getString(R.string.I, e.message))
            }
        }
    }



    /**
     * Soft deletes a video on the server
     *
     * @param interactionId Unique identifier for the interaction
     * @param imageType Type of the video
     * @param accessToken Access token for the API call
     */
    fun softDeleteVideo(interactionId: String, imageType: String, accessToken: String) {
        // Needs no recorded file. Results go through the same success, flag and exception paths as
        // uploadVideo.
        scope.launch {
            try {
                val result = presentationManager.softDeleteVideo(interactionId, imageType, accessToken)
                result.onSuccess { deleteResult: VideoSoftDeleteResult ->
                    if (deleteResult.success) {
                        callback?.onVideoDeleteSuccess()
                    } else {
                        callback?.onVideoDeleteFailed(deleteResult.message ?: context.getString(R.string.h))
                    }
                }
                result.onFailure { error ->
                    callback?.onVideoDeleteFailed(error.message ?: context.getString(R.string.h))
                }
            } catch (e: Exception) {
                callback?.onVideoDeleteFailed(context.getString(R.string.g, e.message))
            }
        }
    }

    /**
     * Cancels any ongoing operations
     */
    fun cancel() {
        // Cancels the scope's job itself, so any coroutine launched later by uploadVideo or
        // softDeleteVideo starts already cancelled and never reports back.
        scope.coroutineContext.cancel()
    }

    /**
     * Resets the component to its initial state
     */
    fun reset() {
        // Clearing the file makes a later uploadVideo fail at once until a new capture. The empty
        // message hides the status view.
        compressionStarted = false
        file = null
        showStatus(false, "")
        actionButton?.text = context.getString(R.string.y)
    }

    /**
     * An empty message hides the view whatever the flag says. Success paints the text green and
     * relabels the action button, while failure paints it red and leaves the button unchanged.
     */
    private fun showStatus(success: Boolean, message: String) {
        statusView?.visibility =
            if (message.isNotEmpty()) View.VISIBLE
            else View.GONE
        if (success) {
            statusView?.text = message
            statusView?.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_dark))
            actionButton?.text = context.getString(R.string.K)
        } else {
            statusView?.text = message
            statusView?.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
        }
    }
}
