/*
 * Runs a two-step merchant payment form: the merchant enters an amount and a customer mobile
 * number and requests an OTP, then submits that OTP to complete the transaction. Each request is
 * built as a DTO and submitted to an executor. The outcomes come back as bus events to the two
 * @Subscribe handlers, which switch the form to OTP entry, show an inline error, or replace the
 * screen with the result fragment. The form is wired up by init only after contacts permission is
 * granted, because the number field autocompletes from the device's contacts. A result that
 * arrives while fragment state is saved is parked and replayed in onResume.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.adapter.ContactsAutoCompleteCursorAdapter;
import com.zalmevex.apblib.merchant.dto.MIPOTPGenerateRequestDTO;
import com.zalmevex.apblib.merchant.dto.MIPTXRequestDTO;
import com.zalmevex.apblib.merchant.event.MIPOTPEvent;
import com.zalmevex.apblib.merchant.event.MIPTXEvent;
import com.zalmevex.apblib.merchant.response.MIPOTPResponse;
import com.zalmevex.apblib.merchant.response.MIPTXResponse;
import com.zalmevex.apblib.merchant.task.MIPGenerateOTPTask;
import com.zalmevex.apblib.merchant.task.MIPTXTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class FragmentPayment extends Fragment implements View.OnClickListener {
    private View mView;
    private TextInputLayout mAmountLayout, mMobileLayout, mOTPLayout;
    /**
     * Written by doGenerateOTPTask only after both inputs pass validation, and read by
     * makeOTPRequest. The resend link therefore sends the last validated values, not whatever is
     * typed now. Both are null until a validation passes.
     */
    private String amount, customerID;

    private AutoCompleteTextView mobileNumberView;
    private ContactsAutoCompleteCursorAdapter adapter;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * decide whether init runs.
     */
    private final int REQUEST_CONTACTS = 111;

    /**
     * A result waiting to be shown. setResultScreen sets it when the fragment manager has already
     * saved state, and onResume consumes it. It is an Integer rather than an int so that null can
     * mean nothing is pending.
     */
    private Integer pendingResultCode;
    private String pendingResultError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending code is cleared before the replay so a later onResume cannot show it twice.
        // If state is still saved, setResultScreen simply parks it again.
        if (pendingResultCode != null) {
            int code = pendingResultCode;
            pendingResultCode = null;
            setResultScreen(code, pendingResultError);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_payment, container, false);
        // Registering here and unregistering in onDestroyView ties event delivery to the inflated
        // view, which both handlers reach through mView.
        BusProvider.getInstance().register(this);
        // init runs either here or from onRequestPermissionsResult. Until then no click listener
        // is set and the layout fields stay null.
        checkPermissions();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        mView.findViewById(R.id.btn_mip_otp_generate).setOnClickListener(this);
        mView.findViewById(R.id.btn_mip_complete_tx).setOnClickListener(this);
        mView.findViewById(R.id.tv_mip_resent_otp).setOnClickListener(this);
        mView.findViewById(R.id.card_dashboard_item).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_mip_otp_generate)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_mip_complete_tx)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_mip_resent_otp)).setTypeface(tondoRegularTypeFace);
        mAmountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mip_amount);
        mMobileLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mip_number);
        mOTPLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mip_otp);
        Util.setInputLayouts(mAmountLayout, tondoRegularTypeFace);
        Util.setInputLayouts(mMobileLayout, tondoRegularTypeFace);
        Util.setInputLayouts(mOTPLayout, tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_frag_payment_title)).setText("Payments");
        ((TextView) mView.findViewById(R.id.tv_frag_payment_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        mobileNumberView = mView.findViewById(R.id.et_mip_number);

        adapter = new ContactsAutoCompleteCursorAdapter(getContext(), null);
        mobileNumberView.setAdapter(adapter);
        // A text input type rather than a phone type lets letters be typed into the field as well
        // as digits.
        mobileNumberView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Picking a contact fills in the last 10 digits of its phone number
        mobileNumberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    // The cast relies on the adapter returning a Cursor positioned at the clicked
                    // row.
                    Cursor cursor = (Cursor) adapter.getItem(position);
                    String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Keeps only letters, digits and plus signs, so "+1 234-567-8901" becomes
                    // "+12345678901".
                    String trimmedNumber = phoneNumber.replaceAll("[^a-zA-Z0-9+]+","").trim();
                    // Only a number with a leading plus or zero and more than 10 characters is cut
                    // to its last 10, so "+12345678901" (12 characters) becomes "2345678901". A
                    // 12-digit number without such a prefix stays whole and is rejected below.
                    if ((trimmedNumber.startsWith("+")  || trimmedNumber.startsWith("0")) && trimmedNumber.length() > 10) {
                        trimmedNumber = trimmedNumber.substring(trimmedNumber.length() - 10);
                    }
                    String finalNumber;
                    // Anything other than exactly 10 characters, such as the 9-digit "987654321",
                    // empties the field and shows the length error instead.
                    if (trimmedNumber.length() != 10) {
                        mMobileLayout.setError("Inappropriate mobile length");
                        finalNumber = "";
                    } else {
                        finalNumber = trimmedNumber;
                    }
                    mobileNumberView.setText(finalNumber);
                    // Puts the cursor at the end of the inserted text, or at 0 when the field was
                    // emptied.
                    mobileNumberView.setSelection(finalNumber.length());
                }
            }
        });
    }

    private void checkPermissions() {
        // Without contacts access the system request is shown, and the form waits for
        // onRequestPermissionsResult to call init.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_CONTACTS, REQUEST_CONTACTS);
        } else {
            init();
        }
    }

    /**
     * Controls the shared error line under the form. onClick calls it with false first, so an old
     * server message is cleared on every tap.
     */
    private void setErrorText(String errorMessage, boolean showError) {
        TextView tvErrorText = mView.findViewById(R.id.tv_mip_error);
        tvErrorText.setText(errorMessage);
        tvErrorText.setVisibility(showError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        setErrorText("", false);
        if (view.getId() == R.id.btn_mip_otp_generate) {
            doGenerateOTPTask();
        } else if (view.getId() == R.id.btn_mip_complete_tx) {
            doVerificationTask();
        } else if (view.getId() == R.id.tv_mip_resent_otp) {
            // Resend returns the form to its first-step layout and re-enables the amount and
            // number fields. It then requests a new OTP with the stored values. A successful
            // response locks the form again in onOTPReceive.
            mView.findViewById(R.id.et_mip_amount).setEnabled(true);
            mView.findViewById(R.id.et_mip_number).setEnabled(true);
            mView.findViewById(R.id.btn_mip_otp_generate).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.rr_mip_otp).setVisibility(View.GONE);
            mView.findViewById(R.id.btn_mip_complete_tx).setVisibility(View.GONE);
            makeOTPRequest();
        } else if (view.getId() == R.id.card_dashboard_item) {
            ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("DashBoard").replace(R.id.frag_container, new FragmentDashBoard(), "DashBoard").commit();
        }
    }

    private void doGenerateOTPTask() {
        // When the helper rejects the field, this method returns without checking anything else.
        if (!Util.isValidInputTextFieldValue(mAmountLayout, "Enter Amount")) return;
        amount = mAmountLayout.getEditText().getText().toString();
        try {
            // The amount is parsed as a float, so decimals pass. Zero gets its own message, and
            // any value below 10, such as 9.5, gets the minimum-amount message.
            float value = Float.parseFloat(amount);
            if (value == 0) {
                mAmountLayout.setErrorEnabled(true);
                mAmountLayout.setError("Entered Amount Cannot Be Zero");
                return;
            } else if (value < 10) {
                mAmountLayout.setErrorEnabled(true);
                mAmountLayout.setError(getContext().getString(R.string.err_mip_minimum_10));
                return;
            }
        } catch (Exception e) {
            // Only a NumberFormatException, for example from "12a", puts an error on the field.
            // Any other exception returns without a message.
            if (e instanceof NumberFormatException) {
                mAmountLayout.setErrorEnabled(true);
                mAmountLayout.setError("Entered Amount need to be in Integer format only");
            }
            return;
        }
        customerID = ((AutoCompleteTextView) mView.findViewById(R.id.et_mip_number)).getText().toString();
        // Only an empty value or fewer than 10 characters is rejected here, so a longer entry
        // still reaches the request.
        if (customerID.equalsIgnoreCase("")) {
            Util.setInputLayoutError(mMobileLayout, "Enter Customer Number");
            return;
        } else if (customerID.length() < 10) {
            Util.setInputLayoutError(mMobileLayout, "Enter 10 digit mobile number");
            return;
        }
        makeOTPRequest();
    }

    private void doVerificationTask() {
        // The empty and length messages are passed with 6 as the length. The method returns early
        // when the OTP field does not pass.
        if (!Util.isValidInputTextFieldValue(mOTPLayout, "Enter OTP", "Enter 6 digits OTP", 6)) return;
        String otp = mOTPLayout.getEditText().getText().toString();
        MIPTXRequestDTO requestDTO = new MIPTXRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        // Apart from the OTP, the session id, the payment reference and the merchant name from
        // shared preferences, these fields are fixed values. The amount and customer number are
        // not part of this request.
        requestDTO.setLanguageId("001");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setOtp(otp);
        requestDTO.setChannel("RAPP");
        requestDTO.setApiMode("REAL");
        requestDTO.setPaymentRefNo(Util.getPaymentRefNumber());
        requestDTO.setEndMerchantName(APBSharedPrefrenceUtil.getString("name", ""));
        // The loading dialog opened here is dismissed in onOTPVerified.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new MIPTXTask(requestDTO));
    }

    private void makeOTPRequest() {
        MIPOTPGenerateRequestDTO requestDTO = new MIPOTPGenerateRequestDTO();
        requestDTO.setAmount(amount);
        requestDTO.setChannel("RAPP");
        requestDTO.setCustomerNo(customerID);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setEndMerchantName(APBSharedPrefrenceUtil.getString("name", ""));
        DialogUtil.showLoadingDialog(getActivity());
        // The reply is handled in onOTPReceive, which also dismisses the loading dialog shown
        // above.
        ThreadUtils.getSingleThreadedExecutor().submit(new MIPGenerateOTPTask(requestDTO));
    }

    @Subscribe
    public void onOTPReceive(MIPOTPEvent onOTPReceived) {
        DialogUtil.dismissLoadingDialog();
        MIPOTPResponse otpResponse = onOTPReceived.getResponse();
        if (otpResponse != null) {
            // Success needs both a zero code and a response body. The form then switches to OTP
            // entry and locks the amount and number fields, so they keep showing the values the
            // OTP was sent for.
            if (otpResponse.getCode() == 0 && otpResponse.getResponseDTO() != null) {
                setErrorText("", false);
                mView.findViewById(R.id.btn_mip_otp_generate).setVisibility(View.GONE);
                mView.findViewById(R.id.rr_mip_otp).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.btn_mip_complete_tx).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.et_mip_amount).setEnabled(false);
                mView.findViewById(R.id.et_mip_number).setEnabled(false);
            } else {
                String errorCode = otpResponse.getErrorCode();
                // These four error codes keep the merchant on the form with the message on the
                // error line. Any other failure, like a null response, replaces the screen with
                // the result fragment.
                if (errorCode != null && (errorCode.equalsIgnoreCase("2222") || errorCode.equalsIgnoreCase("9999") || errorCode.equalsIgnoreCase("5555") || (errorCode.equalsIgnoreCase("1111")))) {
                    setErrorText(otpResponse.getMessageText(), true);
                } else {
                    setResultScreen(otpResponse.getCode(), otpResponse.getMessageText());
                }
            }
        } else {
            setResultScreen(-1, "Something Went Wrong");
        }
    }

    @Subscribe
    public void onOTPVerified(MIPTXEvent mipVerificationEvent) {
        DialogUtil.dismissLoadingDialog();
        MIPTXResponse mipVerificationResponse = mipVerificationEvent.getResponse();
        if (mipVerificationResponse != null) {
            // A non-zero code or a missing body counts as failure. For codes 2223 and 2222 the OTP
            // field is emptied and the message is shown on it so another OTP can be entered. Other
            // failures and success both go to the result screen with the server's code and
            // message.
            if (mipVerificationResponse.getResponseDTO() == null || mipVerificationResponse.getCode() != 0) {
                String errorCode = mipVerificationResponse.getErrorCode();
                if (errorCode != null && (errorCode.equalsIgnoreCase("2223") || errorCode.equalsIgnoreCase("2222"))) {
                    mOTPLayout.getEditText().setText("");
                    mOTPLayout.getEditText().setSelection(0);
                    Util.setInputLayoutError(mOTPLayout, mipVerificationResponse.getMessageText());
                } else {
                    setResultScreen(mipVerificationResponse.getCode(), mipVerificationResponse.getMessageText());
                }
            } else {
                setResultScreen(mipVerificationResponse.getCode(), mipVerificationResponse.getMessageText());
            }
        } else {
            setResultScreen(-1, "Something Went Wrong.");
        }
    }

    private void setResultScreen(int code, String error) {
        // The bundle is built before the state check, so when state is saved, only the raw code
        // and message are kept for the replay.
        Fragment frag = new FragmentResult();
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", 8);
        args.putString("miperr", error);
        args.putInt("code", code);
        frag.setArguments(args);
        // A commit after state is saved would throw IllegalStateException, so the result is stored
        // for onResume instead.
        if (getActivity().getSupportFragmentManager().isStateSaved()) {
            pendingResultCode = code;
            pendingResultError = error;
            return;
        }
        // Empties the whole back stack, including any dashboard entry, before adding the result
        // transaction, so the result is the only entry left on it.
        getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, frag).commit();
    }

    private void requestPermission(String permission, int requestCode) {
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Proceeds only for this request code with a non-empty result whose first entry is
        // granted. An empty grant array counts as a denial.
        if (requestCode == REQUEST_CONTACTS && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
            return;
        }
        // Any denial, or any other request code, ends in a dialog whose OK button finishes the
        // host activity.
        DialogInterface.OnClickListener onClickListener = (dialog, id) -> getActivity().finish();
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage("Required permissions don't taken. This feature will not work")
                .setPositiveButton("OK", onClickListener)
                .show();
    }
}
