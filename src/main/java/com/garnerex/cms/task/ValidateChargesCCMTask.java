package com.garnerex.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;
import com.google.gson.JsonObject;

/**
 * Asks the CMS server for the service charge of a cash-collection (CCM) payment; its data holds
 * amount, serviceCharge, totalAmount and ccmEnabled.
 */
public class ValidateChargesCCMTask extends BaseNetworkRxTask<CommonResponseDTO> {

    private final String ACTION = "/ccm/validateCharges";
    private final String URL = APBLibApp.getCmsUrl() + "v3/cms" + ACTION;

    public ValidateChargesCCMTask(JsonObject request) {
        super(Request.Method.POST, "", request, CommonResponseDTO.class, true);
        setURL(URL);
    }
}
