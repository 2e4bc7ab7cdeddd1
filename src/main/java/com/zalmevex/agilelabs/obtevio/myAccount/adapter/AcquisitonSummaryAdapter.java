/*
 * Shows one card per agent with the agent's name and number and a table of per-date acquisition
 * counts. onCreateViewHolder inflates the card and wraps it in the nested holder declared at the
 * bottom of this file. That holder's name shadows the top-level AcquisationLogViewHolder in the
 * same package, so every cast here refers to the nested class. On each bind the table is rebuilt:
 * a header row of column titles, then one row per DateWiseDetails entry, all using the same row
 * layout. items must hold AcqusitionSummaryListVO.Agents objects.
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
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason.AcqusitionSummaryListVO;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

import java.util.ArrayList;

public class AcquisitonSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList items;
    private Context context;

    public AcquisitonSummaryAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    private void bindItem(RecyclerView.ViewHolder holder,int position) {
        final AcqusitionSummaryListVO.Agents aItem = (AcqusitionSummaryListVO.Agents) this.items.get(position);
        final BaseApp mAppInstance = (BaseApp) context
                .getApplicationContext();





        // Name and number are written only when they are non-empty; otherwise those views are left
        // as they are.
        if (aItem != null && CommonUtilities.isNotEmpty(aItem.getAgentName())) {
            ((AcquisationLogViewHolder) holder).getTvAgentName().setText(aItem.getAgentName());
        }

        if (aItem != null && CommonUtilities.isNotEmpty(aItem.getAgentNo())) {
            ((AcquisationLogViewHolder) holder).getTvAgentNo().setText(aItem.getAgentNo());
        }

        // The table is emptied first, so a recycled holder shows only this item's rows.
        ((AcquisationLogViewHolder) holder).getTableDetails().removeAllViews();
        // Without a date list the table stays empty after the clear above. For example, an agent
        // with three dated entries gets four rows: the header and then the entries in list order.
        if (aItem.getDateWiseDetails() != null) {
            // The header is inserted into a copy of the item's list, so the item keeps only its own
            // rows however often it is bound.
            final ArrayList<AcqusitionSummaryListVO.DateWiseDetails> dateWiseDetails= new ArrayList<>(aItem.getDateWiseDetails());
            dateWiseDetails.add(0, createHeaderDetails());
            for (AcqusitionSummaryListVO.DateWiseDetails details : dateWiseDetails) {
                // Each row is inflated with the table as parent for its layout params, but with
                // attachToRoot false, so it is attached only by the addView at the end of the
                // loop.
                final View rowView = LayoutInflater.from(context).inflate(R.layout.container_acquistion_table_row_header_custom_view, ((AcquisationLogViewHolder) holder).getTableDetails(), false);

                TextView tvDate = (TextView) rowView.findViewById(R.id.custom_acquistation_view_item_tvDate);
                TextView tvTotalCount = (TextView) rowView.findViewById(R.id.tvTotalCount);
                TextView tvSukCount = (TextView) rowView.findViewById(R.id.tvSukCount);
                TextView tvMnpCount = (TextView) rowView.findViewById(R.id.tvMnpCount);
                TextView tvCynCount = (TextView) rowView.findViewById(R.id.tvCynCount);


                // A cell is filled only when its value is non-empty, and each row is freshly
                // inflated, so a missing count shows the row layout's own text.
                if (CommonUtilities.isNotEmpty(details.getDate())) {
                    tvDate.setText(details.getDate());
                }

                if (CommonUtilities.isNotEmpty(details.getTotalCount())) {
                    tvTotalCount.setText(details.getTotalCount());
                }

                if (CommonUtilities.isNotEmpty(details.getSuk_count())) {
                    tvSukCount.setText(details.getSuk_count());
                }

                if (CommonUtilities.isNotEmpty(details.getMnp_count())) {
                    tvMnpCount.setText(details.getMnp_count());
                }

                if (CommonUtilities.isNotEmpty(details.getCyn_count())) {
                    tvCynCount.setText(details.getCyn_count());
                }
                ((AcquisationLogViewHolder) holder).getTableDetails().addView(rowView);
            }
        }


    }

    /**
     * Builds an entry that carries the column titles, so the header goes through the same
     * cell-filling code as the data rows. Each call returns a new object, and each title reaches
     * its own cell by view id.
     */
    public AcqusitionSummaryListVO.DateWiseDetails createHeaderDetails(){
        AcqusitionSummaryListVO.DateWiseDetails headerDate = new AcqusitionSummaryListVO.DateWiseDetails();
        headerDate.setDate("Date");
        headerDate.setCyn_count("CYN");
        headerDate.setMnp_count("MNP");
        headerDate.setSuk_count("SUK");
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.container_acquistion_screen_custom_view, parent, false);
        return new AcquisationLogViewHolder(v);
    }

    /**
     * Non-static, so each holder is tied to its adapter instance; it caches the name, number and
     * table views looked up once when the card is inflated.
     */
    public class AcquisationLogViewHolder extends RecyclerView.ViewHolder {


        TextView tvAgentNo;
        TextView tvAgentName;
        TableLayout tableDetails;




        public AcquisationLogViewHolder(View itemView) {
            super(itemView);
            tvAgentNo = (TextView) itemView.findViewById(R.id.tvAgentNo);
            tvAgentName = (TextView) itemView.findViewById(R.id.tvAgentName);
            tableDetails = (TableLayout) itemView.findViewById(R.id.tableDetails);

        }

        public TableLayout getTableDetails() {
            return tableDetails;
        }

        public TextView getTvAgentNo() {
            return tvAgentNo;
        }

        public TextView getTvAgentName() {
            return tvAgentName;
        }
    }
}
