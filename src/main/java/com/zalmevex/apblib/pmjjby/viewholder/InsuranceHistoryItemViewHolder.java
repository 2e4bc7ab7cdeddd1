/*
 * Binds one insurance history row to its views. setData stores the adapter callback, picks the
 * icon by insurance type and applies one typeface to every text view. It then chooses which
 * identifier to show and whether the SMS link appears, and colours the status and sub-status. The
 * two status helpers attach click listeners that pass an action string and the row's item to the
 * stored callback. Because a holder is reused for other rows, each bind sets the SMS link's
 * visibility, the status colours and the listeners again, so nothing carries over from the
 * previous item.
 */
package com.zalmevex.apblib.pmjjby.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.pmjjby.adapter.InsuranceHistoryAdapter;
import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

public class InsuranceHistoryItemViewHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView date;
    private TextView mobileNo;
    private TextView insuranceId;
    public TextView insuranceStatusView;
    private TextView insurancePremium;
    private TextView mGetSms;
    private TextView insuranceSubStatus;

    private ImageView image;

    /**
     * Set on every bind by setData. The anonymous listeners read this field when clicked, not when
     * created, so they always use the callback from the latest bind.
     */
    private InsuranceHistoryAdapter.InsuranceHistoryCallback mHistoryCallback;

    public InsuranceHistoryItemViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_insurance);
        name = itemView.findViewById(R.id.tv_name);
        date = itemView.findViewById(R.id.tv_date);
        mobileNo = itemView.findViewById(R.id.tv_mobile_no);
        insuranceId = itemView.findViewById(R.id.tv_insurance_id);
        insuranceStatusView = itemView.findViewById(R.id.tv_status);
        insurancePremium = itemView.findViewById(R.id.tv_premium);
        insuranceSubStatus = itemView.findViewById(R.id.tvSubStatus);
        mGetSms = itemView.findViewById(R.id.tvGetSms);
    }

    private void setInsuranceStatusView(String status,int statusCode, InsuranceHistoryListDto.InsuranceHistoryItem historyItem) {
        insuranceStatusView.setText(status);
        // The numeric status code selects the colour resource. Codes missing from the map fall
        // back to sky blue.
        Integer colorRes = Constants.INSURANCE_STATUS_COLOR_MAP.get(statusCode);
        if (colorRes == null) {
            colorRes = R.color.sky_blue;
        }
        insuranceStatusView.setTextColor(Resource.toColor(colorRes));
        // A fresh listener replaces the old one on each bind. A recycled row therefore reports
        // "get_sms" with its current item, not the one it showed before.
        mGetSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHistoryCallback.onHistoryClickListener("get_sms",historyItem);
            }
        });
    }

    private void setSubStatusView(String status,String subStatus,InsuranceHistoryListDto.InsuranceHistoryItem historyItem) {
        insuranceSubStatus.setText(subStatus);
        Integer colorRes;
        // Only the status "Transaction failed", in any letter case, makes the sub-status a
        // sky-blue link that reports "start_retry". Any other status gets gray text, and the
        // listener is removed so the row does not stay clickable after reuse.
        if(status.equalsIgnoreCase("Transaction failed")) {
            colorRes = R.color.sky_blue;
            insuranceSubStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHistoryCallback.onHistoryClickListener("start_retry",historyItem);
                }
            });
        }
        else{
            colorRes = R.color.text_insurance_gray;
            insuranceSubStatus.setOnClickListener(null);
        }
        insuranceSubStatus.setTextColor(Resource.toColor(colorRes));
    }

    public void setData(InsuranceHistoryListDto.InsuranceHistoryItem item, InsuranceHistoryAdapter.InsuranceHistoryCallback callback) {
        mHistoryCallback = callback;
        setImage(item.getInsuranceType());
        Typeface typeface = Util.getTondoRegularTypeFace(APBLibApp.context);
        name.setText(item.getName());
        name.setTypeface(typeface);
        date.setText(item.getDate());
        date.setTypeface(typeface);
        mobileNo.setText(item.getMobileNo());
        mobileNo.setTypeface(typeface);
        mGetSms.setTypeface(typeface);
        String insuranceNo = item.getInsuranceNo();
        String applicationNo = item.getApplicationNo();
        // With both numbers empty, the id view becomes INVISIBLE, which keeps its layout space,
        // while the SMS link becomes GONE.
        if(Util.isEmpty(insuranceNo)&&Util.isEmpty(applicationNo)) {
            insuranceId.setVisibility(View.INVISIBLE);
            mGetSms.setVisibility(View.GONE);
        }else{
            insuranceId.setVisibility(View.VISIBLE);
            // For AB_LI the insurance number wins and enables the SMS link. Otherwise the
            // application number is shown with no link. For example, an empty insuranceNo with
            // applicationNo "A1" shows "A1" and hides the link.
            if("AB_LI".equalsIgnoreCase(item.getInsuranceType())){
                if(!Util.isEmpty(insuranceNo)) {
                    insuranceId.setText(insuranceNo);
                    mGetSms.setVisibility(View.VISIBLE);
                }else{
                    insuranceId.setText(applicationNo);
                    mGetSms.setVisibility(View.GONE);
                }
            }else if("GHA_GI".equalsIgnoreCase(item.getInsuranceType())){
                insuranceId.setText(insuranceNo);
                mGetSms.setVisibility(View.GONE);
            }else{
                insuranceId.setText(insuranceNo);
                mGetSms.setVisibility(View.VISIBLE);
            }
        }
        insuranceId.setTypeface(typeface);
        insuranceStatusView.setTypeface(typeface);
        setInsuranceStatusView(item.getInsuranceStatus(),item.getInsuranceStatusCode(),item);
        insurancePremium.setTypeface(typeface);
        // Appending "" turns the premium into a string before it is formatted into
        // amount_with_rupee. For example, a premium of 12 is passed as "12".
        insurancePremium.setText(Resource.toString(R.string.amount_with_rupee, item.getInsurancePremium() + ""));
        insuranceSubStatus.setTypeface(typeface);
        insuranceSubStatus.setText(item.getInsuranceSubStatus());
        setSubStatusView(item.getInsuranceStatus(),item.getInsuranceSubStatus(),item);
    }

    public void setImage(String type) {
        // Any type that has no entry in the icon map falls back to the gray PMJJBY icon.
        Integer resourceId = Constants.INSURANCE_ICON_MAP.get(type);
        if (resourceId == null) {
            resourceId = R.drawable.icon_pmjjby_gray;
        }

        image.setImageResource(resourceId);
    }
}
