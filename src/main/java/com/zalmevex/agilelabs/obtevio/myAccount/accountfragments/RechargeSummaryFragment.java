/*
 * Loads a recharge summary for the signed-in user and shows it as a date-wise table plus an agent
 * list. initViews shows a progress dialog and sends the request with the user's identifier, circle
 * id and agent flag. Both onErrorMessage and onDataReceived dismiss that dialog. A response is
 * accepted only when its status is "200" or "0"; any other status shows the server message and
 * goes back. populateSummary fills the retailer fields and table rows. The agent list combines the
 * server's agents with app-held agents that buildNewAgent finds missing from it.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.RechargeSummaryAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RechargeSummaryListVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;

import java.util.ArrayList;

public class RechargeSummaryFragment extends BaseFragment {
	private RecyclerView recyclerView;
	/**
	 * Holds the last response that passed the status check; it is never assigned for a rejected
	 * status.
	 */
	RechargeSummaryListVO summaryVo;
	boolean isEnabled =true;
	/**
	 * Created in initViews and read by RechargeSummaryFragmentClosure2, which dismisses the dialog
	 * held here.
	 */
	DialogUtil dialogUtil10;

	@Override
	protected int getStatusContentId() {
		return R.id.rechargeSummaryContent;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_recharge_summary;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {

		dialogUtil10=new DialogUtil();
		recyclerView= (RecyclerView) view.findViewById(R.id.rcvRechargeSummary);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
		// Fixed size tells RecyclerView that adapter content changes do not resize it, so it can
		// skip relayout.
		recyclerView.setHasFixedSize(true);

		((TextView) getView().findViewById(R.id.rechargeSummHeader1)).setText("Retailer Name");

		((TextView) getView().findViewById(R.id.rechargeSummHeader2)).setText("Retailer Number");

		BaseApp application = BaseApp.getInstance();
		// The circle id and agent flag for the request come from this retailer record, so a null
		// record throws before anything is sent.
		RetailerApplicationVo vo = application.getRetailerVo(application.getUserIdentifier());
		// This progress dialog stays up until one of the two callbacks dismisses it.
		RetailerDialogUtils.showProgress(getActivity());
		GatewayNetworkController controller = new GatewayNetworkController();
		controller.setCallbacks(getActivity(), this);
		controller.getRechargeSummary(application.getUserIdentifier(), vo.getmCircleId(),vo.isUserAgent());

	}

	@Override
	protected int getActionButtonId() {
		return 0;
	}


	@Override
	protected void onErrorMessage(String message) {
		RetailerDialogUtils.dismissProgress();
	}

	@Override
	protected void onDataReceived(Object data) {
		RetailerDialogUtils.dismissProgress();
		RechargeSummaryListVO vo = (RechargeSummaryListVO) data;

		// Both "200" and "0" count as success. For example "500" shows the message, and tapping
		// the alert calls onBackPressed. A null status object or status string throws here.
		if(!(vo.getStatus().getStatus().equalsIgnoreCase("200") || vo.getStatus().getStatus().equalsIgnoreCase("0"))){
			CommonUtilities.showAlertDialog(getActivity(), vo.getStatus().getMessage(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().onBackPressed();
				}
			});
			return;
		}
		summaryVo = vo;
		if(vo.getResponseObject() !=null){
			populateSummary(vo.getResponseObject());
		}
		// The agent list is shown only when the server returns at least one agent. With an empty
		// server list no adapter is set, even when the app holds agents.
		if (vo.getResponseObject() != null) {
			if (vo.getResponseObject().getAgents() != null && vo.getResponseObject().getAgents().size() > 0) {
				// Copies the server agents so that appending app agents leaves the response's own
				// list unchanged.
				ArrayList<RechargeSummaryListVO.Agents> agents = new ArrayList<RechargeSummaryListVO.Agents>();
				agents.addAll(vo.getResponseObject().getAgents());
				// Any exception while merging is swallowed, for example a failed cast or a null
				// app agent list. The adapter then gets whatever was appended before the failure.
				try {
					RechargeSummaryListVO.Agents agent;
					for (int i = 0; i < BaseApp.getInstance().getAgentList().size(); i++) {
						// Each app agent is checked against the server list only, not against
						// agents already appended. Two app entries with the same identifier are
						// therefore both added.
						agent = buildNewAgent((AadharRetAgentListVO.ResponseObject) BaseApp.getInstance().getAgentList().get(i), vo.getResponseObject().getAgents());
						if (agent != null) {
							agents.add(agent);
						}

					}
				} catch (Exception e) { }

				RechargeSummaryAdapter adapter = new RechargeSummaryAdapter(agents, getActivity());
				recyclerView.setAdapter(adapter);
			}
		}
	}
	/**
	 * Returns a new Agents row built from the app entry's identifier and name when no server agent
	 * number matches it, ignoring case, and null when one does. For example identifier "98AB" and
	 * agentNo "98ab" match, so null is returned. A blank identifier never matches, so it always
	 * yields a new row.
	 */
	public RechargeSummaryListVO.Agents buildNewAgent(AadharRetAgentListVO.ResponseObject responseObject, ArrayList<RechargeSummaryListVO.Agents> agentsArrayList){
		boolean isAgentRegistered = false;
		for (int i = 0; i < agentsArrayList.size(); i++) {
			if(CommonUtilities.isValidString(responseObject.getUserIdentifier()) && CommonUtilities.isValidString(agentsArrayList.get(i).getAgentNo()) && responseObject.getUserIdentifier().equalsIgnoreCase(agentsArrayList.get(i).getAgentNo())){
				isAgentRegistered = true;
			}
		}
		if(!isAgentRegistered){
			RechargeSummaryListVO.Agents agent = new RechargeSummaryListVO.Agents();
			agent.setAgentNo(responseObject.getUserIdentifier());
			agent.setAgentName(responseObject.getAadhaarName());
			return agent;
		}
		return null;
	}
	/**
	 * Builds a row whose cells hold column titles, so the header is drawn with the same row layout
	 * as the data.
	 */
	public RechargeSummaryListVO.DateWiseDetails createHeaderDetails() {

		RechargeSummaryListVO.DateWiseDetails details = new RechargeSummaryListVO.DateWiseDetails();
		details.setDate("Date");
		details.setFrc("FRC");
		details.setJk10("JK10");
		details.setNormal("NORMAL");
		details.setTotalCount("Total Count");
		return details;
	}
	public void populateSummary(RechargeSummaryListVO.ResponseObject rechargeSummary) {
		TableLayout tableLayoutHeader = (TableLayout) getView().findViewById(R.id.layHeader);
		if(CommonUtilities.isValidString(rechargeSummary.getRetailerName()))
		((TextView) getView().findViewById(R.id.text_name_value)).setText(rechargeSummary.getRetailerName());

		if(CommonUtilities.isValidString(rechargeSummary.getRetailerNo()))
		((TextView) getView().findViewById(R.id.text_number_value)).setText(rechargeSummary.getRetailerNo());

		// A null or empty date list leaves the table without rows, including the header.
		if (rechargeSummary.getDateWiseDetails() != null && rechargeSummary.getDateWiseDetails().size() > 0) {

			ArrayList<RechargeSummaryListVO.DateWiseDetails> datesDataList = rechargeSummary.getDateWiseDetails();
			// header row goes first
			datesDataList.add(0, createHeaderDetails());
			for (RechargeSummaryListVO.DateWiseDetails details : datesDataList) {
				// Inflating with the table as parent but not attached gives the row the table's
				// layout params; addView below attaches it.
				View rowSubs = LayoutInflater.from(getActivity()).inflate(R.layout.recharge_summary_rows, tableLayoutHeader, false);

				TextView txtDate = (TextView) rowSubs.findViewById(R.id.rechargeSummRow1);
				TextView totalCount = (TextView) rowSubs.findViewById(R.id.rechargeSummRow2);
				TextView frc = (TextView) rowSubs.findViewById(R.id.rechargeSummRow3);
				TextView normal = (TextView) rowSubs.findViewById(R.id.rechargeSummRow4);
				TextView jk10 = (TextView) rowSubs.findViewById(R.id.rechargeSummRow5);

				// Each cell is set only for a valid string, otherwise it keeps the text from the
				// row layout.
				if(CommonUtilities.isValidString(details.getDate()))
					txtDate.setText(details.getDate());
				if(CommonUtilities.isValidString(details.getTotalCount()))
					totalCount.setText(details.getTotalCount());
				if(CommonUtilities.isValidString(details.getFrc()))
					frc.setText(details.getFrc());
				if(CommonUtilities.isValidString(details.getNormal()))
					normal.setText(details.getNormal());
				if(CommonUtilities.isValidString(details.getJk10()))
					jk10.setText(details.getJk10());
				tableLayoutHeader.addView(rowSubs);
			}
		}
	}
}
