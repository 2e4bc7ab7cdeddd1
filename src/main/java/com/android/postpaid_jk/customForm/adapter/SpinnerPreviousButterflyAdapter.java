/*
 * Presents OperatorBean entries in a spinner, labelling each row with the operator name in both
 * the collapsed and the drop-down view. The list given to the constructor is held and read
 * directly by every method, with a cast to OperatorBean on each access.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.OperatorBean;

import java.util.List;

public class SpinnerPreviousButterflyAdapter extends ArrayAdapter<OperatorBean> {
    private List items;
    private Context context;

    @Override
    public OperatorBean getItem(int position) {
        // Casts the raw element. A position outside zero to size minus one throws
        // IndexOutOfBoundsException.
        return (OperatorBean) items.get(position);
    }

    public SpinnerPreviousButterflyAdapter(Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException rather than reporting zero rows.
        return items.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        // The inflater is fetched only when there is no recycled view to relabel.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        OperatorBean item = (OperatorBean) items.get(position);
        txtView.setText(item.getOperatorName());
        return view;
    }


    /**
     * Same label as the drop-down, but it uses the simple_spinner_item layout for the selected
     * entry.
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
        OperatorBean item = (OperatorBean) items.get(position);
        txtView.setText(item.getOperatorName());
        return view;
    }
}
