/*
 * Builds the multipart upload for the proof-of-identity step. The constructor attaches the
 * PoiRequestDTO as REQ_BODY and the front and back images of the document, adds session headers
 * and a timeout, and passes PoiResponseDTO as the response type to the base task.
 */
package com.zalmevex.apblib.onboarding.ekyc.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask;

import java.io.File;
import java.util.HashMap;

public class SendPOIDataTask extends BaseMultiPartNetworkTask {

    private static final String LOG_TAG = "SendPOIDataTask";

    /**
     * Because it is static final, the base IP is read once at class initialisation and later
     * changes are not seen.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers/identities";
    private static final String REQUEST_BODY_NAME = "REQ_BODY";
    private static final String POI_FRONT_IMAGE = "POI_FRONT_IMAGE";
    private static final String POI_BACK_IMAGE  = "POI_BACK_IMAGE";
    private static final String QR_DATA  = "QR_DATA";

    public SendPOIDataTask(PoiRequestDTO requestDTO, File frontImage, File backImage,
                           BaseVolleyResponseListener volleyResponseListener) {
        super(BASE_URL, ACTION, PoiResponseDTO.class, volleyResponseListener);
        addRequestBody(REQUEST_BODY_NAME, requestDTO);
        addPart(POI_FRONT_IMAGE, frontImage);
        addPart(POI_BACK_IMAGE, backImage);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        addHeaders(headers);
        // 60 * 1000 evaluates to 60000, the same timeout value the other eKYC upload tasks use.
        setTimeOut(60 * 1000);
    }

}
