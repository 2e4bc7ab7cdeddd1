/*
 * Sends an SMS-receipt request as a POST to the CMS "cmscomm/sendSms" endpoint through
 * BaseNetworkTask. It posts a generic BusEvent wrapping an APBCommonResponse, built from the
 * CommonResponseDTO or from the VolleyError. Subscribers get this generic event type rather than a
 * receipt-specific one.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.google.gson.JsonObject;

public class SendSMSReceiptTask extends BaseNetworkTask<CommonResponseDTO> {

    private final String ACTION = "/cmscomm/sendSms";
    private final String URL = APBLibApp.getCmsUrl()+"v3/cms"+ ACTION;
    private BaseVolleyResponseListener<CommonResponseDTO> mListener;

    public SendSMSReceiptTask(JsonObject request) {
        // The empty URL here is replaced by setURL at the end of the constructor, since the URL
        // instance field cannot be referenced inside super(...).
        super(Request.Method.POST, "", request, CommonResponseDTO.class, null, true);
        mListener = new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new BusEvent<>(new APBCommonResponse<>(error)));
            }

            @Override
            public void onResponse(CommonResponseDTO response) {
                BusProvider.getInstance().post(new BusEvent<>(new APBCommonResponse<>(response)));
            }
        };

        setResponseListener(mListener);
        setURL(URL);
    }
}
