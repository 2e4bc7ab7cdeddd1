/*
 * Binds RetailerPayData to a row showing the retailer balance stored in shared preferences, the
 * premium amount and the payment purpose. Only the proceed button and the ivEnable icon get this
 * holder as their click listener. The proceed button must pass the mPIN check before
 * proceedToPayClicked fires; ivEnable clicks go straight to the ClickCallback with the bound data.
 */
package com.zalmevex.apblib.payments.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.genrerics.BaseViewHolder;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.recylerview.RetailerPayData;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class RetailerViewHolder extends BaseViewHolder<RetailerPayData> {

    private RetailerPayData data;
    private final ClickCallback onItemClickListener;
    private TextView tvAvailableAmt;
    private TextView tvPayableAmt;
    private TextView tvPaymentFor;
    private TextView tvForgotMpin;
    private LinearLayout llPaymentConfirm;
    private ImageView ivEnable;
    private TextInputLayout mpinLayout;
    private EditText retMpin;
    private ImageView btnProceedPay;

    public RetailerViewHolder(View itemView, ClickCallback onItemClickListener) {

        super(itemView);
        tvPayableAmt = (TextView) itemView.findViewById(R.id.tvPayableAmt);
        tvPaymentFor = (TextView) itemView.findViewById(R.id.tvPaymentFor);
        tvAvailableAmt = (TextView) itemView.findViewById(R.id.tvAvailableAmt);
        tvForgotMpin = (TextView) itemView.findViewById(R.id.tv_forgot_mpin);
        llPaymentConfirm = (LinearLayout) itemView.findViewById(R.id.llPaymentConfirm);
        ivEnable = (ImageView) itemView.findViewById(R.id.ivEnable);
        btnProceedPay = (ImageView) itemView.findViewById(R.id.btn_proceed_pay);
        mpinLayout = (TextInputLayout) itemView.findViewById(R.id.il_mpin);
        retMpin = (EditText) itemView.findViewById(R.id.et_ret_mpin);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_proceed_pay) {
            // If Util.isValidInputTextFieldValue rejects the mPIN layout, given the two messages
            // and the length 4, the click ends here and no callback is made.
            if(!Util.isValidInputTextFieldValue(mpinLayout,"Enter mPIN","Enter correct length mPIN",4)) {
                return;
            }
            onItemClickListener.proceedToPayClicked(data);
        } else
            onItemClickListener.onClick(view, data);
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public void bindData(RetailerPayData data) {
        this.data = data;
        // The balance is stored as a string under "Retailer Balance", with "0" when absent. For
        // example "1250.5" parses to 1250.5f. A non-numeric stored value makes parseFloat throw
        // out of bindData.
        float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        tvAvailableAmt.setText(String.valueOf(balance));
        tvPayableAmt.setText(String.valueOf(data.getPremiumAmt()));
        tvPaymentFor.setText(data.getPaymentFor());
        // The float balance is the format argument. With the example above, the rupee string is
        // built from 1250.5.
        tvAvailableAmt.setText(Resource.toString(R.string.amount_with_rupee, new Object[]{balance}));
        // ivEnable reaches the else branch of onClick, so its click passes the bound data to the
        // ClickCallback.
        ivEnable.setOnClickListener(this);
        btnProceedPay.setOnClickListener(this);
    }
}
