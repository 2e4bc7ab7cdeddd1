/*
 * Shows a bottom sheet that lets the user share a promotional offer after a recharge, either by
 * asking the server to send an SMS or by opening WhatsApp. The offer arrives as a parcelable in
 * the fragment arguments and is read when the view is created. It feeds a share request built from
 * the current retailer and the offer key. Each button shows a progress dialog first, and the
 * result and failure handlers end by dismissing that progress and the sheet.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.PromotionOfferData
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.ShareAppLinkRequest
import com.zalmevex.agilelabs.obtevio.recharge.RechargeMetadataNetworkController
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@StabilityInferred(parameters = 8)
class SharePromotionOfferPostRechargeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Created fresh in onViewCreated; while it is null, the SMS handler falls through to the
     * failure path.
     */
    private var networkController: RechargeMetadataNetworkController? = null
    private var promotionOfferData: PromotionOfferData? = null

    private var closeButton: ImageView? = null
    private var sendSmsButton: TextView? = null
    private var whatsAppButton: TextView? = null


    companion object {
        /**
         * The caller must put the offer under the key "PROMOTION_OFFER_DATA"; without it, both
         * share buttons end in the failure toast.
         */
        fun newInstance(args: Bundle?): SharePromotionOfferPostRechargeBottomSheet {
            val instance = SharePromotionOfferPostRechargeBottomSheet()
            instance.arguments = args
            return instance
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the sheet picks up
        // the retailer bottom sheet theme.
        setStyle(
            STYLE_NORMAL,
            R.style.RetailerBottomSheetDialog_Theme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested before the fragment sets the dialog's content view, while window features can
        // still be requested.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.layout_bottom_sheet_share_promotional_offer, container, false)
        // Touching outside the sheet does not dismiss it, so it closes only through the close
        // button or the share result handlers.
        dialog?.setCanceledOnTouchOutside(false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller and offer are set before the click listeners are attached, so both are in
        // place when any button is tapped.
        networkController = RechargeMetadataNetworkController()
        fetchArguments()
        init(view)
    }

    private fun fetchArguments() {
        promotionOfferData =
            arguments?.getParcelable("PROMOTION_OFFER_DATA")
    }

    private fun init(view: View) {
        closeButton = view.findViewById(R.id.close_button)
        sendSmsButton = view.findViewById(R.id.sendSmsButton)
        whatsAppButton = view.findViewById(R.id.sendWhatsAppButton)

        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        sendSmsButton?.setOnClickListener {
            RetailerDialogUtils.showProgress(requireActivity())
            // Stays false when the offer, its key, the controller or the returned LiveData is
            // null, so the check below shows the failure toast. Because observe returns Unit, the
            // comparison with null only tells whether observing started.
            var processed = false
            promotionOfferData?.key?.let { key ->
                val request = createShareAppLinkRequest(key)
                if (request != null) {
                    // only counts as processed when the request could actually be sent
                    processed = networkController?.sendSMSForAppSharingPostRechargeSuccess(
                        requireActivity(),
                        request
                    )?.observe(this@SharePromotionOfferPostRechargeBottomSheet) {
                        // The observed Boolean is the server result: true gives the success toast
                        // and false the failure toast, and both also close the progress and the
                        // sheet.
                        if (it) {
                            showSuccess()
                        } else {
                            showFailure()
                        }
                    } != null
                } else {
                    showFailure()
                    // Marked as processed so the check below does not call showFailure a second
                    // time.
                    processed = true
                }
            }
            if (!processed) {
                showFailure()
            }
        }


        whatsAppButton?.setOnClickListener {
            RetailerDialogUtils.showProgress(requireActivity())

            val offer = promotionOfferData
            val key = offer?.key
            if (offer == null || key == null) {
                showFailure()
                return@setOnClickListener
            }

            val request = createShareAppLinkRequest(key)
            if (request == null) {
                showFailure()
                return@setOnClickListener
            }

            // Whatever value the result reports, this observer only closes the progress and the
            // sheet, with no toast.
            networkController?.sendSMSForAppSharingPostRechargeSuccess(
                requireActivity(),
                request
            )?.observe(this@SharePromotionOfferPostRechargeBottomSheet) {
                RetailerDialogUtils.dismissProgress()
                dismissAllowingStateLoss()
            }
            // Runs right after the request is sent, without waiting for its result, using the
            // stored mobile number prefixed with "91" and the offer's WhatsApp text.
            RetailerUtils.tryShareViaWhatsApp(context, "91" + promotionOfferData?.customerMobileNumber, promotionOfferData?.whatsAppContent)
        }
    }

    /**
     * Returns null when BaseApp has no retailer for the current user identifier, and both callers
     * treat that as a failure. Otherwise the request carries source "POST_RECHARGE", the given key
     * and the offer's customer number, which may itself be null.
     */
    private fun createShareAppLinkRequest(key: String): ShareAppLinkRequest? {
        val baseApp: BaseApp = BaseApp.getInstance()
        val retailer = baseApp.getRetailerVo(baseApp.getUserIdentifier())
        var request: ShareAppLinkRequest? = null
        if (retailer != null) {
            request = ShareAppLinkRequest()
            request.source = "POST_RECHARGE"
            request.key = key
            request.customerNumber = promotionOfferData?.customerMobileNumber
        }
        return request
    }

    private fun showFailure() {
        RetailerDialogUtils.dismissProgress()
        dismissAllowingStateLoss()
        val failureMsg = this.resources.getString(R.string.global_something_went_wrong)
        showToast(failureMsg)
    }

    private fun showSuccess() {
        RetailerDialogUtils.dismissProgress()
        dismissAllowingStateLoss()
        val successMsg = this.resources.getString(R.string.app_share_success)
        showToast(successMsg)
    }

    /**
     * Uses the application context rather than the fragment's, so showing the toast does not
     * depend on this fragment staying attached after the dismiss that comes before each call. The
     * toast is placed with a 600-pixel vertical offset.
     */
    private fun showToast(message: String) {
        val toast = Toast.makeText(
            BaseApp.getInstance().applicationContext,
            message, Toast.LENGTH_LONG
        )
        toast.setGravity(Gravity.TOP or Gravity.CENTER, 0, 600)
        toast.show()
    }

}
