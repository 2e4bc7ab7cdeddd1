/*
 * Sends face-capture telemetry to the server and records the outcome as an analytics event.
 * logsFaceRDData parses the web request JSON and merges it with the circle and operator number
 * read from shared preferences. It adds the error code and three timing values taken from the
 * capture response's name-value options, then hands the assembled request to the provider. The
 * returned Single reports its start and end through stausLiveData, and its subscription is held in
 * a CompositeDisposable that onCleared disposes. Nothing is returned to the caller; success,
 * server-reported failure and transport error each log a distinct Firebase event.
 */
package com.zalmevex.apblib.onboarding.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.onboarding.dto.FaceRDMetaRequest
import com.zalmevex.apblib.onboarding.dto.FaceRDWebRequest
import com.zalmevex.apblib.onboarding.dto.SaveFaceRDDataRequest
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider
import com.zalmevex.apblib.onboarding.response.OnBoardSaveFaceRDResponse
import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.NameValue
import com.google.gson.Gson

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OnBoardSaveFaceRDDataViewModel : ViewModel() {

    private var mProvider = NewOnBoardingProvider()
    private var mCompositeDisposable = CompositeDisposable()
    /**
     * Busy flag for observers: set to true once the save request is subscribed and back to false
     * when it finishes, whether it succeeds or fails.
     */
    var stausLiveData = MutableLiveData<Boolean>()

    private fun showLoader(value: Boolean) {
        stausLiveData.value = value
    }

    /**
     * webRequest must be JSON matching FaceRDWebRequest. Any exception thrown while parsing it or
     * building the request is caught at the end and only logged; in that case nothing is sent and
     * no analytics event is recorded.
     */
    fun logsFaceRDData(captureResponse: CaptureResponse, callType: String, webRequest: String) {

        try {
            val webReq = Gson().fromJson(webRequest, FaceRDWebRequest::class.java)

            val faceRDDataRequest = SaveFaceRDDataRequest()

            // Both preference reads pass an empty string as the fallback for a missing key.
            faceRDDataRequest.circle = APBSharedPrefrenceUtil.getString(
                "circle",
                ""
            )

            faceRDDataRequest.callType = callType
            faceRDDataRequest.docType = webReq.docType
            faceRDDataRequest.mobileNo = webReq.mobileNo
            faceRDDataRequest.operatorMobileNo = APBSharedPrefrenceUtil.getString(
                "mobileNo",
                ""
            )

            val metaRequest = FaceRDMetaRequest()
            metaRequest.appType = webReq.appType
            metaRequest.applicationId = webReq.applicationId

            faceRDDataRequest.metaRequest = metaRequest

            // Each timing is looked up by its fixed key in the capture's custom options. For
            // example, a serverComputeTime entry of "350" yields 350, while a missing or
            // non-numeric entry yields -1, which is then sent as the string "-1".
            var serverComputeTime: Long =
                getTimeValueFromCustOption(captureResponse.custOpts.nameValues, SERVER_COMPUTE_TIME)

            var clientComputeTime: Long =
                getTimeValueFromCustOption(captureResponse.custOpts.nameValues, CLIENT_COMPUTE_TIME)

            var networkLatencyTime: Long =
                getTimeValueFromCustOption(captureResponse.custOpts.nameValues, NETWORK_LATENCY_TIME)

            faceRDDataRequest.errorCode = captureResponse.errCode.toString()

            // errorInfo is assigned only when present, so on null the request keeps whatever
            // default the object holds for that field.
            if (captureResponse.errInfo != null)
                faceRDDataRequest.errorInfo = captureResponse.errInfo

            faceRDDataRequest.serverComputationTime = serverComputeTime.toString()

            faceRDDataRequest.clientComputationTime = clientComputeTime.toString()

            faceRDDataRequest.networkLatencyTime = networkLatencyTime.toString()

            // doFinally clears the loader after either onSuccess or onError has run; both
            // callbacks also clear it themselves.
            mProvider.saveFaceRDData(faceRDDataRequest)
                .doFinally { showLoader(false) }
                .subscribe(object :
                    SingleObserver<APBCommonResponse<OnBoardSaveFaceRDResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription lets onCleared cancel a request that is
                        // still in flight when the ViewModel is destroyed.
                        mCompositeDisposable.add(d)
                        showLoader(true)
                    }

                    override fun onError(e: Throwable) {
                        FirebaseUtil.logEvent(FirebaseEventType.FACE_RD_DATA_CAPTURE_ERROR)
                        showLoader(false)
                    }

                    override fun onSuccess(dataDtoAPBCommonResponse: APBCommonResponse<OnBoardSaveFaceRDResponse>) {
                        showLoader(false)
                        // isSuccessful is the server's verdict. A response that arrives but
                        // reports failure logs FAILURE, which is kept apart from the
                        // transport-level ERROR event logged in onError.
                        when (dataDtoAPBCommonResponse.isSuccessful) {
                            true -> {
                                FirebaseUtil.logEvent(FirebaseEventType.FACE_RD_DATA_CAPTURE_SUCCESS)
                            }
                            false -> {
                                FirebaseUtil.logEvent(FirebaseEventType.FACE_RD_DATA_CAPTURE_FAILURE)
                            }
                        }
                    }
                })

        } catch (e: Exception) {
            LogUtils.debugLog(TAG, e.message)
        }
    }

    // Returns -1 when the key is missing or its value is not a number.
    private fun getTimeValueFromCustOption(custOpts: List<NameValue>, key: String): Long {
        try {
            // first throws when no option has the key, and toLong throws on text such as "12.5";
            // both cases fall into the catch. If several options share the key, only the first one
            // counts.
            return custOpts.first { it.name == key }.value.toLong()
        } catch (ex: Exception) {
            return -1
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, the composite disposes any later addition immediately, so no save
        // subscription outlives the ViewModel.
        if (!mCompositeDisposable.isDisposed) mCompositeDisposable.dispose()
    }

    companion object {
        val TAG = OnBoardSaveFaceRDDataViewModel::class.simpleName
        /**
         * Keys matched against NameValue.name in the capture response's custom options.
         */
        const val SERVER_COMPUTE_TIME: String = "serverComputeTime"
        const val CLIENT_COMPUTE_TIME: String = "clientComputeTime"
        const val NETWORK_LATENCY_TIME: String = "networkLatencyTime"
    }
}
