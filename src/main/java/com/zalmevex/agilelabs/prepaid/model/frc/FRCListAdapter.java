/*
 * RecyclerView adapter that shows price points as radio-button rows with optional header rows,
 * lets the user pick one, and can append a second list of price points at the end and take it off
 * again. Rows whose itemType is zero get the item layout; every other value gets the header
 * layout, which shows only the title. The chosen row is kept as an index in lastCheckedPosition,
 * which getSelectedPlan reads and which the radio click and the collapse step keep in line with
 * the list. Expanding appends the extra entries to the list passed in, and collapsing cuts the
 * same count off its end.
 */
package com.zalmevex.agilelabs.prepaid.model.frc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class FRCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Match the itemType values on FRPricePoint; getItemViewType and onCreateViewHolder turn them
     * into layouts.
     */
    private static final int ITEM_TYPE = 0;
    private static final int HEADER_TYPE = 1;

    /**
     * The caller's list, changed in place by addItems and removeItems, so it must be modifiable
     * and the caller sees the added rows.
     */
    private final List<FRPricePoint> list;
    /**
     * Index into list of the checked row, or -1 when none is; only item rows can set it, since
     * only they have a radio button.
     */
    private int lastCheckedPosition = -1;
    private Context context;
    /**
     * True while the extra entries sit at the end of list; it picks the toggle label and the
     * direction of the next click.
     */
    private boolean isExpanded = false;
    private List<FRPricePoint> expandableList;

    public FRCListAdapter(Context context, List<FRPricePoint> list, List<FRPricePoint> expandableList) {
        this.context = context;
        this.list = list;
        this.expandableList = expandableList;
    }

    /**
     * Reached only from the toggle button, which is visible only when expandableList is non-null
     * and non-empty; notifyDataSetChanged rebinds every row, so the button moves to the new last
     * row.
     */
    private void addItems() {
        isExpanded = true;
        list.addAll(expandableList);
        notifyDataSetChanged();
    }

    private void removeItems() {
        if (expandableList != null) {
            // Cleared because the checked row may be one of those about to be removed, which would
            // leave getSelectedPlan pointing past the list.
            lastCheckedPosition = -1;
            isExpanded = false;
            // Removes the last expandableList.size() rows, relying on addItems having put exactly
            // those there. Example: 3 base rows plus 2 extras gives size 5, so subList(3, 5) is
            // cleared and 3 rows remain.
            list.subList(list.size() - expandableList.size(), list.size()).clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any itemType other than ITEM_TYPE maps to 1, the header type.
        return (list.get(position).getItemType() == ITEM_TYPE ? 0 : 1);
    }

    public FRPricePoint getSelectedPlan() {
        // Returns null until a radio is clicked, and again after the extra rows are collapsed.
        if (lastCheckedPosition >= 0) return list.get(lastCheckedPosition);
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Set on every bind because holders are reused; without it a recycled row could keep
            // the check of the row it showed before.
            viewHolder.pricePoint.setChecked(position == lastCheckedPosition);
            viewHolder.pricePoint.setText(String.format(context.getString(R.string.z0), list.get(position).getPrice()));

            // The else branch sets it back to hidden, so a recycled holder does not keep
            // showing an earlier row's text.
            if (list.get(position).getTotalPriceInfo() != null) {
                viewHolder.priceWithGst.setVisibility(View.VISIBLE);
                viewHolder.priceWithGst.setText(StringEscapeUtils.unescapeJava(list.get(position).getTotalPriceInfo()));
            } else {
                viewHolder.priceWithGst.setVisibility(View.GONE);
            }

            viewHolder.description.setText(StringEscapeUtils.unescapeJava(list.get(position).getDesc()));

            // The toggle sits only on the last row, and only when there are extra entries.
            // Example: 3 rows and 2 extras shows it at position 2; once expanded the list has 5
            // rows and it moves to position 4.
            if (position == list.size() - 1 && expandableList != null && expandableList.size() > 0) {
                viewHolder.viewMoreLessBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewMoreLessBtn.setVisibility(View.GONE);
            }

            // Reset from isExpanded on each bind, so the label matches the state after
            // notifyDataSetChanged rebinds the row.
            viewHolder.viewMoreLessBtn.setText(isExpanded ? viewHolder.itemView.getContext().getString(R.string.A1) : viewHolder.itemView.getContext().getString(R.string.B1));
            // The listener reads isExpanded at click time, not bind time, so one listener serves
            // both directions.
            viewHolder.viewMoreLessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isExpanded) {
                        removeItems();
                        ((TextView) view).setText(view.getContext().getString(R.string.B1));
                    } else {
                        addItems();
                        ((TextView) view).setText(view.getContext().getString(R.string.A1));
                    }

                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Header rows show only the title; price, description and toggle belong to item rows.
            headerViewHolder.title.setText(list.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Must agree with getItemViewType: 0 inflates the item row, anything else the header row.
        if (viewType == ITEM_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepaid_row_frc_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepaid_row_frc_list_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
            return viewHolder;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView description, viewMoreLessBtn, priceWithGst;
        RadioButton pricePoint;

        public ViewHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.Q0);
            pricePoint = (RadioButton) itemView.findViewById(R.id.x4);
            viewMoreLessBtn = (TextView) itemView.findViewById(R.id.m6);
            priceWithGst = (TextView) itemView.findViewById(R.id.m3);

            // Attached once per holder; getAdapterPosition is read at click time so the index fits
            // the row the holder shows now.
            pricePoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int copyOfLastCheckedPosition = lastCheckedPosition;
                    lastCheckedPosition = getAdapterPosition();
                    // Rebinding the old index unchecks its radio and rebinding the new one checks
                    // it, since onBindViewHolder sets the checked state from lastCheckedPosition.
                    notifyItemChanged(copyOfLastCheckedPosition);
                    notifyItemChanged(lastCheckedPosition);
                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.h5);
        }
    }
}
