/*
 * Shows the outcome of a bill payment or a refund, using the fragment arguments. A "utilityblock"
 * parcel selects the payment layout, and without it a "refundObject" record fills the refund
 * layout. When the view is created, the fragment registers on the Otto bus, fills the views and
 * starts a background profile fetch behind a loading dialog. onProfileFetched later receives the
 * ProfileFetchEvent, saves the current balance in shared preferences and asks the host activity to
 * refresh its toolbar balance. The home button finishes the host activity.
 */
package com.zalmevex.apblib.utility.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.reactnative.BBPSPaymentResultActivity;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.squareup.otto.Subscribe;

public class FragmentUtilityResult extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; init and setTexts look up every view under it, so they can only
     * run after onCreateView has inflated it.
     */
    private View mView;

    /**
     * Set by init from the arguments, where null means refund mode. onProfileFetched reads its
     * fromBBPS flag to pick which host activity type to cast to.
     */
    UtilityBlock utilityBlock;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screen recording on the host activity before any view of this fragment is
        // created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_result, container, false);
        // Registration comes before init, so the subscriber is already on the bus when the profile
        // fetch that init starts posts its result.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the bus stops holding this fragment and
        // calling onProfileFetched once the view is gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Builds the request from fixed channel and language codes plus the current session id, shows
     * a loading dialog and runs ProfileFetchTask on the shared executor. The dialog closes only in
     * onProfileFetched, so it stays up until that event arrives.
     */
    private void fetchProfile() {
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(requestDTO));
    }

    /**
     * Fills every result view. The title is fixed, then the mode depends on whether the
     * "utilityblock" argument is present. getArguments must be non-null, and in refund mode
     * "refundObject" must be present, because both are dereferenced without checks.
     */
    @SuppressLint("StringFormatMatches")
    private void init() {
        Typeface face = Util.getTondoBoldTypeFace(getContext());
        TextView textViewTitle = (TextView) mView.findViewById(R.id.tv_frag_utility_result_title);
        textViewTitle.setTypeface(face);
        textViewTitle.setText("Payment Confirmation");
        // The balance fetch starts before the arguments are read, so the balance is refreshed in
        // both payment and refund modes.
        fetchProfile();
        Bundle bundle = getArguments();
        utilityBlock = bundle.getParcelable("utilityblock");
        if (utilityBlock != null) {
            mView.findViewById(R.id.ll_utilities_result_total).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_result_biller_total_amount_title, getString(R.string.summary_total_amount));
            // The first convenience-fee row is shown only when its value is non-null and
            // non-empty. Its title comes from ccf1Label and its value is formatted through the
            // convenience_charge string.
            if (utilityBlock.ccf1Value != null && utilityBlock.ccf1Value.length() > 0) {
                mView.findViewById(R.id.tv_biller_ccf1_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_biller_ccf1).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_ccf1_title, utilityBlock.ccf1Label);
                setTexts(R.id.tv_biller_ccf1, getString(R.string.convenience_charge, utilityBlock.ccf1Value));

            }

            // A non-empty ccf2Value switches to split fees: total = dueAmount + ccf1Value +
            // ccf2Value. For example, "100", "2.5" and "1" give 103.5, which "%.2f" renders as
            // "103.50" after the rupee symbol and a space. String.format uses the default locale,
            // so the decimal separator follows the device locale.
            if (utilityBlock.ccf2Value != null && utilityBlock.ccf2Value.length() > 0) {
                mView.findViewById(R.id.tv_biller_ccf2_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_biller_ccf2).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_ccf2_title, utilityBlock.ccf2Label);
                setTexts(R.id.tv_biller_ccf2, getString(R.string.convenience_charge, utilityBlock.ccf2Value));
                setTexts(R.id.tv_result_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", NumberUtils.toDouble(utilityBlock.dueAmount) +
                        NumberUtils.toDouble(utilityBlock.ccf1Value) + NumberUtils.toDouble(utilityBlock.ccf2Value)));
            } else {
                // Without a second fee, the single ccf row is shown and total = dueAmount + ccf.
                // For example, "250" and "5" render as "255.00".
                mView.findViewById(R.id.tv_biller_ccf_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_biller_ccf_value).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_ccf_value, getString(R.string.convenience_charge, utilityBlock.ccf));
                setTexts(R.id.tv_result_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", NumberUtils.toDouble(utilityBlock.dueAmount) + NumberUtils.toDouble(utilityBlock.ccf)));
            }

            // Each note row is shown only when its text is non-null and non-empty; only the value
            // is set here, and the title text comes from the layout.
            if (utilityBlock.note1 != null && utilityBlock.note1.length() > 0) {
                mView.findViewById(R.id.tv_biller_note1_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_biller_note1).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_note1, utilityBlock.note1);
            }


            if (utilityBlock.note2 != null && utilityBlock.note2.length() > 0) {
                mView.findViewById(R.id.tv_biller_note2_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_biller_note2).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_note2, utilityBlock.note2);
            }
            // TextUtils.isEmpty covers both null and "", and in either case the customer name rows
            // are hidden explicitly.
            if (!TextUtils.isEmpty(utilityBlock.customerName)) {
                mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_customer_name).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_customer_name, utilityBlock.customerName);
            }else {
                mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_customer_name).setVisibility(View.GONE);
            }

            // bbpsRefNumber must be non-null here because isEmpty is called on it directly. A
            // non-empty reference switches the transaction title to the BBPS label.
            if (utilityBlock.bbpsRefNumber.isEmpty()) {
                setTexts(R.id.tv_result_biller_txn_title, getString(R.string.result_txn_id));
            }else {
                setTexts(R.id.tv_result_biller_txn_title, getString(R.string.bbps_txn_id));
            }



            if (utilityBlock.isBBPS) {
                mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.VISIBLE);
            }

            // Success gets the normal colour and the success text. Otherwise a timeout reads as
            // processing in blue, and anything else reads as failure in the error colour.
            if (utilityBlock.isSucess) {
                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_success));

            } else {
                if(utilityBlock.isTimeOut){

                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_btn_light_blue_main));
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.btn_text_black));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.payment_processing));

                }else{
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_fail));
                }


                // Both non-success outcomes hide the result image and show errMsg in its place.
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, utilityBlock.errMsg);
            }
            mView.findViewById(R.id.tv_result_biller_txntime_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_result_biller_txntime).setVisibility(View.VISIBLE);
            // The reference number replaces txnId only when the payment is BBPS and the reference
            // is non-empty. For example, isBBPS true with "" still shows txnId.
            if (utilityBlock.isBBPS && !utilityBlock.bbpsRefNumber.isEmpty()) {
                setTexts(R.id.tv_result_biller_txn, utilityBlock.bbpsRefNumber);
            }
            else {
                setTexts(R.id.tv_result_biller_txn, utilityBlock.txnId);
            }
            setTexts(R.id.tv_result_biller_customer_number, utilityBlock.customerId);
            setTexts(R.id.tv_frag_utility_result_biller_name, utilityBlock.billerName);
            setTexts(R.id.tv_result_biller_amount_title, getString(R.string.result_amount));
            // The amount row shows the raw dueAmount string unformatted, unlike the total, which
            // is always rendered with two decimals.
            setTexts(R.id.tv_result_biller_amount, getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
            setTexts(R.id.tv_result_biller_total_amount_title, getString(R.string.summary_total_amount));
            // The first reference row is always filled, while rows two to five become visible only
            // when their shown value is non-empty.
            setTexts(R.id.tv_result_biller_ref1_title, utilityBlock.ref1Label);
            setTexts(R.id.tv_result_biller_ref1, utilityBlock.ref1ShownLevelValue);
            setTexts(R.id.tv_result_biller_txntime_title, getString(R.string.result_txn_time));
            setTexts(R.id.tv_result_biller_txntime, utilityBlock.txnDateTime);

            // Same non-empty rule as the fee and note rows: label from ref2Label, value from
            // ref2ShownLevelValue.
            if (utilityBlock.ref2ShownLevelValue != null && utilityBlock.ref2ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref2_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref2).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref2_title, utilityBlock.ref2Label);
                setTexts(R.id.tv_result_biller_ref2, utilityBlock.ref2ShownLevelValue);
            }

            if (utilityBlock.ref3ShownLevelValue != null && utilityBlock.ref3ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref3_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref3).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref3_title, utilityBlock.ref3Label);
                setTexts(R.id.tv_result_biller_ref3, utilityBlock.ref3ShownLevelValue);
            }

            if (utilityBlock.ref4ShownLevelValue != null && utilityBlock.ref4ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref4_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref4).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref4_title, utilityBlock.ref4Label);
                setTexts(R.id.tv_result_biller_ref4, utilityBlock.ref4ShownLevelValue);
            }

            if (utilityBlock.ref5ShownLevelValue != null && utilityBlock.ref5ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_result_biller_ref5_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_result_biller_ref5).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_result_biller_ref5_title, utilityBlock.ref5Label);
                setTexts(R.id.tv_result_biller_ref5, utilityBlock.ref5ShownLevelValue);
            }


        } else {
            // Refund mode: the record is dereferenced right after this cast, so the "refundObject"
            // argument must be present whenever "utilityblock" is absent.
            PendingListResponseDto.TxnRecord object = (PendingListResponseDto.TxnRecord) bundle.getParcelable("refundObject");

            // Success shows the refund success text in the normal colour. Every other outcome
            // falls into the branch that hides the image and shows errMsg.
            if (object.isSucess) {

                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_success));
            } else {

                if (object.isTimeout) {// a timed-out refund is shown as processing
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_btn_light_blue_main));
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tranx_list_header_bg));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_processing));
                } else {
                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_fail));
                }

                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_dialog_textcolor));
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, object.errMsg);
            }
            // Refund mode reuses the payment rows: voltTxnId fills the transaction row, the amount
            // title switches to the refund label, and the first reference row holds the refund
            // time.
            setTexts(R.id.tv_result_biller_txn, object.voltTxnId);
            setTexts(R.id.tv_result_biller_customer_number, object.customerId);
            setTexts(R.id.tv_frag_utility_result_biller_name, object.billerName);
            setTexts(R.id.tv_result_biller_amount_title, getString(R.string.refund_amount));
            setTexts(R.id.tv_result_biller_amount, getString(R.string.rupee_symbol) + " " + object.txnAmount);
            setTexts(R.id.tv_result_biller_ref1_title, getString(R.string.refund_time));
            // Reformats the date from the "ddMMyyy" pattern to "dd MMM yyyy". Any exception, such
            // as an unparsable value, falls back to showing txnDateTime as received.
            try {
                setTexts(R.id.tv_result_biller_ref1, com.zalmevex.apblib.util.TextUtils.getFormattedDateString("ddMMyyy", "dd MMM yyyy", object.getTxnDateTime()));
            } catch (Exception ex) {
                setTexts(R.id.tv_result_biller_ref1, object.txnDateTime);
            }

            // Refund mode always uses the plain transaction-id title, whatever the record holds.
            setTexts(R.id.tv_result_biller_txn_title, getString(R.string.result_txn_id));
        }
        // These two steps run in both modes: wiring the home button and setting the
        // customer-number title.
        mView.findViewById(R.id.btn_utility_result_home).setOnClickListener(this);
        setTexts(R.id.tv_result_biller_customer_number_title, getString(R.string.result_cutomer_number));
    }

    /**
     * Applies the regular Tondo typeface and then the text to the view with this id. That view
     * must be a TextView in the inflated layout, or the cast throws.
     */
    private void setTexts(int id, String value) {
        ((TextView) mView.findViewById(id)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(id)).setText(value);
    }

    @Override
    public void onClick(View v) {
        // Only the home button is handled, and it finishes the host activity, which closes this
        // result screen with it.
        if (v.getId() == R.id.btn_utility_result_home) {
            getActivity().finish();
        }
    }

    /**
     * Dismisses the loading dialog before any check, so the dialog closes even when the response
     * is missing. A missing response or missing balance shows a toast instead of updating.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            ProfileResponseDTO profileResponseDTO = response.getResponseDTO();
            if (profileResponseDTO != null && profileResponseDTO.getCurrentBal() != null) {
                // The balance is saved under the "Retailer Balance" key before the toolbar
                // refresh, so the preference is stored even if the refresh throws.
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseDTO.getCurrentBal());
                try {
                    // A BBPS payment is hosted by BBPSPaymentResultActivity, while other payments
                    // and refund mode (null utilityBlock) use APBActivity. A failed cast or
                    // refresh is caught and reported with a toast.
                    if(utilityBlock != null && utilityBlock.fromBBPS){
                        ((BBPSPaymentResultActivity) getActivity()).setToolBarBalance();
                    }else {
                        ((APBActivity) getActivity()).setToolBarBalance();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();

        }
    }
}
