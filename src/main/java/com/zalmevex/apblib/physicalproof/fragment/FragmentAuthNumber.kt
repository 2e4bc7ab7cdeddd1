/*
 * Screen that takes a customer mobile number and a fingerprint capture, then sends an
 * authentication request. Typing exactly ten digits reveals the embedded fingerprint screen. A
 * capture result comes back through onFingerprintResult, which validates the number, builds an
 * AuthRequestDto and submits an AuthTask while a loading dialog shows. The outcome arrives on the
 * Otto bus as an AuthEvent. onAuthComplete then opens FragmentCustomerProof on success, asks for
 * another capture for listed error codes, or shows FragmentResult with a message. Bus registration
 * follows the view's lifetime, so events are handled only while the binding exists.
 */
package com.zalmevex.apblib.physicalproof.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragAuthNumberBinding
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.merchant.fragment.FragmentResult
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.physicalproof.data.AuthData
import com.zalmevex.apblib.physicalproof.data.AuthRequestDto
import com.zalmevex.apblib.physicalproof.event.AuthEvent
import com.zalmevex.apblib.physicalproof.task.AuthTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.squareup.otto.Subscribe

class FragmentAuthNumber : FragmentAPBBase(), FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragAuthNumberBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in makeAuthRequest and later passed to FragmentCustomerProof, so it holds the number
     * from the latest request.
     */
    private var mCustId: String? = null
    /**
     * Assigned in init, which runs from onViewCreated, before any fingerprint callback can reach
     * this fragment.
     */
    private lateinit var mFingerprintHandler: FingerprintHandler
    override fun getEventScreenName(): FirebaseScreenName? = null

    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragAuthNumberBinding.inflate(inflater, container, false)
        // Registering here and unregistering in onDestroyView ties onAuthComplete delivery to the
        // view's lifetime.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        val tondoBold = Util.getTondoBoldTypeFace(context)
        val tondoReg = Util.getTondoRegularTypeFace(context)
        binding.tvAuthMobileTitle.typeface = tondoBold
        binding.tvAuthMobileTitle.text = getString(R.string.apb_auth_frag_title)
        Util.setInputNumberLayout(binding.cardAuthNum.ilAuthNumber, tondoReg)
        binding.cardAuthNum.ilAuthNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a length of exactly ten shows the container, so nine or eleven characters
                // hide it again.
                val visibility = if (s != null && s.length == 10) View.VISIBLE else View.GONE
                binding.cardAuthNum.flAuthContainer.visibility = visibility
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // show fingerprint declaration fragment
        mFingerprintHandler = FingerprintHandler(R.id.fl_auth_container, childFragmentManager)
        // The fingerprint screen loads into fl_auth_container, which stays hidden until ten digits
        // are typed, and this fragment receives its results.
        mFingerprintHandler.openFingerprintScreen(getString(R.string.apb_physical_proof_auth_declaration), getString(R.string.apb_physical_proof_auth_title_txt), false, this)
    }

    /**
     * To initiate the request to the server
     *
     * @param piddc pid data returned from the fingerprint capture
     */
    private fun makeAuthRequest(piddc: PIDDataClass) {
        val ailLayout = binding.cardAuthNum.ilAuthNumber
        // Returns early without a request if the field fails the ten-digit check, leaving the
        // error on the input layout.
        val isValid = Util.isValidInputTextFieldValue(ailLayout, "Enter Customer Mobile Number","Enter 10 digit Customer Mobile Number", 10)
        if (!isValid) return

        // Clears any earlier message once the first check passes, before the mobile-number check
        // may set its own.
        ailLayout.error = ""
        ailLayout.isErrorEnabled = false

        val isValidNumber = Util.isValidMobileNumber(ailLayout, getString(R.string.apb_invalid_number))
        if (!isValidNumber) return

        mCustId = ailLayout.editText?.text.toString()
        // Updates the shared CustomerProfile with session and customer values before the request
        // is built.
        CustomerProfile.sessionId = Util.sessionId()
        CustomerProfile.customerID = mCustId
        val reqObj =  AuthRequestDto(mCustId,Util.sessionId(),Constants.DEFAULT_VERSION,"RAPP","SBA",true,mCustId,"FMR,FIR")
        reqObj.setPidData(piddc)

            // The dialog stays up until onAuthComplete dismisses it when an AuthEvent arrives.
            DialogUtil.showLoadingDialog(context)

            val authTask = AuthTask(reqObj)
            ThreadUtils.getSingleThreadedExecutor().submit(authTask)

    }

    private fun openDetailsFragment(data: AuthData) {
        // Pops the whole back stack inclusively, so Back from the details screen does not return
        // here.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.replace(R.id.frag_container, FragmentCustomerProof.getInstance(data,mCustId))
                ?.commit()
    }

    /**
     * Passes its values to FragmentResult through arguments under the keys whichFragmentToLoad,
     * code and resultError.
     */
    private fun showErrorResultScreen(message: String?) {
        val fragment = FragmentResult()
        val bundle = Bundle()
        bundle.putInt("whichFragmentToLoad", 1888)
        bundle.putInt("code", -1)
        bundle.putString("resultError", message)
        fragment.arguments = bundle
        activity?.let {
            it.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Unlike openDetailsFragment, this adds the transaction to the back stack under the
            // name Result.
            it.supportFragmentManager.beginTransaction().addToBackStack("Result")?.replace(R.id.frag_container, fragment)?.commit()
        }
    }

    /**
     * Any exception from validation or request setup shows a generic error on the fingerprint
     * screen instead of leaving this fragment.
     */
    override fun onFingerprintResult(pidData: PIDDataClass) {
        try {
            makeAuthRequest(pidData)
        } catch (e: Exception) {
            mFingerprintHandler.showError(getString(R.string.something_went_wrong))
        }
    }

    override fun onFingerprintError(message: String?) {
        showErrorResultScreen(message)
    }

    @Subscribe
    fun onAuthComplete(event: AuthEvent) {
        // Dismissing the dialog and deleting BMD data happen for every outcome, before the
        // response is inspected.
        DialogUtil.dismissLoadingDialog()
        DeviceUtil.deleteBMDData()
        val response = event.response
        var errorMsg: String? = null
        var data: AuthData? = null

        // Success needs a successful response with a body, then status 0 and non-null data; for
        // example, status 1 with data still leads to the error screen.
        if (response!!.isSuccessful && response.responseDTO != null) {
            // transaction is successful, now check for data to be present
            data = response.responseDTO?.data
            val statusCode = response.responseDTO?.meta?.status
            if (statusCode != null && statusCode == 0 && data != null) {
                openDetailsFragment(data)
            } else {
                // either status is not 0 or data is null
                errorMsg = response.messageText ?: getString(R.string.something_went_wrong)
                showErrorResultScreen(errorMsg)
            }
        } else { // unsuccessful or no response body
            // check for the errorcode for finger retry
            if (AUA_RETRY_CODE.contains(response.errorCode)) {
                mFingerprintHandler.biometricError(response.messageText, this)
            } else {
                errorMsg = response.messageText ?: getString(R.string.something_went_wrong)
                showErrorResultScreen(errorMsg)
            }
        }

    }

    companion object {
        fun getInstance(): FragmentAuthNumber {
            return FragmentAuthNumber()
        }

        /**
         * Error codes in this list send the user back to capture again instead of ending the flow.
         */
        val AUA_RETRY_CODE = listOf("SBA_4902","SBA_4903","SBA_4904","SBA_4907")
    }
}
