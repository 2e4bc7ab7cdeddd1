/*
 * Fills a spinner or list with pin-code lookup results and shows each result's city name in its
 * row. The closed view and the drop-down view are both built by getItemView, which inflates a new
 * row on every call and does not reuse convertView.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;

import java.util.ArrayList;

public class AadhaarPinCodeAdapter extends ArrayAdapter<AadharGetPinCodeResponse.Result> {
    private Context context;
    /**
     * Untyped list whose elements are cast to AadharGetPinCodeResponse.Result when a row is built,
     * so any other element type fails with a ClassCastException at display time.
     */
    private ArrayList pinCodes;
    private LayoutInflater inflater;

    public AadhaarPinCodeAdapter(Context context, ArrayList pinCodes) {
        // The same list is given to ArrayAdapter, so the count that getCount reports follows this
        // list's size.
        super(context, R.layout.item_aadhaar_pin_code, pinCodes);
        this.context = context;
        this.pinCodes = pinCodes;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public View getItemView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_aadhaar_pin_code, parent, false);
        TextView pinCodeText = convertView.findViewById(R.id.pincode_text);
        pinCodeText.setText(((AadharGetPinCodeResponse.Result) pinCodes.get(position)).getCityName());
        return convertView;
    }
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
