/*
 * Binds a list of CAF entries to acquisition-log rows, formatting each entry's number, date,
 * agent, mobile, masked name, status and KYC type, and turns taps into calls on a caller-supplied
 * AcquisitionCallback. RecyclerView calls onCreateViewHolder for a row holder and then
 * onBindViewHolder, which passes each position to bindItem. The items must hold CafList objects,
 * since bindItem casts them. The friction flag is read once in the constructor and decides for
 * every row whether the mobile action is offered, and setCallback supplies the receiver of all
 * three tap kinds.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharCafListResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class AcquisitionLogAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList items;
    private Context context;
    /**
     * Cached result of loadAppFrictionEnabled; a later change to the app flag is not picked up by
     * this adapter.
     */
    private boolean appFrictionEnabled;

    private AcquisitionCallback callback;

    public AcquisitionLogAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        appFrictionEnabled = loadAppFrictionEnabled();
    }

    /**
     * The %S conversion upper-cases its argument, so a CAF number of "ab12" becomes "CAF #: AB12",
     * and an empty first argument leaves a leading space, as in the date, name and status lines.
     * The name line replaces the first name with one X per character, so a four-letter first name
     * becomes " XXXX " followed by the upper-cased last name. Each view touched here gets its text
     * or visibility set explicitly, so a recycled holder does not keep those settings from its
     * previous entry.
     */
    private void bindItem(RecyclerView.ViewHolder holder,int position) {
        final AadharCafListResponseVO.CafList aItem = (AadharCafListResponseVO.CafList) this.items.get(position);
        final BaseApp mAppInstance = (BaseApp) context
                .getApplicationContext();

        ((AcquisationLogViewHolder) holder).getTvCafNum().setText(String.format("%S %S", "CAF #:", aItem.getTxnId().getCafNum()));
        ((AcquisationLogViewHolder) holder).getTvDate().setText(String.format("%S %S", "", formatDate(aItem.getTxnId().getCreatedDate())));
        ((AcquisationLogViewHolder) holder).getTvLoginId().setText(String.format("%S %S", "Login ID:", aItem.getTxnId().getFieldAgent()));
        // The transaction id view is hidden with GONE rather than left empty, so it takes no space
        // when Utils.hasText finds no id.
        if (Utils.hasText(aItem.getTxnId().getSimswapLapuTransactionId())) {
            ((AcquisationLogViewHolder) holder).getTvTransactionId().setVisibility(View.VISIBLE);
            ((AcquisationLogViewHolder) holder).getTvTransactionId().setText(String.format("%S %S", "TRANSACTION ID:", aItem.getTxnId().getSimswapLapuTransactionId()));
        } else {
            ((AcquisationLogViewHolder) holder).getTvTransactionId().setVisibility(View.GONE);
        }
        ((AcquisationLogViewHolder) holder).getTvMobile().setText(String.format("%S %S", "Mobile #:", aItem.getTxnId().getSelectedMSISDN()));
        ((AcquisationLogViewHolder) holder).getTvName().setText(String.format("%S %S %S", "", String.join("", Collections.nCopies(aItem.getFirstName().length(), "X")), aItem.getLastName()));
        ((AcquisationLogViewHolder) holder).getTvStatus().setText(String.format("%S %S", "", aItem.getTxnId().getStatus()));
        ((AcquisationLogViewHolder) holder).getTvFailureReason().setText(aItem.getTxnId().getFailureReason());

        ((AcquisationLogViewHolder) holder).getTvRepush().setVisibility(aItem.isRepushEligible() || aItem.isNpitRepushEligible() ? View.VISIBLE : View.GONE);

        ((AcquisationLogViewHolder) holder).getTvKycType().setVisibility(View.VISIBLE);
        // Only a case-insensitive "true" counts as EKYC; null, empty or any other text gives DKYC,
        // because the literal is the receiver of equalsIgnoreCase.
        if ("true".equalsIgnoreCase(aItem.getTxnId().getIsAadhaar())) {
            ((AcquisationLogViewHolder) holder).getTvKycType().setText("EKYC");
        } else {
            ((AcquisationLogViewHolder) holder).getTvKycType().setText("DKYC");
        }

        // Visibility was set above from either eligibility flag; here an entry eligible for NPIT
        // repush is labelled "MNP Repush", even if it is also repush eligible, and any other shown
        // entry is labelled "ReSubmit".
        if (aItem.isNpitRepushEligible()){
            ((AcquisationLogViewHolder) holder).getTvRepush().setText("MNP Repush");
        }else ((AcquisationLogViewHolder) holder).getTvRepush().setText("ReSubmit");



        ((AcquisationLogViewHolder) holder).getTvRepush().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap is ignored.
                if (callback == null)
                    return;
                // The NPIT flag is passed along so the callback can tell which of the two repush
                // kinds the label offered.
                callback.onResubmitRequested(aItem.getTxnId().getCafNum(),aItem.getTxnId().getInteractionId(),aItem.getTxnId().getFailureReason(),aItem.isNpitRepushEligible(),aItem.getTxnId().getIsAadhaar());
            }
        });


        ((AcquisationLogViewHolder) holder).getBtnMobileAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMobileSelected(aItem.getTxnId().getSelectedMSISDN());
            }
        });
        ((AcquisationLogViewHolder) holder).getTvStatus().setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.status_amount_text));

        // The mobile action appears only when the status equals "l3_success", ignoring case, and
        // the friction flag loaded at construction is true; any other combination hides it.
        if (aItem.getTxnId().getStatus().equalsIgnoreCase("l3_success") && appFrictionEnabled) {
            ((AcquisationLogViewHolder) holder).getBtnMobileAction().setVisibility(View.VISIBLE);
        }else {
            ((AcquisationLogViewHolder) holder).getBtnMobileAction().setVisibility(View.GONE);
        }

        ((AcquisationLogViewHolder) holder).getCardView().setOnClickListener((view)->{
            onCardClicked(aItem ,view );
        });
    }

    /**
     * Any exception while reading the app flags is printed and treated as disabled, so building
     * the adapter does not fail on it.
     */
    private boolean loadAppFrictionEnabled() {
        try {
            return BaseApp.getInstance().getAppFlags().isAppFrictionEnable();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports the row's field agent and selected MSISDN; the view argument is not read.
     */
    private void onCardClicked(AadharCafListResponseVO.CafList aItem, View view) {
        callback.onAgentSelected(aItem.getTxnId().getFieldAgent(),aItem.getTxnId().getSelectedMSISDN());
    }

    /**
     * Parses the timestamp as milliseconds since the epoch and renders it in the default locale
     * and time zone as day, short month, comma, year, two spaces, hyphen, 12-hour time and an
     * AM/PM marker. A non-numeric or null string makes Long.valueOf throw NumberFormatException.
     */
    public String formatDate(String timestamp) {
        long longVal = Long.valueOf(timestamp);
        Date date = new Date(longVal);
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM,yyyy  - hh:mm a");
        return df2.format(date);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setCallback(AcquisitionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_acquistation_view_item, parent, false);
        return new AcquisationLogViewHolder(v);
    }

    /**
     * Pairs each status name with a text colour resource, read back through getStatus and
     * getTextColor.
     */
    public static enum ColorSpecification {
        COMPLETED("COMPLETED",R.color.status_completed_green),
        PENDING("PENDING",R.color.status_pending_orange),
        REJECTED("REJECTED",R.color.status_rejected_red);

        String mStatus;
        int mTextColor;
        int mBackGroundColor;

        ColorSpecification(String status,int textColor) {
            mStatus = status;
            mTextColor = textColor;
        }


        public int getBackGroundColor() {
            return mBackGroundColor;
        }

        public String getStatus() {
            return mStatus;
        }

        public int getTextColor() {
            return mTextColor;
        }
    }

    /**
     * Implemented by whatever object is passed to setCallback, and each method receives raw fields
     * of the tapped entry. onResubmitRequested gets the CAF number, interaction id, failure
     * reason, NPIT repush flag and the Aadhaar flag string as stored on the entry.
     */
    public interface AcquisitionCallback{
       void onAgentSelected(String loginId,String msisd);
       void onMobileSelected(String pMSISDN);
        void onResubmitRequested(String mCafNum, String interactionId, String failureReason, boolean isNpitRepushEligible, String aadhaar);
    }

}
