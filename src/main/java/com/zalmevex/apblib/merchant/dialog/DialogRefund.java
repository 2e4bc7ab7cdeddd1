/*
 * Shows an OTP dialog that refunds one pending transaction, which the caller supplies through
 * setItem. Verify validates the six-digit OTP, then builds a RefundRequestDto from the record plus
 * fixed channel values, shows a loading dialog and submits a RefundTask to an executor. The
 * outcome comes back as a RefundEvent to onRefundComplete, which only receives events while the
 * fragment is registered on the bus between onCreateView and onDestroyView. Two specific error
 * codes keep the dialog open with a field error. Every other outcome marks the record and replaces
 * the screen with FragmentUtilityResult. setItem must run before verify is pressed, since both the
 * request and the result read the record.
 */
package com.zalmevex.apblib.merchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.task.RefundTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogRefund extends APBBaseDialogFragment implements View.OnClickListener{

    private View mView;
    private PendingListResponseDto.TxnRecord item;
    private TextInputLayout otpLayout;

    private void doRefundTask(){
        // Returns early when the validation helper rejects the OTP field. The helper receives the
        // two messages and the required length of 6.
        if (!Util.isValidInputTextFieldValue(otpLayout, "enter otp", "enter 6 digit otp", 6))
            return;
        makeRefundRequest();
    }

    private void init(){
        mView.findViewById(R.id.btn_refund_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_refund_verify).setOnClickListener(this);
        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_refund_otp);
        // The regular typeface goes to the input layout and the bold one to both text views. The
        // body text is then set from a string resource.
        Util.setInputLayouts(otpLayout, Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_title)).setTypeface(
                Util.getTondoBoldTypeFace(getContext())
        );
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_text)).setTypeface(
                Util.getTondoBoldTypeFace(getContext())
        );
        ((TextView) mView.findViewById(R.id.tv_dialog_refund_text)).setText(getContext().getString(R.string.refund_1));
    }

    private void makeRefundRequest(){
        // The request combines the session id, fixed language, channel, partner and version
        // values, the record's customer, token, transaction id, amount and type, and the typed
        // OTP.
        RefundRequestDto requestDto = new RefundRequestDto();
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setLangId("001");
        requestDto.setChannel("RAPP");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setCustomerId(item.getCustomerId());
        requestDto.setPartnerId("RETAPP");
        requestDto.setVerificationToken(item.verificationToken);
        requestDto.setOtp(otpLayout.getEditText().getText().toString());
        requestDto.setVoltTxnId(item.getVoltTxnId());
        requestDto.setAmount(item.getTxnAmount());
        requestDto.setTxnType(item.getTxnType());
        // The loading dialog shown here is dismissed first thing in onRefundComplete, whatever the
        // result.
        DialogUtil.showLoadingDialog(getActivity());
        // The request is handed to RefundTask on the executor. Its result is expected back through
        // the RefundEvent subscription below rather than as a return value.
        ThreadUtils.getSingleThreadedExecutor().submit(new RefundTask(requestDto));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_refund_verify){
            doRefundTask();
        } else if (v.getId() == R.id.btn_refund_cancel){
            // dismissAllowingStateLoss lets cancel close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_refund, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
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
    public void onRefundComplete(RefundEvent event){
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        Bundle bundle = new Bundle();
        // A code of 0 counts as success, and any earlier error message on the record is cleared.
        if (response.getCode() == 0){
            item.isSucess = true;
            item.errMsg = "";
        } else {
            String errCode = response.getErrorCode();
            // The comparison is null-safe and ignores case. For these two codes the OTP field is
            // emptied and shows the server message, and the method returns before touching the
            // record or navigating, so the user can retry in the same dialog.
            if (errCode != null && (errCode.equalsIgnoreCase("2223") ||
                    errCode.equalsIgnoreCase("2222"))){
                otpLayout.getEditText().setText("");
                otpLayout.getEditText().setSelection(0);
                Util.setInputLayoutError(otpLayout, response.getMessageText());
                return;
            }
            item.isSucess = false;

            // On a timeout the record gets isTimeout set and a local message. Otherwise it carries
            // the server's message text, and isTimeout is left as it was.
            if (response.isVoltRequestTimeOut()){
                item.isTimeout = true;
                item.errMsg = getString(R.string.refund_timeout_msg);
            } else item.errMsg = response.getMessageText();
        }
        // The result fragment receives the updated record as a Parcelable under the "refundObject"
        // key.
        bundle.putParcelable("refundObject", item);
        Fragment fragment = new FragmentUtilityResult();
        fragment.setArguments(bundle);
        // Clears the whole back stack before showing the result, so back does not return to the
        // refund flow. The clear is skipped once the host has saved its state.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (!fragmentManager.isStateSaved())
            fragmentManager.popBackStackImmediate(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The result screen replaces whatever is in frag_container and is pushed under the name
        // "Payment Confirmation". commitAllowingStateLoss lets the commit go through even after
        // state is saved.
        fragmentManager.beginTransaction()
                .addToBackStack("Payment Confirmation")
                .replace(R.id.frag_container, fragment).commitAllowingStateLoss();
        // The dialog closes only after the navigation transaction has been committed.
        dismissAllowingStateLoss();
    }

    public void setItem(PendingListResponseDto.TxnRecord item) {
        this.item = item;
    }
}
