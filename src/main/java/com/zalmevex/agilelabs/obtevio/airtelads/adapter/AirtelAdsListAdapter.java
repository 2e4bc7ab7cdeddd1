/*
 * Shows a list of promotions in a RecyclerView, each row with a checkbox, followed by a footer
 * that holds send and share buttons. Each promotion's content is a JSON string that Gson parses
 * into AdsPromotionContent, both when a row is bound and when share text is built. Selection state
 * lives on the Promotion objects themselves: checkbox changes write into them, and
 * getSelectedPromotions and getShareText read them back when a footer button is tapped. Results go
 * out through AirtelAdsViewListener, as a send or share request or as an error when nothing is
 * selected.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.AdsPromotionContent;
import com.zalmevex.agilelabs.obtevio.airtelads.bean.Promotion;
import com.zalmevex.agilelabs.obtevio.airtelads.listener.AirtelAdsViewListener;
import com.bumptech.glide.Glide;
import com.razorpay.R;

import java.util.ArrayList;
import java.util.List;

public class AirtelAdsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, not copied, so selection flags set here are visible to the caller; only
     * the first size - 1 elements are shown as rows, because the last position is the footer.
     */
    private final ArrayList promotions;
    private final AirtelAdsViewListener listener;


    public AirtelAdsListAdapter(ArrayList promotions, AirtelAdsViewListener listener) {
        this.promotions = promotions;
        this.listener = listener;

    }

    /**
     * Parses every element's content again and, for selected promotions that have both a
     * description and WhatsApp text, appends each followed by a blank line; elements whose parse
     * throws are skipped, and with no match the result is an empty string.
     */
    private String getShareText() {
        StringBuilder shareText = new StringBuilder();
        for (Object promotion : promotions) {
            try {
                AdsPromotionContent adsContent = Utils.getGson().fromJson(((Promotion) promotion).getContent(), AdsPromotionContent.class);
                if (adsContent != null && adsContent.getWhatsappContent() != null
                        && adsContent.getDescription() != null
                        && ((Promotion) promotion).isSelected()) {
                    shareText.append(adsContent.getDescription());
                    shareText.append("\n \n");
                    shareText.append(adsContent.getWhatsappContent());
                    shareText.append("\n \n");
                }
            } catch (Exception e) {
            }

        }
        return shareText.toString();
    }

    /**
     * Copies the checkbox state into the model, so it survives view recycling and is what
     * getSelectedPromotions and getShareText read later.
     */
    private static void setPromotionSelected(Promotion promotion, CompoundButton compoundButton, boolean isChecked) {
        promotion.setSelected(isChecked);
    }

    private void onSendClick(View view) {

        // The check means the listener only ever receives a non-empty list; otherwise the error
        // callback fires instead.
        if (getSelectedPromotions().size() > 0)
            listener.onSendRequested(getSelectedPromotions());
        else
            listener.onError("Please Select app to be installed");


    }

    private void onShareClick(View view) {
        if (getSelectedPromotions().size() > 0) {
            // The share text is built only after the same selection check, so it can still be
            // empty when the selected promotions lack a description or WhatsApp text.
            listener.onShareRequested(getShareText(), getSelectedPromotions());
        } else {
            listener.onError("Please Select app to be installed");
        }

    }

    /**
     * Builds a new list on each call, skipping null elements, unselected ones and ones with a null
     * name, so a selected promotion without a name never reaches send or share.
     */
    public List getSelectedPromotions() {
        List<Promotion> list = new ArrayList<Promotion>();
        for (Object promotion : promotions) {
            if (promotion != null &&
                    ((Promotion) promotion).isSelected() &&
                    ((Promotion) promotion).getName() != null) {
                list.add((Promotion) promotion);
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    // The last position holds the send/share footer
    @Override
    public int getItemViewType(int position) {
        // Example: with 4 elements, positions 0 to 2 are rows (type 0) and position 3 is the
        // footer (type 1).
        return (position == promotions.size() - 1) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // Any holder that is not a row holder is treated as the footer, whose buttons are rewired
        // on each bind.
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;

            // Position here is always below size - 1, since the last position gets a
            // SendViewHolder.
            Promotion promotion = (Promotion) promotions.get(position);

            // Rows with null content show the promotion name only, and still bind their checkbox
            // state and listener.
            if (promotion.getContent() != null) {
                try {
                    // Parsed fresh on every bind; if parsing throws or yields null so that a later
                    // call throws, the catch falls back to the promotion name as the title.
                    AdsPromotionContent adsPromotionContent = Utils.getGson().fromJson(promotion.getContent(), AdsPromotionContent.class);

                    holder.titleView.setText(adsPromotionContent.getTitle());
                    if (adsPromotionContent.getCommission() != null) {
                        // Commission is formatted through the ads_commission_value string resource
                        // and hidden when absent, so a recycled row keeps no old value.
                        holder.commissionView.setText(holder.commissionView.getContext().getString(R.string.ads_commission_value, adsPromotionContent.getCommission()));
                        holder.commissionView.setVisibility(View.VISIBLE);
                    } else {
                        holder.commissionView.setVisibility(View.GONE);
                    }
                    holder.descriptionView.setText(adsPromotionContent.getDescription());

                    if (!TextUtils.isEmpty(adsPromotionContent.getImage()))
                        Glide.with(holder.imageView.getContext()).load(adsPromotionContent.getImage()).into(holder.imageView);
                } catch (Exception e) {
                    holder.titleView.setText(promotion.getName());
                }
            } else {
                holder.titleView.setText(promotion.getName());
                // Resetting commission, description and image clears values a recycled holder may
                // still show from another promotion.
                holder.commissionView.setVisibility(View.GONE);
                holder.descriptionView.setText(null);
                Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            }

                // With a single promotion the checkbox is hidden and that promotion is preselected
                if (promotions.size() - 1 > 1) {

                    // Example: 3 elements mean 2 rows, so each row shows its checkbox; 2 elements
                    // mean 1 row and take the branch below.
                    holder.getCheckBox(holder).setVisibility(View.VISIBLE);

                } else if (promotions.size() - 1 == 1) {
                    // Preselecting before the checkbox state is bound means the lone promotion
                    // counts as selected for send and share without the user ticking anything.
                    holder.getCheckBox(holder).setVisibility(View.GONE);
                    ((Promotion) promotions.get(0)).setSelected(true);
                }

                // Detached first so that setChecked below does not fire the listener left from
                // this holder's previous promotion and overwrite that promotion's flag.
                holder.getCheckBox(holder).setOnCheckedChangeListener(null);

                holder.getCheckBox(holder).setChecked(promotion.isSelected());

                // The divider is hidden on the last row: with 4 elements, rows 0 and 1 show it and
                // row 2, at size - 2, does not.
                holder.divider.setVisibility(position < promotions.size() - 2 ? View.VISIBLE : View.GONE);

                // The lambda captures the promotion bound now, so a toggle writes to that object
                // until the holder is rebound.
                holder.getCheckBox(holder).setOnCheckedChangeListener((compoundButton, isChecked) -> setPromotionSelected(promotion, compoundButton, isChecked));
        } else {
            ((SendViewHolder) holder1).sendButton.setOnClickListener(view -> onSendClick(view));

            ((SendViewHolder) holder1).shareButton.setOnClickListener(view -> onShareClick(view));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a promotion row; any other type inflates the send/share footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.airtel_ads_promotion_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_sms_whatsapp_view, parent, false);
            return new SendViewHolder(view);
        }
    }

    /**
     * Holds the footer's share and send buttons; their click listeners are attached in
     * onBindViewHolder, not here.
     */
    public class SendViewHolder extends RecyclerView.ViewHolder {

        TextView shareButton;
        TextView sendButton;

        public SendViewHolder(View view) {
            super(view);

            shareButton = view.findViewById(R.id.share_button);
            sendButton = view.findViewById(R.id.send_button);
        }
    }


    /**
     * Caches a promotion row's views once, so binding does not search the layout each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View divider;
        TextView footerView;
        TextView descriptionView;
        TextView commissionView;
        ImageView imageView;
        private AppCompatCheckBox checkBox;

        public ViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.promotionName);
            divider = view.findViewById(R.id.promotionDivider);
            footerView = view.findViewById(R.id.footer);
            descriptionView = view.findViewById(R.id.description);
            commissionView = view.findViewById(R.id.commission);
            imageView = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.check_box);
        }

        /**
         * Returns the checkbox of the holder passed in; callers pass the holder itself.
         */
        private AppCompatCheckBox getCheckBox(ViewHolder holder) {
            return holder.checkBox;
        }
    }
}
