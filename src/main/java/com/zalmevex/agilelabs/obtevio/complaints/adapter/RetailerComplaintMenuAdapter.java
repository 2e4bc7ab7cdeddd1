/*
 * Binds a list of complaint items to rows of a layout chosen by the caller, showing each item's
 * name beside a fixed icon. getView reuses recycled rows through a ViewHolder kept in the row's
 * tag, so findViewById runs only when a row is first inflated, and it shades even and odd
 * positions differently on every bind.
 */
package com.zalmevex.agilelabs.obtevio.complaints.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintItem;
import com.razorpay.R;

import java.util.ArrayList;

public class RetailerComplaintMenuAdapter extends ArrayAdapter<ComplaintItem> {

    private final Context context;
    private final int iconResId;
    /**
     * A raw list kept alongside the one given to the superclass; getView reads names from it, so
     * every element must be a ComplaintItem.
     */
    private final ArrayList items;
    private final int layoutResId;

    public RetailerComplaintMenuAdapter(Context context, int layoutResId, ArrayList items,int iconResId) {
        super(context, layoutResId,items);
        this.context = context;
        this.iconResId = iconResId;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        View rowView = contentView;
        ViewHolder holder = null;

        if (rowView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(layoutResId, parent, false);

            holder = new RetailerComplaintMenuAdapter.ViewHolder();
            holder.nameView = (TextView) rowView.findViewById(R.id.nameView);
            holder.iconView = (ImageView) rowView.findViewById(R.id.icon);
            holder.rowLayout = (LinearLayout) rowView.findViewById(R.id.rowLayout);

            // Every row shows the same icon, so it is set once at inflation and stays in place
            // when the row is recycled.
            holder.iconView.setImageResource(iconResId);

            rowView.setTag(holder);
        } else {
            holder = (RetailerComplaintMenuAdapter.ViewHolder) rowView.getTag();
        }

        // Alternate row colours; applied on every bind since rows are recycled
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#fff8f8f8"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The position indexes this list directly, and an element of any other type fails the cast
        // with a ClassCastException.
        String object = ((ComplaintItem)items.get(position)).getName();

        holder.nameView.setText(object);

        return rowView;
    }

    public class ViewHolder {
        TextView nameView;
        ImageView iconView;
        LinearLayout rowLayout;
    }
}
