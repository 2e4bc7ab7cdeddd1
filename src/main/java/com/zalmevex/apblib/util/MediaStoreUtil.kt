package com.zalmevex.apblib.util

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.zalmevex.apblib.R
import java.io.OutputStream
import java.lang.ref.WeakReference

/**
 * Finds and writes PDFs in the shared Downloads collection through the activity's ContentResolver,
 * which needs Android Q or later. Both methods hold the activity only weakly and return null once
 * it has been collected. getPdfUriByFileName looks up an existing file by display name. savePDF
 * inserts a new entry and writes decoded bytes into it.
 */
object MediaStoreUtil {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getPdfUriByFileName(activityWeakReference: WeakReference<Activity>, fileName: String): Uri? {
        val activity = activityWeakReference.get()
        activity?.contentResolver?.let { resolver ->
            val collectionUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.MediaColumns._ID)
            val selection = "${MediaStore.MediaColumns.DISPLAY_NAME}=?"
            val selectionArgs = arrayOf(fileName)

            var uri: Uri? = null
            var cursor: Cursor? = null
            try {
                // There is no sort order, so if several files share the name, whichever row the
                // provider returns first is used.
                cursor = resolver.query(collectionUri, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val id = cursor.getLong(idColumnIndex)
                    // The content URI is the collection URI with the row _ID appended, for example
                    // .../downloads/42 for id 42.
                    uri = Uri.withAppendedPath(collectionUri, id.toString())
                }
            } finally {
                // The cursor is closed even if the query or a column lookup throws.
                cursor?.close()
            }
            return uri
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun savePDF(
        activityWeakReference: WeakReference<Activity>,
        fileName: String,
        base64PdfData: String,
    ): Uri? {
        val activity: Activity? = activityWeakReference.get()
        val values = ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                fileName
            )
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                Util.FILE_TYPE_PDF
            )
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
        }

        // The text is Base64-decoded twice, so the caller must pass Base64 of Base64. Malformed
        // input throws here, outside the try below and before any row is inserted.
        val decodedByteArray: ByteArray = Base64.decode(base64PdfData, Base64.DEFAULT)
        val encodedByteArray: ByteArray = Base64.decode(decodedByteArray, Base64.DEFAULT)

        // This is null if the activity is gone or the insert fails, and then savePDF returns null.
        val uri: Uri? = activity?.contentResolver?.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI, values
        )
        return uri?.let {
            try {
                // activity cannot be null here, because uri is only non-null when activity was.
                // use closes the stream afterwards, and a null stream writes nothing but still
                // returns the URI.
                activity!!.contentResolver.openOutputStream(it).use { outputStream: OutputStream? ->
                    outputStream?.write(encodedByteArray)
                    outputStream?.flush()
                    // Returns the URI of the row that was inserted and written.
                    it

                }
            } catch (error: Exception) {
                // Any write failure shows a short toast and makes savePDF return null.
                Toast.makeText(activity,activity!!.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                null
            }
        }
    }
}
