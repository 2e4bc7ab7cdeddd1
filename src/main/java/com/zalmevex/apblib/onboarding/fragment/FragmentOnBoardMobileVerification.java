package com.zalmevex.apblib.onboarding.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragOnboardMobileVerificationBinding;
import com.zalmevex.apblib.dto.GenerateOtpRestRequestDto;
import com.zalmevex.apblib.dto.GenerateOtpRestResponseDto;
import com.zalmevex.apblib.dto.VerifyOtpRestRequestDto;
import com.zalmevex.apblib.dto.VerifyOtpRestResponseDto;
import com.zalmevex.apblib.event.GenerateOtpRestEvent;
import com.zalmevex.apblib.event.VerifyOtpRestEvent;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.task.GenerateOtpRestTask;
import com.zalmevex.apblib.onboarding.task.VerifyOtpRestTask;
import com.zalmevex.apblib.response.GenerateOtpRestResponse;
import com.zalmevex.apblib.response.VerifyOtpRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

/**
 * First onboarding step: the customer's mobile number is verified with an OTP sent to it, the
 * customer is declared an Indian resident, and the verified number goes into the AadhaarBlock as
 * custMsisdn (the id every later request is made under) before the proof-of-identity step opens.
 * Answers arrive on the Otto bus.
 */
public class FragmentOnBoardMobileVerification extends FragmentOnBoardBase implements View.OnClickListener {

