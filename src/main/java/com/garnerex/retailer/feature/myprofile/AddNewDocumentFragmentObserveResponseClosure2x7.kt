/*
 * Handles the MPIN dialog's proceed click for the add-document screen by building the final upload
 * request and starting the upload. The document number, name, ids and retailer number come from
 * shared AtomicReferences that must be set before the click. Fragment state supplies the file
 * request id, selected type, file name and reference fields. Any exception is logged instead of
 * thrown.
 */
package com.garnerex.retailer.feature.myprofile

import com.zalmevex.apblib.R
import com.zalmevex.apblib.dialog.DialogMpin
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse.Refrence
import com.garnerex.retailer.feature.myprofile.model.dto.UploadFinalDocRequest
import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicReference

class AddNewDocumentFragmentObserveResponseClosure2x7(
    private val fragment: AddNewDocumentFragment,
    private val docNumber: AtomicReference<String?>,
    private val actorName: AtomicReference<String?>,
    private val docId: AtomicReference<String?>,
    private val appId: AtomicReference<String?>,
    private val retailerNo: AtomicReference<String?>
) : DialogMpin.OnMpinDialogButtonClicked {

    override fun onProceedClick(mpin: String) {
        try {
            // Without a chosen file the user only gets a toast, and no request is sent.
            if (fragment.fileRequestId.isEmpty()) {
                Util.showToastS(fragment.getString(R.string.file_choose_msg))
            } else {
                // An empty reference list gets a placeholder entry added to the fragment's own
                // list, so it stays there for later uploads.
                if (fragment.mapFields.isEmpty()) {
                    fragment.mapFields.add(
                        Refrence(
                            "ref",
                            "test"
                        )
                    )
                }
                // The request's own field names carry the values; it has no field for the
                // document type's full name, and sends the retailer actor type that the file
                // upload uses as well.
                val request = UploadFinalDocRequest(
                    filerequestid = fragment.fileRequestId,
                    doctype = fragment.selectedItem,
                    docnumber = docNumber.get()!!,
                    fileName = fragment.fileName,
                    name = actorName.get()!!.trim().toString(),
                    mpin = mpin,
                    docId = docId.get()!!,
                    appId = appId.get()!!,
                    actorName = "RET",
                    actortype = "RET",
                    custmobile = retailerNo.get()!!,
                    reference = fragment.mapFields
                )
                // The loading dialog is shown only after the request is built, so a failure while
                // building it shows no dialog.
                DialogUtil.showLoadingDialog(fragment.requireContext())
                fragment.uploadDocument.uploadFinalDoc(request)

            }
        } catch (e: java.lang.Exception) {
            // Catches exceptions such as the NullPointerException raised when any AtomicReference
            // read with !! is still null, and logs them as JSON.
            LogUtils.errorLog("tag", "Exception erro ${Gson().toJson(e)}")
        }

    }

    /**
     * Forgetting the MPIN triggers no action here.
     */
    override fun onForgetMPinClick() {
    }

}
