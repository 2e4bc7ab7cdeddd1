/*
 * Runs one retailer onboarding screen: it loads consent text, saves the user's consent, captures a
 * fingerprint or face scan, submits it for authentication, then fetches e-sign documents, shows
 * Form 60 details, gathers e-sign results and submits them for validation before polling
 * onboarding status. Network calls go through fragment-scoped view models whose LiveData observers
 * are attached in onCreate. Consent-save and e-sign results arrive as Otto bus events. The shared
 * fields isAUADone, isFromForm60 and mRegisterRetailerRequestDto carry progress between steps.
 * Static data must arrive before consent can be sent, and consent must save before any biometric
 * capture starts.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragRetEsignRegisterBinding
import com.zalmevex.apblib.merchant.fragment.FragmentResult
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto
import com.zalmevex.apblib.onboarding.dto.OnboardingBiometricDeviceDetailsDto
import com.zalmevex.apblib.onboarding.response.EsignXmlResponse
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.security.AESEncryption
import com.zalmevex.apblib.task.EsignXmlResponseParseTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView
import com.garnerex.retailer.feature.retonboarding.dto.Consent
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RequestPostConsent
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.data.StaticDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.task.SaveConsentEvent
import com.garnerex.retailer.feature.retonboarding.task.SaveConsentTask
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.GetEsignDocsViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.RetOnbEnquireViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.RetailerAUAViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.StaticDataViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.ValidateRetESignDocsViewModel
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.crypto.SecretKey

import org.apache.commons.codec.binary.Base64

/**
 * Screen for the e-sign and registration step of retailer onboarding. It is also the callback
 * target for fingerprint capture (sendData) and face capture (onFaceDataResult). Customer details
 * are read from mRetailerOnBoardBlock, which this class inherits.
 */
