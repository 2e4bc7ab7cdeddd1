/*
 * Shows a banner row with a commission value and its text, an image, and info and share buttons.
 * Child views are looked up in onFinishInflate, so the setters work only on an instance inflated
 * from a layout with those ids; before that the view fields are null. Clicks pass the current
 * promotion key to the listener, and the share button also sends the stored message through
 * RetailerUtils.
 */
package com.zalmevex.agilelabs.obtevio.home.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.bumptech.glide.Glide;

public class HomeBannerView extends LinearLayout implements View.OnClickListener {

    private TextView commissionView;
    private TextView commissionDescriptionView;
    private ImageView bannerImage;
    private TextView whatsAppView;
    private TextView infoButton;
    /**
     * Null-checked before each callback, so clicks still work when no listener is present.
     */
    private AirtelThanksViewListener listener;
    private String message;
    private Context context;
    private String promotionKey;
    private String shareTitle;

    protected HomeBannerView() {
        super(null);
    }

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AirtelThanksViewListener {
        void onWhatsAppClick(String promotionKey);

        void onInfoClick(String promotionKey);
    }

    private void bindViews() {
        this.commissionView = (TextView) findViewById(R.id.tv_commission_value);
        this.commissionDescriptionView = (TextView) findViewById(R.id.tv_commission_text);
        this.whatsAppView = (TextView) findViewById(R.id.tv_whatsapp);
        this.infoButton = (TextView) findViewById(R.id.tv_info);
        this.bannerImage = (ImageView) findViewById(R.id.img_banner);
        this.whatsAppView.setOnClickListener(this);
        this.infoButton.setOnClickListener(this);
    }

    /**
     * Dispatches by the clicked view's id; bindViews wires only the info and share views to this
     * handler.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_info) {
            if (listener != null)
                this.listener.onInfoClick(promotionKey);
        } else if (v.getId() == R.id.tv_whatsapp) {
            if (listener != null)
                this.listener.onWhatsAppClick(promotionKey);
            // The share runs even when no listener is set. It uses the view's own context.
            RetailerUtils.shareViaWhatsApp(getContext(), shareTitle, message);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Null leaves the previous text unchanged, while an empty string clears it.
     */
    public void setCommission(String commission) {
        if (commission != null) {
            this.commissionView.setText(commission);
        }
    }

    public void setCommissionDescription(String description) {
        if (description != null) {
            this.commissionDescriptionView.setText(description);
        }
    }

    /**
     * A null or empty URL keeps the current image, for example one set by setResourceId; otherwise
     * Glide loads the URL into bannerImage asynchronously, tied to the view's context.
     */
    public void setImageUrl(String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(getContext())
                    .load(url)
                    .into(bannerImage);
    }

    /**
     * Null is ignored, so the last message set is kept for the next share.
     */
    public void setMessage(String message) {
        if (message != null)
            this.message = message;
    }

    /**
     * Unlike setMessage, null is accepted and is then passed to the listener callbacks as is.
     */
    public void setPromotionKey(String promotionKey) {
        this.promotionKey = promotionKey;
    }

    /**
     * Any exception from setImageResource is printed and the call returns normally.
     */
    public void setResourceId(int resourceId) {
        try {
            bannerImage.setImageResource(resourceId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * GONE removes the share button from layout, so the row reserves no space for it.
     */
    public void setWhatsAppVisibility(boolean visible) {
        this.whatsAppView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
