/*
 * Runs one end-user eKYC re-verification form, from reading its arguments through customer Aadhaar
 * authentication, capturing photos and declarations, to submitting and opening the success page.
 * initView calls a fixed sequence of setup methods. readArguments runs first because the later
 * steps branch on isRepush, simConsentRequired, isUpcExpired and repushData. A successful auth
 * scan fills the personal, address and UID-token state. Checking the declaration runs validateAll
 * and then starts the image upload. The Submit button may first update the DOB through
 * FingerCapture, whose onSuccess callback then calls submitForm. The view binding, addressBean,
 * the DOB fields and otpVerified are mutable state that all these callbacks share.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.loginId
import com.zalmevex.reverification.databinding.FragmentEndUserEkycBinding
import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationOtpViewEndUserEKYC
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.SimConsentCustomView
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.factory.EndUserKYCViewModelProviderFactory
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.Attribute
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.shared.utils.DialogHandler
import com.zalmevex.reverification.enduserverification.shared.utils.Utils as SharedUtils
import com.zalmevex.reverification.extensionfun.gone
import com.zalmevex.reverification.extensionfun.isGone
import com.zalmevex.reverification.extensionfun.isInvalid
import com.zalmevex.reverification.extensionfun.visible
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.model.UploadImageWrapper
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseActivity
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.ui.widgets.DeclarationOtpView
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.reverification.util.CamManager
import com.zalmevex.reverification.util.CustomerValidationUtils
import com.zalmevex.reverification.util.Utils
import com.zalmevex.reverification.util.YOBUtils
import com.library.applicationcontroller.constants.TypeCard
import com.library.applicationcontroller.validateUtils.CommonUtilities
import com.library.applicationcontroller.video.EyeDisabilityView

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.apache.commons.lang.StringEscapeUtils

/**
 * Besides being the form screen, the fragment is the callback target for the camera manager, image
 * clicks, both declaration-OTP listener types and the FingerCapture DOB update. onClick,
 * onDeclarationToggled, clearPreview, onSuccess and onFail below are those callbacks.
 */
class EndUserEKYCCafFragment : BaseFragment<EndUserKYCViewModel>(), CamManager.CamListener, View.OnClickListener, DeclarationOtpView.DeclarationOtpListener, DeclarationOtpViewEndUserEKYC.DeclarationOtpListener, FingerCapture.UpdateDOBCallback {

    /**
     * Assigned only in inflateView. Every other method dereferences it with !!, so none of them
     * may run before the view is inflated.
     */
    private var binding: FragmentEndUserEkycBinding? = null
    /**
     * A single instance for the whole screen. populateAddress writes into it field by field, and
     * buildAddressList puts it first in the submitted list. A later scan overwrites only the
     * fields it sends with the DP flag set, so other fields keep their earlier values.
     */
    private val addressBean = AddressBeanList()

    /**
     * Computed in readArguments. It decides whether the SIM consent view is shown, whether a third
     * declaration is added, and whether checking the declaration first requires SIM consent.
     */
    private var simConsentRequired: Boolean? = false

    var camManager: CamManager? = null
        private set
    var eyeDisabilityView: EyeDisabilityView? = null
        private set

    /**
     * Set from the scan result in applyDob and cleared in resetDob. When true, Submit first calls
     * FingerCapture.updateDob, and buildPersonalBean leaves the dob field unset.
     */
    private var updateDobViaEkyc: Boolean? = false

    /**
     * Holds the year of birth taken from the scan. While it is empty, validateDob skips the date
     * checks.
     */
    private var dobYear: String? = ""

    // When set, re-checking the declaration skips the image upload
    private var otpVerified = false

    private var declarationData: String? = null
    /**
     * getUniqueId returns this value, or "" when it is null. That value is used for the face
     * validation request, the DOB update request and the eye listener's interaction id.
     */
    private var interactionId: String? = null
    private var onboardingId: String? = null

    /**
     * The four POI/POA fields come from the arguments, or from the first repush document when SIM
     * consent applies. startAuthWithDocNumber picks the Aadhaar number from them.
     */
    private var poiNumber: String? = null
    private var poiType: String? = null
    private var poaType: String? = null
    private var poaNumber: String? = null
    private var srNumber: String? = null

    private var selectedLanguage: String? = null
    private var posAadhaarNumber: String? = null
    private var posLanguage: String? = null
    /**
     * Passed to CustomerValidationUtils.validateCustomerName alongside the POS name.
     */
    private var lapuNumber: String? = null
    /**
     * Returned by getExtraText and sent as formData.cafNumber.
     */
    private var cafNumber: String? = null
    private var customerMsisdn: String? = null
    private var customerName: String? = null
    /**
     * Used in the SIM consent text and sent in the form data.
     */
    private var simNumber: String? = null

    /**
     * Stays null until readArguments runs. setupMnpView shows the MNP view only when this is true.
     */
    private var isUpcExpired: Boolean? = null

    /**
     * Updated by the auth view's consent callback. Submit stops with a toast while it is false.
     */
    private var customerConsentGiven: Boolean? = false

    /**
     * Becomes true only when REPUSH_DATA holds a non-null result. It switches prefilling, message
     * handling and the hit-point type in submitForm.
     */
    private var isRepush: Boolean? = false

    private var selectedPwdDoc: PwdDocListItem? = null
    /**
     * Set in setupCamera. isCustomerImageTaken looks for the captured customer photo in this
     * directory.
     */
    private var filesDir: File? = null

    private var email: String? = null
    private var companyName: String? = null

    private var repushData: RepushResponseData? = null

    /**
     * Set only when a scan returns a "UID TOKEN" attribute with a value. Reading
     * otpListener.customerUid before that throws UninitializedPropertyAccessException, as for any
     * unset lateinit property.
     */
    private lateinit var customerUidToken: String

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflates with no parent and without attaching; the base fragment receives the root view.
        binding = FragmentEndUserEkycBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun createViewModel(): EndUserKYCViewModel {
        // The provider is scoped to the activity, so repeated calls, including the otpListener
        // getter, return the same EndUserKYCViewModel instance. The factory is used only when no
        // instance exists yet.
        return ViewModelProvider(requireActivity(), EndUserKYCViewModelProviderFactory(EndUserKYCRepo(NetworkClient(requireActivity()))))[EndUserKYCViewModel::class.java]
    }

    override fun getExtraText(): String {
        // Falls back to an empty string when no CAF number was read.
        return cafNumber ?: ""
    }

    override fun getLocation(): Location {
        // The !! makes this throw NullPointerException if the SDK has no last location.
        // buildFormData carries the same precondition.
        return KycReverificationSDK.getLastLocation()!!
    }

    override fun onMobileChanged(mobile: String?) {
    }

