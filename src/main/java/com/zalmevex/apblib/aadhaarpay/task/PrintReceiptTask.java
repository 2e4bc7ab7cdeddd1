/*
 * Fetches a receipt with a GET whose query carries the RRN, mapping the reply to a PrintReceiptDTO
 * for the listener.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class PrintReceiptTask extends BaseNetworkTask {

    private final static String ACTION = "aadhaarPayApi/receiptFE?RRN=%s";
    private final static String SIT_BASE_URL = "https://sit-api.example/";

    public PrintReceiptTask (String rrn, BaseVolleyResponseListener listener) {
        // The action is built before super runs, which is why getActionUrl is static. The rrn is
        // also passed as the request data.
        super(Request.Method.GET, getActionUrl(rrn), rrn, PrintReceiptDTO.class, listener, false);
        if (APBLibApp.isProduction()){
            setBaseURL (APBLibApp.getBaseUrl ());
        }else {
            setBaseURL (SIT_BASE_URL);
        }
    }

    /**
     * Puts the argument into the RRN placeholder as given: "123" yields
     * "aadhaarPayApi/receiptFE?RRN=123".
     */
    private static String getActionUrl(String arg) {
        return String.format(ACTION, arg);
    }

}
