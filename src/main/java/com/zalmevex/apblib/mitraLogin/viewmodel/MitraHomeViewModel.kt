/*
 * Backs a home screen by sending REST calls through the notification and language repositories and
 * publishing their results as one-shot events. Each call subscribes to an RxJava Single and stores
 * its Disposable in the shared CompositeDisposable. Successful data goes to
 * notificationUnreadCount or languageList. An unsuccessful response or a thrown error goes to the
 * single shared error event, so an observer cannot tell from it which request failed. The
 * bell-icon event reports no outcome at all.
 */
package com.zalmevex.apblib.mitraLogin.viewmodel

import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.notifications.model.NotificationKibanaEventReqDTO
import com.zalmevex.apblib.notifications.model.NotificationUnReadCountDTO
import com.zalmevex.apblib.notifications.repo.NotificationRepo
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.core.translateapp.selectlangauge.model.LanguageResponseDto
import com.garnerex.core.translateapp.selectlangauge.repo.LanguageRepo
import com.normevio.view.SingleLiveEvent
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MitraHomeViewModel : ViewModel() {
    /**
     * Built on first use, so a screen that never calls these methods never creates the repository.
     */
    private val notificationRepo by lazy {
        NotificationRepo()
    }
    private val languageRepo by lazy {
        LanguageRepo()
    }
    /**
     * Receives the Disposable of every subscription made below, in each onSubscribe.
     */
    private var mCompositeDisposable = CompositeDisposable()
    var notificationUnreadCount: SingleLiveEvent<NotificationUnReadCountDTO> =
        SingleLiveEvent()
    /**
     * Shared failure channel for getUnreadCount and getLanguageList_2. It carries the server's
     * errorMessage, or the throwable's localizedMessage, which is null when the throwable has no
     * message.
     */
    var error: SingleLiveEvent<String> = SingleLiveEvent()
    var languageList: SingleLiveEvent<LanguageResponseDto.LanguageList> = SingleLiveEvent()


    /**
     * Reports a bell-icon tap as an analytics event. The stored mobile number fills both
     * retailerId and source, and itemId is sent as unreadCount.
     */
    fun bellIconEvent(itemId: Int?) {
        // An empty string is sent as both retailerId and source when no "mobileNo"
        // preference is stored.
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val mNotificationKibanaEventReqDTO = NotificationKibanaEventReqDTO(
            retailerId = mobileNo,
            feature = "BELL_ICON",
            source = mobileNo,
            unreadCount = itemId,
        )
        notificationRepo.notificationKibanaEventApi(mNotificationKibanaEventReqDTO)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // Success and failure are both ignored, so callers get no feedback from this
                // event.
                override fun onSuccess(response: APBCommonRestResponse<CommonResponseDTO<*>>) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }


    fun getUnreadCount() {
        notificationRepo.getNotificationUnReadCount().subscribe(object :
            SingleObserver<APBCommonRestResponse<NotificationUnReadCountDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<NotificationUnReadCountDTO>) {
                // The Single succeeding is not enough: isSuccessful decides between data and
                // error, so a delivered but unsuccessful response still ends on the error event.
                if (response.isSuccessful) {
                    notificationUnreadCount.postValue(response.data)
                } else {
                    error.postValue(response.errorMessage)
                }
            }

            override fun onError(e: Throwable) {
                error.postValue(e.localizedMessage)
            }
        })
    }

    fun getLanguageList_2() {
        languageRepo.getLanguageList()
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<LanguageResponseDto.LanguageList>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<LanguageResponseDto.LanguageList>) {
                    if (response.isSuccessful) {
                        languageList.postValue(response.data)
                    } else {
                        error.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    error.postValue(e.localizedMessage)
                }

            })
    }


}
