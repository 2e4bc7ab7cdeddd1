/*
 * Renders each complaint in the response as a list row and, when a row reports a complaint id and
 * type, submits that complaint for the current retailer and shows the outcome. The request is
 * built from the retailer record for the app's user identifier, serialized to JSON as a single
 * parameter, and passed to the view model. The returned LiveData is observed with the activity as
 * lifecycle owner.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintsReportingResponseVo
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintResponseVo
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintVo
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.google.gson.Gson

class ComplaintListScreenComplaintsListScreenClosure2x1x1x2x1(
    private val vo: ComplaintsReportingResponseVo?,
    private val activity: Activity?,
    private val model: ComplaintListViewModel
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // A null vo or a null responseObject adds no items to the scope.
        vo?.responseObject?.let {
            scope.itemsIndexed(it) { _, item ->
                ListItem(item) { complaintId: String, complaintTypeId: String ->
                    RetailerDialogUtils.showProgress(activity)
                    // This retailer record supplies the circle code and retailer number set below.
                    val retailerVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().userIdentifier)
                    val submitComplaintVo = SubmitComplaintVo()
                    submitComplaintVo.circleCode = retailerVo.getmCircleId()
                    submitComplaintVo.complaintId = complaintId
                    // Customer number and description go out empty, so only the ids, circle and
                    // retailer number carry values.
                    submitComplaintVo.customerNumber = ""
                    submitComplaintVo.description = ""
                    submitComplaintVo.retailerNumber = retailerVo.userIdentifier
                    submitComplaintVo.complaintTypeId = complaintTypeId
                    val parameters = HashMap<String, String>()
                    // The whole object is sent as one JSON string under this key, not as separate
                    // fields.
                    parameters["complaintReportVOString"] = Gson().toJson(submitComplaintVo).toString()
                    // The cast requires activity to be a LifecycleOwner, so a null or other
                    // activity throws here, and each tap registers another observer.
                    model.submitComplaint(parameters).observe(
                        activity as LifecycleOwner,
                        Observer<SubmitComplaintResponseVo?> {
                            try {
                                // Success needs status code "0" in any letter case and HTTP 200,
                                // and it shows responseObject as a non-error message; otherwise
                                // the server's status message is shown as an error.
                                if (it?.status != null) {
                                    val status = it.status
                                    if (status.status.equals(
                                            "0",
                                            ignoreCase = true
                                        ) && it.httpStatus == 200
                                    ) {
                                        CommonUtilities.showMessage(activity, it.responseObject, false)
                                    } else {
                                        CommonUtilities.showMessage(
                                            activity,
                                            it.status.message,
                                            true
                                        )
                                    }
                                } else {
                                    // A response without a status yields a generic error text.
                                    CommonUtilities.showMessage(
                                        activity,
                                        "Something went wrong" + activity.resources?.getString(R.string.COMMON_ERROR_MESSAGE),
                                        true
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                // Any exception thrown while handling the response shows its
                                // message followed by the common error string.
                                CommonUtilities.showMessage(
                                    activity,
                                    e.message + activity.resources?.getString(R.string.COMMON_ERROR_MESSAGE),
                                    true
                                )
                            }
                        })
                }
            }
        }
    }
}
