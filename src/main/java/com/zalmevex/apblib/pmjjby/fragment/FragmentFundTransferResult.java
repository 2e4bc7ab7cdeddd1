/*
 * Shows the outcome of a policy payment and then polls backend enquiries until policy or payment
 * details can be shown. init reads the fragment arguments and takes one of three paths. On error
 * it shows the failure card. On success it keeps the payment result and schedules an insurance
 * enquiry. Otherwise it shows the failure card and schedules a payment enquiry, whose success
 * chains into an insurance enquiry. Each enquiry is a Callable sent as a delayed Message to the
 * shared myHandler and run on a single-threaded executor, and its reply comes back through the
 * Otto bus to the @Subscribe methods, which retry, render or fall back.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.pmjjby.dto.ContentBean;
import com.zalmevex.apblib.pmjjby.dto.InsuranceEnquiryResponseDto;
import com.zalmevex.apblib.pmjjby.dto.PaymentEnquiryResponseDto;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.event.InsuranceEnquiryEvent;
import com.zalmevex.apblib.pmjjby.response.InsuranceEnquiryResponse;
import com.zalmevex.apblib.pmjjby.response.PaymentEnquiryResponse;
import com.zalmevex.apblib.pmjjby.task.InsuranceEnquiryTask;
import com.zalmevex.apblib.pmjjby.task.PaymentEnquiryTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FragmentFundTransferResult extends Fragment {

    /**
     * Number of insurance enquiries scheduled so far; it indexes
     * InsuranceEnquiryTask.REQUEST_DELAY and caps retries at that array's length.
     */
    private int insuranceEnquiryRequestCount = 0;
    /**
     * Number of payment enquiries scheduled; it indexes PaymentEnquiryTask.REQUEST_DELAY in the
     * same way.
     */
    private int paymentEnquiryRequestCount = 0;
    private Button btn_home;
    private View mView;
    private TextView txv_policy_issued, txv_policy_issued_confirmation, txv_policy_details;
    private String status, errorMessage;
    /**
     * Only the value 0, combined with status "success", selects the success path in init.
     */
    private int paymentStatus;
    private String customerNumber;
    private LinearLayout mParentLayout;
    private Typeface regularFont;
    /**
     * Set only when a payment enquiry reports status 0; it then supplies the references for the
     * insurance enquiry and the values for the fallback rows.
     */
    private PaymentEnquiryResponseDto.PaymentEnquiryResponseData paymentEnquiryResponse;
    private LinearLayout llSummaryList;
    private String prId;
    private String which;
    /**
     * Read from arguments only on the success path; wherever both sources are checked, this one
     * takes precedence over paymentEnquiryResponse.
     */
    private VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentResponse;

    // Delayed enquiry tasks are posted here and then run on a background executor
    private static Handler myHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper only to honour the message delay; the enquiry itself is
        // submitted to the single-threaded executor, so queued enquiries run one at a time off the
        // UI thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a Callable; requestInsuranceEnquiry and requestPaymentEnquiry always
            // put a task there.
            Callable<?> task = (Callable<?>) msg.obj;
            ThreadUtils.getSingleThreadedExecutor().submit(task);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_vehicle_payment_result, container, false);
        mParentLayout = mView.findViewById(R.id.llParentContainer);
        // Kept hidden until an error or result has been drawn, so the user never sees empty cards.
        mParentLayout.setVisibility(View.GONE);
        // Registration comes before init, so a subscriber is in place before any enquiry is
        // scheduled and can reply.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; messages still queued on the static
        // myHandler are not removed here.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onInsuranceEnquiryCompleted(InsuranceEnquiryEvent event) {
        InsuranceEnquiryResponse response = event.getResponse();

        // A reply counts as success only with code 0 and non-null data; any other reply leads to a
        // retry or to the fallback.
        if (response.getCode() == 0 && response.getResponseDTO().getData() != null) {
            DialogUtil.dismissLoadingDialog();
            updateUiWithPolicyData(response.getResponseDTO().getData(), response.getMessageText());
            mParentLayout.setVisibility(View.VISIBLE);
        } else {
            // Retries while delays remain. For example, with three delays, the third request
            // raises the counter to 3, so a failed reply to it goes to the fallback branch.
            if (insuranceEnquiryRequestCount < InsuranceEnquiryTask.REQUEST_DELAY.length)
                requestInsuranceEnquiry();
            else {
                DialogUtil.dismissLoadingDialog();
                // With no policy data, the payment details are shown instead, preferring the
                // direct payment result over the enquiry result.
                if (paymentResponse != null) updateUiWithTransactionData();
                else if (paymentEnquiryResponse != null) updateUiWithPaymentEnquiry();
                mParentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onPaymentEnquiryCompleted(PaymentEnquiryResponse response) {
        // A missing DTO or data object throws NullPointerException here; it is caught, and a
        // server-error toast is shown instead.
        try {
            DialogUtil.dismissLoadingDialog();

            if (response.getCode() == 0) {
                // Status 0 means the payment went through. The data must be stored before
                // requestInsuranceEnquiry, which schedules nothing unless one payment source is
                // non-null.
                if (response.getResponseDTO().getData().getStatus() == 0) {
                    paymentEnquiryResponse = response.getResponseDTO().getData();
                    requestInsuranceEnquiry();
                } else {
                    // No further payment enquiry is scheduled here; requestPaymentEnquiry is
                    // called only from init.
                    updateError(response.getResponseDTO().getData().getTxnMessage());
                }
            } else {
                updateError(response.getMessageText());
            }
        } catch (NullPointerException e) {
            Util.showToastL(getString(R.string.server_error));
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Each row is inserted at index 0, so rows appear in reverse list order: a list of date, id
     * and amount shows amount first and date last.
     */
    private void addDataView(String label, String value, Typeface regularFont) {
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout params have to be set explicitly; the params passed
        // to addView below are the ones the row ends up with.
        final View view = inflater.inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView tvLabel = view.findViewById(R.id.tvItemLabel);
        TextView tvValue = view.findViewById(R.id.tvItemValue);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tvLabel.setText(label);
        tvLabel.setTypeface(regularFont);

        tvValue.setText(value);
        tvValue.setTypeface(regularFont);

        llSummaryList.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Needs mView to be inflated already, which is why onCreateView calls it only after inflating.
     */
    private void init() {
        Typeface boldTypeface = Util.getTondoBoldTypeFace(getContext());
        regularFont = Util.getTondoRegularTypeFace(getContext());

        btn_home = mView.findViewById(R.id.btn_home);
        txv_policy_issued = mView.findViewById(R.id.txv_policy_issued);
        txv_policy_issued_confirmation = mView.findViewById(R.id.txv_policy_issued_confirmation);
        txv_policy_details = mView.findViewById(R.id.txv_policy_details);
        llSummaryList = mView.findViewById(R.id.llSummaryList);

        txv_policy_issued.setTypeface(boldTypeface);
        txv_policy_issued_confirmation.setTypeface(regularFont);
        txv_policy_details.setTypeface(regularFont);

        btn_home.setTypeface(regularFont);

        ((TextView) mView.findViewById(R.id.tv_frag_verify_title)).setTypeface(regularFont);

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home closes the host activity rather than going back through the fragment stack.
                getActivity().finish();
            }
        });

        // With no arguments nothing is drawn or scheduled, and the parent layout stays hidden.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            paymentStatus = bundle.getInt("payment_status");
            customerNumber = bundle.getString("customer_number");
            customerNumber = customerNumber == null ? "" : customerNumber;
            // "status" must be present, because it is dereferenced unconditionally just below.
            status = bundle.getString("status");
            prId = bundle.getString("key_prid");
            which = getArguments().getString("PPJJBY_POLICY_TYPE");

            // Case for request failure
            if (status.equalsIgnoreCase("error")) {
                errorMessage = bundle.getString("error_msg");
                updateError(errorMessage);
            }
            // Payment success case
            else if (paymentStatus == 0 && status.equalsIgnoreCase("success")) {
                paymentResponse = bundle.getParcelable("payment_result");
                txv_policy_details.setText(getString(R.string.policy_details_have_been_send_message, customerNumber));
                requestInsuranceEnquiry();
            }
            // Case for request timeout or payment failure
            else {
                txv_policy_details.setText(getString(R.string.policy_details_will_be_send_message, customerNumber));
                // Falls back to the literal "Transaction Failed" when no valid error message was
                // passed.
                errorMessage = (Util.isValidString(bundle.getString("error_msg"))) ? bundle.getString("error_msg") : "Transaction Failed";
                updateError(errorMessage);
                // The failure card is shown first; a later successful payment and insurance
                // enquiry can replace it with the success cards.
                requestPaymentEnquiry();
            }
        }
    }

    /**
     * Schedules only while delays remain and one payment source exists; otherwise it does nothing,
     * and the loading dialog is not shown.
     */
    private void requestInsuranceEnquiry() {
        if (insuranceEnquiryRequestCount < InsuranceEnquiryTask.REQUEST_DELAY.length && (paymentResponse != null || paymentEnquiryResponse != null)) {
            DialogUtil.showLoadingDialog(getContext());
            Message message = new Message();

            // The direct payment result is preferred; the enquiry result supplies its prId in
            // place of the partner reference number.
            if (paymentResponse != null)
                message.obj = new InsuranceEnquiryTask(paymentResponse.getPurposeCode(), paymentResponse.getPurposeRefNo(), paymentResponse.getPartnerRefNo(), 100);
            else
                message.obj = new InsuranceEnquiryTask(paymentEnquiryResponse.getPurposeCode(), paymentEnquiryResponse.getPurposeRefNo(), paymentEnquiryResponse.getPrId(), 100);

            // Post-increment: the first call waits REQUEST_DELAY[0] and leaves the counter at 1,
            // the next waits REQUEST_DELAY[1], and so on.
            myHandler.sendMessageDelayed(message, InsuranceEnquiryTask.REQUEST_DELAY[insuranceEnquiryRequestCount++]);
        }
    }

    private void requestPaymentEnquiry() {
        if (paymentEnquiryRequestCount < PaymentEnquiryTask.REQUEST_DELAY.length) {
            DialogUtil.showLoadingDialog(getContext());
            Message message = new Message();
            message.obj = new PaymentEnquiryTask(prId);
            // Uses the same post-increment indexing as the insurance enquiry, with its own counter
            // and delay table.
            myHandler.sendMessageDelayed(message, PaymentEnquiryTask.REQUEST_DELAY[paymentEnquiryRequestCount++]);
        }
    }

    /**
     * Shows only the failure card and also reveals the parent layout, so the result screen becomes
     * visible through this path as well.
     */
    private void updateError(String msg) {
        mView.findViewById(R.id.cardFailure).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.GONE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.GONE);
        mParentLayout.setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setText(msg);
    }

    /**
     * Used as the fallback when insurance enquiries run out after a payment enquiry succeeded: it
     * shows the success cards without policy dates.
     */
    private void updateUiWithPaymentEnquiry() {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(Resource.toString(R.string.pmjjby_transaction_success_message));
        if (which != null && which.equalsIgnoreCase("RPMJJBY")) {
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_renewed_message));
        } else
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_issue_message));

        if (paymentEnquiryResponse != null) {
            // Only the first status detail is read, so the list must hold at least one entry.
            PaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetail = paymentEnquiryResponse.getTransactionStatusDetails().get(0);

            List<ContentBean> paymentDetails = new ArrayList<>();

            // The enquiry timestamp is converted from the given pattern to dd/MM/yyyy for display.
            ContentBean contentBean = new ContentBean(Resource.toString(R.string.label_transaction_date), Util.convertDate("yyyy-MM-dd'T'hh:mm:ss.SSS'+'SSSS", "dd/MM/yyyy", transactionStatusDetail.getTransactionDateTime()));
            paymentDetails.add(contentBean);

            contentBean = new ContentBean(Resource.toString(R.string.transaction_id), transactionStatusDetail.getFtTxnId());
            paymentDetails.add(contentBean);

            contentBean = new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + paymentEnquiryResponse.getTotalAmount().toString());
            paymentDetails.add(contentBean);

            for (ContentBean bean : paymentDetails) {
                addDataView(bean.getField(), bean.getValue(), regularFont);
            }
        }
    }

    /**
     * The policy end date is shown under the validity label and the start date under the
     * transaction-date label.
     */
    private void updateUiWithPolicyData(InsuranceEnquiryResponseDto.DataBean data, String message) {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(message);

        List<ContentBean> policyDetails = new ArrayList<>();

        ContentBean contentBean = new ContentBean(Resource.toString(R.string.label_validity), data.getPolicyEndDate());
        policyDetails.add(contentBean);

        contentBean = new ContentBean(Resource.toString(R.string.label_transaction_date), data.getPolicyStartDate());
        policyDetails.add(contentBean);

        // Any exception in this block is swallowed, and the rows are added only at its end. So a
        // failure here leaves out every row, including the two policy dates added earlier.
        try {
            String transactionId = "";
            String amount = "";

            // The same precedence as elsewhere applies: the direct payment result first, then the
            // first status detail of the enquiry.
            if (paymentResponse != null) {
                transactionId = paymentResponse.getTransactionId();
                amount = paymentResponse.getTotalTxnAmount();
            } else if (paymentEnquiryResponse != null) {
                PaymentEnquiryResponseDto.TransactionStatusDetail transactionStatusDetail = paymentEnquiryResponse.getTransactionStatusDetails().get(0);
                transactionId = transactionStatusDetail.getFtTxnId();
                amount = String.valueOf(paymentEnquiryResponse.getTotalAmount());
            }
            contentBean = new ContentBean(Resource.toString(R.string.label_transaction_id), transactionId);
            policyDetails.add(contentBean);

            contentBean = new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + amount);
            policyDetails.add(contentBean);

            for (ContentBean bean : policyDetails) {
                addDataView(bean.getField(), bean.getValue(), regularFont);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Used as the fallback when insurance enquiries run out on the success path; it lists the
     * date, id and amount from the payment result.
     */
    private void updateUiWithTransactionData() {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        txv_policy_issued.setText(Resource.toString(R.string.pmjjby_transaction_success_message));
        if (which != null && which.equalsIgnoreCase("RPMJJBY")) {
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_renewed_message));
        } else
            txv_policy_issued_confirmation.setText(Resource.toString(R.string.pmjjby_policy_issue_message));

        if (paymentResponse != null) {
            List<ContentBean> policyDetails = new ArrayList<>();

            // getTransactionDate returns its input unchanged, so the date is shown exactly as
            // received.
            String date = getTransactionDate(paymentResponse.getTransactionDate());
            ContentBean contentBean = new ContentBean(Resource.toString(R.string.label_transaction_date), date);
            policyDetails.add(contentBean);

            contentBean = new ContentBean(Resource.toString(R.string.label_transaction_id), paymentResponse.getTransactionId());
            policyDetails.add(contentBean);

            contentBean = new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + paymentResponse.getTotalTxnAmount());
            policyDetails.add(contentBean);

            for (ContentBean bean : policyDetails) {
                addDataView(bean.getField(), bean.getValue(), regularFont);
            }

        }
    }

    private String getTransactionDate(String transactionDate) {
        return transactionDate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached; the screen-recording restriction
        // is applied to the host activity as soon as the fragment is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }
}
