/*
 * Feeds a list of CircleLovBean objects to a spinner and shows each bean's name in the selected
 * view and in the drop-down rows. The list reference passed to the constructor is kept and read
 * directly by the count, item and view methods, with a cast on each access.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.customForm.beans.CircleLovBean;

import java.util.List;

public class SpinnerCircleButterflyAdapter extends ArrayAdapter<CircleLovBean> {
    private List items;
    private Context context;

    @Override
    public CircleLovBean getItem(int position) {
        // Index and cast are not checked. An out-of-range position throws
        // IndexOutOfBoundsException, and a foreign element type throws ClassCastException.
        return (CircleLovBean) items.get(position);
    }

    public SpinnerCircleButterflyAdapter(Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The size comes straight from the kept list, so a null list throws here.
        return items.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        // A view is inflated only when no recycled view is supplied. Otherwise the recycled
        // TextView is relabelled.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        CircleLovBean lookUpBean = (CircleLovBean) items.get(position);
        txtView.setText(lookUpBean.getName());

        return view;
    }

    /**
     * Collapsed selection uses simple_spinner_item; the drop-down uses
     * simple_spinner_dropdown_item.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        CircleLovBean lookUpBean = (CircleLovBean) items.get(position);
        txtView.setText(lookUpBean.getName());

        return view;
    }
}
