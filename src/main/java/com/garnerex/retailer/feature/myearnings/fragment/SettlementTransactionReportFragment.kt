/*
 * Lets the user choose a from and to date range of at most 31 days, then downloads a settlement or
 * transaction report PDF for that range through the system DownloadManager. The constructor
 * argument is used in onViewCreated to set the report code, the download title and the file name
 * prefix. Two TextViews become date pickers that write fromDate and toDate as yyyy-MM-dd strings
 * and check each date against the other. The download button requires both dates, asks for
 * write-storage permission on API 23 to 28, and then calls downloadFile. downloadFile enqueues the
 * request with the stored token in its headers and hands the manager, a query filtered by
 * downloadID, and this fragment to a closure launched on lifecycleScope.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogErrorWithIconBinding
import com.zalmevex.apblib.databinding.FragmentTransactionBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable

import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The constructor argument is kept in pageType and is only read in onViewCreated.
 */
class SettlementTransactionReportFragment(type: String) : FragmentAPBBase() {
    private var _binding: FragmentTransactionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the !! throws while _binding is
     * null.
     */
    internal val binding get() = _binding!!

    /**
     * Set from manager.enqueue in downloadFile, and read by the success closure to look up the
     * finished file's URI.
     */
    internal var downloadID: Long = 0
    /**
     * Holds a yyyy-MM-dd string, or an empty string while no date is chosen; the download button
     * will not proceed while either date is empty.
     */
    var fromDate: String = ""
    var toDate: String = ""
    private var baseURL: String = ""
    private val pageType: String = type
    private var reportType: String = ""
    var title: String = ""
    /**
     * Starts as a prefix set in onViewCreated; every downloadFile call appends the millisecond
     * clock to the stored value before it is used as the file name.
     */
    var fileName: String = ""
    val TAG: String = "SettlementTransactionReportFragment"

    /**
     * Uses the library base URL in production and SIT_BASE_URL otherwise; the chosen value is the
     * prefix of every report request.
     */
    init {
        baseURL = if (APBLibApp.isProduction())
            APBLibApp.getBaseUrl()
        else
            SIT_BASE_URL
    }

    @SuppressLint("Range")
    private fun downloadFile() {
        eventClick(FirebaseEventType.DOWNLOAD.name + FirebaseEventType._BTN)
        // The card stays visible until a closure run after the download hides it.
        binding.progressCard.visibility = View.VISIBLE

        fileName = fileName + System.currentTimeMillis()
        // Joins the base URL with the relative path from getActionUrl, so the final URL ends in
        // startDate, endDate and reportType query parameters.
        val uri = Uri.parse(baseURL + getActionUrl(fromDate, toDate, reportType))
        val request = DownloadManager.Request(uri)
        // The same stored token is sent under both header names.
        request.addRequestHeader("jwt_payload", APBSharedPrefrenceUtil.getToken())
        request.addRequestHeader("x-access-token", APBSharedPrefrenceUtil.getToken())
        request.setTitle(title)
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("pdf/*")
        // The file is saved in the public Downloads directory as the accumulated fileName plus
        // ".pdf".
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "$fileName.pdf"
        )
        val manager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The ID returned by enqueue identifies this download both for the query below and for the
        // URI lookup after success.
        downloadID = manager.enqueue(request)

        val query =
            DownloadManager.Query().setFilterById(downloadID)

