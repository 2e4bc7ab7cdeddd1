package com.zalmevex.apblib.notifications.viewmodel

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.notifications.model.NotificationDataDTO
import com.zalmevex.apblib.notifications.model.NotificationKibanaEventReqDTO
import com.zalmevex.apblib.notifications.model.NotificationListRequestDTO
import com.zalmevex.apblib.notifications.model.NotificationMainResponseDTO
import com.zalmevex.apblib.notifications.model.NotificationStatusUpdateRequestDTO
import com.zalmevex.apblib.notifications.model.NotificationUnReadCountDTO
import com.zalmevex.apblib.notifications.repo.NotificationRepo
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.retailer.feature.soa.constants.SoaConstants
import com.normevio.view.SingleLiveEvent
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Every subscription is added to one CompositeDisposable, so clearing the view model drops all
 * pending callbacks together.
 */
class NotificationViewModel : ViewModel() {
    companion object {
        const val TAG = "Notification"
        const val BELL_ICON = "BELL_ICON"
        const val STATUS_NOTICE = "NOTICE"
        const val NOTICE_DWN = "NOTICE_DWN"
    }

    private val repo: NotificationRepo = NotificationRepo()
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    var notificationList = SingleLiveEvent<NotificationMainResponseDTO.NotificationResponse>()
    var error = SingleLiveEvent<String>()
    var statusUpdate = SingleLiveEvent<String>()
    var fileDownloadStatus = SingleLiveEvent<String>()
    var notificationUnreadCount = SingleLiveEvent<NotificationUnReadCountDTO>()


    /**
     * The analytics result is ignored on both success and error, so a failed event never reaches
     * the UI.
     */
    fun bellIconEvent(bellCount : Int?){
        // With no stored number, an empty string is sent as both msisdn and mobileNo.
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val request = NotificationKibanaEventReqDTO(
            eventType = BELL_ICON,
            msisdn = mobileNo,
            mobileNo = mobileNo,
            bellClickCount = bellCount
        )
        repo.notificationKibanaEventApi(request).subscribe(object : SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<CommonResponseDTO<*>>) {
            }

            override fun onError(e: Throwable) {
            }
        })

    }

    fun getUnreadCount() {
        repo.getNotificationUnReadCount().subscribe(object :
            SingleObserver<APBCommonRestResponse<NotificationUnReadCountDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<NotificationUnReadCountDTO>) {
                // A response that arrives but is not successful is reported through error, the
                // same as a network failure.
                if (t.isSuccessful)
                    notificationUnreadCount.postValue(t.data)
                else
                    error.postValue(t.errorMessage)
            }

            override fun onError(e: Throwable) {
                error.postValue(e.localizedMessage)
            }
        })
    }



    fun notificationEvent(eventType : String, notificationData : NotificationDataDTO?){

        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val noticeId = notificationData?.id
        val notice = notificationData?.title
        val noticeType = notificationData?.source
        // attachPresent is filled only for NOTICE events and stays null for the others; a null
        // notificationData there gives false.
        val attachPresent = if(eventType == STATUS_NOTICE){
            !notificationData?.attachmentUrl.isNullOrEmpty()
        }else null

        // For NOTICE_DWN events the attachment URL is sent in the attachmentType field and the
        // attachment type in attachmentFormat.
        val attachType = if(eventType == NOTICE_DWN) notificationData?.attachmentUrl  else null

        val fileType = if(eventType == NOTICE_DWN) notificationData?.attachmentType  else null

        val request = NotificationKibanaEventReqDTO(
            eventType = eventType,
            noticeId = noticeId,
            mobileNo = mobileNo,
            msisdn = mobileNo,
            noticeType = noticeType,
            title = notice,
            isAttachPresent = attachPresent,
            attachmentType = attachType,
            attachmentFormat = fileType
        )
        repo.notificationKibanaEventApi(request).subscribe(object :
            SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<CommonResponseDTO<*>>) {
            }

            override fun onError(e: Throwable) {
            }
        })

    }

    override fun onCleared() {
        // After dispose, later add calls dispose their Disposable at once, so late subscriptions
        // get no callbacks.
        if (!mCompositeDisposable.isDisposed) mCompositeDisposable.dispose()
    }

    fun startDownload(
        context: Context, downloadUrl: String, fileNameWithOUtExt: String?,
        mimeTypeExt: String?
    ) {

        // downloadUrl is a path added to the base URL, not a full URL.
        val mUrl = APBLibApp.getBaseUrl() + downloadUrl

        var fileName = fileNameWithOUtExt
        // With no extension the file name is left as is and no MIME type is set. If
        // fileNameWithOUtExt is null, Kotlin string concatenation makes it "null.ext".
        val mimeType = if (mimeTypeExt.isNullOrEmpty()) "" else {
            fileName += ".$mimeTypeExt"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeTypeExt)
        }
        // The file is saved under the public Downloads folder and may download on metered or
        // roaming networks.
        val request = DownloadManager.Request(Uri.parse(mUrl))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName.toString())
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        if (!mimeType.isNullOrEmpty()) {
            request.setMimeType(mimeType)
        }

        // DownloadManager sends its own HTTP request, so the auth headers must be added here as
        // well.
        request.addRequestHeader("x-access-token", APBSharedPrefrenceUtil.getToken())
        request.addRequestHeader("actorType", "RET")
        request.addRequestHeader("Channel", "RAPP")

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)
        val appContext = context.applicationContext

        // The broadcast goes to every download, so the id check keeps other downloads from posting
        // a completion.
        val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                // Check if the intent matches the completed download's ID
                val completedDownloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (completedDownloadId != null && completedDownloadId == downloadId) {
                    appContext.unregisterReceiver(this)
                    fileDownloadStatus.postValue(SoaConstants.DOWNLOAD_COMPLETED)
                }

            }
        }

        // Android 13 and later require an export flag when a receiver is registered; system
        // DownloadManager broadcasts need it exported. Every call registers a new receiver on the
        // application context, and it unregisters itself once its download completes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
        }else {
            appContext.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }


    /**
     * On success the server's message is posted as is, so a null successMessage still reaches
     * observers.
     */
    fun updateStatus(i: Int, type: String) {
        val request = NotificationStatusUpdateRequestDTO(
            id = i,
            type = type
        )
        repo.updateNotificationStatus(request).subscribe(object :
            SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<CommonResponseDTO<*>>) {
                if (t.isSuccessful) {
                    statusUpdate.postValue(t.successMessage)
                } else
                    error.postValue(t.errorMessage)
            }

            override fun onError(e: Throwable) {
                error.postValue(e.localizedMessage)
            }
        })
    }

    fun getNotificationList(isRefresh : Boolean = false) {
        // Refresh starts from the first page, otherwise load the page after the current offset
        val offset = if(isRefresh) {
            1
        }
        else {
            (notificationList.value?.pageable?.offset ?: 0) + 1
        }

        val request = NotificationListRequestDTO(offset)
        repo.getNotificationList(request).subscribe(object :
            SingleObserver<APBCommonRestResponse<NotificationMainResponseDTO.NotificationResponse>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<NotificationMainResponseDTO.NotificationResponse>) {
                if (t.isSuccessful) {
                    // The new page replaces the value held, so the next offset is based on the
                    // page that came back last.
                    notificationList.postValue(t.data)
                } else
                    error.postValue(t.errorMessage)
            }

            override fun onError(e: Throwable) {
                error.postValue(e.localizedMessage)
            }
        })
    }
}
