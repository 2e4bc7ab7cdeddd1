/*
 * Asks the server whether Aadhaar is validated, using a GET with no body through BaseNetworkTask
 * and mapping the reply to an AadhaarValidatedResponseDTO.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class AadhaarValidatedTask extends BaseNetworkTask {

    private final static String ACTION = "aadhaarPayApi/isAadhaarValidated";
    private final static String SIT_BASE_URL = "https://sit-api.example/";

    public AadhaarValidatedTask (BaseVolleyResponseListener listener) {
        super(Request.Method.GET, ACTION, null, AadhaarValidatedResponseDTO.class, listener, false);
        // Production uses the app's base URL and other builds use the SIT host.
        if (APBLibApp.isProduction()){
            setBaseURL (APBLibApp.getBaseUrl ());
        }else {
            setBaseURL (SIT_BASE_URL);
        }
        // Sends the user-agent string and the installed Chrome version as extra headers, handed to
        // BaseNetworkTask through addHeaders.
        HashMap<String, String> headers = new HashMap<> ();
        headers.put ("User-Agent", Util.getUserAgentString());
        headers.put ("chrome-version", Util.getInstalledChromeVersion(APBLibApp.context));
        addHeaders (headers);
    }
}