    override fun initView(view: View) {
        // Must stay first: every later step reads fields that this call fills, such as isRepush,
        // simConsentRequired and repushData.
        readArguments()
        setupCustomerFlow()
        // Removes photo files left from an earlier session. Otherwise isCustomerImageTaken could
        // accept an old customer image.
        deleteCachedImages()
        setupCamera(view)
        setupAuthView()
        // The auth and declaration setup inside this call runs only when the view model's LiveData
        // emits, not synchronously here.
        observeStaticAndSetupView()
        setupMnpView()
        setupSubmitButton()
        setupEnableButton()
        setupEyeDisability(view)
        setupPwdView()
        populatePersonalDetails()
    }

    override fun getUniqueId(): String {
        return interactionId ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result that arrives after the fragment is detached is ignored before any UI work.
        if (activity == null) {
            return
        }
        hideLoader()
        // 1001 is the request code that onVideoRecordingStarted uses, so only the eye-disability
        // video result is forwarded.
        if (requestCode == 1001) {
            eyeDisabilityView?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(view: View?) {
        // Only taps on the customer photo are handled, and only after customer auth has locked the
        // auth view.
        if (view == binding!!.customerImageView.image) {
            if (binding!!.ekycAuthView.isLocked) {
                if (eyeDisabilityView != null) {
                    // validateWithReason returns a pair: whether capture may proceed, and an
                    // optional message. The face scan records video only when the eye-disability
                    // view reports that video is required.
                    val (first, second) = eyeDisabilityView!!.validateWithReason()
                    if (first) {
                        camManager?.scanFace(view, eyeDisabilityView?.isVideoRequired() == true)
                    } else {
                        second?.let { showMessage(it) }
                    }
                } else {
                    camManager?.scanFace(view, false)
                }
            } else {
                Utils.showToast("Please provide customer consent")
            }
        }
    }

    /**
     * Matches each attribute name case-insensitively against nine address keys. A value is copied
     * only when component4 (the DP flag) is true. For example, ("CITY", …, "Pune", true) sets
     * cityName to "Pune", while the same item with false leaves it unchanged. The !! runs only for
     * matched names, so a null flag throws only on a recognised key.
     */
    fun populateAddress(attributes: ArrayList<Attributes>) {
        for (item in attributes) {
            val name = item.component1()
            val value = item.component3()
            val isDpValue = item.component4()
            if (name.equals("HOUSE", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.houseNo = value
                }
            }
            if (name.equals("STREET", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.streetName = value
                }
            }
            if (name.equals("LAND MARK", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.landmark = value
                }
            }
            if (name.equals("LOCALITY", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.locality = value
                }
            }
            if (name.equals("CITY", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.cityName = value
                }
            }
            if (name.equals("DISTRICT", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.district = value
                }
            }
            if (name.equals("STATE", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.stateName = value
                }
            }
            if (name.equals("PIN CODE", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.pinCode = value
                }
            }
            if (name.equals("CARE OF", ignoreCase = true)) {
                if (isDpValue!!) {
                    addressBean.careOf = value
                }
            }
        }
    }

    override fun uploadImage(imageWrapper: UploadImageWrapper, uniqueId: String, listenr: BaseFragment.ImageUploadListener<*>) {
        // Forwards to the base overload, passing an empty string as its third argument.
        super.uploadImage(imageWrapper, uniqueId, "", listenr)
    }

    /**
     * Adapter from EyeDisabilityView callbacks to this fragment's loader, messages, activity
     * results and image views.
     */
    private val eyeListener = object : EyeDisabilityView.EyeDisabilityListener {
        // Any exception while reading the auth token becomes an empty token instead of
        // propagating.
        override fun getAccessToken(): String? = try {
            KycReverificationSDK.getAuthToken()
        } catch (e: Exception) {
            ""
        }

        override fun getAppName(): String = "Mitra"

        override fun getInteractionId(): String =
            if (isRepush == true)
                // On repush, the interaction id stored with the repush request wins. getUniqueId
                // is the fallback when it is missing.
                repushData?.genericReqResData?.interactionId ?: getUniqueId()
            else
                getUniqueId()

        override fun getLob(): String = "cocp"

        override fun getLocation(): Location = this@EndUserEKYCCafFragment.getLocation()

        override fun hideLoader() = this@EndUserEKYCCafFragment.hideLoader()

        override fun journey(): String = KycReverificationSDK.getCafToken()

        override fun onEyeProblemChanged(isPwd: Boolean) {
            // Switching the eye-problem option shows or hides the PWD document section. The
            // customer photo is cleared, so it must be retaken under the new setting.
            if (isPwd) {
                binding!!.pwdView.showDetails()
            } else {
                binding!!.pwdView.hideDetails()
            }
            binding!!.customerImageView.clearImage()
        }

        override fun onVideoError(message: String) {
            hideLoader()
            showMessage(message)
        }

        // Left empty: the recorded video comes back through onActivityResult with request code
        // 1001.
        override fun onVideoRecorded(uri: Uri, file: File) {
        }

        override fun onVideoRecordingStarted() {
            // A null intent means nothing is launched and no activity result follows.
            val intent = eyeDisabilityView?.getVideoStartIntent()
            if (intent != null) {
                startActivityForResult(
                    intent,
                    1001
                )
            }
        }

        override fun onVideoUploadFailed(error: String) {
            hideLoader()
            showMessage(error)
        }

        // Upload failure and success both end the loader; only the message differs.
        override fun onVideoUploadSuccess() {
            hideLoader()
            showMessage(getString(R.string.E1))
        }

        override fun resetCustomerImage() {
            binding!!.customerImageView.clearImage()
        }

        override fun showLoader() = this@EndUserEKYCCafFragment.showDefaultLoading()
    }

    /**
     * Always returns the customer and POS declarations, and adds a third only when
     * simConsentRequired is true. With no SIM consent the list holds two entries. A missing POS
     * declaration code is passed to translateDeclaration as "".
     */
    private fun buildDeclarations(): List<DeclarationBean> {
        val declarations = mutableListOf<DeclarationBean>()

        // Customer declaration
        declarations.add(
            DeclarationBean(
                "eu_cust_ekyc_dec",
                getCustomerDeclaration()
            )
        )

        // POS declaration

        declarations.add(
            DeclarationBean(
                "eu_pos_ekyc_dec",
                translateDeclaration(getPosDeclarationCode() ?: "")
            )
        )

        // Optional SIM consent declaration
        if (simConsentRequired == true) {
            // The text comes from the consent view's label, which onConsentChanged filled from the
            // operator template, so it records what the customer was shown.
            declarations.add(
                DeclarationBean(
                    "PROFILE_UPDATE_SIM_CONSENT",
                    binding!!.simConsentView.binding.textView.text.toString().trim()
                )
            )
        }

        return declarations
    }

    private fun startImageUpload() {
        // The 200 ms main-looper delay lets the progress dialog appear before triggerCamCapture
        // runs. onDeclarationToggled calls this only while otpVerified is false.
        dialogUtils.showProgress("Uploading images...")

        Handler(Looper.getMainLooper()).postDelayed({
            triggerCamCapture(this)
        }, 200)
    }

    private fun getPosDeclarationCode(): String? {
        // May return null. updateDeclaration then sets null text, and buildDeclarations
        // substitutes "".
        return KycReverificationSDK.getPosDeclaration()
    }

    override fun isFaceAuthEnabled(): Boolean {
        return true
    }

    private fun triggerCamCapture(fragment: EndUserEKYCCafFragment) {
        // Tells the camera manager to clear its uploads; this is the only work this step does.
        fragment.camManager?.clearUploads()
    }

    private fun createEmptyList(): ArrayList<DocumentDetailsBean> {
        return arrayListOf()
    }

    override fun validatePosImage(listener: ReverificationConstants.PosImageValidateListener?) {
        // Reports through listener.onFail or listener.onValidate. When the SDK subscriber id is
        // null, no request is made and the listener is not called.
        dialogUtils.showProgress("Validation POS Image...")

        val onboardingId = KycReverificationSDK.getSubscriberId()
        if (onboardingId != null) {
            viewModel.executeValidatePosImage(
                FaceValidationRequest(
                    getUniqueId(),
                    onboardingId,
                    "prepaid"
                )
            )
                .observe(viewLifecycleOwner) { data ->
                    hideLoader()
                    // Any status code other than "200", compared case-insensitively, fails with
                    // the server message, or a fixed fallback when that message has no text.
                    if (!data.status?.code.equals("200", ignoreCase = true)) {
                        val message = if (Utils.hasText(data.status?.message))
                            data.status?.message
                        else
                            "Something went wrong, please try again later"

                        listener?.onFail(message)
                        return@observe
                    }
                    // Result status "0" fails with the face-auth message, and "1" or "2" passes.
                    // Any other status triggers neither callback.
                    when (data.result?.status) {
                        "0" -> listener?.onFail(data.result?.faceAuthMessage)
                        "1", "2" -> listener?.onValidate()
                    }
                }
        }
    }

    override fun submitWrapper(wrapper: UploadImageWrapper?) {
        // Only UPC code image wrappers are acted on. Null and other image types are dropped.
        if (wrapper == null) return
        if ("UPC_CODE_IMAGE".equals(
                wrapper.imageType,
                ignoreCase = true
            )
        ) {
            handleUpcOcr(wrapper)
        }
    }

    // ================= FORM DATA =================

    private fun buildFormData(): ReverificationFormData {
        // Assembles the form header almost entirely from SDK values. Only the alternate number, SR
        // number, SIM number and PWD flag come from this screen.
        val data = ReverificationFormData()

        data.msisdn = KycReverificationSDK.getEkycReference()
        data.cafNumber = getExtraText()
        data.agentLapuNumber = KycReverificationSDK.getAgentLapuNumber()
        data.appName = KycReverificationSDK.getAppName()
        data.appVersion = KycReverificationSDK.getAppVersion()
        data.posAgentName = KycReverificationSDK.getPosAgentName()
        data.interactionId = KycReverificationSDK.getInteractionId()
        // Both coordinates re-read the SDK location with !!, so submission throws if no location
        // is available.
        data.latitude = KycReverificationSDK.getLastLocation()!!.latitude.toString()
        data.longitude = KycReverificationSDK.getLastLocation()!!.longitude.toString()
        data.fieldAgent = KycReverificationSDK.getParentUserIdentifier()
        data.posCircleCode = KycReverificationSDK.getPosCircle()
        data.posCircleName = KycReverificationSDK.getPosCircleId()
        data.lob = KycReverificationSDK.getLineOfBusiness()
        data.posName = KycReverificationSDK.getPosName()
        data.posStreetAddress = KycReverificationSDK.getPosStreetAddress()
        // Stays null when the layout has no eye-disability view.
        data.isPwd = eyeDisabilityView?.isEyeProblemSelected()
        data.posOnboardingId = KycReverificationSDK.getSubscriberId()
        data.alternateNumber = binding!!.personalDetailsView.alternatePhoneNumber
        data.posAgentLoginId = loginId
        data.srNumber = srNumber
        data.simNumber = simNumber

        return data
    }

    // ================= MNP DETAILS =================

    private fun getMnpDetails(): MnpDetails {
        // MNP data is submitted only when the MNP view is visible. Otherwise an empty MnpDetails
        // is sent.
        return if (binding!!.mnpView.visibility == View.VISIBLE) {
            binding!!.mnpView.getMnpData()
        } else MnpDetails()

    }

    // ================= PERSONAL BEAN =================

    private fun buildPersonalBean(): PersonalBean {
        // Built at submit time from the current form widgets, not from the scan result, so any
        // manual edits are included.
        val bean = PersonalBean()
        val fullName = binding!!.personalDetailsView.customerFullName
        // The first space-separated token becomes the first name. For "Ravi Kumar Shah" that gives
        // "Ravi", "Kumar" and "Shah"; a single word leaves the middle and last names empty.
        bean.firstName = fullName.split(" ").firstOrNull() ?: ""
        bean.middleName = fullName.split(" ").middleItemsText()
        bean.lastName = fullName.split(" ").lastItemText()

        bean.pwdType = eyeDisabilityView?.getSelectedPWDDisabilityType()
        bean.pwdPercentage = eyeDisabilityView?.getSelectedPWDPercentage()
        bean.videoRequired = eyeDisabilityView?.isVideoRequired()

        // The form's date is sent only when no eKYC DOB update is pending and the scanned year is
        // valid. When updateDobViaEkyc is true, the DOB goes through FingerCapture.updateDob
        // before submitForm runs.
        if (updateDobViaEkyc == false && YOBUtils.isValidYear(dobYear)) {
            bean.dob = binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.text.toString()
        }

        bean.alternateNumber = binding!!.personalDetailsView.alternatePhoneNumber
        bean.gender = binding!!.personalDetailsView.gender

        val fatherName = binding!!.personalDetailsView.fatherName

        // Father's name is split on single spaces in the same way as the customer name; orEmpty
        // gives "" when there are no tokens.
        bean.fatherFirstName = fatherName.split(" ").firstOrNull().orEmpty()
        bean.fatherMiddleName = fatherName.split(" ").middleItemsText()
        bean.fatherLastName = fatherName.split(" ").lastItemText()

        bean.email = binding!!.personalDetailsView.email
        // Nationality and country are fixed values and are not read from the scan.
        bean.nationality = "Indian"
        bean.country = "India"

        return bean
    }

    // ================= DECLARATION =================

    private fun translateDeclaration(declarationCode: String): String? {
        val declarationMap = KycReverificationSDK.getPaymentMap() ?: return ""
        return if ("english".equals(declarationCode, ignoreCase = true)) {
            declarationMap[declarationCode]
        } else {
            val englishText = declarationMap["english"]
            val translatedText = StringEscapeUtils.unescapeJava(declarationMap[declarationCode])
            "$englishText <br> <br> $translatedText"
        }
    }

    // ================= PWD DOC =================

    private fun getPwdDocList(): List<PwdDocListItem> {
        // The PWD dropdown always offers exactly these two document types.
        val pwdDocList: MutableList<PwdDocListItem> = java.util.ArrayList()
        pwdDocList.add(PwdDocListItem("Medical Officer Certificate"))
        pwdDocList.add(PwdDocListItem("Disability Certificate"))
        return pwdDocList
    }

    // ================= ACCOUNTS DETAILS =================

    internal fun handleAadhaarResponse(
        senderPlatform: String?,
        data: AadhaarOperatorResponseBean?
    ) {
        // A null bean is ignored. Success is signalled inside the error object: errorCode
        // "SUCCESS" fills the operator fields. Any other code clears the MNP fields and shows the
        // error message, and a missing error object shows "Invalid Response".
        if (data == null) return

        if (data.error != null) {
            if (data.error?.errorCode.equals("SUCCESS", ignoreCase = true)) {
                // Populate UI
                binding!!.mnpView.populateOperatorInfo(senderPlatform, data)
            } else {
                binding!!.mnpView.clearFields()
                DialogHandler.showDialog(
                    requireActivity(),
                    data.error?.errorMessage,
                    "close",
                    true,
                    ""
                )
            }
        } else {
            DialogHandler.showDialog(
                requireActivity(),
                "Invalid Response",
                "close",
                true,
                ""
            )
        }
    }

    private fun resetDob() {
        // Clearing the year and hiding the DOB layout together turn off the checks in validateDob
        // and stop buildPersonalBean from sending a form date.
        dobYear = ""
        updateDobViaEkyc = false
        binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.visibility = View.GONE
    }

    private fun hideSimConsent() {
        binding!!.simConsentView.gone()
    }

    private fun observeStaticAndSetupView() {
        // Everything in this block runs each time the LiveData emits, so auth, declaration and OTP
        // setup are repeated on every emission.
        viewModel.startFingerCapture().observe(viewLifecycleOwner) {
            binding!!.ekycAuthView.setLanguages(KycReverificationSDK.getLanguageList(), KycReverificationSDK.getFormDataMap(), "english")
            // Starts the tap-to-scan flow for the customer ("cust") with the interaction id,
            // subscriber id and POS circle name from the SDK.
            binding!!.ekycAuthView.startTapToScan("cust", "Postpaid", interactionId, KycReverificationSDK.getSubscriberId(), KycReverificationSDK.getPosCircleName())
            binding!!.ekycAuthView.setAadharHint(getString(R.string.o))

            binding!!.declarationView.setEkyc(true)
            binding!!.customerImageView.image.setOnClickListener(this@EndUserEKYCCafFragment)
            binding!!.declarationView.setOnCheckedChangeListener(this@EndUserEKYCCafFragment)
            // Declaration actions stay disabled until onDeclarationToggled passes validateAll and
            // calls enableActions.
            binding!!.declarationView.disableActions()
            binding!!.declarationView.setType("DECLARATION_POS")
            binding!!.declarationView.setTitle(getString(R.string.e1))

            binding!!.declarationView.hidePosViews()

            // Fields are set before the OTP listener and scan start, and the declaration text is
            // refreshed last.
            setupDeclarationFields()
            setupDeclarationOtp()
            updateDeclaration()
        }

    }

    /**
     * Restricts the date picker to the scanned year: both bounds are built from the same year, so
     * yob "1990" limits the minimum and maximum to dates in 1990. A non-numeric yob throws
     * NumberFormatException, which hides the DOB field through resetDob.
     */
    private fun setDobFromYob(yob: String) {
        try {
            val year = yob.toInt()
            binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.setYob(year)
            binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.setTil(binding!!.personalDetailsView.binding.dateOfBirthTilEkyc)
            binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.setMax(YOBUtils.toMillis(31, 11, year))
            binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.setMin(YOBUtils.toMillis(1, 0, year))
        } catch (e: NumberFormatException) {
            resetDob()
        }
    }

    private fun isAuthCompleted(): Boolean {
        // The auth view's locked state is the only signal used here to treat customer
        // authentication as finished.
        if (!binding!!.ekycAuthView.isLocked) {
            showMessage("Please complete Customer Auth")
            return false
        }
        return true
    }

    private fun validateCustomerName(): Boolean {

        // The entered full name is checked together with the POS name and lapuNumber. Any
        // non-blank result is an error, which is shown on the field, focused and toasted.
        val error = CustomerValidationUtils.validateCustomerName(
            binding!!.personalDetailsView.binding.fullNameEt.text.toString(),
            KycReverificationSDK.getPosName(),
            lapuNumber
        )

        if (CommonUtilities.isNotBlank(error)) {
            binding!!.personalDetailsView.binding.fullNameEt.error = error
            binding!!.personalDetailsView.binding.fullNameEt.requestFocus()
            Utils.showToast(error)
            return false
        }
        return true
    }

    private fun isCustomerImageTaken(): Boolean {
        // The expected file is named after the image view's resource name plus ".jpg", inside
        // filesDir. Its presence is the only evidence that a photo was taken.
        val name = Utils.getViewResourceName(binding!!.customerImageView.image)
        val imageFile = File(filesDir, "$name.jpg")
        if (!imageFile.exists()) {
            showMessage("Please take Customer Image")
            return false
        }
        return true
    }

    private fun isPlaceholderValid(): Boolean {
        return true
    }

    private fun isPwdValid(): Boolean {
        if (!binding!!.pwdView.validatePwdImages()) {
            return false
        }
        return true
    }

    fun validateAll(): Boolean {
        // Checks run in a fixed order and stop at the first failure, and each failing check shows
        // its own message. Only a full pass reaches resetCustomerViews, which clears the error
        // state of the MNP, personal and PWD views.
        if (eyeDisabilityView != null && !eyeDisabilityView!!.validate()) {
            return false
        }
        if (!validateDob()) {
            return false
        }
        if (!isAuthCompleted()) {
            return false
        }

        if (!isCustomerImageTaken()) {
            return false
        }

        if (!binding!!.personalDetailsView.validateAll()) {
            return false
        }

        if (!validateCustomerName()) {
            return false
        }

        if (!isPwdValid()) {
            return false
        }

        if (!isPlaceholderValid()) {
            return false
        }
        resetCustomerViews()
        return true
    }

    private fun validateDob(): Boolean {
        // The year is checked against the text only while the DOB layout is shown and a scanned
        // year exists. A hidden DOB field is not checked.
        if (!binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.isGone()) {
            if (!dobYear.isNullOrEmpty()) {
                // Two checks run in turn: first the date format, then whether the date falls
                // within the allowed year range. Each failure puts its own message on the DOB
                // layout.
                val isYobValid = YOBUtils.isValidDate(binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.text.toString())
                if (!isYobValid) {
                    Utils.showToast(getString(R.string.X0))
                    binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.error = getString(R.string.X0)
                    return false
                }
                if (!with(YOBUtils) { binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.text.toString().isDateWithinYearRange() }) {
                    Utils.showToast(getString(R.string.b))
                    binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.error = getString(R.string.b)
                    return false
                }
            }
        }
        return true
    }

    private fun startAuthWithDocNumber() {
        // The POA number wins when the POA type is the Aadhaar label; otherwise the POI number is
        // used when the POI type matches. For example, poaType "Passport" with poiType "Uid Card
        // (Adhaar Card)" picks poiNumber. If neither matches, the number stays "" and the
        // invalid-number toast is shown.
        var docNumber: String? = ""
        if (poaType != null && poaType.equals(
                "Uid Card (Adhaar Card)",
                ignoreCase = true
            )
        ) {
            docNumber = poaNumber
        } else if (poiType.equals("Uid Card (Adhaar Card)", ignoreCase = true)) {
            docNumber = poiNumber
        }
        if (docNumber.isInvalid()) {
            SharedUtils.showToast("Document number is not valid.")
        } else {
            binding!!.ekycAuthView.setAadharDetails(docNumber, true, false, true)
        }

    }

    private fun clearFocus() {
        activity?.currentFocus?.clearFocus()
    }

    private fun resetForm() {
        // Called from the edit dialog's "Yes". It unchecks the declaration, disables Submit,
        // re-enables every view in the tree and hides the edit trigger again.
        binding!!.declarationView.checkBox?.isChecked = false
        binding!!.proceedButton.isEnabled = false
        Utils.setViewTreeEnabled(binding!!.root, true)
        binding!!.enableContainer.gone()
    }

    /**
     * The loop stops at the first "UID TOKEN" attribute. A null value there leaves
     * customerUidToken unset.
     */
    private fun extractUidToken(list: ArrayList<Attributes>) {
        for (i in list.indices) {
            val data = list[i]
            val name = data.component1()
            val value = data.component3()
            if (name.equals("UID TOKEN", ignoreCase = true)) {
                if (value != null) {
                    setUidToken(value)
                }
                break
            }
        }
    }

    private fun setUidToken(uidToken: String) {
        this.customerUidToken = uidToken
    }

    private fun applyDob(yob: String?, refresh: Boolean?) {
        // A null refresh flag counts as false. The DOB layout is shown with an error and a hint,
        // and the text is prefilled from a formatted string resource containing the year, before
        // the picker bounds are set.
        dobYear = yob
        updateDobViaEkyc = refresh ?: false
        binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.error = getString(R.string.Y0)
        binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.isErrorEnabled = true
        binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.visibility = View.VISIBLE
        binding!!.personalDetailsView.binding.dateOfBirthTilEkyc.hint = getString(R.string.g)
        binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.setText(getString(R.string.A0, dobYear))

        setDobFromYob(dobYear!!)
    }

    // ================= SIM CONSENT =================

    private fun setupSimConsent() {
        // The operator code text is a template. On a consent change that passes the auth and name
        // checks, "%1$", "%2$" and "%3$" are replaced with the SIM number, the eKYC reference and
        // the current timestamp. For example, "SIM %1$ for %2$ at %3$" with "123", "9000" and "T"
        // becomes "SIM 123 for 9000 at T".
        binding!!.simConsentView.bind(
            simNumber ?: "",
            KycReverificationSDK.getOperatorCode() ?: "",
            object : SimConsentCustomView.SimConsent {
                override fun onConsentChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isAuthCompleted() && validateCustomerName()) {
                        val timestamp = SharedUtils.getCurrentTimestamp()
                        val declaration = KycReverificationSDK.getOperatorCode()
                            ?.replace("%1\$", simNumber ?: "")
                            ?.replace("%2\$", KycReverificationSDK.getEkycReference() ?: "")
                            ?.replace("%3\$", timestamp ?: "")

                        binding!!.simConsentView.binding.textView.text = declaration
                    } else {
                        // If auth or the name check fails, the consent box is forced off again, so
                        // it cannot stay checked on an incomplete form.
                        buttonView.isChecked = false
                        Utils.showToast("Please Complete the form")
                    }
                }
            })
    }

