/*
 * Binds a list of AppServices into home-screen rows with an icon, a title, an optional badge area
 * and a divider. onBindViewHolder resolves a NavigateItem by the service id to get the icon, then
 * fills the title and secondary line. Ids 26 and 10 go through bindItemOffer, which shows a value
 * from the stored amount or percent state. Any other id, and any service with no navigation entry,
 * goes through bindServiceDetails, which loads a badge image from a URL with Glide and shows HTML
 * info text. Row clicks go to a static listener shared by every instance of this class.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.login.NavigateItem;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.prepaid.utils.MultiClickBlocker;
import com.zalmevex.apblib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class RetailerHomeItemRecyclerViewAdapterV2 extends RecyclerView.Adapter<RetailerHomeItemRecyclerViewAdapterV2.ViewHolder> {

    /**
     * The caller's list is stored as is. Its elements must be AppServices, because each bind casts
     * them.
     */
    private final ArrayList services;
    /**
     * Static, so the last setClickListener call on any instance sets the listener for every
     * instance's holders.
     */
    private static OnItemClickListener clickListener;
    private final Context context;
    private final NavigateItem navigation;

    /**
     * Offer state read on each bind for ids 26 and 10. Changes show only after the rows are
     * rebound.
     */
    private boolean discountEnabled, amountEnabled;
    private String percent;

    private String offerText;

    private String amount;

    RetailerHomeItemRecyclerViewAdapterV2(Context context, ArrayList arrayList, NavigateItem navigateItem) {
        this.services = arrayList;
        this.context = context;
        this.navigation = navigateItem;
    }


    static OnItemClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Only stores the values; visible rows need rebinding before they reflect them.
     */
    void setAmountInfo(boolean enabled, String rechargeValue) {
        this.amountEnabled = enabled;
        this.amount = rechargeValue;
    }

    void setOfferInfo(boolean enabled, String offerPercentage, String offerValue) {
        this.discountEnabled = enabled;
        this.percent = offerPercentage;
        this.offerText = offerValue;
    }

    @Override
    public RetailerHomeItemRecyclerViewAdapterV2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_retailer_home_v2, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    private void bindItemOffer(NavigateItem.NavigationItemVO item, ViewHolder holder, AppServices services) {

        boolean show;

        // Ids 26 and 10 set offer visibility from the stored state. The default branch does not
        // call setOfferVisibility; bindServiceDetails decides visibility from the service's icon
        // URL and info text.
        switch (item.getId()) {

            case 26: // amount offer

                // Example: amountEnabled true and amount "100" show the R.string.Rs text, a space,
                // then "100". The info text is emptied and the badge image is hidden.
                show = isValidPercent(amountEnabled, amount);

                if (show) {
                    // setOfferVisibility below still makes infoText visible, so the amount row
                    // shows its value with a blank info line.
                    holder.infoText.setText("");
                    holder.badgeIcon.setVisibility(View.GONE);
                    holder.valueText.setVisibility(View.VISIBLE);
                    holder.valueText.setText(String.format("%s %s", context.getResources().getString(R.string.Rs), amount));
                }
                setOfferVisibility(show, holder);

                break;
            case 10: // percentage offer

                show = isValidPercent(discountEnabled, percent);

                if (show) {

                    // When offerText is empty, infoText keeps the text it already holds.
                    if (CommonUtilities.isNotEmpty(offerText)) {
                        holder.infoText.setText(offerText);
                    }
                    holder.badgeIcon.setVisibility(View.GONE);
                    holder.valueText.setVisibility(View.VISIBLE);
                    // Example: percent "5" renders as "5 %".
                    holder.valueText.setText(String.format("%s %s", percent, "%"));
                }

                setOfferVisibility(show, holder);
                break;
            default:
                bindServiceDetails(services, holder);

        }
    }

    private boolean isValidPercent(boolean enabled, String percent) {
        // Only the exact string "0" is rejected. For example, "0" fails while "00" passes.
        return enabled && CommonUtilities.isNotEmpty(percent) && !percent.equalsIgnoreCase("0");
    }

    private void setOfferVisibility(boolean show, ViewHolder holder) {
        if (show) {
            holder.infoText.setVisibility(View.VISIBLE);
            holder.offerLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE, so a row without an offer reserves no space for the badge area.
            holder.offerLayout.setVisibility(View.GONE);
            holder.infoText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The NavigateItem lookup by service id picks the branch. A match gives the icon and
        // id-based offers; null falls back to a default icon and service details only.
        NavigateItem.NavigationItemVO item = navigation.getItem(((AppServices) services.get(position)).getServices().getId());


        if (item != null) {

            holder.icon.setImageDrawable(AppCompatResources.getDrawable(context, item.getIconRes()));

            // Without description1, the secondary line is hidden, and a non-empty description is
            // added after the name as small red superscript HTML. With description1, the title is
            // plain and description1 appears on the secondary line.
            if (!CommonUtilities.isNotEmpty(((AppServices) services.get(position)).getServices().getDescription1())) {
                holder.secondaryText.setVisibility(View.GONE);
                if (CommonUtilities.isNotEmpty(((AppServices) services.get(position)).getServices().getDescription())) {
                    holder.title.setText(Html.fromHtml(((AppServices) services.get(position)).getServices().getName() + " <sup><small><font color='#e91e22' >" + ((AppServices) services.get(position)).getServices().getDescription() + "</font></small></sup>"));
                } else {
                    holder.title.setText(((AppServices) services.get(position)).getServices().getName());
                }

            } else {
                holder.title.setText(((AppServices) services.get(position)).getServices().getName());
                holder.secondaryText.setText(((AppServices) services.get(position)).getServices().getDescription1());
                holder.secondaryText.setVisibility(View.VISIBLE);
            }

            // A failure in offer binding is printed and swallowed. The divider step below still
            // runs for this row.
            try {
                bindItemOffer(item, holder, ((AppServices) services.get(position)));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // With no navigation entry, no id-based offer applies. The badge area depends only on
            // the service's icon URL and info text.
            holder.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_default_status));
            holder.title.setText(((AppServices) services.get(position)).getServices().getName());
            bindServiceDetails(((AppServices) services.get(position)), holder);
        }

        // The last row hides its divider with INVISIBLE, which keeps the row height. Other rows
        // reset it to VISIBLE because holders are recycled. Example: with 5 services, only
        // position 4 hides it.
        if (position == services.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }


    }

    /**
     * This method first hides offerLayout and the value badge, then shows offerLayout again when
     * there is an icon URL or info text.
     */
    private void bindServiceDetails(AppServices services, ViewHolder holder) {

        // Both views are reset on every call because holders are recycled. Each visible state
        // below must be set again on every bind.
        holder.offerLayout.setVisibility(View.GONE);
        holder.valueText.setVisibility(View.GONE);

        // A null or empty URL skips loading and hides the badge image.
        if (services.getIconUrl() != null && !services.getIconUrl().isEmpty()) {
            holder.offerLayout.setVisibility(View.VISIBLE);

            holder.offerLayout.setVisibility(View.VISIBLE);

            try {
                // The request uses the application context, so it is not tied to a screen's
                // lifecycle. DiskCacheStrategy.NONE keeps the image out of the disk cache, and
                // dontTransform applies no resize transformation. into() on the same ImageView
                // replaces any earlier request for a recycled holder.
                Glide.with(BaseApp.getAppContext())
                        .load(services.getIconUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .dontTransform())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Runs asynchronously. Returning false lets Glide continue its
                                // normal failure handling on the target.
                                holder.badgeIcon.setVisibility(View.GONE);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // Returning false lets Glide put the drawable into badgeIcon
                                // itself; the listener only toggles visibility.
                                holder.badgeIcon.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(holder.badgeIcon);
            } catch (Exception e) {
                // An exception thrown while the request is built or started hides the badge.
                holder.badgeIcon.setVisibility(View.GONE);
            }


        } else {
            holder.badgeIcon.setVisibility(View.GONE);
        }

        // Info text alone is enough to show the badge area. Example: no icon URL and info text
        // "<b>Cashback</b>" show offerLayout with the badge hidden and the text in bold.
        if (services.getLobInfoText() != null && !services.getLobInfoText().isEmpty()) {
            holder.offerLayout.setVisibility(View.VISIBLE);

            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText(Html.fromHtml(services.getLobInfoText()));

        } else {
            holder.infoText.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {

        // services must be non-null.
        return services.size();

    }

    void setClickListener(OnItemClickListener itemClickListener) {
        // Writes the static field shared by all instances.
        clickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * One blocker per holder, checked before each click is forwarded.
         */
        MultiClickBlocker clickBlocker = new MultiClickBlocker();

        ImageView icon, badgeIcon;
        TextView title;
        TextView infoText;
        TextView secondaryText;

        LinearLayout offerLayout;
        TextView valueText;

        View divider;

        public ViewHolder(final View itemView) {

            super(itemView);

            icon = itemView.findViewById(R.id.imgService);
            // The badge ImageView id comes from another library's R class, not from this module's
            // R.
            badgeIcon = itemView.findViewById(com.razorpay.R.id.icon);
            title = itemView.findViewById(R.id.txtService);
            infoText = itemView.findViewById(R.id.benefit_type);
            secondaryText = itemView.findViewById(R.id.serviceDescription);

            offerLayout = itemView.findViewById(R.id.benefit_layout);
            valueText = itemView.findViewById(R.id.benefit_value);

            divider = itemView.findViewById(R.id.divider);


            // Registered once per holder. getAdapterPosition is read at click time and can be
            // RecyclerView.NO_POSITION while the row is being removed or a layout is pending.
            itemView.setOnClickListener((view) -> {

                if (clickBlocker.isBlocked()) {
                    return;
                }

                if (getClickListener() == null) {
                    return;
                }

                getClickListener().onItemClick(itemView, getAdapterPosition());
            });
        }

    }

}
