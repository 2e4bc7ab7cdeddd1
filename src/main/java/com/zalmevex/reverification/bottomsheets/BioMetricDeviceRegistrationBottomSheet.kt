/*
 * Shows a sheet that watches FingerCapture for a connected fingerprint device and switches the
 * text and icon to a registered look once one is found. For one vendor it then starts the SDK
 * eligibility flow. The response can lead to a callback, a register prompt, or a password setup
 * step observed on the view lifecycle. deviceModel is written by detection and read later by the
 * listener, so detection must finish before the listener runs. Callers set the callback before
 * showSheet; with no callback, outcomes only dismiss the sheet.
 */
package com.zalmevex.reverification.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.repo.model.REGISTRATION_OPTIONS
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.util.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that detects a connected fingerprint device and, for VALDATOR devices only, runs an
 * eligibility check before reporting the result through BottomSheetCallback; every terminal
 * outcome also dismisses the sheet.
 */
class BioMetricDeviceRegistrationBottomSheet : BottomSheetDialogFragment() {

    /**
     * The four lateinit views are assigned in onViewCreated. Any use before that, for example
     * showLoading on loader_layout, throws UninitializedPropertyAccessException.
     */
    private lateinit var button_start_registration: AppCompatButton
    private lateinit var iv_thumb_icon: ImageView
    private lateinit var loader_layout: LinearLayoutCompat
    private lateinit var tv_report_issue: AppCompatTextView
    /**
     * Every call goes through ?., so with no callback set, results are dropped and only the
     * dismissal takes effect.
     */
    private var callback: BottomSheetCallback? = null
    /**
     * Set only on the VALDATOR branch and read by bmdListener. A null value is treated the same as
     * a password-locked device.
     */
    private var deviceModel:DeviceModel? = null

    // ---------------------------------------------------------
    // Callback Interface
    // ---------------------------------------------------------
    interface BottomSheetCallback {
        /**
         * Receives null for non-VALDATOR devices and for OPEN or INVALID status. Otherwise it gets
         * the password from the eligibility response, which may itself be null.
         */
        fun onRegistrationSuccess(password:String?)
        /**
         * Fired from the start button after the dismissal has already been requested.
         */
        fun onStartRegistration()
        fun onError(message: String)
    }

    // ---------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before content is added, which is why it sits here before the
        // dialog is shown.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reverification_biometric_registration, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. The full-width layout replaces
        // the default dialog width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws NullPointerException if the inflated layout lacks any of these ids.
        button_start_registration = view.findViewById<AppCompatButton>(R.id.E)!!
        iv_thumb_icon = view.findViewById<ImageView>(R.id.Z1)!!
        loader_layout = view.findViewById<LinearLayoutCompat>(R.id.l2)!!
        tv_report_issue = view.findViewById<AppCompatTextView>(R.id.T4)!!

