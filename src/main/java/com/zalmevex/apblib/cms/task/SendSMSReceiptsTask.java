/*
 * Describes the same POST to the CMS "cmscomm/sendSms" endpoint as SendSMSReceiptTask, but built
 * on BaseNetworkRxTask with no bus listener attached. The URL is set after super(...) because
 * instance fields can't be used in that call.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;
import com.google.gson.JsonObject;

public class SendSMSReceiptsTask extends BaseNetworkRxTask<CommonResponseDTO> {

    private final String ACTION = "/cmscomm/sendSms";
    private final String URL = APBLibApp.getCmsUrl()+"v3/cms"+ ACTION;

    public SendSMSReceiptsTask(JsonObject request) {
        super(Request.Method.POST, "", request, CommonResponseDTO.class, true);
        setURL(URL);
    }
}
