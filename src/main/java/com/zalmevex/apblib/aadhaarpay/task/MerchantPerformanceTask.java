/*
 * Posts the caller's data object to the merchant-performance endpoint through BaseNetworkTask,
 * typed so the listener receives a MerchantPerformanceResponseDTO.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class MerchantPerformanceTask extends BaseNetworkTask<MerchantPerformanceResponseDTO> {

    private final static String ACTION = "aadhaarPayApi/merchantPerformance";
    private final static String SIT_BASE_URL = "https://sit-api.example/";

    public MerchantPerformanceTask (Object data, BaseVolleyResponseListener<MerchantPerformanceResponseDTO> listener) {
        super(Request.Method.POST, ACTION, data, MerchantPerformanceResponseDTO.class, listener, true);
        // The base URL depends on APBLibApp.isProduction, either the app's base URL or the SIT
        // host.
        if (APBLibApp.isProduction()){
            setBaseURL (APBLibApp.getBaseUrl ());
        }else {
            setBaseURL (SIT_BASE_URL);
        }
    }
}