        // Follows the enqueued download and reports its outcome
        lifecycleScope.launchWhenStarted(
            SettlementTransactionReportFragmentDownloadFileClosure(manager, query, this)
        )
    }

    /**
     * Parses both yyyy-MM-dd strings and returns end minus start in whole days, so a to date 32
     * days after the from date gives 32 and an earlier to date gives a negative value; if parsing
     * fails it logs and returns 0.
     */
    private fun getDaysBetweenDates(startdate: String, enddate: String): Long {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var diffdays = 0L
        try {
            val sDate = dateFormat.parse(startdate)
            val eDate = dateFormat.parse(enddate)
            diffdays = eDate?.let { sDate?.let { it1 -> getUnitBetweenDates(it1, it, TimeUnit.DAYS) } }!!
        } catch (exception: ParseException) {
            LogUtils.debugLog(TAG, exception.toString())
        }
        return diffdays
    }

    /**
     * TimeUnit.convert truncates toward zero, so a gap of 47 hours converts to 1 day.
     */
    private fun getUnitBetweenDates(startDate: Date, endDate: Date, unit: TimeUnit): Long {
        val timeDiff = endDate.time - startDate.time
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS)
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only its OK button dismisses it.
     */
    internal fun showDialog(message: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val view = DialogErrorWithIconBinding.inflate(
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        dialog.setContentView(view.root)
        view.tvDesc.text = message
        view.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * @param status the status of the download
     * @return a readable message for the status
     */
    internal fun statusMessage(status: Int): String {
        // Maps the DownloadManager status constants to user text; any other value falls through to
        // the nothing-to-download message.
        return when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> "PDF downloaded successfully"
            DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
            DownloadManager.STATUS_PAUSED -> "Paused"
            DownloadManager.STATUS_PENDING -> "Pending"
            DownloadManager.STATUS_RUNNING -> "Downloading..."
            else -> "There's nothing to download"
        }
    }

    /**
     * Turns a TextView into a date picker: the picked day is stored in fromDate or toDate using
     * format and shown in the view as dd-MMM-yyyy, and type "from" or "to" chooses which field is
     * stored.
     */
    @SuppressLint("SimpleDateFormat")
    private fun transformIntoDatePicker(
        view: TextView,
        context: Context,
        format: String,
        maxDate: Date? = null,
        type: String
    ) {
        view.isFocusableInTouchMode = true
        view.isClickable = true
        view.isFocusable = true
        // One calendar per view is kept across clicks and set before validation, so the dialog
        // reopens on the last picked day even when that day was rejected.
        val myCalendar = Calendar.getInstance()
        val datePickerOnDataSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val sdf = SimpleDateFormat(format, Locale.UK)
                val sdf1 = SimpleDateFormat("dd-MMM-yyyy")
                // When a to date already exists, a range over 31 days clears both dates and resets
                // both labels, and a negative range clears only the from date; for example, a
                // difference of 31 is accepted and 32 is rejected.
                if (type.equals("from")) {
                    if (!toDate.equals("")) {
                        val diff = getDaysBetweenDates(sdf.format(myCalendar.time), toDate)
                        if (diff > 31) {
                            showDialog("Maximum date range shall be 31 days.")
                            view.text = "select"
                            fromDate = ""
                            toDate = ""
                            binding.toSubText.text = "select"
                        } else if (diff < 0) {
                            showDialog("From Date cannot be greater than To Date")
                            view.text = "select"
                            fromDate = ""
                        } else {
                            fromDate = sdf.format(myCalendar.time)
                            view.text = sdf1.format(myCalendar.time)
                        }
                    } else {
                        fromDate = sdf.format(myCalendar.time)
                        view.text = sdf1.format(myCalendar.time)
                    }
                }
                // A to date is checked only against an existing from date; if none is set, the
                // dialog is shown and toDate is left unchanged.
                if (type.equals("to")) {
                    if (!fromDate.equals("")) {
                        val diff =
                            getDaysBetweenDates(fromDate, sdf.format(myCalendar.time))
                        if (diff > 31) {
                            showDialog("Maximum date range shall be 31 days.")
                            view.text = "select"
                            toDate = ""
                        } else if (diff < 0) {
                            showDialog("To Date cannot be lesser than From Date")
                            view.text = "select"
                            toDate = ""
                        } else {
                            toDate = sdf.format(myCalendar.time)
                            view.text = sdf1.format(myCalendar.time)
                        }
                    } else {
                        showDialog("Please select From date")
                    }
                }
            }
        view.setOnClickListener {
            val dialog = DatePickerDialog(
                context,
                android.R.style.Theme_Material_Light_Dialog, datePickerOnDataSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            if (maxDate != null)
                dialog.datePicker.maxDate = maxDate.time
            // Caps the picker at the current time, so future days cannot be chosen.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    /**
     * @param uri Files URI for which Path is required.
     * @return file path.
     */
    fun getFilePathFromUri(uri: Uri): String {
        // For a content URI, the path is read from the DATA column of the first cursor row; for a
        // file URI, it is the absolute path; any other scheme returns an empty string.
        var filePath = ""
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            val cursor: Cursor = requireContext().contentResolver.query(uri, projection,null, null,null)!!
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(projection[0])
            filePath = cursor.getString(columnIndex)
            cursor.close()
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            filePath = File(uri.path).absolutePath
        }
        return filePath
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.MYEARNING
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.SATTLE
    }

    /**
     * Downloads at once if write-storage permission is already held; otherwise it requests the
     * permission, showing a rationale dialog first when the system asks for one, and the answer
     * arrives in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun askPermissions() {
        val permissionLocationAccess =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (permissionLocationAccess != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Permission required")
                builder.setMessage("Permission required to save files from the Web.")
                builder.setPositiveButton(
                    "Allow"
                ) { _: DialogInterface?, _: Int ->
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                    )
                }
                builder.setNegativeButton(
                    "Deny"
                ) { dialog: DialogInterface, _: Int ->
                    dialog.cancel()
                }
                builder.show()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            downloadFile()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means any binding access after the view is destroyed throws.
        _binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the write-storage request code is handled; a grant starts the download, and a
        // denial or an empty result shows a dialog.
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted,
                    downloadFile()
                } else {
                    // permission denied,
                    showDialog("Please grant permission to download the file")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any pageType other than "settlement" or "transaction" leaves reportType, title and
        // fileName empty and keeps the layout's own title text.
        if (pageType.equals("settlement")) {
            binding.tvTitle.text = "Settlement Report"
            reportType = "SR"
            title = "Settlement Report"
            fileName = "Settl_report_"
        } else if (pageType.equals("transaction")) {
            binding.tvTitle.text = "Transaction Report"
            reportType = "TR"
            title = "Transaction Report"
            fileName = "Txn_report_"
        }

        transformIntoDatePicker(binding.fromSubText, requireContext(), "yyyy-MM-dd", null, "from")

        transformIntoDatePicker(binding.toSubText, requireContext(), "yyyy-MM-dd", null, "to")

        // Checks the from date before the to date, so only the first missing date is reported; the
        // permission step runs only from API 23 up to, but not including, API 29.
        binding.downloadBtn.setOnClickListener {
            if (fromDate == "") {
                showDialog("From Date cannot be blank")
            } else if (toDate == "") {
                showDialog("To Date cannot be blank")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                askPermissions()
            } else {
                downloadFile()
            }
        }
    }

    companion object {
        /**
         * Matched against the request code in onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1

        private val SIT_BASE_URL = APBLibApp.getBase150()

        /**
         * Builds the relative report path; for example, reportType SR with both dates gives
         * commissions/v1/reports with startDate, endDate and reportType=SR as query parameters.
         */
        private fun getActionUrl(fromDate: String, toDate: String, reportType: String): String {
            return String.format("commissions/v1/reports?startDate=%s&endDate=%s&reportType=%s", fromDate, toDate, reportType)
        }
    }
}
