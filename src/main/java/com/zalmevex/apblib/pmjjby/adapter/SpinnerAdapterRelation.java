package com.zalmevex.apblib.pmjjby.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

/**
 * Spinner adapter that shows each entry in the regular Tondo typeface, in both the closed spinner
 * and its drop-down.
 */
public class SpinnerAdapterRelation extends ArrayAdapter<String> {

    private String[] entries;
    private LayoutInflater inflater;
    private Context mContext;
    private ViewHolder holder;
    private final Typeface regularFont;

    public SpinnerAdapterRelation(Context context, String[] entries) {
        super(context, R.layout.item_simple_spinner_drop_down, entries);
        this.entries = entries;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        regularFont = Util.getTondoRegularTypeFace(getContext());
    }


    /**
     * Inflates a new row on every call and ignores convertView, so drop-down rows are never
     * reused.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // It gets a View that displays in the drop down popup the data at the specified position
        View v = inflater.inflate(R.layout.item_simple_spinner_drop_down, parent, false);

        // The holder is only written to the shared field here, never stored as a tag, so getView
        // below cannot reuse it.
        holder = new ViewHolder();
        holder.text = v.findViewById(R.id.cTvSpinnerValue);
        holder.text.setText(entries[position]);
        holder.text.setTypeface(regularFont);

        return v;

    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // It gets a View that displays in the drop down popup the data at the specified position
        return getCustomView(position, convertView, parent);
    }

    // It gets a View that displays the data at the specified position in the data set
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_simple_spinner_drop_down, null);

            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.cTvSpinnerValue);
            holder.text.setTypeface(regularFont);

            // Store the holder with the view.
            convertView.setTag(holder);


        } else {

            // Avoid unnecessary calls to findViewById() on each row, which is expensive for large lists.
            holder = (ViewHolder) convertView.getTag();
        }

        // The typeface is set again for recycled views, so every row uses the regular font
        // whatever state it had before.
        holder.text.setTypeface(regularFont);
        holder.text.setText(entries[position]);


        return convertView;
    }

    private class ViewHolder {
        CheckedTextView text;
    }


}
