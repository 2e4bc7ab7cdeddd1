/*
 * Feeds a ListView from a string-array resource, with the titles read once in the constructor. The
 * title count alone fixes the row count, and each row takes the icon at the same index when one
 * exists. A recycled convertView is rebound rather than inflated again.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.databinding.HomeListItemBinding;

/**
 * The rows of a bank sub-menu list: the titles of a string-array resource, each with the icon at
 * the same index of the icon array (home_list_item).
 */
public class APBChildListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String[] titles;
    private final int[] icons;

    public APBChildListAdapter(Context context, int titlesArrayRes, int[] icons) {
        this.inflater = LayoutInflater.from(context);
        // The titles array sets getCount; the icons array may be shorter or longer without
        // changing it.
        this.titles = context.getResources().getStringArray(titlesArrayRes);
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public String getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The row ID is just the position, so IDs follow the array order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in place; a new one is inflated without attaching it, as the
        // ListView attaches rows itself.
        HomeListItemBinding binding = convertView != null
                ? HomeListItemBinding.bind(convertView) : HomeListItemBinding.inflate(inflater, parent, false);
        binding.tvItemTitle.setText(titles[position]);
        // Guards a shorter icon array: with 5 titles and 3 icons, rows 3 and 4 get no
        // setImageResource call.
        if (position < icons.length) {
            binding.homeIcon.setImageResource(icons[position]);
        }
        return binding.getRoot();
    }
}
