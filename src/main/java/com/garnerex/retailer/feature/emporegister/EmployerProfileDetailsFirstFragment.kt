/*
 * Collects the first step of an employer registration form, moving the user through mobile OTP
 * verification and then an optional email OTP before passing the entered values to
 * EmployerProfileDetailsSecondFragment. Click listeners validate the inputs and call
 * viewModel.getOTP with either "SEND_OTP" or "VERIFY_OTP". Replies to both calls come back through
 * the one getOTPResponseData LiveData. The observer in fetchData tells them apart by the presence
 * of authToken and changes the layout to match. The verification flags and the stored token are
 * shared between these listeners and the observer, and navigateToNextScreen resets them once their
 * values are copied.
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
import com.zalmevex.apblib.databinding.FragmentEmployerProfileDetailsBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.clearError
import com.garnerex.core.apbutil.isValidEmail
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.SendOTPRequest
import com.garnerex.retailer.feature.emporegister.viewmodel.EmpRegistrationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EmployerProfileDetailsFirstFragment : EmployerBaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so send and verify calls both post into the
     * LiveData observed in fetchData.
     */
    private val viewModel: EmpRegistrationViewModel by viewModels()
    private lateinit var binding: FragmentEmployerProfileDetailsBinding
    /**
     * Holds the token from the latest OTP send; it is passed back in the VERIFY_OTP request.
     */
    private var verificationToken=" "
    /**
     * Read from the arguments in onCreate and forwarded unchanged under "max" and "min".
     */
    private var maxAccount:Int=0
    private var minAccount:Int=0

    /**
     * Set when a verify reply carries an auth token; the skip-email path will not proceed until it
     * is true.
     */
    private var isMobileVerified=false
    private var isEmailVerified=false

    /**
     * Runs the clearError extension for each edit text with its matching input layout.
     */
    private fun clearError() {
        binding.etEmpoAppDate.clearError(binding.inputEmpoAppDate)
        binding.etEmpoName.clearError(binding.inputEmpoName)
        binding.etEmpoEmail.clearError(binding.inputEmpoEmail)
        binding.etEmpMobile.clearError(binding.inputEmpoMobile)
        binding.etEmpoOtp.clearError(binding.inputEmpoOtp)
    }

    // Observe OTP responses and errors
    private fun fetchData() {
        // A reply without an authToken means an OTP was just sent, while a reply with one means
        // the typed OTP was verified.
        viewModel.getOTPResponseData.observe(viewLifecycleOwner, {otpData->
            DialogUtil.dismissLoadingDialog()
            if(otpData.authToken.isNullOrEmpty()) {
                Util.showToastS(getString(R.string.success_otp_generated))
                binding.llOtp.visibility = View.VISIBLE
                if(binding.etEmpoEmail.toString().isEmpty()){ binding.tvwithoutemail.visibility=View.GONE }
                // Kept so the later VERIFY_OTP request can pair the typed code with this send.
                verificationToken=otpData.token
                // Clearing the box also makes the OTP text watcher disable submit until six
                // characters are typed again.
                binding.etEmpoOtp.setText("")
                LogUtils.errorLog("TAG", " Verification Toekn received")
            } else{
                // After a successful verify, mobile and name are locked and the email section
                // appears, with submit disabled until a new OTP is entered.
                binding.llOtp.visibility = View.GONE
                binding.ivSuccessMobile.visibility = View.VISIBLE
                binding.tvgetmobileOTP.visibility = View.GONE
                binding.etEmpMobile.isEnabled = false
                binding.etEmpoName.isEnabled=false
                binding.llEmail.visibility=View.VISIBLE
                binding.btnSubmit.isEnabled=false

                binding.tvOtpLable.text=getString(R.string.empo_email_otp_lable)
                binding.btnSubmit.background = resources.getDrawable(R.drawable.btn_gray_rounded, null)
                isMobileVerified=true
                if(!binding.etEmpMobile.isEnabled){
                    // A verify made while the email field holds text counts as the email
                    // verification, so the email is locked and the flow moves on; with an empty
                    // email the user stays here to verify or skip it.
                    if(binding.etEmpoEmail.text.toString().isNotEmpty()){
                        binding.etEmpoEmail.isEnabled=false
                        binding.btnSubmit.isEnabled=false
                        isEmailVerified=true
                        navigateToNextScreen()
                    }
                }
            }
        })
        // A failure from either call closes the loader opened before the request and shows the
        // error in an alert.
        viewModel.errorMutableData.observe(viewLifecycleOwner, {
            DialogUtil.dismissLoadingDialog()
            Util.showErrorAlert(context, it)}
        )
    }
    private fun navigateToNextScreen(){
        // Keys are read from properties of new EmployerProfileDetailsSecondFragment instances; the
        // email flag travels as the string "true" or "false".
        val bundle = Bundle().apply {
            putString(EmployerProfileDetailsSecondFragment().APP_DATE, binding.etEmpoAppDate.text.toString())
            putString(EmployerProfileDetailsSecondFragment().EMP_NAME, binding.etEmpoName.text.toString())
            putString(EmployerProfileDetailsSecondFragment().EMP_MOBILE, binding.etEmpMobile.text.toString())
            putString(EmployerProfileDetailsSecondFragment().EMP_EMAIL, binding.etEmpoEmail.text.toString())
            putString(EmployerProfileDetailsSecondFragment().IS_MAIL_VERIFY, isEmailVerified.toString())
            putInt("max",maxAccount)
            putInt("min",minAccount)
        }
        val fragment=EmployerProfileDetailsSecondFragment()
        fragment.arguments=bundle
        // The reset and clearing come after the bundle is built, because clearing first would send
        // an empty email forward.
        isMobileVerified=false
        isEmailVerified=false
        binding.etEmpoEmail.setText("")
        binding.etEmpoOtp.setText("")
        startTransaction(fragment, EmployerProfileDetailsFirstFragment::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmployerProfileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun getTitle(): String = getString(R.string.employer_reg)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for an absent key, but the arguments bundle itself must be
        // present for the cast to succeed.
        maxAccount = arguments?.getInt("max") as Int
        minAccount = arguments?.getInt("min") as Int
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are tied to this view and registered again
        // each time a new view is created.
        setListeners()
        fetchData()
        clearError()
        setTextWatcher()
    }


    private fun setTextWatcher() {
        binding.etEmpoOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only at exactly six characters: "12345" keeps it gray and
                // disabled, while "123456" turns it red and enables it.
                if (s.toString().length == 6) {
                    binding.btnSubmit.isEnabled = true
                    binding.btnSubmit.background = resources.getDrawable(R.drawable.btn_red_rounded, null)
                } else {
                    binding.btnSubmit.isEnabled = false
                    binding.btnSubmit.background = resources.getDrawable(R.drawable.btn_gray_rounded, null)
                }
            }
        })

        binding.etEmpMobile.addTextChangedListener(EmployerProfileDetailsFirstFragmentSetTextWatcherClosure2())
    }

    private fun setListeners() {
        // Fills the application date with today's date as yyyy-MM-dd in the US locale.
        updateDateInView()

        // Both buttons run the same checks; the flag lets the skip-email link pass the OTP checks
        // and go straight to the else branch.
        binding.btnSubmit.setOnClickListener { validateEmail(false) }

        binding.tvwithoutemail.setOnClickListener { validateEmail(true) }

        binding.tvgetemailotp.setOnClickListener {
            // The email OTP request carries the mobile, the true flag and the email, and its reply
            // follows the same send branch as a mobile OTP.
            if (binding.etEmpoEmail.text.toString().isEmpty() || !binding.etEmpoEmail.text.toString().isValidEmail()) {
                binding.inputEmpoEmail.error = getString(R.string.empty_empo_valid_email)
            }else{
                binding.tvwithoutemail.visibility=View.VISIBLE
                val request = SendOTPRequest(binding.etEmpMobile.text.toString(),true,binding.etEmpoEmail.text.toString())
                DialogUtil.showLoadingDialog(requireContext())
                binding.tvwithoutemail.visibility=View.VISIBLE

                viewModel.getOTP(request,"SEND_OTP")
            }
        }

        binding.tvgetmobileOTP.setOnClickListener {
            // Only the length is checked here: "98765" shows the mobile error, while any ten
            // characters send the request.
            if (binding.etEmpMobile.text.toString().isEmpty()||binding.etEmpMobile.text.toString().length!=10) {
                binding.inputEmpoMobile.error = getString(R.string.empty_empo_valid_mobile)
            }else{
                val request = SendOTPRequest(binding.etEmpMobile.text.toString())
                DialogUtil.showLoadingDialog(requireContext())
                viewModel.getOTP(request,"SEND_OTP")
            }
        }

    }



    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.etEmpoAppDate.setText(sdf.format(Calendar.getInstance().time))
    }

    //------------ Validate the form and send or verify the OTP -------------
    private fun validateEmail(isBtnWithoutEmailAddress: Boolean): Boolean {
        val date = binding.etEmpoAppDate.text.toString()
        val name = binding.etEmpoName.text.toString()
        val email = binding.etEmpoEmail.text.toString()
        val phone = binding.etEmpMobile.text.toString()
        val otp = binding.etEmpoOtp.text.toString()

        if(email.isNotEmpty()){binding.tvwithoutemail.visibility=View.VISIBLE}
        when {
            date.isEmpty() -> {
                binding.inputEmpoName.error = getString(R.string.empty_empo_date)
                return false
            }
            date.isNotEmpty() && name.isEmpty() -> {
                binding.inputEmpoName.error = getString(R.string.empty_empo_name)
                return false
            }
            date.isNotEmpty() && name.isNotEmpty() && phone.isEmpty() -> {
                binding.inputEmpoMobile.error = getString(R.string.empty_empo_mobile)
                return false
            }
            // With a date and a name filled in, the phone "98765" has length 5 and stops here.
            date.isNotEmpty() && name.isNotEmpty() && phone.length < 10 -> {
                binding.inputEmpoMobile.error = getString(R.string.empty_empo_valid_mobile)
                return false
            }
            // On submit the OTP must have six characters, so "1234" sets the OTP length error.
            !isBtnWithoutEmailAddress && date.isNotEmpty() && name.isNotEmpty() && phone.length == 10 && (otp.isEmpty() || otp.length < 6) -> {
                binding.inputEmpoOtp.error = getString(R.string.error_length_otp)
                return false
            }


            // Once the email section is visible and a six-character OTP is typed, the email must
            // be present and must pass isValidEmail.
            binding.llEmail.visibility == View.VISIBLE && date.isNotEmpty() && name.isNotEmpty() && phone.length == 10 && otp.isNotEmpty() && otp.length == 6 && email.isEmpty() -> {
                binding.inputEmpoEmail.error = getString(R.string.empty_empo_valid_email)
                return false
            }
            binding.llEmail.visibility == View.VISIBLE && date.isNotEmpty() && name.isNotEmpty() && phone.length == 10 && otp.isNotEmpty() && otp.length == 6 && email.isNotEmpty() && !email.isValidEmail() -> {
                binding.inputEmpoEmail.error = getString(R.string.empty_empo_valid_email)
                return false
            }
            !isBtnWithoutEmailAddress && (binding.llEmail.visibility == View.VISIBLE && date.isNotEmpty() && name.isNotEmpty() && phone.length == 10 && email.isNotEmpty() && email.isValidEmail() && otp.isEmpty() || otp.length < 6) -> {
                binding.inputEmpoOtp.error = getString(R.string.error_length_otp)
                return false
            }

            // Submit reaches this branch only after every field check above has passed.
            !isBtnWithoutEmailAddress -> {
                if (binding.btnSubmit.isEnabled) {
                    binding.btnSubmit.background = resources.getDrawable(R.drawable.btn_red_rounded, null)
                    // The stored token, the mobile and the typed OTP go to VERIFY_OTP, and the
                    // result arrives through getOTPResponseData.
                    val request = SendOTPRequest(verificationToken, binding.etEmpMobile.text.toString(), binding.etEmpoOtp.text.toString())
                    DialogUtil.showLoadingDialog(requireContext())
                    viewModel.getOTP(request, "VERIFY_OTP")

                } else {
                    // A disabled submit means the OTP is incomplete, so the toast asks for the
                    // email or the mobile depending on how far verification has got.
                    Util.showToastS(getString(if(isMobileVerified){R.string.please_verify_email} else {R.string.please_verify_mobile}))
                }
            }

            else ->{
                // The skip-email path needs only mobile verification and sends the email forward
                // marked as unverified.
                if (!isMobileVerified) {
                    Util.showToastS(getString(R.string.please_verify_mobile))
                    return false
                }
                isEmailVerified=false
                navigateToNextScreen()
            }
        }

        return true
    }

    /**
     * Returns the fixed analytics journey and screen names used for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName {
       return FirebaseJourneyName.EMPLOYER_REGISTRATION
    }

    override fun getEventScreenName(): FirebaseScreenName {
     return FirebaseScreenName.EMPLOYER_PROFILE
    }
}
