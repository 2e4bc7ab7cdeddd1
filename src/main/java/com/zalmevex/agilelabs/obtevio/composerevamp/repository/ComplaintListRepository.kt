/*
 * Wraps three gateway calls (complaint types, complaints for a type id, and complaint submission)
 * in LiveData objects. Each method creates its LiveData, returns it, and fills it from the network
 * callback. All calls go through one GatewayNetworkController and an anonymous
 * OnwebServiceListener that maps each result onto the matching response bean. Failures never
 * surface as exceptions: a callback failure, an unexpected result type or an exception while
 * starting the call is posted as a bean with no payload and a Status whose second field is "-1".
 * Values are set with postValue, so callbacks may post from any thread and observers receive them
 * on the main thread.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintsReportingResponseVo
import com.zalmevex.agilelabs.obtevio.complaints.bean.RetailerComplaintsVo
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintResponseVo
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.google.gson.Gson

class ComplaintListRepository {
    /**
     * Created with the repository and shared by all three methods.
     */
    private val networkController = GatewayNetworkController()

    /**
     * Each call starts a new request and returns a new LiveData, so callers must observe it rather
     * than read its value right away.
     */
    fun fetchComplaintData(): MutableLiveData<RetailerComplaintsVo> {
        val liveData = MutableLiveData<RetailerComplaintsVo>()
        try {
            networkController.getComplaintTypes(object : OnwebServiceListener<Any> {

                override fun onSuccess(obj: Any?) {
                    // Only a RetailerComplaintsVo is inspected here; any other result, null
                    // included, falls through to the generic failure below.
                    if (obj is RetailerComplaintsVo) {
                        if (obj.responseObject.isNullOrEmpty() || obj.status == null) {
                            // An empty response posts nothing
                            return
                        } else if (obj.status!!.status.equals("ERR_TOKEN_INVALID")) {
                            // An invalid-token status is replaced by a fresh bean with no payload,
                            // the token error string in the first Status field and "-1" in the
                            // second.
                            liveData.postValue(RetailerComplaintsVo(
                                null,
                                RetailerComplaintsVo.Status(
                                    "ERR_TOKEN_INVALID", "-1"
                                )
                            ))
                            // These returns keep execution from falling through to the generic
                            // failure post, which would otherwise replace the value just posted.
                            return
                        } else {
                            // Any other status, error or not, is passed on unchanged together with
                            // its payload.
                            liveData.postValue(obj)
                            return
                        }
                    }
                    // Reached only when the result is not a RetailerComplaintsVo, for example null
                    // or another bean type.
                    liveData.postValue(
                        RetailerComplaintsVo(
                            null,
                            RetailerComplaintsVo.Status("Something went wrong", "-1")
                        ))
                }

                // The error text is kept as the message even when it is null, paired with "-1".
                override fun onFailure(error: String?) {
                    liveData.postValue(RetailerComplaintsVo(
                        null,
                        RetailerComplaintsVo.Status(
                            error, "-1"
                        )
                    ))
                }

            })
        } catch (e: Exception) {
            // Covers anything thrown by getComplaintTypes while starting the request, posting the
            // same generic failure as an unexpected result type.
            liveData.postValue(RetailerComplaintsVo(
                null,
                RetailerComplaintsVo.Status("Something went wrong", "-1")
            ))
        }
        return liveData
    }


    /**
     * Passes id to getComplaintTypeById after the listener. Unlike fetchComplaintData, any
     * ComplaintsReportingResponseVo is posted as is, with no check on its payload or token status.
     */
    fun fetchComplaintListV1(id: String): MutableLiveData<ComplaintsReportingResponseVo> {
        val liveData = MutableLiveData<ComplaintsReportingResponseVo>()
        // Seeds a "Loading" placeholder so observers get a value before the response. Both posts
        // use postValue, so if the callback posts before the main thread delivers this one,
        // observers see only the later value.
        liveData.postValue(ComplaintsReportingResponseVo(
            null,
            ComplaintsReportingResponseVo.Status(
                "Loading", "-1"
            )
        ))
        try {
            networkController.getComplaintTypeById(object : OnwebServiceListener<Any> {
                override fun onSuccess(obj: Any?) {
                    if (obj is ComplaintsReportingResponseVo) {
                        // Serializes the whole response with Gson for logging only; it does not
                        // change what is posted.
                        Log.e(">>> response", Gson().toJson(obj).toString())
                        liveData.postValue(obj)
                    } else {
                        liveData.postValue(ComplaintsReportingResponseVo(
                            null,
                            ComplaintsReportingResponseVo.Status(
                                "Something went wrong", "-1"
                            )
                        ))
                    }
                }

                override fun onFailure(error: String?) {
                    // A request failure keeps the error text, possibly null, as the message with
                    // "-1".
                    liveData.postValue(ComplaintsReportingResponseVo(
                        null,
                        ComplaintsReportingResponseVo.Status(
                            error, "-1"
                        )
                    ))
                }

            }, id)
        } catch (e: Exception) {
            liveData.postValue(ComplaintsReportingResponseVo(
                null,
                ComplaintsReportingResponseVo.Status("Something went wrong", "-1")
            ))
        }

        return liveData
    }

    /**
     * Sends hashMap together with a fixed endpoint string to submitComplaint. Only a response with
     * a non-empty payload and a status that is not the token error is passed on unchanged.
     */
    fun submitComplaintData(hashMap: HashMap<*, *>): MutableLiveData<SubmitComplaintResponseVo> {
        val liveData = MutableLiveData<SubmitComplaintResponseVo>()

        try {
            networkController.submitComplaint(object : OnwebServiceListener<Any> {
                override fun onSuccess(obj: Any?) {
                    if (obj is SubmitComplaintResponseVo) {
                        // A null or empty payload skips the status checks and is handled by the
                        // last else branch below.
                        if (obj.responseObject != null && obj.responseObject!!.isNotEmpty()) {
                            // A payload without a status is treated as a failure rather than
                            // passed on.
                            if (obj.getStatus() != null) {
                                if (obj.getStatus()!!.getStatus().equals("ERR_TOKEN_INVALID")) {
                                    // An invalid-token status is reposted without its payload,
                                    // with "ERR_TOKEN_INVALID" and "-1" as the Status fields.
                                    liveData.postValue(
                                        SubmitComplaintResponseVo(
                                            null,
                                            SubmitComplaintResponseVo.Status(
                                                "ERR_TOKEN_INVALID", "-1"
                                            )
                                        ))
                                } else {
                                    // Every other status is posted with its payload intact.
                                    liveData.postValue(obj)
                                }
                            } else {
                                liveData.postValue(
                                    SubmitComplaintResponseVo(
                                        null,
                                        SubmitComplaintResponseVo.Status(
                                            "Something went wrong", "-1"
                                        )
                                    ))
                            }
                        } else {
                            // With an empty payload the server's own status message and code are
                            // reposted; a null status posts the generic failure instead.
                            liveData.postValue(
                                SubmitComplaintResponseVo(
                                    null,
                                    SubmitComplaintResponseVo.Status(
                                        obj.status?.message ?: "Something went wrong", obj.status?.status ?: "-1"
                                    )
                                ))
                        }
                    } else {
                        // Results of any other type, null included, get the generic failure.
                        liveData.postValue(
                            SubmitComplaintResponseVo(
                                null,
                                SubmitComplaintResponseVo.Status(
                                    "Something went wrong", "-1"
                                )
                            ))
                    }
                }

                override fun onFailure(error: String?) {
                    // The listener's error text, possibly null, becomes the first Status field
                    // with "-1".
                    liveData.postValue(
                        SubmitComplaintResponseVo(
                            null,
                            SubmitComplaintResponseVo.Status(
                                error, "-1"
                            )
                        ))
                }

            }, "https://portal.example:8443/PortalApp/complaints/complaint/submitComplaint/v1", hashMap)
        } catch (e: Exception) {
            // Covers exceptions thrown by submitComplaint while the request is being started.
            liveData.postValue(
                SubmitComplaintResponseVo(
                    null,
                    SubmitComplaintResponseVo.Status("Something went wrong", "-1")
                ))
        }

        return liveData
    }
}
