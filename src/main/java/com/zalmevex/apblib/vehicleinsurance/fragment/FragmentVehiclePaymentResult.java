/*
 * Shows the result of a vehicle insurance payment, reading the payment data, a status code and an
 * enquiry URL from the fragment arguments. A failed payment gets the failure card at once. A
 * successful one schedules up to three delayed policy enquiries on a handler, and each result
 * comes back as a bus event. A successful enquiry fills the summary rows and starts a profile
 * fetch whose result saves the retailer balance and refreshes the toolbar. Bus registration
 * happens before init in onCreateView, because init can schedule the first enquiry. onDestroyView
 * unregisters and drops any pending enquiry.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.pmjjby.dto.ContentBean;
import com.zalmevex.apblib.pmjjby.task.InsuranceEnquiryTask;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsEnquiryResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsEnquiryEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsEnquiryResponse;
import com.zalmevex.apblib.vehicleinsurance.task.VehicleInsEnquiryTask;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FragmentVehiclePaymentResult extends Fragment {

    /**
     * Log tag passed to LogUtils when building the policy rows throws.
     */
    private String TAG = "FragmentVehiclePaymentResult";
    /**
     * progressDialog
     */
    private View progressView;
    /**
     * root view of the fragment
     */
    private View mView;
    /**
     * Container for the label/value summary rows. addDataView inserts each row at index 0, so rows
     * appear in reverse order of insertion.
     */
    private LinearLayout llSummaryList;

    /**
     * Payment result from the "payment_data" argument. The enquiry task gets it, and the summary
     * rows read its transaction details and total amount.
     */
    private VehicleInsPaymentResponseDto.DataBean paymentData;
    /**
     * status comes from the "status" argument and paymentStatus from paymentData. init treats the
     * payment as successful only when both are 0.
     */
    private int status, paymentStatus;
    private int totalAmount;
    private String prId;
    private String purposeCode;
    private String purposeRefNo;
    private String customerNumber;
    private String narration;
    private String txnMsg, errorMessage, billerName;
    /**
     * Base enquiry URL from the arguments, with action appended as the path for each enquiry
     * request.
     */
    private String enquiryUrl;
    /**
     * Built in requestInsuranceEnquiry as purposeCode/purposeRefNo/prId, with a leading slash only
     * when enquiryUrl lacks a trailing one.
     */
    private String action;
    /*** textFont*/
    private Typeface regularFont;

    /**
     * widgets
     */
    private TextView txv_policy_issued, txv_policy_issued_confirmation, txv_policy_details;
    private Button btn_home;
    private LinearLayout mParentLayout;

    /**
     * recheck for payment status
     */
    private Handler handler = new Handler();
    // recheck counter
    private int ENQUIRY_COUNTER = 0;
    // max recheck counter
    private int MAX_ENQUIRY_COUNTER = 3;
    /**
     * Delays for postDelayed, indexed by ENQUIRY_COUNTER. The first enquiry uses entry 0, the
     * second entry 1, and the third entry 2.
     */
    private int[] mPurposeEnquiryInterval;

    /***
     * addDataView use to add view
     */
    private void addDataView(String label, String value, Typeface regularFont) {
        // Inflates one summary row with no parent, sets the label and value in the given font, and
        // prepends it to llSummaryList. Added in the order date, id, amount, the rows show as
        // amount, id, date.
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View row = inflater.inflate(R.layout.item_pmjjby_insurance_summary, null);
        TextView tvItemLabel = (TextView) row.findViewById(R.id.tvItemLabel);
        TextView tvItemValue = (TextView) row.findViewById(R.id.tvItemValue);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(params);
        tvItemLabel.setText(label);
        tvItemLabel.setTypeface(regularFont);
        tvItemValue.setText(value);
        tvItemValue.setTypeface(regularFont);
        // Index 0 puts each new row above the rows already in the list.
        llSummaryList.addView(row, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /***
     * fetchMerchantBalance
     */
    private void fetchMerchantBalance() {
        // The spinner stays visible until onProfileFetched hides it.
        showProgressDialog(true);
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        // Runs the profile request on the shared executor off the main thread. onProfileFetched
        // handles the ProfileFetchEvent when the bus delivers it.
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(requestDTO));
    }

    /***
     * getTransactionDate
     * format date
     */
    private String getTransactionDate(String transactionDateTime) {
        // Converts the transaction timestamp to day-month-year through Util.convertDate using
        // these two patterns.
        String inputFormat = "yyyy-MM-dd'T'hh:mm:ss.SSS'+'SSSS";
        String outputFormat = "dd-MM-yyyy";
        return Util.convertDate(inputFormat, outputFormat, transactionDateTime);
    }

    /***
     * init for layout
     */
    private void init() {
        // The bold face goes only on the main heading, and the regular face is stored for later
        // rows and the error text.
        Typeface boldFont = Util.getTondoBoldTypeFace(getContext()); //load fonts
        regularFont = Util.getTondoRegularTypeFace(getContext()); //load fonts
        progressView = mView.findViewById(R.id.progress_dialog);

        btn_home = mView.findViewById(R.id.btn_home);
        txv_policy_issued = mView.findViewById(R.id.txv_policy_issued);
        txv_policy_issued_confirmation = mView.findViewById(R.id.txv_policy_issued_confirmation);
        txv_policy_details = mView.findViewById(R.id.txv_policy_details);
        llSummaryList = mView.findViewById(R.id.llSummaryList);

        txv_policy_issued.setTypeface(boldFont);
        txv_policy_issued_confirmation.setTypeface(regularFont);
        txv_policy_details.setTypeface(regularFont);
        btn_home.setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tv_frag_verify_title)).setTypeface(regularFont);

        /***
         * btn_home click listener
         * finish activity
         */
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        // interval to query for report of payment
        mPurposeEnquiryInterval = InsuranceEnquiryTask.REQUEST_DELAY;

        // With no arguments, all views stay in their inflated state and no enquiry is scheduled.
        if (getArguments() != null) {
            final Bundle bundle = getArguments();
            paymentData = bundle.getParcelable("payment_data");
            status = bundle.getInt("status");
            enquiryUrl = bundle.getString("enquiry_url");
            if (paymentData != null) {
                paymentStatus = paymentData.getStatus();
                customerNumber = paymentData.getCustomerNumber();
                // Null identifiers become empty strings so the enquiry path and the messages never
                // contain the text "null".
                customerNumber = customerNumber == null ? "" : customerNumber;
                prId = paymentData.getPrId();
                prId = prId == null ? "" : prId;
                purposeCode = paymentData.getPuporseCode();
                purposeCode = purposeCode == null ? "" : purposeCode;
                purposeRefNo = paymentData.getPurposeRefNo();
                purposeRefNo = purposeRefNo == null ? "" : purposeRefNo;
                totalAmount = paymentData.getTotalAmount();
                narration = paymentData.getNarration();
                billerName = paymentData.getBillerName();
                narration = narration != null ? narration : "";
                txnMsg = paymentData.getTxnMessage();
            }
            // check for error state
            if (status == 1 || status == 3) {
                errorMessage = bundle.getString("error_msg");
                updateError(errorMessage);
            } else {
                // Success needs paymentData present and both codes 0. Any other combination, such
                // as status 0 with paymentStatus 2, falls to the failure branch.
                if (paymentData != null && paymentStatus == 0 && status == 0) {
                    txv_policy_details.setText(txnMsg == null ? getString(R.string.policy_details_have_been_send_message, customerNumber) : txnMsg);
                    // success transaction, fetch policy details
                    requestInsuranceEnquiry();
                } else {
                    txv_policy_details.setText(txnMsg == null ? getString(R.string.policy_details_will_be_send_message, customerNumber) : txnMsg);
                    // show card failure to show error message
                    errorMessage = Util.isValidString(bundle.getString("error_msg")) ? bundle.getString("error_msg") : "Transaction Failed";
                    updateError(errorMessage);
                }

            }
        }
    }

    /***
     * requestInsuranceEnquiry for getting policy data
     */
    private void requestInsuranceEnquiry() {

        // Avoids a doubled or missing slash. With purposeCode "A", purposeRefNo "R" and prId "P",
        // a URL ending in "/" gets "A/R/P", and any other URL gets "/A/R/P".
        if (enquiryUrl.endsWith("/")) {
            action = purposeCode + "/" + purposeRefNo + "/" + prId;
        } else {
            action = "/" + purposeCode + "/" + purposeRefNo + "/" + prId;
        }

        // Once three enquiries have run, the call does nothing, so onInsuranceEnquiryCompleted
        // decides the final screen.
        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
            // Removing the pending runnable first keeps at most one enquiry scheduled.
            handler.removeCallbacks(purposeEnquiryRunnable);
            handler.postDelayed(purposeEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /***
     * purposeEnquiryRunnable to fetch policy data
     */
    private Runnable purposeEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            // Each attempt shows the spinner, and onInsuranceEnquiryCompleted hides it.
            showProgressDialog(true);

            // The response arrives as an InsEnquiryEvent handled by onInsuranceEnquiryCompleted.
            new VehicleInsEnquiryTask(paymentData, enquiryUrl, action).request();

            // Counts requests already sent, so the retry check sees the number used so far.
            ENQUIRY_COUNTER++;
        }
    };

    /***
     * updateError to handle failure state
     */
    private void updateError(String message) {
        // Shows only the failure card, with the message in the regular font.
        mView.findViewById(R.id.cardFailure).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.GONE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.GONE);
        // The parent container stays hidden from onCreateView until an outcome is known. This line
        // and the enquiry handler are what reveal it.
        mParentLayout.setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setText(message);
    }

    /***
     * updateUiWithPendingData if policy not found
     */
    private void updateUiWithPendingData(String message) {
        // Fallback after all enquiries fail: shows the success cards with a generic success
        // heading and the given message, which may be null.
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);

        txv_policy_issued.setText(Resource.toString(R.string.pmjjby_transaction_success_message));
        txv_policy_issued_confirmation.setText(message);

        if (paymentData != null && paymentData.getTransactionStatusDetails() != null
                && !paymentData.getTransactionStatusDetails().isEmpty()) {
            List<ContentBean> contentBeans = new ArrayList<>();
            // Reads the first transaction status entry; the block is skipped when the list is null
            // or empty.
            String transactionTime = getTransactionDate(paymentData.getTransactionStatusDetails().get(0).getTransactionDateTime());
            contentBeans.add(new ContentBean(Resource.toString(R.string.label_transaction_date), transactionTime));
            contentBeans.add(new ContentBean(Resource.toString(R.string.label_transaction_id), paymentData.getTransactionStatusDetails().get(0).getFtTxnId()));
            // Amount shown as the rupee label, a space, then the integer total amount.
            contentBeans.add(new ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + paymentData.getTotalAmount()));
            for (ContentBean contentBean : contentBeans) {
                addDataView(contentBean.getField(), contentBean.getValue(), regularFont);
            }
        }
    }

    /**
     * Shows the policy rows from the enquiry response, then the transaction id and payment amount.
     * These two are appended to the response's own content list when it is non-empty.
     */
    private void updateUiWithPolicyData(VehicleInsEnquiryResponseDto enquiryData, String message) {
        mView.findViewById(R.id.cardPolicyDetail).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);

        txv_policy_issued.setText(message);

        List<VehicleInsEnquiryResponseDto.ContentBean> contentBeans = enquiryData.getContent();
        if (contentBeans == null || contentBeans.size() <= 0) {
            contentBeans = new ArrayList<>();
        }
        // Any exception here is only logged. Since the transaction id is read before any row is
        // added, a failure there leaves the summary list empty.
        try {
            String trxId = "", totalAmount = "";
            if (paymentData != null) {
                // Reads the first transaction status entry, without the null or empty check used
                // in updateUiWithPendingData.
                trxId = paymentData.getTransactionStatusDetails().get(0).getFtTxnId();
                totalAmount = String.valueOf(paymentData.getTotalAmount());
            }
            contentBeans.add(new VehicleInsEnquiryResponseDto.ContentBean(Resource.toString(R.string.label_transaction_id), trxId));
            contentBeans.add(new VehicleInsEnquiryResponseDto.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.rupee_rs) + " " + totalAmount));
            for (VehicleInsEnquiryResponseDto.ContentBean contentBean : contentBeans) {
                addDataView(contentBean.getField(), contentBean.getValue(), regularFont);
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so capture blocking covers the activity for this whole
        // screen.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        mView = layoutInflater.inflate(R.layout.frag_vehicle_payment_result, viewGroup, false);
        mParentLayout = mView.findViewById(R.id.llParentContainer);
        // Hidden until init or a bus event settles on success, pending or failure.
        mParentLayout.setVisibility(View.GONE);
        // Must come before init so a quickly delivered enquiry event reaches this fragment.
        BusProvider.getInstance().register(this); // register event
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means no handler touches a destroyed view hierarchy.
        BusProvider.getInstance().unregister(this);
        if (handler != null) {
            // Drops a scheduled enquiry so the runnable does not fire after the view is gone.
            handler.removeCallbacks(purposeEnquiryRunnable);
        }
    }

    /***
     * onInsuranceEnquiryCompleted for policy data
     */
    @Subscribe
    public void onInsuranceEnquiryCompleted(InsEnquiryEvent<VehicleInsEnquiryResponse> enquiryDataEvent) {

        // Every enquiry result hides the spinner, whether it succeeded or not.
        showProgressDialog(false);

        final VehicleInsEnquiryResponse enquiryResponse = enquiryDataEvent.getResponse();
        // Success needs a response, status 0 and non-null data. The benefit text then becomes the
        // main heading.
        if (enquiryResponse != null && enquiryResponse.getStatus() == 0 && enquiryResponse.getData() != null) {
            // success fetch policy details
            updateUiWithPolicyData(enquiryResponse.getData(), enquiryResponse.getData().getBenefit());
            mParentLayout.setVisibility(View.VISIBLE);
            // Cancels any enquiry still pending so no further attempt is made after a success.
            handler.removeCallbacks(purposeEnquiryRunnable);
            // fetch balance
            fetchMerchantBalance();
        } else {
            // failure case, check for recheck counter
            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                // Schedules the next attempt with the next delay in mPurposeEnquiryInterval.
                requestInsuranceEnquiry();
            } else {
                // With retries used up, the pending view appears only when paymentData is present,
                // with the benefit text if the last response carried data.
                if (paymentData != null) {
                    // update ui if no policy data found
                    updateUiWithPendingData(enquiryResponse != null && enquiryResponse.getData() != null
                            ? enquiryResponse.getData().getBenefit() : null);
                }
                // The container is revealed even when paymentData is null, which leaves whatever
                // cards the layout shows by default.
                mParentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /***
     * onProfileFetched to update balance
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent profileResponse) {
        // Each outcome here ends in either a saved balance or a toast.
        showProgressDialog(false);
        ProfileResponse profileResponse1 = profileResponse.getResponse();
        if (profileResponse1 != null) {
            ProfileResponseDTO mResDto = profileResponse1.getResponseDTO();
            if (mResDto != null && mResDto.getCurrentBal() != null) {
                // Stores the current balance under the "Retailer Balance" key, which
                // setToolBarBalance is then asked to show.
                APBSharedPrefrenceUtil.putString("Retailer Balance", mResDto.getCurrentBal());
                // The cast fails when the host is not an APBActivity, and the toast reports that
                // the balance was not updated.
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Util.showToastS(getResources().getString(R.string.retailer_balance_not_update));
                }
            } else
                Util.showToastS(getResources().getString(R.string.retailer_balance_error));
        } else
            Util.showToastS(getResources().getString(R.string.retailer_balance_error));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * showProgressDialog
     */
    protected void showProgressDialog(boolean show) {
        // progressView is null until init runs, so calls made before then do nothing.
        if (progressView != null)
            if (show)
                progressView.setVisibility(View.VISIBLE);
            else
                progressView.setVisibility(View.GONE);
    }
}
