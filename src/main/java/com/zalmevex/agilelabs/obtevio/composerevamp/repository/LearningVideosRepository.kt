/*
 * Fetches learning videos through the gateway controller and exposes the result as a LiveData,
 * returned at once and filled by the callback through postValue. Results are normalised into
 * LearningVideoResponseVO. A GatewayResponseVO keeps only its status message and code, and a
 * LearningVideoResponseVO passes through. Any other result, a callback failure or a thrown
 * exception becomes a bean with no payload and "-1".
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.repository

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoResponseVO
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.apblib.APBLibApp

class LearningVideosRepository {
    private val networkController = GatewayNetworkController()

    /**
     * Passes the library's application context along with the listener; each call starts its own
     * request and LiveData.
     */
    fun fetchLearningVideosData(): MutableLiveData<LearningVideoResponseVO> {
        val liveData = MutableLiveData<LearningVideoResponseVO>()
        try {
            networkController.getLearningVideos(object : OnwebServiceListener<Any> {
                override fun onSuccess(obj: Any?) {
                    // A gateway-level response is checked first. If its status is null, the posted
                    // Status has a null message and a null code.
                    if (obj is GatewayResponseVO) {
                            liveData.postValue(LearningVideoResponseVO(null, LearningVideoResponseVO.Status(obj.status?.message, obj.status?.status)))
                            return
                    }else if (obj is LearningVideoResponseVO) {
                        liveData.postValue(obj)
                    } else {
                        liveData.postValue(
                            LearningVideoResponseVO(
                                null,
                                LearningVideoResponseVO.Status(
                                    "Something went wrong", "-1"
                                )
                            ))
                    }
                }

                override fun onFailure(error: String?) {
                    // The listener's error text, possibly null, becomes the message, paired with
                    // "-1".
                    liveData.postValue(
                        LearningVideoResponseVO(
                            null,
                            LearningVideoResponseVO.Status(
                                error, "-1"
                            )
                        ))
                }

            }, APBLibApp.context)
        } catch (e: Exception) {
            // Covers exceptions thrown by getLearningVideos while the request is being started.
            liveData.postValue(
                LearningVideoResponseVO(
                    null,
                    LearningVideoResponseVO.Status(
                        "Something went wrong", "-1"
                    )
                ))
        }
        return liveData
    }
}
