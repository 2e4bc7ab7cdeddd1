/*
 * Network callback for the recreation-initiate request on the SIM-swap CAF screen. It keeps the
 * fragment, the customer details and the non-Aadhaar profile request so that, on a successful
 * reply, a delayed task can hand them to the parent container. On failure it hides the loader,
 * lets the base wrapper handle the error, then shows the fragment's dialog.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Handler;

import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.recreationinitiate.RecreationInitiateResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

class SimSwapCAFFragmentClosure28 extends WebResponseWrapper<RecreationInitiateResponse> {
    /**
     * These fields are package-visible because SimSwapCafDelayedSubmit reads them after the delay.
     */
    final SimSwapCAFFragment fragment;
    final CustomerDetailsBean customerDetails;
    final CustomerProfileNonAadhaarRequest profileRequest;

    SimSwapCAFFragmentClosure28(SimSwapCAFFragment fragment, BaseFragment baseFragment,
                               CustomerDetailsBean customerDetails,
                               CustomerProfileNonAadhaarRequest request) {
        super(baseFragment);
        this.fragment = fragment;
        this.customerDetails = customerDetails;
        this.profileRequest = request;
    }

    @Override
    public void onFailure(String error) {
        fragment.hideLoader();
        super.onFailure(error);
        SimSwapCAFFragment.getDialogBuilder(fragment).show();
    }

    @Override
    public void onSuccess(RecreationInitiateResponse response) {
        // The error code serves as the status: any code other than SUCCESS (case ignored) only
        // shows the server message, and no delayed submit is scheduled.
        if (!"SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
            Utils.showToast(response.getError().getErrorMessage());
        } else
            // submit the CAF after a one second delay
            new Handler().postDelayed(new SimSwapCafDelayedSubmit(this), 1000);


    }
}
