/*
 * Collects the Aadhaar number, PAN choice and consent, then runs the fingerprint e-KYC in three
 * stages. onClick validates the input and starts FingerCapture. sendData receives the capture and
 * switches to the UI thread. doKUA records the entries in the shared block and sends the request
 * through RetailerKUAViewModel. The view model answers on three LiveData streams, each of which
 * first closes the loading dialog that doKUA opened. On success, more of the shared block is
 * filled and the details step replaces this screen in frag_container_login.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragRetOnbrdKuaBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.RetailerKUAViewModel

/**
 * Onboarding step after the OTP: the retailer's Aadhaar number, PAN (or its acknowledgement) and
 * consent, then a fingerprint e-KYC. The e-KYC result fills the shared onboarding block and opens
 * FragmentRetailerDetails with it as "data".
 */
class FragmentRetailerOnBoardKUA : FragmentBaseRetOnboard(), View.OnClickListener, SendDataInterface {

    private var _binding: FragRetOnbrdKuaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var mKUAViewModel: RetailerKUAViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKUAViewModel = ViewModelProvider(this).get(RetailerKUAViewModel::class.java)
        // The fragment itself is the lifecycle owner here, so each observer is added once per
        // fragment instance and is kept when the view is recreated.
        mKUAViewModel.getRetailerKUALiveData().observe(this) { data ->
            DialogUtil.dismissLoadingDialog()
            onKUASuccess(data)
        }
        mKUAViewModel.getErrorLiveData().observe(this) { message ->
            DialogUtil.dismissLoadingDialog()
            showError(message ?: getString(R.string.something_went_wrong))
        }
        // A third failure path delivers an error object; its msg is shown, or the generic text
        // when msg is null.
        mKUAViewModel.getRetailerErrorCodeData().observe(this) { error ->
            DialogUtil.dismissLoadingDialog()
            showError(error.msg ?: getString(R.string.something_went_wrong))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragRetOnbrdKuaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switching the radio shows one PAN input group and hides the other. isInputValid and
        // doKUA read the same radio to decide which field counts.
        binding.rgFragOnboardKuapanPanack.setOnCheckedChangeListener { _, checkedId ->
            // "Yes": the retailer has a PAN; "No": only the PAN application acknowledgement.
            val hasPan = checkedId == binding.radioFragOnboardKuapanYes.id
            binding.panCl.visibility = if (hasPan) View.VISIBLE else View.GONE
            binding.rrFragOnboardKuapanPanackNumber.visibility = if (hasPan) View.GONE else View.VISIBLE
        }
        // Set after the listener is attached so that the visibility rule above also applies to the
        // default choice.
        binding.radioFragOnboardKuapanYes.isChecked = true
        binding.ivFingerPrint.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only the fingerprint icon goes further, and only once every input passes; isInputValid
        // shows its own errors.
        if (view?.id != binding.ivFingerPrint.id || !isInputValid()) {
            return
        }
        // If isValidLocation returns false, the scan does not start and this method shows nothing.
        if (isValidLocation()) {
            binding.tvFragOnboardKuapanError.visibility = View.GONE
            // The capture result comes back through sendData, because this fragment is passed in
            // as the SendDataInterface.
            FingerCapture.getInstance().startFingerScan(requireContext(), false, this, null)
        }
    }

    private fun isInputValid(): Boolean {
        // Checks run in order and stop at the first failure: Aadhaar, then the chosen PAN field,
        // then consent. So each tap raises at most one error.
        if (!Util.isValidAadhaarInputTextFieldValue(
                binding.ilOnboardKuapanAadhaar,
                getString(R.string.enter_retailer_aadhaar),
                getString(R.string.enter_valid_aadhaar)
            )
        ) {
            return false
        }
        val hasPan = binding.radioFragOnboardKuapanYes.isChecked
        // Only the field for the selected option is checked for emptiness.
        val panField = if (hasPan) binding.ilOnboardKuapanPanNumber else binding.ilOnboardKuapanPanackNumber
        if (Util.getInputLayoutText(panField).isEmpty()) {
            Util.setInputLayoutError(panField, getString(R.string.err_empty_pan))
            return false
        }
        if (!binding.checkboxOnboardKuapanDeclaration.isChecked) {
            showError(getString(R.string.message_accept_terms_condition))
            return false
        }
        return true
    }

    override fun sendData(piddc: PIDDataClass?, errorCode: String, errinfo: String?, extra: String?) {
        // The capture callback may arrive off the main thread, so the views are touched only
        // inside runOnUiThread.
        requireActivity().runOnUiThread {
            // Only error code "0" with a non-null capture leads to e-KYC. Any other code, or a
            // null capture, shows errinfo or the generic message.
            if (errorCode != "0" || piddc == null) {
                showError(errinfo ?: getString(R.string.something_went_wrong))
            } else {
                doKUA(piddc)
            }
        }
    }

