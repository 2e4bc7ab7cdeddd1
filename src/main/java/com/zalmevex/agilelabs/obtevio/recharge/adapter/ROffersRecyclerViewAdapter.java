/*
 * Shows recharge offers (ProductList items) as cards and tells a listener which card was tapped.
 * onBindViewHolder fills each card with a GST or total-price line, the unescaped long description,
 * an optional commission, and the price. It also colours the card blue, green or orange by fixed
 * rules, and stores the card's position as a tag. The click handler reads that tag back to find
 * the product, records it in selectedProduct and passes it to onOfferSelected. frcMode only
 * changes whether GST calculation counts as enabled.
 */
package com.zalmevex.agilelabs.obtevio.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO.ProductList;
import com.zalmevex.apblib.R;

import java.text.NumberFormat;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class ROffersRecyclerViewAdapter extends RecyclerView.Adapter<ROffersRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private ROfferSelectedListner listener;
    private List products;
    /**
     * Holds the product from the most recent card tap and is set just before the listener is
     * called.
     */
    private ProductList selectedProduct;
    private View inflatedView;
    /**
     * Leading characters that turn a card orange. They are checked one at a time by
     * hasSpecialLeadingChar.
     */
    private String specialChars = "*#$?&%@!^";
    /**
     * Stays false unless the four-argument constructor sets it. When true, the FRC GST flag can
     * also enable GST display.
     */
    private boolean frcMode = false;

    /**
     * onOfferSelected is the method a card tap calls.
     */
    public interface ROfferSelectedListner {
        void onOfferClicked(ProductList product);

        void onOfferSelected(ProductList product);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView backgroundView;
        TextView commissionLabel;
        TextView commissionText;
        View cardContainer;
        TextView descriptionText;
        TextView gstText;
        View headerView;
        TextView priceText;
        TextView totalPriceText;

        public ViewHolder(View view) {
            super(view);
            this.headerView = view.findViewById(R.id.headerView);
            this.cardContainer = view.findViewById(R.id.cardContainer);
            this.descriptionText = (TextView) view.findViewById(R.id.descriptionText);
            this.commissionText = (TextView) view.findViewById(R.id.commissionText);
            this.commissionLabel = (TextView) view.findViewById(R.id.commissionLabel);
            this.priceText = (TextView) view.findViewById(R.id.priceText);
            this.backgroundView = (TextView) view.findViewById(R.id.backgroundView);
            this.gstText = (TextView) view.findViewById(R.id.roffers_browse_plan_item_gstText);
            // The item has two GST views. gstText shows the item's GST text, and totalPriceText
            // (view id gstText) shows the total price info. isGstEnabled decides which one is
            // used.
            this.totalPriceText = (TextView) view.findViewById(R.id.gstText);
        }
    }

    public ROffersRecyclerViewAdapter(Context context, List list, ROfferSelectedListner rOfferSelectedListner) {
        this.context = context;
        this.products = list;
        this.listener = rOfferSelectedListner;
    }

    public ROffersRecyclerViewAdapter(Context context, List list, ROfferSelectedListner rOfferSelectedListner, boolean frcMode) {
        this.context = context;
        this.products = list;
        this.frcMode = frcMode;
        this.listener = rOfferSelectedListner;
    }

    // True when the text starts with one of the marker characters
    private boolean hasSpecialLeadingChar(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        return this.specialChars.contains(String.valueOf(text.charAt(0)));
    }

    /**
     * Parses the amount with the default-locale NumberFormat. "12.50" gives 12.5, which is
     * positive, so the result is true. A null amount, "0", text that does not parse, or a null
     * product gives false, because any exception is caught.
     */
    private boolean hasCommission(ProductList productList) {
        boolean positive = false;
        try {
            if (productList.getCommissionAmount() != null) {
                if (NumberFormat.getInstance().parse(productList.getCommissionAmount()).floatValue() > 0.0f) {
                    positive = true;
                }
            }
            return positive;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * GST is enabled by the general flag alone, or by the FRC flag only when this adapter was
     * built in frcMode.
     */
    private boolean isGstEnabled() {
        if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer() || (this.frcMode && BaseApp.getInstance().getAppFlags().isShowGSTCalculationInFRCRoffer())) {
            return true;
        }
        return false;
    }

    /**
     * Returns "" when the list or the item is null. A position out of range still throws from
     * List.get.
     */
    public String getPriceAt(int position) {
        return (this.products == null || this.products.get(position) == null) ? "" : ((ProductList) this.products.get(position)).getPrice();
    }

    /** The offer's long description (the plan description), or null when the list or the item is null. */
    public String getOfferDescription(int position) {
        return (this.products == null || this.products.get(position) == null) ? null : ((ProductList) this.products.get(position)).getLongDesc();
    }

    public int getItemCount() {
        return this.products.size();
    }

    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // StringEscapeUtils.unescapeJava turns escape sequences such as \n in the server text into
        // real characters before display. A null source hides its view.
        if (isGstEnabled()) {
            if (((ProductList) this.products.get(position)).getTotalPriceInfo() != null) {
                viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                viewHolder.totalPriceText.setText(StringEscapeUtils.unescapeJava(((ProductList) this.products.get(position)).getTotalPriceInfo()));
            } else {
                viewHolder.totalPriceText.setVisibility(View.GONE);
            }
        } else if (((ProductList) this.products.get(position)).getGstText() != null) {
            viewHolder.gstText.setText(StringEscapeUtils.unescapeJava(((ProductList) this.products.get(position)).getGstText()));
            viewHolder.gstText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gstText.setVisibility(View.GONE);
        }
        // unescapeJava returns null for null input, so a null long description leaves the
        // description empty.
        viewHolder.descriptionText.setText(StringEscapeUtils.unescapeJava(((ProductList) this.products.get(position)).getLongDesc()));
        // Commission shows only when the amount parses as a value greater than zero. With unit "A"
        // and amount "15" it shows the R.string.Rs text, a space and 15. With "P" and "1.5" it
        // shows "1.5%". Any other unit shows " 15", with a leading space from the empty first
        // argument.
        if (hasCommission((ProductList) this.products.get(position))) {
            viewHolder.commissionLabel.setVisibility(View.VISIBLE);
            viewHolder.commissionText.setVisibility(View.VISIBLE);
            if (this.products.get(position) == null || ((ProductList) this.products.get(position)).getCommissionUnit() == null || !((ProductList) this.products.get(position)).getCommissionUnit().equalsIgnoreCase("A")) {
                if (this.products.get(position) == null || ((ProductList) this.products.get(position)).getCommissionUnit() == null || !((ProductList) this.products.get(position)).getCommissionUnit().equalsIgnoreCase("P")) {
                    viewHolder.commissionText.setText(String.format("%s %s", new Object[]{"", String.valueOf(((ProductList) this.products.get(position)).getCommissionAmount())}));
                } else {
                    viewHolder.commissionText.setText(String.format("%s%s", new Object[]{String.valueOf(((ProductList) this.products.get(position)).getCommissionAmount()), "%"}));
                }
            } else {
                viewHolder.commissionText.setText(String.format("%s %s", new Object[]{this.context.getResources().getString(R.string.Rs), String.valueOf(((ProductList) this.products.get(position)).getCommissionAmount())}));
            }
        } else {
            viewHolder.commissionText.setVisibility(View.GONE);
            viewHolder.commissionLabel.setVisibility(View.GONE);
        }
        viewHolder.priceText.setText(String.format("%s %s", new Object[]{this.context.getResources().getString(R.string.Rs), String.valueOf(((ProductList) this.products.get(position)).getPrice())}));
        // The position is stored as a tag on every bind, so the shared click logic reads the
        // position this recycled card currently shows.
        viewHolder.cardContainer.setTag(Integer.valueOf(position));
        viewHolder.cardContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ROffersRecyclerViewAdapter.this.selectedProduct = (ProductList) ROffersRecyclerViewAdapter.this.products.get(((Integer) view.getTag()).intValue());
                if (ROffersRecyclerViewAdapter.this.listener != null) {
                    ROffersRecyclerViewAdapter.this.listener.onOfferSelected(ROffersRecyclerViewAdapter.this.selectedProduct);
                }
            }
        });
        // Blue is set first on every bind so a recycled card drops any old colour. Green may then
        // override it, and orange is checked last and wins over both.
        viewHolder.descriptionText.setTextColor(this.context.getResources().getColor(R.color.offer_desc_text_blue));
        viewHolder.backgroundView.setBackground(this.context.getResources().getDrawable(R.drawable.offer_bg_blue));
        // Green applies only to items that have an offer index and sit at position 0 or 2.
        if (((ProductList) this.products.get(position)).getOfferIndex() != null && (position == 0 || position == 2)) {
            viewHolder.descriptionText.setTextColor(this.context.getResources().getColor(R.color.offer_desc_text_green));
            viewHolder.backgroundView.setBackground(this.context.getResources().getDrawable(R.drawable.offer_bg_green));
        }
        // Orange applies when offerText is non-null and any of offerText, shortDesc or longDesc
        // starts with a character from specialChars, for example an offerText of "*Extra data".
        // Exceptions are swallowed, which leaves the blue or green colouring in place.
        try {
            if (((ProductList) this.products.get(position)).getOfferText() != null && (hasSpecialLeadingChar(((ProductList) this.products.get(position)).getOfferText()) || hasSpecialLeadingChar(((ProductList) this.products.get(position)).getShortDesc()) || hasSpecialLeadingChar(((ProductList) this.products.get(position)).getLongDesc()))) {
                viewHolder.descriptionText.setTextColor(this.context.getResources().getColor(R.color.offer_desc_text_orange));
                viewHolder.backgroundView.setBackground(this.context.getResources().getDrawable(R.drawable.offer_bg_orange));
            }
        } catch (Exception unused) {
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with a null parent, like the bundle adapter. inflatedView keeps only the last
        // row created.
        this.inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.roffers_browse_plan_item, null);
        return new ViewHolder(this.inflatedView);
    }
}
