/*
 * Sends an email-receipt request as a POST to the CMS "cmscomm/sendEmail" endpoint through
 * BaseNetworkTask. It posts the outcome on the event bus as a SendEmailReceiptResponse, built from
 * the CommonResponseDTO on success or from the VolleyError on failure.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.response.SendEmailReceiptResponse;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.google.gson.JsonObject;

public class SendEmailReceiptTask extends BaseNetworkTask<CommonResponseDTO> {

    private final String ACTION = "/cmscomm/sendEmail";
    private final String URL = APBLibApp.getCmsUrl()+"v3/cms"+ ACTION;
    private BaseVolleyResponseListener<CommonResponseDTO> mListener;

    public SendEmailReceiptTask(JsonObject request) {
        // URL is an instance field, which Java does not allow inside the super(...) call. An empty
        // URL is therefore passed here, and setURL below applies the real one after the field
        // initializers have run.
        super(Request.Method.POST, "", request, CommonResponseDTO.class, null, true);
        mListener = new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new SendEmailReceiptResponse(error));
            }

            @Override
            public void onResponse(CommonResponseDTO response) {
                BusProvider.getInstance().post(new SendEmailReceiptResponse(response));
            }
        };

        setResponseListener(mListener);
        setURL(URL);
    }
}
