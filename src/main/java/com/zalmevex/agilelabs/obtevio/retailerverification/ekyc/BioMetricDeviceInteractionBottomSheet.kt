/*
 * Shows a bottom sheet that runs a biometric eKYC capture, either face capture or fingerprint
 * capture through an external device, and hands a successful result to a listener. setupInput must
 * be called before the view is initialised, because initView reads useFaceCapture and both capture
 * starters skip launching while inputData is unset. For fingerprints, the connected device is
 * detected, its eligibility is checked through the shared view model, and the returned status
 * decides whether capture starts (sometimes after a server passcode is set on the device) or
 * registration is offered. Capture results come back through onEkycResult, which reports the
 * outcome and closes the sheet.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.ekyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.EKycResult
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.REGISTRATION_OPTIONS
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.faceAuth.FaceCapture
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseBottomSheetDialogFragment
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDRegistrationFragment
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDRegistrationViewModel
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.databinding.BottomsheetFragmentDeviceInteractionBinding
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import org.apache.commons.lang.StringEscapeUtils
import org.apache.commons.lang.StringUtils

/**
 * Acts as its own EKycResult callback, so both capture libraries deliver results to onEkycResult
 * on this instance; onAuthResult has an empty body.
 */
class BioMetricDeviceInteractionBottomSheet : BaseBottomSheetDialogFragment<BMDRegistrationViewModel>(),
    EKycResult {

    /**
     * Receives a successful capture together with the mode flag, so the caller can tell face data
     * from fingerprint data.
     */
    interface BioMetricDeviceInteractionListener {
        fun onResult(data: EkycResponseData, useFaceCapture: Boolean)
    }

    private var listener: BioMetricDeviceInteractionListener? = null
    /**
     * Set only by setupInput; startFaceCapture and startFingerCapture check isInitialized and do
     * nothing while it is unset.
     */
    private lateinit var inputData: EKycInputData
    private var useFaceCapture: Boolean = false
    /**
     * Holds the last eligibility response whose deviceStatus was non-null; the deregister button
     * reads it, so class and status stay null if no check has completed.
     */
    private var eligibility: BMDEligibilityResponse? = null
    /**
     * Built only for a VALDATOR device, with the vendor enum's string form in the maker position.
     */
    private var deviceDetail: BMDDeviceDetail? = null
    /**
     * Non-null between createView and onDestroyView; requireBinding throws outside that window.
     */
    private var binding: BottomsheetFragmentDeviceInteractionBinding? = null

    override fun onSpecialError(error: BaseViewModel.ViewState) {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding =
            BottomsheetFragmentDeviceInteractionBinding.inflate(
                inflater, container, false
            )
        return requireBinding().root
    }

    /**
     * Values are kept only in plain fields, not in the fragment arguments.
     */
    fun setupInput(
        listener: BioMetricDeviceInteractionListener,
        data: EKycInputData,
        useFaceCapture: Boolean
    ) {
        this.listener = listener
        this.inputData = data
        this.useFaceCapture = useFaceCapture
    }

    /**
     * Picks one of three outcomes: data with statusCode 0 goes to the listener; no data with a
     * non-blank error shows that error; anything else shows the unescaped status message, or the
     * generic no-registration text when that message is empty. For example, data with statusCode 5
     * falls to the third branch.
     */
    override fun onEkycResult(eKycData: EkycResponseData?, statusCode: Int, error: String?) {
        try {
            if (eKycData != null && statusCode == 0) {
                listener?.onResult(eKycData, useFaceCapture)
            } else if (eKycData == null && StringUtils.isNotBlank(error)) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            } else {
                val message = StringEscapeUtils.unescapeJava(eKycData?.status?.message)
                Toast.makeText(
                    context,
                    if (StringUtils.isNotEmpty(message)) message else getString(R.string.bmd_no_registration),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs after every branch, so the sheet closes after failures as well as success.
            dismissAllowingStateLoss()
        } catch (ex: Exception) {
            // Any exception above lands here, including one from the dismissal, so this path shows
            // the generic text and does not close the sheet; the application context does not
            // depend on the fragment being attached.
            Toast.makeText(
                BaseApp.getAppContext(),
                R.string.bmd_no_registration,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onAuthResult(authData: AuthResponseData?, statusCode: Int, error: String?) {}

    /**
     * Visibility and click listeners are set before capture starts, so the right container is
     * already on screen when device updates or results arrive.
     */
    override fun initView(view: View) {
        setContentVisibility(useFaceCapture)
        bindClickListeners(view)
        if (useFaceCapture) {
            startFaceCapture()
        } else {
            detectFingerCaptureDevice()
        }
    }

    /**
     * Face mode shows the first container and fingerprint mode the second; exactly one is visible.
     */
    private fun setContentVisibility(isFaceCapture: Boolean) {
        if (isFaceCapture) {
            requireBinding().devicesFirstContainer.visibility = View.VISIBLE
            requireBinding().devicesSecondContainer.visibility = View.GONE
        } else {
            requireBinding().devicesFirstContainer.visibility = View.GONE
            requireBinding().devicesSecondContainer.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners(view: View) {
        requireBinding().ivRemove.setOnClickListener { dismissAllowingStateLoss() }
        requireBinding().tfFrpMsg2.setOnClickListener { }
        // Dismisses the sheet and opens the registration screen in the host activity, combining
        // class and status from the last eligibility check with maker, model and serial from the
        // detected device.
        requireBinding().btnDeregister.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as BaseActivity?)?.showContentLayout()
            (activity as BaseActivity?)?.hideToolbar()
            val bundle = Bundle()
            val bmdInfoResponse = BMDInfoResponse(
                BMDDeviceDetail(
                    eligibility?.deviceClass, eligibility?.deviceStatus, deviceDetail?.maker,
                    deviceDetail?.modelNumber, null, deviceDetail?.serialNumber, null, null
                )
            )
            bundle.putParcelable("bmd_info", bmdInfoResponse)
            bundle.putSerializable("reg_process", BMDConstants.REGISTRATION_PROCESS.BOTH)
            val fragment = BMDRegistrationFragment.newInstance(bundle)
            (activity as BaseActivity?)?.replaceContentFragment(fragment, false, 0, 0, 0, 0, true)
        }
    }

    override fun createViewModel(): BMDRegistrationViewModel {
        // Scoped to the activity, so this instance is shared with any other fragment that requests
        // BMDRegistrationViewModel from the same activity.
        val repo = BMDRepository(NetworkModule(requireActivity()))
        val factory = BMDViewModelProviderFactory(repo)
        return ViewModelProvider(requireActivity(), factory).get(BMDRegistrationViewModel::class.java)
    }

    private fun startFaceCapture() {
        if (activity != null && ::inputData.isInitialized) {
            FaceCapture.getInstance().launch(requireActivity(), true, false, this, inputData)
        }
    }

    /**
     * Observes detection with the fragment as lifecycle owner; nothing happens when no device is
     * reported, the vendor is NONE or the device is disconnected. Only a VALDATOR device gets an
     * eligibility check; any other connected vendor goes straight to capture without a passcode.
     */
    private fun detectFingerCaptureDevice() {
        val deviceModel = FingerCapture.getInstance()
            .detectDevice(requireContext(), BaseApp.getInstance().isFingerprintEnabled)
        deviceModel.observe(this) {
            if (it != null && it.device != GlobalSetting.Vendor.NONE && it.isConnected) {
                if (it.device == GlobalSetting.Vendor.VALDATOR) {
                    deviceDetail = BMDDeviceDetail(
                        null, null, it.device.toString(),
                        it.deviceModelNumber, null,
                        it.deviceSerialNumber, null, null
                    )
                    // The lambda parameter shadows the field, hence the this-qualified assignment
                    // below; a response with a null deviceStatus is ignored.
                    viewModel.checkEligibility(deviceDetail!!, "capture_journey").observe(this@BioMetricDeviceInteractionBottomSheet) {eligibility->
                        if (eligibility.deviceStatus != null) {
                            this.eligibility = eligibility
                            // OK leads to capture, NOT_REG shows the not-registered text and
                            // reveals the deregister button, OPEN and INVALID capture without a
                            // passcode, and any other status leaves the sheet unchanged.
                            if (REGISTRATION_OPTIONS.OK.value == eligibility.deviceStatus) {
                                // With the fingerprint flag off, capture starts with whatever
                                // password the server sent, without touching the device lock.
                                if (BaseApp.getInstance().isFingerprintEnabled) {
                                    // A device that is not yet password locked gets the server passcode set first
                                    if (it.isPasswordLocked) {
                                        // The device is already locked, so capture starts directly
                                        // with the server password.
                                        showRegistrationError(eligibility.password)
                                    } else if (eligibility.password != null) {
                                        FingerCapture.getInstance().openPasswordSetup(
                                            requireContext(),
                                            eligibility.password!!
                                        ).observe(this) { response ->
                                            if (response?.code != null && response.message != null) {
                                                // A code of "0", compared ignoring case, counts as
                                                // success and capture starts with the same passcode;
                                                // any other code appears as "code,message" in the
                                                // dialog.
                                                if (response.code.equals("0", true)) {
                                                    showRegistrationError(eligibility.password)
                                                } else {
                                                    showErrorDialog("${response.code},${response.message}")
                                                }
                                            } else {
                                                // Reached when the setup response, its code or its
                                                // message is null.
                                                showErrorDialog("Some issue in registering the device right now")
                                            }
                                        }
                                    } else {
                                        showErrorDialog("Some issue in registering the device right now(passcode not received from server), please try again later.")
                                    }
                                } else {
                                    showRegistrationError(eligibility.password)
                                }
                            } else if (REGISTRATION_OPTIONS.NOT_REG.value == eligibility.deviceStatus) {
                                requireBinding().tfFrpMsg1.text =
                                    context?.resources?.getString(R.string.device_not_registered)
                                requireBinding().btnDeregister.visibility = View.VISIBLE
                            } else if (REGISTRATION_OPTIONS.OPEN.value == eligibility.deviceStatus || REGISTRATION_OPTIONS.INVALID.value == eligibility.deviceStatus) {
                                showRegistrationError(null)
                            }
                        }
                    }
                } else {
                    showRegistrationError(null)
                }
            }
        }
    }

    /**
     * Switches the sheet to the connected-device look (orange message, info icon, extra text
     * shown), then starts fingerprint capture with the given password, which may be null.
     */
    private fun showRegistrationError(password: String?) {
        requireBinding().tfFrpMsg1.text = context?.resources?.getString(R.string.bmd_device_connected)
        requireBinding().tfFrpMsg1.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.bmd_orange
            )
        )
        requireBinding().ivWpWrench.setImageDrawable(
            ResourcesCompat.getDrawable(
                context?.resources!!, R.drawable.ic_info_dynamic, null
            )
        )
        requireBinding().tfFrpMsg4.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.bmd_black)
        )
        requireBinding().tfFrpMsg3.visibility = View.VISIBLE
        startFingerCapture(password)
    }

    private fun startFingerCapture(passcode: String?) {
        // Skips capture when the fragment has no context or setupInput was never called.
        if (context != null && ::inputData.isInitialized) {
            FingerCapture.getInstance().startCapture(
                requireContext(), true,
                this, inputData, passcode
            )
        }
    }

    /**
     * Shows the generic error text with the detail in parentheses; its Close button also dismisses
     * the sheet, while the second button has an empty label and no action.
     */
    private fun showErrorDialog(errorMessage: String) {
        getDialogUtils().showAlert(
            getContext()?.resources?.getString(R.string.bmd_oops),
            getContext()?.resources?.getString(R.string.something_went_wrong) + "(" + errorMessage + ")",
            "Close", { di, i ->
                di.dismiss()
                dismissAllowingStateLoss()
            },
            "", null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy after destruction; later requireBinding calls throw.
        binding = null
    }

    private fun requireBinding(): BottomsheetFragmentDeviceInteractionBinding {
        return binding!!
    }
}
