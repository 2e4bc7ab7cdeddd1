/*
 * Lists booster offers and lets the user toggle them, writing each choice straight into the
 * selectedBoosters map the caller passed in, which getSelectedBoosters returns. A tap first runs
 * canSelectBooster, which rejects duplicates and conflicts with already chosen freebies and
 * boosters. An allowed pick stores the booster with false and may add a linked booster with true.
 * onBindViewHolder reads the same map to colour rows and to remove the tap handler from auto-added
 * rows, and from every row in read-only mode.
 */
package com.android.postpaid_jk.plan.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreModuleUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoostersButterflyAdapter extends RecyclerView.Adapter<BoostersButterflyAdapter.ViewHolder> {
    private final String TAG = "BoostersButterflyAdapter";
    private boolean loggingEnabled = false;
    private List items;
    private Activity activity;
    private String planType;
    private String connectionType;
    private boolean readOnly;
    /**
     * Booster-to-Boolean map: false marks a booster the user tapped, true marks one added
     * automatically as a linked booster. Selected freebies are only read.
     */
    private Map selectedBoosters;
    private Map selectedFreebies;
    private View itemLayoutView;
    /**
     * Only clearSelectedPosition uses this; it refreshes the stored row and resets it to
     * NO_POSITION.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public BoostersButterflyAdapter(Activity ctx, List data, Map selectedBoosters, Map selectedFreebies, String planType, String connectionType, boolean readOnly) {
        this.items = data;
        this.activity = ctx;
        this.selectedBoosters = selectedBoosters;
        this.selectedFreebies = selectedFreebies;
        this.planType = planType;
        this.connectionType = connectionType;
        this.readOnly = readOnly;
    }

    /**
     * *** Select and Deselect Helper Methods ***
     */

    private void selectBooster(final ViewHolder holder, MyPlanBoosterBean _booster) {
        if (canSelectBooster(_booster)) {
            // The tapped booster is stored first, so the linked lookup and the rebinds see it as
            // selected.
            selectedBoosters.put(_booster, false);
            notifyItemChanged(holder.getAdapterPosition());

            MyPlanBoosterBean linkedBooster = findLinkedBooster(_booster);
            if (linkedBooster != null) {
                selectedBoosters.put(linkedBooster, true);
                notifyItemChanged(items.indexOf(linkedBooster));
            }
        }
    }

    /**
     * Example: a tapped booster with item type "SCH" and MBC group "G1" links to the first item
     * whose type is "VAS", whose MBC group equals "G1" ignoring case, and whose MBC flag is "Y".
     * Returns null if none matches or if the plan type is a COIP plan with dongle.
     */
    private MyPlanBoosterBean findLinkedBooster(MyPlanBoosterBean _booster) {
        MyPlanBoosterBean linkedBooster = null;

        if (!CoreModuleUtils.isCoipPlanWithDongle(planType)) {
            for (MyPlanBoosterBean item : (List<MyPlanBoosterBean>) items) {
                if (!CoreAppUtils.isBlank(_booster.getItemType()) && _booster.getItemType().equalsIgnoreCase("SCH") && item.getItemType().equalsIgnoreCase("VAS")
                        && !CoreAppUtils.isBlank(_booster.getMbcGroup()) && !CoreAppUtils.isBlank(item.getMbcGroup())
                        && !CoreAppUtils.isBlank(item.getMbcFlag())) {
                    if (_booster.getMbcGroup().equalsIgnoreCase(item.getMbcGroup()) && item.getMbcFlag().equalsIgnoreCase("Y")) {
                        linkedBooster = item;
                        break;
                    }
                }
            }
        }

        return linkedBooster;
    }

    private void deselectBooster(final ViewHolder holder, MyPlanBoosterBean _booster) {
        // Removing the tapped booster also removes its linked booster. Because a linked row has no
        // tap handler, this is the only way it leaves the map.
        selectedBoosters.remove(_booster);
        notifyItemChanged(holder.getAdapterPosition());

        MyPlanBoosterBean linkedBooster = findLinkedBooster(_booster);
        if (linkedBooster != null) {
            selectedBoosters.remove(linkedBooster);
            notifyItemChanged(items.indexOf(linkedBooster));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearSelectedPosition() {
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * *** GETTER and SETTER Methods ***
     */

    public Map getSelectedBoosters() {
        return selectedBoosters;
    }

    public boolean canSelectBooster(MyPlanBoosterBean booster) {
        // Check if you have selected the booster
        if (selectedBoosters.containsKey(booster)) {
            CoreAppUtils.showToast(activity, "You can only select a booster once", 3, 0);
            return false;
        }

        boolean canSelect = true;
        // Check for family child
        if (!CoreModuleUtils.isFamilyChild(connectionType) && selectedFreebies != null) {
            for (MyPlanFreebieBean freebieBean : (Set<MyPlanFreebieBean>) selectedFreebies.keySet()) {
                // The feature flag decides whether conflicts compare groups or pack types.
                // Freebies without a group, or a null booster or booster group, are skipped in the
                // group mode.
                if (CoreAppUtils.isFeatureEnabled()) {
                    if (freebieBean.getGroup() == null || booster == null || booster.getGroup() == null) {
                        continue;
                    }
                    // Example, group mode: a booster in group "A" with exclusion list ["B"] is
                    // blocked by a selected freebie in group "A" or in group "B".
                    if ((booster.getExclusionList() != null && booster.getExclusionList().contains(freebieBean.getGroup())) || booster.getGroup().equals(freebieBean.getGroup())) {
                        canSelect = false;
                    }
                } else {
                    if ((booster.getExclusionList() != null && booster.getExclusionList().contains(freebieBean.getPackType())) || booster.getPackType().equals(freebieBean.getPackType())) {
                        canSelect = false;
                    }
                }
            }
        }

        // Check if similar booster is already selected
        for (MyPlanBoosterBean boosterBean : (Set<MyPlanBoosterBean>) selectedBoosters.keySet()) {
            if (CoreAppUtils.isFeatureEnabled()) {
                if (booster.getGroup() != null && booster.getExclusionList() != null && (booster.getExclusionList().contains(boosterBean.getGroup()) || booster.getGroup().equals(boosterBean.getGroup()))) {
                    canSelect = false;
                }
            } else {
                if (booster.getExclusionList() != null && booster.getExclusionList().contains(boosterBean.getPackType()) || booster.getPackType().equals(boosterBean.getPackType())) {
                    canSelect = false;
                }
            }
        }

        if (!canSelect) {
            CoreAppUtils.showToast(activity, "You have already selected a similar myPack or myBooster", 3, 0);
        }

        return canSelect;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyPlanBoosterBean item = (MyPlanBoosterBean) items.get(position);
        // Rows for both user-picked and linked boosters get colour p; all other rows get colour r.
        if (selectedBoosters.size() > 0 && selectedBoosters.containsKey(item)) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.p));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.r));
        }
        holder.getNameView().setText(item.getName());
        holder.getPriceView().setText(CommonUtils.valueOrDefault(item.getPricePoint(), item.getPricePlan()));
        // A true value marks an auto-added linked booster, so its row is not clickable; read-only
        // mode makes every row unclickable.
        if ((selectedBoosters.get(item) != null && (Boolean) selectedBoosters.get(item)) || readOnly) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LogUtils.logDebug("eCaf", TAG + " >> onClick, Postn: " + position, loggingEnabled);
                    // The tapped item is looked up by the current adapter position rather than the
                    // bound position, and the tap is ignored while the row has no position.
                    if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
                        MyPlanBoosterBean booster = (MyPlanBoosterBean) items.get(holder.getAdapterPosition());
                        if (selectedBoosters.containsKey(booster)) {
                            deselectBooster(holder, booster);
                        } else {
                            selectBooster(holder, booster);
                        }
                    }
                }
            });
        }
    }

    /**
     * *** Display Items Methods ***
     */

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.postpaid_booster_item, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    /**
     * Replaces the whole list and redraws it; selectedBoosters is left as it is.
     */
    public void setItems(List data) {
        this.items = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView badgeView;
        private TextView priceView;
        private TextView nameView;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            badgeView = (TextView) itemLayoutView.findViewById(R.id.fb);
            priceView = (TextView) itemLayoutView.findViewById(R.id.la);
            nameView = (TextView) itemLayoutView.findViewById(R.id.ka);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getPriceView() {
            return priceView;
        }

    }

}
