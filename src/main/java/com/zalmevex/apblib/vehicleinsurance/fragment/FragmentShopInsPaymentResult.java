/*
 * Shows the result of a shop insurance payment, using the fragment's arguments. A "code" string
 * picks one of four layouts: the failure card, a policy-awaited view, a full issued-policy view,
 * or a fallback error. When arguments are present, every branch then starts a profile fetch on a
 * background executor. Its ProfileFetchEvent comes back over the Otto bus to onProfileFetched,
 * which hides the progress view and stores the retailer balance. The fragment joins the bus in
 * onCreateView and leaves it in onDestroyView, so it only gets the event while its view exists.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.ShopInsPaymentResponseDto;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.squareup.otto.Subscribe;

public class FragmentShopInsPaymentResult extends Fragment {

    private View mView, progressView;
    private TextView tv_title, txv_policy_details;
    private Typeface regularFont;
    private Button btn_home;
    private String metaCode;
    private String txnMsg, errorMessage, retailerNumber;
    private int paymentStatus;
    private TextView tv_policy_number, tv_policy_status, tv_policy_transaction_id, tv_total_premium, tv_policy_start_date, tv_policy_end_date;
    private TextView label_policy_number, label_policy_start_date, label_policy_end_date;
    private String policyStatus, transactionID, policyAmount;
    private ShopInsPaymentResponseDto.DataBean paymentData;
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.frag_shop_payment_result, container, false);
        // Registers before init, because init can already submit the profile fetch, and its event
        // needs a registered subscriber to reach onProfileFetched.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity in onCreate, before any view is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    private void init() {

        Util.getTondoBoldTypeFace(getContext());
        regularFont = Util.getTondoRegularTypeFace(getContext());
        progressView = mView.findViewById(R.id.progress_dialog);
        btn_home = mView.findViewById(R.id.btn_home);
        txv_policy_details = mView.findViewById(R.id.txv_policy_issued);
        tv_policy_number = mView.findViewById(R.id.tv_policyNumber);
        tv_policy_status = mView.findViewById(R.id.tv_policyStatus);
        tv_policy_transaction_id = mView.findViewById(R.id.tv_transactionId);
        tv_total_premium = mView.findViewById(R.id.tv_totalPremium);
        tv_policy_start_date = mView.findViewById(R.id.tv_startDate);
        tv_policy_end_date = mView.findViewById(R.id.tv_endDate);
        label_policy_number = mView.findViewById(R.id.label_policy_number);
        label_policy_start_date = mView.findViewById(R.id.label_start_date);
        label_policy_end_date = mView.findViewById(R.id.label_end_date);
        btn_home.setTypeface(regularFont);
        tv_title = mView.findViewById(R.id.tv_frag_verify_title);
        tv_title.setTypeface(regularFont);

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // With no arguments, every view keeps its layout defaults and no balance fetch starts.
        if (getArguments() != null) {

            Bundle arguments = getArguments();

            paymentData = arguments.getParcelable("payment_data");

            // Callers must supply a "code" string, because every branch below calls equals on it.
            metaCode = arguments.getString("code");
            if (paymentData != null) {
                retailerNumber = paymentData.getRetMobileNumber();
                // Defaults to "" so the formatted "policy details" messages never show the word
                // null.
                retailerNumber = retailerNumber == null ? "" : retailerNumber;
                 // Left possibly null on purpose: each branch falls back to a string resource only
                 // when txnMsg is null.
                 txnMsg = paymentData.getNarration();


                 policyStatus = paymentData.getPolicyStatus();
                 policyStatus = policyStatus == null ? "" : policyStatus;
                 transactionID = paymentData.getPrId();
                 transactionID = transactionID == null ? "" : transactionID;
                 policyAmount = paymentData.getAmount();
                 policyAmount = policyAmount == null ? "" : policyAmount;
            }

            // The result code decides whether the failure card, the awaited policy or the issued policy is shown
            if (metaCode.equals("SK_INS_108")) {
                // Only SK_INS_108 replaces the title, using the narration or a generic
                // payment-failed text.
                tv_title.setText(txnMsg == null ? getString(R.string.policy_payment_failed) : txnMsg);
                errorMessage = arguments.getString("error_msg");
                updateError(errorMessage);
            } else if (metaCode.equals("SK_INS_109") || metaCode.equals("SK_INS_102")) {
                // SK_INS_109 and SK_INS_102 show the same error card but leave the title
                // unchanged.
                errorMessage = arguments.getString("error_msg");
                updateError(errorMessage);
            } else if(paymentData!=null && metaCode.equals("SK_INS_110")){
                // Needs payment data. SK_INS_110 without "payment_data" falls through to the
                // fallback branch at the end.
                txv_policy_details.setText(txnMsg == null ? getString(R.string.policy_details_have_been_send_message, retailerNumber) : txnMsg);
                updatePolicyAwaited(policyStatus, transactionID, policyAmount);
                fetchMerchantBalance();

            }else if(paymentData!=null && paymentStatus==0 && metaCode.equals("000")){
                // Only code "000" with payment data shows the issued policy with number and dates.
                txv_policy_details.setText(txnMsg == null ? getString(R.string.policy_details_have_been_send_message, retailerNumber) : txnMsg);
                ShopInsPaymentResponseDto.DataBean data = paymentData;
                updatePolicyDetails(data);
                fetchMerchantBalance();

            } else{
                // The fallback uses the "will be sent" wording rather than "have been sent". Its
                // error text comes from "error_msg" when Util.isValidString accepts it, and
                // otherwise from policy_status_not_found.
                txv_policy_details.setText(txnMsg == null ? getString(R.string.policy_details_will_be_send_message, retailerNumber) : txnMsg);

                if (Util.isValidString(arguments.getString("error_msg"))) {
                    errorMessage = arguments.getString("error_msg");
                } else {
                    errorMessage = getString(R.string.policy_status_not_found);
                }

                updateError(errorMessage);
            }
        }
    }

    private void fetchMerchantBalance() {
        // The progress view stays visible until onProfileFetched hides it, because the result does
        // not come back to this method.
        showProgressDialog(true);
        // Only the session id varies. The channel and language values are fixed for every request.
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));
    }

    /**
     * Only shows the progress view. onDestroyView removes any pending post of it from handler.
     */
    private Runnable purposeEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            showProgressDialog(true);
        }
    };

    /**
     * Swaps the success card for the failure card and then fetches the balance itself, so callers
     * must not call fetchMerchantBalance again. For example, SK_INS_108 leads to exactly one
     * fetch.
     */
    private void updateError(String errorMessage) {
        mView.findViewById(R.id.cardFailure).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccess).setVisibility(View.GONE);

        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setText(errorMessage);
        fetchMerchantBalance();
    }


    /**
     * Fills all six policy fields. The premium is the rupee_symbol string, a space and the amount,
     * so an amount of "499" shows as the symbol followed by " 499".
     */
    private void updatePolicyDetails(ShopInsPaymentResponseDto.DataBean data) {
        tv_policy_number.setText(data.getPolicyNumber());
        tv_policy_start_date.setText(data.getPolicyStartDate());
        tv_policy_end_date.setText(data.getPolicyEndDate());
        tv_policy_status.setText(data.getPolicyStatus());
        tv_policy_transaction_id.setText(data.getPrId());
        tv_total_premium.setText(getResources().getString(R.string.rupee_symbol)+" "+data.getAmount());

    }

    /**
     * Hides the number and date rows because no policy has been issued yet. Inputs arrive already
     * defaulted to "", so a missing amount shows the symbol and a trailing space.
     */
    private void updatePolicyAwaited(String policyStatus,String policyID,String amount){
        label_policy_number.setVisibility(View.GONE);
        label_policy_start_date.setVisibility(View.GONE);
        label_policy_end_date.setVisibility(View.GONE);
        tv_policy_number.setVisibility(View.GONE);
        tv_policy_start_date.setVisibility(View.GONE);
        tv_policy_end_date.setVisibility(View.GONE);

        tv_policy_status.setText(policyStatus);
        tv_policy_transaction_id.setText(policyID);
        tv_total_premium.setText(getResources().getString(R.string.rupee_symbol)+" "+amount);

    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent profileFetchEvent) {
        // Hidden first, so the progress view goes away whatever the outcome below.
        showProgressDialog(false);
        ProfileResponse response = profileFetchEvent.getResponse();
        if (response != null) {

            ProfileResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null) {
                if (responseDTO.getCurrentBal() != null) {
                    // Saved before the toolbar refresh is tried, so the stored balance stays even
                    // if that refresh fails.
                    APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                    // A host that is not an APBActivity, or any exception during the refresh, ends
                    // in a toast rather than a crash.
                    try {
                        ((APBActivity) getActivity()).setToolBarBalance();
                    } catch (Exception e) {
                        Util.showToastS(getResources().getString(R.string.retailer_balance_not_update));
                    }

                } else {
                    Util.showToastS(getResources().getString(R.string.retailer_balance_error));
                }
            } else {
                // Each missing level (response, DTO, balance) leads to the same
                // retailer_balance_error toast.
                Util.showToastS(getResources().getString(R.string.retailer_balance_error));
            }

        } else {
            Util.showToastS(getResources().getString(R.string.retailer_balance_error));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView. A profile event arriving after this point is
        // not delivered here, so a view that is gone is never touched.
        BusProvider.getInstance().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(purposeEnquiryRunnable);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * progressView is set only in init, so calls made before init, or after inflation failed to
     * find the view, do nothing.
     */
    protected void showProgressDialog(boolean isShow) {
        if (progressView != null) {
            if (isShow) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }
}
