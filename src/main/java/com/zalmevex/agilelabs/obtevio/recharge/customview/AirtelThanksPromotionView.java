/*
 * Shows a promotion card with a commission amount, its description, an image and two buttons, and
 * reports button taps to an AirtelThanksViewListener tagged with the current promotion key. The
 * layout is inflated into this LinearLayout in the constructor, but the child view fields are
 * looked up only in onFinishInflate, so setListener and the view setters work only after that has
 * run. The share button also passes the stored message and number to
 * RetailerUtils.shareViaWhatsApp.
 */
package com.zalmevex.agilelabs.obtevio.recharge.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.bumptech.glide.Glide;

public class AirtelThanksPromotionView extends LinearLayout implements View.OnClickListener {

    private TextView commissionView;

    private TextView commissionDescriptionView;

    private TextView whatsAppView;

    private TextView ctaView;

    private ImageView imageView;

    private AirtelThanksViewListener listener;

    private String promotionKey;

    private String message;

    private Context context;

    private String mobileNumber;

    public AirtelThanksPromotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's views directly under this
     * LinearLayout; the context is kept for the share call in onClick.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_airtel_thanks, this);
    }

    private void bindViews() {
        commissionView = findViewById(R.id.commission);
        commissionDescriptionView = findViewById(R.id.commission_description);
        whatsAppView = findViewById(R.id.whatsapp_btn);
        ctaView = findViewById(R.id.know_more_btn);
        imageView = findViewById(R.id.image);
    }

    /**
     * This is the only place the click handlers are attached, so neither button reacts until it is
     * called. The digits 91 are prefixed as text, e.g. "12345" becomes "9112345", and a null
     * number becomes "91null".
     */
    public void setListener(AirtelThanksViewListener listener, String mobileNumber) {
        this.listener = listener;
        this.mobileNumber = "91" + mobileNumber;
        ctaView.setOnClickListener(this);
        whatsAppView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.know_more_btn) {
            if (listener != null) {
                listener.onCtaClicked(promotionKey);
            }
        } else if (v.getId() == R.id.whatsapp_btn) {
            // The listener is told first; the share below runs even when no listener is set, using
            // the last message stored (null if setMessage never got a non-null value).
            if (listener != null) {
                listener.onWhatsAppClicked(promotionKey);
            }
            RetailerUtils.shareViaWhatsApp(context, mobileNumber, message);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * A null value keeps the current text, while an empty string clears it.
     */
    public void setCommission(String commission) {
        if (commission != null) {
            commissionView.setText(commission);
        }
    }

    public void setCommissionDescription(String description) {
        if (description != null) {
            commissionDescriptionView.setText(description);
        }
    }

    /**
     * A null or empty URL leaves the current image in place.
     */
    public void setImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(imageView);
        }
    }

    /**
     * A null value keeps the previously stored message.
     */
    public void setMessage(String text) {
        if (text != null) {
            message = text;
        }
    }

    public void setPromotionKey(String key) {
        promotionKey = key;
    }

    public void setResourceId(int id) {
        // Any exception from setImageResource is printed and swallowed, so a bad id does not
        // propagate to the caller.
        try {
            imageView.setImageResource(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWhatsAppVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        int visibility = visible ? VISIBLE : GONE;
        whatsAppView.setVisibility(visibility);
    }

    public interface AirtelThanksViewListener {

        void onWhatsAppClicked(String promotionKey);

        void onCtaClicked(String promotionKey);

        void onError(String promotionKey);

    }

}
