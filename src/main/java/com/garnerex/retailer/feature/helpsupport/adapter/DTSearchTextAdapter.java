/*
 * Shows help search results in a RecyclerView, one row per scenario with a bold title, a
 * regular-weight description and an icon. Each bound row stores its adapter position as a tag and
 * uses the adapter itself as click handler. onClick reads the tag back and forwards that position
 * to the listener set through setHelpItemClickListener, and the caller maps it back to the list it
 * passed in.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;

import java.util.List;

public class DTSearchTextAdapter extends RecyclerView.Adapter<DTSearchTextAdapter.ViewHolder> implements View.OnClickListener {
    private List<SearchTextResponseDTO.Scenario> mList;
    private HelpItemListenerClickListener mListener;
    private Context context;

    @Override
    public int getItemCount() {
        // The list passed to the constructor is held by reference and must be non-null; changes to
        // it appear only after the caller notifies the adapter.
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // With no listener set, clicks are ignored. The cast works because onBindViewHolder
            // always stores an Integer tag.
            mListener.onClickHelpItemListener((int) v.getTag());
        }
    }

    public DTSearchTextAdapter(Context context, List<SearchTextResponseDTO.Scenario> mList) {
        this.mList = mList;
        this.context = context;
    }

    public void setHelpItemClickListener(HelpItemListenerClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchTextResponseDTO.Scenario item = mList.get(position);
        ViewHolder.getTitle(holder).setText(item.getTitle());
        ViewHolder.getSubTitle(holder).setText(item.getDescription());
        ViewHolder.getTitle(holder).setTypeface(Util.getTondoBoldTypeFace(context));
        ViewHolder.getSubTitle(holder).setTypeface(Util.getTondoRegularTypeFace(context));
        String uri = item.getIcon();
        // The icon field holds a mipmap resource name that is resolved at bind time; getIdentifier
        // returns 0 when no mipmap has that name.
        int imageResource = context.getResources().getIdentifier(uri, "mipmap", context.getPackageName());
        ViewHolder.getIconView(holder).setImageResource(imageResource);
        ViewHolder.getItemView(holder).setOnClickListener(DTSearchTextAdapter.this);
        // The tag is refreshed on every bind, so a recycled row reports its current position
        // rather than an old one.
        ViewHolder.getItemView(holder).setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dt_search_text, parent, false);
        return new ViewHolder(layoutView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle, mSubTitle;
        private ImageView mIconView;
        private LinearLayout mItemView;

        static ImageView getIconView(ViewHolder viewHolder) {
            return viewHolder.mIconView;
        }

        static LinearLayout getItemView(ViewHolder viewHolder) {
            return viewHolder.mItemView;
        }

        static TextView getSubTitle(ViewHolder viewHolder) {
            return viewHolder.mSubTitle;
        }

        static TextView getTitle(ViewHolder viewHolder) {
            return viewHolder.mTitle;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.list_item_title);
            mSubTitle = itemView.findViewById(R.id.list_item_sub_title);
            mIconView = itemView.findViewById(R.id.list_item_icon);
            mItemView = itemView.findViewById(R.id.list_item_container);
        }
    }

    public interface HelpItemListenerClickListener {
        public abstract void onClickHelpItemListener(int position);
    }
}
