/*
 * Lists help search results under a title row in a RecyclerView. Adapter position 0 is the header
 * showing the title passed to the constructor, and positions 1 to n map to result entries 0 to
 * n-1. Item rows tag themselves with their adapter position and use the adapter as click handler.
 * The listener from setScenarioItemClickListener therefore receives that adapter position, which
 * is one greater than the index into the caller's list.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.SearchResponseDTO;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private List<SearchResponseDTO.Result> mList;
    private SearchItemListenerClickListener mListener;
    private String mTitle;

    Context mContext;
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the header; otherwise one extra slot holds the
        // header, e.g. 3 results give 4 rows.
        if(mList.size()==0){
            return mList.size() ;
        }else return mList.size() + 1;
    }

    private SearchResponseDTO.Result getItem(int position) {
        // Shifts past the header, so adapter position 1 reads list index 0. Position 0 would be
        // out of range, which is why this is only called for item rows.
        return mList.get(position - 1);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        return position == mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets TYPE_HEADER; every other position is TYPE_ITEM.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public SearchListAdapter(Context context, List<SearchResponseDTO.Result> list, String title) {
        mContext = context;
        this.mList = list;
        mTitle = title;
        // The context is cast to Activity on the next line, so passing any other Context throws
        // ClassCastException.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides what is bound, matching the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            SearchResponseDTO.Result item = getItem(position);
            ItemViewHolder vh = (ItemViewHolder) holder;
            vh.mTitle.setText(item.getName());
            vh.mTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
            ItemViewHolder.getItemView(vh).setOnClickListener(SearchListAdapter.this);
            // The tag is the adapter position with the header counted, so the item at list index 2
            // reports 3 on click.
            ItemViewHolder.getItemView(vh).setTag(position);
        } else if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
            viewHolderHeader.headerTitle.setText(mTitle);
            viewHolderHeader.headerTitle.setTypeface(Util.getTondoBoldTypeFace(mContext));
            // setTextSize with one argument uses scaled pixels, so the header is 18sp.
            viewHolderHeader.headerTitle.setTextSize(18);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            // The footer text is fixed here rather than taken from the result list.
            vh.mTitle.setText("Issue not listed above");
            vh.mTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
            vh.mItemView.setTag(position);
        }

    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // With no listener set, clicks are dropped; the cast relies on the Integer tag set in
            // onBindViewHolder.
            mListener.onSearchItemClickListener((int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_list_header_layout, parent, false);
            return new ViewHolderHeader(layoutView);
        } else if (viewType == TYPE_ITEM) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_list, parent, false);
            return new ItemViewHolder(layoutView);
        } else if (viewType == TYPE_FOOTER) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item_dt, parent, false);
            return new FooterViewHolder(layoutView);
        }
        // Any view type other than the three constants ends here with a RuntimeException.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    public void setScenarioItemClickListener(SearchItemListenerClickListener listener) {
        mListener = listener;
    }
    public interface SearchItemListenerClickListener {
        public void onSearchItemClickListener(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        private LinearLayout mItemView;

        private static LinearLayout getItemView(ItemViewHolder viewHolder) {
            return viewHolder.mItemView;
        }


        public ItemViewHolder(View itemView) {
            super(itemView);
            this.mTitle = (TextView) itemView.findViewById(R.id.webview_text);
            // Item, header and footer rows inflate different layouts but look up the same view
            // ids.
            mItemView = itemView.findViewById(R.id.header_container);
        }
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        public View header;
        public TextView headerTitle;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.list_header_container);
            headerTitle = (TextView) itemView.findViewById(R.id.webview_text);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public LinearLayout mItemView;
        public FooterViewHolder(View itemView) {
            super(itemView);
            this.mTitle = (TextView) itemView.findViewById(R.id.webview_text);
            mItemView = itemView.findViewById(R.id.header_container);
        }
    }
}
