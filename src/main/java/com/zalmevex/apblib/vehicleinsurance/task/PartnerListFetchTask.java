package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.zalmevex.apblib.vehicleinsurance.response.PartnerListResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * Fetches the partner list with an authenticated GET and posts the result on the event bus. The
 * constructor reads the stored token from APBSharedPrefrenceUtil once, at construction. It sends
 * that token as a request header and then registers the listener. A task built before the token is
 * saved sends the older value.
 */
public class PartnerListFetchTask extends ApyBaseNetworkTask {
    private static final String LOG_TAG = PartnerListFetchTask.class.getSimpleName();
    BaseVolleyResponseListener<PartnerListResponseDto> mListener =
            new BaseVolleyResponseListener<PartnerListResponseDto>() {
                @Override
                public void onErrorResponse(VolleyError errorMessage) {
                    // Unlike onResponse, the error posts the bare PartnerListResponse, not a
                    // BusEvent wrapper. A subscriber to BusEvent therefore does not see failures.
                    BusProvider.getInstance().post(
                            new PartnerListResponse(errorMessage));
                }

                @Override
                public void onResponse(PartnerListResponseDto partnerListResponseDto) {
                    LogUtils.errorLog(LOG_TAG, "PartnerListResponseDTO = "
                            + partnerListResponseDto.toString());
                    BusProvider.getInstance().post(
                            new BusEvent<>(new PartnerListResponse
                                    (partnerListResponseDto)));
                }
            };
    /**
     * Header name under which the stored token is sent.
     */
    private static final String JWT_TOKEN = "x-access-token";
    public PartnerListFetchTask() {
        super(Request.Method.GET,
                APBLibApp.getPartnerListUrl(), null,
                PartnerListResponseDto.class, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(JWT_TOKEN, APBSharedPrefrenceUtil.getToken());
        addHeaders(headers);
        // Placed after super() because mListener is not initialised until the superclass
        // constructor has returned.
        setResponseListener(this.mListener);
    }
}