    private fun doKUA(piddc: PIDDataClass) {
        val hasPan = binding.radioFragOnboardKuapanYes.isChecked
        // Spaces are stripped, so "1234 5678 9012" is stored as "123456789012". The request below
        // sends that stripped value as userIdentifier.
        mRetailerOnBoardBlock.aadhaarId = Util.getInputLayoutText(binding.ilOnboardKuapanAadhaar).replace(" ", "")
        mRetailerOnBoardBlock.aadhaarNumType = "A"
        mRetailerOnBoardBlock.kuaConsent = true
        mRetailerOnBoardBlock.isPanProvided = hasPan
        if (hasPan) {
            mRetailerOnBoardBlock.pan = Util.getInputLayoutText(binding.ilOnboardKuapanPanNumber)
        } else {
            mRetailerOnBoardBlock.panAckNo = Util.getInputLayoutText(binding.ilOnboardKuapanPanackNumber)
            mRetailerOnBoardBlock.panAckDate = Util.getInputLayoutText(binding.ilOnboardKuapanPanackDate)
        }

        val request = RetKUAOnBoardingRequestDTO()
        request.setPidData(piddc)
        request.biometricType = "FMR,FIR"
        request.feSessionId = mRetailerOnBoardBlock.feSessionId
        // The mobile number in the shared block serves as both retailerId and customerId, and it
        // is also passed to the view model call below.
        request.retailerId = mRetailerOnBoardBlock.custMsisdn
        request.customerId = mRetailerOnBoardBlock.custMsisdn
        request.userIdentifier = mRetailerOnBoardBlock.aadhaarId
        request.userIdentifierType = mRetailerOnBoardBlock.aadhaarNumType
        request.custType = mRetailerOnBoardBlock.custType
        request.channel = "PAPP"
        request.ver = Constants.DEFAULT_VERSION
        request.consentFlag = true
        request.panProvided = hasPan
        request.pan = mRetailerOnBoardBlock.pan
        request.panAckNo = mRetailerOnBoardBlock.panAckNo
        request.panAckDate = mRetailerOnBoardBlock.panAckDate
        // Both tokens come from shared preferences and become empty strings when absent.
        request.verToken = APBSharedPrefrenceUtil.getString("verToken", "")
        request.authToken = APBSharedPrefrenceUtil.getString("authToken", "")
        // The dialog stays up until one of the three observers set up in onCreate closes it.
        DialogUtil.showLoadingDialog(activity)
        mKUAViewModel.doRetailerKUA(request, mRetailerOnBoardBlock.custMsisdn)
    }

    private fun onKUASuccess(data: RetailerKUAResponseDTO.DataDTO) {
        // These fields stay in the block for later onboarding requests. The shop address travels
        // only inside the object passed to FragmentRetailerDetails.
        mRetailerOnBoardBlock.custName = data.name
        mRetailerOnBoardBlock.dob = data.dateOfBirth
        mRetailerOnBoardBlock.gender = data.gender
        mRetailerOnBoardBlock.careOf = data.careOf
        mRetailerOnBoardBlock.email = data.email
        mRetailerOnBoardBlock.photo = data.photo
        mRetailerOnBoardBlock.house = data.house
        mRetailerOnBoardBlock.street = data.street
        mRetailerOnBoardBlock.landMark = data.landmark
        mRetailerOnBoardBlock.locality = data.locality
        mRetailerOnBoardBlock.city = data.city
        mRetailerOnBoardBlock.subDistrict = data.subDistrict
        mRetailerOnBoardBlock.district = data.district
        mRetailerOnBoardBlock.state = data.state
        mRetailerOnBoardBlock.pinCode = data.pinCode
        // metaToken is saved before the details step is created, so that step finds it already
        // stored.
        APBSharedPrefrenceUtil.putString("jwtToken", data.metaToken)

        val fragment = FragmentRetailerDetails()
        fragment.arguments = Bundle().apply { putSerializable("data", data) }
        // The replace is not added to the back stack, so Back does not return to this step. If the
        // fragment is detached, nothing happens.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container_login, fragment)
            ?.commit()
    }

    private fun showError(message: String) {
        // Validation, capture and server errors all share this text. It stays visible until a
        // later tap that passes the location check hides it.
        binding.tvFragOnboardKuapanError.visibility = View.VISIBLE
        binding.tvFragOnboardKuapanError.text = message
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }
}
