/*
 * Checks an employer's mobile number with a one-time password (OTP) in two steps before the
 * account update screen opens. Arguments fill in the name and mobile fields and carry an id and
 * two limits. The get-OTP link sends a SEND_OTP request through the view model, and Submit sends
 * the six-digit OTP with the returned token as VERIFY_OTP. Both requests report to one observer,
 * which tells the steps apart by whether the response holds an auth token.
 */
package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerValidateSendOtpBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.clearError
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.SendOTPRequest
import com.garnerex.retailer.feature.emporegister.viewmodel.EmpRegistrationViewModel

class EmployerValidateAccountSendOTPFragment : EmployerBaseFragment() {

    private lateinit var binding: FragmentEmployerValidateSendOtpBinding
    private val viewModel: EmpRegistrationViewModel by viewModels()

    /**
     * These start as a single space, not an empty string; verificationToken keeps that value until
     * a response without an auth token stores its token.
     */
    private var empid: String = " "
    private var verificationToken: String = " "
    /**
     * getInt gives 0 when "max" or "reject_limit" is absent, and both values pass unchanged to the
     * next fragment.
     */
    private var maxAccount: Int = 0
    private var maxRejected: Int = 0
    private fun clearError() {
        binding.etEmpoOtp.clearError(binding.inputEmpoOtp)
    }

    private fun fetchData() {
        // The observers are tied to viewLifecycleOwner, so they go away with the view; each
        // emission closes the loading dialog opened before the request.
        viewModel.getOTPResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            // No auth token yet: the OTP was sent and has to be entered
            if (it.authToken.isNullOrEmpty()) {
                Util.showToastS(getString(R.string.send_otp))
                binding.llOtp.visibility = View.VISIBLE
                verificationToken = it.token
            } else {
                // A non-empty auth token ends this screen; the id and both limits are written
                // under the same keys they were read from.
                val emp = EmployerUpdateAccountFragment()
                val bundle = Bundle()
                bundle.putString("emp_id", empid)
                bundle.putInt("max", maxAccount)
                bundle.putInt("reject_limit", maxRejected)
                emp.arguments = bundle
                startTransaction(emp, EmployerValidateAccountSendOTPFragment::class.java.name)
            }
        }
        viewModel.errorMutableData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it)
        }
    }

    private fun setListeners() {
        binding.btnSubmit.setOnClickListener { validate() }

        binding.tvgetmobileOTP.setOnClickListener {
            val mob = binding.etEmpMobile.text.toString()
            // Any length other than ten, for example nine digits, sets the error and sends
            // nothing.
            if (mob.isEmpty() || mob.length != 10)
                binding.inputEmpoMobile.error = getString(R.string.empty_empo_valid_mobile)

            else {
                // The send request holds only the mobile number; the verify request in validate
                // adds the stored token and the typed OTP.
                val sendOTPRequest = SendOTPRequest(binding.etEmpMobile.text.toString())

                DialogUtil.showLoadingDialog(requireContext())
                viewModel.getOTP(
                    sendOTPRequest,
                    "SEND_OTP"
                )
            }
        }
    }

    private fun setTextWatcher() {
        binding.etEmpoOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only at exactly six characters; five or seven characters
                // disable it and switch it to the grey background.
                if (s.toString().length == 6) {
                    binding.btnSubmit.isEnabled = true
                    binding.btnSubmit.background =
                        resources.getDrawable(R.drawable.btn_red_rounded, null)
                } else {
                    binding.btnSubmit.isEnabled = false
                    binding.btnSubmit.background =
                        resources.getDrawable(R.drawable.btn_gray_rounded, null)
                }
            }
        })
    }

    private fun validate(): Boolean {
        val otp = binding.etEmpoOtp.text.toString()
        // Input shorter than six returns false and sends no request.
        return if (otp.isEmpty() || otp.length < 6) {
            binding.inputEmpoMobile.error = getString(R.string.error_length_otp)
            false
        } else {
            // The request goes out only while Submit is enabled, yet true is returned either way
            // once the length check passes.
            if (binding.btnSubmit.isEnabled) {
                binding.btnSubmit.background = resources.getDrawable(R.drawable.btn_red_rounded, null)
                val sendOTPRequest = SendOTPRequest(
                    verificationToken,
                    binding.etEmpMobile.text.toString(),
                    binding.etEmpoOtp.text.toString()
                )

                DialogUtil.showLoadingDialog(requireContext())
                viewModel.getOTP(
                    sendOTPRequest,
                    "VERIFY_OTP"
                )
            }
            true
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.EMPLOYER_REGISTRATION
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.EMPLOYER_PROFILE
    }

    override fun getTitle(): String {
        return getString(R.string.employer_reg)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmployerValidateSendOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val name = it.getString("NAME")
            val mobile = it.getString("MOBILE")
            maxAccount = it.getInt("max")
            maxRejected = it.getInt("reject_limit")
            // If emp_id is missing, toString on the null result stores the text "null" rather than
            // failing.
            empid = it.getString("emp_id").toString()
            binding.etEmpoName.setText(name)
            binding.etEmpMobile.setText(mobile)
        }
        // Listeners and observers are set after the arguments are read, so empid and the limits
        // are already filled when a response is forwarded.
        setListeners()
        fetchData()
        clearError()
        setTextWatcher()
    }
}
