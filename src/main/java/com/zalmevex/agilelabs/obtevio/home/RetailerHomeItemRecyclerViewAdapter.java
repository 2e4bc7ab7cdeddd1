/*
 * Binds a list of AppServices into home-screen rows, each with an icon, a title and an optional
 * offer badge. onBindViewHolder looks up a NavigateItem entry by the service id and falls back to
 * a default icon when there is none. It then fills the title and passes the row to bindItemOffer.
 * The amount and percentage offer state applies to every row; setAmountInfo and setOfferInfo only
 * store it, so rows change only when they are rebound. Row clicks go to a static listener that
 * every instance of this adapter class shares.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.login.NavigateItem;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.prepaid.utils.MultiClickBlocker;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

public class RetailerHomeItemRecyclerViewAdapter extends RecyclerView.Adapter<RetailerHomeItemRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is stored as is, not copied. Each element is cast to AppServices at bind
     * time, so an element of any other type fails there.
     */
    private ArrayList services;
    /**
     * Static, so setClickListener on any instance replaces the listener for the holders of every
     * instance. Holders reach it through getClickListener because ViewHolder is a static nested
     * class.
     */
    private static OnItemClickListener clickListener;
    private Context context;
    private NavigateItem navigation;

    /**
     * Offer state for the amount row (id 26) and the percentage row (id 10). It is read on each
     * bind, so a change shows only after the rows are rebound.
     */
    private boolean offerEnabled, amountEnabled;
    private String offerPercentage;

    private boolean animate_offer;
    private boolean animate_amount;

    private String offerValue;

    private String rechargeValueString;

    RetailerHomeItemRecyclerViewAdapter(Context context, ArrayList arrayList,NavigateItem navigateItem) {
        this.services = arrayList;
        this.context = context;
        this.navigation = navigateItem;
    }


    static OnItemClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Only stores the values; the caller must notify the adapter for visible rows to pick them up.
     */
    void setAmountInfo(boolean enabled,boolean animate,String rechargeValue){
        this.amountEnabled = enabled;
        this.animate_amount = animate;
        this.rechargeValueString = rechargeValue;
    }

    void setOfferInfo(boolean enabled,boolean animate,String offerPercentage,String offerValue){
        this.offerEnabled = enabled;
        this.animate_offer = animate;
        this.offerPercentage = offerPercentage;
        this.offerValue = offerValue;
    }

    @Override
    public RetailerHomeItemRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_retailer_home, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * Only ids 26 and 10 show the offer views. Any other id hides them and stops the blink.
     */
    private void bindItemOffer(NavigateItem.NavigationItemVO item,ViewHolder holder){

        boolean show;

        // Holders are recycled, so a blink left over from the previous item is stopped before this
        // item's offer is decided.
        stopBlinkAnimation(holder);

        switch (item.getId()){

            case 26: // amount offer


                // Example: amountEnabled true and rechargeValueString "50" give benefitValue the
                // R.string.Rs text, a space, then "50".
                show = isValidPercent(amountEnabled,rechargeValueString);

                if(show){
                    holder.benefitValue.setText(String.format("%s %s", context.getResources().getString(R.string.Rs),rechargeValueString));
                    holder.benefitPrefix.setText(context.getText(R.string.slice_recharge_before));

                    animateIfEnabled(animate_amount,holder);

                }
                // Runs whether show is true or false, so a recycled row that showed an offer is
                // hidden again.
                setOfferVisibility(show,holder);

                break;
            case 10: // percentage offer

                show = isValidPercent(offerEnabled,offerPercentage);

                if(show){

                    // When offerValue is empty, benefitType keeps the text it already holds.
                    if(CommonUtilities.isNotEmpty(offerValue)){
                        holder.benefitType.setText(offerValue);
                    }

                    // Example: offerPercentage "5" renders as "5 %", with a space before the sign.
                    holder.benefitValue.setText(String.format("%s %s", offerPercentage,"%"));
                    holder.benefitPrefix.setText(context.getText(R.string.slice_offer_before));

                    animateIfEnabled(animate_offer,holder);

                }

                setOfferVisibility(show,holder);
                break;
            default:
                setOfferVisibility(false,holder);
        }
    }

    private void stopBlinkAnimation(ViewHolder holder){
        // The listener is removed before clearAnimation. Clearing a started animation reports its
        // end, and the listener would then start the partner fade and keep the blink going.
        Animation current = holder.benefitValue.getAnimation();
        if(current != null){
            current.setAnimationListener(null);
        }
        holder.benefitValue.clearAnimation();
    }

    private void animateIfEnabled(boolean animate,ViewHolder holder){
        if(animate){
            startBlinkAnimation(holder);
        }
    }

    private boolean isValidPercent(boolean enabled,String percent){
        // Only the exact string "0" is rejected, compared case-insensitively. For example, "0"
        // fails while "00" or "0.0" pass.
        return enabled && CommonUtilities.isNotEmpty(percent) && !percent.equalsIgnoreCase("0");
    }

    private void setOfferVisibility(boolean show,ViewHolder holder){
        // GONE rather than INVISIBLE, so a row with no offer reserves no space for the badge.
        if(show) {
            holder.benefitType.setVisibility(View.VISIBLE);
            holder.benefitLayout.setVisibility(View.VISIBLE);
        } else {
            holder.benefitLayout.setVisibility(View.GONE);
            holder.benefitType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The NavigateItem lookup by service id picks the branch. A match supplies the icon and
        // turns on offer binding; null gives a default row.
        NavigateItem.NavigationItemVO item = navigation.getItem(((AppServices) services.get(position)).getServices().getId());


        if (item != null) {

            holder.icon.setImageDrawable(context.getResources().getDrawable(item.getIconRes()));

            // Without description1, the secondary line is hidden, and a non-empty description is
            // appended to the title as small red superscript HTML. For example, name "Recharge"
            // with description "New" shows Recharge followed by a small, raised, red New.
            if (!CommonUtilities.isNotEmpty(((AppServices) services.get(position)).getServices().getDescription1())) {
                holder.serviceDescription.setVisibility(View.GONE);
                if(CommonUtilities.isNotEmpty(((AppServices) services.get(position)).getServices().getDescription())) {
                    holder.title.setText(Html.fromHtml(((AppServices) services.get(position)).getServices().getName()+" <small><font color='#e91e22' ><sup>"+ ((AppServices) services.get(position)).getServices().getDescription() +"</sup></font></small>"));
                }else{
                    holder.title.setText(((AppServices) services.get(position)).getServices().getName());
                }

            }else{
                holder.title.setText(((AppServices) services.get(position)).getServices().getName());
                holder.serviceDescription.setText(((AppServices) services.get(position)).getServices().getDescription1());
                holder.serviceDescription.setVisibility(View.VISIBLE);
            }

            // An exception from offer binding is printed and swallowed, so the row still shows its
            // icon and title. The offer views keep whatever state they had reached before the
            // failure.
            try {
                bindItemOffer(item, holder);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.default_icon));
            holder.title.setText(((AppServices) services.get(position)).getServices().getName());
            // With no navigation entry, the blink and the offer badge are always cleared, since
            // this holder may have shown them for another item.
            stopBlinkAnimation(holder);
            setOfferVisibility(false,holder);
        }




    }

    /**
     * Loads fade_out and fade_in and links them through end listeners, so each one starts the
     * other. They alternate until stopBlinkAnimation removes the current animation's listener.
     */
    private void startBlinkAnimation(final ViewHolder holder) {

        final Animation animationAlpha1 = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        final Animation animationAlpha2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        animationAlpha1.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                holder.benefitValue.startAnimation(animationAlpha2);
            }
        });

        animationAlpha2.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                holder.benefitValue.startAnimation(animationAlpha1);
            }
        });

        // The second setAnimation replaces the first, so fade_out is the animation left attached
        // and it runs first. fade_in starts only from fade_out's end callback.
        holder.benefitValue.setAnimation(animationAlpha2);
        holder.benefitValue.setAnimation(animationAlpha1);
    }


    @Override
    public int getItemCount() {

        // services must be non-null. Changes to the list show only after the adapter is notified.
        return services.size();

    }

    void setClickListener(OnItemClickListener itemClickListener) {
        // Assigns the static field, so whichever instance calls this last sets the listener for
        // every instance.
        this.clickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {

        /**
         * One blocker per holder, checked before each click is forwarded.
         */
        MultiClickBlocker clickBlocker = new MultiClickBlocker();

        ImageView icon;
        TextView title;
        TextView benefitType;
        TextView serviceDescription;

        LinearLayout benefitLayout;
        TextView benefitValue;
        TextView benefitPrefix;

        public ViewHolder(final View itemView) {

            super(itemView);

            icon = itemView.findViewById(R.id.imgService);
            title = itemView.findViewById(R.id.txtService);
            benefitType = itemView.findViewById(R.id.benefit_type);
            serviceDescription = itemView.findViewById(R.id.serviceDescription);

            benefitLayout = itemView.findViewById(R.id.benefit_layout);
            benefitValue = itemView.findViewById(R.id.benefit_value);
            benefitPrefix = itemView.findViewById(R.id.txtPrefix);


            // Registered once per holder. The position is read at click time through
            // getAdapterPosition, which can return RecyclerView.NO_POSITION while the row is being
            // removed or a layout is pending.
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
