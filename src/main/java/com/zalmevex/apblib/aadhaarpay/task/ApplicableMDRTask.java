/*
 * Posts the caller's data object to the MDR endpoint through BaseNetworkTask, typed so that the
 * listener receives an ApplicableMDRResponseDTO.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class ApplicableMDRTask extends BaseNetworkTask<ApplicableMDRResponseDTO> {

    private final static String ACTION = "aadhaarPayApi/MDR";
    private final static String SIT_BASE_URL = "https://sit-api.example/";

    public ApplicableMDRTask (Object data, BaseVolleyResponseListener<ApplicableMDRResponseDTO> listener) {
        super(Request.Method.POST, ACTION, data, ApplicableMDRResponseDTO.class, listener, true);
        // The base URL switches between the app's production URL and the SIT host; the action path
        // stays the same for both.
        if (APBLibApp.isProduction()){
            setBaseURL (APBLibApp.getBaseUrl ());
        }else {
            setBaseURL (SIT_BASE_URL);
        }
    }
}
