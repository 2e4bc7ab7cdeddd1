/*
 * Feeds a list of Aadhaar agent entries to a spinner, using one custom layout for both the closed
 * spinner and its drop-down. getView and getDropDownView both delegate to getItemView, which
 * labels each row with the entry's Aadhaar name and falls back to its user identifier when the
 * name is null or empty.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;

import java.util.ArrayList;

public class RetailerAcquisationAadhaarListAdapater extends ArrayAdapter<AadharRetAgentListVO.ResponseObject> {

	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public RetailerAcquisationAadhaarListAdapater(Context context,
												  ArrayList data) {
		super(context, R.layout.aadhar_custom_spinner_item, data);
		this.context = context;
		this.items = data;
		// The string literal is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() {

		// The superclass was given the same list as items, so its count matches the positions used
		// in getItemView.
		return super.getCount();
	}

	@Override
	public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
		return getItemView(position, cnvtView, prnt);
	}

	@Override
	public View getView(int pos, View cnvtView, ViewGroup prnt) {
		return getItemView(pos, cnvtView, prnt);
	}

	public View getItemView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused; each call returns a freshly inflated row.
		View mySpinner = inflater.inflate(R.layout.aadhar_custom_spinner_item, parent, false);

// equalsIgnoreCase("") matches only the empty string, so a name made only of spaces is still
// shown.
if(items!=null && items.get(position)!=null && (((AadharRetAgentListVO.ResponseObject) items.get(position)).getAadhaarName()) != null
		&& !(((AadharRetAgentListVO.ResponseObject) items.get(position)).getAadhaarName()).equalsIgnoreCase("")){
		((TextView) mySpinner.findViewById(R.id.spinnerText)).setText(
				((AadharRetAgentListVO.ResponseObject) items.get(position)).getAadhaarName());
}else {
	((TextView) mySpinner.findViewById(R.id.spinnerText)).setText(
			((AadharRetAgentListVO.ResponseObject) items.get(position)).getUserIdentifier());
}
		return mySpinner;
	}
}
