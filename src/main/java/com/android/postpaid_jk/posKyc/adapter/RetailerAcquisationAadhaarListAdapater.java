/*
 * Feeds AadhaarListVO rows to a list or dropdown: getView and getDropDownView both build rows
 * through getRowView, which inflates the row layout and writes one text into it. The count comes
 * straight from the items list, so that list and the inflater must be set before the adapter is
 * shown.
 */
package com.android.postpaid_jk.posKyc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.posKyc.model.bean.AadhaarListVO;

import java.util.ArrayList;

public class RetailerAcquisationAadhaarListAdapater extends ArrayAdapter<AadhaarListVO> {
    private LayoutInflater inflater;
    private ArrayList items;

    protected RetailerAcquisationAadhaarListAdapater() {
        super(null,0);
    }
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        return getRowView(paramInt, paramView, paramViewGroup);
    }

    public View getRowView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // The passed convertView is not reused, so every call inflates a new row.
        View viewget = this.inflater.inflate(R.layout.postpaid_pos_kyc_aadhaar_item, paramViewGroup, false);
        // The primary text is used only when it is non-null and non-empty; an entry whose primary
        // text is "" shows its fallback text instead, even if that fallback is null.
        if ((this.items != null) && (this.items.get(paramInt) != null) && (((AadhaarListVO)this.items.get(paramInt)).getPrimaryText() != null)  && (!((AadhaarListVO)this.items.get(paramInt)).getPrimaryText().equalsIgnoreCase("")))
        {
            ((TextView)viewget.findViewById(R.id.M9)).setText(((AadhaarListVO)this.items.get(paramInt)).getPrimaryText());
        }
        else
        {
            ((TextView)viewget.findViewById(R.id.M9)).setText(((AadhaarListVO)this.items.get(paramInt)).getFallbackText());
        }
        return viewget;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        return getRowView(paramInt, paramView, paramViewGroup);
    }
}
