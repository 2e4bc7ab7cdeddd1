/*
 * Describes a POST to the email-certificate action carrying the caller's JSON body;
 * BaseNetworkTask sends it, and the listener receives the shared CommonResponseDTO rather than a
 * certificate-specific type.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.google.gson.JsonObject;

public class EmailCertificateTask extends BaseNetworkTask<CommonResponseDTO> {
    private static final String ACTION = "MitraTraining/v1/emailCertificate/";

    public EmailCertificateTask(JsonObject jsonReq, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, jsonReq, CommonResponseDTO.class , listener, false);
    }
}