    private FragOnboardMobileVerificationBinding binding;
    private AadhaarBlock aadhaarBlock;
    /** From the generation answer: the path of the verify request and the token it sends back. */
    private String txnId;
    private String verificationToken;
    /** The number the OTP went to; the one written into the block once the OTP is verified. */
    private String otpMsisdn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocked before any view exists, as the screen shows the customer's number and OTP.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragOnboardMobileVerificationBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so the answers only reach a live view.
        BusProvider.getInstance().register(this);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        binding = null;
    }

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());

        // The "aadhaarBlock" argument (APBActivity sets it from the tile) carries the journey.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        // A new onboarding is a new session; every later step sends this id as feSessionId.
        CustomerProfile.sessionId = Util.sessionIdSba();

        binding.tvFragMobileOldTitle.setText(AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));
        binding.tvFragMobileOldTitle.setTypeface(tondoBoldTypeFace);
        binding.tvMobileVerificationConsent.setText("I confirm that the customer is a resident of India and has agreed to verify this mobile number with an OTP.");
        binding.tvMobileVerificationConsent.setTypeface(tondoRegularTypeFace);
        binding.radioMobileVerificationYes.setTypeface(tondoBoldTypeFace);
        binding.radioMobileVerificationNo.setTypeface(tondoBoldTypeFace);
        binding.tvOnboardSendOtp.setTypeface(tondoBoldTypeFace);
        binding.tvOnboardResendOtp.setTypeface(tondoBoldTypeFace);
        binding.btnOnboardSubmit.setTypeface(tondoBoldTypeFace);

        // A changed number empties the OTP field, as that OTP was sent to the old number.
        Util.setInputNumberOtpChangeLayout(binding.inputLayoutMobileOldCustomerMobile, tondoRegularTypeFace, binding.inputLayoutOnboardOtp);
        Util.setInputNumberLayout(binding.inputLayoutOnboardOtp, tondoRegularTypeFace);

        binding.tvOnboardSendOtp.setOnClickListener(this);
        binding.tvOnboardResendOtp.setOnClickListener(this);
        binding.btnOnboardSubmit.setOnClickListener(this);
        // The OTP field and its resend show once an OTP has been sent.
        binding.rlOnboardOtp.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_onboard_send_otp || view.getId() == R.id.tv_onboard_resend_otp) {
            doGenerateOtp();
        } else if (view.getId() == R.id.btn_onboard_submit) {
            doVerifyOtp();
        }
    }

    private void doGenerateOtp() {
        if (!Util.isValidInputTextFieldValue(binding.inputLayoutMobileOldCustomerMobile, "Enter customer mobile number", "Enter 10 digit mobile number", 10))
            return;
        String msisdn = Util.getInputLayoutText(binding.inputLayoutMobileOldCustomerMobile);

        GenerateOtpRestRequestDto requestDto = new GenerateOtpRestRequestDto();
        requestDto.setCustomerId(msisdn);
        requestDto.setCustType(aadhaarBlock.custType);
        requestDto.setFeSessionId(CustomerProfile.sessionId);
        requestDto.setLanguageId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        otpMsisdn = msisdn;
        txnId = null;
        verificationToken = null;
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOtpRestTask(requestDto, msisdn));
    }

    @Subscribe
    public void onGenerateOtpResponse(GenerateOtpRestEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOtpRestResponse response = event.getResponse();
        if (response.isSuccessful() && response.getResponseDTO() != null && response.getResponseDTO().getData() != null) {
            GenerateOtpRestResponseDto.Data data = response.getResponseDTO().getData();
            txnId = data.getTxnId();
            verificationToken = data.getVerificationToken();
            binding.rlOnboardOtp.setVisibility(View.VISIBLE);
            binding.inputLayoutOnboardOtp.getEditText().requestFocus();
            Toast.makeText(getContext(), getString(R.string.otp_sent_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Util.showErrorAlert(getContext(), response.getMessageText());
        }
    }

    /**
     * Checks run in order and stop at the first failure: an OTP sent to the number still typed,
     * the 6-digit OTP, the customer declared an Indian resident.
     */
    private void doVerifyOtp() {
        if (txnId == null || !otpMsisdn.equals(Util.getInputLayoutText(binding.inputLayoutMobileOldCustomerMobile))) {
            Util.setInputLayoutError(binding.inputLayoutMobileOldCustomerMobile, "Send an OTP to the customer's mobile number");
            return;
        }
        if (!Util.isValidInputTextFieldValue(binding.inputLayoutOnboardOtp, "Enter OTP", "Enter 6 digit OTP", 6))
            return;
        if (binding.rgMobileVerification.getCheckedRadioButtonId() != R.id.radio_mobile_verification_yes) {
            Toast.makeText(getContext(), getString(R.string.resident_consent_error), Toast.LENGTH_SHORT).show();
            return;
        }

        VerifyOtpRestRequestDto requestDto = new VerifyOtpRestRequestDto();
        requestDto.setCustomerId(otpMsisdn);
        requestDto.setOtpCode(Util.getInputLayoutText(binding.inputLayoutOnboardOtp));
        requestDto.setVerificationToken(verificationToken);
        requestDto.setFeSessionId(CustomerProfile.sessionId);
        requestDto.setLanguageId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new VerifyOtpRestTask(requestDto, txnId));
    }

    @Subscribe
    public void onVerifyOtpResponse(VerifyOtpRestEvent event) {
        DialogUtil.dismissLoadingDialog();
        VerifyOtpRestResponse response = event.getResponse();
        if (response.isSuccessful()) {
            aadhaarBlock.custMsisdn = otpMsisdn;
            // The deposit step's tiles, charges and least amount come with the verified number.
            VerifyOtpRestResponseDto.Data data = response.getResponseDTO().getData();
            aadhaarBlock.fciAmountList = data.getFciAmountList();
            aadhaarBlock.minFciAmount = data.getMinFciAmount();
            aadhaarBlock.activationAmountList = data.getActivationAmountList();
            aadhaarBlock.activationAlertText = data.getActivationAlertText();
            openPOITypeFragment();
        } else {
            Util.setInputLayoutError(binding.inputLayoutOnboardOtp, response.getMessageText());
        }
    }

    private void openPOITypeFragment() {
        Fragment fragment = new FragmentOnBoardPOIType();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(bundle);
        // Replaces this step with no back-stack entry, so the proof step is the journey's root (its
        // next step pops the whole back stack) and the verified number can't be gone back to.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }
}
