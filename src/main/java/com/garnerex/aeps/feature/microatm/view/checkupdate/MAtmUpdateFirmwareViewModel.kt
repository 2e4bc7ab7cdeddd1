/*
 * Checks for, downloads and installs micro-ATM firmware and language updates. Repository results
 * and iPos callbacks are posted to LiveData pairs with postValue, so the background coroutines in
 * viewModelScope can publish them. Downloads need a "hash" response header and go through saveFile
 * or saveLanguageFile on the IO dispatcher, which write a fixed-name file in the app's files
 * directory. They emit its absolute path only when its SHA-512 checksum matches the header, and an
 * empty string otherwise. The stream fields are shared between those save methods and
 * cancelStream.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.repository.firmware.MAtmFirmwareRepo
import com.garnerex.aeps.feature.microatm.repository.firmware.MAtmFirmwareRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class MAtmUpdateFirmwareViewModel : MAtmBaseViewModel() {
    private val repository: MAtmFirmwareRepo =
        MAtmFirmwareRepoImp()

    /**
     * Holds the type code from the iPos firmware callback; the callback's second argument is
     * ignored.
     */
    internal val _firmwareUpdateResponse = MutableLiveData<Int>()
    internal val firmwareUpdateResponse: LiveData<Int> = _firmwareUpdateResponse

    internal val _languageUpdateResponse = MutableLiveData<Int>()
    internal val languageUpdateResponse: LiveData<Int> = _languageUpdateResponse

    /**
     * Carries the verified firmware file path, or "" when the hash header is missing, the checksum
     * differs or saving throws.
     */
    internal val _downloadFirmwareUpdateResponse = MutableLiveData<String>()
    internal val downloadFirmwareUpdateResponse: LiveData<String> = _downloadFirmwareUpdateResponse

    /**
     * Whole percent of bytes written, posted only when the content length is known; 2048 of 8192
     * bytes gives 2048 * 100 / 8192 = 25.
     */
    internal val _downloadFirmwarePercentage = MutableLiveData<Int>()
    internal val downloadFirmwarePercentage: LiveData<Int> = _downloadFirmwarePercentage

    internal val _downloadLanguageUpdateResponse = MutableLiveData<String>()
    internal val downloadLanguageUpdateResponse: LiveData<String> = _downloadLanguageUpdateResponse

    internal val _updateFirmwareVersionResponse =
        MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val updateFirmwareVersionResponse: LiveData<MAtmResult<TerminalDetailResponse>> =
        _updateFirmwareVersionResponse

    internal val _getUpdateResponse = MutableLiveData<MAtmResult<GetUpdateResponse>>()
    internal val getUpdateResponse: LiveData<MAtmResult<GetUpdateResponse>> = _getUpdateResponse

    /**
     * Fixed names mean each new download overwrites the previous file of the same kind in
     * filesDir.
     */
    internal val firmwareFileName: String = "FIRMWARE_FILE.BIN"
    internal val languageFileName = "LanguageUpdated.txt"

    /**
     * Closes whichever shared streams the save methods last assigned. One try block wraps all four
     * closes, so a failure is only logged.
     */
    fun cancelStream() {
        try {
            languageInput?.close()
            firmwareInput?.close()
            firmwareFOS?.close()
            languageFOS?.close()
        } catch (e: Exception) {
            MAtmLogger.e(
                this.TAG,
                "Exception during closing stream",
                null
            )
        }

    }

    /**
     * Assigned by each save call and read by cancelStream. They are not reset to null after
     * closing, so they keep the last download's streams.
     */
    var firmwareInput: InputStream? = null
    var languageInput: InputStream? = null

    internal var firmwareFOS: FileOutputStream? = null
    internal var languageFOS: FileOutputStream? = null


    /**
     * Posts every result the repository's update-check flow emits, in order.
     */
    fun getFirmwareUpdate() {
        viewModelScope.launch {
            repository.getUpdates().collect { _getUpdateResponse.postValue(it) }
        }
    }

    /**
     * Hands the path to iPos and posts each callback type to firmwareUpdateResponse.
     */
    fun updateFirmware(filePath: String) {
        viewModelScope.launch {
            iPos.updateFirmware(
                filePath
            ) { type, _ -> _firmwareUpdateResponse.postValue(type) }
        }
    }

    fun updateLanguage(filePath: String) {
        viewModelScope.launch {
            iPos.updateLanguage(
                filePath
            ) { type, _ -> _languageUpdateResponse.postValue(type) }
        }
    }

    // Base64-encoded SHA-512 digest of the file's contents, or "" if it can't be read
    internal fun calculateChecksum(file: File): String {
        // Reads the whole file into memory before hashing. Only IOException is caught, and that
        // case yields "".
        return try {
            val digest = MessageDigest.getInstance("SHA-512")
            MAtmLogger.e("SDK_VERSION", "${Build.VERSION.SDK_INT}", null)
            // API 26 and up has java.util.Base64; older devices use Apache Commons Codec, and both
            // produce standard Base64 text.
            val baSha512 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(digest.digest(file.readBytes()))
            } else {
                String(
                    org.apache.commons.codec.binary.Base64.encodeBase64(digest.digest(file.readBytes()))
                )
            }
            baSha512
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Posts each result of reporting the new version to the repository.
     */
    fun updateFirmwareVersion(updateVersion: String) {
        viewModelScope.launch {
            repository.updateFirmwareVersion(updateVersion)
                .collect { _updateFirmwareVersionResponse.postValue(it) }
        }
    }

    fun downloadFirmware(context: Context, firmwareVersion: String) {
        viewModelScope.launch {
            // A response without a "hash" header posts "" straight away, and nothing is written to
            // disk.
            repository.downloadFirmware().collect { resp ->
                resp.headers()["hash"]?.also { receivedHash ->
                    MAtmLogger.e("RECEIVED_HASH", receivedHash, null)
                    saveFile(resp.body(), context, firmwareVersion, receivedHash)
                } ?: _downloadFirmwareUpdateResponse.postValue("")
            }
        }
    }

    fun downloadLanguageFile(context: Context, languageVersion: String) {
        viewModelScope.launch {
            repository.downloadLanguage().collect {
                // Same header check as firmware; the body is asserted non-null before saving.
                it.headers()["hash"]?.also { hash ->
                    saveLanguageFile(it.body()!!, context, languageVersion, hash)
                } ?: _downloadLanguageUpdateResponse.postValue("")
            }
        }
    }

    private fun saveFile(
        body: ResponseBody?,
        context: Context,
        firmwareVersion: String,
        hash: String
    ) {
        // A separate IO coroutine does the blocking file writes, so the collecting coroutine is
        // not held up by them.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(context.filesDir, firmwareFileName)
                // A null body gives 0, and OkHttp reports an unknown length as -1; both skip the
                // percentage updates below.
                val totalBytes = body?.contentLength() ?: 0L
                firmwareInput = body?.byteStream()
                firmwareFOS = FileOutputStream(file)
                val buffer = ByteArray(4096)
                var downloadedBytes = 0L
                // With a null body the first read is -1, so the loop is skipped and an empty file
                // is checksummed.
                var read = firmwareInput?.read(buffer) ?: -1
                while (read != -1) {
                    firmwareFOS?.write(buffer, 0, read)
                    downloadedBytes += read
                    if (totalBytes > 0) {
                        _downloadFirmwarePercentage.postValue((downloadedBytes * 100 / totalBytes).toInt())
                    }
                    read = firmwareInput?.read(buffer) ?: -1
                }
                // Flushing and closing before the checksum makes calculateChecksum read the
                // complete file.
                firmwareFOS?.flush()
                firmwareFOS?.close()
                firmwareInput?.close()
                // the downloaded file is only accepted when it matches the hash sent with it
                if (calculateChecksum(file) == hash) {
                    _downloadFirmwareUpdateResponse.postValue(file.absolutePath)
                } else {
                    _downloadFirmwareUpdateResponse.postValue("")
                }
            } catch (e: Exception) {
                // Covers failures in opening the file, reading the body or writing, including a
                // stream closed by cancelStream.
                _downloadFirmwareUpdateResponse.postValue("")
            }
        }
    }

    private fun saveLanguageFile(
        body: ResponseBody?,
        context: Context,
        languageVersion: String,
        hash: String
    ) {
        // Follows saveFile's steps except for the progress reporting.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(context.filesDir, languageFileName)
                languageInput = body?.byteStream()
                languageFOS = FileOutputStream(file)
                val buffer = ByteArray(4096)
                // The 4096-byte buffer is written only up to read, so a short final chunk adds no
                // stale bytes.
                var read = languageInput?.read(buffer) ?: -1
                while (read != -1) {
                    languageFOS?.write(buffer, 0, read)
                    read = languageInput?.read(buffer) ?: -1
                }
                // The stream is closed before hashing, as in saveFile, so the checksum covers
                // every written byte.
                languageFOS?.flush()
                languageFOS?.close()
                languageInput?.close()
                // the downloaded file is only accepted when it matches the hash sent with it
                if (calculateChecksum(file) == hash) {
                    _downloadLanguageUpdateResponse.postValue(file.absolutePath)
                } else {
                    _downloadLanguageUpdateResponse.postValue("")
                }
            } catch (e: Exception) {
                _downloadLanguageUpdateResponse.postValue("")
            }
        }
    }

}