    // ================= DECLARATION OTP =================

    private fun setupDeclarationOtp() {
        // The listener is attached before the scan starts, so the OTP callbacks from the scan
        // reach otpListener.
        binding!!.declarationView.setListener(otpListener)
        binding!!.declarationView.startEkycScan("Postpaid")
    }

    // ================= ENABLE BUTTON =================

    private fun setupEnableButton() {
        // The edit trigger starts hidden. onDeclarationToggled shows it after a successful
        // validation and hides it again on uncheck.
        binding!!.enableContainer.setOnClickListener {
            showEditDialog()
        }
        binding!!.enableContainer.gone()
    }

    private fun setEnableContainerHidden(hide: Boolean) {
        if (hide) binding!!.enableContainer.gone()
        else binding!!.enableContainer.visible()
    }

    private fun buildAddressList(): ArrayList<AddressBeanList> {
        // The scanned address always comes first, and a saved address from the communicator is
        // added second when one exists.
        val list = arrayListOf<AddressBeanList>()
        list.add(addressBean)
        KycReverificationSDK.communicator.getSavedAddressList()?.let { list.add(it) }
        return list
    }

    // ================= SUPPORT SCREENS =================

    private fun setupMnpView() {
        binding!!.mnpView.prefillMobileNumber()
        // The first clause already implies the second, so the view is shown whenever isUpcExpired
        // is true. On repush it is also prefilled from the stored MNP details.
        if (isRepush == true && isUpcExpired == true || isUpcExpired == true) {
            binding!!.mnpView.showView()
            if (isRepush == true) {
                binding!!.mnpView.setRePushData(repushData?.result?.mnpDetails)
            }

            // Setup dropdowns
            binding!!.mnpView.binding.circleField.setItems(KycReverificationSDK.getDocList())
            binding!!.mnpView.binding.statusField.setItems(KycReverificationSDK.getKycList())
            binding!!.mnpView.setListener(EndUserEKYCCafFragmentSetMnpViewClosure(this))

        } else binding!!.mnpView.hideView()
    }

