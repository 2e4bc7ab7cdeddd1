/*
 * Supplies one row per string to a list or spinner. Each row reuses the recycled view when one is
 * passed in, and only otherwise inflates item_text, then puts the string at that position into
 * item_text_textView. Replacing the list through setTextArrayList makes the attached view redraw.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import java.util.ArrayList;

/**
 * Rows of plain option texts (item_text) for a selection list; the list is shown as set by
 * setTextArrayList.
 */
public class TextAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<String> textArrayList = new ArrayList<>();

    public TextAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setTextArrayList(ArrayList<String> list) {
        // A null list is swapped for an empty one, so getCount returns 0 instead of throwing.
        textArrayList = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return textArrayList.size();
    }

    @Override
    public String getItem(int position) {
        return textArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id can change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated without attaching it to the parent, because the adapter view adds
        // the returned row itself.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_text, parent, false);
        ((TextView) view.findViewById(R.id.item_text_textView)).setText(textArrayList.get(position));
        return view;
    }
}
