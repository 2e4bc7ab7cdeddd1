/*
 * Shows the outcome of a transaction from values passed in the fragment arguments. onCreate blocks
 * screen recording and copies the arguments into fields. onCreateView then inflates the layout and
 * calls init, which reads those fields, so init relies on onCreate having run with arguments
 * present. init picks failure or success styling from the status string, formats the timestamp,
 * fills the text views and wires a button that goes back.
 */
package com.zalmevex.apblib.debitcard.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class TransactionSuccessFragmant extends Fragment {
    private View mView;
    private TextView tvAmount, tvPaymentId, tvAmountSecond, tvSuccess, tvOrderNew, tvTraId, tvOrderId, tvNameRetailer,
            tvItemMobile, tvUtilityTxnId,  tvUtilityItemRefund, tvOrder;
    private LinearLayout card_item,lv_suraksha_opt;
    private Button btn_home,btn_homenew;
    /**
     * Filled only in onCreate from the arguments; each stays null when its key is absent.
     */
    private String orderId, mobileNumber, amount, customerName, transactionTimeStamp,message,prId,surakshaMessageText,status;
    private TextView tv_message_suraksha;
    ImageView iv_pension,iv_pension_n;
    /**
     * Boxed: holds null until onCreate reads it, and init unboxes it.
     */
    private Boolean optSuraksha;
    public TransactionSuccessFragmant() {
        // Required empty public constructor
    }


    @SuppressLint("ResourceAsColor")
    private void init() {

        TextView tv_name = mView.findViewById(R.id.tv_name);
        tvAmount = mView.findViewById(R.id.tv_amount);
        tvPaymentId = mView.findViewById(R.id.tv_payment_id);
        tvAmountSecond = mView.findViewById(R.id.tv_amou);
        tvSuccess = mView.findViewById(R.id.tv_success);
        tvOrderNew = mView.findViewById(R.id.tv_order);
        tvTraId = mView.findViewById(R.id.tv_traid);
        tvOrderId = mView.findViewById(R.id.tv_order_id);
        tvNameRetailer = mView.findViewById(R.id.tv_name_retailer);
        tvItemMobile = mView.findViewById(R.id.tv_item_mobile);
        tvUtilityTxnId = mView.findViewById(R.id.tv_utility_bbps_txnid);
        iv_pension_n=mView.findViewById(R.id.iv_pension_n);
        tvUtilityItemRefund = mView.findViewById(R.id.tv_utility_item_refund_expiry);
        card_item=mView.findViewById(R.id.card_item);
        btn_homenew=mView.findViewById(R.id.btn_homenew);
        lv_suraksha_opt= mView.findViewById(R.id.lv_suraksha_opt);
        // Optional block: when the flag is off, the row keeps its layout-defined visibility and
        // surakshaMessageText is never read.
        if(optSuraksha) {
            lv_suraksha_opt.setVisibility(View.VISIBLE);
            tv_message_suraksha = mView.findViewById(R.id.tv_message_suraksha);
            List<String> wordsToBold = new ArrayList<>();
            wordsToBold.add("activation of Suraksha");
            wordsToBold.add("submitted successfully");
            makeTextBold(tv_message_suraksha, wordsToBold, surakshaMessageText);
        }
        // Status "1" selects the failure look: item card hidden, red result text and a cross icon.
        // Any other non-null value gets the green tick.
        if(status.equalsIgnoreCase("1")) {
            card_item.setVisibility(View.GONE);
            btn_homenew.setVisibility(View.VISIBLE);
            tvSuccess.setTextColor(Color.parseColor("#e40000"));
            iv_pension_n.setBackgroundResource(R.drawable.cross);
        }
        else{
            card_item.setVisibility(View.VISIBLE);
            btn_homenew.setVisibility(View.VISIBLE);
            iv_pension_n.setBackgroundResource(R.drawable.green_tick_new_foreground);
        }
        // ISO_DATE_TIME accepts a local date-time with an optional offset or zone; a string that
        // fails to parse throws DateTimeParseException and no view is returned.
        LocalDateTime dateTime = LocalDateTime.parse(transactionTimeStamp, DateTimeFormatter.ISO_DATE_TIME);
        // Reformats to day-month-year with 24-hour time, dropping any zone and fractional seconds.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
        String formattedDateTime = dateTime.format(formatter);
        tvUtilityItemRefund.setText(formattedDateTime);
        tv_name.setText(customerName);
        tvAmount.setText(amount);
        tvPaymentId.setText(prId);
        tvAmountSecond.setText(amount);
        tvSuccess.setText(message);
        tvOrderNew.setText(orderId);
        tvTraId.setText(prId);
        tvOrderId.setText(orderId);
        tvNameRetailer.setText(customerName);
        tvItemMobile.setText(mobileNumber);
        tvUtilityTxnId.setText(amount);
        // Both branches show this button; a tap goes back only while the fragment is still
        // attached to an activity.
        btn_homenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    getActivity().onBackPressed();
                }

            }
        });
    }

    /**
     * Bolds the first case-sensitive occurrence of each listed phrase in fullText and skips
     * phrases that are not present; fullText must be non-null for indexOf. For "Request submitted
     * successfully", "submitted successfully" starts at 8 and ends at 30 (8 + 22).
     */
    public static void makeTextBold(TextView textView, List<String> wordsToBold, String fullText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

        for (String word : wordsToBold) {
            int startIndex = fullText.indexOf(word);
            // Computed even for a miss; it is only used after startIndex is checked.
            int endIndex = startIndex + word.length();

            if (startIndex != -1) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase from
                // becoming bold.
                spannable.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(spannable);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any arguments are read; requireActivity throws if the fragment is not
        // attached.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            mobileNumber = getArguments().getString("mobileNumber");
            amount = getArguments().getString("amount");
            customerName = getArguments().getString("customerName");
            transactionTimeStamp = getArguments().getString("transactionTimeStamp");
            message = getArguments().getString("message");
            prId = getArguments().getString("prId");
            status = getArguments().getString("status");
            // Bundle.getBoolean returns false when the key is missing, so the optional message is
            // fetched only when explicitly requested.
            optSuraksha= getArguments().getBoolean("optSuraksha");
            if(optSuraksha){
                surakshaMessageText = getArguments().getString("surakshaMessageText");
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment__success, container, false);
        // Must follow inflation, since init looks up every view through mView.
        init();
        return mView;
    }
}
