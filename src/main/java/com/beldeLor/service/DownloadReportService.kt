/*
 * Runs a started foreground service that waits for a server-side report to become ready and then
 * downloads it. onStartCommand reads the reference number, poll settings, date range and a
 * ResultReceiver from the intent, shows an ongoing notification, then either checks the status
 * once or schedules repeated checks on a Handler. A successful status check cancels the pending
 * poll and requests the file, which is passed to AppUtils.saveFile. Failures show a toast and send
 * -1 to the receiver. Both failures and the handled download end in stopPolling, which cancels
 * pending checks, removes the notification and stops the service.
 */
package com.beldeLor.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.ResultReceiver
import androidx.core.app.NotificationCompat
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.Meta
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.report.model.DownloadReportDTO
import com.beldeLor.report.repository.TxnReportHistoryRepo
import com.beldeLor.utils.AppUtils
import com.beldeLor.utils.StringUtils
import io.reactivex.disposables.CompositeDisposable

class DownloadReportService : Service() {
    private val reportRepo = TxnReportHistoryRepo()
    private val disposables = CompositeDisposable()
    /**
     * Seconds between status checks, kept as the raw extra and parsed with toLongOrNull only when
     * polling starts.
     */
    private var enquireInterval: String? = null
    /**
     * Maximum number of status checks, also parsed with toLongOrNull.
     */
    private var enquireCount: String? = null
    private var referenceNumber: String? = null
    private var downloadStartDate: String? = null
    private var downloadEndDate: String? = null
    private var downloadReceiver: ResultReceiver? = null
    /**
     * Starts at 1, so poll allows exactly enquireCount checks before giving up.
     */
    private var pollCount = 1
    /**
     * Set only in startPolling, which is why other methods check isInitialized before touching it
     * or pollRunnable.
     */
    private lateinit var handler: Handler
    private lateinit var pollRunnable: Runnable

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(arg0: Intent?): IBinder? {
        return null
    }

    /**
     * Does nothing when error.data is null; otherwise replaces a blank message with the generic
     * string resource.
     */
    private fun applyDefaultError(error: ErrorDto) {
        val meta = error.data

        if (meta == null) return

        if (StringUtils.isBlank(error.message)) {
            error.message = Resource.getString2(R.string.something_went_wrong_please_try)
        }
    }

    private fun schedulePoll(enquireInterval: Long) {
        // The interval is in seconds, so 5 becomes 5000 ms.
        val delayMillis = enquireInterval * 1000
        handler.postDelayed(pollRunnable, delayMillis)
    }

    private fun poll(maxCount: Long, interval: Long) {
        // With maxCount 3 and interval 5, checks run at about 5, 10 and 15 seconds as pollCount
        // goes 1→2→3→4. At 20 seconds, 4 > 3 selects the not-found branch.
        if (pollCount <= maxCount) {
            // The next run is queued before the request is sent, so checks stay evenly spaced
            // regardless of response time. checkReportStatus removes it once the report is ready.
            pollCount++
            schedulePoll(interval)
            checkReportStatus()
        } else {
            applicationContext?.let {
                AppUtils.showLongToast(it, it.getString(R.string.report_not_found))
            }
            // -1 is the only result code this service sends itself, and it signals failure to the
            // listening screen.
            downloadReceiver?.send(-1, null)
            stopPolling()
        }
    }

    private fun startPolling(maxCount: Long?, interval: Long?) {
        if (maxCount == null || interval == null || referenceNumber == null) return

        // Handler() attaches to the calling thread's looper. Since onStartCommand runs on the main
        // thread, every poll and its callbacks start there.
        handler = Handler()
        pollRunnable = Runnable {
            poll(maxCount, interval)
        }

        // The first check waits one full interval rather than running immediately.
        schedulePoll(interval)
    }

    private fun stopPolling() {
        // Polling is only set up when all enquiry extras were supplied
        if (::handler.isInitialized && ::pollRunnable.isInitialized) {
            handler.removeCallbacks(pollRunnable)
        }
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        stopSelf()
    }

    fun showForegroundNotification(context: Context) {
        val notificationIntent = Intent(context, APBBaseActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. Tapping the
        // notification opens APBBaseActivity.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = "mitra"
        val message = "Report download is under progress."

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Re-creating a channel with the same id leaves the
        // existing one in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "AIRTEL_NOTIFICATION_CHANNEL"
            val channelName = "Report download is under progress."
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationManager.createNotificationChannel(channel)
        }

        // This id must match the channel created above for the notification to show on API 26+.
        val builder  = NotificationCompat.Builder(context, "AIRTEL_NOTIFICATION_CHANNEL")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.notification_merchant_ret)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
        builder.setColor(context.getColor(R.color.bg_gray_main))
        // The context is cast to Service for startForeground, so callers must pass a Service;
        // onStartCommand passes this.
        val notification = builder.build()

