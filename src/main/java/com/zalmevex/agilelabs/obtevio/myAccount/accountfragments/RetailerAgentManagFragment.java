/*
 * Shows the feature authorities of one agent and submits changes to them. initViews shows the
 * agent's name and number from the arguments, shows progress, and requests authorities for that
 * number and circle. onDataReceived dismisses progress and dispatches on the result type. An agent
 * list is grouped by line of business into titled sections. A submit result shows a confirmation
 * dialog that goes back. Pressing btn_submit sends the adapter's current agents with the
 * retailer's identifier, which needs the list to have loaded first.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.AgentManagementAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentAuthoritiesInfoRequestVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentListResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentManagementInfo;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentSubmitResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailerAgentManagFragment extends BaseFragment {

	private RecyclerView recyclerView;
	/**
	 * Null until a list response with a non-null list arrives. onClick uses it to decide whether a
	 * submit is possible.
	 */
	private AgentManagementAdapter adapter;

	@Override
	protected int getStatusContentId() {
		return R.id.status_content;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_retailer_agent_manag;
	}

	@Override
	protected int getActionButtonId() {
		return 0;
	}

	private void showAgentList(List<AgentManagementInfo> agentManagementInfos) {
		if (agentManagementInfos != null) {
			adapter = new AgentManagementAdapter(agentManagementInfos);
			recyclerView.setAdapter(adapter);
		}
	}

	/**
	 * Groups entries by lob and keeps their order within each group; HashMap accepts null, so
	 * entries without a lob form their own group. For example lobs [MITRA, null, MITRA] give
	 * {MITRA: [1st, 3rd], null: [2nd]}.
	 */
	private Map<String, List<AgentManagementInfo>> getFilteredList(List<AgentManagementInfo> infos) {
		Map<String, List<AgentManagementInfo>> map = new HashMap<>();
		List<AgentManagementInfo> list;
		for (AgentManagementInfo info : infos) {
			list = map.get(info.getLob());
			if (list == null) {
				list = new ArrayList<>();
				map.put(info.getLob(), list);
			}
			list.add(info);
		}
		return map;
	}


	private void buildSectionedList(List<AgentManagementInfo> infos) {

		Map<String, List<AgentManagementInfo>> map = getFilteredList(new ArrayList<>(infos));
		List<AgentManagementInfo> list = new ArrayList<>();
		// Only the keys "MITRA", "MBOSS" and null are read, so entries with any other lob are left
		// out of the shown list.
		List<AgentManagementInfo> mobile = map.get("MITRA");
		List<AgentManagementInfo> dth = map.get("MBOSS");
		List<AgentManagementInfo> postpaid = map.get(null);
		if (mobile != null) {
			// A section title entry is placed before each group that exists, in the fixed order
			// MITRA, MBOSS, then no lob.
			list.add(new AgentManagementInfo("Mitra Agent Features Accessibility", 1));
			list.addAll(mobile);
		}


		if (dth != null) {
			list.add(new AgentManagementInfo("Dth Agent Features Accessibility", 1));
			list.addAll(dth);
		}


		if (postpaid != null) {
			list.add(new AgentManagementInfo("Agent Features Accessibility", 1));
			list.addAll(postpaid);
		}


		// When no group is present, an empty list is still given to the adapter, which also
		// enables submit.
		showAgentList(list);
	}

	private void handleAgentListResponse(AgentListResponseVO responseVO) {
		// A blank HTTP status is reported with the no-internet message, and nothing else is shown.
		if (!CommonUtilities.isValidString(responseVO.getHttpStatus())) {
			Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
			return;
		}
		// Any status other than "200" shows the server message and leaves the current list as it
		// is.
		if (responseVO.getHttpStatus().equalsIgnoreCase("200")) {
			buildSectionedList(responseVO.getAgentManagementInfo());
		} else {
			Toast.makeText(BaseApp.getInstance(), responseVO.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	private void handleSubmitResponse(AgentSubmitResponseVO responseVO) {
		if (!CommonUtilities.isValidString(responseVO.getHttpStatus())) {
			Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
			return;
		}
		if (responseVO.getHttpStatus().equalsIgnoreCase("200")) {
			// Confirms the update with the response's text; pressing OK calls onBackPressed.
			RetailerUtils.getInstance().showOkDialog(getActivity(), responseVO.getResponseObject(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().onBackPressed();
				}
			});

		} else {
			Toast.makeText(BaseApp.getInstance(), responseVO.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected void onErrorMessage(String message) {
		RetailerDialogUtils.dismissProgress();
		Toast.makeText(BaseApp.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDataReceived(Object data) {
		// Progress is dismissed for every result; types other than the two handled ones are
		// otherwise ignored.
		RetailerDialogUtils.dismissProgress();

		if (data instanceof AgentListResponseVO) {
			handleAgentListResponse((AgentListResponseVO) data);
		} else if (data instanceof AgentSubmitResponseVO) {
			handleSubmitResponse((AgentSubmitResponseVO) data);
		}
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		if (getView() == null) {
			return;
		}
		// The "name" and "mobileNumber" arguments are shown only when they are valid strings; the
		// same arguments are reused for the request and the submit.
		if (getArguments() != null) {

			if (CommonUtilities.isValidString(getArguments().getString("name"))) {
				((TextView) getView().findViewById(R.id.name)).setText(getArguments().getString("name"));
			}
			if (CommonUtilities.isValidString(getArguments().getString("mobileNumber"))) {
				((TextView) getView().findViewById(R.id.mobile_number)).setText(getArguments().getString("mobileNumber"));
			}

		}
		RetailerDialogUtils.showProgress(getActivity());
		GatewayNetworkController controller = new GatewayNetworkController();
		// appVo is inherited from BaseFragment and supplies the circle id; the result returns
		// through onDataReceived or onErrorMessage.
		controller.getAgentAuthorities(getArguments().getString("mobileNumber"), appVo.getmCircleId(), this);

		recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setHasFixedSize(true);


		// Clicks are routed to onClick below, which handles btn_submit and passes every other view
		// to the base class.
		getView().findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {
			// Without an adapter no list has loaded yet, so a submit click does nothing.
			if (adapter != null) {


				BaseApp application = (BaseApp) getActivity().getApplicationContext();

				AgentAuthoritiesInfoRequestVO infoRequestVO = new AgentAuthoritiesInfoRequestVO();
				infoRequestVO.setAgentName(getArguments().getString("name"));
				infoRequestVO.setAgentNumber(getArguments().getString("mobileNumber"));
				infoRequestVO.setRetailerNumber(application.getUserIdentifier());
				// Sends the agents as the adapter currently holds them, including any edits made
				// in the list.
				infoRequestVO.setAgentManagementInfo(adapter.getAgents());

				RetailerDialogUtils.showProgress(getActivity());
				GatewayNetworkController controller = new GatewayNetworkController();
				controller.updateAgentAuthorities(application.getUserIdentifier(), infoRequestVO, this);
			}
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}
}
