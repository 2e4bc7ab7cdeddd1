/*
 * Runs the biometric step of the set-PIN flow. When the view is created, it records the capture
 * step on the shared transaction singleton and opens the fingerprint capture screen, with this
 * fragment receiving the result. A captured PID block goes to the view model with the stored
 * consent reference and the transaction's mobile number. The fragment then observes the LiveData
 * result. Success replaces this screen with SetPinFragment carrying the returned token. Errors
 * route to login or two-factor by code, or else show a message dialog. If the POS device
 * disconnects while the fragment is resumed, an alert returns the user home.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCaptureBiometricDataBinding
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialogClickListener
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.setpin.SetPinFragment
import com.garnerex.core.biometric.pidblock.PIDDataClass

internal class CaptureBiometricDataFragment : MAtmBaseFragment(), FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {

    /**
     * Assigned only in init; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentCaptureBiometricDataBinding
    private lateinit var mAtmCaptureBiometricViewModel: MAtmCaptureBiometricViewModel

    private val binding: FragmentCaptureBiometricDataBinding
        get() = _binding

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.SET_PIN_Transaction_BIOAUTH

    override fun canGoBack() = true

    override fun init(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View? {

        _binding = FragmentCaptureBiometricDataBinding.inflate(inflater, container, false)

        // Must be set before the observer below is registered and before onFingerprintResult calls
        // validateCustomerBiometric.
        mAtmCaptureBiometricViewModel = getFragmentScopeViewModel(
            MAtmCaptureBiometricViewModel::class.java
        )
        initialization()
        // Tied to viewLifecycleOwner, so results are delivered only while the view is alive.
        observeValidateCustomerBiometric()
        return binding.root
    }

    private fun initialization() {
        // Recorded on the shared singleton before the capture screen opens, so other code reading
        // txnState sees the biometric step.
        MAtmTxnDataSingelton.getInstance().txnState = TxnState.CAPTURE_BIOMETRIC
        openFingerPrintScreen()
    }


    /**
     * The token may be null and is passed on unchanged. TXN_TYPE marks the next screen as a
     * set-PIN transaction, and no back-stack entry is kept, so back from SetPinFragment does not
     * return here.
     */
    private fun navigateSetPINFragment(token: String?) {
        val setPINFragment = SetPinFragment()
        val pinFragmentBundle = Bundle()
        pinFragmentBundle.putString(MAtmConstants.BIOMETRIC_TOKEN, token)
        pinFragmentBundle.putString(MAtmConstants.TXN_TYPE, MAtmConstants.TYPE_SET_PIN)
        getFragmentNavigation().replaceFragmentWithoutBackStack(
            R.id.frag_container, requireActivity(), setPINFragment, pinFragmentBundle, MAtmConstants.SET_PIN_FRAGMENT_TITLE
        )
    }

    private fun observeValidateCustomerBiometric() {
        mAtmCaptureBiometricViewModel.responseValidateBiometric.observe(
            viewLifecycleOwner
        ) { result ->
            if (result is MAtmResult.Success) {
                // The registered-device data saved in onFingerprintResult is cleared on both
                // success and error, before the progress dialog is dismissed.
                DeviceUtil.deleteBMDData()
                cancelProgressDialog()
                val responseData = result.data?.data
                navigateSetPINFragment(responseData?.token)
            } else if (result is MAtmResult.Error) {
                DeviceUtil.deleteBMDData()
                cancelProgressDialog()
                // The two session-expired codes each get their own route. Any other error shows
                // its message, and a null message shows nothing.
                if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                    navigateToMitraLogin()
                } else if (result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                    openTwoFactor()
                } else {
                    result.message?.let {
                        // The dialog has an empty title, and its click only calls
                        // callUserInteraction, so the user stays on this screen.
                        ReKeyDialog.showDialog(
                            requireContext(),
                            "",
                            it,
                            false,
                            object :
                                ReKeyDialogClickListener {
                                override fun onClick() {
                                    callUserInteraction()
                                }
                            })
                    }
                }
            }
        }

    }

    /**
     * Opens the fingerprint capture screen using the stored biometric consent.
     */
    private fun openFingerPrintScreen() {
        // Capture is hosted in this fragment's child fragment manager inside frag_container.
        val fingerprintHandler = FingerprintHandler(
            R.id.frag_container,
            childFragmentManager
        )
        // Consent text comes from shared preferences, defaulting to an empty string. Passing this
        // routes results and errors back to the two callbacks below.
        fingerprintHandler.openFingerprintScreen(
            APBSharedPrefrenceUtil.getString(
                MAtmConstants.BIOMETRIC_CONSENT,
                ""
            ), false, this
        )
    }

    /**
     * An error only shows a toast; nothing here reopens capture.
     */
    override fun onFingerprintError(s: String?) {
        showToastMessage(s)
    }

    override fun onFingerprintResult(piddc: PIDDataClass?) {
        // The analytics event is logged for every result, including a null PID block.
        eventClick(FirebaseEventType.BIOAUTH.toString())
        // A null PID block makes no request and shows no progress dialog.
        if (null != piddc) {
            showProgressDialog()
            val biometricConsentRef = APBSharedPrefrenceUtil.getString(
                MAtmConstants.BIOMETRIC_CONSENT_REF_KEY,
                ""
            )
            val mobileNumber=MAtmTxnDataSingelton.getInstance().mobileNumber
            // The validation request is only made when the transaction has a mobile number.
            mobileNumber?.let {
                // The device provider, service, version, code and model are stored before the
                // request, so the observer's deleteBMDData can clear them afterwards.
                DeviceUtil.saveBMDData(piddc.registeredDeviceProviderCode, piddc.registeredDeviceServiceID, piddc.registeredDeviceServiceVersion,piddc.registeredDeviceCode,piddc.registeredDeviceModelID)
                // "FMR,FIR" is passed through as the biometric type string.
                mAtmCaptureBiometricViewModel.validateCustomerBiometric(
                    biometricConsentRef, it, "FMR,FIR", piddc
                )

            }
        }
    }

    /**
     * Shows an alert and returns to home when the POS device gets disconnected.
     *
     * @param value current state of POS device.
     */
    override fun deviceState(value: PosDeviceState) {
        // The isResumed check keeps the alert from appearing while this screen is not in the
        // foreground.
        if (value == PosDeviceState.DISCONNECTED && isResumed) {
            val customAlertDialogBuilder =
                CustomAlertDialogBuilder().header(requireActivity().getString(R.string.error))
                    .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                    .button1(requireActivity().getString(R.string.btn_ok)).build()

            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(), customAlertDialogBuilder,
                object : CustomDialogClickListener {
                    override fun onClick(clicked: AlertButtonClicked) {
                        callUserInteraction()
                        getFragmentNavigation().goToHomeFragment(requireActivity())
                    }
                })
        }
    }


}