    private fun handleUpcOcr(wrapper: UploadImageWrapper) {
        // Only SYNCED uploads are handled. Every other status does nothing.
        when (wrapper.status) {
            UploadImageWrapper.STATUS.SYNCED -> {
                if (KycReverificationSDK.isTermsAccepted() == true) {
                    viewModel.parseUPCCode(KycReverificationSDK.getInteractionId() ?: "")
                        .observe(viewLifecycleOwner) { upcResponse ->
                            val response = upcResponse as UpcOcrResponse?
                            if (response != null) {
                                // The flag is the negation of NeedsVerificationOCR read as text.
                                // "true" gives false. "false", or a missing value (which becomes
                                // the text "null"), gives true. If an exception occurs, the flag
                                // stays false.
                                var validateMsisdn = false
                                try {
                                    validateMsisdn =
                                        !("" + response.result?.extraAttributes?.get("NeedsVerificationOCR"))
                                            .toBoolean()
                                } catch (e: Exception) {
                                }
                                binding!!.mnpView.populateFromAttributes(
                                    response.result?.attributes,
                                    validateMsisdn
                                )
                            }
                        }
                } else {
                    // Without accepted terms, no OCR call is made. Blank attributes are passed for
                    // the UPC code and generation date, plus mobileno only when an eKYC reference
                    // exists, and the MNP view is populated with the verify flag set to true.
                    val attributes = HashMap<String, Attribute?>()
                    if (KycReverificationSDK.getEkycReference() != null) {
                        attributes["mobileno"] = Attribute(
                            "",
                            false,
                            0.0,
                            0.0,
                            false,
                        )
                    }
                    attributes["upccode"] = Attribute(
                        "",
                        false,
                        0.0,
                        0.0,
                        true,
                    )
                    attributes["generationdate"] = Attribute(
                        "",
                        false,
                        0.0,
                        0.0,
                        true,
                    )
                    binding!!.mnpView.populateFromAttributes(attributes, true)

                }
            }

            else -> {}
        }
    }

