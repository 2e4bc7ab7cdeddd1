/*
 * Posts an AadhaarPayTransHistoryReqDTO to the transactions endpoint through BaseNetworkTask, and
 * the listener receives the reply mapped to an AadhaarPayTransHistoryResponseDTO.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class APayTransHistoryTask extends BaseNetworkTask {

    private final static String ACTION = "aadhaarPayApi/transactions";
    private final static String SIT_BASE_URL = "https://sit-api.example/";

    public APayTransHistoryTask (AadhaarPayTransHistoryReqDTO data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, AadhaarPayTransHistoryResponseDTO.class, listener, true);
        // Production takes the app-wide base URL; every other build targets the SIT host, so the
        // same action path resolves against either one.
        if (APBLibApp.isProduction()){
            setBaseURL (APBLibApp.getBaseUrl ());
        }else {
            setBaseURL (SIT_BASE_URL);
        }
    }
}
