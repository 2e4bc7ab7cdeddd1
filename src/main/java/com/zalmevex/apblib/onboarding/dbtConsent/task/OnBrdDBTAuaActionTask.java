/*
 * Builds an encrypted POST that links a customer for DBT, aimed at a URL whose path embeds the
 * customer id, and adds user-agent, session and channel headers.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.OnBoardDBTAuaRequestDTO;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class OnBrdDBTAuaActionTask extends BaseNetworkTask {
    /**
     * Read once when the class is initialised, so later changes to the base IP are not seen by
     * this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/dbtlinking";


    public OnBrdDBTAuaActionTask(OnBoardDBTAuaRequestDTO requestDto, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, requestDto, AUAOnBoardingResponseDto.class, listener);
        // The super constructor receives only the relative ACTION, and this call replaces it with
        // the absolute URL; for example, customer id 12345 gives BASE_URL followed by
        // api/v1/sba/customers/12345/dbtlinking.
        super.setURL((BASE_URL + ACTION).replace("{phoneNumber}",requestDto.getCustomerId()));

        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        addHeaders(headers);

        this.setIsEncrypted(true);
        super.setTimeOut(60000);

    }
}
