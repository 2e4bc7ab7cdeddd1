/*
 * Drives the paper-KYC CAF screen of the end-user journey on top of BaseFragment, which calls the
 * overridden hooks for inflation, view-model creation, image upload, POS face validation and
 * location. initView builds the camera manager and uses the isUpcExpired argument to decide
 * whether the MNP block shows. When a UPC code image reaches SYNCED, submitWrapper either asks the
 * shared view model to OCR it or gives the MNP block blank attributes to fill by hand. The SDK's
 * interaction id is the unique id of uploads and of the face validation request, and the SDK must
 * hold a last location before getLocation is called.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.databinding.FragmentCafDkycEndUserBinding
import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.factory.EndUserKYCViewModelProviderFactory
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.Attribute
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.enduserverification.shared.utils.DialogHandler
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.model.UploadImageWrapper
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.util.CamManager
import com.zalmevex.reverification.util.Utils

/**
 * The end-user paper (DKYC) CAF screen: the form of [FragmentCafDkycEndUserBinding], the camera for its images and
 * the MNP details with the UPC code of a port-in, as in its eKYC twin [EndUserEKYCCafFragment].
 */
class EndUserDKYCCafFragment : BaseFragment<EndUserKYCViewModel>(), CamManager.CamListener {

    /**
     * Set in inflateView and read with !! everywhere else, so every use must come after inflation.
     */
    private var binding: FragmentCafDkycEndUserBinding? = null

    var camManager: CamManager? = null
        private set

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCafDkycEndUserBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun createViewModel(): EndUserKYCViewModel {
        // The view model is scoped to the activity, so fragments of the same activity share one
        // EndUserKYCViewModel; the factory and repository built here are used only when none
        // exists yet.
        return ViewModelProvider(requireActivity(), EndUserKYCViewModelProviderFactory(EndUserKYCRepo(NetworkClient(requireActivity()))))[EndUserKYCViewModel::class.java]
    }

    override fun initView(view: View) {
        // The fragment is passed in both places; it implements CamManager.CamListener.
        camManager = CamManager(this, this)
        camManager!!.setHintEnabled(true)
        setupMnpView()
    }

    /** The MNP details (with the UPC code) show only when the earlier UPC has expired. */
    private fun setupMnpView() {
        // A missing bundle or flag counts as false, which hides the MNP block.
        if (arguments?.getBoolean("isUpcExpired", false) == true) {
            binding!!.mnpDetails.showView()
            binding!!.mnpDetails.binding.circleField.setItems(KycReverificationSDK.getDocList())
            binding!!.mnpDetails.binding.statusField.setItems(KycReverificationSDK.getKycList())
            binding!!.mnpDetails.setListener(EndUserDKYCCafFragmentSetMnpViewClosure(this))
        } else binding!!.mnpDetails.hideView()
    }

    /** The operator of a port-in number: errorCode "SUCCESS" fills the MNP fields, any other clears them. */
    internal fun handleOperatorInfoResponse(msisdn: String?, data: Any?) {
        // Data that is not an AadhaarOperatorResponseBean, including null, is ignored and no
        // dialog is shown.
        val response = data as? AadhaarOperatorResponseBean ?: return
        // A reply with no error object shows the generic dialog and leaves the MNP fields as they
        // are.
        if (response.error == null) {
            DialogHandler.showDialog(requireActivity(), "Invalid Response", "close", true, "")
        } else if (response.error?.errorCode.equals("SUCCESS", ignoreCase = true)) {
            binding!!.mnpDetails.populateOperatorInfo(msisdn, response)
        } else {
            binding!!.mnpDetails.clearFields()
            DialogHandler.showDialog(requireActivity(), response.error?.errorMessage, "close", true, "")
        }
    }

    override fun uploadImage(wrapper: UploadImageWrapper, encodedData: String, listener: BaseFragment.ImageUploadListener<*>) {
        // Forwards to the base upload with an empty string as its extra argument.
        super.uploadImage(wrapper, encodedData, "", listener)
    }

