package com.zalmevex.agilelabs.obtevio.myTransaction.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.RetailerTransactionSearchStatusAdapter;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsSearchStatusVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The latest recharge status tab: the last five recharges (of one agent when the agent filter
 * picks one), or, when a customer number is typed, that customer's recharges of the last days.
 * Wrong-recharge requests and status queries on the rows work as on the historical tab, whose
 * date range has no use here and is hidden.
 */
public class RetailerStatusFragment extends RetailerStatusNewFragment {

    @Override
    protected void initViews(View v, Bundle state) {
        super.initViews(v, state);
        v.findViewById(R.id.txtFromDate).setVisibility(View.GONE);
        v.findViewById(R.id.txtToDate).setVisibility(View.GONE);
    }

    @Override
    public void fetchTransactions(boolean showLoader, String userIdentifier) {
        if (showLoader) {
            setStatus(STATUS.STATUS_LOADING, 0);
        }
        String customerNumber = "";
        if (getView() != null) {
            TextInputLayout mobileInputLayout = getView().findViewById(R.id.layoutMobileNumber);
            customerNumber = mobileInputLayout.getEditText().getText().toString().trim();
        }
        GatewayNetworkController controller = new GatewayNetworkController();
        if (customerNumber.isEmpty()) {
            controller.getLastFiveTransactions(this, userIdentifier);
        } else {
            controller.getTransactionStatus(this, customerNumber);
        }
    }

    /**
     * A customer search answers in one page, shown through the search adapter; the last five list
     * goes to the historical tab's handling, and its adapter comes back after a search.
     */
    @Override
    protected void onDataReceived(Object dataObject) {
        if (getActivity() == null || getView() == null) {
            return;
        }
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        if (!(dataObject instanceof RetailerTransactionsSearchStatusVo)) {
            super.onDataReceived(dataObject);
            if (transactionAdapter != null && recyclerView.getAdapter() != transactionAdapter) {
                recyclerView.setAdapter(transactionAdapter);
            }
            return;
        }
        searchStatusVo = (RetailerTransactionsSearchStatusVo) dataObject;
        // No further pages follow a search.
        updateLoadingState(false);
        if (searchStatusVo.getResponseObject() == null || searchStatusVo.getResponseObject().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            String errorMessage = searchStatusVo.getStatus() == null || searchStatusVo.getStatus().getMessage() == null
                    ? "No Transaction Status details for you right now"
                    : searchStatusVo.getStatus().getMessage();
            updateStatusView(STATUS.STATUS_ERROR, errorMessage);
        } else {
            recyclerView.setAdapter(new RetailerTransactionSearchStatusAdapter(searchStatusVo.getResponseObject(), getContext(), this));
            recyclerView.setVisibility(View.VISIBLE);
            setStatus(STATUS.STATUS_SUCCESS, 0);
        }
    }
}
