/*
 * Feeds question texts to a spinner-style AdapterView. The raw items list must contain
 * RetailermPinQuestionListVO.ResponseObject entries, and each getView call inflates a new row from
 * layoutResId and sets its txt_title to the question text.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinQuestionListVO;

import java.util.ArrayList;

public class RetailerQuestionListSpinnerSecondAdapter extends BaseAdapter {

    Context context;
    int layoutResId;
    private ArrayList items;

    public RetailerQuestionListSpinnerSecondAdapter(Context context, int layoutResourceId, ArrayList item) {
        layoutResId = layoutResourceId;
        this.context = context;
        this.items = item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * All items share id 0, so callers cannot distinguish items by id.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * convertView is never reused, so each call inflates a new row, and the cast means context has
     * to be an Activity.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row;

        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        row = inflater.inflate(layoutResId, parent, false);

        TextView txtTitle = (TextView) row.findViewById(R.id.txt_title);
        txtTitle.setText(((RetailermPinQuestionListVO.ResponseObject)items.get(position)).getText());
        return row;
    }

}
