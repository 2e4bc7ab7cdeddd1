/*
 * Shows a cancellable dialog with no title bar that lists commission detail rows for one category
 * and date. The constructor stores its arguments, sets the layout, then calls findViews before
 * initViews. That order matters because initViews uses the views that findViews looks up. It also
 * lets findViews attach the list header before any adapter is set.
 */
package com.garnerex.retailer.feature.myinfo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.adapter.CommissionDetailAdapter;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;

import java.util.ArrayList;

public class CommissionDetailListDialog extends Dialog
{
	private Context mContext;
	private ListView lvDetail;
	private TypefaceTextView tvClose, tvTitle;
	private ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails;
	private View header;
	private String date, category;

	public CommissionDetailListDialog(Context context, ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails, String date, String category)
	{
		super(context);
		this.mContext = context;
		this.commissionDetails = commissionDetails ;
		this.date = date;
		this.category = category;

		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException when the feature is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_commission_detail);
		this.setCancelable(true);

		findViews();
		initViews();
	}

	private void findViews()
	{
		lvDetail    = (ListView) findViewById(R.id.lvDetail);
		tvClose     = (TypefaceTextView) findViewById(R.id.tvClose);
		tvTitle     = (TypefaceTextView) findViewById(R.id.tvTitle);

		header      = View.inflate(mContext, R.layout.header_commission_detail,null);
		// The header is added here, before initViews sets the adapter, because some older platform
		// releases reject a header added after an adapter.
		lvDetail.addHeaderView(header);
	}

	private void initViews()
	{
		// The title is the category, a space, then the date; a null for either prints as the text
		// null.
		tvTitle.setText(category+" "+date);

		tvClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		// The caller's list reference is passed straight to the adapter, and the dialog keeps no
		// separate copy.
		lvDetail.setAdapter(new CommissionDetailAdapter(mContext,commissionDetails));
	}
}
