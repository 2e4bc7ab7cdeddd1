/*
 * Binds a list of AVExemptBean objects to a spinner and shows each bean's exempt reason as the row
 * text, both in the closed spinner and in its drop-down. The class keeps its own reference to the
 * list it was given. getItem, getCount and both view methods read that list directly and cast each
 * element as they go.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.customForm.beans.aadhaar.AVExemptBean;

import java.util.List;

public class AvExemptReasonsButterflyAdapter extends ArrayAdapter<AVExemptBean> {
    /**
     * Raw list. Each lookup casts its element to AVExemptBean, so an element of another type fails
     * with ClassCastException only when that row is drawn.
     */
    private List items;
    private Context context;

    @Override
    public AVExemptBean getItem(int position) {
        return (AVExemptBean) items.get(position);
    }

    /**
     * textViewResourceId reaches only the superclass. Both view methods below always inflate the
     * platform spinner layouts instead.
     */
    public AvExemptReasonsButterflyAdapter(Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list makes this call throw NullPointerException. There is no zero fallback here,
        // unlike PinButterflyAdapter.
        return items.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView txtView;
        // A recycled view is reused without being inflated again. The platform layout's root is a
        // TextView, so the same cast works in both branches.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            txtView = (TextView) view;
        } else {
            txtView = (TextView) view;
        }
        AVExemptBean lookUpBean = (AVExemptBean) items.get(position);
        txtView.setText(lookUpBean.getExemptReason());

        return view;
    }


    /**
     * Same lookup as the drop-down, but it uses the simple_spinner_item layout for the collapsed
     * selection.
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
        AVExemptBean lookUpBean = (AVExemptBean) items.get(position);
        txtView.setText(lookUpBean.getExemptReason());

        return view;
    }
}
