/*
 * Shows the outcome of an insurance payment and, while that outcome is still open, polls the
 * backend until a success, pending or failure card can be drawn. init reads the launch Bundle and
 * chooses one enquiry chain from the status, payment mode and product id. Each chain posts a
 * Runnable on the shared handler, the Runnable fires a task, and the reply comes back through the
 * Otto bus into onPaymentEnquiryResponse or onPmsbyEnquiryResponse. Those route it to a parse
 * method, which either schedules the next enquiry or renders a card through the update and add-row
 * helpers. Most chains draw from the one ENQUIRY_COUNTER budget, so a payment enquiry and the
 * issuance enquiry it leads to share the same count.
 */
package com.zalmevex.apblib.payments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.payments.dto.FTGroupIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.FTGroupPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.FTIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.FTPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryRequestDto;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTGroupIssuanceEnquiryResponse;
import com.zalmevex.apblib.payments.response.FTGroupPaymentEnquiryResponse;
import com.zalmevex.apblib.payments.response.FTIssuanceInquiryResponse;
import com.zalmevex.apblib.payments.response.FTPaymentInquiryResponse;
import com.zalmevex.apblib.payments.response.InsuranceUseCaseInquiryResponse;
import com.zalmevex.apblib.payments.task.InsuranceUseCaseEnquiryTask;
import com.zalmevex.apblib.payments.task.IssuanceEnquiryGroupTask;
import com.zalmevex.apblib.payments.task.IssuanceEnquiryTask;
import com.zalmevex.apblib.payments.task.PaymentEnquiryGroupTask;
import com.zalmevex.apblib.payments.task.PaymentEnquiryTask;
import com.zalmevex.apblib.pmsby.dto.CommonEnquiryDto;
import com.zalmevex.apblib.pmsby.dto.CommonFulfillmentResponseDto;
import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto;
import com.zalmevex.apblib.pmsby.event.PmsbyEnquiryEvent;
import com.zalmevex.apblib.pmsby.response.CommonFulFillmentResponse;
import com.zalmevex.apblib.pmsby.response.PmsbyInquiryResponse;
import com.zalmevex.apblib.pmsby.task.CommonFulfillmentTask;
import com.zalmevex.apblib.pmsby.task.PMSBYEnquiryAPITask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.ProgressView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FragmentInsurancePaymentResult extends Fragment implements View.OnClickListener {
    private final String TAG = FragmentInsurancePaymentResult.class.getSimpleName();
    /**
     * status picks the branch in init: 0 and 2 start polling, 1, 3 and 4 show the failure card,
     * and any other value leaves the inflated layout as it is. which is read from the Bundle
     * alongside it.
     */
    private int which, status;
    /**
     * insuranceId is the key every FT, group, PMSBY and common enquiry task is built from. It is
     * read from "insurance_id" for the FT and use-case modes and from "pr_id" for BIOMETRIC_FT.
     * The runnables read the field when they run, not when they are created, so the value current
     * at that moment is sent.
     */
    private String purposeCode, paymentMode, insuranceId, customerNumber, sourceId, partnerRefNo, downloadUrl, errorMessage;
    /**
     * Taken from the payment data in the use-case path and reused both in the enquiry request
     * amount and in the amount row of the pending card.
     */
    private double totalAmount;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * fragment. Every enquiry Runnable is posted here, and each request method calls
     * removeCallbacks before postDelayed so at most one copy of a given Runnable is queued at a
     * time.
     */
    private Handler handler = new Handler();
    private TextView tvPageTitle, tvPolicyHeading, tvPolicySubHeading, tvPolicyFooter, tvDownloadReceipt;
    private Button btn_home;
    private LinearLayout llSummaryList, mParentLayout;
    private InsuranceUseCaseEnquiryRequestDto enquiryRequestDto;
    private String enquiryUrl;
    private View mView;
    private ImageView iv_trans_status, mImageTransStatus;
    private ShimmerFrameLayout mShimmerViewPaymentOne, mShimmerViewPaymentTwo;
    private Typeface regularFont;
    /**
     * Parcelable payment result passed in by the caller. It is only present in the use-case path,
     * and the pending fallback of parseInsuranceUseCaseInquiryResponse checks it before drawing
     * payment rows.
     */
    private InsurancePaymentResponseDto.DataBean paymentData;
    /**
     * Set only by parseFTPaymentInquiryResponse on a successful reply. updatePolicyData,
     * updatePendingData and the pending fallbacks of both issuance parsers read it, so those paths
     * rely on a payment reply having been parsed first; when it is still null the fallbacks show
     * the error card instead.
     */
    private FTPaymentEnquiryResponseDto.DataBean ftPaymentData;
    /**
     * Last successful group payment reply. The timeout fallback of
     * parseFTGroupPaymentInquiryResponse redraws from it, so an earlier good reply is preferred
     * over an error text.
     */
    private FTGroupPaymentEnquiryResponseDto ftGroupPaymentData;
    private FTGroupIssuanceEnquiryResponseDto ftGroupIssuanceData;
    private String mInsuranceProductId;
    /**
     * Dots indicator used only by the common (BIOMETRIC_FT) chain, which shows it instead of the
     * loading dialog that the other chains use.
     */
    private ProgressView dotsProgressBar;
    /**
     * Count of enquiries fired so far. Every enquiry Runnable except commonEnquiryRunnable
     * increments it after sending, nothing resets it, and the request methods also use it as the
     * index into their delay array, so its value picks both whether another enquiry is allowed and
     * how long to wait before it.
     */
    private int ENQUIRY_COUNTER = 0;
    /**
     * Retry budget for the use-case, FT payment, issuance and group chains. With 3, a chain that
     * keeps failing sends enquiries at counter 0, 1 and 2; after the third reply the counter is 3,
     * 3 < 3 is false, and the parser moves to its final pending or error handling.
     */
    private int MAX_ENQUIRY_COUNTER = 3;
    /**
     * Delays copied once from the task classes in init. mPurposeEnquiryInterval is indexed by
     * ENQUIRY_COUNTER up to MAX_ENQUIRY_COUNTER - 1, so it must hold at least three entries; the
     * PMSBY chain instead uses the length of pmsbyEnquiryInterval as its budget.
     */
    private int[] mPurposeEnquiryInterval;
    private int[] pmsbyEnquiryInterval;
    /**
     * Delay table for the common chain. requestCommonEnquiry indexes it without a bound check,
     * using the current ENQUIRY_COUNTER.
     */
    private int[] commomEnquiryInterval;

    /**
     * Views of the second card, which only the group product path fills; the single-policy fields
     * above serve the first card.
     */
    private TextView mTvPolicyHeadingGroup, mTvPolicySubHeadingGroup;
    private LinearLayout mllSummaryListGroup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as a fragment's returned view must not already be
        // attached to the container.
        mView = inflater.inflate(R.layout.frag_insurance_payment_result, container, false);

        //bus registration
        BusProvider.getInstance().register(this);
        // init runs after registration so the bus subscriber is in place before any enquiry is
        // scheduled, and it can draw the failure card straight away for error statuses.
        init();
        // View.setOnClickListener makes the view clickable even when the listener is null, so the
        // root consumes touches instead of passing them to views behind the fragment.
        mView.setOnClickListener(null);
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView; replies that arrive
        // after this are not delivered to this fragment, while runnables already queued on handler
        // stay queued.
        super.onDestroyView();
        //bus unregister
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nothing is done here; all view setup happens in init, called from onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation with the host activity; requireActivity is valid because
        // onCreate is called after the fragment is attached.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    private void init() {

        Util.getTondoBoldTypeFace(getContext());
        // regularFont must be loaded before any addDataView or addDataViewGroup call, because
        // every summary row takes its typeface from this field.
        regularFont = Util.getTondoRegularTypeFace(getContext());

        // All views are looked up before the Bundle is read, because the status switch below may
        // draw the failure card or start a shimmer immediately and needs these references ready.
        mShimmerViewPaymentOne = mView.findViewById(R.id.shimmer_view_container_one);
        mShimmerViewPaymentTwo = mView.findViewById(R.id.shimmer_view_container_two);
        dotsProgressBar = mView.findViewById(R.id.dotsProgressBar);
        mImageTransStatus = mView.findViewById(R.id.iv_trans_status_group);
        mTvPolicyHeadingGroup = mView.findViewById(R.id.tv_policy_heading_group);
        mTvPolicySubHeadingGroup = mView.findViewById(R.id.tv_policy_sub_heading_group);
        mllSummaryListGroup = mView.findViewById(R.id.llSummaryListGroup);
        btn_home = mView.findViewById(R.id.btn_home);
        tvPageTitle = mView.findViewById(R.id.tv_page_title);
        tvPolicyHeading = mView.findViewById(R.id.tv_policy_heading);
        tvPolicySubHeading = mView.findViewById(R.id.tv_policy_sub_heading);
        tvPolicyFooter = mView.findViewById(R.id.tv_policy_footer);
        tvDownloadReceipt = mView.findViewById(R.id.tv_download_receipt);
        llSummaryList = mView.findViewById(R.id.llSummaryList);
        iv_trans_status = mView.findViewById(R.id.iv_trans_status);
        // The receipt link stays hidden until updateUiWithPolicyData sees that the reply asks for
        // a receipt.
        tvDownloadReceipt.setVisibility(View.GONE);
        // mParentLayout is hidden by several branches below and shown again by checkParentView
        // once a card is drawn.
        mParentLayout = mView.findViewById(R.id.llParentContainer);

        tvPolicyFooter.setTypeface(regularFont);
        tvDownloadReceipt.setTypeface(regularFont);
        btn_home.setTypeface(regularFont);
        tvPageTitle.setTypeface(regularFont);

        // The fragment itself handles both clicks; onClick tells them apart by view id.
        btn_home.setOnClickListener(this);
        tvDownloadReceipt.setOnClickListener(this);


        // The three delay tables are fetched once here and reused for every retry of their chains.
        mPurposeEnquiryInterval = InsuranceUseCaseEnquiryTask.REQUEST_DELAY;
        pmsbyEnquiryInterval = PMSBYEnquiryAPITask.Companion.getREQUEST_DELAY();
        commomEnquiryInterval = CommonFulfillmentTask.getREQUEST_DELAY();

        // Without arguments no enquiry is scheduled and the layout stays as inflated.
        if (getArguments() != null) {
            Bundle bundle = getArguments();

            // Bundle.getInt returns 0 for a missing key, so a Bundle without "status" falls into
            // the polling branch.
            which = bundle.getInt("which");
            // paymentMode is read untyped and cast; the status 0 and 2 branches call
            // equalsIgnoreCase on it, so callers must supply it for those statuses.
            paymentMode = (String) bundle.get("paymentMode");
            mInsuranceProductId = (String) bundle.get("generic_insurance_product_id");
            status = bundle.getInt("status");

            // Statuses 0 and 2 both mean the outcome is unknown and must be polled; 1, 3 and 4
            // carry a ready error text.
            switch (status) {  // get transaction status and process operation accordingly
                case 0:
                case 2:

                    // FT mode chooses its chain by product id, compared as a string ignoring case.
                    if (paymentMode.equalsIgnoreCase("FT")) {
                        insuranceId = bundle.getString("insurance_id");
                        // Product "15" uses the two-policy group chain and keeps mParentLayout
                        // visible; "9" and "65" both use the PMSBY chain; any other id uses the
                        // single FT payment chain. The non-group chains hide mParentLayout until a
                        // render calls checkParentView.
                        if (mInsuranceProductId.equalsIgnoreCase("15")) {
                            requestGroupPaymentEnquiry();
                        } else if (mInsuranceProductId.equalsIgnoreCase("9")) {
                            mParentLayout.setVisibility(View.GONE);
                            requestPMSBYEnquiry();
                        } else if (mInsuranceProductId.equalsIgnoreCase("65")) {
                            mParentLayout.setVisibility(View.GONE);
                            requestPMSBYEnquiry();
                        } else {
                            mParentLayout.setVisibility(View.GONE);
                            requestPaymentEnquiry();
                        }
                    } else if (paymentMode.equalsIgnoreCase("BIOMETRIC_FT")) {
                        insuranceId = bundle.getString("pr_id");
                        mParentLayout.setVisibility(View.GONE);
                        requestCommonEnquiry();
                    } else {
                        paymentData = (InsurancePaymentResponseDto.DataBean) bundle.getParcelable("payment_data");
                        enquiryUrl = bundle.getString("enquiry_url");
                        insuranceId = bundle.getString("insurance_id");
                        sourceId = bundle.getString("source_id");

                        if (paymentData != null) {
                            customerNumber = paymentData.getCustomerNumber();
                            // Missing values become empty strings so later string use does not
                            // meet null.
                            customerNumber = customerNumber == null ? "" : customerNumber;
                            insuranceId = insuranceId == null ? "" : insuranceId;

                            purposeCode = paymentData.getPurposeCode();
                            purposeCode = purposeCode == null ? "" : purposeCode;
                            partnerRefNo = paymentData.getPartnerRefNo();
                            partnerRefNo = partnerRefNo == null ? "" : partnerRefNo;
                            // The amount is a double and goes into the request through
                            // String.valueOf, so 330.5 is sent as "330.5" and a whole 330 as
                            // "330.0".
                            totalAmount = paymentData.getTotalTxnAmount();
                            // build enquiry request
                            enquiryRequestDto = new InsuranceUseCaseEnquiryRequestDto();
                            enquiryRequestDto.setVer(Constants.DEFAULT_VERSION);
                            enquiryRequestDto.setFeSessionId(Util.getFeSessionId());
                            enquiryRequestDto.setChannel("RAPP");
                            enquiryRequestDto.setAmount(String.valueOf(totalAmount));
                            enquiryRequestDto.setPartnerTxnRefNo(paymentData.getPartnerRefNo());
                            // An absent "source_id" is sent as an empty string.
                            enquiryRequestDto.setSourceId(sourceId != null ? sourceId : "");
                            enquiryRequestDto.setInsuranceId(insuranceId);

                            // The sender details carry only the customer mobile number from the
                            // payment data.
                            InsuranceUseCaseEnquiryRequestDto.FromDetails details = new InsuranceUseCaseEnquiryRequestDto.FromDetails();
                            details.setMobileNo(paymentData.getCustomerNumber());
                            enquiryRequestDto.setFromDetails(details);

                            // Schedules the first enquiry after mPurposeEnquiryInterval[0], since
                            // ENQUIRY_COUNTER is still 0 here.
                            requestInsuranceEnquiry();
                        }
                    }
                    break;

                // The three error statuses are handled the same way; a missing "error_msg" reaches
                // the error TextView as null, which a TextView shows as empty text.
                case 1:
                    errorMessage = bundle.getString("error_msg");// get error message
                    updateError(errorMessage);
                    break;

                case 3:
                    errorMessage = bundle.getString("error_msg");// get error message
                    updateError(errorMessage);
                    break;

                case 4:
                    errorMessage = bundle.getString("error_msg");// get error message
                    updateError(errorMessage);
                    break;
            }

        }
    }

    /**
     * Method to request for transaction status Inquiry
     */
    private Runnable purposeEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter is incremented after the request is sent, so when the reply is parsed it
            // already counts this enquiry. Example: the first run sends at counter 0 and leaves it
            // at 1, so the retry check compares 1 against the budget.
            new InsuranceUseCaseEnquiryTask(enquiryUrl, enquiryRequestDto).request();
            ENQUIRY_COUNTER++;
        }
    };

    /**
     * Single FT payment chain. Each run sends one payment enquiry for the current insuranceId and
     * uses up one unit of the shared budget.
     */
    private Runnable paymentEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new PaymentEnquiryTask(insuranceId).request();
            ENQUIRY_COUNTER++;
        }
    };
    /**
     * Group payment chain for product "15"; its reply is parsed by
     * parseFTGroupPaymentInquiryResponse, which expects two payment entries.
     */
    private Runnable groupPaymentEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new PaymentEnquiryGroupTask(insuranceId).request();
            ENQUIRY_COUNTER++;
        }
    };
    /**
     * Issuance enquiry reached from a payment reply with INS_PLATFORM_034 and from issuance
     * retries; it spends the same counter the payment enquiries already used.
     */
    private Runnable issuanceEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new IssuanceEnquiryTask(insuranceId).request();
            ENQUIRY_COUNTER++;
        }
    };
    /**
     * Group issuance enquiry, scheduled after a group payment reply in which any entry reported
     * INS_PLATFORM_034.
     */
    private Runnable groupIssuanceEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            new IssuanceEnquiryGroupTask(insuranceId).request();
            ENQUIRY_COUNTER++;
        }
    };
    /**
     * A new CommonEnquiryDto is built on each run from the current insuranceId; this chain is
     * bounded by the length of pmsbyEnquiryInterval, not by MAX_ENQUIRY_COUNTER.
     */
    private Runnable pmsbyEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            CommonEnquiryDto commonEnquiryDto = new CommonEnquiryDto(insuranceId);
            new PMSBYEnquiryAPITask(commonEnquiryDto).request();
            ENQUIRY_COUNTER++;
        }
    };

    private Runnable commonEnquiryRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty or null id ends the chain at once with the generic error and hides the dots
            // indicator. This Runnable never increments ENQUIRY_COUNTER, so when the chain starts
            // from init the counter stays 0 and every repeat waits commomEnquiryInterval[0].
            if (insuranceId != null && !insuranceId.isEmpty()) {
                CommonEnquiryDto commonEnquiryDto = new CommonEnquiryDto(insuranceId);
                new CommonFulfillmentTask(commonEnquiryDto).request();
            } else {
                String errorMessage = Resource.toString(R.string.error_occured);
                updateError(errorMessage);
                dotsProgressBar.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parseInsuranceUseCaseInquiryResponse(InsuranceUseCaseInquiryResponse response) {
        try {
            if (null != response) {

                // Any successful reply that carries data counts as final: it is drawn and any
                // queued use-case enquiry is cancelled, so a copy posted earlier cannot overwrite
                // the result.
                if (response.isSuccessful() && null != response.getData()) {
                    InsuranceUseCaseEnquiryResponseDto.DataBean data = response.getData();// get response data
                    // The extra rows come from the reply's additional properties and are appended
                    // after the four fixed rows built in updateUiWithPolicyData.
                    List<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> contentList = data.getAdditionalProperties();// get additional properties

                    updateUiWithPolicyData(data, contentList);

                    // remove run
                    handler.removeCallbacks(purposeEnquiryRunnable);

                } else { // unsuccessful case

                    // While budget remains the failed reply only schedules another enquiry and
                    // draws nothing. Example with MAX 3: replies at counter 1 and 2 retry, and the
                    // reply at counter 3 reaches the classification below.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                        requestInsuranceEnquiry();

                    } else {
                        // A timeout prefers the pending card drawn from the local payment data,
                        // because the payment may still settle; only without that data is an error
                        // text shown.
                        if (response.isRequestTimeOut()) {// if request time out
                            if (paymentData != null) {
                                updateUiWithPendingData(getString(R.string.apb_transaction_pending_msg), paymentData);
                            } else {
                                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                            }

                        } else if (response.isRequestFail()) {  // if request fail case
                            // Each error branch prefers the server's message and falls back to a
                            // string resource chosen by the kind of failure.
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed));
                        } else {
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
                        }
                    }
                }
            } else {
                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
            }

        } catch (Exception e) {
            // Any exception during parsing or drawing is only logged, which leaves the screen in
            // whatever state it had reached.
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }

    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parsePmsbyEnquiryResponse(PmsbyInquiryResponse response) {
        try {
            if (null != response) {

                if (response.isSuccessful() && null != response.getData()) {
                    // Code "000" is drawn as success, "002" keeps polling while budget remains,
                    // and any other code is drawn as pending with the reply data.
                    if (response.getCode().equalsIgnoreCase("000")) {
                        pmsbySuccess(response);
                    } else if (response.getCode().equalsIgnoreCase("002")) {
                        // This budget is the number of configured PMSBY delays; with four delays,
                        // enquiries are sent at counter 0 to 3 and the reply at counter 4 is drawn
                        // as pending.
                        if (ENQUIRY_COUNTER < pmsbyEnquiryInterval.length) {
                            requestPMSBYEnquiry();
                        } else {
                            // Passes the errorMessage field, which init assigns only for statuses
                            // 1, 3 and 4, so on this polling path the subheading receives whatever
                            // that field holds.
                            updatePendingDataPmsby(errorMessage, response.getData());
                        }
                    } else {
                        updatePendingDataPmsby(errorMessage, response.getData());
                    }

                } else { // unsuccessful case

                    // A failed PMSBY reply retries under the same delay-table budget as a "002"
                    // reply.
                    if (ENQUIRY_COUNTER < pmsbyEnquiryInterval.length) {// if counter is less than max count send request for enquiry
                        requestPMSBYEnquiry();
                    } else {
                        if (response.isRequestTimeOut()) {// if request time out
                            if (response.getData() != null) {
                                // When a timed-out reply still carries data, that data is drawn as
                                // pending rather than an error.
                                updatePendingDataPmsby(getString(R.string.apb_transaction_pending_msg), response.getData());
                            } else {
                                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                            }

                        } else if (response.isRequestFail()) {  // if request fail case
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed));
                        } else {
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
                        }
                    }
                }
            } else {
                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
            }

        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }

    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parseCommonEnquiryResponse(CommonFulFillmentResponse response) {
        try {
            // The dots indicator is hidden before any branch, so each reply stops it and
            // requestCommonEnquiry restarts it when polling continues.
            dotsProgressBar.setVisibility(View.GONE);
            if (null != response) {

                if (response.getData() != null) {
                    // A reply with data is always drawn as success; a nonzero meta status
                    // additionally schedules another enquiry, so the success card is redrawn on
                    // each reply until the status becomes 0. CommonEnquirySuccess clears the
                    // summary list first, so rows do not pile up.
                    if (response.getMeta().getStatus() == 0) {
                        CommonEnquirySuccess(response);
                    } else {
                        CommonEnquirySuccess(response);
                        requestCommonEnquiry();
                    }

                } else { // unsuccessful case
                    // Without data, code "002" with a nonzero meta status draws the pending card
                    // and polls again. This branch has no retry budget, so it repeats for as long
                    // as the server keeps answering this way; "002" with status 0 draws nothing.
                    if (response.getCode().equalsIgnoreCase("002")) {
                        if (response.getMeta().getStatus() != 0) {
                            updatePendingDataCommon(errorMessage, response.getData(), response.getMeta().description);
                            requestCommonEnquiry();
                        }
                    } else if (response.isRequestTimeOut()) {
                        if (response.getData() != null) {
                            updatePendingDataCommon(getString(R.string.apb_transaction_pending_msg), response.getData(), response.getMeta().description);
                        } else {
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                        }

                    } else if (response.isRequestFail()) {  // if request fail case
                        updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed));
                        dotsProgressBar.setVisibility(View.GONE);
                    } else {
                        updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
                        dotsProgressBar.setVisibility(View.GONE);
                    }
                }
            } else {
                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
            }

        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }

    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parseFTPaymentInquiryResponse(FTPaymentInquiryResponse response) {
        try {
            // errorMsg becomes the reply's transaction message and is shown as the pending
            // subheading in every branch below.
            String errorMsg = "";
            if (null != response) {

                if (response.isSuccessful() && null != response.getData()) {
                    FTPaymentEnquiryResponseDto.DataBean data = response.getData();// get response data
                    // Kept in the field because the issuance parsers and renderers read the
                    // payment details long after this reply.
                    ftPaymentData = data;

                    errorMsg = data.getTxnMessage();
                    // Only the first transaction status detail is inspected; its error code
                    // selects the branch below.
                    FTPaymentEnquiryResponseDto.TransactionStatusDetail statusDetail = (FTPaymentEnquiryResponseDto.TransactionStatusDetail) data.getTransactionStatusDetails().get(0);

                    // INS_PLATFORM_034 moves on to issuance polling while budget remains, else
                    // shows pending. 035 and 032 repeat payment polling until the budget is used,
                    // then show pending. Every other code shows pending at once.
                    if (statusDetail.getErrorCode().equalsIgnoreCase("INS_PLATFORM_034")) {
                        // The issuance enquiry continues with the counter the payment enquiries
                        // left, so with MAX 3 a 034 reply at counter 2 allows only one issuance
                        // enquiry.
                        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {
                            requestIssuanceEnquiry();
                        } else {
                            updatePendingData(errorMsg, this.ftPaymentData);
                        }
                    } else if ("INS_PLATFORM_035".equalsIgnoreCase(statusDetail.getErrorCode()) || "INS_PLATFORM_032".equalsIgnoreCase(statusDetail.getErrorCode())) {
                        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                            requestPaymentEnquiry();
                        } else {
                            updatePendingData(errorMsg, this.ftPaymentData);
                        }
                    } else if (statusDetail.getErrorCode().equalsIgnoreCase("INS_PLATFORM_036")) {
                        //display pending
                        updatePendingData(errorMsg, this.ftPaymentData);
                    } else {
                        updatePendingData(errorMsg, this.ftPaymentData);
                    }
                    // stop any pending use-case enquiry
                    handler.removeCallbacks(purposeEnquiryRunnable);
                } else { // unsuccessful case

                    // A failed payment reply retries the payment enquiry while budget remains and
                    // draws nothing in the meantime.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                        requestPaymentEnquiry();

                    } else {
                        if (response.isRequestTimeOut()) {// if request time out

                            // After the budget is spent, a timeout redraws the last good payment
                            // reply as pending when one exists; otherwise only an error text can
                            // be shown.
                            if (ftPaymentData != null) {
                                updatePendingData(getString(R.string.apb_transaction_pending_msg), this.ftPaymentData);
                            } else {
                                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                            }

                        } else if (response.isRequestFail()) {  // if request fail case
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed));
                        } else {
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
                        }
                    }
                }
            } else {
                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }

    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parseFTIssuanceEnquiryResponse(FTIssuanceInquiryResponse response) {
        try {
            if (null != response) {
                if (response.isSuccessful() && null != response.getData()) {
                    // Rows come from the reply content; a null or empty list becomes an empty one,
                    // which means the loop below draws nothing and schedules nothing.
                    List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> contentList = response.getData().getContent();// get response data
                    contentList = null == contentList || contentList.size() <= 0 ? new ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean>() : contentList;

                    for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean content : contentList) {
                        // Only the "Policy Status" row decides the outcome, matched ignoring case.
                        // A reply without that row is neither drawn nor retried.
                        if ("Policy Status".equalsIgnoreCase(content.getField())) {

                            // "Policy awaited" and "Policy Issued" are final, and once the budget
                            // is spent any status is drawn as it stands; every other status
                            // schedules another issuance enquiry.
                            if ("Policy awaited".equalsIgnoreCase(content.getValue()) ||
                                    "Policy Issued".equalsIgnoreCase(content.getValue()) ||
                                    ENQUIRY_COUNTER >= MAX_ENQUIRY_COUNTER
                            ) {
                                // updatePolicyData reads ftPaymentData for its payment rows, so
                                // this draw depends on the earlier payment reply.
                                updatePolicyData(response.getData(), response.getData().getContent());
                                handler.removeCallbacks(purposeEnquiryRunnable);

                            } else {
                                requestIssuanceEnquiry();
                            }
                        }
                    }
                } else { // unsuccessful case

                    // A failed issuance reply retries while budget remains.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                        requestIssuanceEnquiry();

                    } else {
                        // By the time this else runs the counter is already at the limit, so the
                        // inner counter checks are false and each branch ends in a pending card
                        // from ftPaymentData or, without it, an error text.
                        if ("INS_PLATFORM_029".equalsIgnoreCase(response.getCode()) || "INS_PLATFORM_031".equalsIgnoreCase(response.getCode()) || "INS_PLATFORM_014".equalsIgnoreCase(response.getCode())) {
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                                requestIssuanceEnquiry();
                            } else {
                                if (ftPaymentData != null) {
                                    updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                                } else {
                                    updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                                }
                            }

                        } else if (response.isRequestTimeOut()) {// if request time out

                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                                requestIssuanceEnquiry();

                            } else {
                                if (ftPaymentData != null) {
                                    updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                                } else {
                                    updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                                }
                            }

                        } else if (response.isRequestFail()) {  // if request fail case
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                                requestIssuanceEnquiry();
                            } else {
                                if (ftPaymentData != null) {
                                    updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                                } else {
                                    updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                                }
                            }
                        } else {
                            if (ftPaymentData != null) {
                                updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                            } else {
                                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                            }
                        }
                    }
                }
            } else { // unsuccessful case

                // A null reply is treated like a failed one: retry while budget remains, then
                // pending or error.
                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                    requestIssuanceEnquiry();

                } else {
                    if (ftPaymentData != null) {
                        updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                    } else {
                        updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }


    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parseFTGroupPaymentInquiryResponse(FTGroupPaymentEnquiryResponse response) {
        try {
            if (null != response) {

                if (response.isSuccessful() && null != response.getData()) {
                    ftGroupPaymentData = response.getData();// get response data
                    // Each group entry is one policy payment; the loop inspects the first status
                    // detail of every entry.
                    List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentDetails = ftGroupPaymentData.getGroupPaymentDetails();
                    FTPaymentEnquiryResponseDto.TransactionStatusDetail statusDetail = null;
                    boolean istransactionPending = false;

                    for (int i = 0; i < groupPaymentDetails.size(); i++) {
                        FTPaymentEnquiryResponseDto.DataBean transactionDetail = groupPaymentDetails.get(i);
                        statusDetail = (FTPaymentEnquiryResponseDto.TransactionStatusDetail) transactionDetail.getTransactionStatusDetails().get(0);
                        // Any entry with INS_PLATFORM_034 marks the group as pending issuance.
                        // statusDetail keeps the last entry's detail after the loop, so the other
                        // codes below are judged from the last entry only.
                        if (statusDetail.getErrorCode().equalsIgnoreCase("INS_PLATFORM_034")) {
                            istransactionPending = true;
                        }
                    }

                    // Pending issuance draws the payment card at once and then polls the group
                    // issuance enquiry, whose own budget check may skip scheduling.
                    if (istransactionPending) {
                        updateGroupPaymentData(ftGroupPaymentData);
                        requestGroupIssuanceEnquiry();
                    } else if ("INS_PLATFORM_035".equalsIgnoreCase(statusDetail.getErrorCode()) || "INS_PLATFORM_032".equalsIgnoreCase(statusDetail.getErrorCode())) {
                        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                            requestGroupPaymentEnquiry();
                        } else {
                            updateGroupPaymentData(ftGroupPaymentData);
                        }
                    } else if (statusDetail.getErrorCode().equalsIgnoreCase("INS_PLATFORM_036")) {
                        //display pending
                        updateGroupPaymentData(ftGroupPaymentData);
                    } else {
                        updateGroupPaymentData(ftGroupPaymentData);
                    }
                    // stop any pending use-case enquiry
                    handler.removeCallbacks(purposeEnquiryRunnable);
                } else { // unsuccessful case

                    // A failed group payment reply retries while budget remains, then shows the
                    // last good group reply on timeout, or an error text.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                        requestGroupPaymentEnquiry();

                    } else {
                        if (response.isRequestTimeOut()) {// if request time out
                            if (ftGroupPaymentData != null) {
                                updateGroupPaymentData(ftGroupPaymentData);
                            } else {
                                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                            }

                        } else if (response.isRequestFail()) {  // if request fail case
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_error_tranx_failed));
                        } else {
                            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
                        }
                    }
                }
            } else {
                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
            }
        } catch (Exception e) {
            // Unlike the other parsers this one shows the error card when an exception escapes,
            // rather than only logging it.
            updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.error_occured));
        }
    }

    /**
     * Method to handle response of transaction status inquiry
     *
     * @param response
     */
    private void parseFTGroupIssuanceEnquiryResponse(FTGroupIssuanceEnquiryResponse response) {
        try {
            if (null != response) {

                if (response.isSuccessful() && null != response.getData()) {
                    ftGroupIssuanceData = response.getData();// get response data
                    List<FTIssuanceEnquiryResponseDto.DataBean> groupPolicyDetails = ftGroupIssuanceData.getGroupPolicyDetails();
                    // The reply must hold at least two policy entries; the first fills the main
                    // card and the second the group card.
                    FTIssuanceEnquiryResponseDto.DataBean dto = groupPolicyDetails.get(0);
                    FTIssuanceEnquiryResponseDto.DataBean dto2 = groupPolicyDetails.get(1);

                    List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> contentList = dto.getContent();// get response data
                    List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> contentList2 = dto2.getContent();// get response data
                    contentList = null == contentList || contentList.size() <= 0 ? new ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean>() : contentList;
                    contentList2 = null == contentList2 || contentList2.size() <= 0 ? new ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean>() : contentList2;

                    // The flag is set when either policy can be drawn, so one final policy is
                    // enough to draw both cards, while the other may also schedule another
                    // enquiry.
                    boolean ispolicyIssuancePending = false;
                    // Both policies are checked. The flag becomes true if either one is awaited,
                    // issued, or out of budget. A policy in any other state schedules a
                    // group issuance enquiry.
                    for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean content : contentList) {
                        if ("Policy Status".equalsIgnoreCase(content.getField())) {
                            if ("Policy awaited".equalsIgnoreCase(content.getValue()) ||
                                    "Policy Issued".equalsIgnoreCase(content.getValue()) ||
                                    ENQUIRY_COUNTER >= MAX_ENQUIRY_COUNTER
                            ) {
                                ispolicyIssuancePending = true;
                            } else {
                                requestGroupIssuanceEnquiry();
                            }
                        }
                    }
                    for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean content : contentList2) {
                        if ("Policy Status".equalsIgnoreCase(content.getField())) {
                            if ("Policy awaited".equalsIgnoreCase(content.getValue()) ||
                                    "Policy Issued".equalsIgnoreCase(content.getValue()) ||
                                    ENQUIRY_COUNTER >= MAX_ENQUIRY_COUNTER
                            ) {
                                ispolicyIssuancePending = true;
                            } else {
                                requestGroupIssuanceEnquiry();
                            }
                        }
                    }
                    // Drawing also cancels any queued use-case enquiry; a group issuance enquiry
                    // scheduled above in the same call is not cancelled.
                    if (ispolicyIssuancePending) {
                        updateGroupPolicyData(groupPolicyDetails);
                        handler.removeCallbacks(purposeEnquiryRunnable);
                    }
                } else { // unsuccessful case

                    // A failed group issuance reply retries while budget remains; once it is
                    // spent, each inner branch ends in a pending card from ftPaymentData or an
                    // error text.
                    if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                        requestGroupIssuanceEnquiry();

                    } else {
                        if ("INS_PLATFORM_029".equalsIgnoreCase(response.getCode()) || "INS_PLATFORM_031".equalsIgnoreCase(response.getCode()) || "INS_PLATFORM_014".equalsIgnoreCase(response.getCode())) {
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                                requestIssuanceEnquiry();
                            } else {
                                // ftPaymentData is assigned only by parseFTPaymentInquiryResponse,
                                // so on this path the pending card appears only if that parser ran
                                // earlier.
                                if (ftPaymentData != null) {
                                    updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                                } else {
                                    updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                                }
                            }
                        } else if (response.isRequestTimeOut()) {// if request time out
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                                requestIssuanceEnquiry();
                            } else {
                                if (ftPaymentData != null) {
                                    updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                                } else {
                                    updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                                }
                            }
                        } else if (response.isRequestFail()) {  // if request fail case
                            if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                                requestIssuanceEnquiry();
                            } else {
                                if (ftPaymentData != null) {
                                    updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                                } else {
                                    updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                                }
                            }
                        } else {
                            if (ftPaymentData != null) {
                                updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                            } else {
                                updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                            }
                        }
                    }
                }
            } else {
                // A null reply follows the same rule as a failed one: another enquiry while budget
                // remains, then pending or error.
                if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) {// if counter is less than max count send request for enquiry
                    requestIssuanceEnquiry();
                } else {
                    if (ftPaymentData != null) {
                        updatePendingData(ftPaymentData.getTxnMessage(), this.ftPaymentData);
                    } else {
                        updateError(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.apb_transaction_pending_msg));
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestInsuranceEnquiry() {
        // Any shimmer is stopped and the loading dialog shown before scheduling; the bus handler
        // dismisses the dialog when the reply arrives.
        checkShimmerView();
        // show progress dialog
        showProgressDialog();
        // The dialog is shown even when the budget is spent and nothing is scheduled.
        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) { // if counter is less than max count send request for enquiry

            // remove previous enquiry run
            handler.removeCallbacks(purposeEnquiryRunnable);
            // The delay grows with the counter: the enquiry at counter n waits
            // mPurposeEnquiryInterval[n] milliseconds, as Handler.postDelayed takes milliseconds.
            handler.postDelayed(purposeEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestPaymentEnquiry() {
        // Shares mPurposeEnquiryInterval and the counter with the use-case chain, so the same
        // delay steps apply to FT payment enquiries.
        checkShimmerView();
        // show progress dialog
        showProgressDialog();
        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) { // if counter is less than max count send request for enquiry
            // remove previous enquiry run
            handler.removeCallbacks(paymentEnquiryRunnable);
            handler.postDelayed(paymentEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestIssuanceEnquiry() {
        // Issuance polling reuses the payment delay table at the counter the payment enquiries
        // left.
        checkShimmerView();
        // show progress dialog
        showProgressDialog();
        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) { // if counter is less than max count send request for enquiry
            // remove previous enquiry run
            handler.removeCallbacks(issuanceEnquiryRunnable);
            handler.postDelayed(issuanceEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestPMSBYEnquiry() {
        checkShimmerView();
        // show progress dialog
        showProgressDialog();
        // The PMSBY budget is the delay table's length, which also keeps the index below in range.
        if (ENQUIRY_COUNTER < pmsbyEnquiryInterval.length) { // if counter is less than max count send request for enquiry
            // remove previous enquiry run
            handler.removeCallbacks(pmsbyEnquiryRunnable);
            handler.postDelayed(pmsbyEnquiryRunnable, pmsbyEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestCommonEnquiry() {
        // Uses the dots indicator instead of the loading dialog; parseCommonEnquiryResponse hides
        // it again on each reply.
        checkShimmerView();
        // show progress indicator
        dotsProgressBar.setVisibility(View.VISIBLE);
        dotsProgressBar.start();
        // remove previous enquiry run
        handler.removeCallbacks(commonEnquiryRunnable);
        // There is no budget check; the delay index is the current ENQUIRY_COUNTER, which
        // commonEnquiryRunnable never changes.
        handler.postDelayed(commonEnquiryRunnable, commomEnquiryInterval[ENQUIRY_COUNTER]);
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestGroupPaymentEnquiry() {
        // start shimmer placeholders
        mShimmerViewPaymentOne.startShimmer();
        mShimmerViewPaymentTwo.startShimmer();
        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) { // if counter is less than max count send request for enquiry
            // remove previous enquiry run
            handler.removeCallbacks(groupPaymentEnquiryRunnable);
            handler.postDelayed(groupPaymentEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Method to request for transaction inquiry if previous request failed to get response
     */
    private void requestGroupIssuanceEnquiry() {
        // start shimmer placeholder
        mShimmerViewPaymentOne.setVisibility(View.VISIBLE);
        // Only the first shimmer restarts for group issuance; updateGroupPolicyData stops and
        // hides it.
        mShimmerViewPaymentOne.startShimmer();
        if (ENQUIRY_COUNTER < MAX_ENQUIRY_COUNTER) { // if counter is less than max count send request for enquiry
            // remove previous enquiry run
            handler.removeCallbacks(groupIssuanceEnquiryRunnable);
            handler.postDelayed(groupIssuanceEnquiryRunnable, mPurposeEnquiryInterval[ENQUIRY_COUNTER]);
        }
    }

    /**
     * Method to update UI with payment response
     *
     * @param data
     */
    private void updateUiWithPolicyData(InsuranceUseCaseEnquiryResponseDto.DataBean data, List<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> contentList) {
        // The parent container is shown first because the use-case path may have left it hidden.
        checkParentView();
        tvPolicyFooter.setVisibility(View.VISIBLE);
        btn_home.setVisibility(View.VISIBLE);
        // The receipt link appears only when the reply asks for a receipt.
        tvDownloadReceipt.setVisibility(data.isReceiptRequired() ? View.VISIBLE : View.GONE);// display only if receipt needed otherwise set gone
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        iv_trans_status.setImageResource(R.drawable.ic_success);
        tvPolicyHeading.setText(data.getMainHeading());
        tvPolicySubHeading.setText(data.getSubHeading());
        // The footer may mark a phone number between '#' signs, which createHyperLink turns into a
        // tappable span.
        createHyperLink(data.getFooterMessage());

        List<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> rspList = new ArrayList<>();
        // Null or empty extra content becomes an empty list so only the four fixed rows are drawn.
        contentList = null == contentList || contentList.size() <= 0 ? new ArrayList<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean>() : contentList;

        InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean dto = null;

        try {
            // Each missing value is shown as an empty string rather than omitted, so the four
            // fixed rows always appear.
            String policyNo = !StringUtils.isEmptyOrNull(data.getPolicyNo()) ? data.getPolicyNo() : "";
            String paymentRefno = !StringUtils.isEmptyOrNull(data.getPaymentTxnRefno()) ? data.getPaymentTxnRefno() : "";
            String txndate = !StringUtils.isEmptyOrNull(data.getTxnDate()) ? data.getTxnDate() : "";
            String amount = !StringUtils.isEmptyOrNull(data.getTxnAmount()) ? data.getTxnAmount() : "";

            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.apb_label_policy_no), policyNo);
            rspList.add(dto);

            // The amount row formats " " plus the server's amount text through the
            // amount_with_rupee string.
            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.amount_with_rupee, (" " + amount)));
            rspList.add(dto);

            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_id), paymentRefno);
            rspList.add(dto);

            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_date), txndate);
            rspList.add(dto);

            // addDataView inserts each row at index 0, so rows appear in reverse order: the last
            // extra row ends up on top and the policy number at the bottom.
            rspList.addAll(contentList);
            // iterate loop to attach payment data to root view
            for (InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean val : rspList) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        } catch (Exception e) {
           LogUtils.debugLog(TAG,e.getMessage());
        }
    }


    /**
     * Method to update UI with PMSBY enquiry success response
     *
     * @param response
     */
    private void pmsbySuccess(PmsbyInquiryResponse response) {
        try {
            // PMSBY success uses the reply's title, display text and content rows, and no fixed
            // rows.
            checkParentView();
            btn_home.setVisibility(View.VISIBLE);
            mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
            iv_trans_status.setImageResource(R.drawable.ic_success);
            tvPolicyHeading.setText(response.getData().getTitle());
            tvPolicySubHeading.setText(response.getData().getDisplayText());
            // The footer is hidden first; a non-empty footer shows it with the tappable number,
            // and an empty one leaves its space reserved as INVISIBLE.
            tvPolicyFooter.setVisibility(View.GONE);

            String footer = response.getData().getFooter();
            if (footer != null && !footer.isEmpty()) {
                tvPolicyFooter.setVisibility(View.VISIBLE);
                createHyperLink(response.getData().getFooter());
            } else {
                tvPolicyFooter.setVisibility(View.INVISIBLE);
            }

            // Rows are added on top of any existing ones; this method does not clear
            // llSummaryList.
            for (PmsbyEnquiryResponseDto.DataBean.ContentBean val : response.getData().getContent()) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG,e.getMessage());
        }
    }

    /**
     * Draws the common fulfillment reply as success, and is called again on each reply while
     * polling continues, so it rebuilds the summary list from scratch.
     */
    private void CommonEnquirySuccess(CommonFulFillmentResponse response) {
        try {
            checkParentView();
            btn_home.setVisibility(View.VISIBLE);
            mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
            iv_trans_status.setImageResource(R.drawable.ic_success);
            tvPageTitle.setText(Resource.toString(R.string.thank_you_insurance));
            // The heading prefers the reply's additional details and falls back to the meta
            // description.
            if (response.getData() != null && response.getData().getAdditionalDetails() != null) {
                tvPolicyHeading.setText(response.getData().getAdditionalDetails());
            } else {
                tvPolicyHeading.setText(response.getMeta().description);
            }
            tvPolicyFooter.setVisibility(View.GONE);
            // Clearing first keeps repeated replies from stacking rows.
            llSummaryList.removeAllViews();
            // requireNonNull turns a missing content list into an exception, which the catch only
            // logs after the header has been drawn.
            for (CommonFulfillmentResponseDto.DataBeans.ContentBean val : Objects.requireNonNull(response.getData().getContent())) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG,e.getMessage());
        }
    }


    /**
     * Draws an issued or awaited single policy; the payment amount, id and date come from the
     * stored ftPaymentData, not from the issuance reply.
     */
    private void updatePolicyData(FTIssuanceEnquiryResponseDto.DataBean data, List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> content) {
        checkParentView();
        btn_home.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        iv_trans_status.setImageResource(R.drawable.ic_success);
        tvPolicyHeading.setText(data.getTitle());
        tvPolicySubHeading.setText(data.getDisplayText());

        String footer = data.getFooter();
        // A non-empty footer is shown with its tappable number; an empty one hides the footer
        // entirely.
        if (footer != null && !footer.isEmpty()) {
            tvPolicyFooter.setVisibility(View.VISIBLE);
            createHyperLink(data.getFooter());
        } else {
            tvPolicyFooter.setVisibility(View.GONE);
        }


        // The first status detail of the stored payment reply supplies the transaction id and date
        // rows.
        FTPaymentEnquiryResponseDto.TransactionStatusDetail statusDetail = (FTPaymentEnquiryResponseDto.TransactionStatusDetail) ftPaymentData.getTransactionStatusDetails().get(0);
        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> rspList = new ArrayList<>();
        content = null == content || content.size() <= 0 ? new ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean>() : content;
        FTIssuanceEnquiryResponseDto.DataBean.ContentBean dto = null;

        try {
            String txndate = "", txnid = "", amount = "";
            if (ftPaymentData != null) {
                txnid = !StringUtils.isEmptyOrNull(statusDetail.getFtTxnId()) ? statusDetail.getFtTxnId() : "";
                txndate = !StringUtils.isEmptyOrNull(statusDetail.getTransactionDateTime()) ? statusDetail.getTransactionDateTime() : "";
                // The amount row uses the payment's total amount as text; with addDataView
                // inserting at index 0 the content rows appear above the date, id and amount rows.
                amount = !StringUtils.isEmptyOrNull(this.ftPaymentData.getTotalAmount().toString()) ? this.ftPaymentData.getTotalAmount().toString() : "";
            }

            dto = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.amount_with_rupee, (" " + amount)));
            rspList.add(dto);

            dto = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_id), txnid);
            rspList.add(dto);

            dto = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_date), txndate);
            rspList.add(dto);

            rspList.addAll(content);
            // iterate loop to attach payment data to root view
            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean val : rspList) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG,e.getMessage());
        }
    }

    /**
     * Method to update UI with group payment response
     *
     * @param data
     */
    private void updateGroupPaymentData(FTGroupPaymentEnquiryResponseDto data) {
        // Both placeholders are stopped and hidden before the two cards are shown.
        mShimmerViewPaymentOne.stopShimmer();
        mShimmerViewPaymentOne.setVisibility(View.GONE);
        mShimmerViewPaymentTwo.stopShimmer();
        mShimmerViewPaymentTwo.setVisibility(View.GONE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccessGroup).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        // The page title is hidden on the group layout, because each card carries its own heading.
        tvPageTitle.setVisibility(View.GONE);
        if (null != data) {
            List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentDetails = data.getGroupPaymentDetails();
            // The reply must hold at least two payment entries; the first fills the main card and
            // the second the group card.
            FTPaymentEnquiryResponseDto.DataBean dto = groupPaymentDetails.get(0);
            FTPaymentEnquiryResponseDto.DataBean dto2 = groupPaymentDetails.get(1);
            String txnMessage = dto.getTxnMessage();
            String txnMessage2 = dto2.getTxnMessage();
            FTPaymentEnquiryResponseDto.TransactionStatusDetail statusDetail = (FTPaymentEnquiryResponseDto.TransactionStatusDetail) dto.getTransactionStatusDetails().get(0);
            FTPaymentEnquiryResponseDto.TransactionStatusDetail statusDetail2 = (FTPaymentEnquiryResponseDto.TransactionStatusDetail) dto2.getTransactionStatusDetails().get(0);

            List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> rspList = new ArrayList<>();
            List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> rspList2 = new ArrayList<>();

            tvPolicyHeading.setText(!StringUtils.isEmptyOrNull(statusDetail.getDescription()) ? statusDetail.getDescription() : "");
            mTvPolicyHeadingGroup.setText(!StringUtils.isEmptyOrNull(statusDetail2.getDescription()) ? statusDetail2.getDescription() : "");
            tvPolicySubHeading.setText(txnMessage);
            mTvPolicySubHeadingGroup.setText(txnMessage2);
            // Both cards start with the sorry icon; a card switches to the success icon only when
            // its entry carries an FT transaction id.
            iv_trans_status.setImageResource(R.drawable.ic_sorry);
            mImageTransStatus.setImageResource(R.drawable.ic_sorry);

            String txnDate = !StringUtils.isEmptyOrNull(statusDetail.getTransactionDateTime()) ? statusDetail.getTransactionDateTime() : "";
            String txnDate2 = !StringUtils.isEmptyOrNull(statusDetail2.getTransactionDateTime()) ? statusDetail2.getTransactionDateTime() : "";

            // Rows are added as date, optional id, amount; since each insertion goes to index 0
            // they appear as amount, id, date from the top.
            rspList.add(new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_date), txnDate));
            rspList2.add(new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_date), txnDate2));

            if (!StringUtils.isEmptyOrNull(statusDetail.getFtTxnId())) {
                iv_trans_status.setImageResource(R.drawable.ic_success);
                rspList.add(new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_id), statusDetail.getFtTxnId()));
            }
            if (!StringUtils.isEmptyOrNull(statusDetail2.getFtTxnId())) {
                mImageTransStatus.setImageResource(R.drawable.ic_success);
                rspList2.add(new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_id), statusDetail2.getFtTxnId()));
            }

            // The amount is concatenated with "" into text, so the value shows as the total
            // amount's own text form inside the rupee format.
            rspList.add(new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.amount_with_rupee, (dto.getTotalAmount() + ""))));
            rspList2.add(new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.amount_with_rupee, (dto2.getTotalAmount() + ""))));

            // iterate loops to attach payment data to both summary lists
            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean val : rspList) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean val : rspList2) {
                addDataViewGroup(val.getField(), val.getValue(), regularFont);
            }
        }
    }

    /**
     * Method to update UI with payment response in case of success with issuance
     *
     * @param data
     */
    private void updateGroupPolicyData(List<FTIssuanceEnquiryResponseDto.DataBean> data) {
        // Expects at least two policy entries, one for each card.
        FTIssuanceEnquiryResponseDto.DataBean dto = data.get(0);
        FTIssuanceEnquiryResponseDto.DataBean dto2 = data.get(1);
        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> content = dto.getContent();
        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> content2 = dto2.getContent();

        content = null == content || content.size() <= 0 ? new ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean>() : content;
        content2 = null == content2 || content2.size() <= 0 ? new ArrayList<FTIssuanceEnquiryResponseDto.DataBean.ContentBean>() : content2;

        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> rspList = new ArrayList<>();
        List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> rspList2 = new ArrayList<>();
        mShimmerViewPaymentOne.stopShimmer();
        mShimmerViewPaymentOne.setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardSuccessGroup).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        // A card is filled only when its entry's transaction status equals "PAYMENT_SUCCESSFULL"
        // ignoring case; otherwise it keeps whatever updateGroupPaymentData drew earlier.
        if ("PAYMENT_SUCCESSFULL".equalsIgnoreCase(dto.getTxnStatus())) {
            try {
                iv_trans_status.setImageResource(R.drawable.ic_success);
                tvPolicyHeading.setText(dto.getTitle());
                tvPolicySubHeading.setText(dto.getDisplayText());
                // Only the first "Sum Assured" row is reformatted with the rupee string.
                // content.set writes into the list held by the reply when that list was non-empty.
                for (int i = 0; i < content.size(); i++) {
                    if ("Sum Assured".equalsIgnoreCase(content.get(i).getField())) {
                        FTIssuanceEnquiryResponseDto.DataBean.ContentBean contentBean = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(content.get(i).getField(), Resource.toString(R.string.amount_with_rupee, (content.get(i).getValue() + "")));
                        content.set(i, contentBean);
                        break;
                    }
                }
                rspList.addAll(content);
                // iterate loop to attach payment data to root view
                for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean val : rspList) {
                    addDataView(val.getField(), val.getValue(), regularFont);
                }
            } catch (Exception e) {
                LogUtils.debugLog(TAG,e.getMessage());
            }
        }

        // The second card follows the same rule as the first, independently, so one card can show
        // success while the other keeps its payment view.
        if ("PAYMENT_SUCCESSFULL".equalsIgnoreCase(dto2.getTxnStatus())) {
            try {
                mImageTransStatus.setImageResource(R.drawable.ic_success);
                mTvPolicyHeadingGroup.setText(dto2.getTitle());
                mTvPolicySubHeadingGroup.setText(dto2.getDisplayText());
                for (int i = 0; i < content2.size(); i++) {
                    if ("Sum Assured".equalsIgnoreCase(content2.get(i).getField())) {
                        FTIssuanceEnquiryResponseDto.DataBean.ContentBean contentBean = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(content2.get(i).getField(), Resource.toString(R.string.amount_with_rupee, (content2.get(i).getValue() + "")));
                        content2.set(i, contentBean);
                        break;
                    }
                }
                rspList2.addAll(content2);
                // iterate loop to attach payment data to root view
                for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean val : rspList2) {
                    addDataViewGroup(val.getField(), val.getValue(), regularFont);
                }
            } catch (Exception e) {
                LogUtils.debugLog(TAG,e.getMessage());
            }
        }
    }

    /**
     * Method to update UI with payment response in case of pending status
     *
     * @param errorMsg
     * @param data
     */
    private void updateUiWithPendingData(String errorMsg, InsurancePaymentResponseDto.DataBean data) {
        // Pending card for the use-case path: a fixed title and heading, the caller's message as
        // subheading, and the sorry icon.
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));
        tvPolicyHeading.setText(Resource.toString(R.string.apb_transaction_success_msg));
        tvPolicySubHeading.setText(errorMsg);
        iv_trans_status.setImageResource(R.drawable.ic_sorry);
        checkParentView();
        if (null != data) {
            // The date comes from the payment request timestamp, converted by getTransactionDate
            // according to paymentMode.
            String txnDate = getTransactionDate(data.getRequestTimestamp());
            List<InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean> rspList = new ArrayList<>();
            InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean dto = null;
            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_date), txnDate);
            rspList.add(dto);

            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_id), data.getTransactionId());
            rspList.add(dto);

            // The amount row uses totalAmount from init rather than a value in the reply.
            dto = new InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.amount_with_rupee, (totalAmount + "")));
            rspList.add(dto);

            // iterate loop to attach payment data to rspList view
            for (InsuranceUseCaseEnquiryResponseDto.DataBean.ContentBean val : rspList) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        }
    }

    /**
     * Method to update UI with payment response
     *
     * @param errorMsg
     * @param data
     */
    private void updatePendingData(String errorMsg, FTPaymentEnquiryResponseDto.DataBean data) {

        // The card is shown even when data is null; the rows and headings below are drawn only
        // with data.
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));
        if (null != data) {
            // The status detail is read from the field ftPaymentData, not from the data argument;
            // callers pass that same field.
            FTPaymentEnquiryResponseDto.TransactionStatusDetail statusDetail = (FTPaymentEnquiryResponseDto.TransactionStatusDetail) ftPaymentData.getTransactionStatusDetails().get(0);

            List<FTIssuanceEnquiryResponseDto.DataBean.ContentBean> rspList = new ArrayList<>();

            tvPolicyHeading.setText(!StringUtils.isEmptyOrNull(statusDetail.getDescription()) ? statusDetail.getDescription() : "");
            tvPolicySubHeading.setText(errorMsg);
            iv_trans_status.setImageResource(R.drawable.ic_sorry);

            checkParentView();
            // This overwrites the pending title set above with the status description, or with an
            // empty string when there is none.
            tvPageTitle.setText(!StringUtils.isEmptyOrNull(statusDetail.getDescription()) ? statusDetail.getDescription() : "");
            String txnDate = "";
            txnDate = !StringUtils.isEmptyOrNull(statusDetail.getTransactionDateTime()) ? statusDetail.getTransactionDateTime() : "";

            FTIssuanceEnquiryResponseDto.DataBean.ContentBean dto = null;
            dto = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_date), txnDate);
            rspList.add(dto);
            // A present FT transaction id switches the icon to success and adds an id row; without
            // it only the date and amount rows appear.
            if (!StringUtils.isEmptyOrNull(statusDetail.getFtTxnId())) {
                iv_trans_status.setImageResource(R.drawable.ic_success);
                dto = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_transaction_id), statusDetail.getFtTxnId());
                rspList.add(dto);
            }


            dto = new FTIssuanceEnquiryResponseDto.DataBean.ContentBean(Resource.toString(R.string.label_payment_amount), Resource.toString(R.string.amount_with_rupee, (data.getTotalAmount() + "")));
            rspList.add(dto);

            // iterate loop to attach payment data to rspList view
            for (FTIssuanceEnquiryResponseDto.DataBean.ContentBean val : rspList) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        }
    }

    /**
     * Method to update UI with payment response
     *
     * @param errorMsg
     * @param data
     */
    private void updatePendingDataCommon(String errorMsg, CommonFulfillmentResponseDto.DataBeans data, String description) {

        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));
        // errorMsg is replaced by the additional details or description below before the method
        // returns.
        tvPolicyHeading.setText(errorMsg);
        iv_trans_status.setImageResource(R.drawable.ic_sorry);

        checkParentView();
        if (null != data) {
            if (!StringUtils.isEmptyOrNull(data.getAdditionalDetails())) {
                tvPolicyHeading.setText(data.getAdditionalDetails());
            } else {
                tvPolicyHeading.setText(description);
            }

        } else {
            tvPolicyHeading.setText(description);
        }
        // Clearing the list keeps repeated pending replies from stacking rows.
        llSummaryList.removeAllViews();
        if (null != data) {
            for (CommonFulfillmentResponseDto.DataBeans.ContentBean val : data.getContent()) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        }
    }

    /**
     * Method to update UI with payment response
     *
     * @param errorMsg
     * @param data
     */
    private void updatePendingDataPmsby(String errorMsg, PmsbyEnquiryResponseDto.DataBean data) {
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.cardFailure).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_pending_title));
        // Without data only the pending title and card are shown, and mParentLayout stays as it
        // was.
        if (null != data) {
            tvPolicySubHeading.setText(errorMsg);
            iv_trans_status.setImageResource(R.drawable.ic_sorry);

            checkParentView();
            // The page title becomes the reply's title, or empty when it has none.
            if (!StringUtils.isEmptyOrNull(data.getTitle())) {
                tvPageTitle.setText(data.getTitle());
            } else {
                tvPageTitle.setText("");
            }
            // iterate loop to attach payment data to rspList view
            for (PmsbyEnquiryResponseDto.DataBean.ContentBean val : data.getContent()) {
                addDataView(val.getField(), val.getValue(), regularFont);
            }
        }
    }

    /**
     * Method to update UI with error message
     *
     * @param errorMsg
     */
    private void updateError(String errorMsg) {
        // Stops any shimmer and shows the parent container so the failure card is visible
        // whichever chain called it.
        checkShimmerView();
        checkParentView();
        // The failure card replaces the success card; the home button is the only way forward.
        mView.findViewById(R.id.cardFailure).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.insuranceCardSuccess).setVisibility(View.GONE);
        btn_home.setVisibility(View.VISIBLE);
        tvPageTitle.setText(Resource.toString(R.string.apb_transaction_error_title));
        iv_trans_status.setImageResource(R.drawable.ic_failure);

        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setTypeface(regularFont);
        ((TextView) mView.findViewById(R.id.tvErrorMessage)).setText(errorMsg);
    }

    /**
     * Method to get transaction date from request timestamp
     *
     * @param requestTimestamp
     * @return
     */
    private String getTransactionDate(String requestTimestamp) {
        // The input pattern depends on paymentMode; both convert to day-month-year, and each
        // timestamp must match the pattern for its mode.
        if (paymentMode.equalsIgnoreCase("FT")) {
            return Util.convertDate("yyyy MMM, dd HH:mm:ss", "dd-MM-yyyy", requestTimestamp);
        } else {
            return Util.convertDate("MM dd, yyyy HH:mm:ss", "dd-MM-yyyy", requestTimestamp);
        }
    }

    /**
     * Method to attach custom view to Summary List
     *
     * @param key
     * @param value
     * @param regularFont
     */
    private void addDataView(String key, String value, Typeface regularFont) {

        // Needs an attached activity for the inflater service; the row is inflated without a
        // parent and then given full-width, wrap-content parameters.
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView tvKey = view.findViewById(R.id.tvItemLabel);
        TextView tvValue = view.findViewById(R.id.tvItemValue);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvKey.setText(key);
        tvKey.setTypeface(regularFont);
        tvValue.setText(value);
        tvValue.setTypeface(regularFont);

        // Inserting at index 0 puts each new row on top, so callers' lists appear in reverse
        // order. The layout params passed here replace the ones set above.
        llSummaryList.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Method to attach custom view to group Summary List
     *
     * @param key
     * @param value
     * @param regularFont
     */
    private void addDataViewGroup(String key, String value, Typeface regularFont) {

        // Same as addDataView but targets the group card's summary list.
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_pmjjby_insurance_summary, null);

        TextView tvKey = view.findViewById(R.id.tvItemLabel);
        TextView tvValue = view.findViewById(R.id.tvItemValue);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvKey.setText(key);
        tvKey.setTypeface(regularFont);
        tvValue.setText(value);
        tvValue.setTypeface(regularFont);

        // Also inserts at index 0, so group rows appear in reverse order too.
        mllSummaryListGroup.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }


    /**
     * Method to  create hyper link for footer
     *
     * @param footer
     */
    private void createHyperLink(String footer) {

        // Example: "Call #123# for help" gives startIndex 5, endIndex 9 and number "123". After
        // removing '#' the text is "Call 123 for help", and the span [5, 9) covers "123 ", the
        // digits plus the following character, because removing the first '#' shifts them one
        // place left.
        try {          // get number enclosed in # #
            int startIndex = footer.indexOf("#");
            int endIndex = footer.lastIndexOf("#");
            // With no '#', both indexes are -1 and substring(0, -1) throws; with a single '#' the
            // end index is below the start index and substring throws too. Either way the catch
            // below shows the footer as plain text.
            final String number = footer.substring(startIndex + 1, endIndex);
            footer = footer.replaceAll("#", "");

            SpannableString ss = new SpannableString(footer);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {// open dialer with the number
                    // The number is captured from the original footer, so a tap dials exactly the
                    // characters between the two '#' signs.
                    Util.openDialer(number);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            // make the number range clickable
            ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);//This is for underlining the span
            ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);//This is for changing into bold the span
            tvPolicyFooter.setText(ss);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps, and the
            // transparent highlight removes the tap flash.
            tvPolicyFooter.setMovementMethod(LinkMovementMethod.getInstance());
            tvPolicyFooter.setHighlightColor(Color.TRANSPARENT);
        } catch (IndexOutOfBoundsException e) {
            // A StringIndexOutOfBoundsException from substring is an IndexOutOfBoundsException, so
            // a footer without a marked number lands here and is shown unchanged.
            tvPolicyFooter.setText(footer);
        } catch (Exception e) {
            // Any other exception, such as a null footer, is only logged and leaves the previous
            // footer text in place.
            LogUtils.debugLog(TAG, e.getMessage());
        }
    }


    /**
     * Method to perform on click actions
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_download_receipt) { // if download receipt
            // The receipt link is visible only after updateUiWithPolicyData saw that a receipt is
            // required, so this branch is reachable only after a use-case success.
            downloadReceipt(null);// download receipt
        } else if (id == R.id.btn_home) { // if home
            // RESULT_OK is returned for every outcome, so the caller cannot tell success from
            // failure by the result code alone.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Method to download receipt
     */
    private void downloadReceipt(String jsonDownloadReceipt) {
        // The saved name comes from SimpleDateFormat with the pattern yyyyMMddHHmm followed by a
        // quoted '.pdf', so the extension is written literally after a twelve-digit minute stamp,
        // and two saves within the same minute get the same name.
        try {
            if (!StringUtils.isEmptyOrNull("http://cdn.p30download.com/?b=p30dl-software&f=PCWinSoft.1AVMonitor.v1.9.1.50_p30download.com.rar")) {
                // save receipt pdf to downloads
                Util.setFileNameExtAndSaveInDownload(" data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2", (new SimpleDateFormat("yyyyMMddHHmm'" + ".pdf" + "'").format(new Date())), "pdf");
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }

    }

    /**
     * Reveals the container that several init branches hide; every card renderer calls it before
     * drawing.
     */
    public void checkParentView() {
        if (mParentLayout.getVisibility() == View.GONE) {
            mParentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops and hides each shimmer that is still visible; called before the loading dialog is
     * shown and before an error card is drawn.
     */
    public void checkShimmerView() {
        if (mShimmerViewPaymentOne.getVisibility() == View.VISIBLE) {
            mShimmerViewPaymentOne.stopShimmer();
            mShimmerViewPaymentOne.setVisibility(View.GONE);
        }
        if (mShimmerViewPaymentTwo.getVisibility() == View.VISIBLE) {
            mShimmerViewPaymentTwo.stopShimmer();
            mShimmerViewPaymentTwo.setVisibility(View.GONE);
        }
    }


    /**
     * Otto delivers every EnquiryEvent here, and the reply's runtime type picks the parser; any
     * other reply type is ignored.
     */
    @Subscribe
    public void onPaymentEnquiryResponse(EnquiryEvent<?> event) {

        // check if response
        if (event.getResponse() instanceof FTPaymentInquiryResponse) {
            // Single-chain replies dismiss the loading dialog shown by their request method; group
            // replies skip this because group requests show shimmers instead.
            DialogUtil.dismissLoadingDialog();
            parseFTPaymentInquiryResponse((FTPaymentInquiryResponse) event.getResponse());

        } else if (event.getResponse() instanceof InsuranceUseCaseInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parseInsuranceUseCaseInquiryResponse((InsuranceUseCaseInquiryResponse) event.getResponse());

        } else if (event.getResponse() instanceof FTIssuanceInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parseFTIssuanceEnquiryResponse((FTIssuanceInquiryResponse) event.getResponse());

        } else if (event.getResponse() instanceof FTGroupPaymentEnquiryResponse) {
            parseFTGroupPaymentInquiryResponse((FTGroupPaymentEnquiryResponse) event.getResponse());
        } else if (event.getResponse() instanceof FTGroupIssuanceEnquiryResponse) {

            parseFTGroupIssuanceEnquiryResponse((FTGroupIssuanceEnquiryResponse) event.getResponse());
        }
    }


    /**
     * PMSBY and common fulfillment replies share this event type and are told apart by reply type.
     */
    @Subscribe
    public void onPmsbyEnquiryResponse(PmsbyEnquiryEvent<?> event) {

        // check if response
        if (event.getResponse() instanceof PmsbyInquiryResponse) {
            DialogUtil.dismissLoadingDialog();
            parsePmsbyEnquiryResponse((PmsbyInquiryResponse) event.getResponse());
        } else if (event.getResponse() instanceof CommonFulFillmentResponse) {
            // The common chain never shows the loading dialog, so this dismissal has nothing to
            // close on that path; its dots indicator is hidden by the parser.
            DialogUtil.dismissLoadingDialog();
            parseCommonEnquiryResponse((CommonFulFillmentResponse) event.getResponse());
        }
    }

    /**
     * Method to show progress dialog
     */
    protected void showProgressDialog() {
        // Shown by every single-chain request and dismissed when the matching reply arrives on the
        // bus.
        DialogUtil.showLoadingDialog(getContext());
    }
}
