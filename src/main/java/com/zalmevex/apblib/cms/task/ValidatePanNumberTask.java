/*
 * Posts a PAN validation request to the CMS "limit/panValidate" endpoint through BaseNetworkTask
 * and publishes the result as a generic BusEvent wrapping an APBCommonResponse. SendSMSReceiptTask
 * posts the same event type, and the event carries no marker of which task produced it.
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

public class ValidatePanNumberTask extends BaseNetworkTask<CommonResponseDTO> {
    private final String ACTION = "/limit/panValidate";
    private final String URL = APBLibApp.getCmsUrl()+"v3/cms"+ ACTION;
    private BaseVolleyResponseListener<CommonResponseDTO> mListener;

    public ValidatePanNumberTask(JsonObject request) {
        // As in the other BaseNetworkTask subclasses here, setURL applies the real URL after super
        // returns, because the URL field can't be used inside the super(...) call.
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
