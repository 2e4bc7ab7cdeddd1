/*
 * Copies a downloaded firmware body into a file in the app's external files directory, posting a
 * progress percentage after each 4096-byte chunk. The view model then computes the file's
 * checksum, which MAtmUtils combines with the firmware version and salt and hashes. That hash is
 * compared with the received hash. A match posts the file path to the firmware download response,
 * while a mismatch or any exception posts an empty string. The input and output streams live in
 * view model fields and are closed in a finally block however the copy ends.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import android.content.Context

import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import okhttp3.ResponseBody

internal class MAtmUpdateFirmwareViewModelSaveFileClosure(
    private val body: ResponseBody?,
    private val viewModel: MAtmUpdateFirmwareViewModel,
    private val context: Context,
    private val firmwareVersion: String,
    private val receivedHash: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (body == null) viewModel._downloadFirmwareUpdateResponse.postValue("")
        try {
            viewModel.firmwareInput = body!!.byteStream()
            // This count is the divisor for every percentage posted below.
            val fileLength = viewModel.firmwareInput!!.available()

            val file = File(context.getExternalFilesDir(null)!!.path, viewModel.firmwareFileName)
            // An existing file with the same name is reused and opened for overwriting.
            if (!file.exists()) file.createNewFile()

            viewModel.firmwareFOS = FileOutputStream(file)

            viewModel.firmwareFOS.use { fileOutputStream ->

                var bytesCopied = 0
                val buffer = ByteArray(4096)
                var bytes = viewModel.firmwareInput!!.read(buffer)
                while (bytes != -1) {
                    // Each chunk waits 50 ms first, so a 40960-byte body takes at least 10 pauses,
                    // or 500 ms.
                    delay(50)
                    fileOutputStream!!.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    // For example, 1024 bytes copied of 4096 posts 25.
                    viewModel._downloadFirmwarePercentage.postValue(
                        ((bytesCopied.toDouble() / fileLength) * 100).toInt()
                    )
                    bytes = viewModel.firmwareInput!!.read(buffer)
                }
                fileOutputStream?.flush()
            }

            // The file path is only handed out when the hash of its checksum matches the received one
            val calculateChecksum = viewModel.calculateChecksum(file)
            val hashKey = MAtmUtils.createHashStringFromChecksum(
                firmwareVersion,
                calculateChecksum,
                MAtmUtils.getSalt()
            )
            val receivedHashKey = MAtmUtils.stringToHash(hashKey)

            if (receivedHashKey == receivedHash) viewModel._downloadFirmwareUpdateResponse.postValue(
                file.path
            )
            else viewModel._downloadFirmwareUpdateResponse.postValue("")

        } catch (e: Exception) {
            // Any failure, including a failed write or checksum, yields an empty path.
            viewModel._downloadFirmwareUpdateResponse.postValue("")

        } finally {
            // This runs on success and on failure, so both view model streams are released.
            closeStreams()
        }
    }

    private fun closeStreams() {
        viewModel.firmwareInput?.close()
        viewModel.firmwareFOS?.close()
    }
}
