/*
 * Builds the multipart upload of the customer's own photo. The UploadPhotoRequestDTO goes in as
 * REQ_BODY and the image as CUSTOMER_IMAGE, followed by the User-Agent, session and channel
 * headers and a 60 * 1000 timeout. Only one file part is added, unlike the POI and POA tasks.
 */
package com.zalmevex.apblib.onboarding.ekyc.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask;

import java.io.File;
import java.util.HashMap;

public class UploadCustPhotoTask extends BaseMultiPartNetworkTask {

    private static final String LOG_TAG = "UploadCustPhotoTask";

    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "/api/v1/sba/customers/identities/image";
    private static final String REQUEST_BODY_NAME = "REQ_BODY";
    private static final String CUSTOMER_IMAGE = "CUSTOMER_IMAGE";

    public UploadCustPhotoTask(UploadPhotoRequestDTO requestDTO, File custImage,
                           BaseVolleyResponseListener volleyResponseListener) {
        super(BASE_URL, ACTION, UploadPhotoResponseDTO.class, volleyResponseListener);
        addRequestBody(REQUEST_BODY_NAME, requestDTO);
        addPart(CUSTOMER_IMAGE, custImage);

        // Util.sessionId() is called when the task is built, so ContentId holds the session id
        // that was current then.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        addHeaders(headers);
        setTimeOut(60 * 1000);
    }
}
