/*
 * Collects a mobile number, an OTP and a new password and sends them in two requests, picking the
 * sign-up or the forgotten-password variant of each from the whichFragmentToLoad argument.
 * onCreate reads the mode and the location fix from the arguments. onClick sends the two buttons
 * to doGenerateOtpTask and doConfirmTask, which validate the fields, build the DTO with the common
 * fields, show the loading dialog and submit a task to the default executor. Results come back as
 * bus events carrying an APBResponse and reach the fragment between onCreateView and
 * onDestroyView. The two OTP events share one handler and the two confirm events share another,
 * and each handler dismisses the dialog.
 */
package com.garnerex.retailer.feature.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragLoginCreatePasswordBinding;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmRequestDto;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordOtpRequestDto;
import com.garnerex.retailer.feature.login.dto.SignUpConfirmRequestDto;
import com.garnerex.retailer.feature.login.dto.SignUpOtpRequestDto;
import com.garnerex.retailer.feature.login.event.ForgetPasswordConfirmEvent;
import com.garnerex.retailer.feature.login.event.ForgetPasswordEvent;
import com.garnerex.retailer.feature.login.event.SignUpConfirmEvent;
import com.garnerex.retailer.feature.login.event.SignUpOtpEvent;
import com.garnerex.retailer.feature.login.task.ForgetPasswordConfirmTask;
import com.garnerex.retailer.feature.login.task.ForgetPasswordOtpTask;
import com.garnerex.retailer.feature.login.task.SignUpConfirmTask;
import com.garnerex.retailer.feature.login.task.SignUpOtpTask;
import com.squareup.otto.Subscribe;

/**
 * Opened from FragmentLoginCredentials. "whichFragmentToLoad" 31 creates the first password of a
 * retailer (sign-up), 30 resets a forgotten one. Both ask for an OTP to the retailer's mobile
 * number, then send the OTP with the new password.
 */
public class FragmentLoginCreatePassword extends FragmentAPBBase implements View.OnClickListener {
    /**
     * This is the create-password mode. Any other value takes the forgotten-password path,
     * including the 0 the field keeps when the fragment has no arguments.
     */
    private static final int CREATE_PASSWORD = 31;

    private FragLoginCreatePasswordBinding binding;
    /**
     * Set once in onCreate and read by every later step, so both requests of one visit use the
     * same variant.
     */
    private int whichFragmentToLoad;
    /**
     * The location fix is passed on unchanged in the confirm request; it is null when the
     * arguments lack it or are absent.
     */
    private String latitude;
    private String longitude;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key falls back to 31, which is create mode; the forget mode
            // needs a different value put in explicitly.
            whichFragmentToLoad = bundle.getInt("whichFragmentToLoad", CREATE_PASSWORD);
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragLoginCreatePasswordBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so the Subscribe handlers only run
        // while the binding exists.
        BusProvider.getInstance().register(this);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.tvFragLoginCreatePasswordTitle.setText(whichFragmentToLoad == CREATE_PASSWORD
                ? R.string.title_login_create : R.string.title_login_forget);
        binding.tvFragLoginCreatePasswordTitle.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        Util.setInputLayouts(binding.inputLayoutLoginLapu, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(binding.inputLayoutLoginOtp, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(binding.inputLayoutLoginCreatePassword, Util.getTondoRegularTypeFace(getContext()));
        Util.setInputLayouts(binding.inputLayoutLoginConfirmPassword, Util.getTondoRegularTypeFace(getContext()));
        binding.btnLoginCredentialGenerateOtp.setOnClickListener(this);
        binding.btnLoginCreate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login_credential_generate_otp) {
            doGenerateOtpTask();
        } else if (v.getId() == R.id.btn_login_create) {
            doConfirmTask();
        }
    }

    /**
     * Both steps call this, so the confirm step checks again a number the user may have edited
     * after asking for the OTP.
     */
    private boolean isValidMobileNumber() {
        return Util.isValidInputTextFieldValue(binding.inputLayoutLoginLapu, getString(R.string.error_empty_mobile_number),
                getString(R.string.error_length_mobile_number), 10);
    }

    /**
     * Trimmed, so spaces around the number never reach customerId.
     */
    private String mobileNumber() {
        return binding.etLoginLapu.getText().toString().trim();
    }

    /**
     * Fills the common fields the same way the login request does.
     */
    private void setCommonFields(GenericRequestDTO dto) {
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLangId("001");
        dto.setVer(DeviceUtil.getAppVersionName(requireContext()));
    }

