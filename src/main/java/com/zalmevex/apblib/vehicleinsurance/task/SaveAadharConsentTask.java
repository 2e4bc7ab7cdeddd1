/*
 * Posts a SaveAadharConsentRequestDto to the consent endpoint and expects a CommonResponseDTO,
 * allowing the request 12 seconds.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.zalmevex.apblib.vehicleinsurance.dto.SaveAadharConsentRequestDto;
import com.android.volley.Request;

public class SaveAadharConsentTask extends BaseNetworkRxTask<CommonResponseDTO> {

    private final String URL = APBLibApp.getBaseIP() + "insurancePlatform/api/v1//pospConsent";

    public SaveAadharConsentTask(SaveAadharConsentRequestDto data) {
        // The empty URL is replaced right after, because the URL field is only assigned once
        // super() returns.
        super(Request.Method.POST, "",
                data, CommonResponseDTO.class, true);
        setURL(URL);
        setTimeOut(12000);
    }
}
