/*
 * Models the outcome of a video compression as either Success, carrying the output file, Uri and
 * size, or Failure, carrying only an error message. Both expose the same base properties, so
 * callers can read them without a type check.
 */
package com.library.applicationcontroller.video.domain.model

import android.net.Uri

import java.io.File

sealed class VideoCompressionResult {
    abstract val isSuccess: Boolean
    abstract val file: File?
    abstract val uri: Uri?
    abstract val error: String?
    abstract val sizeInMB: Long

    data class Success(
        override val uri: Uri,
        override val file: File,
        override val sizeInMB: Long
    ) : VideoCompressionResult() {
        override val isSuccess: Boolean = true
        override val error: String? = null
    }

    /**
     * Failure reports file and uri as null and sizeInMB as 0, so check isSuccess before trusting
     * the size.
     */
    data class Failure(
        override val error: String
    ) : VideoCompressionResult() {
        override val isSuccess: Boolean = false
        override val file: File? = null
        override val uri: Uri? = null
        override val sizeInMB: Long = 0L
    }

    companion object {
        /**
         * The parameter order here (file, then uri) differs from the Success constructor (uri,
         * then file); the factory swaps them.
         */
        fun success(outputFile: File, outputUri: Uri, sizeInMB: Long): VideoCompressionResult {
            return Success(outputUri, outputFile, sizeInMB)
        }

        fun failure(errorMessage: String): VideoCompressionResult {
            return Failure(errorMessage)
        }
    }
}
