package com.library.applicationcontroller.video.domain.model

import android.net.Uri
import java.io.File

/**
 * Sealed so a `when` over compression progress must handle Started, Success and Error, with no
 * other states possible.
 */
sealed class VideoCompressionProgress {
    /** Compression has started */
    object Started : VideoCompressionProgress()

    /** Final success with output URI + metadata */
    data class Success(
        val outputUri: Uri,
        val outputFile: File,
        val sizeMB: Long
    ) : VideoCompressionProgress()

    /** Error during compression */
    data class Error(val message: String) : VideoCompressionProgress()
}
