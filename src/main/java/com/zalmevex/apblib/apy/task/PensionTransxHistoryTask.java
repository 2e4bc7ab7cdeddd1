/*
 * Fetches APY transaction history with a POST that includes the common DTO, and pushes the outcome
 * onto the BusProvider bus. The constructor first builds the request through the base class, then
 * installs a listener. That listener wraps either the history DTO or the Volley error in a
 * PensionTransxHistoryResponse, so bus subscribers handle both cases through one event type.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.apy.dto.PensionTransxHistoryRequestDto;
import com.zalmevex.apblib.apy.response.PensionTransxHistoryResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PensionTransxHistoryTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/transactionHistory";

    private BaseVolleyResponseListener<PensionHistoryResponseDto> mListener;

    static String getAction() {
        if (APBLibApp.isProduction()) {
            return ACTION;
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("uat")) {
            return ACTION;
        }
        // The fineserve/ prefix applies to every environment except production and uat, giving
        // fineserve/apy/api/v1/transactionHistory for qa.
        return "fineserve/" + ACTION;
    }

    public PensionTransxHistoryTask(PensionTransxHistoryRequestDto requestDto) {
        super(Request.Method.POST, getAction(), requestDto, PensionHistoryResponseDto.class, null, true);
        mListener = new BaseVolleyResponseListener<PensionHistoryResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new BusEvent<>(new PensionTransxHistoryResponse(error)));
            }

            @Override
            public void onResponse(PensionHistoryResponseDto responseDto) {
                BusProvider.getInstance().post(new BusEvent<>(new PensionTransxHistoryResponse(responseDto)));
            }
        };
        setResponseListener(mListener);
    }
}
