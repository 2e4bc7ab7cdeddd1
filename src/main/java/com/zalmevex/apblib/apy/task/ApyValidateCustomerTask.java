/*
 * Posts the customer details to the registrationInfo endpoint with the common DTO added. The
 * answer reaches callers only through the BusProvider singleton, as a BusEvent holding an
 * ApyCustomerValidateResponse. getAction picks the path, the parent picks the host, and the
 * anonymous listener set at the end of the constructor does the wrapping.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyValidateCustomerRequestDto;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApyValidateCustomerTask extends ApyBaseNetworkTask {
    private static final String ACTION = "apy/api/v1/registrationInfo";
    private BaseVolleyResponseListener<ApyCustomerValidateResponseDto> mListener;

    static String getAction() {
        if (APBLibApp.isProduction()) {
            return ACTION;
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("uat")) {
            return ACTION;
        }
        // For a qa build this gives fineserve/apy/api/v1/registrationInfo, while production and
        // uat use the bare path.
        return "fineserve/" + ACTION;
    }

    public ApyValidateCustomerTask(ApyValidateCustomerRequestDto requestDto) {
        // The null listener selects the listener-taking base constructor, so the host comes from
        // getBaseURLApy, and setResponseListener below fills the gap.
        super(Request.Method.POST, getAction(), requestDto, ApyCustomerValidateResponseDto.class, null, true);

        mListener = new BaseVolleyResponseListener<ApyCustomerValidateResponseDto>() {
            @Override
            public void onResponse(ApyCustomerValidateResponseDto responseDto) {
                BusProvider.getInstance().post(new BusEvent<>(new ApyCustomerValidateResponse(responseDto)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new BusEvent<>(new ApyCustomerValidateResponse(error)));
            }
        };
        setResponseListener(mListener);
    }
}