        // Listeners are bound before detection starts, so the start button works as soon as a
        // NOT_REG prompt shows it.
        bindClickListeners(view)
        checkDeviceRegistration()
    }


    private fun checkDeviceRegistration(){
        val fingerCapture = FingerCapture.getInstance()
        // Observed on the fragment lifecycle, not the view's. A null device, vendor NONE or a
        // disconnected device is ignored and leaves the sheet open unchanged.
        fingerCapture.detectDevice(requireContext(),true).observe(this){
            if(it != null && it.device != GlobalSetting.Vendor.NONE && it.isConnected){
                // The registered look is applied for every connected vendor before the vendor
                // branch runs.
                showRegisteredState()
                // Only VALDATOR devices go through the server eligibility flow; every other
                // connected vendor is reported as registered at once with a null password.
                if(it.device == GlobalSetting.Vendor.VALDATOR) {
                    deviceModel =  it
                    showLoading()
                    // Maker is the enum's toString. Model and serial number are copied from the
                    // detected device.
                    val bmdDeviceDetail = BMDDeviceDetail(
                        maker = GlobalSetting.Vendor.VALDATOR.toString(),
                        modelNumber = it.deviceModelNumber,
                        serialNumber = it.deviceSerialNumber
                    )
                    // Observers only receive values while the lifecycle is at least STARTED, so
                    // the fragment is attached and requireActivity has an activity here.
                    val activity = requireActivity()
                    KycReverificationSDK.startEligibilityFlow(
                        activity, bmdDeviceDetail, bmdListener
                    )
                }else{
                    callback?.onRegistrationSuccess(null)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Created with the fragment, so every response handler reads the fragment's current view,
     * deviceModel and callback.
     */
    private val bmdListener : BMDEligibilityFlowListener = object : BMDEligibilityFlowListener {
        override fun onEligibilityResponse(eligibilityResponse: BMDEligibilityResponse) {
            hideLoading()
            // A null status is matched first. A status that matches no REGISTRATION_OPTIONS value
            // falls to else.
            when (eligibilityResponse.deviceStatus) {
                null -> {
                    callback?.onError("Internal server Error")
                    dismissAllowingStateLoss()
                }
                REGISTRATION_OPTIONS.OK.value -> {
                    // If the device is password-locked, or no model was stored, success is
                    // reported right away with the server password and no setup step.
                    if(deviceModel == null || deviceModel!!.isPasswordLocked){
                        callback?.onRegistrationSuccess(eligibilityResponse.password)
                        dismissAllowingStateLoss()
                    }else{
                        // viewLifecycleOwner throws if there is no view. Returning here leaves the
                        // sheet without a callback or dismissal.
                        if (view == null) return
                        eligibilityResponse.password?.let {
                            // Because this is observed on viewLifecycleOwner, later emissions stop
                            // once the view is destroyed.
                            FingerCapture.getInstance().openPasswordSetup(requireContext(), it)
                                .observe(viewLifecycleOwner) { bmdPassword ->
                                    val code = bmdPassword?.code
                                    val message = bmdPassword?.message

                                    if (code != null && message != null) {
                                        // Only code "0", compared ignoring case, counts as
                                        // success. For example, code "7" with message "busy"
                                        // dismisses the sheet and shows "Some issue in
                                        // registration (7 busy )" with no callback.
                                        if (code.equals("0", true)) {
                                            // Password setup is successful
                                            callback?.onRegistrationSuccess(eligibilityResponse.password)
                                            dismissAllowingStateLoss()
                                        } else {
                                            dismissAllowingStateLoss()
                                            // The application context is used for the toast
                                            // because the fragment may be detaching after the
                                            // dismissal.
                                            Toast.makeText(KycReverificationSDK.application,"Some issue in registration ($code $message )",Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        dismissAllowingStateLoss()
                                        Toast.makeText(KycReverificationSDK.application,"Some issue in registration",Toast.LENGTH_SHORT).show()
                                    }
                                }
                        } ?:kotlin.run {
                            // With no server password, setup cannot start, so the user gets a
                            // toast and no callback fires.
                            dismissAllowingStateLoss()
                            Toast.makeText(KycReverificationSDK.application,"Some issue in registering the device right now(passcode not received from server), please try again later.",Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                REGISTRATION_OPTIONS.NOT_REG.value -> {
                    // The sheet stays open with the prompt and the start button. Nothing further
                    // happens until the user taps the button or closes the sheet.
                    showRegisterPrompt()
                }
                // OPEN and INVALID are both reported as success with a null password, the same way
                // non-VALDATOR devices are handled.
                REGISTRATION_OPTIONS.OPEN.value, REGISTRATION_OPTIONS.INVALID.value -> {
                    callback?.onRegistrationSuccess(null)
                    dismissAllowingStateLoss()
                }
                else -> {
                    // An unknown status closes the sheet silently, with no callback.
                    dismissAllowingStateLoss()
                }
            }
        }

        // A failed eligibility call hides the loader and passes the message straight to onError.
        override fun onEligibilityErrorResponse(message: String) {
            hideLoading()
            callback?.onError(message)
            dismissAllowingStateLoss()
        }
    }

    // ---------------------------------------------------------
    // Behavior Callback
    // ---------------------------------------------------------
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }

    // ---------------------------------------------------------
    // Click Handling
    // ---------------------------------------------------------
    private fun bindClickListeners(view: View) {

        // The safe call means the close listener is simply not bound if this id is missing.
        view.findViewById<AppCompatImageView>(R.id.Y1)
            ?.setOnClickListener { onCloseClick() }

        // The function reference matches View.OnClickListener because onReportIssueClick takes the
        // clicked View.
        tv_report_issue.setOnClickListener(::onReportIssueClick)

        button_start_registration.setOnClickListener { onStartRegistrationClick() }
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    private fun onReportIssueClick(view: View) {
        // Nothing happens on a report issue click
    }

    private fun onStartRegistrationClick() {
        Utils.showToast("Registration start BMD")
        // The dismissal is requested before the callback, so the caller's response runs while the
        // sheet is closing.
        dismissAllowingStateLoss()
        callback?.onStartRegistration()
    }

    // ---------------------------------------------------------
    // UI State Handling
    // ---------------------------------------------------------
    private fun showRegisterPrompt() {
        // Every step uses view?., and requireContext in the colour argument is only evaluated when
        // the view exists, so this does nothing once the view is gone.
        view?.findViewById<AppCompatTextView>(R.id.S4)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.E)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.S4)?.text =
            context?.resources?.getString(R.string.l)
        view?.findViewById<AppCompatTextView>(R.id.S4)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.h))
    }

    /**
     * Shows the registered text and colour in S4, swaps the thumb icon and shows X4.
     */
    private fun showRegisteredState() {
        view?.findViewById<AppCompatTextView>(R.id.S4)?.text =
            context?.resources?.getString(R.string.k)
        view?.findViewById<AppCompatTextView>(R.id.S4)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.f))

        // The !! on resources throws if the fragment has lost its context.
        iv_thumb_icon.setImageDrawable(
            ResourcesCompat.getDrawable(
                context?.resources!!,
                R.drawable.h,
                null
            )
        )

        view?.findViewById<AppCompatTextView>(R.id.X4)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.h))
        view?.findViewById<AppCompatTextView>(R.id.X4)?.visibility = View.VISIBLE
    }

    fun showLoading() {
        // If the activity is below STARTED, the loader is not shown; hideLoading later just leaves
        // it hidden.
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            loader_layout.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        try {
            val isActive = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED)

            // The loader is hidden only while the sheet is visible. Any exception from the view
            // access is caught, so listener code after hideLoading still runs.
            if (this.isVisible) {
                loader_layout.visibility = View.GONE
            }

        } catch (e: Exception) {
            val bundle = Bundle().apply {
                putString("crash_method", "${BioMetricDeviceRegistrationBottomSheet::class.java.name} - hideLoading")
                putString("state", activity?.lifecycle?.currentState?.name)
                putString("bottomsheet_state", this@BioMetricDeviceRegistrationBottomSheet.isVisible.toString())
                putString("crash_message", e.message)
                putString("crash_cause_message", e.cause?.message)
            }
        }
    }

    // ---------------------------------------------------------
    // Public APIs
    // ---------------------------------------------------------
    fun setCallback(callback: BottomSheetCallback?) {
        // The callback lives only in this field. A fragment recreated by the system starts with it
        // null.
        this.callback = callback
    }

    fun showSheet(context: Context?) {
        // A null context or one that is not a FragmentActivity shows nothing and gives no signal.
        if (context is FragmentActivity) {
            show(
                context.supportFragmentManager,
                "BioMetricDeviceRegistrationBottomSheet"
            )
        }
    }

    companion object {
        fun newInstance(): BioMetricDeviceRegistrationBottomSheet {
            return BioMetricDeviceRegistrationBottomSheet().apply {
                // The arguments are an empty Bundle; the sheet reads no arguments.
                arguments = Bundle()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back or outside-tap cancellation hides the loader but sends no callback.
        hideLoading()
    }
}
