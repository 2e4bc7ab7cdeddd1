/*
 * Records short videos, checks their duration and shrinks files that are too large. Capture flows
 * through createVideoFile, then a capture intent, then handleVideoCaptureResult, which checks the
 * output file. The size step runs compressVideoIfNeededSuspend (or its callback wrapper
 * compressVideoIfNeeded), which returns small files untouched. Larger files go to
 * compressVideoSuspend with a bitrate from pickBitrate, which copies the encoded samples into a
 * new MP4 container. The object holds only constants, and every size it compares is in whole
 * megabytes after integer division.
 */
package com.library.applicationcontroller.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.library.applicationcontroller.camera.VideoCaptureActivity
import com.library.applicationcontroller.video.domain.model.VideoCompressionResult
import java.io.File
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoUtils {

    /**
     * Shared by both capture intents and by isValidVideoDuration, so changing it moves the
     * recording limit and the accepted duration window together.
     */
    const val VIDEO_DURATION_SECONDS = 5
    /**
     * Compared against sizes truncated to whole megabytes, so a 20.9 MB file counts as 20 and
     * passes.
     */
    const val MAX_VIDEO_SIZE_MB = 20
    const val REQUEST_VIDEO_CAPTURE = 1001
    const val REQUEST_CUSTOM_VIDEO_CAPTURE = 1002

    const val DOCUMENT_TYPE = "eye_disability_pwd_video"

    /**
     * Create intent for capturing video with 5-second duration limit
     */
    @Deprecated("")
    fun createStockVideoCaptureIntent(context: Context, outputFile: File): Intent {
        // The FileProvider authority built below must match a provider declared with that
        // authority, or getUriForFile throws.
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            // Set maximum video duration to 5 seconds
            putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_DURATION_SECONDS)

            // Create FileProvider URI
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                outputFile
            )

            // A value of 0 for EXTRA_VIDEO_QUALITY asks the camera app for low quality.
            putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
            // The receiving camera app needs write permission on the content URI to save into
            // outputFile.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // Set output to our prepared file
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }

        return intent
    }

    fun createVideoCaptureIntent(context: Context, outputFile: File): Intent {
        // Uses the same duration limit as the deprecated stock-camera intent.
        return VideoCaptureActivity.createIntent(
            context = context,
            outputFile = outputFile,
            durationSeconds = VIDEO_DURATION_SECONDS
        )
    }

    /**
     * Create output file for video
     */
    fun createVideoFile(context: Context, fileName: String? = null): File {
        // The timestamp only matters when no fileName is given, and it keeps generated names
        // distinct across calls.
        val timestamp = System.currentTimeMillis()
        val videoFileName = fileName ?: "video_$timestamp.mp4"
        // This can return null when external storage is unavailable, and File(null, name) then
        // resolves the name relative to the working directory.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        directory?.mkdirs()
        return File(directory, videoFileName)
    }

    /**
     * Handle video capture result
     */
    fun handleVideoCaptureResult(
        resultCode: Int,
        intent: Intent?,
        outputFile: File,
        onSuccess: (Uri, File) -> Unit,
        onError: (String) -> Unit
    ) {
        // The intent argument is never read, so the result depends only on the result code and the
        // file on disk.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // RESULT_OK alone is not enough: a missing or zero-length file is reported as an
                // error.
                if (outputFile.exists() && outputFile.length() > 0) {
                    val uri = Uri.fromFile(outputFile)
                    onSuccess(uri, outputFile)
                } else {
                    onError("Video file was not created properly")
                }
            }
            else -> {
                onError("Video capture was cancelled or failed")
            }
        }
    }

    /**
     * Check if video is about 5 seconds long
     */
    fun isValidVideoDuration(context: Context, uri: Uri): Boolean {
        val duration = getVideoDuration(context, uri)
        val targetDuration = VIDEO_DURATION_SECONDS * 1000 // Convert to milliseconds
        // With 5 seconds the target is 5000 ms, so durations from 4500 to 5500 inclusive pass, and
        // an unreadable video (duration 0) fails.
        return duration in (targetDuration-500)..(targetDuration+500) // Allow 500ms variance
    }

    /**
     * Get video duration in milliseconds, or 0 if it cannot be read
     */
    fun getVideoDuration(context: Context, uri: Uri): Long {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, uri)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            // Missing or non-numeric duration metadata yields 0, the same as an exception.
            duration?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun compressVideoIfNeeded(
        originalUri: Uri,
        originalFile: File,
        context: Context,
        callback: VideoCompressionCallback
    ) {
        // Each call creates its own scope on the Main dispatcher, so callbacks run on the main
        // thread and nothing cancels the job.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                val result = compressVideoIfNeededSuspend(context, originalUri, originalFile)
                // The !! assumes a successful result always carries a uri and a file.
                if (result.isSuccess) {
                    callback.onCompressionComplete(
                        true,
                        result.uri!!,
                        result.file!!,
                        result.sizeInMB
                    )
                } else {
                    callback.onCompressionFailed(result.error ?: "Compression failed")
                }
            } catch (e: Exception) {
                callback.onCompressionFailed("Error compressing video: ${e.message}")
            }
        }
    }

    // Suspend function for coroutine usage
    suspend fun compressVideoIfNeededSuspend(
        context: Context,
        originalUri: Uri,
        originalFile: File
    ): VideoCompressionResult = withContext(Dispatchers.IO) {

        // Integer division truncates, so 25.7 MB becomes 25.
        val fileSizeInMB = originalFile.length() / (1024 * 1024)

        // Small enough files are returned as is, and no second file is created.
        if (fileSizeInMB <= MAX_VIDEO_SIZE_MB) {
            return@withContext VideoCompressionResult.success(
                originalFile,
                originalUri,
                fileSizeInMB
            )
        }

        // The output goes next to the original with a compressed_ prefix.
        val compressedFile = File(
            originalFile.parent,
            "compressed_${originalFile.name}"
        )

        // For example, a 40 MB file gets 750000 bits per second.
        val bitrate = pickBitrate(originalFile)
        val result = compressVideoSuspend(context, originalUri, compressedFile, bitrate)

        if (result.isSuccess) {
            // The original is deleted only when the new file fits under the limit, so exactly one
            // file survives either way.
            if (result.sizeInMB <= MAX_VIDEO_SIZE_MB) {
                originalFile.delete()
            } else {
                // If the new file is still too large, it is removed and the original is kept for
                // the caller.
                compressedFile.delete()
                return@withContext VideoCompressionResult.failure(
                    "Unable to compress video below ${MAX_VIDEO_SIZE_MB}MB"
                )
            }
        }

        // Failed results from compressVideoSuspend are passed through unchanged.
        result
    }

    @SuppressLint("WrongConstant")
    suspend fun compressVideoSuspend(
        context: Context,
        uri: Uri,
        outputFile: File,
        bitrate: Int = 1_000_000
    ): VideoCompressionResult = withContext(Dispatchers.IO) {

        // Both start as null so the finally block can release whichever one was actually created.
        var extractor: MediaExtractor? = null
        var muxer: MediaMuxer? = null

        try {
            extractor = MediaExtractor()
            extractor.setDataSource(context, uri, null)

            muxer = MediaMuxer(
                outputFile.absolutePath,
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )

            // This maps extractor track indexes to muxer track indexes, and only the first video
            // track and first audio track are kept.
            val trackMap = mutableMapOf<Int, Int>()
            var videoTrackIndex = -1
            var audioTrackIndex = -1

            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                // Tracks without a MIME type are skipped.
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue

                when {
                    mime.startsWith("video/") && videoTrackIndex == -1 -> {
                        // Width and height are copied from the source track, and csd-0 to csd-2
                        // carry codec setup data the muxer writes into the container.
                        val outFormat = MediaFormat.createVideoFormat(
                            mime,
                            format.getInteger(MediaFormat.KEY_WIDTH),
                            format.getInteger(MediaFormat.KEY_HEIGHT)
                        )
                        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
                        for (csdKey in listOf("csd-0", "csd-1", "csd-2")) {
                            if (format.containsKey(csdKey)) {
                                outFormat.setByteBuffer(csdKey, format.getByteBuffer(csdKey))
                            }
                        }
                        if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                            // Rotation is stored as a container orientation hint, which MediaMuxer
                            // accepts only before start().
                            muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
                        }

                        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                            outFormat.setInteger(
                                MediaFormat.KEY_FRAME_RATE,
                                format.getInteger(MediaFormat.KEY_FRAME_RATE)
                            )
                        }
                        if (format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                            outFormat.setInteger(
                                MediaFormat.KEY_I_FRAME_INTERVAL,
                                format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL)
                            )
                        }
                        if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                            outFormat.setInteger(
                                MediaFormat.KEY_COLOR_FORMAT,
                                format.getInteger(MediaFormat.KEY_COLOR_FORMAT)
                            )
                        }

                        videoTrackIndex = muxer.addTrack(outFormat)
                        trackMap[i] = videoTrackIndex
                    }

                    mime.startsWith("audio/") && audioTrackIndex == -1 -> {
                        // The source audio format is reused with its bit rate capped, so 128000
                        // becomes 64000 and 48000 stays.
                        if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                            format.setInteger(
                                MediaFormat.KEY_BIT_RATE,
                                min(format.getInteger(MediaFormat.KEY_BIT_RATE), 64_000)
                            )
                        }
                        audioTrackIndex = muxer.addTrack(format)
                        trackMap[i] = audioTrackIndex
                    }
                }
            }

            // The finally block still runs on this early return.
            if (trackMap.isEmpty()) {
                return@withContext VideoCompressionResult.failure("No valid tracks found in video")
            }

            // All addTrack calls must come before start(), which is why tracks are collected in
            // the loop above first.
            muxer.start()

            // One 1 MiB buffer is reused for every sample read.
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val bufferInfo = android.media.MediaCodec.BufferInfo()

            // Tracks are copied one after another, each from start to end, with only one selected
            // at a time.
            for ((inTrack, outTrack) in trackMap) {
                extractor.selectTrack(inTrack)

                while (true) {
                    buffer.clear()
                    val sampleSize = extractor.readSampleData(buffer, 0)
                    // A negative size marks the end of the selected track.
                    if (sampleSize < 0) break

                    bufferInfo.offset = 0
                    bufferInfo.size = sampleSize
                    bufferInfo.flags = extractor.sampleFlags
                    // Source timestamps and sample flags are kept, so timing and keyframe markers
                    // match the input.
                    bufferInfo.presentationTimeUs = extractor.sampleTime

                    if (bufferInfo.size > 0) {
                        muxer.writeSampleData(outTrack, buffer, bufferInfo)
                    }

                    extractor.advance()
                }

                extractor.unselectTrack(inTrack)
                // The extractor is rewound so the next selected track starts from its beginning.
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            }

            // The new size is truncated to whole megabytes, like the input size.
            val newSize = outputFile.length() / (1024 * 1024)
            val compressedUri = Uri.fromFile(outputFile)

            VideoCompressionResult.success(outputFile, compressedUri, newSize)

        } catch (e: Exception) {
            // Any exception during setup or copying becomes a failure result carrying its message.
            VideoCompressionResult.failure("Compression failed: ${e.message}")
        } finally {
            // stop and release share one try, while the extractor has its own, so a muxer error
            // cannot stop the extractor from being released.
            try {
                muxer?.stop()
                muxer?.release()
            } catch (_: Exception) {}

            try {
                extractor?.release()
            } catch (_: Exception) {}
        }
    }

    /**
     * Larger inputs get lower bitrates: 60 MB gives 500000, 40 MB gives 750000, and exactly 30 MB
     * gives 1000000, since the comparisons are strict.
     */
    private fun pickBitrate(file: File): Int {
        val sizeMB = file.length() / (1024 * 1024)
        return when {
            sizeMB > 50 -> 500_000
            sizeMB > 30 -> 750_000
            else -> 1_000_000
        }
    }

    /**
     * As called in this object, onCompressionComplete always receives true for success.
     */
    interface VideoCompressionCallback {
        fun onCompressionComplete(success: Boolean, compressedUri: Uri, compressedFile: File, newSizeInMB: Long)
        fun onCompressionFailed(error: String)
    }

    /**
     * JvmStatic lets Java callers use VideoUtils.cleanupVideoFiles directly, and failed deletions
     * are ignored.
     */
    @JvmStatic
    fun cleanupVideoFiles(vararg files: File) {
        files.forEach { file ->
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun roundTo3Decimal(value: Double): String? {
        // Locale.US fixes the decimal separator as a dot regardless of the device locale.
        val df = DecimalFormat(
            "0.000",
            DecimalFormatSymbols.getInstance(Locale.US)
        )
        // FLOOR rounds toward negative infinity, so 1.23456 gives "1.234" and -1.23456 gives
        // "-1.235".
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value)
    }
}
