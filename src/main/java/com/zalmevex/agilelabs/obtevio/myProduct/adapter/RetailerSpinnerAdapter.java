/*
 * Feeds circle names from RetailerCircleListVO.ResponseObject items to a spinner. The closed view
 * and the drop-down both go through getRowView, which labels each row with getCircleName.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerCircleListVO;

import java.util.ArrayList;

public class RetailerSpinnerAdapter extends ArrayAdapter<RetailerCircleListVO.ResponseObject> {

    private Context context;
    /**
     * Same list that is passed to the ArrayAdapter superclass; getRowView reads it by position and
     * casts each element.
     */
    private ArrayList circles;
    private boolean dropDownEnabled;
    private String defaultLabel;
    private LayoutInflater inflater;

    public RetailerSpinnerAdapter(final Context context, ArrayList objects, String defaultLabel) {
        super(context, R.layout.retailer_item_spinner, objects);
        this.context = context;
        this.circles = objects;
        this.dropDownEnabled = true;
        this.defaultLabel = defaultLabel;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    /**
     * Delegates to ArrayAdapter, which counts the list given to its constructor.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    public View getRowView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so rows are never reused.
        // attachToRoot false leaves adding the row to the spinner.
        View rowView = inflater.inflate(R.layout.retailer_item_spinner, parent, false);
        TextView textView = rowView.findViewById(R.id.lblCircle);
        textView.setText(((RetailerCircleListVO.ResponseObject)circles.get(position)).getCircleName());
        return rowView;
    }
}
