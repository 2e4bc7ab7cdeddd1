/*
 * Runs as a small dialog-sized activity that downloads a PDF from a URL passed in its intent
 * extras into the public Downloads folder, then opens it in the in-app viewer. onCreate reads the
 * URL and calls askPermissions. That either starts downloadFile directly or requests storage
 * permissions, and onRequestPermissionsResult resumes the download once they are granted.
 * downloadFile enqueues the file with the system DownloadManager and polls its status in a
 * lifecycle-bound coroutine. On success it shows a notification and toast, resolves the stored
 * file's path, launches PdfViewerActivity with it and finishes.
 */
package com.zalmevex.apblib.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.PdfViewerActivity
import com.garnerex.core.ActivityUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogPDFDownload : AppCompatActivity() {
    /**
     * Holds the URL string read from the extras, not a local path; the saved file's name is the
     * part after its last slash.
     */
    private var filepath: String? = null
    private var mArguments: Bundle? = null
    /**
     * ID returned by DownloadManager.enqueue; it filters the status query and fetches the
     * downloaded file's URI. It stays 0 until downloadFile runs.
     */
    var downloadID: Long = 0
    /**
     * Assigned in onCreate before any download starts; downloadFile shows it and the poll loop
     * hides it on success or failure.
     */
    lateinit var progressBar: ProgressBar

    //download function
    @SuppressLint("Range")
    private fun downloadFile() {
        progressBar.visibility = View.VISIBLE
        // Example: "a/b/policy.pdf" gives "policy.pdf". A string with no slash is kept whole,
        // because lastIndexOf returns -1 and the substring starts at 0.
        var fileName: String? = filepath?.let { it.substring(it.lastIndexOf('/') + 1) }
        val fileNamePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/" + fileName
        val existingFile = File(fileNamePath)
        // A file with the same name is removed first so the download is written under that name.
        // existingFile is later passed to notification, which acts only if this path exists again
        // after the download.
        if (existingFile.exists()) {
            existingFile.delete() // Delete the existing file before downloading a new one.
        }
        // get download service and enqueue file
        val uri = Uri.parse(filepath)
        val request = DownloadManager.Request(uri)
        request.setTitle(getString(R.string.apb_message_downloading_file))
        request.setMimeType(getString(R.string.pdf_mimetype))
        // Destination is Downloads/fileName, the same path checked above.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileName.toString()
        )
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadID = manager.enqueue(request)

        val query = DownloadManager.Query().setFilterById(downloadID)
        // Polling runs in lifecycleScope, so it is cancelled when the activity is destroyed, for
        // example by a tap outside the dialog.
        lifecycleScope.launchWhenCreated {
            var downloading = true
            // Keeps the last status as text and compares it with each new status, so the UI work
            // below runs once per change rather than on every poll.
            var status = ""
            while (downloading) {
                val cursor: Cursor = manager.query(query)
                // No row means the download is unknown to DownloadManager, so polling stops
                // without hiding the bar or opening anything.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    break
                }
                // Success only ends the loop after this pass. The viewer is still opened below in
                // the same pass, because the status differs from the one last recorded.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    downloading = false
                } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    // On failure the bar is hidden and the loop ends; the activity stays open with
                    // no message.
                    withContext(Dispatchers.Main) {
                        progressBar.visibility = View.GONE
                    }
                    downloading = false
                }
                // Example: pending (1) then running (2) each count as a change but do nothing;
                // successful (8) triggers the branch below once.
                val statusDownloading = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                if (statusDownloading.toString() != status) {
                    withContext(Dispatchers.Main) {
                        if (statusDownloading == DownloadManager.STATUS_SUCCESSFUL) {
                            progressBar.visibility = View.GONE
                            val downloadedFileUri = manager.getUriForDownloadedFile(downloadID)
                            // The path comes from the URI DownloadManager reports for this ID, so
                            // the viewer gets the file as actually stored.
                            val filePath:String? = getFilePathFromUri(downloadedFileUri)
                            notification(existingFile)
                            val intent = Intent(this@DialogPDFDownload, PdfViewerActivity::class.java)

                            // fileName is replaced with the name taken from the resolved path
                            // rather than the one derived from the URL.
                            fileName = filePath?.substring(filePath.lastIndexOf('/') + 1)
                            intent.putExtra("filename", fileName)
                            intent.putExtra("path", filePath)
                            ActivityUtils.startSecureActivity(this@DialogPDFDownload, intent)
                            // Finishing after the viewer starts keeps this dialog off the back
                            // stack.
                            finish()
                        }
                    }
                    status = statusDownloading.toString()
                }
                cursor.close()
            }
        }
    }

    /**
     * Turns a download URI into a filesystem path. Content URIs are looked up through the DATA
     * column, file URIs use their own path, and any other scheme gives an empty string.
     */
    fun getFilePathFromUri(uri: Uri): String {
        val filePath: String
        if (uri.scheme == "content") {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            // The !! throws if the resolver returns no cursor.
            val cursor: Cursor = contentResolver.query(uri, projection, null, null, null)!!
            cursor.moveToFirst()
            val columnIndex: Int = cursor.getColumnIndex(projection[0])
            filePath = cursor.getString(columnIndex)
            cursor.close()
        } else if (uri.scheme == "file") {
            filePath = File(uri.path).absolutePath
        } else {
            filePath = ""
        }
        return filePath
    }


    private fun requestPermission() {
        // Android 11 and 12 ask only for read access. Older versions ask for read, write and
        // camera together, unless a rationale should be shown, in which case only a toast appears
        // and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            this.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
            )

        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA
                )
            ) {
                Toast.makeText(this, R.string.posp_allow_permission, Toast.LENGTH_LONG)
                    .show()
            } else  {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    // Both branches use the same request code, so onRequestPermissionsResult
                    // handles either one.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                    )

            }
        }
    }

    /**
     * From Android 13 the download starts with no permission check. Below that it starts only if
     * read access is already granted; otherwise it resumes from onRequestPermissionsResult.
     */
    fun askPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadFile()
        }else if(ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            requestPermission()

        } else {
            downloadFile()
        }
    }

    /**
     * Builds a notification only if the file exists. Tapping it opens the file through a
     * FileProvider URI with read permission granted.
     */
    fun notification(dwldsPath: File) {
        if (dwldsPath.exists()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // FileProvider.getUriForFile throws if no provider with this authority is configured
            // to cover the file.
            val packageName = APBLibApp.isPackage() + ".provider"
            val uri = FileProvider.getUriForFile(
                APBLibApp.context.applicationContext,
                packageName,
                dwldsPath
            )
            intent.setDataAndType(
                uri,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                APBLibApp.context,
                1,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val mNotificationManager =
                APBLibApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From Android O a channel must exist before notify; recreating one with the same ID
            // does no harm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "ApbchannelId", "name", NotificationManager.IMPORTANCE_DEFAULT
                )
                val mBuilder =
                    NotificationCompat.Builder(APBLibApp.context, "ApbchannelId")
                        .setContentTitle(getString(R.string.posp_file_download_success_msg))
                        .setContentText(getString(R.string.posp_file_title))
                        .setContentIntent(pendingIntent)
                        .setChannelId("ApbchannelId")
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                mNotificationManager.createNotificationChannel(channel)
                // Notification ID 1 is reused, so each new download replaces the previous
                // notification.
                mNotificationManager.notify(1, mBuilder.build())
            } else {
                // Below O the notification has no tap action and is cancelled one second after it
                // is shown.
                val mBuilder =
                    NotificationCompat.Builder(APBLibApp.context, "ApbchannelId")
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle(getString(R.string.posp_file_download_success_msg))
                        .setContentText(getString(R.string.posp_file_title))
                mNotificationManager.notify(1, mBuilder.build())
                Handler().postDelayed({
                    mNotificationManager.cancel(1)
                }, 1000)
            }
        }
        // Shown whether or not the file was found.
        Toast.makeText(
            APBLibApp.context, getString(R.string.posp_file_download_success_msg),
            Toast.LENGTH_SHORT
        ).show()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pdf_download_layout)
        window.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        progressBar = findViewById(R.id.progress_bar)

        // Tapping outside closes the activity, which also cancels any polling in progress.
        this.setFinishOnTouchOutside(true)
        mArguments = intent.extras
        if (mArguments != null) {
            // The extra's key is itself a string resource, so callers must use the same
            // R.string.pdf_url value.
            filepath = mArguments!!.getString(resources.getString(R.string.pdf_url)).toString()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // Marshmallow
            askPermissions()
        else
            downloadFile()

    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                // Only the first result is checked; read access is the first entry in both request
                // branches. A denial shows a toast and closes the dialog.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.pdf_grant_permission_to_download_file),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    finish()
                }
                return
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Shared by both permission-request branches.
         */
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1 //Id to identity READ_EXTERNAL_STORAGE permission request.
    }
}
