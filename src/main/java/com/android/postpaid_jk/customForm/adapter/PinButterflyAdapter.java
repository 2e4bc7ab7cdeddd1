/*
 * Adapts a list of PINBean objects for a spinner and shows each bean's city name in the selected
 * view and in the drop-down rows. Unlike the sibling adapters, it reports zero rows for a null
 * list. It also catches any failure while filling a row, so that row is left blank instead of the
 * spinner crashing.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.PINBean;

import java.util.List;

public class PinButterflyAdapter extends ArrayAdapter<PINBean> {
    private final List items;
    private Context context;

    /**
     * This has no guard, unlike the view methods. It still throws on a null list, an out-of-range
     * position or an element that is not a PINBean.
     */
    public PINBean getItem(int position) {
        return (PINBean) items.get(position);
    }

    public PinButterflyAdapter(Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner draws no rows and never reaches the view
        // methods.
        return items == null ? 0 : items.size();
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        // Any exception becomes blank text: a bad position, a non-PINBean element or a null bean.
        // Setting the empty string also clears any text a recycled view still holds.
        try {
            PINBean lookUpBean = (PINBean) items.get(position);
            txtView.setText(lookUpBean.getCityName());
        } catch (Exception e) {
            txtView.setText("");
        }

        return view;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        // Same guard as the drop-down row. The selected view shows blank text rather than failing.
        try {
            PINBean lookUpBean = (PINBean) items.get(position);
            txtView.setText(lookUpBean.getCityName());
        } catch (Exception e) {
            txtView.setText("");
        }

        return view;
    }

}
