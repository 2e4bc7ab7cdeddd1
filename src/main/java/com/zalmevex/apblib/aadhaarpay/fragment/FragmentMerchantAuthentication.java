/*
 * Authenticates a merchant or retailer in three server steps: an OTP is sent for the entered
 * Aadhaar number, the OTP is verified, and then a fingerprint capture is sent to the merchant
 * authentication call. A single button drives the first two steps, and mBtnMode decides which step
 * a tap runs. The verification token from the send-OTP response is kept and passed to the verify
 * call. Each view model result arrives through an observer registered in onCreate, and each step's
 * success starts the next one. After authentication succeeds, the "optionSelected" argument picks
 * the destination: the Aadhaar Pay menu for 1, or the AEPS web view for any other value.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.APGenerateOTPViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.APVerifyOTPViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.MerchantAuthViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fragment for AadhaarPay Merchant/Retailer Authentication
 * This screen comes when user is required to authenticate himself as Merchant/Retailer
 * either to proceed to Aadhaar Pay or to use AEPS Service
 */
public class FragmentMerchantAuthentication extends BackHandeledFragment
        implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, View.OnClickListener {

    /**
     * Button modes. init sets BTN_OTP_MODE, and the send-OTP success observer switches to
     * BTN_PROCEED_MODE, so the same button first sends an OTP and then verifies it.
     */
    private static final int BTN_OTP_MODE = 1;
    private static final int BTN_PROCEED_MODE = 2;
    private MerchantAuthViewModel mMerchantAuthViewModel;
    private APGenerateOTPViewModel mApGenerateOTPViewModel;
    private APVerifyOTPViewModel mApVerifyOTPViewModel;
    private View mView;
    private Button mBtnOtpProceed;
    private TextInputLayout mOtpView;
    private TextView mTvResendOtp;
    private TextInputLayout mAadharView;
    /**
     * Read only in onClick for the btn_otp button, where it chooses between sending and verifying
     * the OTP.
     */
    private int mBtnMode;

    private EditText mAadhaarNumber;
    private ImageButton viewAadhaar;
    /**
     * Stays null until the first send-OTP response arrives; each resend overwrites it, so
     * verification always uses the token from the latest response.
     */
    private String mVerificationToken;
    private TextView tvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        // Each view model is fetched before its observe method is called, because those methods
        // use the field directly; the observers use the fragment as lifecycle owner, so they stay
        // registered until the fragment is destroyed.
        mMerchantAuthViewModel = new ViewModelProvider(this).get(MerchantAuthViewModel.class);
        observeMerchantAuthData();
        mApGenerateOTPViewModel = new ViewModelProvider(this).get(APGenerateOTPViewModel.class);
        observeSendOTPData();
        mApVerifyOTPViewModel = new ViewModelProvider(this).get(APVerifyOTPViewModel.class);
        observeVerifyOTPData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must run after inflation because it looks up every view inside mView.
        mView = inflater.inflate(R.layout.frag_retailer_auth, null);
        init();
        return mView;
    }

    /**
     * Method to initialise the view
     */
    private void init() {
        // Resets the mode whenever the view is recreated, so the button text from the layout and
        // the click behaviour stay in step.
        mBtnMode = BTN_OTP_MODE;
        mBtnOtpProceed = mView.findViewById(R.id.btn_otp);
        mAadharView = mView.findViewById(R.id.text_input_layout_aadhaar_no);
        mAadhaarNumber = mView.findViewById(R.id.et_merchant_aadhaar_no);
        viewAadhaar = mView.findViewById(R.id.viewAadhaar);
        mOtpView = mView.findViewById(R.id.text_input_layout_otp);
        mTvResendOtp = mView.findViewById(R.id.tv_resend_otp);
        tvTitle = mView.findViewById(R.id.tv_title);
        EditText etMobileNo = mView.findViewById(R.id.et_mobile_no);
        mAadharView.getEditText().requestFocus();
        mTvResendOtp.setOnClickListener(this);
        mBtnOtpProceed.setOnClickListener(this);
        // Pre-fills the mobile field from shared preferences under the key "mobileNo", or an empty
        // string if nothing is stored.
        etMobileNo.setText(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        // An optionSelected value of 1 shows the merchant hint and keeps the layout title; any
        // other value shows the retailer hint and the AEPS title. The same value picks the
        // destination after authentication succeeds.
        if (getArguments().getInt("optionSelected") == 1) {
            mAadharView.setHint(getString(R.string.enter_merchant_aadhaar));
        } else {
            mAadharView.setHint(getString(R.string.enter_retailer_aadhaar));
            tvTitle.setText(getString(R.string.aeps_top_title));

        }

        // show the Aadhaar number only while the button is held down
        viewAadhaar.setOnTouchListener((v, event) -> {
            // Pressing removes the password masking and releasing restores it, and the cursor is
            // then moved to the end of the text. Any other action, such as ACTION_CANCEL, leaves
            // the current state as it is. Returning true consumes every touch event on the button.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mAadhaarNumber.setTransformationMethod(null);
                    viewAadhaar.setImageResource(R.drawable.ic_visibility);
                    break;
                case MotionEvent.ACTION_UP:
                    viewAadhaar.setImageResource(R.drawable.ic_visibility_off);
                    mAadhaarNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mAadhaarNumber.setSelection(mAadhaarNumber.length());
                    break;
            }
            return true;
        });
    }

    /**
     * observe the data from Merchant Authentication API Call
     */
    private void observeMerchantAuthData() {
        // On success, the loading dialog is dismissed and DeviceUtil.deleteBMDData is called. The
        // top back-stack entry is popped, and then the frag_container content is replaced.
        mMerchantAuthViewModel.getMerchantAuthLiveData().observe(this, new Observer<MerchantAuthResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable MerchantAuthResponseDTO.DataDTO response) {
                DialogUtil.dismissLoadingDialog();
                DeviceUtil.deleteBMDData();
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                if (getArguments() != null && getArguments().getInt("optionSelected") == 1) {
                    openFragment(new FragmentAadhaarPayMenu(), "BHIM Aadhaar Pay");
                } else {
                    Fragment fragAccHistoryWebView = new FragmentTransactionWebView();
                    Bundle bundle = new Bundle();
                    // The web view gets the URL that Util returns for "AEPS", and "selectedOption"
                    // is saved as "AEPS" in shared preferences.
                    bundle.putString("url", Util.getAadhaarSelectedOptionUrl("AEPS"));
                    fragAccHistoryWebView.setArguments(bundle);
                    APBSharedPrefrenceUtil.putString("selectedOption", "AEPS");
                    openFragment(fragAccHistoryWebView, "transaction_web_view");
                }
            }
        });

        // On failure the user stays on this screen with the entered values, so the fingerprint
        // step can be retried only by verifying an OTP again.
        mMerchantAuthViewModel.getMerchantAuthErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
                DialogUtil.dismissLoadingDialog();
                DeviceUtil.deleteBMDData();
                Util.showToastS(errorMsg);
            }
        });
    }

    /**
     * observe data from send OTP API call
     */
    private void observeSendOTPData() {
        mApGenerateOTPViewModel.getGenerateOTPLiveData().observe(this, new Observer<AadhaarPayGenerateOTPResponseDTO>() {
            @Override
            public void onChanged(@Nullable AadhaarPayGenerateOTPResponseDTO registerMobileResponseModel) {

                DialogUtil.dismissLoadingDialog();
                // Stores the token for verifyOtp, shows the OTP field and the resend link, and
                // flips the button so the next tap verifies instead of resending.
                mVerificationToken = registerMobileResponseModel.getVerificationToken();
                mOtpView.setVisibility(View.VISIBLE);
                mTvResendOtp.setVisibility(View.VISIBLE);
                mBtnOtpProceed.setText(getString(R.string.ap_proceed_btn));
                mBtnMode = BTN_PROCEED_MODE;
            }
        });

        // On error mBtnMode is left unchanged, so the next button tap tries to send the OTP again.
        mApGenerateOTPViewModel.getGenerateOTPErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * observe data from verify OTP API call
     */
    private void observeVerifyOTPData() {
        mApVerifyOTPViewModel.getVerifyOTPLiveData().observe(this, new Observer<AadhaarPayVerifyOTPResponseDTO>() {
            @Override
            public void onChanged(@Nullable AadhaarPayVerifyOTPResponseDTO response) {

                DialogUtil.dismissLoadingDialog();
                // A successful verification goes straight to fingerprint capture; the response
                // body is not read.
                openFingerPrintScreen();
            }
        });

        mApVerifyOTPViewModel.getVerifyOTPErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * opens the FingerPrint Capture screen
     */
    private void openFingerPrintScreen() {
        // Pops the back stack, then lets FingerprintHandler open capture in frag_container with
        // the consent text, passing true and this fragment as the listener, so onFingerprintResult
        // or onFingerprintError are called here.
        getActivity().getSupportFragmentManager().popBackStack();
        FingerprintHandler fingerprintHandler = new FingerprintHandler(R.id.frag_container, getFragmentManager());
        fingerprintHandler.openFingerprintScreen("I agree to use my own Aadhaar number as a Retailer/Merchant to avail AEPS services. Contoso Finance has informed me that my Aadhaar number will be stored with Contoso Finance used for login in future only",
                true, FragmentMerchantAuthentication.this);
    }

    /**
     * shows the given fragment in the fragment container
     */
    private void openFragment(Fragment fragment, String tag) {
        if (getActivity() != null) {
            // commitAllowingStateLoss does not throw if the activity state is already saved, which
            // matters because LiveData callbacks call this; the transaction can then be lost if
            // the state is restored. With no activity attached, nothing happens.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * send OTP to the user
     */
    private void sendOTP() {
        // The loading dialog opened here is dismissed by whichever send-OTP observer fires,
        // success or error.
        DialogUtil.showLoadingDialog(getActivity());
        mApGenerateOTPViewModel.generateAadhaarPayOTP();
    }

    /**
     * verify OTP received from user/Aadhaar
     */
    private void verifyOtp(final String otp) {
        DialogUtil.showLoadingDialog(getActivity());
        // Sends the OTP together with the token from the most recent send-OTP response.
        mApVerifyOTPViewModel.verifyAadharPayOTP(otp, mVerificationToken);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the whole activity instead of stepping back, and returning true marks the
        // press as handled.
        if (getActivity() != null) getActivity().finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_otp) {
            switch (mBtnMode) {
                case BTN_OTP_MODE:
                    // Each action first needs fine location permission and location turned on;
                    // otherwise initiateLocation(true) is called. Then both LocationUtil checks
                    // must return true, or an alert is shown.
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            // After Util's field check, a 12-character value must also pass the
                            // Verhoeff checksum. For example, 12 digits whose check digit does not
                            // match are rejected with an error, while a 16-character value skips
                            // the checksum.
                            if (!Util.isValidAadhaarInputTextFieldValue(mAadharView, "Enter Aadhar number",
                                    getString(R.string.enter_valid_aadhaar))) {
                                return;
                            } else if ((mAadharView.getEditText().getText().toString().length() == 12 && !VerhoeffAlgorithm.validateVerhoeff(mAadharView.getEditText().getText().toString())) && mAadharView.getEditText().getText().toString().length() != 16) {
                                mAadharView.setErrorEnabled(true);
                                mAadharView.setError(getString(R.string.enter_valid_aadhaar));
                                return;
                            }
                            // Locks the field, because onFingerprintResult later reads this same
                            // text as the Aadhaar number to authenticate.
                            mAadharView.getEditText().setEnabled(false);
                            mAadharView.setError("");
                            sendOTP();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        initiateLocation(true);
                    }
                    break;
                case BTN_PROCEED_MODE:
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            // The OTP must pass Util's check with a length of 6; the two strings
                            // are the messages for an empty value and an invalid value.
                            if (!Util.isValidInputTextFieldValue(mOtpView, "Enter OTP",
                                    "Enter 6 digits OTP", 6)) {
                                return;
                            }
                            verifyOtp(mOtpView.getEditText().getText().toString().trim());
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        initiateLocation(true);
                    }
                    break;
            }
        } else if (id == R.id.tv_resend_otp) {
            // Resending uses the same location gate but leaves mBtnMode and the OTP field
            // unchanged.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    sendOTP();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    @Override
    public void onFingerprintResult(PIDDataClass piddc) {
        // With a null capture result no authentication request is made, so no loading dialog is shown.
        if (piddc != null) {
            DialogUtil.showLoadingDialog(getActivity());
            // Sends the Aadhaar text, which has been disabled since the OTP was sent, together
            // with the captured PID data and the fixed string "FMR,FIR".
            mMerchantAuthViewModel.authenticateMerchant(mAadharView.getEditText().getText().toString(), piddc, "FMR,FIR");
        }
    }

    @Override
    public void onFingerprintError(String errorMsg) {
        // No loading dialog is open at this point, so only the data is deleted and the message is
        // shown.
        DeviceUtil.deleteBMDData();
        Util.showToastS(errorMsg);
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Both Firebase name getters return null for this screen.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
