/*
 * Shows a list of CommonLov entries in a spinner, labelling each row with the entry's name.
 * Callers can read the same list back through getItems. The selected view catches and prints any
 * lookup failure. The drop-down rows do not catch failures, so a bad position or element there
 * still throws.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.CommonLov;

import java.util.List;

public class SpinnerCommonLovButterflyAdapter extends ArrayAdapter<CommonLov> {
    private List items;
    private Context context;

    @Override
    public CommonLov getItem(int position) {
        return (CommonLov) items.get(position);
    }

    /**
     * Returns the stored reference itself. Changes a caller makes to it change what this adapter
     * counts and draws.
     */
    public List getItems() {
        return items;
    }

    public SpinnerCommonLovButterflyAdapter(Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here.
        return items.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        // No guard here. An out-of-range position or a non-CommonLov element throws out of the
        // drop-down.
        CommonLov lookUpBean = (CommonLov) items.get(position);
        txtView.setText(lookUpBean.getName());

        return view;
    }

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
        // On failure the text is not reset. A recycled view keeps its previous label, and a
        // freshly inflated one keeps the layout's default text.
        try {
            CommonLov lookUpBean = (CommonLov) items.get(position);
            txtView.setText(lookUpBean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
