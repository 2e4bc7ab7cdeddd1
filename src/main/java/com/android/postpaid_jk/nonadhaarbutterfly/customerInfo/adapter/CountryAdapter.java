/*
 * A spinner adapter that shows each string of a given list using the platform's simple spinner
 * layouts, one for the closed spinner and one for the open drop-down list. Count, item lookup and
 * row text all read the adapter's own items list rather than the superclass's storage.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CountryAdapter extends ArrayAdapter<String>{

    private Context context;
    /**
     * Elements are cast to String and CharSequence when read, so every element must be a string;
     * any other type throws ClassCastException.
     */
    ArrayList items;


    @Override
    public String getItem(int i) {
        return (String) items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // A recycled row is reused as it is and only its text is reset; the inflater comes from
        // the parent's context.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent,false);
        }

        TextView tv = (TextView) convertView;
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // Uses the plain spinner item layout for the closed spinner, while getDropDownView uses
        // the drop-down variant.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_item, parent,false);
        }

        TextView tv = (TextView) convertView;
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

    /**
     * Resource 0 is passed to the superclass because both view methods inflate their own rows.
     */
    protected CountryAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

}
