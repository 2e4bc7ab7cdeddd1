/*
 * Runs a login screen with a number field that autocompletes previously used numbers, a PIN or
 * password field and an agent checkbox. Submitting checks network, phone-state permission and a
 * 10-digit number. It then either sends a PIN login, for registered numbers or agents, or requests
 * an OTP through OTPTaskHandler. That handler reports back through onSuccess and onFailure with a
 * request-type code. OTP responses open a create-password screen, and PIN-login responses pass
 * through update checks into processLoginResult, which saves the session and navigates. showDialog
 * disables the form before each request and resetLoginForm restores it on errors.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.interfaces.LoginFragmentCommandListener;
import com.zalmevex.agilelabs.obtevio.login.OTPTaskHandler;
import com.zalmevex.agilelabs.obtevio.login.RetailerCaptcha;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerLoginPinVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.UdaiRetailerInfoFragment;
import com.zalmevex.agilelabs.obtevio.service.DownloadCariactureService;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.apblib.formbuilder.view.InstantAutoComplete;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.obtevio.utils.customview.HiddenPassTransformationMethod;
import com.zalmevex.apblib.constants.APBInitials;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.razorpay.Checkout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One instance is its own listener for clicks, number-field text, the checkbox, web-service
 * results and permission results, so every callback lands in the methods below.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, TextWatcher,
		CompoundButton.OnCheckedChangeListener, OTPTaskHandler.onWebserviceResponseListner, PermissionCallBack {

	private AppCompatImageView showPasswordIcon;
	private RelativeLayout passwordHintLayout;
	private RelativeLayout formContainer;
	private Button submitButton;
	private CheckBox agentCheckBox;
	private TextInputEditText passwordInput;
	private AppCompatImageView hidePasswordIcon;
	private TextInputLayout lapuInputLayout;
	private TextInputLayout passwordInputLayout;
	private InstantAutoComplete lapuNumberInput;
	ProgressBar progressBar;
	/**
	 * Created in initViews with this fragment as the response listener; every request in this
	 * class goes through it and comes back to onSuccess or onFailure.
	 */
	private OTPTaskHandler otpTaskHandler;
	private TextView registerTextView;
	private CardView infoCard;
	/**
	 * True only while the lead-token verification started by refreshLoginState is pending;
	 * onFailure checks it first so that failure restores the info card instead of taking the
	 * normal error path.
	 */
	private boolean retryMode = false;
	/**
	 * Set once and never cleared in this class, so the lead verification runs at most once per
	 * fragment instance.
	 */
	private boolean fetchStarted = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		view.findViewById(R.id.transparent_parent_view).setVisibility(View.VISIBLE);
        MitraAnalytics.INSTANCE.setCurrentPage("Mitra_LoginPage");
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs on every view creation, including when the fragment's view is rebuilt, before any
		// field is filled.
		SharedPref.getInstance().clearData();   // CLEARING THE CACHE DATA
		// Razorpay's stored checkout user data is wiped too; any exception is swallowed so it
		// never blocks building the form.
		try{
			Checkout.clearUserData(getActivity());
		}catch (Exception e) {
		}
		// initViews uses getView(), which is only non-null from onViewCreated onward, so setup
		// cannot move into onCreateView.
		initViews();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Analytics params are cleared only when the fragment itself is destroyed, not when its
		// view is.
		MitraAnalytics.INSTANCE.clearParams();
	}

	/**
	 * Binds views, wires listeners and prefills the number field; the number watcher is added
	 * before the prefill so setText already runs onTextChanged.
	 */
	private void initViews() {
		infoCard = getView().findViewById(R.id.info_card);
		progressBar=getView().findViewById(R.id.progressBar);
		lapuInputLayout = getView().findViewById(R.id.input_lapu);
		passwordInputLayout = getView().findViewById(R.id.input_pass);
		submitButton = getView().findViewById(R.id.btn_submit);
		formContainer = getView().findViewById(R.id.account_settings_container);
		lapuNumberInput = getView().findViewById(R.id.edit_lapu_no);
		passwordInput = getView().findViewById(R.id.edit_password);
		passwordHintLayout = getView().findViewById(R.id.password_hint_layout);
		TextView termsOfUseTextview = getView().findViewById(R.id.txt_terms_of_use);
		showPasswordIcon = getView().findViewById(R.id.show_password_icon);
		hidePasswordIcon = getView().findViewById(R.id.hide_password_icon);
		lapuInputLayout.setHint(getActivity().getResources().getString(R.string.enter_your_lapu_number));
		passwordInputLayout.setHint(getActivity().getResources().getString(R.string.enter_your_password));
		registerTextView = getView().findViewById(R.id.reg_now_txt_view);
		registerTextView.setOnClickListener(this);
		hidePasswordIcon.setOnClickListener(this);
		showPasswordIcon.setOnClickListener(this);
		SpannableString content = new SpannableString(getResources().getString(R.string.terms_of_use));
		// The underline span covers the whole string, from index 0 to its length.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		termsOfUseTextview.setText(content);
		termsOfUseTextview.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		agentCheckBox = getView().findViewById(R.id.check_agent);
		agentCheckBox.setOnCheckedChangeListener(this);
		otpTaskHandler = new OTPTaskHandler(getActivity(), this);
		lapuNumberInput.addTextChangedListener(this);
		// The password starts masked; hidePassword later reapplies the same transformation.
		passwordInput.setTransformationMethod(new HiddenPassTransformationMethod());
		passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Fires whenever the length reaches exactly 4, both when typing the fourth
				// character and when deleting back from five.
				if(charSequence.length()==4){


					RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                    MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_LoginPageLoad", "LAPUPassword_Success");
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// The stored numbers are joined with '#', so "111#222" gives ["111","222"] and the first
		// is prefilled. Java's split of an empty string returns one empty element, so the length
		// check passes and the field is set empty.
		String[] phoneNumbers = ((BaseApp)getActivity().getApplication()).getLastLoggedInNumbers().split("#");
		if (phoneNumbers.length > 0) {
			lapuNumberInput.setText(phoneNumbers[0]);
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, phoneNumbers);
			// The dropdown is attached only when the first stored number is non-empty.
			if (!"".equalsIgnoreCase(phoneNumbers[0])) {
				lapuNumberInput.setAdapter(adapter);
			}
		}


		// When another app started this login, the terms link is hidden and that request's login
		// number replaces the prefilled one; any exception, such as missing meta info, is ignored.
		try {
			OtherAppRequestBean otherAppRequestBean = ((BaseApp)getActivity().getApplicationContext()).getOtherAppRequest();
			if (otherAppRequestBean != null) {
				getView().findViewById(R.id.txt_terms_of_use).setVisibility(View.GONE);
				if (CommonUtilities.isValidString(otherAppRequestBean.getMetaInfo().getLoginNumber())) {
					lapuNumberInput.setText(otherAppRequestBean.getMetaInfo().getLoginNumber());
				}
			}
		} catch (Exception e) {
		}
		// Called last because it needs infoCard, registerTextView and otpTaskHandler already set.
		refreshLoginState();
	}
	/**
	 * With a lead token and no earlier fetch, it shows progress, hides the info card and register
	 * link and asks the handler to verify the token. Otherwise it leaves retry mode and shows both
	 * views.
	 */
	private void refreshLoginState() {

		if (BaseApp.getInstance() != null && BaseApp.getInstance().getLeadToken() != null && !fetchStarted) {
			retryMode = true;
			fetchStarted = true;
			RetailerDialogUtils.showProgress(requireActivity());

			infoCard.setVisibility(View.GONE);
			registerTextView.setVisibility(View.GONE);
			otpTaskHandler.requestLeadVerification(BaseApp.getInstance().getLeadToken());
		} else {

			retryMode = false;

			infoCard.setVisibility(View.VISIBLE);
			registerTextView.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Swaps the icons and masks the text, then puts the cursor after the last character, since
	 * changing the transformation can move it.
	 */
	private void hidePassword(){
		hidePasswordIcon.setVisibility(View.VISIBLE);
		showPasswordIcon.setVisibility(View.GONE);
		passwordInput.setTransformationMethod(new HiddenPassTransformationMethod());
		passwordInput.setSelection(String.valueOf(passwordInput.getText()).length());
	}

	private void showPassword(){
		showPasswordIcon.setVisibility(View.VISIBLE);
		hidePasswordIcon.setVisibility(View.GONE);
		passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		passwordInput.setSelection(String.valueOf(passwordInput.getText()).length());
	}

	/**
	 * Only the DONE action submits; onTextChanged attaches this to the password field for
	 * registered numbers.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			submitLapuNumber();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.btn_submit:
				submitLapuNumber();
				break;
			case R.id.reg_now_txt_view:
				// Screen 1 is opened only when the host implements LoginFragmentCommandListener;
				// otherwise the click does nothing.
				if (getActivity() instanceof LoginFragmentCommandListener) {
					((LoginFragmentCommandListener) getActivity()).openScreen(1);
				}
				break;
			// The show icon is visible while the text is shown, so clicking it masks the text
			// again; the hide icon does the reverse.
			case R.id.show_password_icon:
				hidePassword();
				break;
			case R.id.hide_password_icon:
				showPassword();
				break;
			case R.id.txt_terms_of_use:
				// The terms link needs at least 10 characters, whereas submit needs exactly 10. It
				// then opens RetailerCaptcha with the number and agent flag, without adding it to
				// the back stack.
				if (lapuNumberInput.getText().length()<10){
					if(agentCheckBox.isChecked()){
						CommonUtilities.showAlertDialog(getActivity(),getResources().getString(R.string.please_enter_valid_mobile_number),false);
					}else{
						CommonUtilities.showAlertDialog(getActivity(),getResources().getString(R.string.plese_enter_valid_lapu),false);
					}
				}else{
					Fragment fragment = new RetailerCaptcha();
					Bundle bundle = new Bundle();
					bundle.putString("lapuNumber", lapuNumberInput.getText().toString());
					bundle.putBoolean("isUserAgent",agentCheckBox.isChecked());
					fragment.setArguments(bundle);
					openFragment(fragment, "forgotpassword", false, false);
				}

				break;
		}
	}

	/**
	 * The checks run in order: network, permission, length, then keyboard and analytics, and only
	 * then the branch that sends a request.
	 */
	private void submitLapuNumber() {
		if (!NetworkReceiver.isNetworkAvailable()) {
			CommonUtilities.showNoInternetDialog(getActivity());
			return;
		}
		// The host must be SplashActivity for this cast. When permission is not yet granted, it
		// returns here, and onPermissionResult clicks submit again so the whole method reruns.
		if (!((SplashActivity)getActivity()).requestPermission("android.permission.READ_PHONE_STATE",
				1002, this)) {
			return;
		}
		// Exactly 10 characters are required, so 9 or 11 are both rejected; the message depends on
		// the agent checkbox.
		if (lapuNumberInput.getText().toString().length()!=10) {
			if(agentCheckBox.isChecked()){
				CommonUtilities.showAlertDialog(getActivity(),getResources().getString(R.string.please_enter_valid_mobile_number),false);
			}else{
				CommonUtilities.showAlertDialog(getActivity(),getResources().getString(R.string.plese_enter_valid_lapu),false);
			}

			return;
		}
		if (getActivity().getCurrentFocus() != null) {
			CommonUtilities.hideKeyboard(getActivity());
		}

       	MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_LoginPageLoad", "Submit_Click");

		// Registered numbers and agents go straight to PIN login; any other number hides the form
		// and requests an OTP with action LOGIN, answered through handleOtpResponse.
		if (otpTaskHandler.isRetailerRegistered(lapuNumberInput.getText().toString()) ||  agentCheckBox.isChecked()) {
			submitPassword();
		}else {
				showDialog();
			Map<String, Object> map = new HashMap<>();
			map.put("retailerNumber", lapuNumberInput.getText().toString());
			map.put("action", "LOGIN");
			otpTaskHandler.requestWithParams(lapuNumberInput.getText().toString(), map);
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			passwordInput.setText("");
			lapuInputLayout.setHint(getActivity().getResources().getString(R.string.enter_your_mobile_number));
			passwordInputLayout.setHint(getActivity().getResources().getString(R.string.enter_your_mobile_pin));
			passwordHintLayout.setVisibility(View.VISIBLE);
		}else {
			lapuInputLayout.setHint(getActivity().getResources().getString(R.string.enter_your_lapu_number));
			passwordInputLayout.setHint(getActivity().getResources().getString(R.string.enter_your_password));
			if (!otpTaskHandler.isRetailerRegistered(lapuNumberInput.getText().toString())) {
				passwordHintLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Disables the fields and swaps the form for the spinner before a request. resetLoginForm
	 * undoes this on errors; successful logins navigate away instead.
	 */
	public void showDialog(){
		lapuNumberInput.setEnabled(false);
		passwordInput.setEnabled(false);
		agentCheckBox.setEnabled(false);
		formContainer.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(Object response, int reqType) {
		// A null view means the view was destroyed before the response arrived, so no view is
		// touched.
		if (getView() == null) {
			return;
		}
		// Any exception while handling a response, such as a null nested field, dismisses
		// progress, re-enables the form and shows a generic toast.
		try {
			handleOtpResponse(response, reqType);
		} catch (Exception e) {
			RetailerDialogUtils.dismissProgress();
			resetLoginForm();
			Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
		}
	}

	private void handleOtpResponse(Object response, int reqType) {

		// Only the OTP and LOGINPIN codes from OTPTaskHandler.requestType are handled; other
		// request types are ignored here.
		if(reqType == OTPTaskHandler.requestType.OTP.getCode()) {
			if (response instanceof RetailerSendOTPVo) {
				RetailerSendOTPVo otpVo = (RetailerSendOTPVo) response;
				// Both branches open the same screen with the same keys. "newCustomer" is used
				// only when attributes exist and report no retailer; null attributes give
				// "oldCustomer" with a null agentType.
				Fragment fragment = CreatePasswordFragmentV2.Companion.create2();
				if (otpVo.getAdditionalAttributes() != null && !otpVo.getAdditionalAttributes().isRetailerExists()) {
					Bundle bundle = new Bundle();
					bundle.putString("type", "newCustomer");
					bundle.putString("lapuNumber", lapuNumberInput.getText().toString());
					bundle.putString("otpToken", otpVo.getResult().getOtpToken());
					bundle.putString("agentType", otpVo.getAdditionalAttributes().getAGENT_TYPE());
					fragment.setArguments(bundle);
					openFragment(fragment, "createPassword", false, false);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("type", "oldCustomer");
					bundle.putString("lapuNumber", lapuNumberInput.getText().toString());
					bundle.putString("agentType", otpVo.getAdditionalAttributes() != null ? otpVo.getAdditionalAttributes().getAGENT_TYPE() : null);
					bundle.putString("otpToken", otpVo.getResult().getOtpToken());
					fragment.setArguments(bundle);
					openFragment(fragment, "createPassword", false, false);
				}
			}
		}else if(reqType==OTPTaskHandler.requestType.LOGINPIN.getCode()){
			handleLoginPinResponse(response);
		}
	}

	/**
	 * Static entry used by the optional-update click listener to resume the login for a given
	 * fragment.
	 */
	static void handleLoginPin(LoginFragment fragment, RetailerLoginPinVo response) {
		fragment.processLoginResult(response);
	}

	/**
	 * Runs only for PIN-login results: it validates the response, saves the session, starts the
	 * caricature download and then navigates.
	 */
	private void processLoginResult(RetailerLoginPinVo response) {
		RetailerDialogUtils.dismissProgress();
		BaseApp app = BaseApp.getInstance();
		// Runs before the status check, so it happens even when the login response later turns out
		// to be an error.
		if(response.getResult()!=null &&  response.getResult().getIsAPBRetailer()!=null) {
			APBInitials.init(response.getResult().getUserIdentifier(), response.getResult().getIsAPBRetailer(), "false");
		}
		// A missing retailer response stops the login with a generic toast and a re-enabled form.
		if (response.getAdditionalAttributes() == null || response.getAdditionalAttributes().getRetailerResponse() == null) {
			resetLoginForm();
			Toast.makeText(BaseApp.getInstance(),
					getResources().getString(R.string.something_went_wrong),
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (response.getAdditionalAttributes() != null) {
			// The HTTP status arrives as a string and is compared case-insensitively with "200".
			if (response.getAdditionalAttributes().getRetailerResponse().getHttpStatus()
					.equalsIgnoreCase("200")) {
				// SSO results take the number and agent flag from the response; otherwise the
				// typed number and the checkbox are used.
				if(response.getResult().isFromSSO()){
					app.saveLapuNumber(response.getResult().getUserIdentifier());
					otpTaskHandler.saveLoginSession(response,
							response.getResult().getUserIdentifier(), response.getResult().isAgent());
				}else {
					app.saveLapuNumber(lapuNumberInput.getText().toString());
					otpTaskHandler.saveLoginSession(response,
							lapuNumberInput.getText().toString(), agentCheckBox.isChecked());
				}
				// Looked up by the app's current user identifier after the session is saved; its
				// circle id names the caricature folder.
				RetailerApplicationVo obteVioVo = app.getRetailerVo(app.getUserIdentifier());
                SharedPref.getInstance().saveUserIdentifier(response.getResult().getUserIdentifier());

				downloadCaricatures(obteVioVo.getmCircleId());

                // Each successful login starts a new random analytics session id.
                MitraAnalytics.INSTANCE.setSessionId(UUID.randomUUID().toString());

                // Agents, whether flagged by SSO or by the checkbox, go straight to the landing
                // activity without the responseObject check. The intent carries the arguments'
                // request bean, forwards the result target and finishes this activity.
                if(response.getResult().isFromSSO()){
                	if(response.getResult().isAgent()){

						Intent intent = new Intent(getActivity(), RetailerLandingActivityV2.class);
						intent.putExtra("OtherAppRequestBean", (OtherAppRequestBean) getArguments().getParcelable("OtherAppRequestBean"));
						intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
						getActivity().startActivity(intent);
						getActivity().finish();
						return;
					}
				}else{
					if(agentCheckBox.isChecked()){
						Intent intent = new Intent(getActivity(), RetailerLandingActivityV2.class);
						intent.putExtra("OtherAppRequestBean", (OtherAppRequestBean) getArguments().getParcelable("OtherAppRequestBean"));
						intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
						getActivity().startActivity(intent);
						getActivity().finish();
						return;
					}
				}

				// The retailer response object is read as a Boolean: true opens the landing
				// activity, while false opens UdaiRetailerInfoFragment with type "new".
				if ((Boolean) response.getAdditionalAttributes().getRetailerResponse().getResponseObject()) {
					Intent intent = new Intent(getActivity(), RetailerLandingActivityV2.class);
					intent.putExtra("OtherAppRequestBean", (OtherAppRequestBean) getArguments().getParcelable("OtherAppRequestBean"));
					intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
					getActivity().startActivity(intent);
					getActivity().finish();
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("type", "new");
					Fragment fragment = new UdaiRetailerInfoFragment();
					fragment.setArguments(bundle);
					openFragment(fragment, "Udai", false, false);
				}
			} else {
				// Status "500" shows the server's own message; any other non-200 status shows the
				// generic one, and both re-enable the form.
				if (response.getAdditionalAttributes().getRetailerResponse().getHttpStatus()
						.equalsIgnoreCase("500")) {
					resetLoginForm();
					Toast.makeText(BaseApp.getInstance(), response.getAdditionalAttributes().getRetailerResponse()
							.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					resetLoginForm();
					Toast.makeText(BaseApp.getInstance(),
							getResources().getString(R.string.something_went_wrong),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Reverses showDialog and re-hides the terms link when another app started the login.
	 */
	public void resetLoginForm() {
		progressBar.setVisibility(View.GONE);
		lapuNumberInput.setEnabled(true);
		passwordInput.setEnabled(true);
		agentCheckBox.setEnabled(true);
		if (BaseApp.getInstance().getOtherAppRequest() != null) {
			getView().findViewById(R.id.txt_terms_of_use).setVisibility(View.GONE);
		}
		formContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(String errorCode, String errorMsg, int reqType) {
		if (getView() == null) {
			return;
		}
		RetailerDialogUtils.dismissProgress();

		// A failure during lead verification restores the form, info card and register link,
		// toasts the error or a generic message, and skips all other handling.
		if (retryMode) {

			retryMode = false;
			resetLoginForm();

			infoCard.setVisibility(View.VISIBLE);
			registerTextView.setVisibility(View.VISIBLE);

			String toast = errorMsg != null ? errorMsg : getString(R.string.generic_error_message);
			Toast.makeText(
					requireActivity(),
					toast,
					Toast.LENGTH_SHORT
			).show();

			return;
		}
		// A PIN-login failure with code "960" falls back to the same OTP request that unregistered
		// numbers make in submitLapuNumber.
		if (reqType == OTPTaskHandler.requestType.LOGINPIN.getCode() && CommonUtilities.isValidString(errorCode)) {
			if (errorCode.equalsIgnoreCase("960")) {
				showDialog();
				Map<String, Object> map = new HashMap<>();
				map.put("retailerNumber", lapuNumberInput.getText().toString());
				map.put("action", "LOGIN");
				otpTaskHandler.requestWithParams(lapuNumberInput.getText().toString(), map);
				return;
			}
		}
		// Both update codes show a dialog and return before resetLoginForm.
		if("APP_VERSION_FORCE_UPDATE".equalsIgnoreCase(errorCode)){
			RetailerUtils.showForceUpdateDialog(getActivity(),errorMsg);
			return;
		}
		if("APP_VERSION_OPTIONAL_UPDATE".equalsIgnoreCase(errorCode)){
			RetailerUtils.showOptionalUpdateDialog(getActivity(),errorMsg,null);
			return;
		}
		// The toast is skipped when the message is null or equals "ErrorLogin" in any case; the
		// form is reset either way.
		if(errorMsg!=null && !errorMsg.equalsIgnoreCase("ErrorLogin")) {
			Toast.makeText(BaseApp.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
		}
		resetLoginForm();
	}

	/**
	 * An empty password only shows a toast and sends nothing. Otherwise the token id and agent
	 * type come from BaseApp's record for the typed number, and the result returns with the
	 * LOGINPIN code.
	 */
	private void submitPassword(){
		if (passwordInput.getText().toString().length() == 0) {
			Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.please_enter_your_password), Toast.LENGTH_SHORT).show();
			return;
		}
		showDialog();
		String tokenId = ((BaseApp) getActivity().getApplicationContext())
				.getRetailerVo(lapuNumberInput.getText().toString()).getTokenId();
		String agent_type = ((BaseApp) getActivity().getApplicationContext())
				.getRetailerVo(lapuNumberInput.getText().toString()).getAgentType();
		otpTaskHandler.requestPinLogin(passwordInput.getText().toString(), tokenId,
				agentCheckBox.isChecked(), lapuNumberInput.getText().toString(), agent_type);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		if(agentCheckBox.isChecked()){

		}else {
			if (charSequence.length() == 10) {
                MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_LoginPageLoad", "LAPUNumber_Success");
			}
			if (otpTaskHandler.isRetailerRegistered(charSequence.toString())) {
				passwordHintLayout.setVisibility(View.VISIBLE);
				passwordInput.requestFocus();
				passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

				passwordInput.setOnEditorActionListener(this::onEditorAction);
			} else {
				((BaseApp) getActivity().getApplicationContext()).saveLapuNumber(lapuNumberInput.getText().toString());
				passwordHintLayout.setVisibility(View.GONE);
				agentCheckBox.setOnCheckedChangeListener(this);
			}
		}
		// Every change to the number empties the password, so a typed PIN never stays paired with
		// a different number.
		passwordInput.setText("");
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void onPermissionResult(int requestCode, boolean granted) {
		if (granted) {
			if (1002 == requestCode) {
				if (submitButton != null) {
					submitButton.performClick();
				}
			}
		}
	}

	/**
	 * Makes sure the circle folder exists, then returns early when app flags are null or the
	 * caricature amount is "" or "0". For example, amount "50" with a video URL starts the
	 * download service, while amount "0" starts nothing.
	 */
	private void downloadCaricatures(String circleID){
		RetailerUtils.logDebug("circleID " + circleID);
		if(makeCircleDir(circleID)){
			BaseApp baseApp = (BaseApp)getActivity().getApplicationContext();
			RetailerApplicationVo retailerApplicationVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
			if(retailerApplicationVo.getAppFlags()==null){
				RetailerUtils.logDebug("retailerApplicationVo.getAppFlags() == null ");
				return;
			}
			RetailerUtils.logDebug("getDisplayCount " + retailerApplicationVo.getAppFlags().getDisplayCount());
			RetailerUtils.logDebug("getCaricatureAmount " + retailerApplicationVo.getAppFlags().getCaricatureAmount());

			if(retailerApplicationVo.getAppFlags().getCaricatureAmount()!=null){
				String caricatureAmount = retailerApplicationVo.getAppFlags().getCaricatureAmount();
				if(caricatureAmount==null || "".equalsIgnoreCase(caricatureAmount) || "0".equalsIgnoreCase(caricatureAmount)){
					return;
				}
			}

			RetailerUtils.logDebug("getCaricatureVideo " + retailerApplicationVo.getAppFlags().getCaricatureVideo());
			if(retailerApplicationVo.getAppFlags().getCaricatureVideo()!=null){
				startCaricatureService(circleID, retailerApplicationVo.getAppFlags().getCaricatureVideo());
			}
		}else{
			RetailerUtils.logDebug("makeCircleDir false");
		}
	}

	/**
	 * The service receives the circle id and the video URL, the latter under the "fileName" key.
	 */
	private void startCaricatureService(String circleID, String url){
		Intent intent = new Intent(getActivity(), DownloadCariactureService.class);
		intent.putExtra("circleID",circleID);
		intent.putExtra("fileName", url);
		getActivity().startService(intent);
	}

	/**
	 * The folder is files/<circleID> in app storage; mkdir creates only the last level and returns
	 * false when that fails.
	 */
	private boolean makeCircleDir(String circleID){
		File dir = new File(getContext().getFilesDir().getPath() + "/" + circleID);
		if (dir.exists()){
			return true;
		} else {
			return dir.mkdir();
		}
	}

	/**
	 * Navigation is delegated to the host activity; if it does not implement
	 * LoginFragmentCommandListener, nothing opens. Each call in this class passes false for both
	 * flags.
	 */
	private void openFragment(Fragment fragment, String tag, boolean addToBackStack, boolean clearTop) {
		if (getActivity() instanceof LoginFragmentCommandListener) {
			((LoginFragmentCommandListener) getActivity()).replaceFragment(fragment, tag, addToBackStack, clearTop);
		}
	}

	/**
	 * When both an update key and URL are present, a force update stops the login with a dialog,
	 * and an optional update resumes it only through the dialog's click. Any other key then does
	 * nothing. Without them, the login is processed directly.
	 */
	public void handleLoginPinResponse(Object response){
		if (response instanceof RetailerLoginPinVo) {
			final RetailerLoginPinVo retailerLoginPinVo = (RetailerLoginPinVo) response;
			if(retailerLoginPinVo.getAdditionalAttributes()!=null && retailerLoginPinVo.getAdditionalAttributes().getUpdateKey()!=null && retailerLoginPinVo.getAdditionalAttributes().getUpdateURL()!=null){
				if(retailerLoginPinVo.getAdditionalAttributes().getUpdateKey().equalsIgnoreCase("APP_VERSION_FORCE_UPDATE")){
					RetailerUtils.showForceUpdateDialog(getActivity(),retailerLoginPinVo.getAdditionalAttributes().getUpdateURL());
				}else if(retailerLoginPinVo.getAdditionalAttributes().getUpdateKey().equalsIgnoreCase("APP_VERSION_OPTIONAL_UPDATE")){
					RetailerUtils.showOptionalUpdateDialog(getActivity(), retailerLoginPinVo.getAdditionalAttributes().getUpdateURL(), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							handleLoginPin(LoginFragment.this, retailerLoginPinVo);
						}
					});
				}
			}else{
				processLoginResult(retailerLoginPinVo);
			}
		}
	}

	/**
	 * The bean is stored under the key that processLoginResult reads back when it starts the
	 * landing activity.
	 */
	public static Fragment newInstance(OtherAppRequestBean data) {
		Fragment fragment = new LoginFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("OtherAppRequestBean", data);
		fragment.setArguments(bundle);
		return fragment;
	}

}
