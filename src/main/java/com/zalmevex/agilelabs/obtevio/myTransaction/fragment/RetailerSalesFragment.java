/*
 * Shows the retailer's FTD and MTD sales values next to today's date. initViews binds the views
 * and calls loadSales, which sets a loading status and asks GatewayNetworkController for the
 * figures, with this fragment as the callback. The reply comes back to onDataReceived or
 * onErrorMessage, and each of them ends by setting the BaseFragment status. getActionButtonId also
 * calls loadSales, so it fetches the figures again.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

public class RetailerSalesFragment extends BaseFragment {

    /**
     * Null until initViews runs; all three are looked up through getView(), not through the view
     * argument.
     */
    private TextView ftdValueView, mtdValueView, dateView;

    public RetailerSalesFragment() {
    }

    @Override
    protected int getStatusContentId() {
        return R.id.included_layout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sales;
    }

    @Override
    protected void onErrorMessage(String errorCode) {
        // The error code is not inspected, so every failure shows the network-error status.
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @Override
    protected void onDataReceived(Object data) {
        try {
            RetailerTransactionsVo retailerTransactionsVo = (RetailerTransactionsVo) data;
            // Null data shows the network-error status and data without a responseObject shows the
            // empty status. A payload of another type throws at the cast and ends in the catch
            // with the network-error status.
            if (retailerTransactionsVo != null) {
                if (retailerTransactionsVo.responseObject != null) {
                    RetailerTransactionsVo.ResponseObject responseObject = retailerTransactionsVo.getResponseObject();


                    // The date is the device's current date, not a value taken from the response.
                    dateView.setText(CommonUtilities.getCurrentDate("dd MMM, yyyy"));

                    // Double.toString formats the numbers the way Java prints doubles, so 1500.0
                    // shows as "1500.0" and 12000000.0 shows as "1.2E7".
                    ftdValueView.setText(Double.toString(responseObject.getFtd()));
                    mtdValueView.setText(Double.toString(responseObject.getMtd()));
                    setStatus(STATUS.STATUS_SUCCESS, 0);
                } else {
                    setStatus(STATUS.STATUS_EMPTY, 0);
                }
            } else {
                setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
            }
        } catch (Exception e) {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        dateView = this.getView().findViewById(R.id.transaction_date);
        setHasOptionsMenu(true);
        // bindViews runs before loadSales so that the value views exist by the time the response
        // writes into them.
        bindViews();
        loadSales();
    }

    @Override
    protected int getActionButtonId() {
        // Every call starts a new load as a side effect before it returns 0.
        loadSales();
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Relies on the menu already holding both items, because setVisible is called on each
        // lookup result directly.
        MenuItem fragmentTitle = menu.findItem(R.id.fragment_title);
        MenuItem bookingPopUp = menu.findItem(R.id.booking_popUp);
        bookingPopUp.setVisible(false);
        fragmentTitle.setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    public void loadSales() {
        setStatus(STATUS.STATUS_LOADING, 0);
        // A new controller is created for each load, and it delivers the result back to this
        // fragment.
        GatewayNetworkController networkController = new GatewayNetworkController();
        networkController.getRechargeAmountTransactions(this);
    }

    public void bindViews() {
        ftdValueView = this.getView().findViewById(R.id.ftd_value_view);
        mtdValueView = this.getView().findViewById(R.id.mtd_value_view);
    }
}
