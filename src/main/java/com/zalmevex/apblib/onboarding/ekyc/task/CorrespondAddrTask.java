/*
 * Builds the multipart upload for the correspondence-address (POA) step. The constructor attaches
 * the request DTO as REQ_BODY and the three POA image files, adds session headers and a timeout,
 * and passes CorrespondAddrResponseDTO and the listener to the base task. All setup happens in the
 * constructor, in that order.
 */
package com.zalmevex.apblib.onboarding.ekyc.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask;

import java.io.File;
import java.util.HashMap;

public class CorrespondAddrTask extends BaseMultiPartNetworkTask {

    private static final String LOG_TAG = "CorrespondAddrTask";

    /**
     * This is static final, so the base IP is read once when the class is initialised, and a base
     * IP changed later at runtime is not picked up by this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "/api/v1/sba/customers/identities/poa";
    private static final String REQUEST_BODY_NAME = "REQ_BODY";
    private static final String POA_IMAGE_1 = "POA_IMAGE_1";
    private static final String POA_IMAGE_2 = "POA_IMAGE_2";
    private static final String POA_IMAGE_3  = "POA_IMAGE_3";

    public CorrespondAddrTask(CorrespondAddrRequestDTO requestDTO, File poa1, File poa2, File poa3, BaseVolleyResponseListener volleyResponseListener) {
        super(BASE_URL, ACTION, CorrespondAddrResponseDTO.class, volleyResponseListener);
        addRequestBody(REQUEST_BODY_NAME, requestDTO);
        addPart(POA_IMAGE_1, poa1);
        addPart(POA_IMAGE_2, poa2);
        addPart(POA_IMAGE_3, poa3);

        // ContentId carries the session id from Util.sessionId(), read when the task is built, and
        // Channel is fixed to RAPP.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        addHeaders(headers);
        setTimeOut(60 * 1000);
    }

}
