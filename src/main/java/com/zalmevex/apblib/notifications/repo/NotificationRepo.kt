/*
 * Exposes the notification API calls as RxJava Singles. Each method's Single.create starts a new
 * task every time it is subscribed and hands the task a listener built by handler. That listener
 * resolves the Single with onSuccess for both outcomes, wrapping either the parsed reply or the
 * Volley error in an APBCommonRestResponse. Subscribers therefore see failures as a wrapped value,
 * not through onError.
 */
package com.zalmevex.apblib.notifications.repo

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.notifications.model.NotificationKibanaEventReqDTO
import com.zalmevex.apblib.notifications.model.NotificationListRequestDTO
import com.zalmevex.apblib.notifications.model.NotificationMainResponseDTO
import com.zalmevex.apblib.notifications.model.NotificationStatusUpdateRequestDTO
import com.zalmevex.apblib.notifications.model.NotificationUnReadCountDTO
import com.zalmevex.apblib.notifications.task.NotificationKibanaEventsTask
import com.zalmevex.apblib.notifications.task.NotificationListTask
import com.zalmevex.apblib.notifications.task.NotificationUnReadCountTask
import com.zalmevex.apblib.notifications.task.UpdateNotificationStatusTask
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Each call wraps one notification task in a Single that starts the request when subscribed. A
 * Volley error is delivered as a wrapped response through onSuccess, like the other repositories.
 */
class NotificationRepo {

    /**
     * Nothing is sent until subscription, and subscribing twice sends the event twice.
     */
    fun notificationKibanaEventApi(request: NotificationKibanaEventReqDTO): Single<APBCommonRestResponse<CommonResponseDTO<*>>> {
        return Single.create { emitter ->
            NotificationKibanaEventsTask(request, handler(emitter)).request()
        }
    }

    fun getNotificationUnReadCount(): Single<APBCommonRestResponse<NotificationUnReadCountDTO>> {
        return Single.create { emitter ->
            NotificationUnReadCountTask(handler(emitter)).request()
        }
    }

    fun updateNotificationStatus(request: NotificationStatusUpdateRequestDTO): Single<APBCommonRestResponse<CommonResponseDTO<*>>> {
        return Single.create { emitter ->
            UpdateNotificationStatusTask(request, handler(emitter)).request()
        }
    }

    fun getNotificationList(request: NotificationListRequestDTO): Single<APBCommonRestResponse<NotificationMainResponseDTO.NotificationResponse>> {
        // The type arguments are spelled out because the task's listener receives a
        // NotificationMainResponseDTO, while the Single carries its NotificationResponse payload.
        return Single.create { emitter ->
            NotificationListTask(request, handler<NotificationMainResponseDTO, NotificationMainResponseDTO.NotificationResponse>(emitter)).request()
        }
    }

    /**
     * R is the reply type the task parses and T the payload type of the emitted wrapper; turning R
     * into that wrapper is left to APBCommonRestResponse's constructors.
     */
    private fun <R : CommonResponseDTO<*>, T> handler(emitter: SingleEmitter<APBCommonRestResponse<T>>): BaseVolleyResponseListener<R> {
        return object : BaseVolleyResponseListener<R> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: R) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }
}
