/*
 * Sends the APY subscribe request as a POST with the common DTO added, and publishes the result on
 * the shared event bus rather than returning it. The path comes from getAction, and the listener
 * is attached after the parent constructor runs. Each Volley callback wraps the DTO or the error
 * in an ApyProfileUpdateResponse inside a BusEvent, so subscribers read that wrapper to tell
 * success from failure.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.apy.response.ApyProfileUpdateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApyProfileUpdateTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/subscribe";

    BaseVolleyResponseListener<ApyProfileUpdateResponseDto> mListener;

    static String getAction() {
        if (APBLibApp.isProduction()) {
            return ACTION;
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("uat")) {
            return ACTION;
        }
        // Any environment besides production or uat gets the prefix, so qa yields
        // fineserve/apy/api/v1/subscribe.
        return "fineserve/" + ACTION;
    }

    public ApyProfileUpdateTask(ApyProfileUpdateRequestDto requestDto) {
        super(Request.Method.POST, getAction(), requestDto, ApyProfileUpdateResponseDto.class,null,true);
        mListener = new BaseVolleyResponseListener<ApyProfileUpdateResponseDto>(){

            @Override
            public void onResponse(ApyProfileUpdateResponseDto responseDto) {
                BusProvider.getInstance().post(new BusEvent<ApyProfileUpdateResponse>(new ApyProfileUpdateResponse(responseDto)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new BusEvent<ApyProfileUpdateResponse>(new ApyProfileUpdateResponse(error)));
            }
        };
        setResponseListener(mListener);
    }
}