    private void doGenerateOtpTask() {
        if (!isValidMobileNumber()) {
            return;
        }
        // The assignment compiles only if ForgetPasswordOtpRequestDto is a subtype of
        // SignUpOtpRequestDto, which lets one variable and one set of setters serve both modes.
        SignUpOtpRequestDto dto = whichFragmentToLoad == CREATE_PASSWORD ? new SignUpOtpRequestDto() : new ForgetPasswordOtpRequestDto();
        setCommonFields(dto);
        dto.setCustomerId(mobileNumber());
        // The dialog stays up until an OTP event handler dismisses it.
        DialogUtil.showLoadingDialog(getContext());
        if (whichFragmentToLoad == CREATE_PASSWORD) {
            ThreadUtils.getDefaultExecutorService().submit(new SignUpOtpTask(dto));
        } else {
            // The cast holds because the same mode test chose this concrete type when the DTO was
            // created.
            ThreadUtils.getDefaultExecutorService().submit(new ForgetPasswordOtpTask((ForgetPasswordOtpRequestDto) dto));
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, then sends the OTP and the new
     * password.
     */
    private void doConfirmTask() {
        if (!isValidMobileNumber()) {
            return;
        }
        if (!Util.isValidInputTextFieldValue(binding.inputLayoutLoginOtp, getString(R.string.error_empty_otp),
                getString(R.string.error_length_otp), 6)) {
            return;
        }
        // The "8" fills the placeholder in the pattern error text.
        if (!Util.isValidPasswordInputTextField(binding.inputLayoutLoginCreatePassword, getString(R.string.error_password_pattern, "8"),
                getString(R.string.error_password))) {
            return;
        }
        // Taken untrimmed, unlike the number and the OTP, so spaces count as part of the password
        // and must also appear in the confirmation field.
        String password = binding.etLoginCreatePassword.getText().toString();
        if (!password.equals(binding.etLoginConfirmPassword.getText().toString())) {
            binding.inputLayoutLoginConfirmPassword.setError(getString(R.string.field_do_not_match));
            return;
        }
        // Clears an earlier mismatch error once the two fields agree.
        binding.inputLayoutLoginConfirmPassword.setError(null);
        SignUpConfirmRequestDto dto = whichFragmentToLoad == CREATE_PASSWORD ? new SignUpConfirmRequestDto() : new ForgetPasswordConfirmRequestDto();
        setCommonFields(dto);
        dto.setCustomerId(mobileNumber());
        dto.setOtp(binding.etLoginOtp.getText().toString().trim());
        dto.setPassword(password);
        dto.setLatitude(latitude);
        dto.setLongitude(longitude);
        DialogUtil.showLoadingDialog(getContext());
        if (whichFragmentToLoad == CREATE_PASSWORD) {
            ThreadUtils.getDefaultExecutorService().submit(new SignUpConfirmTask(dto));
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new ForgetPasswordConfirmTask((ForgetPasswordConfirmRequestDto) dto));
        }
    }

    /**
     * With no response the generic server error is shown; on success focus moves to the OTP field,
     * ready for the confirm step.
     */
    private void onOtpResponse(APBResponse response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null && response.isSuccessful()) {
            Util.showToastL(getString(R.string.success_otp_generated));
            binding.etLoginOtp.requestFocus();
        } else {
            Util.showErrorAlert(getContext(), response != null ? response.getMessageText() : getString(R.string.server_error));
        }
    }

    /**
     * On success the new password is set, so the screen closes back to the login credentials.
     */
    private void onConfirmResponse(APBResponse response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null && response.isSuccessful()) {
            // The server's own message is used as the success toast.
            Util.showToastL(response.getMessageText());
            requireActivity().getSupportFragmentManager().popBackStack();
        } else {
            Util.showErrorAlert(getContext(), response != null ? response.getMessageText() : getString(R.string.server_error));
        }
    }

    /**
     * The bus calls this with the sign-up OTP result, and the forgotten-password result goes to
     * onForgetPasswordOtp; both end in onOtpResponse.
     */
    @Subscribe
    public void onSignUpOtp(SignUpOtpEvent event) {
        onOtpResponse(event.getResponse());
    }

    @Subscribe
    public void onForgetPasswordOtp(ForgetPasswordEvent event) {
        onOtpResponse(event.getResponse());
    }

    /**
     * The two confirm events likewise meet in onConfirmResponse.
     */
    @Subscribe
    public void onSignUpConfirm(SignUpConfirmEvent event) {
        onConfirmResponse(event.getResponse());
    }

    @Subscribe
    public void onForgetPasswordConfirm(ForgetPasswordConfirmEvent event) {
        onConfirmResponse(event.getResponse());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // Dropped only after unregistering, so no handler can reach the cleared binding.
        binding = null;
    }

    /**
     * This screen reports no analytics journey name or screen name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