    private fun setupPwdView() {
        binding!!.pwdView.setItems(getPwdDocList())
        // Type "104" captures the front PWD image and "105" the back. These fixed file names are
        // the ones deleteCachedImages removes at startup.
        binding!!.pwdView.setOnViewClickListener { type: String, view: View ->

            when (type) {
                "104" -> {
                    camManager?.onImageCaptured(
                        view as ProgressImageView,
                        "pwd_front_image.jpg", "pwd_front_image",
                        "pwd_front_image", TypeCard.OTHER
                    )
                }

                "105" -> {
                    camManager?.onImageCaptured(
                        view as ProgressImageView,
                        "pwd_back_image.jpg", "pwd_back_image",
                        "pwd_back_image", TypeCard.OTHER
                    )
                }
            }
        }
        binding!!.pwdView.onDocChangeObserver
            .observe(this) { item: PwdDocListItem? ->
                selectedPwdDoc = item
                binding!!.pwdView.resetUploads()
            }
        if (isRepush == true) {
            binding!!.pwdView.setRepushData(repushData?.result)
        }
    }

    private fun setupEyeDisability(view: View) {
        // When the layout lacks this view, the field stays null, and onClick and validateAll skip
        // the eye-disability checks.
        eyeDisabilityView = view.findViewById<EyeDisabilityView>(R.id.e1)
        if (eyeDisabilityView != null) {
            // A null DKYC flag from the SDK turns the feature off.
            eyeDisabilityView!!.setEyeDisabilityFeatureEnabled(KycReverificationSDK.isDkycRequired() ?: false)
        }
        eyeDisabilityView?.setListener(eyeListener)
        if (KycReverificationSDK.getPhotoList() != null) {
            eyeDisabilityView?.setDisabilityTypes(KycReverificationSDK.getPhotoList()!!)
        }
        if (eyeDisabilityView != null) {
            binding!!.pwdView.setEyeDisabilityView(eyeDisabilityView!!)
        }
    }

