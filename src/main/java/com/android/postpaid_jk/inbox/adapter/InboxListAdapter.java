/*
 * Fills the inbox list. Each row shows a CAF number, mobile number, customer name, generation
 * date, status, bank status and data-entry login id, taken from an InboxPersonalDetailsBean and
 * its nested transaction bean. For items whose isButterfly is true, the status is underlined and
 * clickable. The adapter is its own click listener and passes the row position, stored as the
 * status view's tag, to the IInboxDetailsClickListner. setData either appends a new page to the
 * current list or adopts the new list when the current one is empty, then refreshes every row.
 */
package com.android.postpaid_jk.inbox.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.inbox.beans.IInboxDetailsClickListner;
import com.android.postpaid_jk.inbox.beans.InboxPersonalDetailsBean;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CommonUtilities;

import java.util.List;

public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Elements must be InboxPersonalDetailsBean. The list is held by reference, so setData may
     * append into the caller's own list and clearData empties it.
     */
    private List items;
    private IInboxDetailsClickListner clickListener;

    public InboxListAdapter(Context context, List items, IInboxDetailsClickListner clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Returns the item at a position, such as the one handed to the click listener; an
     * out-of-range position makes the list throw.
     */
    public InboxPersonalDetailsBean getPersonalDetailsBean(int position) {
        return (InboxPersonalDetailsBean) items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxListAdapter.ViewHolder holder, int position) {
        InboxPersonalDetailsBean item = (InboxPersonalDetailsBean) items.get(position);
        // Every row reads getTxnId(), so each item needs a non-null transaction bean. For CAF
        // number 123 the text is "CAF NUMBER \n 123": the label, its newline, then the format's
        // space before the number.
        ViewHolder.getCafNumView(holder).setText(String.format("%s %s", "CAF NUMBER \n", item.getTxnId().getCafNum()));
        ViewHolder.getMsisdnView(holder).setText(item.getTxnId().getSelectedMSISDN());
        ViewHolder.getImageView(holder).setBackgroundResource(R.drawable.q);
        // With a blank middle name, first "A" and last "B" give "A B"; otherwise all three parts
        // are joined by single spaces.
        if (AppUtils.isBlank(item.getMiddleName())) {
            ViewHolder.getNameView(holder).setText(String.format("%s %s", item.getFirstName(), item.getLastName()));
        } else {
            ViewHolder.getNameView(holder).setText(String.format("%s %s %s", item.getFirstName(), item.getMiddleName(), item.getLastName()));
        }
        // When refreshConnectionState() is true, the date string is shown as stored. Otherwise it
        // is parsed with Long.parseLong and formatted with style 1, so on that branch it must
        // parse as a long; for example, "abc" throws NumberFormatException.
        if (AppUtils.refreshConnectionState()) {
            ViewHolder.getCafDateView(holder).setText(item.getTxnId().getCafGenerationDate());
        } else {
            ViewHolder.getCafDateView(holder).setText(AppUtils.formatDate(Long.parseLong(item.getTxnId().getCafGenerationDate()),1));
        }
        if (AppUtils.isBlank(item.getTxnId().getStatus())) {
            ViewHolder.getStatusView(holder).setText("NA");
        } else {
            if (item.isButterfly()) {
                // Wrapping the status in <u> tags and parsing it with Html.fromHtml underlines it,
                // marking the status that can be tapped.
                String data = "<u>" + item.getTxnId().getStatus() + "</u>";
                ViewHolder.getStatusView(holder).setText(Html.fromHtml(data));
            } else {
                ViewHolder.getStatusView(holder).setText(item.getTxnId().getStatus());
            }
        }
        if (AppUtils.isBlank(item.getTxnId().getPaybankStatus())) {
            ViewHolder.getBankStatusView(holder).setText(String.format("%s %s", "Bank Status \n", "NA"));
        } else {
            ViewHolder.getBankStatusView(holder).setText(String.format("%s %s", "Bank Status \n", item.getTxnId().getPaybankStatus()));
        }
        ViewHolder.getLoginIdView(holder).setText(String.format("%s %s", "DATA ENTRY LOGIN ID \n", item.getTxnId().getFieldAgent()));
        // The listener is cleared for other items because views are recycled; without this, a
        // reused row would keep an earlier butterfly row's click.
        if (item.isButterfly()) {
            ViewHolder.getStatusView(holder).setOnClickListener(this);
        } else {
            ViewHolder.getStatusView(holder).setOnClickListener(null);
        }
        // Both branches set a colour: one resource when the failure reason is non-blank, another
        // otherwise. This way a recycled row never keeps an old colour.
        if (CommonUtilities.isNotBlank(item.getTxnId().getFailureReason())) {
            ViewHolder.getStatusView(holder).setTextColor(context.getResources().getColor(R.color.j));
        } else {
            ViewHolder.getStatusView(holder).setTextColor(context.getResources().getColor(R.color.l));
        }
        // The tag is the adapter position at bind time, and onClick casts it back to int. A tap on
        // the third row's status reports 2.
        ViewHolder.getStatusView(holder).setTag(position);
    }

    public void clearData() {
        // No notify call follows, so the view shows the emptied list only after the next notify,
        // such as the one in setData.
        items.clear();
    }

    @NonNull
    @Override
    public InboxListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.postpaid_inbox_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        clickListener.onClick((int) view.getTag());
    }

    public void setData(List data) {

        // If the current list exists and has items, the new data is appended into it. If it is
        // null or empty, the incoming list object itself becomes the adapter's list. Example: 10
        // held plus 10 given makes 20; 0 held adopts the given list of 10.
        if (this.items != null && this.items.size() > 0) {
            this.items.addAll(data);
        } else {
            this.items = data;
        }
        // This is a whole-list refresh rather than a range insert, so every visible row rebinds.
        notifyDataSetChanged();
    }

    /**
     * The getters are static, take the holder as an argument, and are called only from the outer
     * adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView cafNumView;

        private static TextView getCafNumView(ViewHolder holder) {
            return holder.cafNumView;
        }

        private TextView msisdnView;

        private static TextView getMsisdnView(ViewHolder holder) {
            return holder.msisdnView;
        }

        private static ImageView getImageView(ViewHolder holder) {
            return holder.imageView;
        }

        private TextView nameView;

        private static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }

        private TextView cafDateView;

        private static TextView getCafDateView(ViewHolder holder) {
            return holder.cafDateView;
        }

        private TextView statusView;

        private static TextView getStatusView(ViewHolder holder) {
            return holder.statusView;
        }

        private TextView bankStatusView;

        private static TextView getBankStatusView(ViewHolder holder) {
            return holder.bankStatusView;
        }

        private TextView loginIdView;

        private static TextView getLoginIdView(ViewHolder holder) {
            return holder.loginIdView;
        }

        private ImageView imageView;
        private TextView extraView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cafNumView = itemView.findViewById(R.id.e0);
            msisdnView = itemView.findViewById(R.id.l5);
            nameView = itemView.findViewById(R.id.ra);
            cafDateView = itemView.findViewById(R.id.E7);
            statusView = itemView.findViewById(R.id.D7);
            bankStatusView = itemView.findViewById(R.id.u);
            loginIdView = itemView.findViewById(R.id.A1);
            imageView = itemView.findViewById(R.id.M4);
            extraView = itemView.findViewById(R.id.I9);
        }
    }
}
