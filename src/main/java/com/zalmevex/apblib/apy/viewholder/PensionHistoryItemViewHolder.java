/*
 * Binds one pension history entry to a RecyclerView row. The constructor looks up each child view
 * once, and setData then fills name, date, mobile number, status and premium from the item, giving
 * each text view the Tondo regular typeface. The status text colour comes from a lookup keyed by
 * the numeric status code.
 */
package com.zalmevex.apblib.apy.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

public class PensionHistoryItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView name;
    private TextView date;
    private TextView mobileNo;
    private TextView pensionStatusView;
    private TextView pensionPremium;

    public PensionHistoryItemViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.iv_pension);
        name = (TextView) itemView.findViewById(R.id.tv_name);
        date = (TextView) itemView.findViewById(R.id.tv_date);
        mobileNo = (TextView) itemView.findViewById(R.id.tv_mobile_no);
        pensionStatusView = (TextView) itemView.findViewById(R.id.tv_status);
        pensionPremium = (TextView) itemView.findViewById(R.id.tv_premium);
    }

    /**
     * The status code is looked up in PENSION_STATUS_COLOR_MAP. A code with no entry gets
     * sky_blue, and the colour resource id is then resolved to a colour value.
     */
    private void setPensionStatusView(String status, int statusCode) {
        pensionStatusView.setText(status);
        Integer color = Constants.PENSION_STATUS_COLOR_MAP.get(statusCode);
        if (color == null) {
            color = R.color.sky_blue;
        }
        pensionStatusView.setTextColor(Resource.toColor(color));
    }

    public void setData(PensionHistoryResponseDto.PensionHistoryItem item) {
        // The typeface is fetched from the application context on every bind.
        Typeface typeface = Util.getTondoRegularTypeFace(APBLibApp.context);
        name.setText(item.getName());
        name.setTypeface(typeface);
        date.setText(item.getDate());
        date.setTypeface(typeface);
        mobileNo.setText(item.getMobileNo());
        mobileNo.setTypeface(typeface);
        pensionStatusView.setTypeface(typeface);
        setPensionStatusView(item.getPensionStatus(), item.getPensionStatusCode());

        pensionPremium.setTypeface(typeface);
        // The premium is converted with String.valueOf and inserted into the amount_with_rupee
        // format string.
        pensionPremium.setText(Resource.toString(R.string.amount_with_rupee, String.valueOf(item.getPensionPremium())));
    }
}
