/*
 * Binds CustomerPayData to a row that shows the payment purpose and payable amount, and drives a
 * fingerprint capture. Tapping the fingerprint icon hides any old error, sends event 100 with the
 * row position to the adapter listener, and starts a glow animation. The result comes back through
 * setFingerPrintView, either directly or from bindData when the data is marked updated. That
 * method shows a strong or weak circle, reverts the icon after three seconds, and on success
 * reports the capture to the ClickCallback. singleSuccess is shared between setFingerPrintView and
 * onCancel.
 */
package com.zalmevex.apblib.payments.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.PaymentOptionAdapter;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.genrerics.BaseViewHolder;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.recylerview.CustomerPayData;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class CustomerViewHolder extends BaseViewHolder<CustomerPayData> implements DialogRetailerMpin.OnRetailerDialogCancelled {

    private CustomerPayData data;
    private final ClickCallback onItemClickListener;
    private final PaymentOptionAdapter.EventListener listener;
    private String TAG = "CustomerViewHolder";
    private TextView tvAvailableAmt;
    private TextView paymentFor;
    private TextView tvPayableAmt;
    private TextView tvFingerprintError;
    private EditText retMpin;
    private ImageView ivFingerPrint;
    private ImageView ivEnable;
    private boolean isStart;
    private boolean singleSuccess;

    public CustomerViewHolder(View itemView, ClickCallback onItemClickListener, PaymentOptionAdapter.EventListener listener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        this.listener = listener;
        tvAvailableAmt = (TextView) itemView.findViewById(R.id.tvAvailableAmt);
        paymentFor = (TextView) itemView.findViewById(R.id.tvPaymentFor);
        tvPayableAmt = (TextView) itemView.findViewById(R.id.tvPayableAmt);
        tvFingerprintError = (TextView) itemView.findViewById(R.id.tv_fingerprint_error);
        retMpin = (EditText) itemView.findViewById(R.id.et_ret_mpin);
        ivFingerPrint = (ImageView) itemView.findViewById(R.id.iv_finger_print);
        ivEnable = (ImageView) itemView.findViewById(R.id.ivEnable);
    }

    private void captureFingerPrint() {
        tvFingerprintError.setVisibility(View.GONE);
        isStart = true;
        // 100: fingerprint capture requested
        listener.onEvent(100, getAdapterPosition(), null);
        // The glow keeps running until setFingerPrintView calls stopAnimation with a result.
        startAnimation();
    }

    private void startAnimation() {
        ivFingerPrint.setImageResource(R.drawable.ic_glow);
        Animation myAnimation = AnimationUtils.loadAnimation(APBLibApp.context, R.anim.anim_alpha);
        ivFingerPrint.startAnimation(myAnimation);
    }

    private void stopAnimation() {
        // Clears the animation before swapping back to the scan icon.
        ivFingerPrint.clearAnimation();
        ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
        ivFingerPrint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        // Cancelling the retailer mPIN dialog clears the success flag; only a later result with
        // error code 0 and non-null pidData sets it true again.
        singleSuccess = false;
    }

    @Override
    public void onClick(View view) {
        // Only the fingerprint icon starts capture; any other view goes to the callback with the
        // bound data, which is null until bindData has run.
        if (view.getId() == R.id.iv_finger_print) {
            captureFingerPrint();
        } else {
            onItemClickListener.onClick(view, data);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    public void setFingerPrintView(PIDDataClass pidData, int errorCode, String errorMessage) {
        try {
            // Error code 0 is the only success path; any other code shows the error message
            // instead.
            if (errorCode == 0) {
                ivFingerPrint.removeCallbacks(null);
                ivFingerPrint.setImageResource(R.drawable.img_circle_strong);
                ivFingerPrint.setVisibility(View.VISIBLE);
                // After 3000 ms the icon reverts to the scan image.
                ivFingerPrint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
                    }
                }, 3000);
                if (pidData != null) {
                    singleSuccess = true;
                } else {
                    singleSuccess = false;
                    Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_error));
                }
                // This passes on the stored singleSuccess flag, which a null pidData clears, so a
                // null pidData reports false.
                onItemClickListener.fingerPrintDataCaptured(singleSuccess, pidData);
                stopAnimation();
            } else {
                // On a non-zero code neither singleSuccess nor the callback is touched, so the
                // last reported result stands.
                tvFingerprintError.setVisibility(View.VISIBLE);
                tvFingerprintError.setText(errorMessage);
                ivFingerPrint.setImageResource(R.drawable.img_circle_weak);
                ivFingerPrint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
                        } catch (Exception e) {
                            LogUtils.debugLog(TAG,e.getMessage());
                        }
                    }
                }, 3000);
                stopAnimation();
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG,e.getMessage());
        }
    }

    @Override
    public void bindData(CustomerPayData data) {
        this.data = data;
        // The available amount shows the literal text "Cust Bal" through the rupee format, not a
        // number.
        tvAvailableAmt.setText(Resource.toString(R.string.amount_with_rupee, new Object[]{"Cust Bal"}));
        paymentFor.setText(data.getPaymentFor());
        tvPayableAmt.setText(Resource.toString(R.string.amount_with_rupee, new Object[]{String.valueOf(data.getPremiumAmt())}));
        ivFingerPrint.setOnClickListener(this);
        // Rebinding an updated row re-applies the stored fingerprint result. With error code 0
        // this calls fingerPrintDataCaptured again.
        if(data.isDataUpdated())
            setFingerPrintView(data.getFingerPrintData(),data.getFingerPrintErrorCode(),data.getFingerPrintMsg());
    }
}
