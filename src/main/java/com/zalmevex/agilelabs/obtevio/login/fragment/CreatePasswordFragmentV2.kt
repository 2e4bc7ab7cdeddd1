/*
 * Runs a single login screen: the user types a six-digit OTP, then either enters an existing
 * password or sets a new one. initView reads the fragment arguments to choose the flow
 * ("oldCustomer" or "newCustomer", plus a forgot-password flag) and to load the number, OTP token
 * and agent fields used later. Typing the sixth OTP digit starts verification through
 * LoginViewModel. A verified result stores tokenId and unlocks the password fields, and
 * executeWebService refuses to continue until that has happened. Login results are saved, then
 * routed either to the UDAI info form or to the landing activity.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.playintegrity.PlayIntegrityManagerWrapper
import com.zalmevex.agilelabs.playintegrity.Result
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.base.BaseResponseHandler
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2
import com.zalmevex.agilelabs.obtevio.interfaces.LoginFragmentCommandListener
import com.zalmevex.agilelabs.obtevio.login.RetailerCaptcha
import com.zalmevex.agilelabs.obtevio.login.bean.Body
import com.zalmevex.agilelabs.obtevio.login.bean.HomeScreenInfo
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository
import com.zalmevex.agilelabs.obtevio.login.utils.LoginUtils
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel
import com.zalmevex.agilelabs.obtevio.login.viewmodel.factory.LoginViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.UdaiRetailerInfoFragment
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.SharedPref
import com.zalmevex.agilelabs.obtevio.utils.customview.HiddenPassTransformationMethod
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPefConstant
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPreferenceHelper
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.network.RemoteConfigManager

/**
 * This one instance is both the click listener for every button and icon and the TextWatcher of
 * the OTP field. All view fields stay null until initView assigns them.
 */
