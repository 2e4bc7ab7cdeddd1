/*
 * Bottom sheet that waits for a connected fingerprint device and, for a VALDATOR device, runs a
 * server eligibility check before reporting the outcome through a BottomSheetCallback. After the
 * view is created, observeDevice subscribes to FingerCapture device detection, and each emitted
 * DeviceModel goes to onDeviceConnected. That method either reports registration at once or calls
 * startDeviceEligibility with eligibilityListener. The listener maps the returned deviceStatus to
 * a retry state, a password setup flow, a registered result or an error, and most branches dismiss
 * the sheet. setCallback should be called before showDialog, because every outcome goes through
 * the callback field and is dropped while it is null.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.repo.model.REGISTRATION_OPTIONS
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.databinding.BottomsheetDeviceRegistrationBinding
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BioMetricDeviceRegistrationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetDeviceRegistrationBinding

    /**
     * Set only in onDeviceConnected for a VALDATOR device under MNP; while null, the OK branch
     * skips password setup and registers directly.
     */
    private var deviceModel: DeviceModel? = null

    private fun bindClickListeners(view: View) {
        binding.imageView1.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.textView4.setOnClickListener {
            // no action on tap
        }
        // The sheet is dismissed before onRegisterStart is called, and the callback receives no
        // device or password data.
        binding.button.setOnClickListener {
            Utils.showToast("Registration start BMD")
            dismissAllowingStateLoss()
            if(callback != null) {
                callback?.onRegisterStart()
            }
        }
    }

    /**
     * Used only for the NOT_REG status: it reveals the status text and the register button, so the
     * user can start registration through onRegisterStart.
     */
    private fun showRetryState() {
        binding.textView3.visibility = View.VISIBLE
        binding.button.visibility = View.VISIBLE
        binding.textView3.text = this.context?.resources?.getString(R.string.o)
        binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.h))
    }

    /**
     * Runs as soon as a usable device is detected, before any eligibility result, switching the
     * status text, colour and icon and revealing textView6.
     */
    private fun showRegisteringState() {
        binding.textView3.text = this.context?.resources?.getString(R.string.n)
        binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.g))
        binding.imageView4.setImageDrawable(ResourcesCompat.getDrawable(this.context?.resources!!, R.drawable.d, null))
        binding.textView6.setTextColor(ContextCompat.getColor(requireContext(), R.color.h))
        binding.textView6.visibility = View.VISIBLE
    }

    /**
     * The overlay is shown only while the host activity is at least STARTED; otherwise the call
     * does nothing.
     */
    fun showLoading() {
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            binding.linearLayout.isVisible = true
        }
    }

    /**
     * Hides the overlay only while the fragment is visible; any exception is not rethrown but
     * reported through Utils.dispatchBundle, together with the activity state, the visibility and
     * the exception messages.
     */
    fun hideLoading(){

        try{
            activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED)
            if (isVisible) {
                binding.linearLayout.isVisible = false
        }
    }catch (e:Exception){


            val bundle = Bundle()
            bundle.putString("crash_method","${BioMetricDeviceRegistrationBottomSheet::class.java.name} - hideLoading")
            bundle.putString("state", activity?.lifecycle?.currentState?.name)
            bundle.putString("bottomsheet_state", isVisible.toString())
            bundle.putString("crash_message",e.message)
            bundle.putString("crash_cause_message",e.cause?.message?:null)
            Utils.dispatchBundle(bundle)
        }


    }

    /**
     * Null until setCallback is called; every use goes through ?., so results are silently dropped
     * while it is unset.
     */
    private var callback : BottomSheetCallback? = null
    /**
     * Receives the result of startDeviceEligibility; both paths first hide the loading overlay
     * shown in onDeviceConnected.
     */
    private var eligibilityListener = object : BMDEligibilityFlowListener {
        // Errors are forwarded to the callback and the sheet closes, with no retry offered.
        override fun onEligibilityErrorResponse(message: String) {
            hideLoading()
            callback?.onError(message)
            dismissAllowingStateLoss()
        }

        override fun onEligibilityResponse(eligibilityResponse: BMDEligibilityResponse) {
            hideLoading()
            context?.let {
                // A null deviceStatus is reported as an internal server error instead of being
                // matched below.
                if(eligibilityResponse.deviceStatus != null) {
                    when (eligibilityResponse.deviceStatus)  {
                        // OK status: with MNP off, registration is reported at once with the
                        // server password; with MNP on, a non-locked VALDATOR model must first
                        // complete password setup using that password.
                        REGISTRATION_OPTIONS.OK.value -> {
                            if(PrepaidModule.getInstance().isMnpAllowed()) {
                                // deviceModel is only set for VALDATOR when MNP is allowed; a null
                                // or password-locked model skips password setup and registers
                                // directly with the server password.
                                if (deviceModel != null && !deviceModel!!.isPasswordLocked) {
                                    // Password setup needs the server password; without it the
                                    // sheet closes with a toast and the callback is never called.
                                    if (eligibilityResponse.password != null) {
                                        // The result is observed with viewLifecycleOwner, so a
                                        // result that arrives after the view is destroyed is not
                                        // delivered.
                                        FingerCapture.getInstance()
                                            .openPasswordSetup(it, eligibilityResponse.password)
                                            .observe(viewLifecycleOwner) { data ->
                                                if (data != null && data.code != null && data.message != null) {
                                                    // Code "0", compared ignoring case, means setup
                                                    // succeeded, and the server password is passed on.
                                                    // Any other code closes the sheet with a toast
                                                    // showing the code and message, without calling the
                                                    // callback.
                                                    if (data.code.equals("0", true)) {
                                                        callback?.onRegistered(eligibilityResponse.password)
                                                        dismissAllowingStateLoss()
                                                    } else {
                                                        dismissAllowingStateLoss()
                                                        Toast.makeText(
                                                            PrepaidModule.getInstance().context,
                                                            "Some issue in registration (${data.code} ${data.message} )",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }else{
                                                    // A missing code or message is treated as a failure;
                                                    // the callback is not called.
                                                    dismissAllowingStateLoss()
                                                    Toast.makeText(
                                                        PrepaidModule.getInstance().context,
                                                        "Some issue in registration",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                    }else{
                                        dismissAllowingStateLoss()
                                        Toast.makeText(
                                            PrepaidModule.getInstance().context,
                                            "Some issue in registering the device right now(passcode not received from server), please try again later.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    callback?.onRegistered(eligibilityResponse.password)
                                    dismissAllowingStateLoss()
                                }
                            }else{
                                callback?.onRegistered(eligibilityResponse.password)
                                dismissAllowingStateLoss()
                            }
                        }
                        // NOT_REG keeps the sheet open and shows the retry state; nothing is sent
                        // to the callback.
                        REGISTRATION_OPTIONS.NOT_REG.value -> {
                            showRetryState()
                        }
                        // OPEN and INVALID are handled the same way: registration is reported with
                        // a null password.
                        REGISTRATION_OPTIONS.OPEN.value -> {
                            callback?.onRegistered(null)
                            dismissAllowingStateLoss()
                        }
                        REGISTRATION_OPTIONS.INVALID.value -> {
                            callback?.onRegistered(null)
                            dismissAllowingStateLoss()
                        }
                        else -> {
                            // Any other status closes the sheet without notifying the callback.
                            dismissAllowingStateLoss()
                        }
                    }
                }
                else{
                    callback?.onError("Internal server Error")
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun setCallback(callback: BottomSheetCallback?) {
        this.callback = callback
    }

    /**
     * The sheet is shown only when the context is a FragmentActivity; any other context, including
     * null, shows nothing.
     */
    fun showDialog(context: Context?) {
        if (context is FragmentActivity) {
            this.show(
                context.supportFragmentManager,
                "BioMetricDeviceRegistrationBottomSheet"
            )
        }
    }

    /**
     * onRegistered carries the server password or null, onRegisterStart comes from the register
     * button, and onError carries an error message.
     */
    interface BottomSheetCallback {
        fun onRegistered(password:String?)
        fun onRegisterStart()
        fun onError(message:String?)
    }


    /**
     * Cancelling the dialog, for example by back press or an outside tap, also clears the loading
     * overlay.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        hideLoading()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so it is done right after the
        // dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, since the dialog supplies the container.
        binding = BottomsheetDeviceRegistrationBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * The window exists by onStart, so it is widened here to full screen width with wrapped
     * height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Ignores null models, Vendor.NONE and disconnected devices. Each connected VALDATOR emission
     * from detectDevice starts a new eligibility request.
     */
    private fun onDeviceConnected(model: DeviceModel?) {
        if (model != null && model.device != GlobalSetting.Vendor.NONE && model.isConnected) {
            showRegisteringState()
            // Only VALDATOR devices go through the eligibility check; any other connected vendor is
            // treated as registered at once with no password.
            if(model.device == GlobalSetting.Vendor.VALDATOR){
                // deviceModel is stored only under MNP, which matches the OK branch, the only
                // place that reads it.
                if(PrepaidModule.getInstance().isMnpAllowed()) {
                    deviceModel = model
                }
                showLoading()
                // The maker is the VALDATOR enum name; the model and serial numbers come from the
                // detected device.
                val deviceDetail =
                    BMDDeviceDetail(maker = GlobalSetting.Vendor.VALDATOR.toString(), modelNumber = model.deviceModelNumber, serialNumber = model.deviceSerialNumber)
                PrepaidModule.getInstance().startDeviceEligibility(requireActivity(), deviceDetail , eligibilityListener)
            }
            else{
                callback?.onRegistered(null)
                dismissAllowingStateLoss()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(view)
        observeDevice()
    }

    /**
     * Observed with the fragment itself as lifecycle owner; the MNP flag is passed through to
     * detection.
     */
    fun observeDevice() {
        FingerCapture.getInstance()
            .detectDevice(requireContext(), PrepaidModule.getInstance().isMnpAllowed()).observe(this) {
                onDeviceConnected(
                    it
                )
            }
    }

    private val behaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    companion object {
        /**
         * The arguments bundle is empty; the callback has to be supplied separately through
         * setCallback.
         */
        fun newInstance(): BioMetricDeviceRegistrationBottomSheet {
            val args = Bundle()
            val fragment = BioMetricDeviceRegistrationBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
