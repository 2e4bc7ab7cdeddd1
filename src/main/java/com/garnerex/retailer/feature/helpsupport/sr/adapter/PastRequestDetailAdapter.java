/*
 * Shows the comment history of one service request as chat bubbles in a RecyclerView. Each
 * record's internal flag picks the bubble: an empty value is the user's own comment, right-aligned
 * on the self background, and "0" is a customer care remark, left-aligned on the care background.
 * Any other record hides its row. Each row also has a day header (dd MMM yyyy) that shows only
 * when its day differs from the previous record's, so records are expected in date order. The
 * ViewHolder is an inner class so it can read the adapter's context to get the typeface.
 */
package com.garnerex.retailer.feature.helpsupport.sr.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseDetailResponseDTO;

import java.util.Date;
import java.util.List;

public class PastRequestDetailAdapter extends
        RecyclerView.Adapter<PastRequestDetailAdapter.ViewHolder> {

    /**
     * Read by the inner ViewHolder's constructor, so it has to be set before the first
     * onCreateViewHolder; the adapter constructor does this.
     */
    Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleView;
        private TextView mSubTitleView;

        private TextView mTimeView;
        private TextView mDateView;
        private LinearLayout mChatRowLayout;
        private RelativeLayout mRootLayout;
        private RelativeLayout chatView;

        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            mDateView = (TextView) itemView.findViewById(R.id.tv_date_view);
            mTitleView = (TextView) itemView.findViewById(R.id.title);
            mSubTitleView = (TextView) itemView.findViewById(R.id.description);
            mTimeView = (TextView) itemView.findViewById(R.id.time);
            chatView = (RelativeLayout) itemView.findViewById(R.id.rr_past_request_detail);
            mChatRowLayout = (LinearLayout) itemView.findViewById(R.id.chat_row);
            mRootLayout = (RelativeLayout) itemView.findViewById(R.id.rr_past_request_detail);

            // The typeface is set once, when the holder is created; binding only changes text,
            // visibility, background and layout params.
            Typeface robotoRegularTypeFace = Util.getTondoRegularTypeFace(mContext);
            mDateView.setTypeface(robotoRegularTypeFace);
            mTitleView.setTypeface(robotoRegularTypeFace);
            mSubTitleView.setTypeface(robotoRegularTypeFace);
            mTimeView.setTypeface(robotoRegularTypeFace);
        }

        private TextView getTitleView() {
            return mTitleView;
        }

        private TextView getSubTitleView() {
            return mSubTitleView;
        }

        private TextView getTimeView() {
            return mTimeView;
        }

        private RelativeLayout getRootLayout() {
            return mRootLayout;
        }

        private LinearLayout getChatRowLayout() {
            return mChatRowLayout;
        }

        private TextView getDateView() {
            return mDateView;
        }
    }

    /**
     * Kept by reference, not copied; bind reads records by position, and for the day header it
     * also reads the record before.
     */
    List<CaseDetailResponseDTO.Record> mList;

    // constructor
    public PastRequestDetailAdapter(Context context, List<CaseDetailResponseDTO.Record> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_past_request_detail, parent, false);
        return new ViewHolder(v); // pass the view to View Holder
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // set the data in items

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Both tests check for an empty string; a null record or a null internal flag falls
        // through to the hidden branch.
        if (mList.get(position) != null && mList.get(position).getInternal() != null && (mList.get(position).getInternal().getValue().equals("") || mList.get(position).getInternal().getValue().isEmpty())) {
            viewHolder.getTitleView().setText("Your Comment");
            viewHolder.getSubTitleView().setText(mList.get(position).getName().getValue());
            Date remarkDate = TextUtils.convertToDate(mList.get(position).getDate_entered().getValue());
            // The user's comment time uses IST, like the care remark below; the leading zero
            // is dropped, so "09:05 AM" shows as "9:05 AM".
            String time = TextUtils.formatDateToString(remarkDate, "hh:mm aa", "IST").toUpperCase().replaceAll("^0", "");
            viewHolder.getTimeView().setText(time);
            // Margins are in pixels: 10 on each side and 50 on top, which spaces the bubbles
            // apart.
            params.setMargins(10, 50, 10, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewHolder.getChatRowLayout().setLayoutParams(params);
            viewHolder.getChatRowLayout().setBackgroundResource(R.drawable.self_message);
            // a recycled row may have been hidden
            viewHolder.getChatRowLayout().setVisibility(View.VISIBLE);
            viewHolder.getRootLayout().setVisibility(View.VISIBLE);
        } else if (mList.get(position) != null && mList.get(position).getInternal() != null && mList.get(position).getInternal().getValue().equals("0")) {
            viewHolder.getTitleView().setText("Customer Care Remarks");
            viewHolder.getSubTitleView().setText(mList.get(position).getName().getValue());
            Date remarkDate = TextUtils.convertToDate(mList.get(position).getDate_entered().getValue());
            String time = TextUtils.formatDateToString(remarkDate, "hh:mm aa", "IST").toUpperCase().replaceAll("^0", "");
            viewHolder.getTimeView().setText(time);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.setMargins(10, 50, 10, 0);
            viewHolder.getChatRowLayout().setLayoutParams(params);
            viewHolder.getChatRowLayout().setBackgroundResource(R.drawable.cc_message);
            // a recycled row may have been hidden
            viewHolder.getChatRowLayout().setVisibility(View.VISIBLE);
            viewHolder.getRootLayout().setVisibility(View.VISIBLE);
        } else {
            // GONE instead of INVISIBLE, so the record takes up no space in the list.
            viewHolder.getChatRowLayout().setVisibility(View.GONE);
            viewHolder.getDateView().setVisibility(View.GONE);
            viewHolder.getRootLayout().setVisibility(View.GONE);
        }

        // The day is worked out for every record, hidden ones included, and compared with the
        // record just before it; for example, two records on the same day show the header once, at
        // the earlier position.
        String currentDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy",
                mList.get(position).getDate_entered().getValue());

        String prevDate = null;
        if (position > 0) {
            prevDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy",
                    mList.get(position - 1).getDate_entered().getValue());
        }

        if (position > 0) {
            if (currentDate.equals(prevDate)) {
                viewHolder.getDateView().setVisibility(View.GONE);
            } else {
                viewHolder.getDateView().setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.getDateView().setVisibility(View.VISIBLE);
        }

        // The text is set even when the header is hidden, so a recycled row never shows a stale
        // day once it becomes visible.
        viewHolder.getDateView().setText(currentDate);
    }
}
