/*
 * Shows service-request cases in a list, one row per entry, with the creation time, name, case
 * number, open or closed state and a month header. Entries arrive through the constructor and
 * addItems, and addItems tells the list to redraw. getView reads each entry, and for the month
 * header it also reads the entry just before it. Rows are recycled through a holder kept in the
 * view's tag, so a view that is not set on a call keeps what an earlier entry put there.
 */
package com.garnerex.retailer.feature.helpsupport.sr.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FetchModeCaseListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so addItems grows the same list that was passed to the
     * constructor.
     */
    private List<FetchModeCasesResponseDTO.EntryList> entryList;
    private Context mContext;

    public FetchModeCaseListAdapter(Context context, List<FetchModeCasesResponseDTO.EntryList> entryList) {
        this.mContext = context;
        this.entryList = entryList;
    }

    /**
     * Appends rather than replaces, so rows already loaded stay in place; notifyDataSetChanged
     * makes the list call getCount and getView again.
     */
    public void addItems(List<FetchModeCasesResponseDTO.EntryList> list) {
        this.entryList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entryList.size();
    }

    @Override
    public Object getItem(int pos) {
        return entryList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row is available; the findViewById lookups are done once
        // here and cached in the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_case_log, parent, false);
            holder = new ViewHolder();
            holder.status = (TextView) view.findViewById(R.id.tv_item_case_status);
            holder.time = (TextView) view.findViewById(R.id.tv_item_case_time);
            holder.srNumber = (TextView) view.findViewById(R.id.tv_item_case_number);
            holder.title = (TextView) view.findViewById(R.id.tv_item_case_title);
            holder.txID = (TextView) view.findViewById(R.id.tv_item_case_tx_id);
            holder.tvHeaderDate = (TextView) view.findViewById(R.id.tv_item_case_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Typeface robotoRegularTypeFace = Util.getTondoRegularTypeFace(mContext);
        holder.time.setTypeface(robotoRegularTypeFace);
        holder.txID.setTypeface(robotoRegularTypeFace);
        holder.title.setTypeface(robotoRegularTypeFace);
        holder.tvHeaderDate.setTypeface(robotoRegularTypeFace);
        holder.srNumber.setTypeface(robotoRegularTypeFace);
        holder.status.setTypeface(robotoRegularTypeFace);
        FetchModeCasesResponseDTO.EntryList entryData = entryList.get(pos);
        FetchModeCasesResponseDTO.NameValueList mNameValueList = entryData.getNameValueList();
        FetchModeCasesResponseDTO.NameValue mNameValue = mNameValueList.getDateEntered();
        // The time is converted in two steps: TextUtils reformats the stored value to the display
        // pattern, this format parses that text as GMT, and a second formatter in the device's
        // default zone prints it again, so the time moves from GMT to local time; for example
        // 08:00 AM GMT shows as 01:30 PM on a device at UTC+05:30.
        if (mNameValue != null) {
            String formattedDateString = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy-hh:mm a",
                    mNameValueList.getDateEntered().getValue());
            Date date;
            DateFormat format = new SimpleDateFormat("dd MMM, yyyy-hh:mm a");
            try {
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                date = format.parse(formattedDateString);
                String getFormattedDateString2 = new SimpleDateFormat(
                        "dd MMM, yyyy-hh:mm a").format(date);

                if (getFormattedDateString2 != null) {
                    holder.time.setText(getFormattedDateString2);
                }

            } catch (Exception e) {
                holder.time.setText("");
            }

        }
        // No transaction id is read from the entry; every row shows this same placeholder.
        holder.txID.setText("TXN ID#: --");
        if (mNameValueList.getName() != null) {
            holder.title.setText(mNameValueList.getName().getValue());
        }
        if (mNameValueList.getCaseNumber() != null) {
            holder.srNumber.setText("SR #:" + mNameValueList.getCaseNumber().getValue());
        }
        // The state is matched without regard to case: "Open" or "OPEN" gives red, and any other
        // non-null state gives green.
        if (mNameValueList.getState() != null && mNameValueList.getState().getValue() != null) {
            if (mNameValueList.getState().getValue().equalsIgnoreCase("Open")) {
                holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
            } else {
                holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
            }
            holder.status.setText(mNameValueList.getState().getValue());
        }
        // Every row shows its month name unless the previous entry has the same month name, so a
        // run of entries from one month gets a single header on its first row; row 0 always keeps
        // its header. Only the month name is compared, not the year.
        if (mNameValueList.getDateEntered() != null && mNameValueList.getDateEntered().getValue() != null) {
            String getMonth = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "MMMM",
                    mNameValueList.getDateEntered().getValue());
            holder.tvHeaderDate.setText(getMonth);
            // a recycled row may have its month header hidden
            holder.tvHeaderDate.setVisibility(View.VISIBLE);
            if (pos > 0) {
                FetchModeCasesResponseDTO.NameValueList mNameValueListPre = entryList.get(pos - 1).getNameValueList();
                // Stays empty when the previous entry has no date; an empty string never equals a
                // month name, so the header stays visible.
                String preMonth = "";
                if (mNameValueListPre != null && mNameValueListPre.getDateEntered() != null && mNameValueListPre.getDateEntered().getValue() != null) {
                    preMonth = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "MMMM",
                            mNameValueListPre.getDateEntered().getValue());
                }
                if (getMonth.equalsIgnoreCase(preMonth))
                    holder.tvHeaderDate.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public class ViewHolder {
        TextView status, time, title, srNumber, txID, tvHeaderDate;
    }
}
