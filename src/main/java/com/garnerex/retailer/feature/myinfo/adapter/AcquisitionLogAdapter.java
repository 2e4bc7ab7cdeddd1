/*
 * List adapter that shows one row per acquisition log entry: its date, its pending, success and
 * failure counts, and a request total computed from those counts. Rows are recycled through a
 * ViewHolder stored in the view tag, so findViewById runs only when a new row is inflated.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dto.FetchAcquisitionResponseDTO;

import java.util.ArrayList;

public class AcquisitionLogAdapter extends BaseAdapter {
	private Context mContext;

	/**
	 * Held by reference, not copied; getCount reads its size on every call.
	 */
	ArrayList<FetchAcquisitionResponseDTO.AcquisitionLogObject> arraylist;

	public AcquisitionLogAdapter(Context context, ArrayList<FetchAcquisitionResponseDTO.AcquisitionLogObject> logObjectsList) {
		mContext = context;
		this.arraylist = logObjectsList;
	}

	@Override
	public int getCount() {
		return arraylist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// views are cached in a new holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_acquisition, parent, false);

			holder = new ViewHolder();
			holder.tvDate = (TypefaceTextView) convertView.findViewById(R.id.tvDate);
			holder.tvRequest = (TypefaceTextView) convertView.findViewById(R.id.tvAcqRequest);
			holder.tvPending = (TypefaceTextView) convertView.findViewById(R.id.tvPending);
			holder.tvSuccess = (TypefaceTextView) convertView.findViewById(R.id.tvSuccess);
			holder.tvFailure = (TypefaceTextView) convertView.findViewById(R.id.tvFailure);
			holder.llMain = (LinearLayout) convertView.findViewById(R.id.llMain);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// The request total is the sum of the three counts, skipping any that is blank after
		// trimming; for pending "2", success "5" and failure "" it is 7. A count that is not a
		// number makes Integer.parseInt throw NumberFormatException.
		int request = 0;
		if (arraylist.get(position).getPendingCount().trim().length() > 0) {
			request = request + Integer.parseInt(arraylist.get(position).getPendingCount());
		}

		if (arraylist.get(position).getSuccessCount().trim().length() > 0) {
			request = request + Integer.parseInt(arraylist.get(position).getSuccessCount());
		}

		if (arraylist.get(position).getFailureCount().trim().length() > 0) {
			request = request + Integer.parseInt(arraylist.get(position).getFailureCount());
		}
		holder.tvDate.setText(arraylist.get(position).getDate());
		// Appending an empty string turns the int into text, so setText uses its string overload
		// rather than treating the number as a resource id.
		holder.tvRequest.setText(request + "");
		holder.tvPending.setText(arraylist.get(position).getPendingCount());
		holder.tvSuccess.setText(arraylist.get(position).getSuccessCount());
		holder.tvFailure.setText(arraylist.get(position).getFailureCount());

		return convertView;
	}

	public class ViewHolder {
		TypefaceTextView tvDate, tvRequest, tvPending, tvSuccess, tvFailure;
		LinearLayout llMain;
	}
}
