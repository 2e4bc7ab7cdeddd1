/*
 * A spinner adapter over a list of VisaDetailsBean objects that shows each bean's visa type as the
 * row text. It uses the simple spinner layouts for the closed spinner and for the drop-down list.
 * getItem returns the whole bean, so code reading the selection gets the bean and not just the
 * displayed text.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.VisaDetailsBean;

import java.util.ArrayList;

public class VisaListAdapter extends ArrayAdapter<VisaDetailsBean> {

    private final Context ctx;
     /**
      * The same list given to the superclass; count, text and item lookup all read it directly.
      */
     private final ArrayList<VisaDetailsBean> mVisalist;

    public VisaListAdapter(Context context, int textViewResourceId,
                           ArrayList<VisaDetailsBean > visaTypeList) {
        super(context, textViewResourceId, visaTypeList);
        ctx = context;
        mVisalist = visaTypeList;
    }

    @Override
    public int getCount() {
        return mVisalist.size();
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // A recycled row offered by the spinner is reused and only its text is set; this works
        // because every row is a single TextView from the platform layouts.
        View mView = convertView;
        if (mView == null) {
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent,false);
        }
        TextView mTextView = (TextView) mView;
        // The visa type is the only bean field shown; two beans with the same type look identical
        // in the list.
        mTextView.setText(mVisalist.get(position).getVisaType());
        return mView;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // The same reuse rule as the drop-down row, but this inflates the closed spinner's item
        // layout.
        View mView = convertView;
        if (mView == null) {
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = inflater.inflate(
                    android.R.layout.simple_spinner_item, parent,false);
        }
        TextView mTextView = (TextView) mView;
        mTextView.setText(mVisalist.get(position).getVisaType());
        return mView;
    }

    @Override
    public VisaDetailsBean getItem(int position) {
        return mVisalist.get(position);
    }
}
