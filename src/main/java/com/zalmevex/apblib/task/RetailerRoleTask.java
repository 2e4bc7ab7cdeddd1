package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

/**
 * GET request for roles, sent with no body and with false passed as the base task's final flag.
 */
public class RetailerRoleTask extends BaseNetworkTask<RetailerRoleAccessResponseDTO> {
    private static final String ACTION = "api/v1/roles";
    private static final String CONTENTID = "contentId";

    public RetailerRoleTask(BaseVolleyResponseListener listener) {
        // The header map is added after super, so it goes on top of whatever headers the base task
        // set up.
        super(Request.Method.GET, ACTION, null, RetailerRoleAccessResponseDTO.class, listener, false);
        HashMap<String, String> annotationHeaders = new HashMap<>();
        annotationHeaders.put(CONTENTID, Util.sessionId());
        // Always uses the experience base URL, whatever the environment.
        setBaseURL(APBLibApp.getExpBaseUrl());
        addHeaders(annotationHeaders);
    }
}
