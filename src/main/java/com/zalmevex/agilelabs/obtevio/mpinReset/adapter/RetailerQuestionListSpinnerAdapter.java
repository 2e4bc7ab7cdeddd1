/*
 * Supplies question texts to a spinner-style AdapterView from a raw list that must hold
 * RetailermPinQuestionListVO.ResponseObject items. getView inflates a fresh row from layoutResId
 * on every call, ignoring convertView, and fills its txt_title with the question text.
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

public class RetailerQuestionListSpinnerAdapter extends BaseAdapter {

    Context context;
    int layoutResId;
    private ArrayList items;

    public RetailerQuestionListSpinnerAdapter(Context context, int layoutResourceId, ArrayList item) {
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
     * Every item reports id 0, so ids cannot tell items apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * context must be an Activity, because its layout inflater is taken through a cast.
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

    private static class ViewHolder {
    }
}
