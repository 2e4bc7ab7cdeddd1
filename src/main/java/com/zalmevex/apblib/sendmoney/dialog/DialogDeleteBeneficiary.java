/*
 * Runs a two-step beneficiary deletion in a dialog that cannot be cancelled: confirming requests
 * an OTP, and submitting that OTP sends the delete. Both requests run as background tasks on the
 * shared executor. Their results come back as bus events handled by the @Subscribe methods, so the
 * fragment registers on the bus when its view is created and unregisters when the view is
 * destroyed. The beneficiary, customer ID, list position and optional URL overrides are read from
 * the arguments bundle in init. A successful delete reports the position to the listener given
 * through setListener and closes the dialog.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.DeleteBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpResponseDTO;
import com.zalmevex.apblib.sendmoney.event.DeleteBeniEvent;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;
import com.zalmevex.apblib.sendmoney.task.DeleteBeniTask;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.Objects;

public class DialogDeleteBeneficiary extends DialogFragment implements View.OnClickListener {

    private View mView;

    private TextInputLayout otpLayout;

    /**
     * The beneficiary being deleted. It supplies the id and token for the delete request and the
     * bank name and account for the OTP request. When it is null, init closes the dialog.
     */
    private FetchBeneResponseDTO.BeneData mFav;
    private String customerID;
    /**
     * The beneficiary's index in the caller's list, passed back unchanged through onDeleteSuccess.
     */
    private int position;

    /**
     * Kept as a field so that regenerate can send the same request again through makeOTPRequest,
     * with only a fresh session id.
     */
    private SendOtpRequestDTO mOtpDto;
    private OnDeleteCompleteListener mListener;

    /**
     * Optional endpoint overrides from the bundle. When they are null, the default endpoint names
     * are used.
     */
    private RetailerResponse sendOtpUrl;
    private RetailerResponse deleteBeneUrl;

    private void doDeleteBene() {
        // Returns early when the OTP field fails Util's check with a required length of 6. The two
        // strings are the messages handed to that check.
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digit OTP", 6)) {
            return;
        }

        DeleteBeniRequestDTO dto = new DeleteBeniRequestDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        dto.setLanguageId("001");
        dto.setChannel("RAPP");
        dto.setCustomerId(customerID);
        dto.setFavoriteId(mFav.getBeneId());
        dto.setOtp(otpLayout.getEditText().getText().toString());
        // This request sends version "2", while the OTP request uses Constants.DEFAULT_VERSION.
        dto.setVer("2");
        dto.setBeneToken(mFav.getBeneToken());

        // The loading dialog is dismissed in onBeneDeletedResponse, so the response event is what
        // clears it.
        DialogUtil.showLoadingDialog(getContext());

        // An override is used only when its current URL is the default name deleteBeneRet, and
        // then the task gets its new URL. For example, current "deleteBeneRet" with new "x" sends
        // to "x". Any other override, or no override, falls back to deleteBeneRet.
        if (deleteBeneUrl != null) {
            if (Objects.equals(deleteBeneUrl.getCurrentUrl(), "deleteBeneRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new DeleteBeniTask(dto, deleteBeneUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new DeleteBeniTask(dto, "deleteBeneRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new DeleteBeniTask(dto, "deleteBeneRet"));
        }
    }

    private void generateOTPForDeleteBene() {
        // A new request is built each time the confirm button is pressed. Bank and account come
        // from the beneficiary, and the name, shop, transaction and amount fields are sent as
        // empty strings.
        mOtpDto = new SendOtpRequestDTO();
        mOtpDto.setVer(Constants.DEFAULT_VERSION);
        mOtpDto.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        mOtpDto.setLanguageId("001");
        mOtpDto.setChannel("RAPP");
        mOtpDto.setCustomerId(customerID);
        mOtpDto.setOtpReqFor("DELBENE");
        mOtpDto.setFName("");
        mOtpDto.setLName("");
        mOtpDto.setBankName(mFav.getBeneBankName());
        mOtpDto.setAccountNo(mFav.getBeneAccount());
        mOtpDto.setShopName("");
        mOtpDto.setTxnId("");
        mOtpDto.setAmount("");

        makeOTPRequest();
    }

    /**
     * Must run after mView is inflated. It styles the views, routes all five buttons to onClick,
     * then reads the arguments and fills the beneficiary labels.
     */
    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_title)).setTypeface(tondoBoldTypeFace);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_acc_no)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_bankname)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_name)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_text)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_cancel)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_cancel_otp)).setTypeface(tondoBoldTypeFace);
        ((TextView) mView.findViewById(R.id.btn_dialog_delete_bene_regenrate)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_verify)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_dialog_delete_bene_yes)).setTypeface(tondoBoldTypeFace);

        mView.findViewById(R.id.btn_dialog_delete_bene_yes).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_verify).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_cancel_otp).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_delete_bene_regenrate).setOnClickListener(this);

        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_delete_bene_otp);
        Util.setInputLayouts(otpLayout, tondoRegularTypeFace);

        Bundle bundle = getArguments();
        // These keys must match the ones the caller puts in the arguments. A missing customer ID
        // becomes an empty string and a missing position becomes 0.
        mFav = bundle.getParcelable("sendMoneyFavDelete");
        customerID = bundle.getString("sendMoneyCustomerID", "");
        position = bundle.getInt("sendMoneyFavDeletePosition");

        /** fetch url from the bundle */
        sendOtpUrl = bundle.getParcelable("sendOtpUrl");
        deleteBeneUrl = bundle.getParcelable("deleteBeneUrl");

        // Without a beneficiary, no request can be built, so a toast is shown and the dialog
        // closes before the labels are filled.
        if (mFav == null) {
            Toast.makeText(getContext(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_name)).setText(mFav.getBeneName());
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_bankname)).setText(mFav.getBeneBankName());
        ((TextView) mView.findViewById(R.id.tv_dialog_delete_bene_acc_no)).setText(getString(R.string.delete_bene_account_number, mFav.getBeneAccount()));
    }

    /**
     * Used both for the first OTP request and for regenerate. It hides the OTP section and clears
     * the field before the call, and sets a new session id each time. Overrides follow the same
     * rule as the delete, with sendOTPRet as the default.
     */
    private void makeOTPRequest() {
        setOtpCaptureLayout(false);
        mOtpDto.setFeSessionId(Util.sessionId());

        DialogUtil.showLoadingDialog(getContext());

        if (sendOtpUrl != null) {
            if (Objects.equals(sendOtpUrl.getCurrentUrl(), "sendOTPRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(mOtpDto, sendOtpUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(mOtpDto, "sendOTPRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(mOtpDto, "sendOTPRet"));
        }
    }

    /**
     * Passing true shows the OTP entry and its buttons and hides the first button row, and false
     * does the reverse. In both cases the field is cleared and the cursor goes back to the start.
     */
    private void setOtpCaptureLayout(boolean receivedOtp) {
        mView.findViewById(R.id.rr_dialog_delete_bene_otp).setVisibility(receivedOtp ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.ll_dialog_delete_bene_btns).setVisibility(receivedOtp ? View.GONE : View.VISIBLE);
        mView.findViewById(R.id.ll_dialog_delete_bene_otp_btns).setVisibility(receivedOtp ? View.VISIBLE : View.GONE);
        otpLayout.getEditText().setText("");
        otpLayout.getEditText().setSelection(0);
    }

    @Subscribe
    public void onBeneDeletedResponse(DeleteBeniEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();

        // Code 0 means success: the listener gets the stored position and the dialog closes. Any
        // other code keeps the dialog open and shows the error under the OTP field, so the user
        // can retry or regenerate.
        if (response.getCode() == 0) {
            mListener.onDeleteSuccess(position);
            dismiss();
        } else {
            // Error code "4444", compared ignoring case, shows a fixed OTP message in place of the
            // server's text.
            if (response.getErrorCode().equalsIgnoreCase("4444")) {
                Util.setInputLayoutError(otpLayout, "Enter correct OTP");
            } else {
                Util.setInputLayoutError(otpLayout, response.getMessageText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both cancel buttons, on the first step and on the OTP step, only dismiss the dialog.
        // Nothing already submitted to the executor is stopped.
        if (v.getId() == R.id.btn_dialog_delete_bene_yes) {
            generateOTPForDeleteBene();
        } else if (v.getId() == R.id.btn_dialog_delete_bene_cancel || v.getId() == R.id.btn_dialog_delete_bene_cancel_otp) {
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_delete_bene_verify) {
            doDeleteBene();
        } else if (v.getId() == R.id.btn_dialog_delete_bene_regenrate) {
            makeOTPRequest();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setCancelable(false) blocks back-press and outside-touch dismissal, so only the buttons
        // close the dialog.
        mView = inflater.inflate(R.layout.dialog_delete_bene, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        // Pairs with the unregister in onDestroyView. Events sent outside that span do not reach
        // this fragment.
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onOtpReceived(SendOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        SendOtpResponse response = event.getResponse();

        // On success with a body, the body's message is shown and the OTP step appears. Success
        // without a body, or any failure, shows the response message and returns to the first
        // button row.
        if (response.getCode() == 0) {
            SendOtpResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null) {
                Toast.makeText(getContext(), responseDTO.getMessageText(), Toast.LENGTH_SHORT).show();
                setOtpCaptureLayout(true);
            } else {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                setOtpCaptureLayout(false);
            }
        } else {
            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            setOtpCaptureLayout(false);
        }
    }

    /**
     * Must be set before a delete can succeed, because onBeneDeletedResponse calls the listener
     * directly.
     */
    public void setListener(OnDeleteCompleteListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the owner, which receives the list position read from the arguments bundle.
     */
    public interface OnDeleteCompleteListener {

        public void onDeleteSuccess(int position);

    }

}