    private fun setupCamera(view: View) {
        // The fragment is passed twice: once as the host and once as the CamListener.
        camManager = CamManager(this, this)
        camManager!!.setHintEnabled(true)
        binding!!.personalDetailsView.applyEkycVisibility(true)
        // The same directory is later searched by isCustomerImageTaken.
        filesDir = view.context.filesDir
    }

    private fun setupSubmitButton() {
        binding!!.proceedButton.text = "Submit"
        binding!!.proceedButton.setOnClickListener {
            // Gates run in order: consent first, then declaration OTP verification. Either failure
            // stops the click with a toast.
            if (customerConsentGiven == false) {
                SharedUtils.showToast(getString(R.string.P0))
                return@setOnClickListener
            }

            if (!binding!!.declarationView.isOtpVerified()) {
                SharedUtils.showToast(getString(R.string.Q0))
                return@setOnClickListener
            }

            // The DOB taken from eKYC is updated first; the form is submitted from onSuccess
            if (updateDobViaEkyc == true) {
                showLoading(getString(R.string.y1))
                FingerCapture.getInstance().updateDob(
                    requireActivity(),
                    UpdateDOBRequest(binding!!.personalDetailsView.binding.dateOfBirthEtEkyc.text.toString(), getUniqueId(), "cust"),
                    this
                )
            } else {
                submitForm()
            }
        }
    }

    private fun showEditDialog() {
        // Only "Yes" acts, by calling resetForm; "No" just closes the dialog.
        dialogUtils.showCustomDialog(
            null, "Do you want to edit form?", "Yes",
            { _, _ ->
                resetForm()
            }, "No", null
        )
    }

    private fun getCustomerDeclaration(): String {
        // The customer declaration text comes from the auth view.
        return binding!!.ekycAuthView.declaration
    }

    private fun deleteCachedImages() {
        // Clears the UPC image, the customer and POS photos (named by their view resource names)
        // and both PWD images. A later capture is then needed before isCustomerImageTaken passes.
        binding!!.mnpView.deleteUpcImage()
        val customerImageFile = File(
            context?.filesDir,
            Utils.getViewResourceName(binding!!.customerImageView.image) + ".jpg"
        )
        customerImageFile.delete()

        val posImageFile = File(
            context?.filesDir,
            Utils.getViewResourceName(binding!!.declarationView.posImage) + ".jpg"
        )
        posImageFile.delete()
        File(filesDir, "pwd_back_image.jpg").delete()
        File(filesDir, "pwd_front_image.jpg").delete()
    }

    private fun showSimConsent() {
        binding!!.simConsentView.visible()
    }

    // ================= ARGS =================

