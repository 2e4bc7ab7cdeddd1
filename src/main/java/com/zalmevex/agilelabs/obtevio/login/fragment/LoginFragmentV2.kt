/*
 * Runs the login screen: the user enters a ten-character mobile number or agent ID and logs in by
 * password or by OTP, or is logged in automatically from lead data another app left in BaseApp.
 * initView clears the stored session, binds the views and prefills saved numbers, then either
 * starts that SSO login or shows the normal form. Each edit of the number shows the password field
 * only when a registered record exists for it. Submit checks the network, the phone-state
 * permission and the length. Registered numbers and agents then log in by password, with an
 * optional Play Integrity token; other numbers get an OTP and move to CreatePasswordFragmentV2. A
 * successful login saves the session and opens either UdaiRetailerInfoFragment or
 * RetailerLandingActivityV2, and every screen change goes through the host activity as
 * LoginFragmentCommandListener.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.edit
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
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2
import com.zalmevex.agilelabs.obtevio.interfaces.LoginFragmentCommandListener
import com.zalmevex.agilelabs.obtevio.login.RetailerCaptcha
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.login.bean.Body
import com.zalmevex.agilelabs.obtevio.login.bean.HomeScreenInfo
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository
import com.zalmevex.agilelabs.obtevio.login.utils.LoginUtils
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel
import com.zalmevex.agilelabs.obtevio.login.viewmodel.factory.LoginViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.UdaiRetailerInfoFragment
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities
import com.zalmevex.apblib.formbuilder.view.InstantAutoComplete
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.SharedPref
import com.zalmevex.agilelabs.obtevio.utils.customview.HiddenPassTransformationMethod
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPefConstant
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPreferenceHelper
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.network.RemoteConfigManager
import com.razorpay.Checkout

/**
 * Acts as the TextWatcher for the number field and as the agent checkbox's listener; the password
 * field gets its own anonymous watcher in initViews.
 */