    /** A synced UPC image is read by OCR when the SDK allows it; otherwise its fields are left for manual entry. */
    override fun submitWrapper(wrapper: UploadImageWrapper?) {
        // Returns at once for anything but an image of type UPC_CODE_IMAGE (case ignored) whose
        // upload is already SYNCED.
        if (wrapper == null || !"UPC_CODE_IMAGE".equals(wrapper.imageType, ignoreCase = true)
            || wrapper.status != UploadImageWrapper.STATUS.SYNCED) return
        // A null terms flag takes the manual branch, the same as false.
        if (KycReverificationSDK.isTermsAccepted() == true) {
            viewModel.parseUPCCode(KycReverificationSDK.getInteractionId() ?: "").observe(viewLifecycleOwner) {
                val response = it as UpcOcrResponse? ?: return@observe
                // toBoolean is true only for "true" in any case, so the msisdn is validated unless
                // NeedsVerificationOCR is "true". A missing attribute becomes "null", which gives
                // false, so validateMsisdn is true.
                val validateMsisdn = !("" + response.result?.extraAttributes?.get("NeedsVerificationOCR")).toBoolean()
                binding!!.mnpDetails.populateFromAttributes(response.result?.attributes, validateMsisdn)
            }
        } else {
            val attributes = HashMap<String, Attribute?>()
            // The mobile number field is offered only when an eKYC reference exists; the UPC code
            // and generation date fields are always offered, all with empty values.
            if (KycReverificationSDK.getEkycReference() != null) {
                attributes["mobileno"] = Attribute("", false, 0.0, 0.0, false)
            }
            attributes["upccode"] = Attribute("", false, 0.0, 0.0, true)
            attributes["generationdate"] = Attribute("", false, 0.0, 0.0, true)
            binding!!.mnpDetails.populateFromAttributes(attributes, true)
        }
    }

    override fun isFaceAuthEnabled(): Boolean = true

    override fun validatePosImage(listener: ReverificationConstants.PosImageValidateListener?) {
        // Without a subscriber id it returns before the progress dialog, and the listener is never
        // called.
        val onboardingId = KycReverificationSDK.getSubscriberId() ?: return
        dialogUtils.showProgress("Validation POS Image...")
        viewModel.executeValidatePosImage(FaceValidationRequest(getUniqueId(), onboardingId, "prepaid"))
            .observe(viewLifecycleOwner) { data ->
                hideLoader()
                // The status code is compared as text. Anything but "200", including a null
                // status, fails with the server message or a fixed fallback.
                if (!data.status?.code.equals("200", ignoreCase = true)) {
                    listener?.onFail(if (Utils.hasText(data.status?.message)) data.status?.message
                        else "Something went wrong, please try again later")
                    return@observe
                }
                // Result status "0" fails with the face-auth message and "1" or "2" passes; any
                // other value, or null, leaves the listener uncalled.
                when (data.result?.status) {
                    "0" -> listener?.onFail(data.result?.faceAuthMessage)
                    "1", "2" -> listener?.onValidate()
                }
            }
    }

    override fun getExtraText(): String = arguments?.getString("CAF_NUMBER") ?: ""

    /**
     * Throws NullPointerException when the SDK holds no last location.
     */
    override fun getLocation(): Location = KycReverificationSDK.getLastLocation()!!

    /**
     * Empty when the SDK has no interaction id; the same value is sent in the face validation
     * request.
     */
    override fun getUniqueId(): String = KycReverificationSDK.getInteractionId() ?: ""

    /** Called once every captured image is uploaded: the upload's progress dialog closes. */
    override fun clearPreview() {
        dismissLoader()
    }

    companion object {
        /**
         * The bundle becomes the arguments that setupMnpView and getExtraText read.
         */
        fun newInstance(bundle: Bundle?): EndUserDKYCCafFragment {
            val fragment = EndUserDKYCCafFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
