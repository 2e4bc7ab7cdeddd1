/*
 * Asks for a six-digit OTP to refund a remittance transaction and shows the outcome on a result
 * screen. Before the dialog is shown, the caller supplies the transaction record through setItem
 * and, optionally, a RetailerResponse through setRefundUrl. Verify builds a RefundRequestDto from
 * the record and the OTP and submits a RefundRemmitanceTask to the shared executor. The result
 * arrives on the Otto bus as a RefundEvent. Error codes 2222 and 2223 keep the dialog open for
 * another attempt; any other result is written into the record, which is passed to
 * FragmentRemmitanceResult after the back stack is cleared. Cancel closes the dialog.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.fragment.FragmentRemmitanceResult;
import com.zalmevex.apblib.sendmoney.task.RefundRemmitanceTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class DialogRemmitanceRefund extends APBBaseDialogFragment implements View.OnClickListener {

    private View mView;
    private TextInputLayout otpLayout;
    /**
     * Has to be set before Verify is pressed; the request reads it, and the result handler writes
     * the outcome into it and parcels it.
     */
    private RemmitanceHistoryResponseDTO.TxnRecord item;
    /**
     * Optional; when null, the request goes to "cashOutRet".
     */
    private RetailerResponse refundUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_refund, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Registered with the bus so onRefundComplete receives the RefundEvent while the view
        // exists.
        BusProvider.getInstance().register(this);
        init();
        return  mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        mView.findViewById(R.id.btn_refund_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_refund_verify).setOnClickListener(this);
        otpLayout= (TextInputLayout) mView.findViewById(R.id.input_layout_refund_otp);
        Util.setInputLayouts(otpLayout, Util.getTondoRegularTypeFace(getContext()));
        ((TextView)mView.findViewById(R.id.tv_dialog_refund_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView)mView.findViewById(R.id.tv_dialog_refund_text)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView)mView.findViewById(R.id.tv_dialog_refund_text)).setText(getContext().getString(R.string.refund_1));

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_refund_verify) {
            doRefundTask();
        } else if (view.getId() == R.id.btn_refund_cancel) {
            // The allowing-state-loss variant lets Cancel close the dialog even after the activity
            // has saved its state.
            dismissAllowingStateLoss();
        }

    }

    private void doRefundTask() {
        // When the helper rejects the field, no refund request is sent.
        if(!Util.isValidInputTextFieldValue(otpLayout, "enter otp", "enter 6 digit otp", 6)){
            return;
        }
        makeRefundRequest();
    }

    private void makeRefundRequest() {

        RefundRequestDto refundRequestDto=new RefundRequestDto();
        refundRequestDto.setFeSessionId(Util.sessionId());
        refundRequestDto.setLangId("001");
        refundRequestDto.setChannel("RAPP");
        refundRequestDto.setVer(Constants.DEFAULT_VERSION);
        // A 12-character customer id is sent without its first two characters
        if(item.getCustomerId().length()==12){
            // For example "ab1234567890" becomes "1234567890"; ids of any other length are sent
            // unchanged.
            refundRequestDto.setCustomerId(item.getCustomerId().substring(2));
        }else{
            refundRequestDto.setCustomerId(item.getCustomerId());
        }
        refundRequestDto.setOtp(otpLayout.getEditText().getText().toString());
        refundRequestDto.setVoltTxnRefId(item.getVoltTxnId());
        refundRequestDto.setTxnType(item.getTxnType());
        refundRequestDto.setRetailerId(item.getRetailerId());
        // The loader shown here is removed first thing in onRefundComplete.
        DialogUtil.showLoadingDialog(getActivity());
        // The endpoint is refundUrl's newUrl only when refundUrl is set and its currentUrl equals
        // "cashOutRet"; for example currentUrl "cashOutRet" with newUrl "x" sends to "x", while a
        // null refundUrl or any other currentUrl sends to "cashOutRet".
        if (refundUrl!=null) {
            if (Objects.equals(refundUrl.getCurrentUrl(), "cashOutRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new RefundRemmitanceTask(refundRequestDto,refundUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new RefundRemmitanceTask(refundRequestDto,"cashOutRet"));

            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(new RefundRemmitanceTask(refundRequestDto,"cashOutRet"));
        }
    }

    @Subscribe
    public void onRefundComplete(RefundEvent evt){
        // Dismissed before branching, so the loader also goes away on the retry path.
        DialogUtil.dismissLoadingDialog();
        APBResponse apbResponse = evt.getResponse();
        Bundle b =new Bundle();
        // A code of 0 counts as a successful refund and clears any earlier error text in the
        // record.
        if(apbResponse.getCode() == 0){
            item.isSucess = true;
            item.errMsg = "";
        }else{

            String errCode = apbResponse.getErrorCode();
            // These codes keep the dialog open for another OTP attempt
            if(errCode != null && (errCode.equalsIgnoreCase("2223") || errCode.equalsIgnoreCase("2222"))){
                // Clears the OTP, puts the cursor back at the start and shows the server message
                // as the field error; returning here skips the result screen and keeps the dialog
                // open.
                otpLayout.getEditText().setText("");
                otpLayout.getEditText().setSelection(0);
                Util.setInputLayoutError(otpLayout,apbResponse.getMessageText());

                return;
            }

            item.isSucess = false;
            // A timeout is flagged separately and shows a local message instead of the server
            // text.
            if(apbResponse.isVoltRequestTimeOut()){
                item.isTimeout = true;
                item.errMsg = getString(R.string.refund_remmitance_timeout_msg);
            }else{

                item.errMsg = apbResponse.getMessageText();
            }

        }
        // The record, now carrying the outcome, is the result screen's only argument, under
        // "refundObject".
        b.putParcelable("refundObject",item);
        Fragment f = new FragmentRemmitanceResult();
        f.setArguments(b);

        // Pops every back stack entry; it is skipped once state is saved because
        // popBackStackImmediate would throw then.
        if (!getActivity().getSupportFragmentManager().isStateSaved()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate(null, getActivity().getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
        }
        // commitAllowingStateLoss lets the result screen replace the container even after the
        // state is saved.
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Payment Confirmation")
                .replace(R.id.frag_container,f ).commitAllowingStateLoss();

        // Closed only after the result screen has been committed.
        dismissAllowingStateLoss();


    }

    public void setItem(RemmitanceHistoryResponseDTO.TxnRecord response) {
        this.item = response;
    }

    public void setRefundUrl(RetailerResponse refundUrl) {
        this.refundUrl = refundUrl;
    }
}
