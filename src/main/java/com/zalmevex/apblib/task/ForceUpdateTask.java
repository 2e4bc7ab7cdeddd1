/*
 * Builds a POST request for the app-status check by passing the request DTO, response type and
 * listener to BaseNetworkTask, then chooses the base URL by environment.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.ForceUpdateRequestDTO;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class ForceUpdateTask extends BaseNetworkTask<ForceUpdateResponseDTO> {

    private static final String SIT_BASE_URL = "https://uat.example/ret150/";
    private static final String ACTION = "forceupdate/api/v1/AppStatus";

    public ForceUpdateTask(ForceUpdateRequestDTO data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, ForceUpdateResponseDTO.class, listener);
        // Production builds use the main base URL and all other builds use the alternate base URL
        // from APBLibApp, so ACTION is appended to a different host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(APBLibApp.getExpBaseUrl());
        }
    }
}
