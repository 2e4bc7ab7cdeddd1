/*
 * Shows a plan's freebies as rows with a count field and plus/minus buttons, and keeps a map from
 * freebie bean to chosen count. Each row's EditText carries its own FreebiesCountWatcher, and the
 * buttons only rewrite that text, so every change, typed or clicked, reaches afterTextChanged.
 * There, an increase goes through canSelect and is either stored or reverted, while a decrease or
 * blank goes to updateAllocation. After each change, refreshTotal sums the map into selectedCount
 * and writes "selected/max" to the shared count view, and canSelect reads that total for the next
 * check.
 */
package com.android.postpaid_jk.plan.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FreebiesButterflyAdapter extends RecyclerView.Adapter<FreebiesButterflyAdapter.ViewHolder> {

    private final String logTag = "FreebiesButterflyAdapter";
    /**
     * Passed to every LogUtils call in this adapter as its enable flag; nothing in this class sets
     * it to true.
     */
    private boolean debugEnabled = false;
    private Activity activity;
    private MyPlanBean plan;
    private List freebies;
    /**
     * -1 means no row is selected; only clearSelection changes it in this class.
     */
    private int selectedPosition = -1;
    /**
     * Sum of all allocation values as of the last refreshTotal call; canSelect compares it against
     * the plan's freebie limit, so it does not reflect a change until the watcher finishes
     * handling that change.
     */
    private int selectedCount = 0;
    private TextView countView;
    /**
     * Maps each freebie bean to an Integer count; this class removes entries that drop to 0
     * instead of storing 0, so canSelect treats every key it added as a chosen freebie.
     */
    private Map allocations;

    public FreebiesButterflyAdapter(Activity activity, List freebies, MyPlanBean plan, Map allocations, TextView countView) {
        this.activity = activity;
        this.freebies = freebies;
        this.plan = plan;
        this.countView = countView;
        // A null map is replaced by an empty one so the lookups and sums below need no null
        // checks; a non-null map is shared with the caller by reference, so the caller sees every
        // change.
        if (allocations == null) {
            this.allocations = new HashMap();
        } else {
            this.allocations = allocations;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private Button plusButton;
        private Button minusButton;
        private TextView nameView;
        private TextView scaleView;
        private TextView unitView;
        private EditText countInput;
        private FreebiesCountWatcher countWatcher;

        /**
         * The watcher is attached once here and kept for the holder's whole life; onBindViewHolder
         * only repoints it at a new holder position.
         */
        public ViewHolder(View av, FreebiesCountWatcher countWatcher) {
            super(av);
            unitView = av.findViewById(R.id.wa);
            nameView = av.findViewById(R.id.ua);
            scaleView = av.findViewById(R.id.va);

            minusButton = av.findViewById(R.id.V);
            countInput = av.findViewById(R.id.A2);
            this.countWatcher = countWatcher;
            countInput.addTextChangedListener(this.countWatcher);
            plusButton = av.findViewById(R.id.G);
        }
    }

    /**
     * Requests a rebind of the currently selected row, then marks no row as selected.
     */
    public void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return freebies.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LogUtils.logDebug("eCaf", "FreebiesButterflyAdapter >> onBindViewHolder >> Postn: " + position, debugEnabled);
        final MyPlanFreebieBean freebie = (MyPlanFreebieBean) freebies.get(position);

        // The watcher must be rebound before setText, because setText fires afterTextChanged,
        // which needs this row's position; that call re-runs the checks and recolours the row from
        // the stored count.
        holder.countWatcher.bind(holder, holder.getAdapterPosition());
        holder.countInput.setText(String.valueOf(getAllocation((MyPlanFreebieBean) freebies.get(holder.getAdapterPosition()))));

        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the map, so the step starts from whatever is shown;
                // setText then fires the watcher, which may reject the increase and put the old
                // text back.
                String txt = holder.countInput.getText().toString();
                int currentValue = CoreAppUtils.isBlank(txt) ? 0 : Integer.parseInt(txt);
                ++currentValue;

                holder.countInput.setText(String.valueOf(currentValue));
                // Keeps the cursor after the last digit.
                holder.countInput.setSelection(holder.countInput.getText().length());
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = holder.countInput.getText().toString();
                int currentValue = CoreAppUtils.isBlank(txt) ? 0 : Integer.parseInt(txt);

                // Clamps the count at 0: when the text is "0" or blank, the field is set to "0",
                // which the watcher treats as removing the freebie.
                if (currentValue > 0) {
                    --currentValue;
                    holder.countInput.setText(String.valueOf(currentValue));
                } else {
                    holder.countInput.setText("0");
                }
                holder.countInput.setSelection(holder.countInput.getText().length());
            }
        });

        // A display unit of 0 shows as an empty field rather than as "0".
        if (freebie.getDispUnit() != 0) {
            holder.unitView.setText(String.valueOf(freebie.getDispUnit()));
        } else {
            holder.unitView.setText("");
        }

        if (!CoreAppUtils.isBlank(freebie.getDispScale())) {
            holder.scaleView.setText(freebie.getDispScale());
        } else {
            holder.scaleView.setText("");
        }

        if (!CoreAppUtils.isBlank(freebie.getDispName())) {
            holder.nameView.setText(freebie.getDispName().toUpperCase());
        } else {
            holder.nameView.setText("New Freebie");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.postpaid_freebie_item, parent, false);
        ViewHolder vh = new ViewHolder(v, new FreebiesCountWatcher());
        return vh;
    }

    public void setFreebies(List freebies) {
        this.freebies = freebies;
        notifyDataSetChanged();
    }

    /**
     * Handles counts that did not rise: blank or 0 removes the entry, any other value replaces an
     * existing entry, and a freebie with no entry is left alone. This path runs no canSelect
     * check.
     */
    public void updateAllocation(String allocation, MyPlanFreebieBean freebie) {
        if (CoreAppUtils.isBlank(allocation)) {
            allocations.remove(freebie);
        } else if (allocations.containsKey(freebie)) {
            int newAllocation = Integer.parseInt(allocation);
            if (newAllocation == 0) {
                allocations.remove(freebie);
            } else {
                allocations.put(freebie, newAllocation);
            }
        }
    }

    /**
     * Stores the new count only if canSelect accepts the difference; for example, going from old 1
     * to new 3 asks canSelect about 2 more.
     */
    private void applyAllocation(ViewHolder holder, MyPlanFreebieBean freebie, int oldAllocation, int newAllocation, TextWatcher countWatcher) {
        if (canSelect(freebie, newAllocation - oldAllocation)) {
            allocations.put(freebie, newAllocation);
        } else {
            // Restore the previous value without re-triggering the watcher
            holder.countInput.removeTextChangedListener(countWatcher);
            holder.countInput.setText(String.valueOf(oldAllocation));
            holder.countInput.setSelection(holder.countInput.getText().length());
            holder.countInput.addTextChangedListener(countWatcher);
        }
    }

    private int getAllocation(MyPlanFreebieBean freebie) {
        // A freebie with no entry counts as 0.
        return allocations.get(freebie) == null ? 0 : (int) allocations.get(freebie);
    }

    /**
     * The total is recomputed from scratch each time, so selectedCount matches the map after every
     * text change; for example, counts 2 and 1 with a limit of 5 show "3/5".
     */
    private void refreshTotal() {
        this.selectedCount = 0;
        int maxAllowed = plan.getNoOfFreebies();

        for (Integer i : (Collection<Integer>) allocations.values()) {
            this.selectedCount = this.selectedCount + i;
        }

        countView.setText(String.format("%s/%s", String.valueOf(selectedCount), String.valueOf(maxAllowed)));
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public Map getAllocations() {
        return this.allocations;
    }

    /**
     * Checks run in this order: the freebie is in this list, the total is below the plan limit,
     * the total plus quantity stays within that limit, and the freebie's own count stays within
     * its maximum. The first failure shows a toast and returns false. Example: with a limit of 5
     * and a total of 3, a freebie at 1 with maximum 2 asking for 2 more passes 3+2=5 but fails
     * 1+2=3>2.
     */
    public boolean canSelect(MyPlanFreebieBean freebie, int quantity) {
        if (!freebies.contains(freebie)) {
            return false;
        }

        if (selectedCount >= plan.getNoOfFreebies()) {
            CoreAppUtils.showToast(activity, "Already selected " + plan.getNoOfFreebies() + " myPacks.", 3, 0);
            return false;
        }

        if (selectedCount + quantity > plan.getNoOfFreebies()) {
            CoreAppUtils.showToast(activity, "Max " + plan.getNoOfFreebies() + " myPacks can be selected.", 3, 0);
            return false;
        }

        // A freebie already chosen is checked only against its own maximum; a new one must also
        // not clash with any chosen one.
        if (allocations.containsKey(freebie)) {
            if ((int) allocations.get(freebie) + quantity > freebie.getMaxAllocation()) {
                CoreAppUtils.showToast(activity, "This pack can be selected only upto " + freebie.getMaxAllocation() + " times.", 3, 0);
                return false;
            }
        } else {
            // When isFeatureEnabled is true, the clash test compares groups, and a null exclusion
            // list or group skips that half of the test; otherwise it compares pack types.
            for (MyPlanFreebieBean f : (Set<MyPlanFreebieBean>) allocations.keySet()) {
                if (CoreAppUtils.isFeatureEnabled()) {
                    if ((freebie.getExclusionList() != null && freebie.getExclusionList().indexOf(f.getGroup()) >= 0) || (freebie.getGroup() != null && freebie.getGroup().equals(f.getGroup()))) {
                        CoreAppUtils.showToast(activity, "You have already selected a similar myPack or myBooster.", 3, 0);
                        return false;
                    }
                } else {
                    if (freebie.getExclusionList().indexOf(f.getPackType()) >= 0 || freebie.getPackType().equals(f.getPackType())) {
                        CoreAppUtils.showToast(activity, "You have already selected a similar myPack or myBooster.", 3, 0);
                        return false;
                    }
                }
            }

            if (quantity > freebie.getMaxAllocation()) {
                CoreAppUtils.showToast(activity, "This pack can be selected only upto " + freebie.getMaxAllocation() + " times.", 3, 0);
                return false;
            }
        }
        return true;
    }

    /**
     * One watcher exists per ViewHolder; bind sets its position and holder on every
     * onBindViewHolder, so a recycled holder's watcher follows its new row.
     */
    private class FreebiesCountWatcher implements TextWatcher {
        private int position;
        private ViewHolder holder;

        private void bind(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Turns the field text into a count: blank is 0, and text that is not a number throws and
         * is caught below, leaving the map and the total as they were.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                LogUtils.logDebug("eCaf", "FreebiesButterflyAdapter >> afterTextChanged >> FreebiesCountWatcher: " + s.toString().trim(), debugEnabled);
                MyPlanFreebieBean freebie = (MyPlanFreebieBean) freebies.get(position);
                int newAllocation = CoreAppUtils.isBlank(s.toString()) ? 0 : Integer.parseInt(s.toString());
                int oldAllocation = getAllocation(freebie);

                // Only increases need canSelect; equal or lower counts go straight to
                // updateAllocation.
                if (newAllocation > oldAllocation) {
                    applyAllocation(this.holder, freebie, oldAllocation, newAllocation, this);
                } else {
                    updateAllocation(s.toString(), freebie);
                }

                // Colour follows the stored count, not the text, so a rejected increase leaves the
                // row coloured by the value that was put back.
                if (getAllocation(freebie) > 0) {
                    this.holder.unitView.setTextColor(ContextCompat.getColor(activity, R.color.q));
                    this.holder.scaleView.setTextColor(ContextCompat.getColor(activity, R.color.q));
                    this.holder.nameView.setTextColor(ContextCompat.getColor(activity, R.color.q));
                } else {
                    this.holder.unitView.setTextColor(ContextCompat.getColor(activity, R.color.h));
                    this.holder.scaleView.setTextColor(ContextCompat.getColor(activity, R.color.h));
                    this.holder.nameView.setTextColor(ContextCompat.getColor(activity, R.color.i));
                }

                // Runs last so the shared count view and selectedCount reflect this change before
                // the next canSelect.
                refreshTotal();

            } catch (Exception e) {
                LogUtils.logError("eCaf", "FreebiesButterflyAdapter >> onTextChanged >> Exception: " + e, debugEnabled, e);
            }
        }
    }

    public interface OnItemClickListener {
    }
}
