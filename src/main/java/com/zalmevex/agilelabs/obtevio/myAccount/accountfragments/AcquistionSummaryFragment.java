/*
 * Shows a retailer's acquisition summary, made of a per-date table of CYN, MNP, SUK and total
 * counts plus a list of agents. initViews sets the header labels, shows the loading status and
 * requests the summary with this fragment as the receiver, and onDataReceived handles the reply.
 * On the success code, renderSummary fills in the retailer details and the table. The agent list
 * is the reply's agents plus any agent the app already holds that the reply lacks, as decided by
 * createAgentIfAbsent. Any other code shows the reply's message in a dialog whose button goes
 * back.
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
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.AcquisitonSummaryAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason.AcqusitionSummaryListVO;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

import java.util.ArrayList;

public class AcquistionSummaryFragment extends BaseFragment {

    private RecyclerView recyclerView;

    @Override
    protected int getStatusContentId() {
        return R.id.agentDetails;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.acqusition_summary_fragment;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {

    }

    @Override
    protected void onDataReceived(Object response) {
        if (response instanceof AcqusitionSummaryListVO) {
            AcqusitionSummaryListVO summaryListVO = (AcqusitionSummaryListVO) response;

            // The code is compared, ignoring case, with "STATUS-SUCCESS001".
            if (summaryListVO.getStatus().getCode().equalsIgnoreCase("STATUS-SUCCESS001")) {

                setStatus(STATUS.STATUS_SUCCESS, 0);

                renderSummary(summaryListVO.getResult());

                // A separate list, so the agents added below do not change the reply's own list,
                // which createAgentIfAbsent keeps matching against.
                ArrayList listObj = new ArrayList();
                listObj.addAll(summaryListVO.getResult().getAgents());

                // An exception stops the merge but keeps the agents added so far. Each app agent
                // is cast to AadharRetAgentListVO.ResponseObject.
                try {
                    // add the app's known agents that the summary does not list yet
                    for (int i = 0; i < BaseApp.getInstance().getAgentList().size(); i++) {
                        AcqusitionSummaryListVO.Agents newAgent = createAgentIfAbsent((AadharRetAgentListVO.ResponseObject) BaseApp.getInstance().getAgentList().get(i), summaryListVO.getResult().getAgents());
                        if (newAgent != null) listObj.add(newAgent);
                    }

                } catch (Exception e) {

                }
                AcquisitonSummaryAdapter rv = new AcquisitonSummaryAdapter(listObj, getActivity());
                recyclerView.setAdapter(rv);
            } else {

                CommonUtilities.showMessageDialog(getActivity(), summaryListVO.getStatus().getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });
                // The success status here only removes the loading view. The dialog carries the
                // failure.
                setStatus(STATUS.STATUS_SUCCESS, 0);
            }
        }
    }

    @Override
    protected void initViews(View v, Bundle bundle) {
        recyclerView = (RecyclerView) v.findViewById(R.id.pos_add_verify_agent_ekyc_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        TextView agentName = (TextView) getView().findViewById(R.id.agentName);
        agentName.setText("Retailer Name");
        TextView agentNumber = (TextView) getView().findViewById(R.id.agentNumber);
        agentNumber.setText("Retailer Number");

        // Loading status stays until onDataReceived replaces it.
        setStatus(STATUS.STATUS_LOADING, 0);
        AadhaarNetworkController obj = new AadhaarNetworkController();
        obj.setApp(BaseApp.getInstance());
        obj.fetchAcquisitionSummary(this);


    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    /**
     * Returns a new entry built from the agent's identifier and name when no listed agentNo equals
     * the identifier, ignoring case, and returns null otherwise. For example, identifier "A1"
     * against agentNo "a1" gives null. An empty agentList or an empty identifier always gives a
     * new entry.
     */
    public AcqusitionSummaryListVO.Agents createAgentIfAbsent(AadharRetAgentListVO.ResponseObject agentDetail, ArrayList agentList) {
        boolean isAgentAdded = false;
        for (int i = 0; i < agentList.size(); i++) {

            // An empty identifier never sets the match flag.
            if (CommonUtilities.isNotEmpty(agentDetail.getUserIdentifier())) {
                if (CommonUtilities.isNotEmpty(((AcqusitionSummaryListVO.Agents) agentList.get(i)).getAgentNo())) {
                    if (agentDetail.getUserIdentifier().equalsIgnoreCase(((AcqusitionSummaryListVO.Agents) agentList.get(i)).getAgentNo()))
                        isAgentAdded = true;
                }

            }
        }
        if (!isAgentAdded) {
            AcqusitionSummaryListVO.Agents agents = new AcqusitionSummaryListVO.Agents();
            agents.setAgentNo(agentDetail.getUserIdentifier());
            agents.setAgentName(agentDetail.getAadhaarName());
            return agents;
        } else return null;
    }

    /**
     * Header labels are stored in a DateWiseDetails object, so the header goes through the same
     * row rendering as the data.
     */
    public AcqusitionSummaryListVO.DateWiseDetails createHeaderRow() {
        AcqusitionSummaryListVO.DateWiseDetails headerRow = new AcqusitionSummaryListVO.DateWiseDetails();
        headerRow.setDate("Date");
        headerRow.setCyn_count("CYN");
        headerRow.setMnp_count("MNP");
        headerRow.setSuk_count("SUK");
        headerRow.setTotalCount("Total Count");
        return headerRow;

    }

    /**
     * Retailer name and number are set only when not empty. Each call appends rows to the table
     * without removing existing ones.
     */
    public void renderSummary(AcqusitionSummaryListVO.Result summaryObj) {
        TableLayout dynamicTableLayout = (TableLayout) getView().findViewById(R.id.dynamicRowContainer);

        if (summaryObj != null && CommonUtilities.isNotEmpty(summaryObj.getRetailerName()))
            ((TextView) getView().findViewById(R.id.txt_retailerName)).setText(summaryObj.getRetailerName());
        if (summaryObj != null && CommonUtilities.isNotEmpty(summaryObj.getRetailerNo()))
            ((TextView) getView().findViewById(R.id.txt_retailerNumber)).setText(summaryObj.getRetailerNo());

        ArrayList<AcqusitionSummaryListVO.DateWiseDetails> detailList = summaryObj.getDateWiseDetails();
        // The header is inserted at index 0 of the reply's own list, so the loop renders it first.
        if (summaryObj.getDateWiseDetails() != null) {
            detailList.add(0, createHeaderRow());
            for (AcqusitionSummaryListVO.DateWiseDetails detailObj : detailList) {
                // Column order is item1 date, item2 SUK, item3 CYN, item4 MNP and item5 total.
                View row = LayoutInflater.from(getActivity()).inflate(R.layout.table_row, dynamicTableLayout, false);
                TextView date = (TextView) row.findViewById(R.id.row_item1);
                TextView total_count = (TextView) row.findViewById(R.id.row_item5);
                TextView suk_count = (TextView) row.findViewById(R.id.row_item2);
                TextView mnp_count = (TextView) row.findViewById(R.id.row_item4);
                TextView cyn_count = (TextView) row.findViewById(R.id.row_item3);

                // An empty value leaves whatever text the row layout defines.
                if (CommonUtilities.isNotEmpty(detailObj.getDate())) date.setText(detailObj.getDate());
                if (CommonUtilities.isNotEmpty(detailObj.getTotalCount()))
                    total_count.setText(detailObj.getTotalCount());
                if (CommonUtilities.isNotEmpty(detailObj.getSuk_count()))
                    suk_count.setText(detailObj.getSuk_count());
                if (CommonUtilities.isNotEmpty(detailObj.getMnp_count()))
                    mnp_count.setText(detailObj.getMnp_count());
                if (CommonUtilities.isNotEmpty(detailObj.getCyn_count()))
                    cyn_count.setText(detailObj.getCyn_count());

                dynamicTableLayout.addView(row);
            }
        }

    }
}
