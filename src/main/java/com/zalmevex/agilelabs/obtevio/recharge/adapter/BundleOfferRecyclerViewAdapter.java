/*
 * Shows a list of CustomerBundleOffer items as rows of the custom_bundle_offer layout and passes a
 * tapped offer to a listener. The caller supplies the list and the listener in the constructor.
 * RecyclerView calls onCreateViewHolder to inflate a row and build its ViewHolder, then calls
 * onBindViewHolder to fill in the offer text, the message with its price, a blinking commission
 * line and an optional GST line. The adapter keeps the caller's list reference, so later changes
 * to that list show only after the usual adapter notify calls.
 */
package com.zalmevex.agilelabs.obtevio.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerBundleOffer;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.apblib.R;

import java.util.List;

public class BundleOfferRecyclerViewAdapter extends RecyclerView.Adapter<BundleOfferRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private BundleSelectedListener listener;
    /**
     * Raw list: onBindViewHolder casts each element to CustomerBundleOffer, so an element of any
     * other type throws ClassCastException there.
     */
    private List offers;
    private View inflatedView;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView commissionText;
        RetailerTypefaceView gstText;
        TextView messageText;
        TextView offerText;
        Button selectButton;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view.findViewById(R.id.rootView);
            this.messageText = (TextView) view.findViewById(R.id.messageText);
            this.offerText = (TextView) view.findViewById(R.id.offerText);
            this.commissionText = (TextView) view.findViewById(R.id.custom_bundle_offer_commissionText);
            this.selectButton = (Button) view.findViewById(R.id.selectButton);
            this.gstText = (RetailerTypefaceView) view.findViewById(R.id.gstText);
        }
    }

    public interface BundleSelectedListener {
        void onBundleSelected(CustomerBundleOffer customerBundleOffer);
    }

    /**
     * The listener may be null; taps on Select then do nothing.
     */
    public BundleOfferRecyclerViewAdapter(Context context, List list, BundleSelectedListener bundleSelectedListener) {
        this.context = context;
        this.offers = list;
        this.listener = bundleSelectedListener;
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        CustomerBundleOffer customerBundleOffer = (CustomerBundleOffer) this.offers.get(position);
        viewHolder.offerText.setText(customerBundleOffer.getProduct() != null ? customerBundleOffer.getProduct().getOfferText() : "");
        // getProduct() may be null, so each use here and below checks it before dereferencing.
        viewHolder.messageText.setText(customerBundleOffer.getMessage() + " " + (customerBundleOffer.getProduct() != null ? customerBundleOffer.getProduct().getPrice() : ""));
        // The commission format depends on the unit, compared ignoring case. "A" puts the
        // R.string.Rs text before the amount, and "P" appends a percent sign. Any other unit,
        // including a null product or unit, shows the amount alone. For example, unit "p" with an
        // amount whose string form is 2.5 gives "COMMISSION 2.5%".
        if (customerBundleOffer.getProduct() != null && customerBundleOffer.getProduct().getCommissionUnit() != null && customerBundleOffer.getProduct().getCommissionUnit().equalsIgnoreCase("A")) {
            viewHolder.commissionText.setText(String.format("COMMISSION %s %s", this.context.getResources().getString(R.string.Rs), String.valueOf(customerBundleOffer.getProduct().getCommissionAmount())));
        } else if (customerBundleOffer.getProduct() == null || customerBundleOffer.getProduct().getCommissionUnit() == null || !customerBundleOffer.getProduct().getCommissionUnit().equalsIgnoreCase("P")) {
            // The empty first argument leaves two spaces after COMMISSION, as in "COMMISSION  10".
            // A null product gives "COMMISSION" followed by two spaces only.
            viewHolder.commissionText.setText(String.format("COMMISSION %s %s", "", customerBundleOffer.getProduct() == null ? "" : String.valueOf(customerBundleOffer.getProduct().getCommissionAmount())));
        } else {
            viewHolder.commissionText.setText(String.format("COMMISSION %s%s", String.valueOf(customerBundleOffer.getProduct().getCommissionAmount()), "%"));
        }
        // The GST line shows only when the app flag is on and the product has a non-null total
        // price. In every other case the view is set to GONE, which also hides a line left visible
        // by a recycled row.
        if (!BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer() || customerBundleOffer.getProduct() == null || customerBundleOffer.getProduct().getTotalPrice() == null) {
            viewHolder.gstText.setVisibility(View.GONE);
        } else {
            viewHolder.gstText.setVisibility(View.VISIBLE);
            viewHolder.gstText.setText(String.format(this.context.getString(R.string.price_incl_gst_format), new Object[]{customerBundleOffer.getProduct().getTotalPrice()}));
        }
        // The commission line is made visible on every bind, whichever format branch ran above.
        viewHolder.commissionText.setVisibility(View.VISIBLE);
        // Makes the commission text blink. It fades from transparent to opaque over 500 ms after a
        // 20 ms offset. Repeat mode 2 (Animation.REVERSE) plays each cycle backwards, and repeat
        // count -1 (Animation.INFINITE) keeps it running.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(20);
        alphaAnimation.setRepeatMode(2);
        alphaAnimation.setRepeatCount(-1);
        viewHolder.commissionText.startAnimation(alphaAnimation);
        // Each bind replaces the click listener with one that captures this row's offer, so a
        // recycled view reports the offer it currently shows.
        viewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (BundleOfferRecyclerViewAdapter.this.listener != null) {
                    BundleOfferRecyclerViewAdapter.this.listener.onBundleSelected(customerBundleOffer);
                }
            }
        });
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with a null parent, so the inflater applies no layout params from
        // the XML root. inflatedView holds only the most recently created row.
        this.inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_bundle_offer, null);
        return new ViewHolder(this.inflatedView);
    }

    public int getItemCount() {
        // The count comes straight from the caller's list, so that list must not be null.
        return this.offers.size();
    }
}
