/*
 * Collects an mPIN, checks location permission and whether location is on, and then validates the
 * mPIN on a background executor. The result comes back as a ValidateMpinEvent on the Otto bus,
 * which this dialog listens to while its view exists, and is reported to the
 * MpinValidationListener set through setListener. The arguments must supply customerNumber and
 * aadhaarBlock, and the message shown depends on whether that block's customer type is SBA.
 */
package com.zalmevex.apblib.onboarding.dialog;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.ValidateMpinRequestDto;
import com.zalmevex.apblib.onboarding.event.ValidateMpinEvent;
import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;
import com.zalmevex.apblib.onboarding.task.ValidateMpinTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogOnBoardMpin extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "DialogOnBoardMpin";
    private MpinValidationListener mpinListener;
    private View mView;
    private TextInputLayout mpinLayout;
    private String customerId;
    private AadhaarBlock aadhaarBlock;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_onboard_mpin, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through the cancel button or a validation
        // outcome.
        setCancelable(false);
        // Paired with unregister in onDestroyView, so onMpinVerified receives events only while
        // the view exists; a response that arrives after that is not delivered here.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface regularTypeface = Util.getTondoRegularTypeFace(getContext());
        Bundle bundle = getArguments();
        // getArguments must be non-null and carry both keys, because aadhaarBlock is dereferenced
        // just below without a check.
        customerId = bundle.getString("customerNumber");
        aadhaarBlock = bundle.getParcelable("aadhaarBlock");
        mpinLayout = mView.findViewById(R.id.input_layout_dialog_onboardmpin);
        Util.setInputLayouts(mpinLayout, regularTypeface);

        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            TextView text = (TextView) mView.findViewById(R.id.text_view_message);
            text.setText(R.string.thank_you_You_will_be_re);
        } else {
            TextView textView = (TextView) mView.findViewById(R.id.text_view_message);
            textView.setText(R.string.wallet_retailer_concent);
        }
        Button mButtonSubmit = mView.findViewById(R.id.btn_dialog_onboardmpin_submit);
        mButtonSubmit.setTypeface(regularTypeface);
        mButtonSubmit.setOnClickListener(this);

        Button mButtonCancel = mView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
        mButtonCancel.setTypeface(regularTypeface);
        mButtonCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_onboardmpin_submit) {
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    || !Util.isLocationEnabled(getActivity())) {
                // A missing permission or disabled location is not handled here: result code 101
                // is passed to the target fragment along with the activity's intent, so whoever
                // shows this dialog must set a target fragment.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 101, getActivity().getIntent());
            } else {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doAuthentication();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }
        } else if (view.getId() == R.id.btn_dialog_onboard_mpin_cancel) {
            dismiss();
        }
    }

    private void doAuthentication() {
        // Returns early without sending any request when the field fails Util's check, which is
        // given 4 as the required length.
        if(!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN",
                "Enter correct length mPIN", 4)) {
            return;
        }

        ValidateMpinRequestDto validateMpinRequestDto = new ValidateMpinRequestDto();
        validateMpinRequestDto.setCustType(aadhaarBlock.custType);
        validateMpinRequestDto.setAuthType("MPIN");
        validateMpinRequestDto.setAuthValue(mpinLayout.getEditText().getText()
                .toString().trim());
        validateMpinRequestDto.setUserSegment("SCM");
        validateMpinRequestDto.setCustomerId(customerId);
        validateMpinRequestDto.setFeSessionId(CustomerProfile.sessionId);
        validateMpinRequestDto.setVer(Constants.DEFAULT_VERSION);

        // The loading dialog stays up until onMpinVerified dismisses it, and that happens only
        // when the task's event reaches this dialog.
        DialogUtil.showLoadingDialog(getActivity());
        // The task is given no callback; the only result path here is the ValidateMpinEvent that
        // onMpinVerified handles.
        ThreadUtils.getDefaultExecutorService().submit(
                new ValidateMpinTask(validateMpinRequestDto));
    }

    @Subscribe
    public void onMpinVerified(ValidateMpinEvent validateMpinEvent) {
        DialogUtil.dismissLoadingDialog();
        ValidateMpinResponse validateMpinResponse = validateMpinEvent.getResponse();

        // Three outcomes are possible. Success notifies the listener and then closes. An mPIN
        // error or timeout clears the field and shows the message inline, leaving the dialog open
        // for a retry. Any other failure closes the dialog first and then reports the message to
        // the listener.
        if (validateMpinResponse.isSuccessful()) {
            // mpinListener is used without a null check, so setListener must be called before a
            // response arrives.
            mpinListener.onMpinValidateSuccess();
            dismiss();
        } else {
            if(validateMpinResponse.isMpinError() || validateMpinResponse.isRequestTimeOut()) {
                mpinLayout.getEditText().setText("");
                Util.setInputLayoutError(mpinLayout, validateMpinResponse.getMessageText());
            } else {
                dismiss();
                mpinListener.onMpinValidateFailure(validateMpinResponse.getMessageText());
            }
        }
    }

    public interface MpinValidationListener {
        void onMpinValidateSuccess();

        void onMpinValidateFailure(String error);
    }

    public void setListener(MpinValidationListener listener) {
        mpinListener = listener;
    }
}