class LoginFragmentV2 : BaseFragmentV2<LoginViewModel>(), View.OnClickListener, TextWatcher,
    CompoundButton.OnCheckedChangeListener, PermissionCallBack {
    /**
     * The view references stay null until initViews runs; several handlers below dereference them
     * with !!, so they must only run once the view exists.
     */
    private var loaderView: ProgressBar? = null
    private var btnSubmit: AppCompatButton? = null
    private var autoCompleteTextView: InstantAutoComplete? = null
    private var edtPassword: EditText? = null
    private var passwordView: RelativeLayout? = null
    private var edtLapuNumber: TextInputLayout? = null
    private var textInputLayoutPassword: TextInputLayout? = null
    private var cbAgent: AppCompatCheckBox? = null
    private var grpOptions: Group? = null
    private var txtForgotPassword: TextView? = null
    private var txtSupport: TextView? = null
    private var imgVisibilityOff: AppCompatImageView? = null
    private var imgVisibilityOn: AppCompatImageView? = null
    /**
     * Created again for each SSO result and used only to turn the resource status into an
     * HTTP_STATUS branch.
     */
    private var responseHandler: BaseResponseHandler? = null

    companion object {
        @JvmStatic
        fun newInstance(otherAppRequestBean: OtherAppRequestBean?): LoginFragmentV2 {
            val fragmentV2 = LoginFragmentV2()
            val bundle = Bundle()
            bundle.putParcelable("OtherAppRequestBean", otherAppRequestBean)
            fragmentV2.arguments = bundle
            return fragmentV2
        }
    }

    /**
     * Scoped to the activity, so any fragment of the same activity that asks this provider gets
     * the same LoginViewModel and its loginLiveData.
     */
    override fun createViewModel(): LoginViewModel {
        val loginViewModelProviderFactory =
            LoginViewModelProviderFactory(LoginRepository(NetworkModule(requireActivity())))
        return ViewModelProvider(
            requireActivity(),
            loginViewModelProviderFactory
        )[LoginViewModel::class.java]
    }

    /**
     * For 960 this sends the OTP again for the current number and agent flag and sends the result
     * through handleOtpResult, the same route submitLogin takes for unregistered numbers. Codes
     * other than 960 and 1003 do nothing here.
     */
    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
        // 960: the OTP has to be requested again
        if (viewState.code == 960) {
            Toast.makeText(
                activity,
                viewState.message ?: "Need to enter OTP again.",
                Toast.LENGTH_SHORT
            ).show()
            viewModel.sendLoginOtp(
                autoCompleteTextView!!.text.toString(),
                cbAgent?.isChecked ?: false
            )
                .observe(this) { data -> handleOtpResult(data) }
        } else if (viewState.code == 1003) {
            // 1003: the password has to be changed
            showErrorDialog(viewState.message ?: "Please change your password to use Mitra app.")
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The page-load event is logged when the layout is inflated.
        MitraAnalytics.logEvent("mitra2_login_page_load_event")
        return inflater.inflate(R.layout.fragment_login_v2, container, false)
    }

    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        if (isGranted) {
            // 1002: READ_PHONE_STATE request made in submitLogin
            if (1002 == requestCode) {
                // Clicks submit again once the permission is granted, so submitLogin now runs with
                // the permission held; a denial leaves the screen unchanged.
                btnSubmit?.performClick()
            }
        }
    }

    override fun initView(view: View) {
        // Runs before anything else, so earlier session data is gone before the form or the SSO
        // login starts.
        SharedPref.getInstance().clearData()
        MitraAnalytics.setCurrentPage("Mitra_LoginPage")
        // Failures here are only printed, so the screen setup goes on.
        try {
            Checkout.clearUserData(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initViews must come first: the password-reset observer and the SSO handling use
        // edtPassword, passwordView and autoCompleteTextView, which stay null until then.
        initViews()
        observePasswordReset()
        handleSsoFromExternalApp()
    }

    private fun initViews() {
        loaderView = view?.findViewById(R.id.progress_bar)
        edtLapuNumber = view?.findViewById(R.id.edt_lapu_number)
        textInputLayoutPassword = view?.findViewById(R.id.textInputLayout_password)
        btnSubmit = view?.findViewById(R.id.btn_submit)
        imgVisibilityOff = view?.findViewById(R.id.img_mask)
        imgVisibilityOn = view?.findViewById(R.id.img_masked)
        grpOptions = view?.findViewById(R.id.group_options)
        autoCompleteTextView = view?.findViewById(R.id.autoCompleteTextView)
        edtPassword = view?.findViewById(R.id.edt_password)
        passwordView = view?.findViewById(R.id.passwordView)
        cbAgent = view?.findViewById(R.id.cb_user_agent)
        edtLapuNumber?.setHint(
            requireActivity().resources.getString(R.string.login_edit_lapu_number_title)
        )
        textInputLayoutPassword?.setHint(
            requireActivity().resources.getString(R.string.login_edit_password_title)
        )
        txtForgotPassword = view?.findViewById(R.id.txt_forgot_password)
        txtSupport = view?.findViewById(R.id.txt_support)
        txtSupport?.setOnClickListener(this)

        val content = SpannableString(resources.getString(R.string.login_can_not_do_lapu_question))
        val spannableString = content
        // Underlines the whole text, from index 0 to its length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        txtForgotPassword?.text = spannableString
        imgVisibilityOn?.setOnClickListener(this)
        imgVisibilityOff?.setOnClickListener(this)
        txtForgotPassword?.setOnClickListener(this)
        btnSubmit?.setOnClickListener(this)
        cbAgent?.setOnCheckedChangeListener(this)
        autoCompleteTextView?.addTextChangedListener(this)
        // The password starts masked; maskPassword and revealPassword swap this transformation
        // later.
        edtPassword?.transformationMethod = HiddenPassTransformationMethod()
        edtPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires each time the text becomes exactly four characters long, which includes
                // deleting from five down to four.
                if (s.length == 4) {
                    RetailerUtils.getInstance().hideKeyboardFromActivity(activity)
                    MitraAnalytics.logNewGaEvent(
                        "Mitra",
                        "Mitra_LoginPageLoad",
                        "LAPUPassword_Success"
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Saved numbers are stored '#'-separated, possibly with a trailing '#'
        var lapuNumbersString = BaseApp.getInstance().getLastLoggedInNumbers()
        // Dropping the trailing '#' keeps split from adding an empty last entry to the dropdown:
        // "a#b#" becomes "a#b", which splits into ["a", "b"].
        lapuNumbersString =
            if (lapuNumbersString != null && lapuNumbersString.isNotEmpty() && lapuNumbersString.last() == '#') {
                lapuNumbersString.substring(0, lapuNumbersString.length - 1)
            } else {
                lapuNumbersString
            }
        val lapuNumbers = lapuNumbersString!!.split("#")
        // split always returns at least one element. An empty string gives [""], so the field is
        // set to empty and the check below leaves the dropdown without an adapter.
        if (lapuNumbers.isNotEmpty()) {
            autoCompleteTextView?.setText(lapuNumbers[0])
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line, lapuNumbers
            )
            if (!"".equals(lapuNumbers[0], ignoreCase = true)) autoCompleteTextView?.setAdapter(
                adapter
            )
        }
        // When another app requested this login, forgot-password is hidden and the number it
        // supplied replaces the prefilled one. Any exception is only printed.
        try {
            val reInitiatePartialSignUpArgs = BaseApp.getInstance().getOtherAppRequest()
            if (reInitiatePartialSignUpArgs != null) {
                txtForgotPassword?.visibility = View.GONE
                if (CommonUtilities.isValidString(reInitiatePartialSignUpArgs.metaInfo.loginNumber)) autoCompleteTextView?.setText(
                    reInitiatePartialSignUpArgs.metaInfo.loginNumber
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Runs on every view setup and refreshes the cached install flags.
        cachePackageAccess(requireContext())
    }

    /**
     * Agent mode always shows the password field, switches the hints to the agent texts and clears
     * the password. Unchecking restores the number hints and hides the password only when the
     * typed number has no registered record, because registered numbers still log in by password.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            edtPassword?.setText("")
            edtLapuNumber?.setHint(
                requireActivity().resources.getString(R.string.login_edit_mgu_number_title)
            )
            textInputLayoutPassword?.setHint(
                requireActivity().resources.getString(R.string.login_edit_mgu_password_title)
            )
            passwordView?.visibility = View.VISIBLE
        } else {
            edtLapuNumber?.setHint(
                requireActivity().resources.getString(R.string.login_edit_lapu_number_title)
            )
            textInputLayoutPassword?.setHint(
                requireActivity().resources.getString(R.string.login_edit_password_title)
            )
            if (!isRegisteredUser(autoCompleteTextView!!.text.toString())) {
                passwordView?.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> submitLogin()

            // The host resolves screen 1. Nothing happens if the activity does not implement
            // LoginFragmentCommandListener.
            R.id.txt_support -> (activity as? LoginFragmentCommandListener)?.openScreen(1)

            // Forgot password needs at least ten characters, while submitLogin needs exactly ten.
            // Shorter input shows the agent-ID or mobile-number error, depending on the checkbox.
            R.id.txt_forgot_password -> if (autoCompleteTextView?.text?.length!! < 10) {
                if (cbAgent!!.isChecked) {
                    CommonUtilities.showMessage(
                        activity,
                        resources.getString(R.string.invalid_agent_id),
                        false
                    )
                } else {
                    CommonUtilities.showMessage(
                        activity,
                        resources.getString(R.string.invalid_mobile_number),
                        false
                    )
                }
            } else {
                openForgotPassword()
            }

            // img_mask hides the password and img_masked reveals it; each handler shows the other
            // icon.
            R.id.img_mask -> maskPassword()

            R.id.img_masked -> revealPassword()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MitraAnalytics.clearParams()
    }

    /**
     * Runs on each edit of the number field. In number mode a registered number shows the password
     * field and makes the keyboard's Done action submit; any other value is passed to
     * saveLapuNumber and the password is hidden. For example, a ten-digit number with a registered
     * record shows the password, and deleting one digit hides it again.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!cbAgent!!.isChecked) {
            if (s.length == 10) {
                MitraAnalytics.logNewGaEvent(
                    "Mitra",
                    "Mitra_LoginPageLoad",
                    "LAPUNumber_Success"
                )
            }
            if (isRegisteredUser(s.toString())) {
                passwordView?.visibility = View.VISIBLE
                edtPassword?.requestFocus()
                edtPassword?.imeOptions = EditorInfo.IME_ACTION_DONE
                edtPassword?.setOnEditorActionListener { _, actionId, _ ->
                    var consumed = false
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        submitLogin()
                        consumed = true
                    }
                    consumed
                }
            } else {
                BaseApp.getInstance().saveLapuNumber(autoCompleteTextView?.text.toString())
                passwordView?.visibility = View.GONE
                cbAgent?.setOnCheckedChangeListener(this)
            }
        }
        // Runs in both modes, so a password typed for one number is not kept once the number
        // changes.
        edtPassword?.setText("")
    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * True only for a saved record with its register flag set. A null or unregistered record sends
     * submitLogin down the OTP route.
     */
    private fun isRegisteredUser(lapuNumber: String): Boolean {
        val baseApp = requireActivity().applicationContext as BaseApp
        val isExistingUser = baseApp.getRetailerVo(lapuNumber)
        return isExistingUser != null && isExistingUser.getmRegister()
    }

    /**
     * Checks run in this order: network, READ_PHONE_STATE permission, then a length of exactly
     * ten. The cast assumes a SplashActivity host and throws for any other activity. When
     * requestPermission returns false, nothing more happens until onPermissionResult clicks submit
     * again.
     */
    private fun submitLogin() {
        if (!NetworkReceiver.isNetworkAvailable()) CommonUtilities.showNetworkError(activity)
        else {
            // 1002 is the request code handled in onPermissionResult
            val requestTokenPermission = (activity as SplashActivity).requestPermission(
                Manifest.permission.READ_PHONE_STATE,
                1002, this
            )
            if (requestTokenPermission) {
                if (autoCompleteTextView!!.text.toString().length != 10) {
                    if (cbAgent!!.isChecked) {
                        CommonUtilities.showMessage(
                            activity,
                            resources.getString(R.string.invalid_agent_id),
                            false
                        )
                    } else {
                        CommonUtilities.showMessage(
                            activity,
                            resources.getString(R.string.invalid_mobile_number),
                            false
                        )
                    }
                } else {
                    // The keyboard is hidden only when some view has focus.
                    if (requireActivity().currentFocus != null) CommonUtilities.hideKeyboard(activity)
                    MitraAnalytics.logNewGaEvent(
                        "Mitra",
                        "Mitra_LoginPageLoad",
                        "Submit_Click"
                    )
                    if (isRegisteredUser(autoCompleteTextView!!.text.toString()) || cbAgent!!.isChecked) {
                        submitPasswordLogin()
                    } else {
                        viewModel.sendLoginOtp(
                            autoCompleteTextView!!.text.toString(),
                            cbAgent?.isChecked ?: false
                        )
                            .observe(this) { data -> handleOtpResult(data) }
                    }
                }
            }
        }
    }

    /**
     * Passes the number, the agent flag and isFromMitra2 to RetailerCaptcha, which replaces this
     * screen without a back-stack entry and not as root.
     */
    private fun openForgotPassword() {
        val retailerCaptcha: Fragment = RetailerCaptcha()
        val bundle = Bundle()
        bundle.putString(
            "lapuNumber",
            autoCompleteTextView?.text.toString()
        )
        bundle.putBoolean("isUserAgent", cbAgent?.isChecked ?: false)
        bundle.putBoolean("isFromMitra2", true)
        retailerCaptcha.arguments = bundle
        openFragment(retailerCaptcha, "forgotpassword", false, false)
    }

    /**
     * An empty password stops here with a toast. Otherwise, when remote config enables Play
     * Integrity, a token for the action "Login" and this number is fetched and passed on with its
     * hash. If that fails, login goes on without them only when remote config allows the
     * exception; otherwise the error text is shown.
     */
    private fun submitPasswordLogin() {
        if (edtPassword!!.text.toString().isEmpty()) {
            Toast.makeText(
                BaseApp.getInstance(),
                resources.getString(R.string.password_length_valid_message),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The stored token id comes from the saved record for this number. getRetailerVo never
            // returns null: a number without a saved record gets an empty one, whose token id is
            // null.
            val playIntegrityToken = BaseApp
                .getInstance()
                .getRetailerVo(autoCompleteTextView!!.text.toString()).tokenId
            // Falls back to "" when no customer type is stored.
            val customerType = SharedPreferenceHelper.getStringValue(
                SharedPefConstant.customerType, ""
            )
            
            if (RemoteConfigManager.getInstance().isLoginPlayIntegrityEnabled()) {
                // The progress dialog is dismissed in both result branches below, before login or
                // the error toast.
                RetailerDialogUtils.showProgress(activity)
                
                val tokenResponse = PlayIntegrityManagerWrapper.getToken(
                    "Login",
                    autoCompleteTextView!!.text.toString()
                )

                // Tied to the view's lifecycle, so results stop arriving once the view is
                // destroyed.
                tokenResponse.observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.Success -> {
                            RetailerDialogUtils.dismissProgress()
                            hitLoginApi(
                                playIntegrityToken,
                                customerType,
                                result.token,
                                result.hash
                            )
                        }

                        is Result.Failure -> {
                            RetailerDialogUtils.dismissProgress()
                            if (RemoteConfigManager.getInstance().isLoginPlayIntegrityExceptionAllowed()) {
                                hitLoginApi(
                                    playIntegrityToken,
                                    customerType
                                )
                            } else {
                                val message = result.exception?.message
                                    ?: getString(R.string.play_integrity_generic_fail_message)
                                showToast(message)
                            }
                        }
                    }
                }
            } else {
                hitLoginApi(
                    playIntegrityToken,
                    customerType
                )
            }
        }
    }

    /**
     * token and hash default to null for the paths without Play Integrity. The observer follows
     * the fragment's lifecycle, and a null result does nothing here.
     */
    private fun hitLoginApi(
        playIntegrityToken: String?,
        customerType: String?,
        token: String? = null,
        hash: String? = null
    ) {
        viewModel.login(
            autoCompleteTextView!!.text.toString(),
            edtPassword!!.text.toString(),
            cbAgent?.isChecked ?: false,
            playIntegrityToken,
            customerType,
            token,
            hash
        )
            .observe(this) { data ->
                if (data != null) {
                    // The session is saved before handleLoginBody, which may finish the activity.
                    saveLoginSession(data, cbAgent?.isChecked ?: false, autoCompleteTextView!!.text.toString(), customerType)
                    handleLoginBody(data)
                }
            }
    }

    /**
     * Shared by password login and SSO: a body that needs form verification goes to the
     * retailer-info form, and any other body goes home.
     */
    private fun handleLoginBody(data: Body) {
        if (data.isFormVerificationRequired) {
            openUdaiRetailerInfo(data.homeScreenInfo, data.isFromSSO)
        } else {
            navigateToHome(data.homeScreenInfo, data.isFromSSO)
        }
    }

    /**
     * Marks the form as type "new" and passes on the landing screen from the login body.
     */
    private fun openUdaiRetailerInfo(homeScreenInfo: HomeScreenInfo, fromSSO: Boolean) {
        val bundle = Bundle()
        bundle.putString("type", "new")
        bundle.putString("landing_screen", homeScreenInfo.homeScreenIntent)
        val fragment: Fragment = UdaiRetailerInfoFragment()
        fragment.arguments = bundle
        // in the splash's holder of the login steps (no "container" there), as the OTP step opens
        openFragment(fragment, "udaiRetailerInfo", false, true)
    }

    /**
     * Guarded against a detached fragment, since the login result is delivered asynchronously.
     * requireArguments is satisfied for instances built by newInstance, which always sets
     * arguments.
     */
    private fun navigateToHome(homeScreenInfo: HomeScreenInfo, fromSSO: Boolean) {
        if (activity != null) {
            val landingScreenIntent = Intent(
                activity,
                RetailerLandingActivityV2::class.java
            )
            landingScreenIntent.putExtra(
                "landing_screen",
                homeScreenInfo.homeScreenIntent
            )
            landingScreenIntent.putExtra(
                "OtherAppRequestBean",
                requireArguments().getParcelable<OtherAppRequestBean>(
                    "OtherAppRequestBean"
                )
            )
            // FLAG_ACTIVITY_FORWARD_RESULT passes the landing activity's result back to whoever
            // started this activity, which then finishes.
            landingScreenIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            activity?.startActivity(landingScreenIntent)
            activity?.finish()
        }
    }

    /**
     * Result types other than RetailerSendOTPVo.Result are ignored. isRetailerExists selects
     * "newCustomer" or "oldCustomer", and the response's otpToken and agentType travel with the
     * number to CreatePasswordFragmentV2.
     */
    private fun handleOtpResult(data: Any?) {
        if (data is RetailerSendOTPVo.Result) {
            val fragment: Fragment = CreatePasswordFragmentV2.create2()
            val bundle = Bundle()
            if (!data.isRetailerExists) {
                bundle.putString("type", "newCustomer")
            } else {
                bundle.putString("type", "oldCustomer")
            }
            bundle.putString("lapuNumber", autoCompleteTextView!!.text.toString())
            bundle.putString("otpToken", data.otpToken)
            bundle.putString("agentType", data.agentType)
            bundle.putBoolean("isUserAgent", cbAgent?.isChecked ?: false)
            fragment.arguments = bundle
            openFragment(fragment, "createPassword", false, false)
        }
    }

    /**
     * Every screen change goes through the host. If it does not implement
     * LoginFragmentCommandListener, the call is skipped with no error.
     */
    private fun openFragment(fragment: Fragment, tag: String, isAddToBackStack: Boolean, isRoot: Boolean) {
        (activity as? LoginFragmentCommandListener)?.replaceFragment(fragment, tag, isAddToBackStack, isRoot)
    }

    /**
     * Stores the number in BaseApp and in SharedPref and stores the customer type, then hands the
     * body to LoginUtils. SSO passes "", which replaces the stored customer type. data and its
     * circleId must be non-null, and the activity must be an AppCompatActivity, or this throws.
     */
    private fun saveLoginSession(data: Body?, isAgent: Boolean, lapuNumber: String, customerType: String?) {
        BaseApp.getInstance().saveLapuNumber(lapuNumber)
        SharedPreferenceHelper.saveString(SharedPefConstant.customerType, customerType)
        SharedPref.getInstance().saveLoginNumber(lapuNumber)
        LoginUtils.handleLogin(data, isAgent, lapuNumber)
        LoginUtils.downloadCaricature(
            activity as AppCompatActivity,
            data?.circleId!!
        )
    }

    /**
     * Both toggles put the cursor back at the end after swapping the transformation, so typing
     * continues after the existing text.
     */
    private fun maskPassword() {
        imgVisibilityOn?.visibility = View.VISIBLE
        imgVisibilityOff?.visibility = View.GONE
        edtPassword?.transformationMethod = HiddenPassTransformationMethod()
        edtPassword?.let { it.setSelection(it.text.toString().length) }
    }

    private fun revealPassword() {
        imgVisibilityOff?.visibility = View.VISIBLE
        imgVisibilityOn?.visibility = View.GONE
        edtPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        edtPassword?.let { it.setSelection(it.text.toString().length) }
    }

    /**
     * Set only once an SSO request has been sent, so a later initView on this instance does not
     * send another.
     */
    private var ssoInProgress = false

    /**
     * Lead data in BaseApp starts an automatic login with the options and password hidden. Every
     * path clears the lead data except a successful result with a body, which saves the session
     * and routes on. Without lead data, or while a request is already running, the normal form is
     * restored.
     */
    private fun handleSsoFromExternalApp() {
        if (BaseApp.getInstance() != null && BaseApp.getInstance().leadData != null && !ssoInProgress) {
            hideSsoViews()
            RetailerDialogUtils.showProgress(activity)

            val userIdentifier = BaseApp.getInstance().leadData.userIdentifier
            val tokenId = BaseApp.getInstance().leadData.tokenId
            // Both the identifier and the token must be present; otherwise the form comes back as
            // if there were no lead.
            if (userIdentifier != null && tokenId != null) {
                ssoInProgress = true
                viewModel.ssoLogin(BaseApp.getInstance().leadData)
                    .observe(this) { listResource ->
                        RetailerDialogUtils.dismissProgress()
                        responseHandler = BaseResponseHandler()
                        when (responseHandler?.handleStatus(
                            activity, listResource.status,
                            listResource.message
                        )) {
                            BaseFragment.HTTP_STATUS.SUCCESS -> {
                                // The body is unwrapped from the BaseResponse, and a success
                                // without a body is treated as a failure.
                                val body = (listResource.data as BaseResponse<*>?)?.body as Body?
                                if (body == null) {
                                    showSsoError(listResource.message)
                                    BaseApp.getInstance().clearLeadData()
                                } else {
                                    saveLoginSession(
                                        body,
                                        body.isAgent,
                                        body.userIdentifier,
                                        ""
                                    )
                                    handleLoginBody(body)
                                }
                            }

                            BaseFragment.HTTP_STATUS.ERROR -> {
                                showSsoError(listResource.message)
                                BaseApp.getInstance().clearLeadData()
                            }

                            // Special errors show the generic login-failed text rather than the
                            // server message.
                            BaseFragment.HTTP_STATUS.SPECIAL_ERROR,
                            BaseFragment.HTTP_STATUS.SPECIAL_HTTP_CODES -> {
                                showSsoError(null)
                                BaseApp.getInstance().clearLeadData()
                            }
                            else -> {
                                BaseApp.getInstance().clearLeadData()
                            }
                        }
                    }
            } else {
                RetailerDialogUtils.dismissProgress()
                updateRegistrationViews()
                BaseApp.getInstance().clearLeadData()
            }
        } else {
            updateRegistrationViews()
            BaseApp.getInstance().clearLeadData()
        }
    }

    private fun hideSsoViews() {
        grpOptions?.visibility = View.GONE
        passwordView?.visibility = View.GONE
    }

    /**
     * Because the view model is shared through the activity, its latest value is delivered again
     * whenever a new view starts observing, so a stored true also clears the password at setup.
     */
    private fun observePasswordReset() {
        viewModel.loginLiveData.observe(viewLifecycleOwner) { reset ->
            if (reset) edtPassword?.setText("")
        }
    }

    private fun showSsoError(message: String?) {
        Toast.makeText(requireActivity(), message ?: getString(R.string.login_failed_message), Toast.LENGTH_SHORT).show()
        updateRegistrationViews()
    }

    /**
     * Brings the options back and shows the password only when the current number has a registered
     * record; the agent checkbox is not consulted.
     */
    private fun updateRegistrationViews() {
        grpOptions?.visibility = View.VISIBLE
        if (!isRegisteredUser(autoCompleteTextView!!.text.toString())) passwordView?.visibility =
            View.GONE
        else passwordView?.visibility = View.VISIBLE
    }

    // Stores, per package of the remote config list, whether it is installed
    private fun cachePackageAccess(context: Context) {
        // The raw comma-separated list is stored under package_list, and each trimmed, non-empty
        // name gets package_<name>. For example, "a.b, c.d," stores package_a.b and package_c.d
        // and skips the empty last piece. An exception inside the block skips apply, so the whole
        // edit is dropped.
        val packageList = RemoteConfigManager.getInstance().getPackageList()
        try {
            packageList.let { list ->
                if (list.isNotEmpty()) {
                    val sharedPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
                    sharedPreferences.edit {
                        putString("package_list", list)
                        val packages = list.split(",")
                        packages.forEach { pkg ->
                            val trimmed = pkg.trim()
                            if (trimmed.isNotEmpty()) {
                                val isInstalled = RetailerUtils.getInstance().isPackageInstalled(context, trimmed)
                                putBoolean("package_$trimmed", isInstalled)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Not cancelable, so OK, which opens the forgot-password flow, is the only way to close it.
     */
    private fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Error")
        builder.setMessage(message)
        builder.setPositiveButton("Ok") { dialog: DialogInterface, _: Int ->
            openForgotPassword()
            dialog.dismiss()
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }
}
