/*
 * A spinner adapter that shows each string in the given list, using the platform's simple spinner
 * item layout for the selected value and the drop-down item layout for the open list. Count, item
 * lookup and row text all come from the stored items list.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NationalityAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList items;

    /**
     * The resource id goes to the superclass, but both view methods inflate the platform layouts
     * themselves, so it does not decide how the rows look.
     */
    public NationalityAdapter(Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        this.context = context;
        this.items = objects;
    }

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
        // Inflates with the constructor's context, not the parent's; a recycled row is only given
        // new text.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent,false);
        }

        TextView tv = (TextView) convertView;
        // The element is cast to CharSequence, so a non-string element throws ClassCastException
        // here.
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_item, parent,false);
        }

        TextView tv = (TextView) convertView;
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }
}
