/*
 * Copies a downloaded language body into a file in the app's external files directory and tracks
 * progress against the body's declared content length. Progress is posted to the same percentage
 * value that the firmware download uses, and only when the length is known. After the copy, the
 * file's checksum is combined with the language version and salt through MAtmUtils, then hashed
 * and compared with the received hash. A match posts the file path to the language download
 * response, while a mismatch or any exception logs and posts an empty string. Both streams are
 * held in view model fields and closed in a finally block.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import android.content.Context

import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import okhttp3.ResponseBody

internal class MAtmUpdateFirmwareViewModelSaveLanguageFileClosure(
    private val body: ResponseBody?,
    private val viewModel: MAtmUpdateFirmwareViewModel,
    private val context: Context,
    private val languageVersion: String,
    private val receivedHash: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (body == null) viewModel._downloadLanguageUpdateResponse.postValue("")
        try {
            viewModel.languageInput = body!!.byteStream()
            // The declared body length is used for progress; it is -1 when the length is unknown.
            val fileLength = body.contentLength()

            val file = File(context.getExternalFilesDir(null)!!.path, viewModel.languageFileName)
            // Any existing file of the same name is overwritten.
            if (!file.exists()) file.createNewFile()

            viewModel.languageFOS = FileOutputStream(file)
            // The copy pauses once for 50 ms before any bytes are read.
            viewModel.languageFOS.use { fileOutputStream ->
                delay(50)

                var bytesCopied = 0
                val buffer = ByteArray(4096)
                var bytes = viewModel.languageInput!!.read(buffer)
                while (bytes != -1) {
                    fileOutputStream?.write(buffer, 0, bytes)
                    // The running total is an Int, and progress is computed from it as a double.
                    bytesCopied += bytes
                    // Example: 2048 bytes copied of a 4096-byte body posts 50.
                    if (fileLength > 0) viewModel._downloadFirmwarePercentage.postValue(
                        ((bytesCopied.toDouble() / fileLength) * 100).toInt()
                    )
                    bytes = viewModel.languageInput!!.read(buffer)
                }
                fileOutputStream?.flush()
            }

            // The file path is only handed out when the hash of its checksum matches the received one
            val calculateChecksum = viewModel.calculateChecksum(file)
            val hashKey = MAtmUtils.createHashStringFromChecksum(
                languageVersion,
                calculateChecksum,
                MAtmUtils.getSalt()
            )
            val receivedHashKey = MAtmUtils.stringToHash(hashKey)

            if (receivedHashKey == receivedHash) viewModel._downloadLanguageUpdateResponse.postValue(
                file.path
            )
            else viewModel._downloadLanguageUpdateResponse.postValue("")

        } catch (e: Exception) {
            // The exception text is logged under the saveFile tag before the empty result is
            // posted.
            MAtmLogger.e("saveFile", e.toString(), null)
            viewModel._downloadLanguageUpdateResponse.postValue("")
        } finally {
            // This closes the input and output streams whether the copy succeeded or failed.
            closeStreams()
        }
    }

    private fun closeStreams() {
        viewModel.languageInput?.close()
        viewModel.languageFOS?.close()
    }
}
