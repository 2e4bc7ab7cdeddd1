/*
 * Configures an OTP send as a POST of SendOTPIntraRequestDTO to the enc/api/v2/otp/send action,
 * answered as SendOTPIntraResponseDTO to the caller's listener, with these settings handed to
 * BaseNetworkTask.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class SendOTPIntraTask extends BaseNetworkTask<SendOTPIntraResponseDTO> {

    private static final String ACTION = "enc/api/v2/otp/send";

    public SendOTPIntraTask(SendOTPIntraRequestDTO data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, SendOTPIntraResponseDTO.class, listener, true);

        // The base URL is picked at construction, so each instance follows the environment check
        // made when it was created.
        if(APBLibApp.isProduction())
            setBaseURL(APBLibApp.getBaseUrl());
        else
            setBaseURL(APBLibApp.getExpBaseUrl());
    }
}