    private fun readArguments() {
        // requireArguments throws IllegalStateException when newInstance received a null bundle.
        declarationData = requireArguments().getString("EKYC_DECLARATION_DATA")
        onboardingId = KycReverificationSDK.getSubscriberId()
        interactionId = KycReverificationSDK.getInteractionId()
        lapuNumber = KycReverificationSDK.getCustomerMsisdn()
        // The !! throws if the SDK has no product code.
        selectedLanguage = KycReverificationSDK.getProductCode()!!
        posLanguage = KycReverificationSDK.getLanguage()
        posAadhaarNumber = KycReverificationSDK.getCircleName()

        repushData = arguments?.getParcelable("REPUSH_DATA")

        // Defaults to false when the argument is absent. A repush with a result overrides it just
        // below.
        isUpcExpired = arguments?.getBoolean("isUpcExpired", false)

        if (repushData != null && repushData?.result != null) {
            isRepush = true
            // On repush, the UPC counts as expired when a stored MNP UPC code exists or the stored
            // form data flags it.
            isUpcExpired = repushData?.result?.mnpDetails?.upcCode != null || repushData?.result?.formData?.isUpcExpired == true
        }

        companyName = arguments?.getString("companyName", "")
        email = arguments?.getString("email", "")
        // When no CAF_NUMBER argument exists, the SDK value is used instead.
        cafNumber = arguments?.getString("CAF_NUMBER", KycReverificationSDK.getApiKey())
        customerMsisdn = KycReverificationSDK.getEkycReference()
        customerName = arguments?.getString("customerName", "")
        srNumber = arguments?.getString("srNumber")
        poaNumber = arguments?.getString("poaNumber")
        poaType = arguments?.getString("poaType")
        poiType = arguments?.getString("poiType")
        poiNumber = arguments?.getString("poiNumber")
        simNumber = arguments?.getString("simNumber")

        repushData = arguments?.getParcelable("REPUSH_DATA")

        // Consent is required when the arguments mark a profile update, or when either place in
        // the repush data holds a non-empty SR number.
        simConsentRequired = arguments?.getBoolean("isProfileUpdate",false) == true ||
                    !repushData?.result?.formData?.srNumber.isNullOrEmpty() ||
                    !repushData?.result?.srNumber.isNullOrEmpty()

        if(simConsentRequired == true && isRepush == true) {
            // For a repush with consent, the argument values are replaced with stored ones. The SR
            // number prefers result.srNumber over formData.srNumber, and the document fields come
            // from the first document details entry, or null when the list is empty.
            val docInfo = repushData?.result?.documentDetailsBeanList?.firstOrNull()

            srNumber = repushData?.result?.srNumber ?: repushData?.result?.formData?.srNumber
            poaNumber = docInfo?.poaNumber
            poaType = docInfo?.poaType
            poiType = docInfo?.poiType
            poiNumber = docInfo?.poiNumber
            simNumber = repushData?.result?.formData?.simNumber
        }

    }

    private val otpListener: DeclarationOtpViewEndUserEKYC.OtpListener =
        object : DeclarationOtpViewEndUserEKYC.OtpListener {
            override fun setOtpType(otpType: String?) {
                // The OTP type decides what unlocks: a verified customer OTP enables the
                // declaration view, and a verified POS OTP enables and shows Submit.
                if ("DECLARATION_CUSTOMER" == otpType) {
                    binding!!.declarationView.isEnabled = true
                } else if ("DECLARATION_POS" == otpType) {
                    binding!!.proceedButton.isEnabled = true
                    binding!!.proceedButton.visible()
                }
            }

            override fun showLoader(message: String) {
                dialogUtils.showProgress(message)
            }

            override fun onMessage(msg: String?) {
                // On repush, messages become inline errors. Otherwise the host activity shows an
                // exit dialog, which requires it to be a BaseActivity.
                if (isRepush == true) {
                    msg?.let { onError(it) }
                } else {
                    (activity as BaseActivity<*>).showExitDialogWithMessage(msg)
                }
            }

            override fun hideLoader() {
                this@EndUserEKYCCafFragment.hideLoader()
            }

            override fun onError(error: String) {
                if (error != null) {
                    showMessage(error)
                }
            }

            // Each access calls createViewModel, which returns the activity-scoped instance
            // already created.
            override val viewModel: EndUserKYCViewModel
                get() = createViewModel()

            override val fragment: BaseFragment<*>
                get() = this@EndUserEKYCCafFragment

            override val posUid: String
                get() = KycReverificationSDK.getProductCode() ?: ""

            override val customerUid: String
                get() = customerUidToken

            override val simNumber: String
                get() = getUniqueId()

            override fun onScanFinished() {
                // When the declaration scan finishes, control passes to the SDK communicator flow
                // with the current activity.
                KycReverificationSDK.startCommunicatorFlow(requireActivity())
            }
        }