        (context as Service).startForeground(190919, notification)
    }


    /**
     * Handed to AppUtils.saveFile so its work is tracked in this service's CompositeDisposable.
     */
    fun getDisposables(): CompositeDisposable = disposables

    /**
     * A failed request: the user is told why (a blank message gets the default), the screen gets -1
     * and the service stops.
     */
    private fun reportError(statusCode: Int, errorMessage: String) {
        val error = ErrorDto(Meta(), statusCode, errorMessage)
        applyDefaultError(error)
        applicationContext?.let { AppUtils.showLongToast(it, error.message.orEmpty()) }
        downloadReceiver?.send(-1, null)
        stopPolling()
    }

    fun checkReportStatus() {
        reportRepo.getQueryForReportDownload(
            object : IViewCallback<MetaAndData<Meta>> {
                override fun onError(errorMessage: String, statusCode: Int, data: MetaAndData<Meta>?) {
                    reportError(statusCode, errorMessage)
                }

                override fun onSuccess(dataObject: MetaAndData<Meta>) {
                    // The pending poll is removed before fetching, so no further status checks run
                    // once the report is ready.
                    if (dataObject.isSuccess) {
                        if (::handler.isInitialized && ::pollRunnable.isInitialized) {
                            handler.removeCallbacks(pollRunnable)
                        }
                        fetchDownloadReport()
                    } else {
                        // Code 1 means the report is still being prepared; keep polling
                        if (dataObject.meta?.code == "1" && ::handler.isInitialized) return
                        dataObject.meta?.message?.let { message ->
                            applicationContext?.let {
                                AppUtils.showLongToast(it, message)
                            }
                        }
                        // Any non-success response other than a still-pending one ends the job.
                        downloadReceiver?.send(-1, null)
                        stopPolling()
                    }
                }
            },
            referenceNumber
        )
    }

    fun fetchDownloadReport() {
        reportRepo.getReportDownload(
            object : IViewCallback<MetaAndData<DownloadReportDTO>> {
                override fun onError(errorMessage: String, statusCode: Int, data: MetaAndData<DownloadReportDTO>?) {
                    reportError(statusCode, errorMessage)
                }

                override fun onSuccess(dataObject: MetaAndData<DownloadReportDTO>) {
                    if (dataObject.isSuccess) {
                        // saveFile receives the receiver as well, so reporting the file result to
                        // the screen happens there rather than here.
                        AppUtils.saveFile(
                            this@DownloadReportService,
                            dataObject.data?.pdfFile,
                            downloadStartDate,
                            downloadEndDate,
                            getDisposables(),
                            downloadReceiver
                        )
                    } else {
                        dataObject.meta?.message?.let {
                            applicationContext?.let { context ->
                                AppUtils.showLongToast(context, it)
                            }
                        }
                        downloadReceiver?.send(-1, null)
                    }
                    // Runs on both branches, so the service stops once the download response has
                    // been handled.
                    stopPolling()
                }
            },
            referenceNumber
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        enquireInterval = intent?.getStringExtra("enquireInterval")
        enquireCount = intent?.getStringExtra("enquireCount")
        referenceNumber = intent?.getStringExtra("referenceNumber")
        downloadStartDate = intent?.getStringExtra("mDownloadReportStartDate")
        downloadEndDate = intent?.getStringExtra("mDownloadReportEndDate")
        // API 33 adds the type-checked getParcelableExtra overload. Older versions use the untyped
        // call.
        downloadReceiver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("file_download_receiver", ResultReceiver::class.java)
        } else {
            intent?.getParcelableExtra<ResultReceiver?>("file_download_receiver")
        }

        // The notification is raised before any request is made.
        showForegroundNotification(this)
        // Without complete enquiry extras, status is checked once. A still-pending result (code 1)
        // is then reported as a failure and the service stops.
        if (enquireCount.isNullOrEmpty() ||
            enquireInterval.isNullOrEmpty() ||
            referenceNumber.isNullOrEmpty()
        ) {
            checkReportStatus()
        } else {
            startPolling(
                enquireCount?.toLongOrNull(),
                enquireInterval?.toLongOrNull()
            )
        }

        // START_STICKY lets the system restart the service with a null intent. Then every extra is
        // null, so the single-check branch runs with a null reference number.
        return START_STICKY
    }
}
