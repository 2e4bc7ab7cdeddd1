/*
 * Shows the retailer's FTD and MTD activation figures, fetched as soon as the views are
 * initialised. fetchActivations puts the screen into the loading state and asks
 * GatewayNetworkController for the data, passing this fragment as the receiver. onDataReceived
 * then fills the two text views or chooses an empty or network-error status. getActionButtonId
 * re-runs the fetch as a side effect and returns 0.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myActivation.bean.RetailerActivationsVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;

public class RetailerActivationsFragment extends BaseFragment {


    @Override
    protected int getStatusContentId() {
        return R.id.ll_main_layout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_retailer_activations;
    }

    @Override
    protected int getActionButtonId() {
        fetchActivations();
        return 0;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);

    }

    @Override
    protected void onDataReceived(Object data) {

        try {
            RetailerActivationsVo tableVo = (RetailerActivationsVo) data;
            // Null data counts as a network error, and a reply without a response object counts as
            // no activations. Only a full reply fills the text views and sets success.
            if (tableVo != null) {
                if (tableVo.responseObject != null) {
                    RetailerActivationsVo.ResponseObject response = tableVo.getResponseObject();

                    ((TextView) getView().findViewById(R.id.txt_ga_ftd)).setText(response.getGaFTD());
                    ((TextView) getView().findViewById(R.id.txt_ga_mtd)).setText(response.getGaMTD());

                    setStatus(STATUS.STATUS_SUCCESS, 0);
                } else {
                    setStatusWithMessage(STATUS.STATUS_EMPTY, getResources().getString(R.string.no_activations_found));

                }
            } else {
                setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
            }
        } catch (Exception e) {
            // Any exception, such as data of another type or a view that cannot be found, is shown
            // as a network error.
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        fetchActivations();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Fetch activation data from server
     */
    public void fetchActivations() {
        setStatus(STATUS.STATUS_LOADING, 0);
        new GatewayNetworkController().myActivations(this);
    }
}
