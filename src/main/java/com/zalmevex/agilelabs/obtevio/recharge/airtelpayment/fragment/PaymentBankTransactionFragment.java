/*
 * Shows an Airtel Payments Bank view in a full-screen translucent dialog and reports what happens
 * in it to a PaymentBankTransactionListener. The caller creates it with newInstance and may attach
 * a listener with setListener. onCreateView inflates the layout, sets up the dialog window, then
 * initView gives the view its customer number, user identifier, interaction id and amount. The
 * view then calls back into this fragment. Errors and failures appear in non-cancelable message
 * dialogs, while confirmation or cancellation passes the bundle's request VO to the listener and
 * closes the fragment.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankBundleData;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.widget.AirtelPaymentBankView;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;

public class PaymentBankTransactionFragment extends DialogFragment implements AirtelPaymentBankView.PaymentBankOtpListener {
    private AirtelBankBundleData bundleData;
    private DialogUtil dialogUtil;
    private PaymentBankTransactionListener listener;

    /**
     * The bundle is held only in a field through the setter, so it must be set before
     * onCreateView, because initView reads it there.
     */
    public static PaymentBankTransactionFragment newInstance(AirtelBankBundleData bundleData) {
        PaymentBankTransactionFragment paymentBankTransactionFragment = new PaymentBankTransactionFragment();
        paymentBankTransactionFragment.setBundleData(bundleData);
        return paymentBankTransactionFragment;
    }


    private void initView(View view) {
        AirtelPaymentBankView airtelPaymentBankView = (AirtelPaymentBankView) view.findViewById(R.id.airtel_payment_bank_view);
        // The view gets this fragment as its callback target, so the overridden methods below are
        // called by the view.
        airtelPaymentBankView.setup(this, bundleData.getCustomerNumber(), BaseApp.getInstance().getUserIdentifier(),
                bundleData.getInteractionId(), bundleData.getAmount());
        // dialogUtil is created only here, so the message-dialog callbacks rely on onCreateView
        // having already run.
        dialogUtil = new DialogUtil();
    }

    // [Setters]
    public void setBundleData(AirtelBankBundleData bundleData) {
        this.bundleData = bundleData;
    }

    public void setListener(PaymentBankTransactionListener listener) {
        this.listener = listener;
    }

    // [Listener implementation]
    @Override
    public void showError(String message) {
        dialogUtil.showDialog(getActivity(), message,
                "Ok", "", false,
                R.color.dialog_message_text, R.color.dialog_message_bg,
                v -> dialogUtil.dismissDialog()
        );
        // The dialog cannot be cancelled, so the Ok button, which dismisses it, is the only way to
        // close it.
        dialogUtil.getDialog().setCancelable(false);
    }

    @Override
    public void showProgress(String message) {
        RetailerDialogUtils.showProgress(getActivity());
    }

    @Override
    public void hideProgress() {
        RetailerDialogUtils.dismissProgress();
    }

    // [Handle Callbacks]-----------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCancel() {
        // With no listener set, cancelling does nothing and the fragment stays open. Otherwise it
        // closes first and then reports the request VO through onTransactionVerified.
        if (listener != null) {
            dismiss();
            listener.onTransactionVerified(bundleData.getRequestVO());
        }
    }

    @Override
    public void onPaymentFail(String message, String reason) {
        // The retry button closes the message, gives the request VO and the failure reason to the
        // listener, and then closes this fragment too.
        dialogUtil.showDialog(getActivity(), message,
                getString(R.string.payment_retry_button), "", false,
                R.color.dialog_message_text, R.color.dialog_message_bg,
                v -> {
                    dialogUtil.dismissDialog();
                    listener.onPaymentFailed(bundleData.getRequestVO(), reason);
                    dismiss();
                }
        );
        dialogUtil.getDialog().setCancelable(false);
    }

    @Override
    public void onOtpVerified(String message) {
        // The message text is ignored. Only the request VO goes to the listener, and without a
        // listener the fragment stays open.
        if (listener!=null) {
            listener.onPaymentConfirmed(bundleData.getRequestVO());
            dismiss();
        }
    }

    @Override
    public void onRequestFailed(String message) {
        dialogUtil.showDialog(getActivity(), message,
                "Ok", "", false,
                R.color.dialog_message_text, R.color.dialog_message_bg,
                v -> dialogUtil.dismissDialog()
        );
        dialogUtil.getDialog().setCancelable(false);

    }

    @Override
    public void onPaymentBackPress() {
        // Back press closes the fragment without telling the listener.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airtel_payment_transaction, container, false);
        // With SOFT_INPUT_ADJUST_RESIZE, the keyboard resizes the dialog window instead of
        // covering its content.
        getDialog().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().setCanceledOnTouchOutside(false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // [LISTENERS]
    public interface PaymentBankTransactionListener {
        /**
         * Each of the three outcomes receives the request VO taken from the bundle data.
         */
        void onPaymentFailed(RechargeROfferRequestVO rechargeROfferRequestVO, String reason);

        void onPaymentConfirmed(RechargeROfferRequestVO requestVO);

        void onTransactionVerified(RechargeROfferRequestVO rechargeROfferRequestVO);
    }
}
