/*
 * RecyclerView adapter that renders purchasable packs, each row showing validity, a formatted
 * price, an optional commission line and a one-line summary of the benefits. bind fills a row from
 * the NonSubscribedPack at its position and wires two buttons through PackSelectionListener: buy
 * reports only the pack's actual price, while select reports the whole pack. The context supplies
 * the string resources used to format the price and an amount commission.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.Benefit;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.NonSubscribedPack;

import java.util.List;

public class PacksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List packs;
    private final  PackSelectionListener listener;

    /**
     * Commission unit codes, compared ignoring case: A marks a fixed amount, P a percentage.
     */
    private final String amountType="A";
    private final String percentType="P";

    public PacksListAdapter(Context context, List packs, PackSelectionListener listener) {
        this.packs = packs;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception from the cast or from binding is printed and swallowed, so one bad pack
        // does not stop the list from drawing.
        try{
            VoiceDataViewHolder voiceDataViewHolder = (VoiceDataViewHolder) holder;
            voiceDataViewHolder.bind(position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voice_data, parent, false);
        return new VoiceDataViewHolder(view);
    }

    /**
     * Callbacks for the two row actions; the adapter calls them on tap and keeps no record of what
     * was chosen.
     */
    public interface PackSelectionListener {

        public void onPriceSelected(String price);
        public void onPackSelected(NonSubscribedPack pack);

    }

    class VoiceDataViewHolder extends RecyclerView.ViewHolder {

        TextView validityView;
        TextView priceView;
        TextView benefitsText;
        TextView benefitsContainer;
        AppCompatButton buyButton;
        TextView selectButton;
        TextView commissionView;


        VoiceDataViewHolder(View view) {
            super(view);
            buyButton = (AppCompatButton) view.findViewById(R.id.buy);
            selectButton = (TextView) view.findViewById(R.id.select_to_cart);
            validityView = (TextView) view.findViewById(R.id.validity);
            priceView = (TextView) view.findViewById(R.id.price);
            benefitsContainer = (TextView) view.findViewById(R.id.benefits_text);
            benefitsText = (TextView) view.findViewById(R.id.benefits);
            commissionView = (TextView)view.findViewById(R.id.pack_commission);
        }

        private void onPriceClicked(int position, View view) {
            listener.onPriceSelected(((NonSubscribedPack)packs.get(position)).getActualPrice());
        }

        private void onPackClicked(int position, View view) {
            listener.onPackSelected((NonSubscribedPack)packs.get(position));
        }

        /**
         * Hides the benefits and clears their text for a null or empty list.
         */
        private void showBenefits(List benefits) {
            // Entries without a quota or label are left out of the summary, and so is any entry
            // labelled Validity, in any letter case.
            if (benefits != null&&!benefits.isEmpty()) {
                benefitsContainer.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();

                try {
                    for (int i = 0; i < benefits.size(); i++) {
                        if (((Benefit) benefits.get(i)).getQuota() != null && ((Benefit)benefits.get(i)).getLabel() != null && !((Benefit)benefits.get(i)).getLabel().equalsIgnoreCase("Validity")) {
                            // The quota is set in bold dark grey, then the label follows; e.g.
                            // [Validity 7 days, Data 1GB, Voice 100 min] yields 1GB Data | 100 min
                            // Voice.
                            stringBuilder.append("<b><font color=#393939>" + ((Benefit)benefits.get(i)).getQuota() + "</font></b> " + ((Benefit)benefits.get(i)).getLabel());

                            // The separator is decided by comparing the index with the last entry,
                            // not by whether later entries are shown.
                            if (i != benefits.size() - 1) {
                                stringBuilder.append(" | ");
                            }
                        }
                    }
                } catch (Exception e) {
                    // On a malformed entry the row is hidden, but the text built so far is still
                    // set below.
                    benefitsContainer.setVisibility(View.GONE);
                }
                benefitsText.setText(Html.fromHtml(stringBuilder.toString()));
            } else {
                benefitsContainer.setVisibility(View.GONE);
                benefitsText.setText("");
            }
        }

        private void showCommission(String unit, String value) {
            try {
                if (unit == null||unit.isEmpty()){
                    commissionView.setVisibility(View.GONE);
                    return;
                }
                commissionView.setVisibility(View.VISIBLE);
                if (unit.equalsIgnoreCase(amountType)) {
                    // The value is passed as the format argument of the pack_commision string
                    // resource.
                    commissionView.setText(String.format(context.getString(R.string.pack_commision), value));
                } else if (unit.equalsIgnoreCase(percentType)) {
                    // The percent sign is passed as an argument because a bare % in the pattern
                    // would be read as a conversion; e.g. value 5 shows 5% commission.
                    commissionView.setText(String.format("%s%s commission", value, "%"));
                } else {
                    // Unknown units hide the line instead of showing an unlabelled value.
                    commissionView.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
                commissionView.setVisibility(View.GONE);
            }
        }


        /**
         * Commission and benefits are applied after price and validity, and each helper sets its
         * own visibility, so a recycled row does not show the previous pack's commission or
         * benefits.
         */
        void bind(final int position) {
            NonSubscribedPack pack = (NonSubscribedPack)packs.get(position);
            List<Benefit> benefits = ((NonSubscribedPack)packs.get(position)).getBenefits();

            validityView.setText(pack.getValidity());
            priceView.setText(String.format(context.getString(R.string.amount_packlist), pack.getActualPrice()));

            showCommission(pack.getCommissionUnit(), pack.getCommissionValue());
            showBenefits(benefits);

            //here we are setting the listeners directly
            buyButton.setOnClickListener(v -> onPriceClicked(position, v));
            // Both lambdas capture the position given to this bind; rebinding replaces them, so a
            // recycled holder reports its current row.
            selectButton.setOnClickListener(v -> onPackClicked(position, v));

        }
    }
}