    companion object {
        /**
         * The bundle becomes the arguments that readArguments requires, so it must not be null.
         */
        fun newInstance(bundle: Bundle?): EndUserEKYCCafFragment {
            val fragment = EndUserEKYCCafFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDeclarationToggled(isChecked: Boolean, id: Int) {
        // Only the main declaration view's toggles are handled here.
        if (id == binding!!.declarationView.id) {
            if (isChecked) {

                // When SIM consent applies, it must be given before the declaration can stay
                // checked.
                if (simConsentRequired == true && !binding!!.simConsentView.isConsentChecked) {
                    binding!!.declarationView.checkBox?.isChecked = false
                    SharedUtils.showToast("please provide sim consent")
                    return
                }
                // On a successful check: the edit trigger appears, Submit is enabled, the
                // declaration text is refreshed and the actions are unlocked. Images are uploaded
                // only when no OTP verification is on record.
                if (validateAll()) {
                    clearFocus()
                    setEnableContainerHidden(false)
                    binding!!.proceedButton.isEnabled = true
                    updateDeclaration()
                    binding!!.declarationView.enableActions()

                    if (otpVerified) {
                        // After clearPreview has marked OTP verification, re-checking sends empty
                        // referee details instead of uploading again.
                        binding!!.declarationView.setRefereeDetails("", "", "", "", "", "")
                    } else {
                        startImageUpload()
                    }
                } else {
                    binding!!.declarationView.checkBox?.isChecked = false
                }
            } else {
                // Unchecking drops the OTP-verified state, so the next check starts the image
                // upload again.
                otpVerified = false
                setEnableContainerHidden(true)
                binding!!.declarationView.checkBox?.isChecked = false
                binding!!.proceedButton.isEnabled = false
            }
        }
    }

    override fun clearPreview() {
        // The only place that sets otpVerified; only an uncheck of the declaration clears it.
        otpVerified = true
    }

    private fun setupDeclarationFields() {
        binding!!.declarationView.setPosAadhaarNumber(posAadhaarNumber)
        binding!!.declarationView.setPosSelectedLanguage(posLanguage)
        // Non-null only when readArguments found a product code.
        selectedLanguage?.let { setSelectedLanguage(it) }
    }

    private fun setSelectedLanguage(language: String) {
        selectedLanguage = language
    }

    /**
     * Failure of the FingerCapture DOB update shows the message and leaves the form unsubmitted.
     */
    override fun onFail(msg: String) {
        dismissLoader()
        showMessage(msg)
    }

    override fun onSuccess() {
        // Successful DOB update continues straight into the submission that the Submit button
        // deferred.
        dismissLoader()
        submitForm()
    }

    private fun updateDeclaration() {
        val code = getPosDeclarationCode()
        // When the POS declaration code is missing, the declaration view receives null text.
        val text = if (code != null) {
            translateDeclaration(code)
        } else null
        binding!!.declarationView.setDeclaration(text)
    }

    private fun setupCustomerFlow() {
        // Depends on readArguments: repush document values are already in place when the Aadhaar
        // number is picked for auth.
        if (simConsentRequired == true) {
            showSimConsent()
            startAuthWithDocNumber()
            setupSimConsent()
        } else {
            hideSimConsent()
        }
    }

    private fun setupAuthView() {
        // Language choice in the auth view is turned off for this flow.
        binding!!.ekycAuthView.setLanguageSelection(false)
        binding!!.ekycAuthView.setCallback(object : EkycAuthViewReverification.AuthCallback {

            override fun onScanResult(
                success: Boolean,
                selectedLanguage: String,
                aadhaarNumber: String,
                result: EkycResponseData.Result
            ) {
                // The personal fields are filled first, and then the same attributes supply the
                // UID token and the address.
                populateFromEkyc(result)
                val attributes = result.attributes
                if (attributes != null) {
                    extractUidToken(attributes)
                    populateAddress(attributes)
                }
            }

            override fun isScanSuccessful(): Boolean {
                return false
            }

            override fun onScanMessage(message: String?) {
                // On repush, a null message is replaced by a string resource and shown inline.
                // Otherwise an exit dialog is shown.
                if (isRepush == true) {
                    val msg = message ?: getString(R.string.r1)
                    onScanFailed(msg)
                } else {
                    (activity as BaseActivity<*>).showExitDialogWithMessage(message)
                }
            }

            override fun onScanFailed(responseError: String) {
                showMessage(responseError)
            }

            override fun onScanComplete() {
                KycReverificationSDK.startCommunicatorFlow(requireActivity())
            }

            override fun onConsentRequired() {}

            override fun onConsentChanged(isChecked: Boolean, buttonView: CompoundButton?) {
                // The raw toggle value is stored first. When the box is checked, the box is then
                // kept checked only if the MNP inputs validate.
                setCustomerConsent(isChecked)

                if (isChecked && buttonView != null) {
                    val isMobileValid = binding!!.mnpView.validateInputs()
                    buttonView.isChecked = isMobileValid
                }
            }

            override fun onLanguageSelected(language: String) {

            }
        })

    }

    private fun setCustomerConsent(consent: Boolean) {
        customerConsentGiven = consent
    }

    private fun populatePersonalDetails() {
        // On repush, the personal fields and alternate number come from the stored request. A new
        // flow only prefills the email argument.
        if (isRepush == true) {
            binding!!.personalDetailsView.populateFields(
                repushData?.result?.personalBean,
                repushData?.result?.formData?.alternateNumber
            )
        } else {
            binding!!.personalDetailsView.binding.emailIdEt.setText(email)
        }
    }


    private fun populateFromEkyc(responseData: EkycResponseData.Result) {
        // Resetting first means a scan with no usable DOB leaves the DOB field hidden and
        // unchecked.
        resetDob()
        val attributes = responseData.attributes
        if (attributes != null) {
            for (item in attributes) {
                //Get Values
                val name = item.component1()
                val value = item.component3()
                val isDpValue = item.component4()
                val canEdit = item.component5()

                //Fetch values from name
                if (name.equals("NAME", ignoreCase = true)) {
                    // DP-flagged name, gender and care-of values fill their fields. A non-null
                    // canEdit flag decides whether each field stays editable, and the name is also
                    // copied into the declaration view.
                    if (isDpValue!!) {
                        binding!!.personalDetailsView.binding.fullNameEt.setText(value)
                        if (canEdit != null) binding!!.personalDetailsView.binding.fullNameEt.isEnabled = canEdit
                        if (value != null) binding!!.declarationView.setName(value)
                    }
                }
                if (name.equals("DATE OF BIRTH", ignoreCase = true)) {
                    // DOB ignores the DP flag and uses only year validity. A value of "1990" goes
                    // to applyDob with the response's update flag, while an invalid value such as
                    // "" calls resetDob.
                    if (YOBUtils.isValidYear(value)) applyDob(
                        value,
                        responseData.updateDobViaEkyc
                    ) else resetDob()
                }
                if (name.equals("GENDER", ignoreCase = true)) {
                    if (isDpValue!!) {
                        binding!!.personalDetailsView.binding.genderInput.setText(value)
                        if (canEdit != null) binding!!.personalDetailsView.binding.genderInput.isEnabled = canEdit
                    }
                }
                if (name.equals("CARE OF", ignoreCase = true)) {
                    if (isDpValue!!) {
                        binding!!.personalDetailsView.binding.careOfEt.setText(value)
                        if (canEdit != null) binding!!.personalDetailsView.binding.careOfEt.isEnabled = canEdit
                    }
                }
            }
        }
    }

    private fun resetCustomerViews() {
        // Called only when validateAll passes, so leftover error markers from earlier failed
        // checks are cleared.
        binding!!.mnpView.reset()
        binding!!.personalDetailsView.clearAllErrors()
        binding!!.pwdView.clearDocTypeError()
    }

    private fun submitForm() {
        val uniquePosCode: String?
        val formData = buildFormData()
        // The POS code is always the SDK device id.
        formData.posCode = KycReverificationSDK.getDeviceId()
        // Repush sends "REPUSH" with the stored unique POS code. A new submission sends "NEW" with
        // the SDK KYC mode as that code.
        val hitPointType: String = if (isRepush == true) {
            uniquePosCode = repushData?.result?.formData?.uniquePosCode
            formData.uniquePosCode = uniquePosCode
            "REPUSH"
        } else {
            uniquePosCode = KycReverificationSDK.getKycMode()
            formData.uniquePosCode = uniquePosCode
            "NEW"
        }

        // The document list is always empty here. The address list, personal bean, declarations
        // and MNP details are all built at this moment from the current screen state.
        viewModel.submitEndUserVerification(
            hitPointType,
            formData,
            createEmptyList(),
            buildAddressList(),
            buildPersonalBean(),
            buildDeclarations(),
            true,
            getMnpDetails()
        ).observe(viewLifecycleOwner) { response ->
            val (_, result) = response as EndUserKYCSubmitResponse

            // Only the second component of the response is used. The success page receives the SDK
            // eKYC reference as MSISDN and the CAF number from the response.
            val bundle = Bundle()
            bundle.putString(
                ReverificationConstants.MSISDN,
                KycReverificationSDK.getEkycReference()
            )
            bundle.putString(ReverificationConstants.CAF_NO, result?.result?.cafNumber)

            // Opens the end-user success page in the container using the ADD_TO_ORIGIN stack
            // action.
            appRouter.navigateInContainer(
                AppFeature.SUCCESS_PAGE_END_USER,
                R.id.D1,
                bundle,
                NavigationStackAction.ADD_TO_ORIGIN
            )
        }
    }

}