class FragmentRetailerESignRegister : FragmentBaseRetOnboard(), View.OnClickListener, SendDataInterface,
    FaceDataInterface {

    val TAG: String = "FragmentRetailerESignRegister"
    private lateinit var binding: FragRetEsignRegisterBinding

    /**
     * Read from the arguments in init and sent as onboardingCategory in both authentication
     * requests; null when the argument is absent.
     */
    private var category: String? = null
    private var mAesEncryption: AESEncryption? = null
    private var mRegisterRetailerRequestDto: RegisterRetailerRequestDTO? = null
    /**
     * Set to whatever key getAESKeyAsString obtained for the most recent e-sign docs request.
     */
    private var mSecretKey: SecretKey? = null
    /**
     * Records which icon started the flow, so setupBiometricData can choose face or fingerprint
     * capture once the consent save succeeds.
     */
    private var mFaceAuthClick = false
    /**
     * Read only when a successful CAF e-sign result arrives, to decide whether a Form 60 document
     * still has to be signed.
     */
    private var mGetEsignDocsData: RetESignDocsResponseDTO.DataDTO? = null
    /**
     * Serial of a VALDATOR reader, stored by startFingerPrint; the fetch-device observer later
     * uses it to derive the decryption key and IV.
     */
    private var deviceSerialNumber: String? = null
    /**
     * Becomes true after a successful authentication response; from then on setupBiometricData
     * refuses another capture and asks the user to proceed to e-sign.
     */
    private var isAUADone = false
    /**
     * Selects the success route when the enquiry reports status 0: true uses navigateToSuccess
     * (which also passes the customer ID), false uses showSuccessScreen.
     */
    private var isFromForm60 = false
    /**
     * Set together with consentData by the static data observer; sendConsentData checks that both
     * are initialized before it reads them.
     */
    private lateinit var consetType: String
    private lateinit var consentData: StaticDataResponseDTO.ConsentDescription
    /**
     * Read from shared preferences in onCreate; it decides whether the consent entry of type
     * COPOS_MER_AUA or COPOS_RET_AUA is used.
     */
    private var is_merchant_bde = false
    /**
     * All six view models are scoped to this fragment, so their LiveData and state last only as
     * long as this fragment instance.
     */
    private val mStaticDataViewModel: StaticDataViewModel by viewModels()
    private val mRetailerAUAViewModel: RetailerAUAViewModel by viewModels()
    private val mESignDocViewModel: GetEsignDocsViewModel by viewModels()
    private val mRetOnbEnquireViewModel: RetOnbEnquireViewModel by viewModels()
    private val mValidateESignDocsViewModel: ValidateRetESignDocsViewModel by viewModels()
    private val mfetchDeviceDataViewModel: FetchDeviceDataViewModel by viewModels()
    /**
     * Delay in milliseconds before retOnbRetry fires the onboarding enquiry.
     */
    private val retryDuration = 3000L

    // Adds a signed document to the register request
    private fun addDocumentToResult(documentName: String, esignRequestXml: String, errorFlag: String) {
        // The request DTO is created on first use and reused afterwards, so documents from several
        // e-sign results build up in the same request that makeRegisterRequest later sends.
        if (mRegisterRetailerRequestDto == null) mRegisterRetailerRequestDto = RegisterRetailerRequestDTO()
        // Document is an inner class of the request DTO, so each entry is created through the
        // request instance it will be added to.
        val document = mRegisterRetailerRequestDto?.Document()
        document?.documentName = documentName
        document?.esignRequestXml = esignRequestXml
        document?.errorFlag = errorFlag
        mRegisterRetailerRequestDto?.addDocument(document)
    }

    override fun getEventJourneyName(): FirebaseJourneyName? =
            null
    override fun getEventScreenName(): FirebaseScreenName? =
            null

    /**
     * Writes a debug log made of the face authentication string followed by the event name; the
     * bundle is not read.
     */
    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        LogUtils.debugLog(
            TAG, resources.getString(
                R.string.face_authentication
            ) + eventName
        )
    }

    /**
     * init runs here rather than in onCreate because it needs the binding that onCreateView
     * inflates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // The argument key is the literal text "Constants.WHICH".
        category = arguments?.getString("Constants.WHICH")
        LogUtils.debugLog("ESIGN", "CAT" + category)
        mAesEncryption = AESEncryption()
        binding.let {
            it.ivFingerPrint.setOnClickListener(this)
            it.btnOnboardEsignProceed.setOnClickListener(this)
            it.btnOnboardEsignAuthenticate.setOnClickListener(this)
            it.btnOnboardEsignNext.setOnClickListener(this)
            it.ivFaceAuth.setOnClickListener(this)
            // The number entry field is hidden; identity data comes from mRetailerOnBoardBlock.
            it.ilOnboardEsignAadhaar.setVisibility(View.GONE)
            setTermsConditionText()
            it.btnOnboardEsignProceed.setText("PROCEED")
            // Listener 1 also toggles the authenticate button, while listener 2 only records
            // consent.
            it.checkboxAadhaarEsignDeclaration.setOnCheckedChangeListener(
                MyCheckedChangeListener(1)
            )
            it.cboxOnboardEsignDeclaration.setOnCheckedChangeListener(
                MyCheckedChangeListener(2)
            )
            // The dialog shown here is dismissed by either the static data observer or its error
            // observer.
            DialogUtil.showLoadingDialog(requireContext())
            // The response sets the consent type and description that sendConsentData needs.
            mStaticDataViewModel?.getStaticData()
        }
    }

    /**
     * Builds the declaration as a plain prefix, then a bold, underlined, tappable terms link, then
     * a plain suffix. The static data observer later replaces this text with the consent
     * description whenever a matching consent entry arrives.
     */
    private fun setTermsConditionText() {
        binding.let {

            if (it.tvOnboardEsignAuaDeclaration != null) {

                val spannableTermCondition = SpannableString(
                    Resource.toString(
                        R.string.ret_term_cond
                    )
                )
                val clickableSpanTermsCondition: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTermsConditionClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }
                // The clickable, underline and bold spans all run from 0 to the link's length, so
                // the whole link text is tappable and styled, and none of the spans grow when text
                // is appended around it.
                spannableTermCondition.setSpan(
                    clickableSpanTermsCondition,
                    0,
                    spannableTermCondition.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTermCondition.setSpan(
                    UnderlineSpan(),
                    0,
                    spannableTermCondition.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTermCondition.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableTermCondition.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The spans stay attached to the link section when the builder places it between
                // the prefix and suffix resource strings.
                val spannableStringBuilder = SpannableStringBuilder(
                    Resource.toString(
                        R.string.ret_aua_term_cond_1
                    )
                )
                    .append(spannableTermCondition)
                    .append(Resource.toString(R.string.ret_aua_term_cond_2))

                it.tvOnboardEsignAuaDeclaration.setText(spannableStringBuilder)
                // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
                it.tvOnboardEsignAuaDeclaration.setMovementMethod(LinkMovementMethod.getInstance())
            }
        }
    }

    /**
     * Opens the terms page, whose URL comes from a string resource, in FragmentWebView, passing it
     * under the "url" key.
     */
    private fun onTermsConditionClicked() {
        val webViewUrl: String = getString(R.string.ret_aua_terms_condition)
        val fragmentWebView: Fragment = FragmentWebView()
        val bundle = Bundle()
        bundle.putString("url", webViewUrl)
        fragmentWebView.arguments = bundle
        val fragmentWebViewName: String = FragmentWebView::class.java.getSimpleName()
        addFragment(fragmentWebView, fragmentWebViewName)
    }

    /**
     * add keeps this fragment alive underneath, and the back stack entry lets Back return to the
     * e-sign form in its current state. The same name is used as both the tag and the back stack
     * name.
     */
    private fun addFragment(fragment: Fragment, stackName: String) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.frag_container_login, fragment, stackName)
        fragmentTransaction.addToBackStack(stackName)
        fragmentTransaction.commit()
    }

    /**
     * Checkbox 1 writes auaConsent and shows or hides the authenticate button. Checkbox 2 writes
     * the same flag, so auaConsent holds whichever checkbox changed last.
     */
    inner class MyCheckedChangeListener(internal var position: Int) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            when (position) {
                1 -> {
                    mRetailerOnBoardBlock.auaConsent = isChecked
                    setEsignButton(isChecked)
                }

                2 -> mRetailerOnBoardBlock.auaConsent = isChecked
            }
        }
    }

    private fun setEsignButton(isChecked: Boolean) {
        binding.let {
            if (isChecked) {
                it.btnOnboardEsignAuthenticate.setVisibility(View.VISIBLE)
            } else {
                it.btnOnboardEsignAuthenticate.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Fingerprint capture callback; an errorCode of "0" means success. The body runs on the UI
     * thread because it changes views. On failure it shows errinfo and a weak-print icon, then
     * restores the normal icon after 3000 ms. On success it builds the authentication request and
     * disables both capture icons so a second scan cannot start.
     */
    override fun sendData(piddc: PIDDataClass?, errorCode: String, errinfo: String?, extra: String?) {
        requireActivity().runOnUiThread {
            try {
                if (errorCode != "0") {
                    binding.tvFragOnboardEsignError.setVisibility(View.VISIBLE)
                    binding.tvFragOnboardEsignError.setText(errinfo)
                    binding.ivFingerPrint
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.img_circle_weak
                            )
                        )
                    // The inner try ignores failures in the delayed reset, for example when the
                    // fragment has no context by the time the 3000 ms run out.
                    binding.ivFingerPrint.postDelayed({
                        try {
                            binding.ivFingerPrint
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(), R.drawable.ic_finger_print
                                    )
                                )
                        } catch (e: Exception) {
                        }
                    }, 3000)
                } else {
                    onSuccess(piddc)
                    binding.ivFingerPrint.setEnabled(false)
                    binding.ivFaceAuth.setEnabled(false)
                    binding.ivFingerPrint.removeCallbacks(null)
                    Glide.with(this).load(R.drawable.auth_success_gif).into(binding.ivFingerPrint)
                }
            } catch (e: Exception) {
                Toast.makeText(context, getString(R.string.something_wrong), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Builds the fingerprint authentication request from the captured PID block and customer data
     * from mRetailerOnBoardBlock. It sends the request only when location permission is granted,
     * location is enabled and the LocationUtil checks pass. A null capture only shows a toast.
     */
    private fun onSuccess(piddc: PIDDataClass?) {
        if (piddc != null) {
            // Device metadata is saved here; each of the three authentication observers deletes it
            // again on success, on a blacklisted error and on a general error.
            DeviceUtil.saveBMDData(
                piddc.registeredDeviceProviderCode, piddc.registeredDeviceServiceID, piddc.registeredDeviceServiceVersion,
                piddc.registeredDeviceCode, piddc.registeredDeviceModelID
            )
            val retAUAOnBoardingRequestDTO = RetAUAOnBoardingRequestDTO()
            retAUAOnBoardingRequestDTO.setPidData(piddc)
            // Fingerprint requests use type "FMR,FIR" with channel "PAPP" and take the consent
            // flag from auaConsent. Face requests instead use "FID", "RAPP" and kuaConsent.
            retAUAOnBoardingRequestDTO.biometricType = "FMR,FIR"
            retAUAOnBoardingRequestDTO.feSessionId = mRetailerOnBoardBlock.feSessionId
            retAUAOnBoardingRequestDTO.retailerId = mRetailerOnBoardBlock.custMsisdn
            retAUAOnBoardingRequestDTO.userIdentifier = mRetailerOnBoardBlock.aadhaarId
            retAUAOnBoardingRequestDTO.userIdentifierType =
                mRetailerOnBoardBlock.aadhaarNumType
            retAUAOnBoardingRequestDTO.channel = "PAPP"
            retAUAOnBoardingRequestDTO.ver = Constants.DEFAULT_VERSION
            retAUAOnBoardingRequestDTO.custType = mRetailerOnBoardBlock.custType
            retAUAOnBoardingRequestDTO.isConsentFlag = mRetailerOnBoardBlock.auaConsent
            retAUAOnBoardingRequestDTO.onboardingCategory = category
            retAUAOnBoardingRequestDTO.customerId = mRetailerOnBoardBlock.custMsisdn
            // Both tokens fall back to an empty string when missing from preferences.
            retAUAOnBoardingRequestDTO.verToken =
                APBSharedPrefrenceUtil.getString("verToken", "")
            retAUAOnBoardingRequestDTO.authToken =
                APBSharedPrefrenceUtil.getString("authToken", "")
            // The same location gate appears before every network call in this class: permission
            // and enabled provider first, then the coordinate checks. If permission or the
            // provider is missing, initiateLocation(true) is called instead.
            if (PermissionUtil.checkPermission(activity, ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                    activity
                )
            ) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(activity)
                    if (mRetailerAUAViewModel != null) {
                        mRetailerAUAViewModel.doRetailerAUA(retAUAOnBoardingRequestDTO)
                    }
                } else {
                    // If the coordinates fail the checks, an alert is shown and no request is
                    // sent.
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }
            } else {
                initiateLocation(true)
            }
        } else {
            Toast.makeText(
                context,
                getString(R.string.apb_fingerprint_improper),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Every button requires the main declaration checkbox, so no button acts until the user has
     * accepted the declaration. The two biometric icons only set the mode and save consent;
     * capture starts from the consent-save event.
     */
    override fun onClick(view: View?) {
        if (!binding.cboxOnboardEsignDeclaration.isChecked()) {
            Toast.makeText(
                context,
                resources.getString(R.string.message_accept_terms_condition),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        when (view?.id) {
            R.id.iv_finger_print -> {
                mFaceAuthClick = false
                sendConsentData()
            }

            R.id.iv_face_auth -> {
                mFaceAuthClick = true
                sendConsentData()
            }

            // Fetches the e-sign documents; the proceed button is shown once authentication has
            // succeeded.
            R.id.btn_onboard_esign_proceed -> {
                if (PermissionUtil.checkPermission(activity, ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                        activity
                    )
                ) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        getEsignDocs()
                    } else {
                        Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                    }
                } else {
                    initiateLocation(true)
                }
            }

            R.id.btn_onboard_esign_next -> checkLocation()
        }
    }

    /**
     * Called by the next button and at the end of onEsignXmlResponse; it runs makeRegisterRequest
     * only after the location gate passes.
     */
    fun checkLocation() {
        if (PermissionUtil.checkPermission(activity, ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                activity
            )
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makeRegisterRequest()
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Fills session, version, channel and token fields into the same DTO that holds the documents
     * added by addDocumentToResult, then sends it for validation. The result is handled in
     * observeValidateESignDocsData, which dismisses the loading dialog.
     */
    private fun makeRegisterRequest() {
        if (mRegisterRetailerRequestDto == null) mRegisterRetailerRequestDto = RegisterRetailerRequestDTO()
        mRegisterRetailerRequestDto?.setRetailerId(mRetailerOnBoardBlock.custMsisdn)
        mRegisterRetailerRequestDto?.feSessionId = mRetailerOnBoardBlock.feSessionId
        mRegisterRetailerRequestDto?.ver = Constants.DEFAULT_VERSION
        mRegisterRetailerRequestDto?.channel = "PAPP"
        mRegisterRetailerRequestDto?.customerId = mRetailerOnBoardBlock.custMsisdn
        mRegisterRetailerRequestDto?.verToken =
            APBSharedPrefrenceUtil.getString("verToken", "")
        mRegisterRetailerRequestDto?.authToken =
            APBSharedPrefrenceUtil.getString("authToken", "")
        DialogUtil.showLoadingDialog(activity)
        if (mValidateESignDocsViewModel != null) {
            mValidateESignDocsViewModel.validateESignDocs(mRegisterRetailerRequestDto)
        }
    }

    /**
     * Requests the e-sign documents for the retailer number, including a Base64 AES key. Its
     * observer either shows Form 60 details or, on a null response, starts the status enquiry.
     */
    private fun getEsignDocs() {
        val getEsignDocsRequestDto = GetEsignDocsRequestDto()
        getEsignDocsRequestDto.retailerNum = mRetailerOnBoardBlock.custMsisdn
        getEsignDocsRequestDto.feSessionId = mRetailerOnBoardBlock.feSessionId
        // This may be null when key creation or encoding throws; the request is still sent.
        getEsignDocsRequestDto.aesKey = getAESKeyAsString()
        getEsignDocsRequestDto.customerId = mRetailerOnBoardBlock.custMsisdn
        getEsignDocsRequestDto.channel = "PAPP"
        getEsignDocsRequestDto.verToken =
            APBSharedPrefrenceUtil.getString("verToken", "")
        getEsignDocsRequestDto.authToken =
            APBSharedPrefrenceUtil.getString("authToken", "")
        DialogUtil.showLoadingDialog(activity)
        if (mESignDocViewModel != null) {
            mESignDocViewModel.getESignDocs(getEsignDocsRequestDto)
        }
    }

    /**
     * Encodes the raw bytes of the key from AESEncryption with standard Base64 and stores the key
     * in mSecretKey. For example, a 16-byte key becomes 24 characters and a 32-byte key becomes
     * 44. Any exception gives null.
     */
    private fun getAESKeyAsString(): String? {
        try {
            mSecretKey = mAesEncryption?.secretAESKey
            val bytes: ByteArray = Base64.encodeBase64(mSecretKey?.encoded)
            return String(bytes)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Builds the face authentication request from the capture response, copying the device info
     * fields and the encrypted biometric data, HMAC, session key and certificate identifier. It
     * sends the request under the same location gate as the fingerprint path.
     */
    private fun faceAuthApiCall(response: CaptureResponse?) {
        if (response != null) {
            val retAUAOnBoardingRequestDTO = RetAUAOnBoardingRequestDTO()
            retAUAOnBoardingRequestDTO.biometricType = "FID"
            retAUAOnBoardingRequestDTO.feSessionId = mRetailerOnBoardBlock.feSessionId
            retAUAOnBoardingRequestDTO.retailerId = mRetailerOnBoardBlock.custMsisdn
            retAUAOnBoardingRequestDTO.userIdentifier = mRetailerOnBoardBlock.aadhaarId
            retAUAOnBoardingRequestDTO.userIdentifierType =
                mRetailerOnBoardBlock.aadhaarNumType
            retAUAOnBoardingRequestDTO.channel = "RAPP"
            retAUAOnBoardingRequestDTO.ver = Constants.DEFAULT_VERSION
            retAUAOnBoardingRequestDTO.custType = mRetailerOnBoardBlock.custType
            retAUAOnBoardingRequestDTO.isConsentFlag = mRetailerOnBoardBlock.kuaConsent
            retAUAOnBoardingRequestDTO.onboardingCategory = category
            retAUAOnBoardingRequestDTO.customerId = mRetailerOnBoardBlock.custMsisdn
            retAUAOnBoardingRequestDTO.verToken =
                APBSharedPrefrenceUtil.getString("verToken", "")
            retAUAOnBoardingRequestDTO.authToken =
                APBSharedPrefrenceUtil.getString("authToken", "")
            val deviceDetails: OnboardingBiometricDeviceDetailsDto.DeviceDetails =
                OnboardingBiometricDeviceDetailsDto.DeviceDetails()
            deviceDetails.registeredDeviceProviderCode = response.deviceInfo.dpId
            deviceDetails.registeredDeviceServiceID = response.deviceInfo.rdsId
            deviceDetails.registeredDeviceServiceVersion = response.deviceInfo.rdsVer
            deviceDetails.registeredDeviceCode = response.deviceInfo.dc
            deviceDetails.registeredDevicePublicKeyCertificate = response.deviceInfo.mc
            deviceDetails.registeredDeviceModelID = response.deviceInfo.mi
            deviceDetails.uniqueDeviceCode = "MANTRMFS100456968"
            retAUAOnBoardingRequestDTO.deviceDetails = deviceDetails
            // The biometric payload, HMAC and session key are passed on as the capture library
            // returned them; this class does not alter them.
            retAUAOnBoardingRequestDTO.biometricData = response.data.value
            retAUAOnBoardingRequestDTO.serviceCode = "2"
            retAUAOnBoardingRequestDTO.hmac = response.hmac
            retAUAOnBoardingRequestDTO.certificateIdentifier = response.skey.ci
            retAUAOnBoardingRequestDTO.skey = response.skey.value
            // The timestamp is taken when the request is built, not at capture time.
            retAUAOnBoardingRequestDTO.aadhaarTimestamp = Util.getAadhaarTimeStamp()
            if (PermissionUtil.checkPermission(activity, ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                    activity
                )
            ) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(activity)
                    if (mRetailerAUAViewModel != null) {
                        mRetailerAUAViewModel.doRetailerAUA(retAUAOnBoardingRequestDTO)
                    }
                } else {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }
            } else {
                initiateLocation(true)
            }
        } else {
            Toast.makeText(context, getString(R.string.face_auth_failed), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Returns today's date as day, month and four-digit year joined by hyphens, used in the Form
     * 60 declaration text.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = System.currentTimeMillis()
        return DateFormat.format("dd-MM-yyyy", calendar).toString()
    }

    /**
     * Sends one consent record built from the static data selected for this user type. The save
     * runs on a background executor. Its outcome is handled by onFetchSaveConsentResponse, which
     * dismisses the loading dialog shown here.
     */
    private fun sendConsentData() {
        // The lateinit fields stay unset if static data failed, had no matching consent type, or
        // had an empty description list, so the flow stops with an alert.
        if (!::consetType.isInitialized || !::consentData.isInitialized) {
            Util.showErrorAlert(context, getString(R.string.something_went_wrong))
            return
        }
        // The request consent ID is the consent type followed by "_0"; for example,
        // "COPOS_RET_AUA" becomes "COPOS_RET_AUA_0".
        val requestconsentID = StringBuilder().append(consetType).append("_0").toString()
        val consetDesc = consentData.consentDesc
        // sendConsentData is only called from onClick after that method has checked this box, so
        // the value sent is true.
        val isAccepted = binding.cboxOnboardEsignDeclaration.isChecked
        val consentId = consentData.consentId
        val expectedValue: Boolean = consentData.expectedValue
        val consentObj = Consent(
            requestconsentID,
            consetDesc, isAccepted, consentId,
            "Self-Declaration", expectedValue
        )
        val consentList = ArrayList<Consent>()
        consentList.add(consentObj)
        val requestPostConsent = RequestPostConsent(consentList)
        DialogUtil.showLoadingDialog(requireContext())
        ThreadUtils.getDefaultExecutorService().submit(
            SaveConsentTask(
                requestPostConsent
            )
        )
    }

    /**
     * The bus is registered and all observers are attached here, before any request can be made,
     * so no response is missed. The observers use the fragment itself as lifecycle owner, so they
     * stay attached while the view is torn down and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen recording is disabled on the host activity.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        is_merchant_bde =
            APBSharedPrefrenceUtil.getBoolean("is_merchant_bde", false)
        BusProvider.getInstance().register(this)
        observerStaticData()
        observeAUAData()
        observerESignData()
        observeValidateESignDocsData()
        observeFetchDeviceData()
        observeRetOnbEnquireData()
        }

  override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

      // The binding is assigned here and read by init through onViewCreated, so no view access may
      // happen before this point.
      binding = FragRetEsignRegisterBinding.inflate(inflater, container, false)
      return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, bus events such as consent-save and e-sign results no longer reach this
        // fragment.
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Picks the consent entry whose type matches the user type (merchant or retailer, ignoring
     * case) and stores its first description. The description also replaces the declaration text.
     * If several entries match, the last one wins.
     */
    private fun observerStaticData() {
        mStaticDataViewModel.getMstaticLiveData().observe(this, { staticDataResponseDTO ->
            DialogUtil.dismissLoadingDialog()
            if (staticDataResponseDTO != null) {
                if (staticDataResponseDTO.consentData != null && !staticDataResponseDTO.consentData.isEmpty()) {
                    try {
                        for (consentDatum in staticDataResponseDTO.consentData) {
                            if (is_merchant_bde && consentDatum!!.consenttype.equals(
                                    "COPOS_MER_AUA",
                                    ignoreCase = true
                                )
                            ) {
                                binding.tvOnboardEsignAuaDeclaration.setText(
                                    consentDatum.consentDescription[0].consentDesc
                                )
                                consentData = consentDatum.consentDescription[0]
                                consetType = consentDatum.consenttype
                            } else if (!is_merchant_bde && consentDatum!!.consenttype.equals(
                                    "COPOS_RET_AUA",
                                    ignoreCase = true
                                )
                            ) {
                                binding.tvOnboardEsignAuaDeclaration.setText(
                                    consentDatum.consentDescription[0].consentDesc
                                )
                                consentData = consentDatum.consentDescription[0]
                                consetType = consentDatum.consenttype
                            }
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        LogUtils.errorLog("TAG", " Exception " + e.message)
                    }
                }
            }
        })
        mStaticDataViewModel.mErrorLiveData.observe(
            this, { errorMsg ->
                DialogUtil.dismissLoadingDialog()

                // The server message is shown when there is one; otherwise a generic connection
                // message is shown.
                if (errorMsg != null) {
                    Util.showToastS(errorMsg)
                } else {
                    Util.showToastS(getString(R.string.unable_to_connect_servers))
                }
            }
        )
    }

    /**
     * On successful authentication it stores the returned meta token as the JWT when non-empty,
     * marks isAUADone and reveals the proceed button.
     */
    private fun observeAUAData() {
        if (mRetailerAUAViewModel != null) mRetailerAUAViewModel.getRetailerAUALiveData().observe(
            this,
            { authOnBoardingResponseDto ->
                DialogUtil.dismissLoadingDialog()
                DeviceUtil.deleteBMDData()
                if (!TextUtils.isEmpty(authOnBoardingResponseDto!!.metaToken)) APBSharedPrefrenceUtil.putString(
                    "jwtToken",
                    authOnBoardingResponseDto.metaToken
                )
                isAUADone = true
                binding!!.btnOnboardEsignProceed!!.visibility = View.VISIBLE
            }
        )
        // The blacklist result only acts when isError is true, and then it leaves for the error
        // result screen.
        if (mRetailerAUAViewModel != null) mRetailerAUAViewModel.getRetailerBlackListed()
            .observe(this, { obRespModel ->
                if (obRespModel?.isError!!) {
                    DialogUtil.dismissLoadingDialog()
                    DeviceUtil.deleteBMDData()
                    showErrorResultScreen(obRespModel?.msg)
                }
            }
        )

        // A server error message opens a dialog and re-enables both capture icons so the user can
        // try again. A null message only shows a toast and leaves the icons as they are.
        if (mRetailerAUAViewModel != null) mRetailerAUAViewModel.getErrorLiveData()
            .observe(this, { errorMsg: String? ->
                DialogUtil.dismissLoadingDialog()
                DeviceUtil.deleteBMDData()
                if (errorMsg != null) {
                    Util.showSingleButtonDialog(requireActivity(), errorMsg)
                    resetAuthStatus()
                } else {
                    Util.showToastS(getString(R.string.unable_to_connect_servers))
                }
            }
            )
    }

    /**
     * A null document response means there is nothing to sign: isFromForm60 is cleared and the
     * status enquiry is scheduled. A non-null response marks isFromForm60, stores any meta token
     * and switches to the Form 60 view with the proceed button hidden.
     */
    private fun observerESignData() {
        if (mESignDocViewModel != null) mESignDocViewModel.getESignDocsLiveData()
            .observe(this, { getEsignDocsResponseDto ->
                DialogUtil.dismissLoadingDialog()
                if (getEsignDocsResponseDto == null) {
                    isFromForm60 = false
                    retOnbRetry()
                } else {
                    isFromForm60 = true
                    if (!TextUtils.isEmpty(getEsignDocsResponseDto.metaToken)) APBSharedPrefrenceUtil.putString(
                        "jwtToken",
                        getEsignDocsResponseDto.metaToken
                    )
                    showForm60Details()
                    binding?.btnOnboardEsignProceed!!.visibility = View.GONE
                }
            }
            )
        // Document fetch errors only show a toast; the user stays on this screen and can press
        // proceed again.
        if (mESignDocViewModel != null) mESignDocViewModel.getErrorLiveData()
            .observe(this, { Msg: String? ->
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(Msg)
            }
            )
    }

    /**
     * After validation succeeds, isFromForm60 is set so a positive enquiry goes to
     * navigateToSuccess. A validation error goes straight to the error result screen.
     */
    private fun observeValidateESignDocsData() {
        if (mValidateESignDocsViewModel != null) mValidateESignDocsViewModel.getValidateRetESignDocsLiveData()
            .observe(this, { dataDTO ->
                DialogUtil.dismissLoadingDialog()
                if (!TextUtils.isEmpty(dataDTO!!.metaToken)) APBSharedPrefrenceUtil.putString(
                    "jwtToken",
                    dataDTO.metaToken
                )
                isFromForm60 = true
                retOnbRetry()
            }
            )
        if (mValidateESignDocsViewModel != null) mValidateESignDocsViewModel.getErrorLiveData()
            .observe(this, { errorMsg: String? ->
                DialogUtil.dismissLoadingDialog()
                showErrorResultScreen(errorMsg)
            }
            )
    }

    /**
     * A VALDATOR reader needs a password from the server. When a non-empty password arrives, it is
     * decrypted and fingerprint capture starts with it. An empty password asks the user to
     * register the device.
     */
    private fun observeFetchDeviceData() {
        if (mfetchDeviceDataViewModel != null) mfetchDeviceDataViewModel.getFetchDeviceDataLiveData()
            .observe(this, { fetchDeviceDataDTO ->
                DialogUtil.dismissLoadingDialog()
                if (fetchDeviceDataDTO!!.pass
                        .length > 0
                ) {
                    val timeStamp: String = fetchDeviceDataDTO.timestamp
                    val key2: String = fetchDeviceDataDTO.pass
                    // The device password is decrypted with keys derived from the timestamp and the device serial
                    val key: String = AESCBCEncryption.generatekey(timeStamp, deviceSerialNumber)
                    // The IV is derived with the same two inputs as the key, but in reverse order.
                    val iv: String = AESCBCEncryption.generatekey(deviceSerialNumber, timeStamp)
                    try {
                        val dec_password: String = AESCBCEncryption.decrypt(key2, key, iv)
                        FingerCapture.getInstance().startFingerScan(
                            requireContext(),
                            false, this, dec_password
                        )
                    } catch (e: Exception) {
                        LogUtils.debugLog(TAG, e.toString())
                    }
                } else {
                    Util.showToastS(getString(R.string.register_device))
                }
            }
            )
        // If the fetch fails, capture is still attempted without a password.
        if (mfetchDeviceDataViewModel != null) mfetchDeviceDataViewModel.getErrorLiveData()
            .observe(this, { errorMsg: String? ->
                DialogUtil.dismissLoadingDialog()
                FingerCapture.getInstance()
                    .startFingerScan(requireContext(), false, this, null)
            }
            )
    }

    /**
     * Shows a loading dialog and fires the onboarding enquiry after retryDuration (3000 ms) on the
     * main thread. The enquiry observers dismiss the dialog.
     */
    private fun retOnbRetry() {
        if (activity != null) DialogUtil.showLoadingDialog(activity)
        val retry = Handler(Looper.getMainLooper())
        retry.postDelayed({ mRetOnbEnquireViewModel.onbEnquire() }, retryDuration)
    }

    /**
     * An empty response code dismisses the dialog and does nothing else. Status 0 leads to a
     * success screen, with a default message when the description is empty. Any other status leads
     * to the error screen.
     */
    private fun observeRetOnbEnquireData() {
        mRetOnbEnquireViewModel.getMOnbEnqData().observe(
            this,
            Observer { onBoardingEnquireResDTO ->
                DialogUtil.dismissLoadingDialog()
                if (onBoardingEnquireResDTO != null) {
                    if (!TextUtils.isEmpty(onBoardingEnquireResDTO.code)) {
                        var description = onBoardingEnquireResDTO.description
                        if (onBoardingEnquireResDTO.getStatus() == 0) {
                            if (description == null || description.length == 0) {
                                description = getString(R.string.retailer_account_success_msg)
                            }
                            if (isFromForm60) {
                                navigateToSuccess(description)
                            } else {
                                showSuccessScreen(description)
                            }
                        } else {
                            if (description == null || description.length == 0) {
                                description = getString(R.string.something_went_wrong)
                            }
                            showErrorResultScreen(description)
                        }
                    }
                }
            }
        )
        mRetOnbEnquireViewModel.getMRetOnbEnqErrorLiveData().observe(
            this,
            Observer { errorMsg ->
                DialogUtil.dismissLoadingDialog()
                showErrorResultScreen(errorMsg)
            }
        )
    }

    /**
     * Handles the result of the consent save started by sendConsentData; only a successful
     * response goes on to biometric capture.
     */
    @Subscribe
    fun onFetchSaveConsentResponse(events: SaveConsentEvent) {
        DialogUtil.dismissLoadingDialog()
        events.reponse
        if (events.reponse.isSuccessful()) {
            setupBiometricData()
        } else {
            Util.showErrorAlert(context, getString(R.string.something_went_wrong))
        }
    }

    /**
     * Runs the location gate, then refuses to capture again once authentication is done. It shows
     * a reconnect hint and starts face or fingerprint capture according to mFaceAuthClick.
     */
    private fun setupBiometricData() {
        if (PermissionUtil.checkPermission(activity, ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                activity
            )
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                if (!isAUADone) {
                    // This checkbox was already checked in onClick, but it can change while the
                    // consent save is in flight.
                    if (binding.cboxOnboardEsignDeclaration.isChecked()) {
                        binding.tvFragOnboardEsignError.setVisibility(View.VISIBLE)
                        binding.tvFragOnboardEsignError.setText(getString(R.string.device_reconnect))
                        if (APBLibApp.isProduction()) {
                            if (mFaceAuthClick) startFaceAuth(false) else startFingerPrint()
                        } else {
                            if (mFaceAuthClick) startFaceAuth(false) else startFingerPrint()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            resources.getString(R.string.message_accept_terms_condition),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.apb_proceed_to_esign),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Detects the attached reader. A VALDATOR device first needs its password fetched by serial
     * number. Five other listed vendors scan directly with no password. Any other device gets a
     * not-registered toast. The reconnect hint is hidden as soon as detection reports a result.
     */
    private fun startFingerPrint() {
        FingerCapture.getInstance().detectDevice(requireContext()).observe(
            this, { vendorAttributes ->
                binding.tvFragOnboardEsignError.setVisibility(View.GONE)
                if (vendorAttributes.device === GlobalSetting.Vendor.VALDATOR) {
                    DialogUtil.showLoadingDialog(activity)
                    deviceSerialNumber = vendorAttributes.deviceSerialNumber
                    val fetchDeviceDataRequestDTO = FetchDevicedataRequestDTO(deviceSerialNumber)
                    if (mfetchDeviceDataViewModel != null) {
                        mfetchDeviceDataViewModel.doFetchDeviceData(fetchDeviceDataRequestDTO)
                    }
                } else if (vendorAttributes.device === GlobalSetting.Vendor.MANTRA
                    || vendorAttributes.device === GlobalSetting.Vendor.MORPHO
                    || vendorAttributes.device === GlobalSetting.Vendor.STARTEK
                    || vendorAttributes.device === GlobalSetting.Vendor.PRECISION
                    || vendorAttributes.device === GlobalSetting.Vendor.ARATEK
                ) {
                    FingerCapture.getInstance()
                        .startFingerScan(requireContext(), false, this, null)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.device_not_registered),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    /**
     * The result comes back through onFaceDataResult.
     */
    private fun startFaceAuth(isProdCall: Boolean) {
        FaceCapture.getInstance().startFaceScan(requireActivity(), isProdCall, false, this)
    }

    /**
     * Replaces the form with the progress message while the e-sign results are submitted.
     */
    private fun showAccountOpeningProgress() {
        binding.llOnboardEsignMain!!.visibility = View.GONE
        binding.tvOnboardEsignRegisterProgress!!.setText(R.string.account_opening_is_in_progress)
        binding.llOnboardEsignRegisterProgress!!.visibility = View.VISIBLE
        binding.scrollOnboardEsignForm60!!.visibility = View.GONE
    }

    /**
     * All result screens load FragmentResult with whichFragmentToLoad 30 and replace this fragment
     * without a back stack entry. This one passes code 0 together with the customer ID.
     */
    private fun navigateToSuccess(finalMsg: String) {
        val fragmentResult: Fragment = FragmentResult()
        val bundle = Bundle()
        bundle.putInt("whichFragmentToLoad", 30)
        bundle.putInt("code", 0)
        bundle.putString("customerID", mRetailerOnBoardBlock.custMsisdn)
        bundle.putString("onboardMsg", finalMsg)
        fragmentResult.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container_login, fragmentResult)?.commit()
    }

    /**
     * Success without the customer ID; used when the status enquiry succeeds and isFromForm60 is
     * false.
     */
    private fun showSuccessScreen(finalMsg: String?) {
        val fragmentResult: Fragment = FragmentResult()
        val bundle = Bundle()
        bundle.putInt("whichFragmentToLoad", 30)
        bundle.putInt("code", 0)
        bundle.putString("onboardMsg", finalMsg)
        fragmentResult.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container_login, fragmentResult)?.commit()
    }

    /**
     * Code -1 with the message under "resultError".
     */
    private fun showErrorResultScreen(errorMsg: String?) {
        val fragmentResult: Fragment = FragmentResult()
        val bundle = Bundle()
        bundle.putInt("whichFragmentToLoad", 30)
        bundle.putInt("code", -1)
        bundle.putString("resultError", errorMsg)
        fragmentResult.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container_login, fragmentResult)?.commit()
    }

    /**
     * Same as the error screen but with code -2.
     */
    private fun showResultScreenForRetry(errorMsg: String?) {
        val fragmentResult: Fragment = FragmentResult()
        val bundle = Bundle()
        bundle.putInt("whichFragmentToLoad", 30)
        bundle.putInt("code", -2)
        bundle.putString("resultError", errorMsg)
        fragmentResult.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container_login, fragmentResult)?.commit()
    }

    /**
     * On success it disables both capture icons, shows the success animation and sends the face
     * authentication request. Otherwise it shows the library's message, or a generic message when
     * that is null.
     */
    override fun onFaceDataResult(
        response: CaptureResponse?,
        errorCode: Int,
        errorMessage: String?
    ) {
        if (response != null && response.isSuccess) {
            binding.tvFaceAuthError.setVisibility(View.GONE)
            binding.ivFaceAuth.setEnabled(false)
            binding.ivFingerPrint.setEnabled(false)
            binding.ivFaceAuth.removeCallbacks(null)
            Glide.with(this).load(R.drawable.auth_success_gif).into(binding.ivFaceAuth)
            faceAuthApiCall(response)
        } else if (errorMessage != null) {
            binding.tvFaceAuthError.setVisibility(View.VISIBLE)
            binding.tvFaceAuthError.setText(errorMessage)
        } else {
            binding.tvFaceAuthError.setVisibility(View.VISIBLE)
            binding.tvFaceAuthError.setText(resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Each e-sign result, whether it succeeded or failed, is added to the register request with
     * its error flag, then checkLocation submits the request. One exception: a successful CAF
     * result with Form 60 XML still pending shows the Form 60 view and returns early. For example,
     * CAF succeeds with one document stored, then the FORM60 result adds a second document and
     * both are submitted together.
     */
    @Subscribe
    fun onEsignXmlResponse(esignXmlResponse: EsignXmlResponse) {
        val mode = esignXmlResponse.mode
        if (esignXmlResponse.isSuccess) {
            when (mode) {
                EsignXmlResponseParseTask.UCID.MODE_FORM60 -> {
                    showAccountOpeningProgress()
                    addDocumentToResult(
                        getString(R.string.esign_form60_res),
                        esignXmlResponse.esignResponse,
                        esignXmlResponse.errorFlag
                    )
                }
                EsignXmlResponseParseTask.UCID.MODE_CAF -> {
                    addDocumentToResult(
                        getString(R.string.esign_caf_res),
                        esignXmlResponse.esignResponse,
                        esignXmlResponse.errorFlag
                    )

                    // An empty Form 60 XML, which includes the case where no document data is
                    // held, means CAF was the last document.
                    if (Util.isEmpty(mGetEsignDocsData?.getCafForm60Xml())) {
                        showAccountOpeningProgress()
                    } else {
                        showForm60Details()
                        return
                    }
                }
                else -> {}
            }
        } else {
            when (mode) {
                EsignXmlResponseParseTask.UCID.MODE_FORM60 -> {
                    addDocumentToResult(
                        getString(R.string.esign_form60_res),
                        esignXmlResponse.esignResponse,
                        esignXmlResponse.errorFlag
                    )
                }
                EsignXmlResponseParseTask.UCID.MODE_CAF -> {
                    addDocumentToResult(
                        getString(R.string.esign_caf_res),
                        esignXmlResponse.esignResponse,
                        esignXmlResponse.errorFlag
                    )
                }
                else -> {}
            }
        }
        checkLocation()
    }

    /**
     * Fills the Form 60 view from mRetailerOnBoardBlock and hides the other sections. PAN status
     * reads no only when both the acknowledgement number and the date are empty. Empty optional
     * fields are hidden rather than shown blank.
     */
    private fun showForm60Details() {
        binding.let {
            it.tvFragOnboardEsignTitle!!.setText("Form 60 detail")
            it.svOnboardEsignAua!!.visibility = View.GONE
            it.llOnboardEsignMain!!.visibility = View.GONE
            it.llOnboardEsignRegisterProgress!!.visibility = View.GONE
            it.cvOnboardEsign!!.visibility = View.VISIBLE
            it.scrollOnboardEsignForm60!!.visibility = View.VISIBLE
            it.form60NameValue!!.setText(mRetailerOnBoardBlock.custName)
            it.form60TvAddressValue!!.setText(Util.getLocalAddress(mRetailerOnBoardBlock))
            it.form60TvMobileNoValue!!.setText(mRetailerOnBoardBlock.custMsisdn)
            // The number is masked through Util.getMaskedString with 4 as its second argument.
            it.form60TvAadhaarNoValue!!.setText(
                Util.getMaskedString(mRetailerOnBoardBlock.aadhaarId, 4)
            )
            if (TextUtils.isEmpty(mRetailerOnBoardBlock.panAckNo) && TextUtils.isEmpty(
                    mRetailerOnBoardBlock.panAckDate
                )
            ) {
                it.form60TvPanStatusValue!!.setText(R.string.btn_no)
            } else {
                it.form60TvPanStatusValue!!.setText(R.string.btn_yes)
            }
            if (TextUtils.isEmpty(mRetailerOnBoardBlock.panAckNo)) {
                it.form60TvPanAckValue!!.visibility = View.GONE
            } else {
                it.form60TvPanAckValue!!.setText(mRetailerOnBoardBlock.panAckNo)
                it.form60TvPanAckValue!!.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(mRetailerOnBoardBlock.panAckDate)) {
                it.form60TvPanAckDateValue!!.visibility = View.GONE
            } else {
                it.form60TvPanAckDateValue!!.setText(mRetailerOnBoardBlock.panAckDate)
                it.form60TvPanAckDateValue!!.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(mRetailerOnBoardBlock.dob)) {
                it.form60TvDobValue!!.visibility = View.GONE
            } else {
                it.form60TvDobValue!!.visibility = View.VISIBLE
                it.form60TvDobValue!!.setText(mRetailerOnBoardBlock.dob)
            }
            // The declaration is formatted with the customer name and today's date from getDate.
            it.form60Declaration!!.text = getString(
                R.string.before_signing_the,
                mRetailerOnBoardBlock.custName, getDate()
            )
        }
    }

    /**
     * Called after an authentication error to undo the success state: both icons are enabled again
     * and show their default images.
     */
    private fun resetAuthStatus() {
        binding.let {
            it.ivFingerPrint.setEnabled(true)
            it.ivFaceAuth.setEnabled(true)
            it.ivFaceAuth.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_face
                )
            )
            it.ivFingerPrint.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_finger_print
                )
            )
        }
    }
}