class CreatePasswordFragmentV2 : BaseFragmentV2<LoginViewModel>(),
    View.OnClickListener, TextWatcher {

    private var otpField: EditText? = null
    private var passwordField: EditText? = null
    private var confirmPasswordField: EditText? = null
    private var confirmInputLayout: TextInputLayout? = null
    private var confirmLayout: RelativeLayout? = null
    private var submitButton: AppCompatButton? = null
    private var resendOtpView: TextView? = null
    private var passwordHideIcon: AppCompatImageView? = null
    private var passwordShowIcon: AppCompatImageView? = null
    private var confirmHideIcon: AppCompatImageView? = null
    private var confirmShowIcon: AppCompatImageView? = null

    /**
     * otpVerified and tokenId together gate executeWebService. onOtpVerified sets both, and
     * clearFields resets them to false and "".
     */
    private var otpVerified: Boolean = false
    /**
     * Filled from the arguments in initView, then force-unwrapped by OTP verification, login, pin
     * creation and the integrity token request. Those paths therefore throw if the argument was
     * absent.
     */
    internal var lapuNumber: String? = null
    private var tokenId: String? = null
    /**
     * Starts as the "otpToken" argument and is replaced by each successful resend. Every OTP
     * verification call sends the current value.
     */
    private var otpToken: String? = null
    /**
     * Taken from the arguments or a resend response. It is passed to login and saved as the
     * customer type in saveLoginSession.
     */
    internal var agentType: String? = null

    /**
     * Reassigned to a new handler for each forgot-flow resend response before that response's
     * status is classified.
     */
    private var responseHandler: BaseResponseHandler? = null
    private var isFromForgotPassword: Boolean = false
    internal var isUserAgent: Boolean = false

    companion object {
        /**
         * Returns an instance with no arguments. Arguments must be set before the view is built,
         * because initView reads every flow value from them.
         */
        fun create2(): CreatePasswordFragmentV2 {
            return CreatePasswordFragmentV2()
        }
    }

    /**
     * Passing the activity as the ViewModelProvider owner scopes the LoginViewModel to the
     * activity. Other fragments that request it the same way share one instance, including
     * loginLiveData. The factory supplies a repository built on a NetworkModule for this activity.
     */
    override fun createViewModel(): LoginViewModel {
        val activity = requireActivity()
        val networkModule = NetworkModule(activity)
        val repository = LoginRepository(networkModule)
        val factory = LoginViewModelProviderFactory(repository)
        return ViewModelProvider(activity, factory)[LoginViewModel::class.java]
    }

    /**
     * Every special error sends the screen back to OTP entry. Only code 1003 also opens a dialog,
     * whose Ok button leads to the forgot-password captcha. A null message falls back to the fixed
     * text.
     */
    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
        // Return to OTP entry and clear the password fields
        clearFields()

        // Check if error code is 1003
        when (viewState.code) {
            1003 -> {
                // Show dialog with error message
                showErrorDialog(viewState.message ?: "Please change your password to use Mitra app")
            }
        }
    }

    /**
     * Inflates without attaching (false), leaving the fragment machinery to add the view to the
     * container.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Log event when OTP page loads
        MitraAnalytics.logEvent("mitra2_otp_page_load_event")
        return inflater.inflate(R.layout.fragment_generate_password_v2, container, false)
    }

    /**
     * Runs after every edit of the OTP field but verifies only when the text is exactly six
     * characters long. For example, typing the sixth digit of "123456" triggers it, while the
     * clearing setText("") in resendOTP does not. Each qualifying edit starts a new observation,
     * and a non-null result reaches onOtpVerified.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 6) {
            if (isFromForgotPassword) {
                // Use forgot password OTP verification for forgot password flow
                viewModel.verifyLoginOtpForForgotPassword(lapuNumber!!, otpField!!.text.toString(), otpToken!!).observe(this) { result ->
                    result?.let { onOtpVerified(it) }
                }
            } else {
                // Use regular OTP verification for normal flow
                viewModel.verifyLoginOtp(lapuNumber!!, otpField!!.text.toString(), otpToken!!).observe(this) { result ->
                    result?.let { onOtpVerified(it) }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun initView(view: View) {
        otpField = view.findViewById(R.id.otpField)
        passwordField = view.findViewById(R.id.password_field)
        confirmPasswordField = view.findViewById(R.id.confirm_password_field)
        confirmInputLayout = view.findViewById(R.id.confirm_input_layout)
        confirmLayout = view.findViewById(R.id.fragment_generate_top_confirm_password_field)
        passwordHideIcon = view.findViewById(R.id.iv_password_hide)
        passwordShowIcon = view.findViewById(R.id.iv_password_show)
        confirmHideIcon = view.findViewById(R.id.iv_confirm_password_hide)
        confirmShowIcon = view.findViewById(R.id.iv_confirm_password_show)
        submitButton = view.findViewById(R.id.fragment_generate_password_submit)
        submitButton?.setOnClickListener(this)
        passwordHideIcon?.setOnClickListener(this)
        passwordShowIcon?.setOnClickListener(this)
        confirmHideIcon?.setOnClickListener(this)
        confirmShowIcon?.setOnClickListener(this)
        // Both password fields start masked with the custom transformation. The eye icons swap it
        // through showPassword and hidePassword.
        passwordField?.transformationMethod = HiddenPassTransformationMethod()
        confirmPasswordField?.transformationMethod = HiddenPassTransformationMethod()
        resendOtpView = view.findViewById(R.id.resend_otp)
        resendOtpView?.setOnClickListener(this)
        // Registering this instance as the watcher is what makes afterTextChanged drive OTP
        // verification.
        otpField?.addTextChangedListener(this)
        val arguments = arguments
        if (arguments != null) {
            // The forgot-password flag defaults to false when the key is missing. isUserAgent
            // likewise defaults to false through getBoolean.
            isFromForgotPassword = arguments.getBoolean("is_from_forgot_password_flow", false)
            lapuNumber = arguments.getString("lapuNumber")
            otpToken = arguments.getString("otpToken")
            agentType = arguments.getString("agentType")
            isUserAgent = arguments.getBoolean("isUserAgent")
            val type = arguments.getString("type")
            if (type != null) {
                // Existing users get one password field with the confirm row hidden. The
                // keyboard's Done action submits straight into executeWebService.
                if (type.equals("oldCustomer", ignoreCase = true)) {
                    passwordField?.hint = resources.getString(R.string.enter_current_password)
                    submitButton?.setText(getString(R.string.submit))
                    confirmLayout?.visibility = View.GONE
                    passwordField?.imeOptions = EditorInfo.IME_ACTION_DONE
                    passwordField?.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            executeWebService()
                            true
                        } else {
                            false
                        }
                    }
                } else if (type.equals("newCustomer", ignoreCase = true)) {
                    // New users see the confirm field, and Done on that second field submits. A
                    // "type" value other than these two leaves the layout defaults unchanged.
                    MitraAnalytics.logEvent("mitra2_create_pin_page_load_event")
                    passwordField?.hint = "Please enter new Password"
                    confirmPasswordField?.visibility = View.VISIBLE
                    confirmPasswordField?.imeOptions = EditorInfo.IME_ACTION_DONE
                    confirmPasswordField?.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            executeWebService()
                            true
                        } else {
                            false
                        }
                    }
                    submitButton?.setText(getString(R.string.set_password))
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Ids that match no branch, or a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_generate_password_submit -> executeWebService()
            R.id.resend_otp -> resendOTP()
            R.id.iv_password_hide -> hidePassword(passwordField, passwordShowIcon, passwordHideIcon)
            R.id.iv_password_show -> showPassword(passwordField, passwordShowIcon, passwordHideIcon)
            R.id.iv_confirm_password_hide -> hidePassword(confirmPasswordField, confirmShowIcon, confirmHideIcon)
            R.id.iv_confirm_password_show -> showPassword(confirmPasswordField, confirmShowIcon, confirmHideIcon)
        }
    }

    /**
     * Clears the OTP field first so the user retypes the new code. Offline, only a toast is shown.
     * The forgot flow shows a progress dialog and checks the status through BaseResponseHandler.
     * The normal flow copies otpToken and agentType straight from the result.
     */
    private fun resendOTP() {
        otpField?.setText("")
        if (!NetworkReceiver.isOnline()) {
            CommonUtilities.toast(activity)
            return
        }
        lapuNumber?.let { lapu ->
            if (isFromForgotPassword) {
                // Use forgot password resend OTP flow
                RetailerDialogUtils.showProgress(activity)
                viewModel.sendLoginOtpV2(lapu, isUserAgent).observe(this) { response ->
                    RetailerDialogUtils.dismissProgress()
                    responseHandler = BaseResponseHandler()
                    when (responseHandler?.handleStatus(activity, response.status, response.message)) {
                        BaseFragment.HTTP_STATUS.SUCCESS -> {
                            // The response body is cast to RetailerSendOTPVo.Result. When it is
                            // null, a toast appears and the previous otpToken and agentType are
                            // kept.
                            if ((response.data as BaseResponse<*>?)?.body as RetailerSendOTPVo.Result? != null) {
                                otpToken = ((response.data as BaseResponse<*>).body as RetailerSendOTPVo.Result?)?.otpToken
                                agentType = ((response.data as BaseResponse<*>).body as RetailerSendOTPVo.Result?)?.agentType
                            } else {
                                toast(response.message ?: "Something went wrong, please try again later.")
                            }
                        }
                        BaseFragment.HTTP_STATUS.ERROR -> {
                            // Shows the server message, or the generic string resource when it is
                            // null or empty.
                            toast(orDefaultMessage(response.message))
                        }
                        BaseFragment.HTTP_STATUS.SPECIAL_ERROR -> {}
                        else -> {}
                    }
                }
            } else {
                // Use regular resend OTP flow for normal flow
                viewModel.sendLoginOtp(lapu, isUserAgent).observe(this) { result ->
                    otpToken = result.otpToken
                    agentType = result.agentType
                }
            }
        }
    }

    /**
     * Checks run in order: hide the keyboard, require a verified OTP with a non-empty tokenId,
     * require a non-empty password, then branch on the "type" argument. A missing or unknown type
     * passes the checks and then does nothing.
     */
    private fun executeWebService() {
        RetailerUtils.getInstance().hideKeyboardFromActivity(activity)
        if (!otpVerified || TextUtils.isEmpty(tokenId)) {
            Toast.makeText(
                BaseApp.getInstance(),
                resources.getString(R.string.please_verify_otp),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (passwordField!!.text.toString().equals("", ignoreCase = true)) {
            (requireView().findViewById<View>(R.id.fragment_generate_password_field) as TextInputLayout).error =
                resources.getString(R.string.P1_password_error)
            return
        } else {
            (requireView().findViewById<View>(R.id.fragment_generate_password_field) as TextInputLayout).error = null
            val type = arguments?.getString("type")
            type?.let {
                if (it.equals("oldCustomer", ignoreCase = true)) {
                    passwordField?.hint = resources.getString(R.string.enter_current_password)
                    confirmLayout?.visibility = View.GONE
                    // Remote config decides whether a Play Integrity token is fetched before
                    // login. If fetching fails, the exception-allowed flag decides whether to log
                    // in without a token or to show the error.
                    if (RemoteConfigManager.getInstance().isLoginPlayIntegrityEnabled()) {
                        RetailerDialogUtils.showProgress(activity)
                        // Observing with viewLifecycleOwner ties the callback to the view, so it
                        // stops once the view is destroyed. Progress is dismissed on both Success
                        // and Failure.
                        PlayIntegrityManagerWrapper.getToken("Login", lapuNumber!!).observe(viewLifecycleOwner) { result ->
                            when (result) {
                                is Result.Success -> {
                                    RetailerDialogUtils.dismissProgress()
                                    hitLoginApi(result)
                                }
                                is Result.Failure -> {
                                    RetailerDialogUtils.dismissProgress()
                                    if (RemoteConfigManager.getInstance().isLoginPlayIntegrityExceptionAllowed()) {
                                        hitLoginApi(null)
                                    } else {
                                        showToast(result.exception?.message ?: "Something went wrong")
                                    }
                                }
                                else -> {}
                            }
                        }
                    } else {
                        hitLoginApi(null)
                    }
                } else if (it.equals("newCustomer", ignoreCase = true)) {
                    // New-password checks run in this order: empty confirm, mismatch, repeated
                    // digit, digit sequence. Every rejection after the confirm check clears both
                    // fields and returns before any network call.
                    if (confirmPasswordField!!.text.toString().equals("", ignoreCase = true)) {
                        (requireView().findViewById<View>(R.id.confirm_input_layout) as TextInputLayout).error =
                            resources.getString(R.string.P1_confirm_password_error)
                        return
                    } else {
                        (requireView().findViewById<View>(R.id.confirm_input_layout) as TextInputLayout).error = null
                        // The comparison ignores case, so "Abcd" and "abcd" count as a match here.
                        if (!passwordField!!.text.toString().equals(confirmPasswordField!!.text.toString(), ignoreCase = true)) {
                            Toast.makeText(
                                BaseApp.getInstance(),
                                resources.getString(R.string.P1_passwords_does_not_match),
                                Toast.LENGTH_SHORT
                            ).show()
                            passwordField?.setText("")
                            confirmPasswordField?.setText("")
                            return
                        }
                        // Reject a digit repeated four times
                        if (passwordField!!.text.toString().matches(Regex("([0-9])\\1{3}"))) {
                            Toast.makeText(
                                BaseApp.getInstance(),
                                getString(R.string.P1_password_checkLength_error),
                                Toast.LENGTH_SHORT
                            ).show()
                            passwordField?.setText("")
                            confirmPasswordField?.setText("")
                            return
                        }
                        // Reject ascending or descending digit sequences
                        if (passwordField!!.text.toString().matches(Regex("^(0123|1234|2345|3456|4567|5678|6789)\$")) ||
                            passwordField!!.text.toString().matches(Regex("^(3210|4321|5432|6543|7654|8765|9876)\$"))) {
                            Toast.makeText(
                                BaseApp.getInstance(),
                                getString(R.string.P1_PASSWORD_SQUNCE_ERROR),
                                Toast.LENGTH_SHORT
                            ).show()
                            passwordField?.setText("")
                            confirmPasswordField?.setText("")
                            return
                        }
                        // In the forgot-password flow, the new password is set with the verified
                        // tokenId. A true response posts true to the shared loginLiveData and pops
                        // back through the activity's back handling.
                        if (isFromForgotPassword) {
                            viewModel.forgotPasswordCreateNewLoginPin(lapuNumber!!, passwordField!!.text.toString(), isUserAgent, tokenId!!).observe(this) { response ->
                                Toast.makeText(
                                    BaseApp.getInstance(),
                                    getString(R.string.password_changed_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                                if (response == true) {
                                    viewModel.loginLiveData.postValue(true)
                                    activity?.onBackPressed()
                                }
                            }
                        } else {
                            // Pin creation has its own integrity enable flag. The fallback on
                            // failure, however, reads the login exception-allowed flag, matching
                            // the login branch above.
                            if (RemoteConfigManager.getInstance().isCreatePinIntegrityEnabled()) {
                                RetailerDialogUtils.showProgress(activity)
                                PlayIntegrityManagerWrapper.getToken("CreatePin", lapuNumber!!).observe(viewLifecycleOwner) { result ->
                                    when (result) {
                                        is Result.Success -> {
                                            RetailerDialogUtils.dismissProgress()
                                            createPin(result)
                                        }
                                        is Result.Failure -> {
                                            RetailerDialogUtils.dismissProgress()
                                            if (RemoteConfigManager.getInstance().isLoginPlayIntegrityExceptionAllowed()) {
                                                createPin(null)
                                            } else {
                                                showToast(result.exception?.message ?: "Something went wrong")
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            } else {
                                createPin(null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the pin first. Only a true response goes on to log in with the same password and
     * tokenId. The integrity token and hash are sent when a Success was supplied, otherwise null.
     * The login body is handed to CreatePasswordFragmentV2CreatePinClosure1x1.
     */
    private fun createPin(integrityResult: Result.Success?) {
        viewModel.createLoginPin(lapuNumber!!, passwordField!!.text.toString(), isUserAgent, tokenId!!).observe(this) { response ->
            if (response == true) {
                viewModel.login(lapuNumber!!, passwordField!!.text.toString(), isUserAgent, tokenId!!, agentType, integrityResult?.token, integrityResult?.hash).observe(this) { body -> CreatePasswordFragmentV2CreatePinClosure1x1(this).invoke(body) }
            }
        }
    }

    /**
     * A null integrityResult sends null token and hash. A non-null login body is first saved as
     * the session and then routed by onLoginBody. A null body does nothing.
     */
    private fun hitLoginApi(integrityResult: Result.Success?) {
        viewModel.login(lapuNumber!!, passwordField!!.text.toString(), isUserAgent, tokenId!!, agentType, integrityResult?.token, integrityResult?.hash).observe(this) { loginData ->
            loginData?.let {
                saveLoginSession(it, isUserAgent, lapuNumber!!, agentType)
                onLoginBody(it)
            }
        }
    }

    /**
     * Stores the token that executeWebService requires, then locks the OTP field and resend link
     * so the verified code cannot change. The password fields are unlocked and focused.
     */
    private fun onOtpVerified(result: RetailerVerifyOTPVo.Result) {
        otpVerified = true
        tokenId = result.tokenID
        resendOtpView?.isEnabled = false
        otpField?.isEnabled = false
        passwordField?.isEnabled = true
        confirmPasswordField?.isEnabled = true
        passwordField?.requestFocus()
        Toast.makeText(
            BaseApp.getInstance(),
            resources.getString(R.string.otp_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns the screen to its pre-verification state. Setting tokenId to "" makes the isEmpty
     * check in executeWebService fail until a new OTP is verified.
     */
    private fun clearFields() {
        otpVerified = false
        tokenId = ""
        resendOtpView?.isEnabled = false
        otpField?.isEnabled = true
        passwordField?.isEnabled = false
        passwordField?.setText("")
        confirmPasswordField?.setText("")
        confirmPasswordField?.isEnabled = false
        otpField?.requestFocus()
    }

    /**
     * The dialog is not cancelable, so only Ok closes it, and Ok also opens the captcha.
     */
    private fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Error")
        builder.setMessage(message)
        builder.setPositiveButton("Ok") { dialog, _ ->
            openCaptchaForForgotPassword()
            dialog.dismiss()
        }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Forwards the number and agent flag with isFromMitra2 set to true. The transaction is
     * requested under tag "forgotpassword" without adding to or clearing the back stack.
     */
    private fun openCaptchaForForgotPassword() {
        val captchaFragment = RetailerCaptcha()
        val bundle = Bundle()
        bundle.putString("lapuNumber", lapuNumber)
        bundle.putBoolean("isUserAgent", isUserAgent)
        bundle.putBoolean("isFromMitra2", true)
        captchaFragment.arguments = bundle
        openFragment(captchaFragment, "forgotpassword", false, false)
    }

    /**
     * Login data that requires form verification goes to the UDAI info form. All other login data
     * goes straight to the landing activity. Both routes forward homeScreenInfo.
     */
    internal fun onLoginBody(loginData: Body) {
        if (loginData.isFormVerificationRequired) {
            openUdaiRetailerInfo(loginData.homeScreenInfo)
        } else {
            navigateToHome(loginData.homeScreenInfo)
        }
    }

    /**
     * Persists the number and customer type before LoginUtils handles the login. circleId is
     * force-unwrapped and the activity is cast to AppCompatActivity, so a null body or another
     * activity type throws here.
     */
    internal fun saveLoginSession(loginData: Body?, userAgent: Boolean, lapuNumber: String, agentType: String?) {
        BaseApp.getInstance().saveLapuNumber(lapuNumber)
        SharedPreferenceHelper.saveString(SharedPefConstant.customerType, agentType)
        SharedPref.getInstance().saveLoginNumber(lapuNumber)
        LoginUtils.handleLogin(loginData, userAgent, lapuNumber)
        LoginUtils.downloadCaricature(activity as AppCompatActivity, loginData?.circleId!!)
    }

    /**
     * Returns early when the fragment is detached. Otherwise the landing screen value is passed as
     * an extra, the two flags start a new task and clear the old one, and the login activity is
     * finished.
     */
    private fun navigateToHome(homeScreenInfo: HomeScreenInfo) {
        if (activity == null) return
        val i = Intent(activity, RetailerLandingActivityV2::class.java)
        i.putExtra("landing_screen", homeScreenInfo.homeScreenIntent)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireActivity().startActivity(i)
        requireActivity().finish()
    }

    private fun openUdaiRetailerInfo(homeScreenInfo: HomeScreenInfo) {
        // Fixes "type" to "new" and forwards the landing screen value from homeScreenInfo to the
        // form.
        val args = Bundle()
        args.putString("type", "new")
        args.putString("landing_screen", homeScreenInfo.homeScreenIntent)
        val fragment: Fragment = UdaiRetailerInfoFragment()
        fragment.arguments = args
        // Replaces the login content (this step, in the splash's topHalfRL) in place, with no back-stack entry.
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.topHalfRL, fragment).commit()
    }

    /**
     * Acts only when the host activity implements LoginFragmentCommandListener. Under any other
     * host the request is silently dropped.
     */
    private fun openFragment(fragment: Fragment, tag: String, addToStack: Boolean, clearStack: Boolean) {
        if (activity is LoginFragmentCommandListener) {
            (activity as LoginFragmentCommandListener).replaceFragment(fragment, tag, addToStack, clearStack)
        }
    }

    /**
     * Re-masks the field and shows the "show" icon in place of the "hide" icon. The cursor is then
     * moved back to the end of the text after the transformation swap.
     */
    private fun hidePassword(field: EditText?, showIcon: AppCompatImageView?, hideIcon: AppCompatImageView?) {
        showIcon?.visibility = View.VISIBLE
        hideIcon?.visibility = View.GONE
        field?.transformationMethod = HiddenPassTransformationMethod()
        field?.setSelection(field.text.toString().length)
    }

    /**
     * Shows plain text through HideReturnsTransformationMethod and swaps the icons the other way.
     * The cursor stays at the end as in hidePassword.
     */
    private fun showPassword(field: EditText?, showIcon: AppCompatImageView?, hideIcon: AppCompatImageView?) {
        hideIcon?.visibility = View.VISIBLE
        showIcon?.visibility = View.GONE
        field?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        field?.setSelection(field.text.toString().length)
    }

    /**
     * Null or "" returns the something_went_wrong string resource. Any other message is returned
     * unchanged.
     */
    private fun orDefaultMessage(message: String?): String {
        return if (message.isNullOrEmpty()) requireActivity().resources.getString(R.string.something_went_wrong) else message
    }

    /**
     * Uses the application context from BaseApp, so the toast does not depend on the fragment
     * still being attached.
     */
    private fun toast(message: String?) { Toast.makeText(BaseApp.getInstance(), message, Toast.LENGTH_SHORT).show() }
}
