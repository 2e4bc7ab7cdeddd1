/*
 * Posts the caller's data object to the Aadhaar validation endpoint through BaseNetworkTask and
 * maps the reply to a MerchantAuthResponseDTO for the listener.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class MerchantAuthTask extends BaseNetworkTask {

    private final static String ACTION = "aadhaarPayApi/validateAadhaar";
    private final static String SIT_BASE_URL = "https://sit-api.example/";

    public MerchantAuthTask (Object data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, MerchantAuthResponseDTO.class, listener, true);
        // Production takes the app's base URL and other builds take the SIT host.
        if (APBLibApp.isProduction()){
            setBaseURL (APBLibApp.getBaseUrl ());
        }else {
            setBaseURL (SIT_BASE_URL);
        }
        // Adds the user-agent string and installed Chrome version headers through addHeaders, the
        // same pair AadhaarValidatedTask sends.
        HashMap<String, String> headers = new HashMap<> ();
        headers.put ("User-Agent", Util.getUserAgentString());
        headers.put ("chrome-version", Util.getInstalledChromeVersion(APBLibApp.context));
        addHeaders (headers);
    }
}
