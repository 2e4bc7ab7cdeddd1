package com.zalmevex.apblib.dbt.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.DBTActionRequestDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

/**
 * Sends the DBT customer consent request to the server
 *
 */

public class DBTActionTask extends BaseNetworkTask {

    /**
     * The tag value names a different task and nothing in this class reads it, so it does not mark
     * log lines from this request.
     */
    private static final String LOG_TAG = "DTHRechargeEnableTask";
    private static final String ACTION = "dbt-customer-onboarding/v1/dbt-consent";

    /**
     * Constructor to accept listener instance to send back event to its invoker
     * @param mListener @{@link BaseVolleyResponseListener} instance to send Volley event back to its invoker
     */


    public DBTActionTask(DBTActionRequestDTO requestDTO, BaseVolleyResponseListener mListener) {
        // POSTs the consent DTO to the DBT base URL and parses the reply into CommonResponseDTO.
        super(Request.Method.POST, ACTION, requestDTO, CommonResponseDTO.class, mListener);
        HashMap<String, String> headers = new HashMap<>();
        // The header key is lower-case "contentId", the same as the other DBT tasks; the bank-list
        // task sends "ContentId" instead, so keep each spelling as the server expects.
        headers.put("contentId", Util.sessionId());
        addHeaders(headers);
        setBaseURL(APBLibApp.getDBTBaseUrl());
        // Sixty seconds, written as 60 * 1000 milliseconds.
        int mTimeoutMs = 60 * 1000;
        setTimeOut(mTimeoutMs);
    }
}
