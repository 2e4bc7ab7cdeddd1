/*
 * Runs the customer-details step of a micro-ATM set-PIN flow and shares all transaction data
 * through MAtmTxnDataSingelton. When init runs, it inflates the layout, gets a fragment-scoped
 * view model, starts observing customer validation and wires the buttons. If the shared
 * transaction state is MASKED_CARD_NUMBER, it asks the view model to validate the customer right
 * away. A success stores the card, name and Aadhaar values and shows a details panel whose Verify
 * button moves on to biometric capture. Otherwise the user types a mobile number; Next checks it
 * against REG, seeds the singleton and opens SetPinFragment for the masked-card-number request.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.customerdetails

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogMobileValidationFailedBinding
import com.zalmevex.apblib.databinding.FragmentCustomerDetailsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialogClickListener
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric.CaptureBiometricDataFragment
import com.garnerex.aeps.feature.microatm.view.setpin.setpin.SetPinFragment

import java.util.regex.Pattern

class CustomerDetailsFragment : MAtmBaseFragment() {

    /**
     * Accepts an optional +91 with an optional hyphen or space, an optional 0 and an optional 91,
     * then a digit from 6 to 9 and nine more digits. For example "9876543210" matches but
     * "5876543210" does not. Because the filter below drops '+', '-' and spaces, only digit-only
     * forms can be typed.
     */
    val REG: String = "^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$"

    // Accepts only letters and digits, and nothing beyond the tenth position
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (dend <= 9) {
            // If any character of the inserted chunk is not a letter or digit, the whole chunk is
            // dropped, so a pasted "98-76" inserts nothing. Returning null keeps the source text
            // as typed.
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        } else {
            ""
        }
    }
    /**
     * Assigned in init before the observer is attached, because observerValidateCustomerDetails
     * reads it.
     */
    private lateinit var mAtmCustomerDetailsViewModel: MAtmCustomerDetailsViewModel
    private lateinit var _binding: FragmentCustomerDetailsBinding
    private val binding: FragmentCustomerDetailsBinding get() = _binding

    private var _bindingD: DialogMobileValidationFailedBinding? = null
    /**
     * The getter uses !!, so reading it while _bindingD is null throws NullPointerException.
     */
    private val bindingD: DialogMobileValidationFailedBinding get() = _bindingD!!


    /**
     * The order of steps matters: the binding must exist before any view is touched. The observer
     * is registered before initialization, which may start the validation request. The property
     * binding reads _binding, so init must run first.
     */
    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCustomerDetailsBinding.inflate(inflater, container, false)
        //initViewModel
        mAtmCustomerDetailsViewModel =
            getFragmentScopeViewModel(MAtmCustomerDetailsViewModel::class.java)

        //initObserver
        observerValidateCustomerDetails()

        //initViews
        initialization()

        return binding.root
    }

    private fun initSetPINObject(phone: String) {

        // Uses the value saved under the preference key "mobileNo" as the agent id, or an empty
        // string if nothing is stored.
        val agentId = APBSharedPrefrenceUtil.getString("mobileNo", "")

        // Fills the object returned by getNewInstance with a fixed amount of "0", the customer
        // phone and the agent id. SetPinFragment is opened only after this.
        MAtmTxnDataSingelton.getNewInstance().apply {
            this.amount = "0"
            this.mobileNumber = phone
            this.agentId = agentId
        }

    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SET_PIN_Transaction_Detail
    }

    override fun canGoBack(): Boolean {
        return true
    }

    private fun initialization() {
        iPos.setInteractionPointToMaskedCardNumber()

        binding.btnVerify.setOnClickListener {

            eventClick(FirebaseEventType.Ver.toString())
            navigateToBiometricFragment()
        }

        binding.btnNext.setOnClickListener {
            eventClick("")
            validateMobileNumber(binding.etMobileNumber.text.toString())
        }

        binding.etMobileNumber.apply {
            filters = arrayOf(filter)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clears the error on every edit, so a message from a failed Next press
                    // disappears as soon as the user types.
                    binding.mobileTextInputLayout.error = null
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        // The progress dialog shown here is dismissed in both the Success and Error branches of
        // observerValidateCustomerDetails.
        if (MAtmTxnDataSingelton.getInstance().txnState == TxnState.MASKED_CARD_NUMBER) {
            showProgressDialog()
            mAtmCustomerDetailsViewModel.validateCustomerDetails()
        }
    }

    private fun isValidPhoneNumber(target: CharSequence?): Boolean {
        val ptn = Pattern.compile(REG)
        // Null or empty input returns false before any matching. matches() requires the whole
        // string to fit REG, so a valid number with extra characters fails.
        return if (target == null || target.length == 0) false else ptn.matcher(target).matches()
    }

    private fun navigateToBiometricFragment() {
        val biometricFragment = CaptureBiometricDataFragment()

        // Opens biometric capture through the no-back-stack helper, passes no arguments and uses
        // the set-PIN biometric title.
        getFragmentNavigation().replaceFragmentWithoutBackStack(
            R.id.frag_container,
            requireActivity(),
            biometricFragment,
            null,
            MAtmConstants.SET_PIN_BIOMETRIC_TITLE
        )
    }

    private fun navigateToCustomDetailsLayout() {
        binding.customerDetailsLayout.visibility = View.VISIBLE
        binding.btnVerify.visibility = View.VISIBLE
        binding.customerMobileLayout.visibility = View.GONE

        binding.apply {
            this.custNameValue.text = MAtmTxnDataSingelton.getInstance().customerName
            // The Aadhaar row is two copies of matm_mock_text followed by the masked Aadhaar
            // number. The card row below uses three copies followed by the masked card number, all
            // separated by single spaces.
            this.custAadharValue.text =
                getString(R.string.matm_mock_text) + " " + getString(R.string.matm_mock_text) + " " + MAtmTxnDataSingelton.getInstance().aadhaarNumber
            this.custCardValue.text =
                getString(R.string.matm_mock_text) + " " + getString(R.string.matm_mock_text) + " " + getString(
                    R.string.matm_mock_text
                ) + " " + MAtmTxnDataSingelton.getInstance().maskCardNo
        }
    }

    private fun navigateToGetMaskedCardNumber() {
        val setPinFragment = SetPinFragment()
        val bundle = Bundle()
        // The TXN_TYPE argument tells SetPinFragment to run the masked-card-number request.
        bundle.putString(MAtmConstants.TXN_TYPE, MAtmConstants.TYPE_MASKED_CARD_NUMBER)

        getFragmentNavigation().replaceFragment(
            R.id.frag_container,
            requireActivity(),
            setPinFragment,
            bundle,
            ""
        )
    }

    private fun observerValidateCustomerDetails() {
        mAtmCustomerDetailsViewModel.responseValidateCustomer
            .observe(viewLifecycleOwner) { value ->
                when (value) {
                    is MAtmResult.Success -> {
                        cancelProgressDialog()
                        // Every step of the chain is null-safe, so a response without data stores
                        // null in all three singleton fields before the details panel is shown.
                        MAtmTxnDataSingelton.getInstance().maskCardNo =
                            value.data?.data?.maskCardNo
                        MAtmTxnDataSingelton.getInstance().customerName =
                            value.data?.data?.name
                        MAtmTxnDataSingelton.getInstance().aadhaarNumber =
                            value.data?.data?.maskAadhaarNo
                        navigateToCustomDetailsLayout()
                    }
                    is MAtmResult.Error -> {
                        cancelProgressDialog()
                        // Session-expiry codes are checked first. The Mitra code leads to the
                        // Mitra login, and the micro-ATM code opens two-factor authentication. Any
                        // other error shows a dialog with the server message, or
                        // matm_something_went_wrong when that message is null or empty.
                        if (value.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED)
                            navigateToMitraLogin()
                        else if (value.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED)
                            openTwoFactor()
                        else {
                            var errorMessage = value.message
                            if (errorMessage.isNullOrEmpty()) errorMessage =
                                getString(R.string.matm_something_went_wrong)
                            ReKeyDialog.showDialog(
                                requireContext(),
                                "",
                                errorMessage,
                                false,
                                object : ReKeyDialogClickListener {
                                    override fun onClick() {

                                        // The dialog click can come after the fragment is
                                        // detached. Without this check, requireActivity would
                                        // throw an exception.
                                        if (isAdded) {
                                            callUserInteraction()
                                            getFragmentNavigation().goToHomeFragment(requireActivity())
                                        }
                                    }
                                }
                            )
                        }
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Has three outcomes. "   " trims to empty and shows matm_enter_mobile. "12345" fails REG and
     * shows matm_enter_valid_mobile. "9876543210" clears the error, seeds the singleton and opens
     * SetPinFragment. The untrimmed text is what gets matched.
     */
    private fun validateMobileNumber(phone: String) {

        if (phone.trim().isNotEmpty()) {
            if (isValidPhoneNumber(phone)) {
                binding.mobileTextInputLayout.error = null
                initSetPINObject(phone)
                navigateToGetMaskedCardNumber()
            } else {
                binding.mobileTextInputLayout.error =
                    getString(R.string.matm_enter_valid_mobile)
            }
        } else {
            binding.mobileTextInputLayout.error =
                getString(R.string.matm_enter_mobile)
        }
    }

    override fun deviceState(value: PosDeviceState) {
        // Only a DISCONNECTED state shown while the fragment is resumed raises the alert; every
        // other state is ignored.
        if (value == PosDeviceState.DISCONNECTED) {
            if (isResumed) {
                CustomAlertDialog.showAlertDialogButtonClicked(
                    requireContext(),
                    CustomAlertDialogBuilder().header(requireActivity().getString(R.string.error))
                        .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                        .button1(requireActivity().getString(R.string.btn_ok)).build(),
                    object : CustomDialogClickListener {
                        override fun onClick(type: AlertButtonClicked) {
                            // Any button press returns to the home fragment, whatever the value of
                            // type.
                            getFragmentNavigation().goToHomeFragment(requireActivity())
                        }
                    })
            }
        }
    }
}
