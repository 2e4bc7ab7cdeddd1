/*
 * Shows one card per agent with name, number and a table of per-date recharge counts in FRC,
 * NORMAL and JK10 columns plus a total. It follows the same pattern as AcquisitonSummaryAdapter:
 * the nested holder at the bottom shadows the top-level AcquisationLogViewHolder, so the casts
 * here refer to it. Each bind clears the table and rebuilds it as a header row followed by one row
 * per DateWiseDetails entry. items must hold RechargeSummaryListVO.Agents objects.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RechargeSummaryListVO;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

import java.util.ArrayList;

public class RechargeSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList items;
    private Context context;

    public RechargeSummaryAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    private void bindItem(RecyclerView.ViewHolder holder,int position) {
        final RechargeSummaryListVO.Agents aItem = (RechargeSummaryListVO.Agents) this.items.get(position);
        final BaseApp mAppInstance = (BaseApp) context
                .getApplicationContext();



        // Name and number are written only when they are non-empty, otherwise left as they are.
        // The name is read through the holder's field because the nested holder declares no getter
        // for it.
        if (CommonUtilities.isNotEmpty(aItem.getAgentName())) {
            ((AcquisationLogViewHolder) holder).tvAgentName.setText(aItem.getAgentName());
        }

        if (CommonUtilities.isNotEmpty(aItem.getAgentNo())) {
            ((AcquisationLogViewHolder) holder).getTvAgentNo().setText(aItem.getAgentNo());
        }

        // The table is emptied first, so a recycled holder shows only this item's rows.
        ((AcquisationLogViewHolder) holder).getTableDetails().removeAllViews();
        // With no date list the table stays empty after the clear above. For example, two dated
        // entries give three rows, with the header first.
        if (aItem.getDateWiseDetails() != null) {
            final ArrayList<RechargeSummaryListVO.DateWiseDetails> dateWiseDetails= new ArrayList<>(aItem.getDateWiseDetails());
            // The header entry is inserted into a copy of the item's list, so the item keeps only
            // its own rows however often it is bound.
            dateWiseDetails.add(0, createHeaderDetails());
            for (RechargeSummaryListVO.DateWiseDetails details : dateWiseDetails) {
                // Inflated with the table as parent for its layout params but not attached, so the
                // addView at the end of the loop adds it once.
                final View rowView = LayoutInflater.from(context).inflate(R.layout.container_recharge_table_row_header_custom_view, ((AcquisationLogViewHolder) holder).getTableDetails(), false);

                TextView tvDate = (TextView) rowView.findViewById(R.id.custom_acquistation_view_item_tvDate);
                TextView tvTotalCount = (TextView) rowView.findViewById(R.id.tvTotalCount);
                TextView tvFrc = (TextView) rowView.findViewById(R.id.tvFrc);
                TextView tvNormal = (TextView) rowView.findViewById(R.id.tvNormal);
                TextView tvJk10 = (TextView) rowView.findViewById(R.id.tvJk10);


                // Each row is freshly inflated, so a cell whose value is empty keeps the row
                // layout's own text.
                if (CommonUtilities.isNotEmpty(details.getDate())) {
                    tvDate.setText(details.getDate());
                }

                if (CommonUtilities.isNotEmpty(details.getTotalCount())) {
                    tvTotalCount.setText(details.getTotalCount());
                }

                if (CommonUtilities.isNotEmpty(details.getFrc())) {
                    tvFrc.setText(details.getFrc());
                }

                if (CommonUtilities.isNotEmpty(details.getNormal())) {
                    tvNormal.setText(details.getNormal());
                }

                if (CommonUtilities.isNotEmpty(details.getJk10())) {
                    tvJk10.setText(details.getJk10());
                }
                ((AcquisationLogViewHolder) holder).getTableDetails().addView(rowView);
            }
        }


    }

    /**
     * Builds an entry of column titles that goes through the same cell code as real rows; each
     * title reaches its own cell by view id, whatever order the setters run in.
     */
    public RechargeSummaryListVO.DateWiseDetails createHeaderDetails(){
        RechargeSummaryListVO.DateWiseDetails headerDate = new RechargeSummaryListVO.DateWiseDetails();
        headerDate.setDate("Date");
        headerDate.setFrc("FRC");
        headerDate.setJk10("JK10");
        headerDate.setNormal("NORMAL");
        headerDate.setTotalCount("Total Count");
        return headerDate;
    }



    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.container_recharge_screen_custom_view, parent, false);
        return new AcquisationLogViewHolder(v);
    }



    /**
     * Non-static inner holder that caches the name, number and table views; it has getters for the
     * table and number only.
     */
    public class AcquisationLogViewHolder extends RecyclerView.ViewHolder {


        TextView tvAgentName;
        TextView tvAgentNo;
        TableLayout tableDetails;

        public AcquisationLogViewHolder(View itemView) {
            super(itemView);
            tvAgentName = (TextView) itemView.findViewById(R.id.tvAgentName);

            tvAgentNo = (TextView) itemView.findViewById(R.id.tvAgentNo);
            tableDetails = (TableLayout) itemView.findViewById(R.id.tableDetails);

        }

        public TableLayout getTableDetails() {
            return tableDetails;
        }

        public TextView getTvAgentNo() {
            return tvAgentNo;
        }
    }
}
